/*
 * Creates orders on the server and then hands the returned payment data to the Alipay or WeChat
 * Pay SDK, reporting the outcome to the caller through callbacks. Each order method posts its
 * parameters with Http.post. When the result is 1, it builds an OnTnreadPayResultListener that
 * adapts success, cancel and failure into the caller's OnPayResultListener plus a toast. alipay
 * and goWXPay store that adapter in the static payResultListener before starting a worker thread,
 * so only the most recent payment's listener is held. The Alipay result comes back through
 * mHandler. Balance payment skips both SDKs and reports success right after the order call.
 */
package com.selvobex.jiaoyu.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.wxapi.WxPayBeen;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//包括各种支付
public class PayUtils {

    /**
     * Created and registered again on every goWXPay call, then read by the thread that sends the
     * request.
     */
    private static IWXAPI mWxapi;

    //微信 和 支付宝支付 子线程回调
    public static OnTnreadPayResultListener payResultListener;

    //支付宝
    private static Handler mHandler = new Handler() {
        // Runs on the thread whose Looper was current when PayUtils loaded, because the Handler
        // was built without a Looper argument. Only what 100 is handled, which is the code
        // alipay's worker thread sends.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Wraps the map returned by payV2; its status string decides which listener
                    // method runs.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (payResultListener != null) {
                            payResultListener.onSuccess();
                        }
                    } else {
                        // 6001 代表用户取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            payResultListener.onCancel();
                        } else {
                            // Any status other than 9000 or 6001 is treated as a failure.
                            payResultListener.onFailed();
                        }
                    }

                    break;

                default:
                    break;
            }
        }
    };


    /**
     * 子线程支付结果回调
     */
    public interface OnTnreadPayResultListener {
        void onSuccess();

        void onCancel();

        void onFailed();
    }


    /**
     * 支付完成操作回调
     */
    public interface OnPayResultListener {
        void onSuccess();

        /**
         * createTeacherClassOrder, createFMKTClassOrder and buyLive also call this when the user
         * cancels and when the server refuses the order. buyVipPay never calls it and only shows
         * toasts.
         */
        void onFailed();
    }

    /**
     * 购买vip
     *
     * @param activity
     * @param vipId
     * @param paymethod           支付方式，"1" 为平台余额支付
     * @param bankId              银行id
     * @param onPayResultListener
     */
    public static void buyVipPay(final Activity activity, String vipId, String paymethod,
                                 String bankId, final OnPayResultListener onPayResultListener) {
        Map<String, String> params = new HashMap<>();
        // Balance payment ("1") is sent as credit_pay=1 in place of a paymethod field, so the
        // server gets no paymethod key in that case.
        if ("1".equals(paymethod)) {
            params.put("credit_pay", "1");
        } else {
            params.put("paymethod", paymethod);
        }
        // bankid is sent only when a bank was given.
        if (bankId != null) {
            params.put("bankid", bankId);
        }

        params.put("vipid", vipId);

        params.put("currCity", UserHelper.getCity());
        // A successful response also carries the SDK payload: alipay holds the order string passed
        // to payV2, and wxpay holds the signed request fields.
        Http.post("http://api.example:10000/api/vip/order_vip", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen response, Call call, Response response2) {
                // result 1 means the order was created. Any other value only shows the server's
                // msg.
                if (response.result == 1) {
                    OnTnreadPayResultListener payResultListener = new OnTnreadPayResultListener() {
                        @Override
                        public void onSuccess() {
                            if (onPayResultListener != null)
                                onPayResultListener.onSuccess();
                        }

                        @Override
                        public void onCancel() {
                            //取消支付后
                            CommonUtils.showShort(activity, "支付取消");
                        }

                        @Override
                        public void onFailed() {
                            //失败后
                            CommonUtils.showShort(activity, "支付失败");
                        }
                    };
                    if (paymethod.equals("alipay")) {
                        alipay(activity, response.alipay, payResultListener);
                    } else if (paymethod.equals("wxpay")) {
                        goWXPay(activity, response.wxpay, payResultListener);
                    } else if (paymethod.equals("unionpay")) {

                    } else if ("1".equals(paymethod)) {
                        // The balance order is already settled by the server call, so success is
                        // reported with no SDK step.
                        if (onPayResultListener != null)
                            onPayResultListener.onSuccess();
                    }


                } else {
                    CommonUtils.showShort(activity, response.msg);
                }

            }
        });
    }


    /**
     * 支付老师或者线下课
     *
     * @param activity
     * @param type             1 支付宝，2微信支付，3平台余额支付 ，4银联
     * @param teacherClassOrId
     * @param onPayResultListener
     */
    public static void createTeacherClassOrder(final Activity activity, final int type,
                                               final String teacherClassOrId, final OnPayResultListener onPayResultListener) {
        Map<String, String> params = new HashMap<>();
        // Maps the numeric type to request fields. For example, type 2 sends pay_type=wxpay, and
        // type 3 sends credit_pay=1 with no pay_type. An unlisted type sends neither.
        switch (type) {
            case 1:
                params.put("pay_type", "alipay");
                break;
            case 2:
                params.put("pay_type", "wxpay");
                break;
            case 3:
                params.put("credit_pay", "1");
                break;
            case 4:
                params.put("pay_type", "union");
                break;
        }


        params.put("course_id", teacherClassOrId);
        params.put("currCity", UserHelper.getCity());
        Http.post("http://api.example:10000/api/course/create_order", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen response, Call call, Response response2) {

                // With no caller listener nothing happens, not even the error toast for a refused
                // order.
                if (onPayResultListener == null)
                    return;

                if (response.result == 1) {
                    OnTnreadPayResultListener payResultListener = new OnTnreadPayResultListener() {
                        @Override
                        public void onSuccess() {
                            onPayResultListener.onSuccess();
                        }

                        @Override
                        public void onCancel() {
                            //取消支付后
                            onPayResultListener.onFailed();
                            CommonUtils.showShort(activity, "支付取消");
                        }

                        @Override
                        public void onFailed() {
                            //失败后
                            onPayResultListener.onFailed();
                            CommonUtils.showShort(activity, "支付失败");
                        }
                    };
                    // The same type value picks the SDK, so the payload read from the response
                    // matches the pay_type sent.
                    switch (type) {
                        case 1:
                            alipay(activity, response.alipay, payResultListener);
                            break;
                        case 2:
                            goWXPay(activity, response.wxpay, payResultListener);
                            break;
                        case 3:
                            // For balance payment a successful order response counts as paid.
                            onPayResultListener.onSuccess();
                            break;
                    }

                } else {
                    // A refused order reports failure first and then shows the server's message.
                    onPayResultListener.onFailed();
                    CommonUtils.showShort(activity, response.msg);
                }
            }
        });
    }


    /**
     * 框架课支付课程
     *
     * @param activity
     * @param type                1 支付宝，2微信支付，3平台余额支付 ，4银联
     * @param id
     * @param onPayResultListener
     */
    public static void createFMKTClassOrder(final Activity activity, final int type,
                                            final String id, final OnPayResultListener onPayResultListener) {

        Map<String, String> params = new HashMap<>();
        // Unlike createTeacherClassOrder, balance payment here is sent as pay_type=credit, not as
        // credit_pay.
        switch (type) {
            case 1:

                params.put("pay_type", "alipay");
                break;
            case 2:

                params.put("pay_type", "wxpay");
                break;
            case 3:
                //平台余额支付
                params.put("pay_type", "credit");
                break;
            case 4:
                params.put("pay_type", "union");
                break;
        }

        params.put("classid", id);
        params.put("currCity", UserHelper.getCity());
        LogUtil.e("FMKT", "====classid==>" + params.get("classid") + "=====pay_type==>" + params.get("pay_type"));
        Http.post("http://api.example:10000/api/public/buy_parent_class", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen response, Call call, Response response2) {

                if (onPayResultListener == null)
                    return;


                // Same flow as createTeacherClassOrder: on result 1 the adapter turns SDK cancel
                // and failure into onFailed plus a toast.
                if (response.result == 1) {
                    OnTnreadPayResultListener payResultListener = new OnTnreadPayResultListener() {
                        @Override
                        public void onSuccess() {
                            onPayResultListener.onSuccess();
                        }

                        @Override
                        public void onCancel() {
                            //取消支付后
                            onPayResultListener.onFailed();
                            CommonUtils.showShort(activity, "支付取消");
                        }

                        @Override
                        public void onFailed() {
                            //失败后
                            onPayResultListener.onFailed();
                            CommonUtils.showShort(activity, "支付失败");
                        }
                    };
                    switch (type) {
                        case 1:
                            alipay(activity, response.alipay, payResultListener);
                            break;
                        case 2:
                            goWXPay(activity, response.wxpay, payResultListener);
                            break;
                        case 3:
                            // Balance payment needs no SDK step; the successful order response
                            // counts as paid.
                            onPayResultListener.onSuccess();
                            break;
                    }

                } else {
                    onPayResultListener.onFailed();
                    CommonUtils.showShort(activity, response.msg);
                }
            }
        });
    }

    /**
     * 直播支付
     *
     * @param activity
     * @param type                1 支付宝，2微信支付，3平台余额支付 ，4银联
     * @param matchId
     * @param onPayResultListener
     */
    public static void buyLive(final Activity activity, final int type,
                               String matchId, final OnPayResultListener onPayResultListener) {
        Map<String, String> params = new HashMap<>();
        switch (type) {
            case 1:

                params.put("pay_type", "alipay");
                break;
            case 2:

                params.put("pay_type", "wxpay");
                break;
            case 3:
                //平台余额支付
                params.put("pay_type", "credit");
                break;
            case 4:
                params.put("pay_type", "union");
                break;
        }
        // Unlike the other order methods, this one sends no currCity.
        params.put("match_id", matchId);
        Http.post("http://api.example:10000/api/match/pay_match", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen response, Call call, Response response2) {

                if (onPayResultListener == null)
                    return;

                if (response.result == 1) {
                    OnTnreadPayResultListener payResultListener = new OnTnreadPayResultListener() {
                        @Override
                        public void onSuccess() {
                            onPayResultListener.onSuccess();
                        }

                        @Override
                        public void onCancel() {
                            //取消支付后
                            onPayResultListener.onFailed();
                            // Uses ToastUtil, which takes no Activity, where the other order
                            // methods use CommonUtils.showShort.
                            ToastUtil.toast("支付取消");
                        }

                        @Override
                        public void onFailed() {
                            //失败后
                            onPayResultListener.onFailed();
                            ToastUtil.toast("支付失败");
                        }
                    };
                    switch (type) {
                        case 1:
                            alipay(activity, response.alipay, payResultListener);
                            break;
                        case 2:
                            goWXPay(activity, response.wxpay, payResultListener);
                            break;
                        case 3:
                            onPayResultListener.onSuccess();
                            break;
                    }

                } else {
                    onPayResultListener.onFailed();
                    ToastUtil.toast(response.msg);
                }
            }

        });
    }


    /**
     * 微信支付
     *
     * @param payBeen
     */
    public static void goWXPay(Context context, final WxPayBeen payBeen, OnTnreadPayResultListener onTnreadPayResultListener) {

        // Saved in the static field so it outlives this call. The WeChat outcome does not pass
        // through mHandler, so nothing in this class calls it for a WeChat payment.
        payResultListener = onTnreadPayResultListener;
        // A new API object is created and registered with the app id on every payment, before the
        // worker thread reads mWxapi.
        mWxapi = WXAPIFactory.createWXAPI(context, null);
        mWxapi.registerApp("YOUR_WECHAT_APP_ID");

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Every PayReq field is copied directly from the server's wxpay payload, with
                // packageX supplying packageValue. The server has already signed these values, so
                // changing any of them on the client would break the signature.
                PayReq req = new PayReq();
                req.appId = payBeen.appid;
                req.partnerId = payBeen.partnerid;
                req.prepayId = payBeen.prepayid;
                req.packageValue = payBeen.packageX;
                req.nonceStr = payBeen.noncestr;
                req.timeStamp = payBeen.timestamp;
                req.sign = payBeen.sign;
                mWxapi.sendReq(req);
            }
        };

        // A new thread is started for each request, and nothing waits for it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /*************************************
     * 支付宝支付
     *****************************************/
    public static void alipay(final Activity activity, final String data, OnTnreadPayResultListener onPayResultListener) {

        // Only one payment's listener is held at a time, and each call replaces the previous one.
        payResultListener = onPayResultListener;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread. true asks the SDK to show its loading view.
                Map<String, String> result = aliPay.payV2(data, true);

                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                // Sends the result map to mHandler's thread, so the listener callbacks and toasts
                // run there and not on this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
