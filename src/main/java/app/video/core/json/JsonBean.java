/*
 * Serialises this object, subclass fields included, to JSON with a fresh Gson.
 */
package app.video.core.json;

import com.google.gson.Gson;

public class JsonBean {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
