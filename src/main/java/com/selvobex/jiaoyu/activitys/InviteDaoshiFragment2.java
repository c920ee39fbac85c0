/*
 * Shows a paged, pull-to-refresh list of nearby teachers, requested with type "2", and sends
 * invites for a chosen teacher. initView registers this fragment with the refresh layout, sets up
 * the adapter over datas and loads the first page. onRefresh and onLoadMore set the page counter
 * and call getTeacher, which converts each returned entry into a TeacherBeen, refills or extends
 * datas and notifies the adapter. Invite taps reach onInvite, which checks the teacher is online
 * and no other consultation is open before goInviteTeacher asks the server for a waiting chat
 * session and switches to it.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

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

public class InviteDaoshiFragment2 extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, InviteDaoshiAdapter.IInviterDaoshiListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shared with the adapter, which was built over this list; getTeacher changes it in place and
     * then notifies.
     */
    private ArrayList<NewServiceBeen> datas = new ArrayList<>();
    private InviteDaoshiAdapter adapter;

    /**
     * Page sent with each request; it is 1 for the first load and after refresh, and goes up by
     * one per load-more.
     */
    private int page = 0;
    public String teamId;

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
        // The first fetch runs as a refresh, so it fills an empty datas from page 1.
        page = 1;
        getTeacher(true);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * isRefresh decides whether the fetched page replaces datas (true) or is added after it
     * (false).
     */
    public void getTeacher(final boolean isRefresh) {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", "2");

        Http.post("http://api.example:10000/api/nearby/teacher", map, new BeanCallback<NearbyTeacherBean>(NearbyTeacherBean.class) {
            @Override
            public void onSuccess(NearbyTeacherBean nearbyTeacherBean, Call call, Response response) {
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();

                }

                // Load-more skips the clear, so earlier pages stay above the new rows.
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
                // Entries are appended one by one in server order.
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
                    // A hot course supplies the title, video, price, type, pay flag and class id,
                    // and the image is the cover. Otherwise the image falls back to the avatar
                    // when the cover is empty, e.g. cover "" with avatar "a.png" gives "a.png",
                    // and the course fields take fixed values.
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
                // Only a refresh that got no entries can leave datas empty; the empty view with
                // its message is shown then.
                if (datas.size() == 0) {
                    adapter.setNewData(datas);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    // Under 10 entries marks the last page: 4 entries on page 2 turn load-more off
                    // until the next refresh.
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
        // Raising the page first makes the request fetch the page after the last one loaded.
        page += 1;
        getTeacher(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Turned back on in case an earlier short page switched load-more off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        getTeacher(true);
    }

    @Override
    public void onInvite(String tid, String loginStatus) {
        // Any login status other than "1", null included, counts as offline and ends the invite
        // with a toast.
        if (!"1".equals(loginStatus)) {
            ToastUtil.toast("当前导师不在线");
            return;
        }
        // A running consultation, shown by a static close listener with a teacherId, blocks
        // inviting another teacher.
        if (CloseMessageManager.closeListener != null && !TextUtils.isEmpty(CloseMessageManager.closeListener.teacherId)) {
            ToastUtil.toast("您正在和其他导师咨询,不能邀请其他导师");

        } else {
            goInviteTeacher(tid);
        }

    }

    public void goInviteTeacher(String teacherId) {
        // The current team chat screen, if any, is closed before the new session is requested.
        if (TeamMessageActivity.activity != null) {
            TeamMessageActivity.activity.finish();
        }
        // On success the call starts on the returned team id, the popup for that id goes to
        // TeamMessageActivity, and this activity finishes; the start and failure callbacks do
        // nothing.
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
