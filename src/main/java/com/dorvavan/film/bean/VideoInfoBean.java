/*
 * Holds one video list entry with id, title, type, cover pictures, episode status, score, intro,
 * url and update time as public fields with getters and setters; its only logic is isAd, which
 * compares type with a fixed decoded value.
 */
package com.dorvavan.film.bean;

import app.util.StringDecoder;
import app.video.core.json.JsonBean;

public class VideoInfoBean extends JsonBean {

    public int id;
    public String title;
    public String type;
    public String coverpic;
    public String episode_status;
    public String episode_statustext;
    /**
     * scorenum is a String here, unlike the int field in VideoDetailBean's row.
     */
    public String scorenum;
    public String intro;
    public String coverpic_row;
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getEpisode_status() {
        return episode_status;
    }

    public void setEpisode_status(String episode_status) {
        this.episode_status = episode_status;
    }

    public String getEpisode_statustext() {
        return episode_statustext;
    }

    public void setEpisode_statustext(String episode_statustext) {
        this.episode_statustext = episode_statustext;
    }

    public String getScorenum() {
        return scorenum;
    }

    public void setScorenum(String scorenum) {
        this.scorenum = scorenum;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCoverpic_row() {
        return coverpic_row;
    }

    public void setCoverpic_row(String coverpic_row) {
        this.coverpic_row = coverpic_row;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
    /**
     * Returns true only when type equals the decoded constant; type must be non-null, since equals
     * is called on it.
     */
    public boolean isAd() {
        return type.equals(StringDecoder.decode("AAY="));
    }

    /**
     * Declared after its accessors; field order does not change how the getters and setters
     * behave.
     */
    public String updatetime;

}
