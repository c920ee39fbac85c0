/*
 * Loads paged lists for the service fragment from three endpoints and turns each response into
 * NewServiceBeen items, either TeacherBeen or JGBeen, which go to the registered OnResultListener.
 * getFMKT, getJG and getTeacher share one page counter: a refresh restarts at page 1, a load-more
 * moves one page ahead and steps back if the response is not a success. Every callback stops
 * whichever SmartRefreshLayout animation is running before doing anything else. unBuind nulls the
 * context, after which no new request is sent and pending callbacks return at once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin;

import android.content.Context;

import com.selvobex.jiaoyu.been.NearbyTeacherBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.FMKTBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.JigouItemBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.JGBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewServiceFragmentPresenter {

    /**
     * Last page requested. It is shared by all three loaders, so a load-more after switching
     * loaders continues from the other loader's count.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private int page = 0;
    /**
     * Category sent by getJG and getTeacher; it stays "3" until setType or getTeacher(boolean,
     * String) changes it.
     */
    private String type = "3";
    private Context mContext;
    private OnResultListener listener;
    /**
     * Category used only by getFMKT.
     */
    private String fmktType = "1";

    public NewServiceFragmentPresenter(Context context,SmartRefreshLayout smartRefreshLayout){
        this.mContext = context;
        this.mSmartRefreshLayout = smartRefreshLayout;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setfmktType(String type) {
        this.fmktType = type;
    }

    /**
     * Paging example: after pages 1 and 2 have loaded, a load-more sends page 3; if result is not
     * 1 or the request errors, page drops back to 2, so the next load-more asks for page 3 again.
     * A refresh always sends page 1 and leaves page at 1 even when it fails.
     */
    public void getFMKT(final boolean isRefresh){
        if (isDestroy()) return;
        if (isRefresh) this.page = 0;
        this.page ++;
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("type",fmktType);
        // Sent alongside page and type in the form body.
        map.put("api_url", "http://api.service.example:10000");
        Http.post("http://api.service.example:10000/api/public/get_parent_class", map, new BeanCallback<FMKTBeen>(FMKTBeen.class) {
            @Override
            public void onSuccess(FMKTBeen bean, Call call, Response response) {
                if (isDestroy()) return;
                // isRefreshing tells which gesture started the request; anything else is treated
                // as a load-more.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                // A result other than 1 passes null to the listener, which clears the list on
                // refresh and keeps it on load-more. listener is used without a null check, so
                // setListener must run before any response arrives.
                if (bean.result != 1) {
                    if (!isRefresh) page--;
                    listener.onSuccess(isRefresh,null);
                } else {
                    List<FMKTBeen.DataBean.ListBean> list = bean.getData().getList();
                    ArrayList<NewServiceBeen> datas = new ArrayList<>();
                    // Each class entry becomes a TeacherBeen whose title comes from description
                    // and whose image comes from cover.
                    for (FMKTBeen.DataBean.ListBean data : list) {
                        TeacherBeen teacherBeen = new TeacherBeen();
                        teacherBeen.id = data.getId();
                        teacherBeen.name = data.getTitle();
                        teacherBeen.imgUrl = data.getCover();
                        teacherBeen.title = data.description;
                        teacherBeen.videoPath = data.video;
                        teacherBeen.is_pay = data.is_pay;
                        teacherBeen.price = data.getPrice();
                        teacherBeen.url = data.url;
                        datas.add(teacherBeen);
                    }
                    listener.onSuccess(isRefresh,datas);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors never reach the listener, so the fragment's list stays as it was; only
                // the page rollback and the animation stop happen.
                super.onError(call, response, e);
                if (isDestroy()) return;
                if (!isRefresh) {
                    page--;
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Same paging and callback rules as getFMKT, against the institution endpoint with the current
     * type; each entry becomes a JGBeen whose title repeats its name.
     */
    public void getJG(final boolean isRefresh) {
        if (isDestroy()) return;
        if (isRefresh) this.page = 0;
        this.page ++;
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("type",type);
        Http.post("http://api.service.example:10000/api/nearby/institution", map, new BeanCallback<JigouItemBeen>(JigouItemBeen.class) {
            @Override
            public void onSuccess(JigouItemBeen bean, Call call, Response response) {
                if (isDestroy()) return;
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                if (bean.result != 1) {
                    if (!isRefresh) page--;
                    listener.onSuccess(isRefresh,null);
                } else {
                    List<JigouItemBeen.DataBean> list = bean.getData();
                    ArrayList<NewServiceBeen> datas = new ArrayList<>();
                    for (JigouItemBeen.DataBean data : list) {
                        JGBeen jgBeen = new JGBeen();
                        jgBeen.id = data.getId();
                        jgBeen.name = data.getName();
                        jgBeen.imgUrl = data.getImage();
                        jgBeen.title = data.getName();
                        jgBeen.videoPath = data.getVideo();
                        datas.add(jgBeen);
                    }
                    listener.onSuccess(isRefresh, datas);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroy()) return;
                if (!isRefresh) {
                    page--;
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Stores the type before loading, and the stored value then applies to every later refresh and
     * load-more.
     */
    public void getTeacher(boolean isRefresh,String type) {
        this.type = type;
        getTeacher(isRefresh);
    }

    /**
     * Same paging and callback rules as getFMKT, against the teacher endpoint with the current
     * type.
     */
    public void getTeacher(final boolean isRefresh) {
        if (isDestroy()) return;
        if (isRefresh) this.page = 0;
        this.page ++;
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("type",type);
        Http.post("http://api.service.example:10000/api/nearby/teacher", map, new BeanCallback<NearbyTeacherBean>(NearbyTeacherBean.class) {
            @Override
            public void onSuccess(NearbyTeacherBean bean, Call call, Response response) {
                if (isDestroy()) return;
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                if (bean.result != 1) {
                    if (!isRefresh) page--;
                    listener.onSuccess(isRefresh,null);
                } else {
                    List<NearbyTeacherBean.DataBean> list = bean.getData();
                    ArrayList<NewServiceBeen> datas = new ArrayList<>();
                    for (NearbyTeacherBean.DataBean data : list) {
                        TeacherBeen teacherBeen = new TeacherBeen();
                        teacherBeen.id = data.getId();
                        teacherBeen.name = data.getName();
                        teacherBeen.goodAt = data.getGood_at();
                        teacherBeen.loginStatus = data.getLogin_status();
                        teacherBeen.major = data.getMajor();
                        teacherBeen.school = data.getSchool();
                        teacherBeen.teachAge = data.getTeach_age();
                        teacherBeen.zxCount = data.getZx_count();
                        teacherBeen.distance = data.getDistance();
                        teacherBeen.teacher_type = data.getTeacher_type();
                        teacherBeen.goodComment = data.getGood_comment();
                        teacherBeen.accid = data.getAccid();
                        // With a hot course, the card takes title, video, price, type, pay flag
                        // and class id from that course and its image from cover. Without one, the
                        // image is cover, or avatar when cover is empty, the title is good_at, and
                        // the remaining fields get the fixed values "", "-1", "2", "1" and "".
                        if (data.hot_course != null){
                            teacherBeen.imgUrl = data.cover;
                            teacherBeen.title = data.hot_course.title;
                            teacherBeen.videoPath = data.hot_course.video;
                            teacherBeen.price = data.hot_course.price;
                            teacherBeen.type = data.hot_course.type;
                            teacherBeen.is_pay = data.hot_course.is_pay;
                            teacherBeen.classId = data.hot_course.id;
                        } else {
                            teacherBeen.imgUrl = StringUtil.isEmpty(data.cover)?data.avatar:data.cover;
                            teacherBeen.title = data.good_at;
                            teacherBeen.videoPath = "";
                            teacherBeen.price = "-1";
                            teacherBeen.type = "2";
                            teacherBeen.is_pay = "1";
                            teacherBeen.classId = "";
                        }
                        datas.add(teacherBeen);
                    }
                    listener.onSuccess(isRefresh, datas);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroy()) return;
                if (!isRefresh) {
                    page--;
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * True only after unBuind has cleared the context; every request and callback checks it first.
     */
    private boolean isDestroy(){
        return mContext == null;
    }

    public void unBuind(){
        mContext = null;
    }

    /**
     * Receives the refresh flag with the converted items, or null when the server result was not
     * 1.
     */
    public interface OnResultListener{
        void onSuccess(boolean isRefresh,ArrayList<NewServiceBeen> datas);
    }

    public void setListener(OnResultListener listener){
        this.listener = listener;
    }
}
