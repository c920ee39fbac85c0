/*
 * Event that carries a sex code; its only constructor always replaces the default of 1.
 */
package com.selvobex.jiaoyu.event;

/**
 * 性别选择
 */
public class SexEvent {

   public int sex = 1;

    public SexEvent(int sex) {
        this.sex = sex;
    }
}
