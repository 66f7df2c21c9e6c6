package app.video.player;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.StringDecoder;

import com.dorvavan.film.App;
import com.dorvavan.film.bean.VideoInfoBean;

import f.f.b.j_2;

import java.util.ArrayList;

public class VideoInfoStore {
    public static VideoInfoStore instance;
    public SharedPreferences prefs;
    public ArrayList<VideoInfoBean> infos;

    public synchronized static VideoInfoStore getInstance() {
        if (instance == null) {
            instance = new VideoInfoStore(StringDecoder.decode(""));
        }
        return instance;
    }

    public VideoInfoStore(String name) {
        prefs = App.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
        String str = prefs.getString(StringDecoder.decode(""), "");
        j_2 gson = new j_2();
        infos = gson.a(str, new VideoInfoListType(this).b);
        if (infos == null) {
            infos = new ArrayList<>();
        }
    }

    public final void save() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StringDecoder.decode(""), new j_2().a(infos)).apply();
    }
}
