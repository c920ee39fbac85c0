/*
 * Static helpers that send POST requests through OkGo with the parameters serialized as a JSON
 * body, and that upload files to Qiniu storage. Every request method first checks connectivity,
 * then fills in defaults: the stored user token (except in the NotWithToken variants), the saved
 * longitude and latitude when no lng is given, and the app version code. These additions are put
 * into the caller's own map. A file upload chains two steps: a POST fetches an upload token, and
 * its success callback starts the Qiniu upload, which reports back through the caller's completion
 * handler.
 */
package com.selvobex.jiaoyu.utils.http;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.QiNiuTokenBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.APKVersionCodeUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

public class Http {


    /**
     * Sends without a token field; a null map becomes empty so that postAddParams can still add
     * location and version.
     */
    public static void postNotWithToken(String url, Map<String, String> params, AbsCallback callback){
        if (!hasNet()) return ;
        if(params == null){
            params = new HashMap<>();
        }
        PostRequest postRequest = Http.postAddParams(url, null, params);
        postRequest.execute(callback);
    }

    /**
     * A null headParams becomes an empty map, which gives an empty header set.
     */
    public static void postNotWithToken(String url, Map<String, String> headParams, Map<String, String> params, AbsCallback callback){
        if (!hasNet()) return ;
        if(headParams == null){
            headParams = new HashMap<>();
        }
        HttpHeaders headers = createHeaders(headParams);
        if(params == null){
            params = new HashMap<>();
        }
        PostRequest postRequest = Http.postAddParams(url, headers, params);
        postRequest.execute(callback);
    }

    /**
     * Adds the token only when one is stored, so a signed-out user still sends the request, just
     * without it.
     */
    public static void post(String url, Map<String, String> commonParams, AbsCallback callback){
        if (!hasNet()) return ;
        if(commonParams == null){
            commonParams = new HashMap<>();
        }
        if(!StringUtil.isEmpty(UserHelper.getUserToken())){
            commonParams.put("token", UserHelper.getUserToken());
        }
        PostRequest postRequest = postAddParams(url, null, commonParams);
        postRequest.execute(callback);
    }

    /**
     * Builds and sends the request the same way as post with a String map.
     */
    public static void postMain(String url, Map<String, String> commonParams, AbsCallback callback){
        if (!hasNet()) return ;
        if(commonParams == null){
            commonParams = new HashMap<>();
        }
        if(!StringUtil.isEmpty(UserHelper.getUserToken())){
            commonParams.put("token", UserHelper.getUserToken());
        }
        PostRequest postRequest = postAddParams(url, null, commonParams);
        postRequest.execute(callback);
    }

    /**
     * Takes Object values so that array or list parameters can be serialized into the JSON body by
     * fastjson.
     */
    public static void postArr(String url, Map<String, Object> commonParams, AbsCallback callback){
        if (!hasNet()) return ;
        if(commonParams == null){
            commonParams = new HashMap<>();
        }
        if(!StringUtil.isEmpty(UserHelper.getUserToken())){
            commonParams.put("token", UserHelper.getUserToken());
        }
        PostRequest postRequest = postAddArrParams(url, null, commonParams);
        postRequest.execute(callback);
    }

    /**
     * Only the first header entry is used, see createHeaders; a null headParams yields no headers.
     */
    public static void post(String url, Map<String, String> headParams, Map<String, String> commonParams, AbsCallback callback){
        if (!hasNet()) return ;
        if(commonParams == null){
            commonParams = new HashMap<>();
        }
        if(!StringUtil.isEmpty(UserHelper.getUserToken())){
            commonParams.put("token", UserHelper.getUserToken());
        }
        HttpHeaders headers = createHeaders(headParams);
        PostRequest postRequest = postAddParams(url, headers, commonParams);
        postRequest.execute(callback);
    }

    /**
     * When offline, shows a toast and returns false; callers then return without executing, so
     * neither the success nor the error callback fires for that request.
     */
    private static boolean hasNet(){
        boolean haveNet = SPUtil.isNetworkAvalible(MyApp.getContext());
        if(!haveNet){
            ToastUtil.toast(MyApp.getContext(), "当前无网络，请检查网络连接是否正常");
        }
        return haveNet;
    }
    /**
     * 配置头文件（只取第一项）
     * @param headParams 头参数
     * @return 请求头
     */
    private static HttpHeaders createHeaders(Map<String, String> headParams){
        HttpHeaders headers = new HttpHeaders();
        if(headParams != null){
            Set<Map.Entry<String, String>> values = headParams.entrySet();
            // The loop breaks after one entry; with a HashMap, which entry is taken depends on its
            // iteration order.
            for (Map.Entry<String, String> entry : values){
                headers.put(entry.getKey(), entry.getValue());
                break;
            }
        }
        return headers;
    }

