/*
 * JSON model of the home screen response: a banner list of videos plus tag groups, each group an
 * int id, title, int area id and its own video list. The DataBean also serves a BannerAdapter by
 * projecting the banner videos into an image list and a title list of the same length and order.
 */
package com.dorvavan.film.bean;

import com.dorvavan.film.adapter.BannerAdapter;

import app.video.core.json.JsonBean;

import java.util.ArrayList;
import java.util.List;

public class HomeTypeBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BannerAdapter.BannerDataProvider {

        public List<VideoInfoBean> banner;
        public List<TagClassBean> tagClass;

        public List<VideoInfoBean> getBanner() {
            return banner;
        }

        public void setBanner(List<VideoInfoBean> banner) {
            this.banner = banner;
        }

        public List<TagClassBean> getTagClass() {
            return tagClass;
        }

        public void setTagClass(List<TagClassBean> tagClass) {
            this.tagClass = tagClass;
        }

        /**
         * Rebuilt on each call from each banner video's row cover picture; a null banner throws
         * NullPointerException, while an empty one gives an empty list.
         */
        @Override
        public List<String> getImages() {
            List<String> images = new ArrayList<>();
            for (VideoInfoBean item : banner) {
                images.add(item.getCoverpic_row());
            }
            return images;
        }

        @Override
        public List<String> getTitles() {
            List<String> titles = new ArrayList<>();
            for (VideoInfoBean item : banner) {
                titles.add(item.getTitle());
            }
            return titles;
        }

        /**
         * One section of the home screen: id, title and areaid are ints, and list holds its
         * videos.
         */
        public static class TagClassBean {

            public int id;
            public String title;
            public int areaid;
            public List<VideoInfoBean> list;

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

            public int getAreaid() {
                return areaid;
            }

            public void setAreaid(int areaid) {
                this.areaid = areaid;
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
