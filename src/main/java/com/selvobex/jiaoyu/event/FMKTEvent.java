/*
 * Event that carries one int position, which is 0 when the no-argument constructor is used.
 */
package com.selvobex.jiaoyu.event;

/**
 * 类型
 */
public class FMKTEvent {


    public int position;

    public FMKTEvent() {
    }

    public FMKTEvent(int position) {
        this.position = position;
    }
}
