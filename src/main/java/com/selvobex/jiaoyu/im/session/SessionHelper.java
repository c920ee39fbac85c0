package com.selvobex.jiaoyu.im.session;

import android.content.Context;

import com.selvobex.jiaoyu.im.actions.TeamAVChatAction;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;

/**
 * Opens chat sessions with the app's chat-screen buttons.
 */
public class SessionHelper {

    /**
     * Opens the team chat of the group with the team-call button.
     */
    public static void startTeamSession(Context context, String tid) {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new TeamAVChatAction(AVChatType.VIDEO, true));
        customization.actions = actions;
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, customization, null);
    }
}
