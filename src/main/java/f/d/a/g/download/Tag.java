package f.d.a.g.download;

import androidx.annotation.NonNull;

import app.util.StringDecoder;

public class Tag implements Comparable {
    public String index;
    public String name;
    public float score;

    public Tag(String name, float score) {
        this.name = name;
        this.score = score;
    }

    @Override
    public int compareTo(@NonNull Object item) {
        Tag tag = (Tag) item;
        return name.compareTo(tag.name);
    }

    @Override
    public String toString() {
        return name + StringDecoder.decode("") + score + StringDecoder.decode("");
    }

}
