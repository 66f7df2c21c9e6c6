/*
 * JSON model for an advert: the image to show and the URL to open, with plain accessors.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

public class AdBean extends JsonBean {

    public String image;
    public String targetUrl;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
