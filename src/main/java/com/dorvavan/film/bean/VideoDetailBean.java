/*
 * Holds a parsed video detail response: a code and msg envelope around a DataBean, whose row
 * carries one video's fields, episode list and actor, director and tag lists, and whose similar
 * list reuses VideoInfoBean. The fields are public and also have plain getters and setters, so
 * they can be filled or read either way. Beyond storage, RowBean builds display strings:
 * getActor_tagsName and getDirector_tagsName join tag names, and getDetail joins score, total play
 * count, area, category and language name. Nothing here validates or defaults values, so unset
 * fields stay null, 0 or false.
 */
package com.dorvavan.film.bean;

import app.util.StringDecoder;
import app.video.core.json.JsonBean;

import java.util.List;

/**
 * Top-level response object; code and msg are stored as given, and no method here interprets them
 * before data is read.
 */
public class VideoDetailBean extends JsonBean {

    public int code;
    public String msg;
    /**
     * data stays null unless set, so callers reaching row or similar need to check it first.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response: row is the one video's detail, and similar is a list in the lighter
     * VideoInfoBean shape, which types some fields differently, such as scorenum as a String
     * instead of an int.
     */
    public static class DataBean {

        public RowBean row;
        public List<VideoInfoBean> similar;

        public RowBean getRow() {
            return row;
        }

        public void setRow(RowBean row) {
            this.row = row;
        }

        public List<VideoInfoBean> getSimilar() {
            return similar;
        }

        public void setSimilar(List<VideoInfoBean> similar) {
            this.similar = similar;
        }

        /**
         * All fields of one video. Ids such as areaid, yearid, cateid and langvoiceid are Strings
         * kept beside their matching name fields, and getDetail reads only the areaname, catename
         * and langvoicename forms, not the ids.
         */
        public static class RowBean {

            public int id;
            public int vodid;
            public String from_type;
            public String areaid;
            public String yearid;
            public String langvoiceid;
            public int portrait;
            public String vodkey;
            public String subtitle;
            public String title;
            public String intro;
            public String cateid;
            public String catename;
            public String coverpic;
            public String coverpic2;
            /**
             * scorenum is an int here but a String in VideoInfoBean, so the two cannot be copied
             * across without conversion.
             */
            public int scorenum;
            public int playcount_day;
            public int playcount_week;
            public int playcount_month;
            /**
             * playcount_total is the only play count that getDetail uses; the day, week and month
             * counts are only stored.
             */
            public int playcount_total;
            /**
             * episode_total is a separate int, and nothing here keeps it in step with the size of
             * the episode list.
             */
            public int episode_total;
            /**
             * episode_status and episode_statustext are stored independently; nothing derives one
             * from the other.
             */
            public String episode_status;
            public String episode_statustext;
            public String duration;
            public int mosaic;
            public String definition;
            /**
             * play_url and down_url are plain Strings with no format checks.
             */
            public String play_url;
            public String down_url;
            public String updatetime;
            public String yearname;
            public String areaname;
            public String langvoicename;
            public String createtime;
            /**
             * episode, actor_tags, director_tags and tags stay null unless set; only the two
             * tag-name helpers read these lists, and they guard against null.
             */
            public List<EpisodeBean> episode;
            public List<ActorTagsBean> actor_tags;
            /**
             * director_tags reuses ActorTagsBean, so actors and directors share one shape of
             * tagtype, tagid and tagname.
             */
            public List<ActorTagsBean> director_tags;
            public List<TagsBean> tags;


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVodid() {
                return vodid;
            }

            public void setVodid(int vodid) {
                this.vodid = vodid;
            }

            public String getFrom_type() {
                return from_type;
            }

            public void setFrom_type(String from_type) {
                this.from_type = from_type;
            }

            public String getAreaid() {
                return areaid;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }

            public String getYearid() {
                return yearid;
            }

            public void setYearid(String yearid) {
                this.yearid = yearid;
            }

            public String getLangvoiceid() {
                return langvoiceid;
            }

            public void setLangvoiceid(String langvoiceid) {
                this.langvoiceid = langvoiceid;
            }

            public int getPortrait() {
                return portrait;
            }

            public void setPortrait(int portrait) {
                this.portrait = portrait;
            }

            public String getVodkey() {
                return vodkey;
            }

