/*
 * The no-argument constructor leaves notCloseActivity null, so such an event carries no activity
 * class.
 */
package com.selvobex.jiaoyu.event;

/**
 * 关闭所有activity
 */
public class ActivityCloseAllEvent {

    public Class notCloseActivity;

    public ActivityCloseAllEvent() {
    }

    public ActivityCloseAllEvent(Class notCloseActivity) {
        this.notCloseActivity = notCloseActivity;
    }
}
