/*
 * Lists the user's published entries in pages of ten, with pull-to-refresh, load-more, item
 * details, delete and republish. The page field is the single cursor: onRefresh, a successful
 * delete and a republish set it to 1, onLoadMore advances it, and getData sends it and then
 * replaces or appends litData depending on whether it equals 1. The adapter wraps litData
 * directly, so each successful load ends with notifyDataSetChanged. Positions from click callbacks
 * index litData.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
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
 * The fragment is its own refresh and load-more listener, registered in initView.
 */
public class JcssFaBuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private JcssFaBuAdapter courseAdapter;
    /**
     * Handed to the adapter by reference, so it must be changed in place rather than replaced.
     */
    private List<ReplayMatchBean.DataBean.ListBeanX.ListBean> litData = new ArrayList<>();

    /**
     * 1-based page to request next; pageSize stays 10 for every request.
     */
    private int page = 1;
    private int pageSize = 10;

    public static JcssFaBuFragment newInstance() {
        return new JcssFaBuFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_fa_bu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new JcssFaBuAdapter(litData);
        mRecyclerView.setAdapter(courseAdapter);

        // Pull-up load-more stays off while the rows do not fill the screen, so a short first page
        // cannot trigger page 2.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Set once before loading; the adapter shows it whenever litData is empty.
        courseAdapter.setEmptyView(getEmptyLayoutView("暂无数据"));

        getData();

        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mDeleteRelease:

                        // Deletion is confirmed in a dialog, and the position captured from the
                        // click is used only when OK is pressed.
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示")
                                .setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Activity activity, View v) {
                                        deleteRelease(position);
                                        dialog.dismiss();
                                    }
                                }).build().show();

                        break;
                    case R.id.mRepublish:
                        //重新发布
                        republish(position);
                        break;
                }
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情
                ZhiYiEventDetailsActivity.invoke(getContext(), litData.get(position).getId());
            }
        });
    }

    /**
     * 重新发布
     * @param pos
     */
    private void republish(int pos) {

        // The row id is sent as course_id; the reply message is shown and the list reloads from
        // page 1 whatever the result.
        ReplayMatchBean.DataBean.ListBeanX.ListBean bean = litData.get(pos);

        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", bean.getId());

        Http.post("http://api.sample-edu.example:10000/api/teacher/set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                CommonUtils.showShort(getContext(), been.msg);

                page = 1;
                getData();
            }
        });
    }

    private void deleteRelease(int pos) {
        // Shows the loading dialog through the UserFaBuActivity host cast, posts the row id, and
        // reloads from page 1 only when result is 1.
        showLoadingDialog((UserFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", litData.get(pos).getId());

        Http.post("http://api.sample-edu.example:10000/api/teacher/jcss_set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), been.msg);

                if(been.result == 1) {
                    page = 1;
                    getData();
                }
            }
        });

    }

    /**
     * Reads page and pageSize at call time, so callers set page first; a successful page 1
     * replaces the list and any later page is appended.
     */
    private void getData() {
        HashMap params = new HashMap();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);

        Http.post("http://api.sample-edu.example:10000/api/match/my_history_new", params, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {
            @Override
            public void onSuccess(ReplayMatchBean replayMatchBean, Call call, Response response) {

                if(replayMatchBean.result == 1) {
                    // The rows sit under the inner list of the nested data/list/list structure.
                    List<ReplayMatchBean.DataBean.ListBeanX.ListBean> data = replayMatchBean.getData().getList().getList();

                    if(page == 1) {
                        litData.clear();
                        litData.addAll(data);
                        if(mSmartRefreshLayout != null)
                            mSmartRefreshLayout.finishRefresh();
                    } else {
                        litData.addAll(data);
                        if(mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                            // After an appended page the no-more-data flag is cleared, so
                            // load-more stays available; the end of the data is never marked here.
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }

                    courseAdapter.notifyDataSetChanged();
                } else {
                    // A failed request undoes the load-more step, e.g. page 3 failing leaves page
                    // 2, so the next pull-up asks for page 3 again; page 1 stays at 1.
                    if(page > 1) {
                        page--;
                    }
                    if(mSmartRefreshLayout != null) {
                        // Both indicators are finished as failed because the callback does not
                        // know which gesture started the request.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before loading; getData rolls it back if the server rejects the page.
        page++;
        getData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at 1 makes getData clear litData before adding the new rows.
        page = 1;
        getData();
    }
}
