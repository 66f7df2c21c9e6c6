/*
 * JSON model of a video list response: data wraps one list of VideoInfoBean, read as
 * getData().getList(), null if either is absent.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

import java.util.List;

public class VideoListBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<VideoInfoBean> list;

        public List<VideoInfoBean> getList() {
            return list;
        }

        public void setList(List<VideoInfoBean> list) {
            this.list = list;
        }
    }
}
