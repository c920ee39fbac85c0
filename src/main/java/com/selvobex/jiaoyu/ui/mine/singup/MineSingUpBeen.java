/*
 * One sign-up entry whose status picks its row layout: "2" gives TYPE_CONTENT_2, and anything
 * else, null included, gives TYPE_CONTENT_1.
 */
package com.selvobex.jiaoyu.ui.mine.singup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MineSingUpBeen implements MultiItemEntity {

    public static final int TYPE_CONTENT_1 = 1;
    public static final int TYPE_CONTENT_2 = 2;


    public String id;
    public String image;
    public String name;
    public String created;
    public String desc;
    public String status;
    /**
     * "1" or "2" here selects both the detail screen and the status endpoint in
     * MineSingUpActivity.
     */
    public String type;
    //比赛eid
    public String eid;
    //  比赛id
    public String match_id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Comparing against the constant first makes a null status return false instead of throwing.
     */
    public boolean isSinUp() {
        if ("2".equals(status)) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemType() {
        if (isSinUp()) {
            return TYPE_CONTENT_2;
        } else {
            return TYPE_CONTENT_1;
        }
    }
}
