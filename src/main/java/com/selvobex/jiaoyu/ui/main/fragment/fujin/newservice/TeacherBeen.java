/*
 * Adds a price and a purchase state to a service entry. isPay treats free items as paid, and
 * VIP-only items as paid when UserHelper reports a VIP user; otherwise it falls back to is_pay.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice;

import com.selvobex.jiaoyu.helper.UserHelper;

public class TeacherBeen extends NewServiceBeen{

    public String price;
    public String is_pay;
    public String classId;

    // is_pay	1购买 0未购买
    public boolean isPay() {
        if (isFree()) return true;
        if (isVip() && UserHelper.isVip()) {//vip
            return true;
        }
        return "1".equals(is_pay);
    }

    public void setIsPay(boolean isPay) {
        if (isPay) {
            is_pay = "1";
        } else {
            is_pay = "0";
        }
    }

    //是否为VIP会员专属
    public boolean isVip() {
        return "-2".equals(price);
    }

    //是否为免费
    public boolean isFree() {
        // Free prices are matched as exact strings, so "-1", "-1.00", "0" and "0.00" count as free
        // but "0.0" does not.
        return "-1.00".equals(price) || "-1".equals(price) || "0".equals(price) || "0.00".equals(price);
    }
}
