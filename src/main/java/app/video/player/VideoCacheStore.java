/*
 * Loads a JSON list of cache entries from a named preference file once, in the constructor, and
 * keeps it in the caches field. Callers change that list in memory and then call save, which
 * writes the whole list back as JSON.
 */
package app.video.player;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.StringDecoder;

import com.dorvavan.film.App;
import com.dorvavan.film.bean.VideoCacheBean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class VideoCacheStore {

    public static VideoCacheStore instance;
    public SharedPreferences prefs;
    public ArrayList<VideoCacheBean> caches;

    public VideoCacheStore(String name) {
        prefs = App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
        String json = prefs.getString(StringDecoder.decode(""), "");
        // Gson returns null for "", so a missing entry gives null and is replaced by an empty list
        // below.
        caches=new Gson().fromJson(json, new VideoCacheListType(this).getType());
        if(caches==null){
            caches=new ArrayList<>();
        }
    }

    /**
     * synchronized keeps two threads from each building an instance on first use.
     */
    public synchronized static VideoCacheStore getInstance() {
        if (instance == null) {
            instance = new VideoCacheStore(StringDecoder.decode(""));
        }
        return instance;
    }

    public void save(){
        SharedPreferences.Editor editor = prefs.edit();
        // apply() queues the write without waiting, and the full list is serialized each time.
        editor.putString(StringDecoder.decode(""), new Gson().toJson(caches)).apply();
    }

}
