/*
 * Plain holder for a money string and integer success and type codes, set through the constructor
 * or directly.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.been;

public class CashBeen {
    public String money;
    public int success;
    public int type;

    public CashBeen() {
    }

    public CashBeen(String money, int success, int type) {
        this.money = money;
        this.success = success;
        this.type = type;
    }
}
