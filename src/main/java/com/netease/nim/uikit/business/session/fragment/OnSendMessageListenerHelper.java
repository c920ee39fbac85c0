/*
 * Holds one shared send listener in a public static field, unset until assigned.
 */
package com.netease.nim.uikit.business.session.fragment;

public class OnSendMessageListenerHelper
{
    public static OnSendMessageListener sendMessageListener;
}
