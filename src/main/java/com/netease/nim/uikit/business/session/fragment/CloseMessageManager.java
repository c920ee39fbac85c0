/*
 * Holds one process-wide close listener in a static field; each set replaces the previous.
 */
package com.netease.nim.uikit.business.session.fragment;

public class CloseMessageManager
{
    public static OnCloseMessageListener closeListener;

    public static void setCloseListener(OnCloseMessageListener closeListener)
    {
        CloseMessageManager.closeListener = closeListener;
    }
}
