package app.video.player;

import com.dorvavan.film.bean.VideoCacheBean;

import java.util.ArrayList;

/** Carries the generic list type used when reading the stored cache list. */
public class VideoCacheListType extends com.google.gson.reflect.TypeToken<ArrayList<VideoCacheBean>> {
    public VideoCacheListType(VideoCacheStore store) {}
}
