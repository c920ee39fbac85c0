/*
 * Holds bound account details as four public string fields on top of BaseBeen's response fields.
 * Getters and setters cover three of them, and qq is reached only through the field itself.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class BindBeen extends BaseBeen {
    public String zhifubao;
    public String bank_card;
    public String weixinname;
    public String qq;

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getWeixinname() {
        return weixinname;
    }

    public void setWeixinname(String weixinname) {
        this.weixinname = weixinname;
    }

}
