package app.video.player;

import com.dorvavan.film.bean.VideoInfoBean;

import java.util.ArrayList;

/** Carries the generic list type used when reading the stored info list. */
public class VideoInfoListType extends f.f.b.d0.a<ArrayList<VideoInfoBean>> {
    public VideoInfoListType(VideoInfoStore store) {}
}