            public void setVodkey(String vodkey) {
                this.vodkey = vodkey;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public String getCatename() {
                return catename;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public String getCoverpic() {
                return coverpic;
            }

            public void setCoverpic(String coverpic) {
                this.coverpic = coverpic;
            }

            public String getCoverpic2() {
                return coverpic2;
            }

            public void setCoverpic2(String coverpic2) {
                this.coverpic2 = coverpic2;
            }

            public int getScorenum() {
                return scorenum;
            }

            public void setScorenum(int scorenum) {
                this.scorenum = scorenum;
            }

            public int getPlaycount_day() {
                return playcount_day;
            }

            public void setPlaycount_day(int playcount_day) {
                this.playcount_day = playcount_day;
            }

            public int getPlaycount_week() {
                return playcount_week;
            }

            public void setPlaycount_week(int playcount_week) {
                this.playcount_week = playcount_week;
            }

            public int getPlaycount_month() {
                return playcount_month;
            }

            public void setPlaycount_month(int playcount_month) {
                this.playcount_month = playcount_month;
            }

            public int getPlaycount_total() {
                return playcount_total;
            }

            public void setPlaycount_total(int playcount_total) {
                this.playcount_total = playcount_total;
            }

            public int getEpisode_total() {
                return episode_total;
            }

            public void setEpisode_total(int episode_total) {
                this.episode_total = episode_total;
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

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public int getMosaic() {
                return mosaic;
            }

            public void setMosaic(int mosaic) {
                this.mosaic = mosaic;
            }

            public String getDefinition() {
                return definition;
            }

            public void setDefinition(String definition) {
                this.definition = definition;
            }

            public String getPlay_url() {
                return play_url;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public String getDown_url() {
                return down_url;
            }

            public void setDown_url(String down_url) {
                this.down_url = down_url;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getYearname() {
                return yearname;
            }

            public void setYearname(String yearname) {
                this.yearname = yearname;
            }

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public String getLangvoicename() {
                return langvoicename;
            }

            public void setLangvoicename(String langvoicename) {
                this.langvoicename = langvoicename;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public List<EpisodeBean> getEpisode() {
                return episode;
            }

            public void setEpisode(List<EpisodeBean> episode) {
                this.episode = episode;
            }

            public List<ActorTagsBean> getActor_tags() {
                return actor_tags;
            }

            /**
             * Starts from a decoded prefix and, for each actor tag in list order, appends two
             * spaces and its tagname; with tags A and B the result is the prefix followed by "  A
             * B". A null or empty list returns the prefix alone, and a tag whose tagname is null
             * appends the text null.
             */
            public String getActor_tagsName() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(""));
                if (actor_tags==null||actor_tags.size() == 0)
                    return stringBuilder.toString();
                // List order is kept as given, so the joined names follow the order of the parsed
                // array.
                for (ActorTagsBean tags : actor_tags) {
                    stringBuilder.append("  ").append(tags.tagname);
                }
                return stringBuilder.toString();
            }

            public void setActor_tags(List<ActorTagsBean> actor_tags) {
                this.actor_tags = actor_tags;
            }

            public List<ActorTagsBean> getDirector_tags() {
                return director_tags;
            }

            /**
             * Same steps as getActor_tagsName over director_tags: a decoded prefix, then two
             * spaces before each tagname, and the prefix alone when the list is null or empty.
             */
            public String getDirector_tagsName() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(""));
                if (director_tags==null||director_tags.size() == 0)
                    return stringBuilder.toString();
                for (ActorTagsBean tags : director_tags) {
                    stringBuilder.append("  ").append(tags.tagname);
                }
                return stringBuilder.toString();
            }

            public void setDirector_tags(List<ActorTagsBean> director_tags) {
                this.director_tags = director_tags;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Concatenates scorenum, playcount_total, areaname, catename and langvoicename in that
             * order, with a decoded separator between each pair; with scorenum 8 and
             * playcount_total 1200 the result begins "8", separator, "1200". The ints always print
             * as numbers, even 0, while a null name becomes the text null through string
             * concatenation.
             */
            public String getDetail() {
                return getScorenum() + StringDecoder.decode("") + getPlaycount_total() +
                        StringDecoder.decode("") + getAreaname() + StringDecoder.decode("") + getCatename() +
                        StringDecoder.decode("") + getLangvoicename();
            }

            /**
             * One entry of the episode list. hasDownload starts false and changes only through its
             * setter or direct field access.
             */
            public static class EpisodeBean {

                public int id;
                public int playindex;
                public String play_name;
                public boolean hasDownload;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPlayindex() {
                    return playindex;
                }

                public void setPlayindex(int playindex) {
                    this.playindex = playindex;
                }

                public boolean isHasDownload() {
                    return hasDownload;
                }

                public void setHasDownload(boolean hasDownload) {
                    this.hasDownload = hasDownload;
                }

                public String getPlay_name() {
                    return play_name;
                }

                public void setPlay_name(String play_name) {
                    this.play_name = play_name;
                }
            }

            /**
             * Shared by actor_tags and director_tags; only tagname is read by code in this file,
             * by the two name-joining helpers.
             */
            public static class ActorTagsBean {

                public int tagtype;
                public int tagid;
                public String tagname;

                public int getTagtype() {
                    return tagtype;
                }

                public void setTagtype(int tagtype) {
                    this.tagtype = tagtype;
                }

                public int getTagid() {
                    return tagid;
                }

                public void setTagid(int tagid) {
                    this.tagid = tagid;
                }

                public String getTagname() {
                    return tagname;
                }

                public void setTagname(String tagname) {
                    this.tagname = tagname;
                }
            }

            /**
             * Same three fields as ActorTagsBean but a separate type, so a list of one cannot be
             * assigned to a field of the other.
             */
            public static class TagsBean {

                public int tagid;
                public String tagname;
                public int tagtype;

                public int getTagid() {
                    return tagid;
                }

                public void setTagid(int tagid) {
                    this.tagid = tagid;
                }

                public String getTagname() {
                    return tagname;
                }

                public void setTagname(String tagname) {
                    this.tagname = tagname;
                }

                public int getTagtype() {
                    return tagtype;
                }

                public void setTagtype(int tagtype) {
                    this.tagtype = tagtype;
                }
            }
        }

    }
}
