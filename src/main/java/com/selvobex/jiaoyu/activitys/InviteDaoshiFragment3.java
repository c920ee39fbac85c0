/*
 * Shows a paged list of nearby teachers that the user can invite into a chat, loaded from the
 * server with pull-to-refresh and load-more. initView wires the refresh layout and the list, then
 * initRecycler sets page to 1 and loads the first page. onRefresh resets page to 1 and replaces
 * the rows, while onLoadMore advances page and appends. getTeacher turns each server record into a
 * TeacherBeen kept in datas, the list handed to the adapter. Tapping invite on a row calls back
 * into onInvite, which goes on only for state "1", then opens the chat and finishes the hosting
 * activity.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteDaoshiFragment3 extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, InviteDaoshiAdapter.IInviterDaoshiListener {

    /**
     * Created in initRecycler and updated by getTeacher after each reply, so initView must run
     * before any request.
     */
    private InviteDaoshiAdapter adapter;
    private String teamId;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ArrayList<NewServiceBeen> datas = new ArrayList<>();
    /**
     * One-based page number sent as "page"; it stays 0 until initRecycler sets it to 1 just before
     * the first request.
     */
    private int page = 0;


    public InviteDaoshiFragment3() {

    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both listeners are this fragment, so a pull-down reaches onRefresh and a pull-up reaches
        // onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        initRecycler();
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InviteDaoshiAdapter(datas);
        adapter.setInviteListener(this);
        recycler.setAdapter(adapter);
        page = 1;
        getTeacher(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * isRefresh decides whether datas is cleared before this page is added (true) or the page is
     * appended after the existing rows (false); callers set page first. For example, after two
     * pages of 10, onLoadMore sets page 3 and appends, giving up to 30 rows.
     */
    public void getTeacher(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", "3");
        Http.post("http://api.host.example:10000/api/nearby/teacher", map, new BeanCallback<NearbyTeacherBean>(NearbyTeacherBean.class) {
            @Override
            public void onSuccess(final NearbyTeacherBean bean, Call call, Response response) {
                // Closes whichever indicator the layout reports as active before the rows change.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
                // On a refresh the old rows are dropped only when the reply arrives, so the old
                // list stays visible while the request runs.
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
                List<NearbyTeacherBean.DataBean> data = bean.getData();
                for (NearbyTeacherBean.DataBean dataBean : data) {
                    TeacherBeen been = new TeacherBeen();
                    been.id = dataBean.getId();
                    been.name = dataBean.getName();
                    been.goodAt = dataBean.getGood_at();
                    been.loginStatus = dataBean.getLogin_status();
                    been.major = dataBean.getMajor();
                    been.school = dataBean.getSchool();
                    been.teachAge = dataBean.getTeach_age();
                    been.zxCount = dataBean.getZx_count();
                    been.distance = dataBean.getDistance();
                    been.teacher_type = dataBean.getTeacher_type();
                    been.goodComment = dataBean.getGood_comment();
                    been.accid = dataBean.getAccid();
                    // With a hot course, the row shows that course's title, video, price, type,
                    // pay flag and id, and the teacher's cover as its image.
                    if (dataBean.hot_course != null) {
                        been.imgUrl = dataBean.cover;
                        been.title = dataBean.hot_course.title;
                        been.videoPath = dataBean.hot_course.video;
                        been.price = dataBean.hot_course.price;
                        been.type = dataBean.hot_course.type;
                        been.is_pay = dataBean.hot_course.is_pay;
                        been.classId = dataBean.hot_course.id;
                    } else {
                        been.imgUrl = StringUtil.isEmpty(dataBean.cover) ? dataBean.avatar : dataBean.cover;
                        been.title = dataBean.good_at;
                        been.videoPath = "";
                        been.price = "-1";
                        been.type = "2";
                        been.is_pay = "1";
                        been.classId = "";
                    }
                    datas.add(been);
                }
                // After a refresh, an empty datas means this reply had no rows, so the adapter is
                // given the empty list and a "no data" view.
                if (datas.size() == 0) {
                    adapter.setNewData(datas);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    // Checks this reply's size, not the total: a page of 7 rows after 20 earlier
                    // ones turns load-more off, since fewer than 10 marks the last page. onRefresh
                    // turns it back on.
                    if (data.size() < 10) {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_daoshi;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves forward before the request, so getTeacher asks for the next page.
        page++;
        getTeacher(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, and load-more is re-enabled because a short last page may have turned it
        // off.
        page = 1;
        mSmartRefreshLayout.setEnableLoadMore(true);
        getTeacher(true);
    }

    /**
     * Only state "1" goes on to the invite; any other value, null included, shows a toast and
     * returns without a request.
     */
    @Override
    public void onInvite(final String accid, String state) {
        if (!"1".equals(state)) {
            ToastUtil.toast("当前导师不在线或者已在该群组中");
            return;
        }

        goInviteTeacher(accid);
    }

    /**
     * First finishes the team chat screen held in TeamMessageActivity's static field, if one is
     * open, and then asks HttpUtils.checkWaitChat about accid.
     */
    public void goInviteTeacher(final String accid) {
        if (TeamMessageActivity.activity != null) {
            TeamMessageActivity.activity.finish();
        }
        HttpUtils.checkWaitChat(getContext(), accid, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean bean) {
                ConversationUtils.advisoryCall(mContext, bean.getIm_tidX());
                TeamMessageActivity.setPopupWindow(getPpw(bean.getIm_tidX()));
                getActivity().finish();
            }

            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onStart(int status) {

            }
        });
    }

}
