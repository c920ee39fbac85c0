/*
 * Holds the customer-service response: the BaseBeen status fields plus a single data object, not a
 * list, carrying a phone number, a title, an image and content text.
 */
package com.selvobex.jiaoyu.ui.mine.customerservice;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class CustomerServiceBeen extends BaseBeen {
    /**
     * getData returns this object directly, with no null check.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String tel;
        public String title;
        public String image;
        public String content;

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }
    }
}
