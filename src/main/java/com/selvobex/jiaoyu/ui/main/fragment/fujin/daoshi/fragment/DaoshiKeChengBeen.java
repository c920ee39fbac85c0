/*
 * Parsed reply with a list of course entries and a totalCount sent as text. Each entry exposes its
 * type and purchase state through boolean helpers that compare against fixed codes.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class DaoshiKeChengBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;
        /**
         * Kept as text; compare it with the list size only after parsing.
         */
        public String totalCount;

        public List<ListBean> getList() {
            return list;
        }

        public String getTotalCount() {
            return totalCount;
        }

        /**
         * price: "-1" free, "-2" VIP only, otherwise the price. is_pay "1" when bought. position
         * is set locally.
         */
        public static class ListBean {
            public String id;
            public String title;
            public String cover;
            public String video;
            public String content;
            public String price;
            public String views;
            public String is_pay;
            public String type;
            public int position;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getVideo() {
                return video;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }

            public String getViews() {
                return views;
            }

            /**
             * The only setter: it lets a caller mark the entry bought in place, after which isPay
             * returns true without a reload.
             */
            public void setIs_pay(String is_pay) {
                this.is_pay = is_pay;
            }

            /**
             * type is compared exactly, so "1" gives true and any other value, null included,
             * gives false; the three type checks never hold at once.
             */
            public boolean isVideo() {
                return "1".equals(type);
            }

            public boolean isWenZhang() {
                return "2".equals(type);
            }

            public boolean isLive() {
                return "3".equals(type);
            }

            /**
             * Null-safe because the literal is the receiver: is_pay null or "0" gives false.
             */
            public boolean isPay() {
                return "1".equals(is_pay);
            }
        }
    }
}
