package com.selvobex.jiaoyu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.toast("暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
