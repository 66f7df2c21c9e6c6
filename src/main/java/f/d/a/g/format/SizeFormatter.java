/*
 * Turns a byte count into a readable size string by choosing a unit from binary thresholds and a
 * format pattern for that unit.
 */
package f.d.a.g.format;

import app.util.StringDecoder;

public class SizeFormatter {

    public static SizeFormatter instance;

    /**
     * Lazily creates the shared instance under a class lock; the field is public, so outside code
     * can also replace it.
     */
    public static SizeFormatter getInstance() {
        synchronized (SizeFormatter.class) {
            if (instance == null) {
                instance = new SizeFormatter();
            }
        }
        return instance;
    }

    public String formatSize(long fileSize) {
        // 1073741824 is 2^30 and 1048576 is 2^20; each branch divides by its threshold and formats
        // the resulting float.
        if (fileSize >= 1073741824) {
            float gbF = fileSize / 1073741824.0f;
            return String.format(StringDecoder.decode(""), gbF);
        } else if (fileSize >= 1048576) {
            float mbF = fileSize / 1048576.0f;
            String param;
            // Above 100 units a separate pattern is used; for example, 157286400 bytes gives 150.0
            // and takes the first pattern.
            if (mbF > 100) {
                param = StringDecoder.decode("");
            } else {
                param = StringDecoder.decode("");
            }
            return String.format(param, mbF);
        } else if (fileSize >= 1024) {
            float kbF = fileSize / 1024.0f;
            String param;
            if (kbF > 100) {
                param = StringDecoder.decode("");
            } else {
                param = StringDecoder.decode("");
            }
            return String.format(param, kbF);
        } else {
            // Under 1024 the raw long is formatted with no division.
            return String.format(StringDecoder.decode(""), fileSize);
        }
    }

}
