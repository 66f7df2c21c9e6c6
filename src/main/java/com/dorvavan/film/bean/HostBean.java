/*
 * JSON model carrying a single url string, with getter and setter.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

public class HostBean extends JsonBean {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
