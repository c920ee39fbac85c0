/*
 * Status and message pair with no setters. The single-argument constructor leaves msg null, so
 * getMsg returns null for events built with only a status.
 */
package com.selvobex.jiaoyu.helper;

public class EventBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public EventBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public EventBean(int status) {
        this.status = status;
    }

    public String getMsg() {
        return this.msg;
    }


}
