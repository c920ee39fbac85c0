package com.selvobex.jiaoyu.been;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.selvobex.jiaoyu.been.base.BaseBeen;

public class CheckWaitBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status: "1" still waiting (poll again), "2" matched, "4" answered by the robot, "0"/"3" stop with msg.
     * vipstatus "1" means a VIP caller.
     */
    public static class DataBean {
        public String status;
        @SerializedName("im_tid")
        @JSONField(name = "im_tid")
        public String im_tidX;
        public String teacher_id;
        public String vipstatus;

        public String getStatus() {
            return status;
        }

        public String getIm_tidX() {
            return im_tidX;
        }

        public void setIm_tidX(String im_tidX) {
            this.im_tidX = im_tidX;
        }

        public String getVipstatus() {
            return vipstatus;
        }

        public void setVipstatus(String vipstatus) {
            this.vipstatus = vipstatus;
        }
    }
}
