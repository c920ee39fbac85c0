/*
 * Wraps a response whose data holds one im_tid string, read through the public field.
 */
package com.selvobex.jiaoyu.receiver;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class TeacherAnwBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String im_tid;
    }
}
