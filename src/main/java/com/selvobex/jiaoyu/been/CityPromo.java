package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class CityPromo extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String city;
        public String city_code;
        public String district;
        public String agent_name;
        public String agent_address;
        public String agent_lat;
        public String agent_lng;
        public String content;
        public String teacher_online;
        public String teacher_sum;

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getDistrict() {
            return district;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_address() {
            return agent_address;
        }

        public String getAgent_lat() {
            return agent_lat;
        }

        public String getAgent_lng() {
            return agent_lng;
        }

        public String getContent() {
            return content;
        }

        public String getTeacher_online() {
            return teacher_online;
        }

        public String getTeacher_sum() {
            return teacher_sum;
        }
    }
}
