/*
 * Holds withdrawal records; unlike the beans that wrap a data object, the list sits at the top
 * level beside the BaseBeen fields, and each entry gives status, payout account name, amount, fee
 * and creation time.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class CashRecordBeen extends BaseBeen {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * status: "1" approved, "2" waiting, "3" refused, "4" cancelled; account_name "alipay",
     * "wxpay" or a bank.
     */
    public static class ListBean {
        /**
         * A string, so checks must match the quoted codes above, not numbers.
         */
        public String status;
        public String account_name;
        public String money;
        /**
         * Held as its own string, apart from money.
         */
        public String fee;
        public String created_at;

        public String getStatus() {
            return status;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getMoney() {
            return money;
        }

        public String getFee() {
            return fee;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