    /**
     * 构建POST请求，参数以JSON提交
     * @param URL 请求地址
     * @param headers 请求头
     * @param params 参数
     * @return 返回请求参数对象postRequest
     */
    private static PostRequest postAddParams(String URL, HttpHeaders headers, Map<String, String> params){
        PostRequest post = OkGo.post(URL);
        if(headers != null){
            post.headers(headers);
        }
        // Location is added only when lng is null or empty; a caller that sets lng must also set
        // lat itself.
        if(StringUtil.isEmpty(params.get("lng"))){
            params.put("lng", UserHelper.getLongitude());
            params.put("lat", UserHelper.getLatitude());
        }
        params.put("android_version", String.valueOf(APKVersionCodeUtils.getVersionCode(MyApp.getContext())));
        String s = JSON.toJSONString(params);

        // The log copy drops the token so it is not written to the log; the body that is sent
        // still contains it.
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.e(URL + "===>UPLOADParams===>" + JSON.toJSONString(logParams));
        post.upJson(s);
        return post;
    }

    /**
     * 构建POST请求，参数（可含数组）以JSON提交
     * @param URL 请求地址
     * @param headers 请求头
     * @param params 参数
     * @return 返回请求参数对象postRequest
     */
    private static PostRequest postAddArrParams(String URL, HttpHeaders headers, Map<String, Object> params){
        PostRequest post = OkGo.post(URL);
        if(headers != null){
            post.headers(headers);
        }
        // Here a present but empty lng counts as set, unlike postAddParams, which checks for an
        // empty string.
        if(params.get("lng") == null){
            params.put("lng", UserHelper.getLongitude());
            params.put("lat", UserHelper.getLatitude());
        }
        params.put("android_version", String.valueOf(APKVersionCodeUtils.getVersionCode(MyApp.getContext())));
        String s = JSON.toJSONString(params);
        post.upJson(s);
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtils.e("=====JSON===>" + JSON.toJSONString(logParams));
        return post;
    }

    /**
     * 自定义文件上传
     * @param file  文件
     * @param listener  上传完成监听
     */
    public static void postFileHttp(File file, UpCompletionHandler listener){
        postFileHttp(file, listener, null);
    }
    /**
     * progressListener may be null; progress is then ignored and the upload can't be cancelled.
     */
    public static void postFileHttp(File file, UpCompletionHandler listener, OnProgressListener progressListener){
        sendPostFileRequest(file, listener, progressListener);
    }

    private static void sendPostFileRequest(File file, UpCompletionHandler upCompletionHandler, OnProgressListener progressListener){
        // The token request goes through Http.post, so when offline neither callback below runs
        // and the completion handler is never called.
        Http.post("http://api.eduapp.example:10000/api/public/get_qiniu_token", null, new BeanCallback<QiNiuTokenBean>(QiNiuTokenBean.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failure to fetch the token is reported through the same completion handler,
                // with a null key and an invalid-token ResponseInfo.
                upCompletionHandler.complete(null, ResponseInfo.invalidToken("get upload token failed"), null);
            }

            @Override
            public void onSuccess(QiNiuTokenBean qiNiuTokenBean, Call call, Response response) {
                if (qiNiuTokenBean == null || qiNiuTokenBean.getData() == null) {
                    upCompletionHandler.complete(null, ResponseInfo.invalidToken("get upload token failed"), null);
                    return;
                }
                String token = qiNiuTokenBean.getData().getToken();
                // AutoZone lets the Qiniu SDK choose the upload region.
                Configuration config = new Configuration.Builder()
                        .zone(AutoZone.autoZone)
                        .build();
                UploadManager uploadManager = new UploadManager(config);
                String fileName = file.getName();
                // The key keeps the original extension: photo.jpg gives a random UUID plus .jpg,
                // a.tar.gz keeps only .gz, and a name without a dot gets no extension.
                String extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
                uploadManager.put(file, UUID.randomUUID().toString() + extension, token,
                        upCompletionHandler, new UploadOptions(null, null, false,
                                new UpProgressHandler(){
                                    public void progress(String key, double percent){
                                        if(progressListener != null){
                                            progressListener.onProgress(percent);
                                        }
                                    }
                                }, new UpCancellationSignal() {
                            @Override
                            public boolean isCancelled() {
                                // Polled by the SDK during the upload; with no listener the upload
                                // is never cancelled.
                                if(progressListener != null){
                                    return progressListener.isCancel();
                                }
                                return false;
                            }
                        }));

            }
        });
    }


    /**
     * Lets a caller follow upload progress and ask it to stop; HttpUtils.postFile also checks
     * isCancel once the upload completes.
     */
    public interface OnProgressListener{
        void onProgress(double percent);
        boolean isCancel();
    }

}
