/*
 * Request flows built on Http.post: starting a teacher chat and polling until it is matched,
 * sending SMS codes, refreshing VIP status, and compressing and uploading images. Starting a chat
 * sends one initiate request; when the server reports a wait, a static Handler repeatedly sends a
 * status check at short random intervals until a final status arrives, and the listener hears the
 * outcome. Image uploads run one after another: each file is compressed and uploaded before the
 * next one starts, and the addresses are gathered into one FilesEvent. A single upload without a
 * listener announces its address on EventBus.
 */
package com.selvobex.jiaoyu.utils.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.been.VIPBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.LuBanUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HttpUtils {



    /**
     * Callbacks for checkWaitChat; onStart gets the server's maximum wait time and onSuccess gets
     * the chat data.
     */
    public interface OnCheckWaitChatListener{
        void onStart(int maxTime);
        void onSuccess(CheckWaitBeen.DataBean data);
        void onFailed(String msg);
    }
    /**
     * The current polling Handler. A new checkWaitChat call replaces it, and a poll reschedules
     * itself only while it is still this field, so an older loop stops at its next reply.
     */
    private static Handler handler;
    public static void checkWaitChat(Context context, OnCheckWaitChatListener listener){
        checkWaitChat(context, null, listener);
    }
    public static void checkWaitChat(Context context, String teacherId, OnCheckWaitChatListener listener){
        // The Handler binds to the calling thread's Looper, so checkWaitChat must run on a thread
        // that has one, such as the main thread. Each message it handles sends one status check.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                final Handler self = this;
                // 轮询等待状态
                Http.post("http://api.eduapp.example:10000/api/chat/check_wait_chat", null, new BeanCallback<CheckWaitBeen>(CheckWaitBeen.class) {
                    @Override
                    public void onSuccess(CheckWaitBeen checkWaitBeen, Call call, Response response) {

                        // A failed check calls onFailed and schedules no further poll, which ends
                        // the loop.
                        if(checkWaitBeen.result != 1){
                            listener.onFailed(checkWaitBeen.msg);
                            return;
                        }
                        // Status 0 ends the loop; onFailed is called unless the message contains
                        // 成功.
                        if("0".equals(checkWaitBeen.getData().getStatus())){
                            if(checkWaitBeen.msg.indexOf("成功") == -1){
                                listener.onFailed(checkWaitBeen.msg);
                            }
                            LogUtil.e("===CheckWaitBeen==>0");
                        }else if("1".equals(checkWaitBeen.getData().getStatus())){

                            checkWaitBeen.getData().teacher_id = "";
                            // Status 1 means still waiting. Math.random()*10+1 truncates to 1..10,
                            // so the next poll comes after 200 to 2000 ms; for example 0.35 gives
                            // 4.5, then 4, so 800 ms.
                            int time = (int) (Math.random() * 10 + 1);
                            if(handler == self) self.sendEmptyMessageDelayed(1, time * 200);
                        }else if("2".equals(checkWaitBeen.getData().getStatus())){
                            // Status 2 is a match: pending polls are cleared and the Handler is
                            // dropped.
                            listener.onSuccess(checkWaitBeen.getData());
                            if(handler != null) handler.removeCallbacksAndMessages(null);
                            handler = null;
                        }else if("3".equals(checkWaitBeen.getData().getStatus())){
                            // Status 3 calls onFailed and schedules no further poll.
                            checkWaitBeen.getData().teacher_id = "";
                            LogUtil.e("===CheckWaitBeen==>3");
                            listener.onFailed(checkWaitBeen.msg);
                        }else if("4".equals(checkWaitBeen.getData().getStatus())){
                            // Status 4 is answered without a teacher, so teacher_id is blanked and
                            // the automatic reply is requested after the listener runs.
                            checkWaitBeen.getData().teacher_id = "";
                            listener.onSuccess(checkWaitBeen.getData());
                            getRobotMessage(checkWaitBeen.getData().getIm_tidX());
                            if(handler == null) return;
                            handler.removeCallbacksAndMessages(null);
                            handler = null;
                        }


                    }
                });
            }
        };
        // chat_type is always teacher; teacher_id is added only for a non-empty id, which asks for
        // that specific teacher.
        HashMap<String, String> params;
        if(!StringUtil.isEmpty(teacherId)){
            params = new HashMap<>();
            params.put("chat_type", "teacher");
            params.put("teacher_id", teacherId);
        }else{
            params = new HashMap<>();
            params.put("chat_type", "teacher");
        }


        Http.post("http://api.eduapp.example:10000/api/chat/initiate_chat_im_push", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                Log.e("INITIATE_CHAT", JSON.toJSONString(baseBeen));
                // Any result other than 1 fails at once, before any polling starts.
                if(baseBeen.result != 1){
                    listener.onFailed(baseBeen.msg);
                    return;
                }
                // Status 1 starts polling with the first check. maxtime must be a decimal integer
                // string because it is parsed here, and onStart is called only while the Handler
                // still exists.
                if(baseBeen.status == 1){
                    if(handler != null){
                        handler.sendEmptyMessage(1);
                        if(listener != null){
                            listener.onStart(Integer.parseInt(baseBeen.maxtime));
                        }
                    }
                }else if(baseBeen.status == 2){
                    // Status 2 is an immediate match: the chat data is built from the initiate
                    // reply instead of being fetched by polling, and dropping the Handler stops
                    // any stray poll.
                    CheckWaitBeen.DataBean chatBean = new CheckWaitBeen.DataBean();
                    chatBean.setIm_tidX(baseBeen.im_tid);
                    chatBean.teacher_id = baseBeen.teacher_id;
                    chatBean.setVipstatus(UserHelper.getIsVip());
                    listener.onSuccess(chatBean);
                    handler = null;
                }else if(baseBeen.status == 4){
                    // Status 4 matches the status 4 poll result: no teacher id is set, and the
                    // automatic reply is requested.
                    CheckWaitBeen.DataBean chatBean = new CheckWaitBeen.DataBean();
                    chatBean.setIm_tidX(baseBeen.im_tid);
                    chatBean.setVipstatus(UserHelper.getIsVip());
                    listener.onSuccess(chatBean);

                    getRobotMessage(baseBeen.im_tid);
                    handler = null;
                }else{
                    // Any other status is treated as no free consultations left, and the VIP
                    // purchase dialog is shown.
                    showBuyVipDialog(context);
                    CommonUtils.showShort(context, "免费咨询次数已用完,请成为会员再继续咨询");
                    handler = null;
                }
            }
        });
    }
    // 延迟800毫秒请求自动回复消息
    public static void getRobotMessage(String im_tid){
        // A fresh Timer is made for each call; cancelling it inside run ends its thread after this
        // single task.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                HashMap<String, String> params = new HashMap<>();
                params.put("im_tid", im_tid);
                // The reply is only logged; nothing is returned to callers.
                Http.post("http://api.eduapp.example:10000/api/chat/get_auto_chat", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
                    @Override
                    public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                        Log.e("robotMessage", JSON.toJSONString(baseBeen));
                    }
                });
            }
        };
        timer.schedule(timerTask, 800);

    }

    public static void showBuyVipDialog(Context context){

        // The dialog is shown only when no VIP chat id is stored.
        if(StringUtil.isEmpty(UserHelper.getVipChatId())){
            UserHelper.getIsVip();
            MakeVipDialog.show(context);
        }
    }
    public static void showBuyVipDialog(Context context, boolean canCencel){

        if(StringUtil.isEmpty(UserHelper.getVipChatId())){
            UserHelper.getIsVip();
            MakeVipDialog.show(context, canCencel);
        }
        // This toast appears whether or not the dialog was shown.
        CommonUtils.showShort(context, "您不是VIP，不能继续咨询");
    }

    public static void getLoginCode(Context context, String phoneNumber){
        getCode(context, phoneNumber, "login");
    }
    public static void getCheckVIPCode(Context context, String phoneNumber){
        getCode(context, phoneNumber, "verify");
    }
    public static void getChanegPwdCode(Context context, String phoneNumber){
        getCode(context, phoneNumber, "update");
    }
    public static void getBindBankCode(Context context, String phoneNumber){
        // Bank binding uses the same verify type as the VIP check.
        getCode(context, phoneNumber, "verify");
    }
    /**
     * An invalid number stops here with a toast and sends no request. The type field tells the
     * server which code to send: login, verify or update.
     */
    private static void getCode(Context context, String phoneNumber, String type){
        if (!StringUtil.isPhoneNumber(phoneNumber)){
            CommonUtils.showShort(context, "请填写正确手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("type", type);
        Http.post("http://api.eduapp.example:10000/api/public/send_sms", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if(baseBeen.result == 1){
                    CommonUtils.showShort(context, "短信发送成功");
                }else{
                    CommonUtils.showShort(context, baseBeen.msg);
                }
            }
        });
    }

    /**
     * Time of the last allowed VIP refresh in ms; it starts at 0, so the first call always goes
     * through.
     */
    private static long getIsVipTime;
    public static void getIsVip(){
        // Throttles to one request per 30 minutes (1,800,000 ms). The time is stored before the
        // request, so a failed request still blocks retries for the full window.
        if(System.currentTimeMillis() - getIsVipTime < 1000 * 60 * 30){
            return;
        }
        getIsVipTime =  System.currentTimeMillis();
        getMyVipInformation();
    }

    public static void getMyVipInformation(){
        Http.post("http://api.eduapp.example:10000/api/vip/vip_verify", null, new BeanCallback<VIPBeen>(VIPBeen.class) {
            @Override
            public void onSuccess(VIPBeen vipBeen, Call call, Response response) {
                // VIP state is stored only when result is 1; otherwise the saved state is left as
                // it was.
                if(vipBeen.result == 1) {
                    UserHelper.setIsVip(vipBeen.getData().getStatus() + "", vipBeen.getData().getCode() + "", vipBeen.getData().getVip_end_time() + "");
                }
            }
        });
    }
    /**
     * Works like the overload above, then passes the VIP end time to listener.onSuccess; the
     * listener hears nothing when result isn't 1.
     */
    public static void getMyVipInformation(OnPostFileListener listener){
        Http.post("http://api.eduapp.example:10000/api/vip/vip_verify", null, new BeanCallback<VIPBeen>(VIPBeen.class) {
            @Override
            public void onSuccess(VIPBeen vipBeen, Call call, Response response) {
                if(vipBeen.result == 1) {
                    UserHelper.setIsVip(vipBeen.getData().getStatus() + "", vipBeen.getData().getCode() + "", vipBeen.getData().getVip_end_time() + "");
                    listener.onSuccess(vipBeen.getData().getVip_end_time());

                }
            }
        });
    }
    public static void getCredit(AbsCallback callback){
        Http.post("http://api.eduapp.example:10000/api/user/get_credit", null, callback);

    }
    public static void getCredit1(AbsCallback callback){
        Http.post("http://api.eduapp.example:10000/api/user/get_credit1", null, callback);
    }

    /**
     * The order is latitude, then longitude.
     */
    public static String[] getLatLng(){
        return new String[]{UserHelper.getLatitude(), UserHelper.getLongitude()};
    }


    /**
     * No listener is given, so the resulting address is posted on EventBus as a FilesEvent.
     */
    public static void postImg(Activity activity, String photoPath){
        postFile(activity, photoPath, null);
    }
    /**
     * onStart runs before anything else. At least one path is needed, since postFiles reads index
     * 0 immediately.
     */
    public static void postImgs(Activity activity, OnPostFileResultListener listener, String... photoPaths){
        listener.onStart();
        HttpUtils.postFiles(activity, 0, null,
                listener, photoPaths);

    }
    public static void postImgs(Activity activity, OnPostFileResultListener listener, ArrayList<String> photoPathList){
        // Copies the list into an array for the varargs overload.
        String [] paths = new String[photoPathList.size()];
        for (int i = 0, size = photoPathList.size();i < size;i++){
            paths[i] = photoPathList.get(i);
        }
        postImgs(activity, listener, paths);
    }


    /**
     * onSuccess receives one FilesEvent holding the addresses of the files that uploaded.
     */
    public interface OnPostFileResultListener{
        //开始上传
        void onStart();
        //上传结束后返回 FilesEvent
        void onSuccess(FilesEvent event);
    }



    //逐张递归上传图片，全部结束后回调 listener
    public static void postFiles(Activity activity, final int position, FilesEvent lastEvent, OnPostFileResultListener listener, String... filesPath){
        // Each call uploads filesPath[position] and, when it finishes, recurses with position + 1,
        // so the uploads are strictly sequential. The FilesEvent is created from the first
        // successful address and later ones are appended; for paths a, b, c where b fails, the
        // event holds the addresses of a and c in that order.
        postFile(activity, filesPath[position], new OnPostFileListener() {
            @Override
            public void onSuccess(String address) {

                if (position < filesPath.length - 1) {//当前图片不是最后一张
                    if (lastEvent == null) {
                        HttpUtils.postFiles(activity, position + 1, new FilesEvent(address),
                                listener, filesPath);
                    } else {
                        lastEvent.address.add(address);
                        HttpUtils.postFiles(activity, position + 1, lastEvent,
                                listener, filesPath);
                    }
                }else{
                    if (lastEvent == null) {
                        listener.onSuccess(new FilesEvent(address));
                    } else {
                        lastEvent.address.add(address);
                        listener.onSuccess(lastEvent);
                    }

                }
            }

            @Override
            public void onError() {
                // A failed file is skipped, and the chain moves on with the event gathered so far.
                if(position < filesPath.length - 1){
                    HttpUtils.postFiles(activity, position + 1, lastEvent, listener, filesPath);
                }else if (lastEvent != null) {
                    listener.onSuccess(lastEvent);
                }

            }
        });
    }

    /**
     * Result of one file upload: the public address on success, or an error with no details.
     */
    public interface OnPostFileListener{
        void onSuccess(String address);
        void onError();
    }
    private static void postFile(Activity activity, String photoPath, OnPostFileListener listener){
        postFile(activity, photoPath, listener, null);
    }
    public static void postFile(Activity activity, String photoPath, OnPostFileListener listener, Http.OnProgressListener progressListener){
        // The image is compressed first, and only the compressed file is uploaded.
        LuBanUtils.compressionImage(activity, photoPath, new LuBanUtils.OnCompressionListener() {
            @Override
            public void onSuccess(File file) {
                Http.postFileHttp(file, new UpCompletionHandler() {
                    @Override
                    //listener方式监听  否则使用EventBus发送 当前图片 上传地址
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if(progressListener != null && progressListener.isCancel()){
                            listener.onError();
                            return;
                        }
                        // A missing or failed upload result is reported as an error with no
                        // address.
                        if (info == null || !info.isOK()) {
                            if (listener != null) {
                                listener.onError();
                            }
                            return;
                        }
                        // The public address is the resource host plus the generated key.
                        String format = "http://res.eduapp.example/" + key;
                        // With a listener the address goes to it; otherwise it is posted on
                        // EventBus.
                        if (listener != null) {
                            listener.onSuccess(format);
                        } else {
                            EventBus.getDefault().post(new FilesEvent(format));
                        }
                    }
                }, progressListener);
            }

            @Override
            public void onFailed() {
                // A compression failure is reported as an upload error.
                if (listener != null) {
                    listener.onError();
                }
            }
        });

    }


}
