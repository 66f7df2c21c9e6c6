/*
 * JSON model whose data object holds one play_url string; a response without data leaves getData()
 * null, so callers reaching play_url must check it first.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

public class PlayUrlBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String play_url;

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
