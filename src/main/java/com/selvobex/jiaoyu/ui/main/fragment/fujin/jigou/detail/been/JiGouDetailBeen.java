/*
 * Parsed reply for one institution's page: data holds its profile as strings plus two nested
 * lists, the classes it offers and the matches tied to it. The class list uses the key "class",
 * which can't be a Java field name, so it is mapped onto classX for both Gson and fastjson. Every
 * field has a getter and also stays public.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class JiGouDetailBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** certificate is a JSON array of image URLs, as text. */
    public static class DataBean {
        public String id;
        public String name;
        public String image;
        public String distance;
        public String desc;
        public String field;
        public String address;
        public String inst_age;
        public String scale;
        /**
         * Follow state as sent, as text rather than a boolean.
         */
        public String is_follow;
        public String video;
        /**
         * Longitude and latitude are kept as strings and must be parsed before any numeric use.
         */
        public String lng;
        public String lat;
        public String tel;
        public String type;
        /**
         * Needs a JSON parse of its own to yield the URL list; the reply parser leaves it as one
         * string.
         */
        public String certificate;
        /**
         * Both annotations name the same key, so the mapping holds whichever of the two parsers
         * reads this bean.
         */
        @SerializedName("class")
        @JSONField(name = "class")
        public List<ClassBean> classX;
        /**
         * May be null if the reply leaves the key out.
         */
        public List<MatchBean> match;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDistance() {
            return distance;
        }

        public String getDesc() {
            return desc;
        }

        public String getField() {
            return field;
        }

        public String getAddress() {
            return address;
        }

        public String getInst_age() {
            return inst_age;
        }

        public String getScale() {
            return scale;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getVideo() {
            return video;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getTel() {
            return tel;
        }

        public String getType() {
            return type;
        }

        public String getCertificate() {
            return certificate;
        }

        public List<ClassBean> getClassX() {
            return classX;
        }

        public List<MatchBean> getMatch() {
            return match;
        }

        public static class ClassBean {
            public String id;
            public String name;
            public String desc;
            public String price;
            /**
             * Sale flag as text; no helper here decodes it.
             */
            public String is_sale;
            public String content;
            /**
             * One string per label; may be null when the key is missing.
             */
            public List<String> label;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getIs_sale() {
                return is_sale;
            }

            public String getContent() {
                return content;
            }

            public List<String> getLabel() {
                return label;
            }
        }

        /**
         * Holds only four strings per match; nothing else about a match is in this reply.
         */
        public static class MatchBean {
            public String id;
            public String image;
            public String name;
            public String desc;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
