package com.selvobex.jiaoyu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvobex.jiaoyu.contants.JPushContants;
import com.selvobex.jiaoyu.ui.dialog.AdvisoryDialogActivity;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.StringUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * Handles pushes. A push whose extras carry "initiate_id" is a user's question waiting for a tutor:
 * while the tutor is online (isShow) it opens the answer dialog. A message of "type" "0" is shown
 * as an alert on the home screen; opening a notification starts the app and clears it.
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";
    /**
     * True while the tutor is online and takes questions.
     */
    public static boolean isShow = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (bundle == null || action == null) return;
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            LogUtil.e(TAG, "registration id: " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            JSONObject extra = parse(bundle.getString(JPushInterface.EXTRA_EXTRA));
            if (!question(context, extra) && JPushContants.JPUSH_DIALOG.equals(extra.getString("type"))) {
                MainActivity.invoke(context, JPushContants.JPUSH_DIALOG, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            question(context, parse(bundle.getString(JPushInterface.EXTRA_EXTRA)));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            MainActivity.invoke(context, JPushContants.JPUSH_START_APP, String.valueOf(id));
        }
    }

    private static boolean question(Context context, JSONObject extra) {
        String initiateId = extra.getString("initiate_id");
        if (StringUtil.isEmpty(initiateId)) return false;
        if (isShow) {
            Intent dialog = new Intent(context, AdvisoryDialogActivity.class);
            dialog.putExtra("initiateId", initiateId);
            dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialog);
        }
        return true;
    }

    private static JSONObject parse(String json) {
        try {
            JSONObject o = StringUtil.isEmpty(json) ? null : JSON.parseObject(json);
            return o != null ? o : new JSONObject();
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }
}
