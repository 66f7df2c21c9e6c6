package f.d.a.g.download;

import android.text.TextUtils;

import app.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class Tracks {
    public String name;
    public List<Tag> items = new ArrayList<>();
    public long createTime;
    public long downloaded;
    public long total;
    public long speed;

    public boolean sorted;

    public String label;
    public String key;
    public byte[] data;

    public Tracks() {

    }

    public void addItem(Tag item) {
        if (sorted) {
            // Without a label, items are numbered in hex by their position
            if (TextUtils.isEmpty(label)) {
                item.index = Integer.toHexString(items.size() + 1);
            } else {
                item.index = label;
            }
        }
        items.add(item);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("") + name);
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
