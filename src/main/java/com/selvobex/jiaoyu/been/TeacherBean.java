/*
 * Wraps a response whose data is one person profile: school, teaching age, specialities, address,
 * contact mobile, certificate, cover, birthday, sex and login status, all as strings. Reads go
 * through getData() and the nested getters, which return the public fields unchanged.
 */
package com.selvobex.jiaoyu.been;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.selvobex.jiaoyu.been.base.BaseBeen;

public class TeacherBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String school;
        /**
         * teach_age and, below, birthday stay strings, so any arithmetic on them needs parsing by
         * the caller.
         */
        public String teach_age;
        public String type;
        public String good_at;
        public String major;
        public String address;
        public String teacher_type;
        public String desc;
        public String certificate;
        public String cover;
        public String mobile;
        public String name;
        public String sex;
        public String birthday;
        /**
         * Any field the response leaves unset stays null; no defaults are applied here.
         */
        public String login_status;
        /**
         * The Gson and fastjson annotations bind the JSON key avatar to avatarX, so the mapping
         * survives a rename of the field as long as the annotations stay.
         */
        @SerializedName("avatar")
        @JSONField(name = "avatar")
        public String avatarX;

        public String getSchool() {
            return school;
        }

        public String getTeach_age() {
            return teach_age;
        }

        public String getType() {
            return type;
        }

        public String getGood_at() {
            return good_at;
        }

        public String getMajor() {
            return major;
        }

        public String getAddress() {
            return address;
        }

        public String getTeacher_type() {
            return teacher_type;
        }

        public String getDesc() {
            return desc;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getCover() {
            return cover;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLogin_status() {
            return login_status;
        }

        public String getAvatarX() {
            return avatarX;
        }
    }
}
