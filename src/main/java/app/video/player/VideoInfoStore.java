/*
 * Loads a JSON list of video info entries from a named preference file in the constructor and
 * holds it in infos. Callers edit that list, then call save to serialize the whole list back under
 * the same key.
 */
package app.video.player;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.StringDecoder;

import com.dorvavan.film.App;
import com.dorvavan.film.bean.VideoInfoBean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class VideoInfoStore {
    public static VideoInfoStore instance;
    public SharedPreferences prefs;
    public ArrayList<VideoInfoBean> infos;

    /**
     * synchronized stops concurrent first calls from creating two stores reading the same file.
     */
    public synchronized static VideoInfoStore getInstance() {
        if (instance == null) {
            instance = new VideoInfoStore(StringDecoder.decode(""));
        }
        return instance;
    }

    public VideoInfoStore(String name) {
        prefs = App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
        String json = prefs.getString(StringDecoder.decode(""), "");
        // An empty stored string parses to null in Gson, which the next check turns into an empty
        // list.
        infos = new Gson().fromJson(json, new VideoInfoListType(this).getType());
        if (infos == null) {
            infos = new ArrayList<>();
        }
    }

    public final void save() {
        SharedPreferences.Editor editor = prefs.edit();
        // apply() writes in the background, so a read right after save sees the in-memory list
        // first.
        editor.putString(StringDecoder.decode(""), new Gson().toJson(infos)).apply();
    }
}
