package app.video.player;

import com.dorvavan.film.bean.VideoInfoBean;

import java.util.ArrayList;

/** Carries the generic list type used when reading the stored info list. */
public class VideoInfoListType extends com.google.gson.reflect.TypeToken<ArrayList<VideoInfoBean>> {
    public VideoInfoListType(VideoInfoStore store) {}
}
