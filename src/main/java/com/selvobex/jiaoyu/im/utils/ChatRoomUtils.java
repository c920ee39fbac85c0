/*
 * Tracks one chat room at a time in static fields: enterRoom and enterLiveRoom store the room id,
 * start an enter request through the chat room service, and on success record the room info, tell
 * the UI kit and look up the room creator as a member. registerObservers attaches onlineStatus and
 * kickOutObserver to the SDK. The status observer ignores other rooms and shows toasts for UNLOGIN
 * only after this entry has succeeded. Leaving, by logoutChatRoom or by a kick-out, ends in
 * onExitedChatRoom, which tells the UI kit. A new enter call overwrites mRoomId, so events and
 * exits always refer to the most recently requested room.
 */
package com.selvobex.jiaoyu.im.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class ChatRoomUtils {
    /**
     * Set from the enter result on success, and again once the creator member is resolved;
     * getRoomInfo returns null until the first successful entry.
     */
    private static ChatRoomInfo roomInfo;
    private static String mRoomId;
    /**
     * enterRoom aborts a previous request before starting a new one, and the live-room cancel path
     * aborts it. Only onLoginDone clears it, and enterRoom never calls that, so after an enterRoom
     * the old, finished future stays here until the next entry.
     */
    private static AbortableFuture<EnterChatRoomResultData> enterRequest; // 进入请求
    private static ChatRoomMember master;
    /**
     * Reset to false when each entry starts and set true last in onSuccess, so connection drops
     * during the first attempt produce log lines but no UNLOGIN toasts.
     */
    private static boolean hasEnterSuccess;
    static Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData status) {
            // mRoomId is written before the request starts, so status events during entry already
            // match; events for any other room end here.
            if (!status.roomId.equals(mRoomId)) {
                return;
            }

            if (status.status == StatusCode.CONNECTING) {
                LogUtils.e("chat room online status changed to CONNECTING");
            } else if (status.status == StatusCode.LOGINING) {
                LogUtils.e("chat room online status changed to LOGINING");
            } else if (status.status == StatusCode.LOGINED) {
                LogUtils.e("chat room online status changed to LOGINED");
            } else if (status.status == StatusCode.UNLOGIN) {
                LogUtils.e("chat room online status changed to UNLOGIN");

                // 已经进入过聊天室
                if (hasEnterSuccess) {
                    // The SDK's stored enter error code for the current room picks the toast.
                    // Codes other than the three checked here show nothing.
                    int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(mRoomId);

                    if (code == 403) {
                        ToastUtil.toast("进入聊天室不存在");
                    } else if (code == 302 || code == 1000) {
                        ToastUtil.toast("进入聊天室失败， 请重新登录！");
                    }
                }
            } else if (status.status == StatusCode.NET_BROKEN) {
                ToastUtil.toast("网络连接已断开");
                LogUtils.e("chat room online status changed to NET_BROKEN");
            }
        }
    };
    /**
     * Reads the creator from the UI kit's member cache first and fetches it asynchronously only on
     * a miss. roomInfo is reassigned only when a member is found, so a failed fetch leaves master
     * null and roomInfo at the value onSuccess already set.
     */
    private static void getChatRoomMaster(final ChatRoomInfo roomInfos) {
        master = NimUIKit.getChatRoomProvider().getChatRoomMember(roomInfos.getRoomId(), roomInfos.getCreator());
        if (master != null) {
            roomInfo = roomInfos;
        } else {
            NimUIKit.getChatRoomProvider().fetchMember(roomInfos.getRoomId(), roomInfos.getCreator(), new SimpleCallback<ChatRoomMember>() {

                @Override
                public void onResult(boolean success, ChatRoomMember result, int code) {
                    if (success) {
                        master = result;
                        roomInfo = roomInfos;
                    }
                }
            });
        }
    }

    public static void enterRoom(Activity activity, String roomId) {
        mRoomId = roomId;
        // Abandons any earlier entry so that its callback cannot overwrite the state of this newer
        // room.
        if (enterRequest != null) {
            enterRequest.abort();
        }

        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // The second argument is 10 here but 1 in enterLiveRoom; otherwise both build the same
        // request.
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 10);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {

                roomInfo = result.getRoomInfo();
                NimUIKit.enterChatRoomSuccess(result, false);
                getChatRoomMaster(result.getRoomInfo());
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {

                // Of the codes checked, only 1000 triggers a fresh IM login through
                // IMUtils.loginIm; 302 only logs, and unlisted codes get the generic retry toast.
                if (code == 13003) {
                    ToastUtil.toast("你已被拉入黑名单，不能再进入");
                } else if (code == 404) {
                    ToastUtil.toast("聊天室不存在");
                } else if (code == 403) {
                    ToastUtil.toast("进入聊天室不存在");
                } else if (code == 302) {
                    LogUtils.e("chatToken 无效>>>" + code);
                } else if (code == 1000) {
                    LogUtils.e("chat登录失败>>>" + code);
                    IMUtils.loginIm();
                } else {
                    ToastUtil.toast("进入聊天室失败， 请重新登录！");
                }
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.toast( "enter chat room exception, e=" + exception.getMessage());
            }
        });

    }

    /**
     * Works like enterRoom but shows a cancelable progress dialog and writes the online count into
     * tvNumber. It does not abort an earlier request before replacing enterRequest.
     */
    public static void enterLiveRoom(Activity activity, String roomId, TextView tvNumber) {
        mRoomId = roomId;
        DialogMaker.showProgressDialog(activity, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling aborts the pending entry and runs onLoginDone, which clears the
                // request and dismisses the dialog.
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);

        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // onLoginDone runs first in every callback, so the dialog closes whether entry
                // succeeds, fails or throws.
                onLoginDone();
                roomInfo = result.getRoomInfo();
                // An online count of 12 shows as "观看人数：12人".
                tvNumber.setText("观看人数：" + roomInfo.getOnlineUserCount() + "人");
                NimUIKit.enterChatRoomSuccess(result, false);
                getChatRoomMaster(result.getRoomInfo());
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                if (code == 13003) {
                    ToastUtil.toast("你已被拉入黑名单，不能再进入");
                } else if (code == 404) {
                    ToastUtil.toast("聊天室不存在");
                } else if (code == 403) {
                    ToastUtil.toast("进入聊天室不存在");
                } else if (code == 302) {
                    LogUtils.e("chatToken 无效>>>" + code);
                } else if (code == 1000) {
                    LogUtils.e("chat登录失败>>>" + code);
                } else {
                    ToastUtil.toast("进入聊天室失败， 请重新登录！");
                }
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                ToastUtil.toast( "enter chat room exception, e=" + exception.getMessage());
            }
        });
    }

    /**
     * Pass true to attach both observers and false to detach them, so calls should come in
     * matching pairs.
     */
    public static void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    /**
     * 被踢通知
     */
    static Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // Only tells the UI kit that the room was left; unlike logoutChatRoom, it does not
            // call exitChatRoom.
            ToastUtil.toast("被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason());
            onExitedChatRoom();
        }
    };

    public static void logoutChatRoom() {
        // mRoomId is not cleared after exiting, so a repeated call exits the same room again.
        if (!StringUtil.isEmpty(mRoomId)) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
            onExitedChatRoom();
        }
    }

    public static void onExitedChatRoom() {
        NimUIKit.exitedChatRoom(mRoomId);
    }

    /**
     * Used by enterLiveRoom's cancel and completion paths to drop the finished request and close
     * the progress dialog.
     */
    private static void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    public static ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
