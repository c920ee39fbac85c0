/*
 * Parsed reply for one class's details: six strings under data, five of them with getters.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class BanxingDetails extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** status "1" when the class takes enrolments. */
    public static class DataBean {
        public String image;
        public String name;
        public String content;
        public String price;
        /**
         * Phone number as sent; nothing here checks its form.
         */
        public String tel;
        /**
         * Has no getter; read the field directly and compare it with "1" as text.
         */
        public String status;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getTel() {
            return tel;
        }
    }
}
