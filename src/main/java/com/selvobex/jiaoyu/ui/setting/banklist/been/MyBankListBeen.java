/*
 * Holds payout accounts in a top-level lists field; BankCardActivity reads it for bank cards and
 * BindZFBActivity for the alipay account, both from the same lists endpoint.
 */
package com.selvobex.jiaoyu.ui.setting.banklist.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MyBankListBeen extends BaseBeen {
    public List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        public String id;
        public String account;
        public String bankname;
        public String banklogo;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBanklogo() {
            return banklogo;
        }
    }
}
