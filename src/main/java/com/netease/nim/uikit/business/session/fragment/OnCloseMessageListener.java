/*
 * Base callback for a session screen's close control: subclasses handle clicks and lifecycle
 * events, while the base keeps teacher and room identifiers and passes close-image visibility to
 * MessageFragment.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.view.View;

public abstract class OnCloseMessageListener
{
    public String teacherId;//老师ID，直播间
    /**
     * Starts empty rather than null, so getRoomId returns an empty string until setRoomId runs.
     */
    public String roomId = "";

    public boolean isTeacher = false;
    public boolean isVip = false;

    protected abstract void onClick(Context context, View view); // 设置点击事件

    public String getTeacherAccId()
    {
        return teacherId;
    }

    public String getTeacherId()
    {
        return teacherId;
    }

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    /**
     * Calls a static MessageFragment method, so it does not depend on this listener instance.
     */
    public void setCloseImgVisible(boolean flag)
    {
        MessageFragment.setCloseVisible(flag);
    }

    public void setRoomId(String roomId)
    {
        this.roomId = roomId;
    }

    public String getRoomId()
    {
        return this.roomId;
    }
}
