package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class CourseListBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type: "1" video, "2" article, "3" live. adopt: 1 under review, 2 approved, 3 rejected.
         * status (of an approved course): "1" on sale, "2" taken down.
         */
        public static class ListBean {
            public String id;
            public String title;
            public String cover;
            public String content;
            public String created;
            public String type;
            public String status;
            public int adopt;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getContent() {
                return content;
            }

            public String getCreated() {
                return created;
            }

            public int getAdopt() {
                return adopt;
            }

            public boolean isZhiBo() {
                return "3".equals(type);
            }

            public boolean isWenZhang() {
                return "2".equals(type);
            }

            /** Approved but taken down: the button puts it back on sale. */
            public boolean isChongXinShangJia() {
                return adopt == 2 && "2".equals(status);
            }

            /** Rejected: the button submits it again. */
            public boolean isChongXinFaBu() {
                return adopt == 3;
            }

            /** Approved and on sale: the button takes it down. */
            public boolean isXiaJiaFaBu() {
                return adopt == 2 && !isZhiBo() && !"2".equals(status);
            }

            /** Approved live course: the button leads to the going-live guide. */
            public boolean isGoLive() {
                return adopt == 2 && isZhiBo() && !"2".equals(status);
            }

            public String getStatesText() {
                if (adopt == 1) return "审核中";
                if (adopt == 3) return "审核未通过";
                return "2".equals(status) ? "已下架" : "已上架";
            }

            public int getStatesTextColor() {
                if (adopt == 1) return 0xFFF8571C;
                if (adopt == 3) return 0xFFE71322;
                return "2".equals(status) ? 0xFF999999 : 0xFF0E7DDC;
            }

            public String getRightBtnTxt() {
                if (isChongXinFaBu()) return "重新发布";
                if (isChongXinShangJia()) return "重新上架";
                if (isGoLive()) return "去直播";
                return "下架";
            }

            public int getRightBtnBg() {
                return isXiaJiaFaBu() ? R.drawable.shape_cancel_black : R.drawable.shape_cancel;
            }
        }
    }
}
