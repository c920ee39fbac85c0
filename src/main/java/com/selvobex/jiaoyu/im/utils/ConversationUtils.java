/*
 * Opens IM chat screens, whether one-to-one or team, and attaches per-session behavior through
 * global hooks that later screens read. A session is started through NimUIKit or SessionHelper.
 * Message quotas for non-VIP users work by replacing the single static
 * OnSendMessageListenerHelper.sendMessageListener with a counting listener. The close-consultation
 * button uses the one listener held by CloseMessageManager. Backend helpers post form parameters
 * with Http and act only when the bean's result is 1. Message helpers build audio and local tip
 * messages and hand them to MsgService.
 */
package com.selvobex.jiaoyu.im.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.GroupMebersBean;
import com.selvobex.jiaoyu.been.VoiceMessageBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.actions.ShiPingAction;
import com.selvobex.jiaoyu.im.actions.TeamAVChatAction;
import com.selvobex.jiaoyu.im.session.SessionHelper;
import com.selvobex.jiaoyu.ui.dialog.CloseMessageDialog;
import com.selvobex.jiaoyu.ui.dialog.CloseMessageTeacherDialog;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.fragment.CloseMessageManager;
import com.netease.nim.uikit.business.session.fragment.OnCloseMessageListener;
import com.netease.nim.uikit.business.session.fragment.OnSendMessageListener;
import com.netease.nim.uikit.business.session.fragment.OnSendMessageListenerHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ConversationUtils {

    /**
     * Opens the team session for accId through SessionHelper; advisoryCall below does exactly the
     * same.
     */
    public static void familyCall(Context context, String accId) {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new TeamAVChatAction(AVChatType.VIDEO, true));
        customization.actions = actions;
        SessionHelper.startTeamSession(context, accId);
    }

    public static void advisoryCall(Context context, String accId) {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new TeamAVChatAction(AVChatType.VIDEO, true));
        customization.actions = actions;
        SessionHelper.startTeamSession(context, accId);
    }

    /**
     * Installs the UI kit's session listener. Tapping the avatar on another user's message opens
     * that teacher's detail page, while taps on one's own messages and all long clicks and
     * acknowledgement clicks do nothing.
     */
    public static void setListener() {
        NimUIKitImpl.setSessionListener(new SessionEventListener() {
            public void onAvatarClicked(Context context, IMMessage message) {
                String fromAccount = message.getFromAccount();
                if (fromAccount.equals(UserHelper.getAccId())) return;
                toTeacher(context, fromAccount);
            }

            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            public void onAckMsgClicked(Context context, IMMessage message) {

            }
        });
    }

    public static void toTeacher(final Context context, String accid) {
        Map<String, String> params = new HashMap<>();
        params.put("accid", accid);
        // The backend maps the IM account to a teacher id. Only a result of 1 opens the detail
        // page; any other result leaves the user where they are.
        Http.post("http://api.service.example:10000/api/teacher/get_teacher_id", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {
                    DaoshiDetailsTabLayoutActivity.invoke(context, baseBeen.teacher_id);
                }
            }
        });
    }


    public static void getUserInFormationFromNet(List<String> users) {
        // Requests user info for the given accounts; none of the callbacks acts on the outcome.
        NIMClient.getService(UserService.class).fetchUserInfo(users).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
            }

            @Override
            public void onFailed(int code) {
                // 错误
            }

            @Override
            public void onException(Throwable exception) {
                // 错误
            }
        });
    }

    @Deprecated
    public static void setCloseListener(String tid, String onlyId) {
        OnCloseMessageListener listener = new OnCloseMessageListener() {
            @Override
            protected void onClick(Context context, View view) {
                // Teachers get the teacher close dialog for this room; other users get a dialog
                // that also receives teacherId.
                if (isTeacher) CloseMessageTeacherDialog.show(context, roomId);
                else CloseMessageDialog.show(context, teacherId, roomId);
            }

            // Shown when this consultation's chat comes on screen, hidden in any other chat. Not on resume: the close
            // dialogs sit over the chat and hide the button themselves once the consultation is ended.
            @Override
            public void onStart() {
                Activity chat = TeamMessageActivity.activity;
                // The button is hidden when no team chat activity is open or when its "account"
                // extra names a different team.
                setCloseImgVisible(chat != null && roomId.equals(chat.getIntent().getStringExtra("account")));
            }

            // Nothing to follow on resume, pause or destroy: the next chat to start sets the button again.
            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onDestroy() {
            }
        };
        // teacherId can be null, because P2TeamFree passes null. isTeacher copies MyApp.isTeacher
        // at registration time and does not follow later changes.
        listener.teacherId = tid;
        listener.setRoomId(onlyId);
        listener.isTeacher = MyApp.isTeacher;
        // CloseMessageManager holds one listener, so each registration replaces the one before it.
        CloseMessageManager.setCloseListener(listener);
    }

    public static void userClose(final String key, final onResultListener resultListener) {
        Map<String, String> params = new HashMap<>();
        params.put("im_tid", key);
        // The close request always sends a fixed rating of 3 and a fixed comment, whatever the
        // user would choose.
        params.put("grade", String.valueOf(3));
        params.put("content", "3星好评");

        Http.post("http://api.service.example:10000/api/chat/end_group_chat", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // Any result other than 1 reports a failure; only a result of exactly 1 reaches
                // onSuccess.
                if (baseBeen.result != 1) {
                    resultListener.onFailed();
                    return;
                }
                resultListener.onSuccess();
            }
        });
    }

    /**
     * Callback for userClose; exactly one of the two methods runs for each successful HTTP
     * response.
     */
    public interface onResultListener {
        void onSuccess();

        void onFailed();
    }

    public static void getGroupUsers(String key) {
        Map<String, String> params = new HashMap<>();
        params.put("im_tid", key);
        Http.post("http://api.service.example:10000/api/chat/get_group_user", params, new BeanCallback<GroupMebersBean>(GroupMebersBean.class) {
            @Override
            public void onSuccess(GroupMebersBean baseBeen, Call call, Response response) {
                // With a result other than 1, the ids are never collected and no user info is
                // fetched.
                if (baseBeen.result != 1) return;
                List<GroupMebersBean.DataBean> data = baseBeen.getData();
                List<String> datas = new ArrayList<>();
                // Collects every member id in order and passes the list to
                // getUserInFormationFromNet.
                for (int i = 0, j = data.size(); i < j; i++) {
                    datas.add(data.get(i).getId());
                }
                ConversationUtils.getUserInFormationFromNet(datas);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    public static void getChatTime(final Context context, final String tid) {
        // The request sends no parameters; the response's count sets the free message allowance
        // for the team session.
        Http.post("http://api.service.example:10000/api/chat/get_chat_time", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // An empty count falls back to "5", which becomes an allowance of 5. A non-numeric
                // count would make Integer.parseInt throw.
                if (StringUtil.isEmpty(baseBeen.count)) baseBeen.count = "5";
                P2TeamNotVip(context, tid, Integer.parseInt(baseBeen.count));
            }
        });
    }

    /**
     * Opens a one-to-one chat and replaces the global send listener with one that allows five
     * sends and then blocks further ones with the VIP dialog.
     */
    public static void P2P(final Context context, String account) {
        NimUIKit.startP2PSession(context, account);
        OnSendMessageListenerHelper.sendMessageListener = new OnSendMessageListener() {
            private int chatCount = 0;

            @Override
            public boolean allowSend(Context context, IMMessage message) {
                // The counter also advances on blocked attempts, and each P2P call starts a new
                // listener at zero. Sends 1 to 5 pass, and the sixth attempt makes chatCount 6,
                // which is greater than 5, so it is blocked.
                chatCount++;
                if (chatCount > 5) {
                    MakeVipDialog.show(context, true);
                    return false;
                }
                return true;
            }
        };
    }

    /**
     * Leaves sendMessageListener untouched, so a counting listener installed by an earlier call
     * stays in force here.
     */
    public static void P2PVip(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void P2Team(Context context, String account) {
        P2TeamWithAction(context, account);
    }

    public static void P2TeamFree(Context context, String account) {
        // Registers the close button for this team with no teacher id before opening the session.
        setCloseListener(null, account);
        SessionHelper.startTeamSession(context, account);
    }

    public static void P2TeamWithAction(Context context, String account) {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ShiPingAction());
        customization.actions = actions;
        // Unlike familyCall and advisoryCall, this passes the customization straight to
        // startChatting, so the session's action bar gets ShiPingAction.
        NimUIKit.startChatting(context, account, SessionTypeEnum.Team, customization, null);
    }

    /**
     * The allowance count normally comes from getChatTime; the listener is installed after the
     * session screen is requested.
     */
    public static void P2TeamNotVip(Context context, String account, final int count) {
        advisoryCall(context, account);
        OnSendMessageListenerHelper.sendMessageListener = new OnSendMessageListener() {
            private int chatCount = 0;

            @Override
            public boolean allowSend(Context context, IMMessage message) {
                chatCount++;
                // With a count of 5, sends 1 to 5 pass. From the sixth on, av chat messages still
                // go through while every other message is blocked with the buy-VIP dialog.
                if (chatCount > count) {
                    if (message.getMsgType() == MsgTypeEnum.avchat)
                        return true;
                    HttpUtils.showBuyVipDialog(context, true);
                    return false;
                }
                return true;
            }
        };
    }

    public static void P2Team(Context context) {
        // Opens a team chat with the VIP chat id stored by UserHelper.
        String vipId = UserHelper.getVipChatId();
        P2Team(context, vipId);
    }

    public static void sendVoiceMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        IMMessage audioMessage = MessageBuilder.createAudioMessage(sessionId, sessionType, file, duration);
        // The second argument to sendMessage is false here but true for the tip messages below.
        NIMClient.getService(MsgService.class).sendMessage(audioMessage, false);
    }

    public static void sendVoiceMessage(String accountId, SessionTypeEnum sessionType, VoiceMessageBeen been) {
        sendVoiceMessage(accountId, sessionType, been.file, been.duration);
    }

    /**
     * Builds a team tip with history, roaming and push turned off. The message is marked
     * successful before it is handed to MsgService.
     */
    public static void sendTipMessage(String account, String text) {
        IMMessage textMessage = MessageBuilder.createTipMessage(account, SessionTypeEnum.Team);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enablePush = false;
        textMessage.setContent(text);
        textMessage.setStatus(MsgStatusEnum.success);
        textMessage.setConfig(config);
        NIMClient.getService(MsgService.class).sendMessage(textMessage, true);

    }

    public static void sendTipMessage(String account) {
        // Sends a fixed tip saying the consultation has ended.
        sendTipMessage(account, "本次咨询已结束");
    }

    public static void sendTipWelcomMessage(String account) {
        // Sends a fixed welcome tip to the team.
        sendTipMessage(account, "您好，我是小V，很高兴为您服务，您可以点击右上角加号邀请家人和心仪的导师，祝您使用愉快！");
    }

    public static void sendTipTeacher(String account) {
        // Sends a fixed tip welcoming a new teacher to the group chat.
        sendTipMessage(account, "欢迎新导师加入群聊");
    }

}
