/*
 * JSON model of five option lists, categories, areas, years, languages and tags, each entry an id
 * paired with a display name, all as Strings. The outer bean wraps everything in data, and each
 * list field starts null until set, so code iterating any of them must allow for a response that
 * leaves one out.
 */
package com.dorvavan.film.bean;

import app.video.core.json.JsonBean;

import java.util.List;

public class TagsBean extends JsonBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<CatesBean> cates;
        public List<AreasBean> areas;
        public List<YearsBean> years;
        public List<LangsBean> langs;
        public List<TagBean> tags;

        public List<CatesBean> getCates() {
            return cates;
        }

        public void setCates(List<CatesBean> cates) {
            this.cates = cates;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        public List<YearsBean> getYears() {
            return years;
        }

        public void setYears(List<YearsBean> years) {
            this.years = years;
        }

        public List<LangsBean> getLangs() {
            return langs;
        }

        public void setLangs(List<LangsBean> langs) {
            this.langs = langs;
        }

        public List<TagBean> getTags() {
            return tags;
        }

        public void setTags(List<TagBean> tags) {
            this.tags = tags;
        }

        /**
         * A category option; cate_id is a String, so it is compared as text, not as a number.
         */
        public static class CatesBean {

            public String cate_id;
            public String cate_name;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }
        }

        /**
         * An area option; areaid is a String here but an int in HomeTypeBean's TagClassBean, so
         * matching the two needs a conversion, e.g. Integer.parseInt on this value.
         */
        public static class AreasBean {

            public String areaid;
            public String areaname;

            public String getAreaid() {
                return areaid;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }
        }

        /**
         * A year option; yearid is text, so sorting by it is textual, e.g. "10" comes before "9".
         */
        public static class YearsBean {

            public String yearid;
            public String yearname;

            public String getYearid() {
                return yearid;
            }

            public void setYearid(String yearid) {
                this.yearid = yearid;
            }

            public String getYearname() {
                return yearname;
            }

            public void setYearname(String yearname) {
                this.yearname = yearname;
            }
        }

        /**
         * A language option keyed by langvoiceid with langvoicename as its label.
         */
        public static class LangsBean {

            public String langvoiceid;
            public String langvoicename;

            public String getLangvoiceid() {
                return langvoiceid;
            }

            public void setLangvoiceid(String langvoiceid) {
                this.langvoiceid = langvoiceid;
            }

            public String getLangvoicename() {
                return langvoicename;
            }

            public void setLangvoicename(String langvoicename) {
                this.langvoicename = langvoicename;
            }
        }

        /**
         * A single tag, with tagid and tagname both kept as text.
         */
        public static class TagBean {

            public String tagid;
            public String tagname;

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
                this.tagid = tagid;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }
    }
}
