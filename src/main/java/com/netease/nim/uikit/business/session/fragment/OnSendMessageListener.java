/*
 * Callback that decides, for each outgoing message and context, whether sending proceeds.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface OnSendMessageListener
{
    boolean allowSend(Context context, IMMessage message);
}
