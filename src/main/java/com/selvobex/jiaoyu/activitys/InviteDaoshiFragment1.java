/*
 * Shows a paged, pull-to-refresh list of nearby teachers, requested with type "1", and lets the
 * user invite one of them. initView hooks the refresh layout to this fragment and builds the
 * adapter over the shared datas list, then loads page 1. Refresh resets the page and load-more
 * advances it; both call getTeacher, which maps each server entry into a TeacherBeen, changes
 * datas in place and notifies the adapter. An invite tap passes the online and busy checks in
 * onInvite before goInviteTeacher closes any open team chat screen and asks the server for a
 * waiting chat session.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.been.NearbyTeacherBean;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseFragment;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.fragment.CloseMessageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 邀请导师Fragment
 */

public class InviteDaoshiFragment1 extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, InviteDaoshiAdapter.IInviterDaoshiListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * The adapter is built over this exact list, so getTeacher clears or appends to it and only
     * notifies, rather than handing over a new list.
     */
    private ArrayList<NewServiceBeen> datas = new ArrayList<>();
    private InviteDaoshiAdapter adapter;

    /**
     * One-based page number sent with each request: set to 1 before the first load and on refresh,
     * and raised by one on each load-more.
     */
    private int page = 0;
    private String teamId;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_daoshi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        initRecycler();


    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InviteDaoshiAdapter(datas);
        adapter.setInviteListener(this);
        recycler.setAdapter(adapter);
        // The first load is a refresh, so datas starts empty and page 1 fills it.
        page = 1;
        getTeacher(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * When isRefresh is true the page replaces the rows in datas; when false it is appended after
     * them.
     */
    public void getTeacher(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", "1");
        Http.post("http://api.example:10000/api/nearby/teacher", map, new BeanCallback<NearbyTeacherBean>(NearbyTeacherBean.class) {
            @Override
            public void onSuccess(NearbyTeacherBean nearbyTeacherBean, Call call, Response response) {
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();

                }
                // Clearing only on refresh lets load-more keep the rows already shown.
                if (isRefresh) {
                    datas.clear();
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }

                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                dismissLoadingDialog();

                List<NearbyTeacherBean.DataBean> data1 = nearbyTeacherBean.getData();
                // Each entry becomes one TeacherBeen, so rows keep the server's order, page after
                // page.
                for (NearbyTeacherBean.DataBean dataBean : data1) {
                    TeacherBeen teacherBeen = new TeacherBeen();
                    teacherBeen.id = dataBean.getId();
                    teacherBeen.name = dataBean.getName();
                    teacherBeen.goodAt = dataBean.getGood_at();
                    teacherBeen.loginStatus = dataBean.getLogin_status();
                    teacherBeen.major = dataBean.getMajor();
                    teacherBeen.school = dataBean.getSchool();
                    teacherBeen.teachAge = dataBean.getTeach_age();
                    teacherBeen.zxCount = dataBean.getZx_count();
                    teacherBeen.distance = dataBean.getDistance();
                    teacherBeen.teacher_type = dataBean.getTeacher_type();
                    teacherBeen.goodComment = dataBean.getGood_comment();
                    teacherBeen.accid = dataBean.getAccid();
                    // With a hot course the row uses the cover image and the course's fields.
                    // Without one it uses the avatar when the cover is empty, takes its title from
                    // good_at and fills fixed values (price "-1", type "2", is_pay "1", empty
                    // video and class id).
                    if (dataBean.hot_course != null) {
                        teacherBeen.imgUrl = dataBean.cover;
                        teacherBeen.title = dataBean.hot_course.title;
                        teacherBeen.videoPath = dataBean.hot_course.video;
                        teacherBeen.price = dataBean.hot_course.price;
                        teacherBeen.type = dataBean.hot_course.type;
                        teacherBeen.is_pay = dataBean.hot_course.is_pay;
                        teacherBeen.classId = dataBean.hot_course.id;
                    } else {
                        teacherBeen.imgUrl = StringUtil.isEmpty(dataBean.cover) ? dataBean.avatar : dataBean.cover;
                        teacherBeen.title = dataBean.good_at;
                        teacherBeen.videoPath = "";
                        teacherBeen.price = "-1";
                        teacherBeen.type = "2";
                        teacherBeen.is_pay = "1";
                        teacherBeen.classId = "";
                    }


                    datas.add(teacherBeen);
                }
                // datas can be empty here only after a refresh that returned nothing, because
                // load-more keeps earlier rows; the empty view is shown in that case.
                if (datas.size() == 0) {
                    adapter.setNewData(datas);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    // A page with fewer than 10 entries is treated as the last one. For example, 7
                    // entries on page 3 turn load-more off until onRefresh turns it back on.
                    if (data1.size() < 10) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }

                    adapter.notifyDataSetChanged();
                }


            }


        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advancing before the request means the fetch asks for the next page, e.g. page 2 after
        // the first load.
        page += 1;
        getTeacher(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enabled because a short page may have turned load-more off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        page = 1;
        getTeacher(true);
    }


    @Override
    public void onInvite(String id, String loginStatus) {
        // Only a status of exactly "1" counts as online; anything else, null included, shows the
        // offline toast and stops here.
        if (!"1".equals(loginStatus)) {
            ToastUtil.toast("当前导师不在线");
            return;
        }
        // A static close listener that holds a non-empty teacherId marks a consultation already
        // running, so inviting a second teacher is refused.
        if (CloseMessageManager.closeListener != null && !TextUtils.isEmpty(CloseMessageManager.closeListener.teacherId)) {
            ToastUtil.toast("您正在和其他导师咨询,不能邀请其他导师");

        } else {
            goInviteTeacher(id);
        }

    }

    public void goInviteTeacher(String teacherId) {
        // Any team chat screen still open is finished before a new session starts.
        if (TeamMessageActivity.activity != null) {
            TeamMessageActivity.activity.finish();
        }
        // Only onSuccess acts: it starts the call on the returned team id, gives
        // TeamMessageActivity a popup built for that same id, and finishes the host activity;
        // onStart and onFailed are empty.
        HttpUtils.checkWaitChat(getContext(), teacherId, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean dataBean) {
                ConversationUtils.advisoryCall(mContext, dataBean.getIm_tidX());
                TeamMessageActivity.setPopupWindow(getPpw(dataBean.getIm_tidX()));
                getActivity().finish();
            }

            @Override
            public void onStart(int id) {

            }

            @Override
            public void onFailed(String error) {

            }
        });


    }


}
