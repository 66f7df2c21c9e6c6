/*
 * JSON model of search results grouped into named sections: data holds a list of ListBeanX, each
 * pairing a name with its own list of VideoInfoBean entries, so results come as groups rather than
 * one flat list.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

import java.util.List;

public class SearchResultBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One named group; its list may hold any number of videos, and both fields stay null until
         * set.
         */
        public static class ListBeanX {

            public String name;
            public List<VideoInfoBean> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<VideoInfoBean> getList() {
                return list;
            }

            public void setList(List<VideoInfoBean> list) {
                this.list = list;
            }
        }
    }
}
