/*
 * Event that carries one activity Class, set in its only constructor.
 */
package com.selvobex.jiaoyu.event;

/**
 * 关闭activity
 */
public class ActivityCloseEvent {

    public Class activityClass;

    public ActivityCloseEvent(Class activityClass) {
        this.activityClass = activityClass;
    }
}
