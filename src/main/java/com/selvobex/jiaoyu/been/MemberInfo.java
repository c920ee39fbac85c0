/*
 * Holds a member's profile as public fields. It does not extend BaseBeen, so it has no result or
 * msg fields.
 */
package com.selvobex.jiaoyu.been;

public class MemberInfo {

    public String id;
    public String username;
    public String mobile;
    public String last_login_time;
    public String avatar;
    public String nickname;
    public String imtoken;
    public String birthday;
    public String sex;
    public String level;
    public boolean is_teacher;
    public String user_role_num;
    /**
     * Prints only id through nickname and leaves imtoken, birthday, sex, level, is_teacher and
     * user_role_num out of the text.
     */
    @Override
    public String toString() {
        return "MemberInfo{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
