/*
 * JSON model of the configuration response, whose whole payload sits in data; a response without
 * data leaves getData() null.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

public class ConfigBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload: the launch advert as an AdBean plus versionNo, a version string, notice,
     * downloadUrl, force and shareText; every field is read and written through plain accessors.
     */
    public static class DataBean {

        public AdBean launch;
        /**
         * An int, the same type UiHelper.getVersionCode returns for the installed app, which gives
         * 0 when the lookup fails.
         */
        public int versionNo;
        public String version;
        public String notice;
        public String downloadUrl;
        /**
         * A primitive, so it reads false until set, and a null launch advert is possible since
         * AdBean is an object.
         */
        public boolean force;
        public String shareText;

        public AdBean getLaunch() {
            return launch;
        }

        public void setLaunch(AdBean launch) {
            this.launch = launch;
        }

        public int getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(int versionNo) {
            this.versionNo = versionNo;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }
    }
}
