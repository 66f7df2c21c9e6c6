/*
 * Holds one playlist: a base URL, ordered Tag entries, encryption settings and download counters.
 * addItem gives each entry an IV only while encrypted is true, so encrypted and any playlist iv
 * must be set before entries are added. Entries added earlier keep whatever IV they already had.
 */
package f.d.a.g.download;

import android.text.TextUtils;

import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class Tracks {
    public String baseUrl;
    public List<Tag> items = new ArrayList<>();
    public long createTime;
    public long downloaded;
    public long total;
    public long speed;

    public boolean encrypted;

    public String iv;
    public String key;
    public byte[] keyData;

    public Tracks() {

    }

    public void addItem(Tag item) {
        if (encrypted) {
            // Without a playlist IV, each segment's IV is its position in hex
            if (TextUtils.isEmpty(iv)) {
                // items.size() + 1 is the 1-based position of the new entry; with ten entries
                // already present, the eleventh gets "b".
                item.iv = Integer.toHexString(items.size() + 1);
            } else {
                item.iv = iv;
            }
        }
        items.add(item);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("") + baseUrl);
        for (Tag item : items) {
            builder.append(StringDecoder.decode("") + item);
        }
        return builder.append(StringDecoder.decode("") + createTime)
                .append(StringDecoder.decode("") + downloaded)
                .append(StringDecoder.decode("") + total)
                .append(StringDecoder.decode("") + speed)
                .toString();
    }

}
