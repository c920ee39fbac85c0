/*
 * Reports call billing to a remote service through three JSON POSTs, each carrying the user token
 * and chat id. startCharge and stopCharge only log the reply. isContinue reads the reply as a
 * balance check: it either ends the call by finishing the activity with a toast, or shows a
 * one-minute warning dialog. The static isShowBalance flag is shared by every call, so the warning
 * appears once until a call-ending reply resets it.
 */
package com.netease.nim.avchatkit.teamavchat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nim.avchatkit.teamavchat.bean.IsContinueBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AVChatStatus {

    /**
     * Set once the one-minute warning has been shown; cleared only on a reply that finishes the
     * activity.
     */
    private static boolean isShowBalance;
    public final static String startUrl = "http://api.chat-service.example:10000/api/call/start";
    public final static String stopUrl = "http://api.chat-service.example:10000/api/call/stop";
    public final static String isContinue = "http://api.chat-service.example:10000/api/call/is_continue";

    //开始通话---------------------------------------------------------------------------------------
    public static void startCharge(String userToken, int callType, long id) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        // callType 1 is sent as "media"; every other value, including 0, is sent as "video".
        if (callType == 1) {
            params.put("type", "media");
        } else {
            params.put("type", "video");
        }
        params.put("chatid", String.valueOf(id));

        // The map is serialised into a JSON object body whose values are all strings, so chat id
        // 42 is sent as "42".
        OkGo.<String>post(startUrl)
                .upJson(JSON.toJSONString(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the success callback is overridden, so the reply is logged and
                        // nothing else changes.
                        LogUtil.e("聊天状态>>>", s);
                    }
                });
    }

    //检测是否可以继续----------------------------------------------------------------------------------
    public static void isContinue(Activity activity, String userToken, long id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("chatid", String.valueOf(id));

        // The callback is built with IsContinueBean.class and receives the reply as that type.
        OkGo.<IsContinueBean>post(isContinue)
                .upJson(JSON.toJSONString(params))
                .execute(new BeanCallbacks<IsContinueBean>(IsContinueBean.class) {
                    @Override
                    public void onSuccess(IsContinueBean response, Call call, Response response2) {
                        LogUtil.e("聊天状态循环", String.valueOf(response.getResult()));
                        LogUtil.e("聊天状态循环", String.valueOf(response.getMsg()));
                        // Any result other than 1 ends the call, whatever the status field holds.
                        if (response.getResult() != 1) {
                            isShowBalance = false;
                            // The flag is cleared before finishing, so the next call can show its
                            // own warning.
                            activity.finish();
                            TeamAVChatActivity.showToast1(activity, "余额不足,通话已被中断！");
                        } else {
                            LogUtil.e("聊天状态循环", "" + response.getStatus());

                            int status = response.getStatus();
                            // status: 2-->通话结束，3-->余额不足一分钟
                            if (status ==2) {
                                isShowBalance = false;
                                activity.finish();
                                TeamAVChatActivity.showToast1(activity, "余额不足,通话已被中断！");
                            }else if(status ==3){
                                // Stops repeated status 3 replies from stacking dialogs; three
                                // such replies in a row open it once.
                                if(!isShowBalance){
                                    isShowBalance = true;
                                    // The dialog keeps the builder's default cancel button, which
                                    // dismisses it because no cancel listener is set; back and
                                    // outside taps also close it.
                                    NoticeDialog build = new NoticeDialog.NoticeDialogBuilder(activity)
                                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                                @Override
                                                public void onClick(Dialog dialog, Activity activity, View view) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNoticeTxt("您的余额预计还能通话一分钟！")
                                            .build();
                                    build.show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same request shape as startCharge but without the type field; the reply is only logged.
     */
    public static void stopCharge(String userToken, long id) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("token", userToken);
        params.put("chatid", String.valueOf(id));
        OkGo.<String>post(stopUrl)
                .upJson(JSON.toJSONString(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("聊天状态>>>", s);
                    }
                });
    }
}
