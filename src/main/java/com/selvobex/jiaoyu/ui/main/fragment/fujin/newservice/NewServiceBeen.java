/*
 * Plain data holder with public string fields for a nearby service entry. The type code drives the
 * isLive, isWenZhang, isVideo and isCover checks. Each check calls equals on the constant, so a
 * null type makes all four return false instead of throwing.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice;

public class NewServiceBeen {

    public String videoPath;
    public String url;
    public String name;
    public String teacher_type;
    public String school;
    public String new_is_pay;
    public String major;
    public String field;
    public String loginStatus;
    public String teacherType;
    public String inst_age;
    public String distance;
    public String title;
    //3 直播   2文章   1视频,
    public String type;
    public String zxCount;
    public String lng;
    public String lat;
    public String desc;
    public String id;
    public String imgUrl;
    public String accid;
    public String goodAt;
    public String teachAge;
    public String goodComment;

    /**
     * 是否直播
     */
    public boolean isLive() {
        return "3".equals(type);
    }

    public boolean isWenZhang() {
        return "2".equals(type);
    }

    public boolean isVideo() {
        return "1".equals(type);
    }

    public boolean isCover() {
        // "99" is a type code beyond the three listed in the comment on the type field.
        return "99".equals(type);
    }
}
