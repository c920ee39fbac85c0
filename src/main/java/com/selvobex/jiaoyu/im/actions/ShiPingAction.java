/*
 * Input-panel action with the phone icon and its own label; a click only opens
 * SelectCallTypeDialogActivity from the hosting activity.
 */
package com.selvobex.jiaoyu.im.actions;

import android.content.Intent;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.dialog.SelectCallTypeDialogActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;

public class ShiPingAction extends BaseAction {

    private final static String TAG = "LocationAction";

    public static double longitude;
    public static double latitude;
    public static String address;

    public ShiPingAction() {
        super(R.drawable.nim_message_plus_phone_selector, R.string.input_panel_shiping);
    }

    @Override
    public void onClick() {
        // The intent carries no extras, so the dialog activity gets no call type or session data
        // from here.
        Intent intent = new Intent(getActivity(), SelectCallTypeDialogActivity.class);
        getActivity().startActivity(intent);
    }


}
