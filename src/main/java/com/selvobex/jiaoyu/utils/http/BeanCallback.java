/*
 * Parses each OkGo response body with Gson into the class given to the constructor and hands the
 * object to the subclass. If the object is a BaseBeen, some result codes first trigger app-wide
 * effects: 405 opens the close screen and 401 to 403 sign the user out. The object is returned in
 * every case, so onSuccess still runs afterwards.
 */
package com.selvobex.jiaoyu.utils.http;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.ActivityCloseAllEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.CloseActivity;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.BaseRequest;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class BeanCallback<T> extends AbsCallback<T> {
    /**
     * Needed by Gson because T is erased at runtime.
     */
    Class<T> clazz;
    public BeanCallback(Class<T> clazz){
        this.clazz = clazz;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        // The body is read as text so it can be both logged and parsed; the response is closed
        // once parsing is done.
        String str = StringConvert.create().convertSuccess(response);
        LogUtils.e("===str==" + clazz.getSimpleName() + "====>" + str);
        Gson gson = new Gson();
        T t = gson.fromJson(str, clazz);
        LogUtils.e(t.getClass().getSimpleName() + "=====>" + str);

        response.close();

        if(t instanceof BaseBeen){
            BaseBeen been = (BaseBeen) t;
            switch (been.result){
                case 405:
                    Intent intent = new Intent(MyApp.getContext(), CloseActivity.class);
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                    ((BaseBeen) t).msg = "";
                    break;
                case 401:
                case 402:
                case 403:
                    // Sign-out order: close open screens via EventBus, show login, leave IM, drop
                    // the push alias and the tag holding the user id, then clear the user; the id
                    // is read for the tag before clearUser runs.
                    EventBus.getDefault().post(new ActivityCloseAllEvent());
                    intent = new Intent(MyApp.getContext(), LoginPhoneActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                    IMUtils.logOut();
                    JPushInterface.deleteAlias(MyApp.getContext(), 1001);
                    Set<String> set = new HashSet<>();
                    set.add(UserHelper.getUserId());
                    JPushInterface.deleteTags(MyApp.getContext(), 1002, set);
                    UserHelper.clearUser();
                    break;
            }
        }
        return t;
    }
}
