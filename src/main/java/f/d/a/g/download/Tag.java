/*
 * A playlist entry holding a name, a duration and an IV that Tracks fills in for encrypted lists.
 */
package f.d.a.g.download;

import androidx.annotation.NonNull;

import app.util.StringDecoder;

public class Tag implements Comparable {
    public String iv;
    public String name;
    public float duration;

    public Tag(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }

    @Override
    public int compareTo(@NonNull Object item) {
        // Orders by name alone as a plain string comparison, so "seg10" sorts before "seg2"; a
        // non-Tag argument throws ClassCastException.
        Tag tag = (Tag) item;
        return name.compareTo(tag.name);
    }

    @Override
    public String toString() {
        return name + StringDecoder.decode("") + duration + StringDecoder.decode("");
    }

}
