/*
 * Shows the teacher's published course entries in pages of 10, with pull-to-refresh, load-more,
 * delete-with-confirmation, republish and tap-to-open. The fragment is its own refresh and
 * load-more listener: refresh sets page to 1, load-more adds one, and both then call getData,
 * which replaces the list on page 1 and appends on later pages. litData is shared with the
 * adapter, so every change to it is followed by notifyDataSetChanged. Delete and republish post to
 * the server and then reload from page 1.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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

public class JcssFaBuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The list the adapter was built over; positions from click callbacks index into it directly.
     */
    private List<ReplayMatchBean.DataBean.ListBeanX.ListBean> litData = new ArrayList<>();
    private JcssFaBuAdapter courseAdapter;
    /**
     * Page numbers start at 1 here, and page 1 is what makes getData replace rather than append.
     */
    private int page = 1;
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_fa_bu;
    }

    /**
     * Creates the fragment with no arguments.
     */
    public static JcssFaBuFragment newInstance() {
        JcssFaBuFragment fragment = new JcssFaBuFragment();
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new JcssFaBuAdapter(litData);
        mRecyclerView.setAdapter(courseAdapter);

        // Load-more does not trigger while the rows do not fill the screen, so a short first page
        // cannot start a second request by itself.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        // Set before any data arrives; the adapter shows it whenever litData is empty.
        courseAdapter.setEmptyView(getEmptyLayoutView("暂无数据"));

        getData();

        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.mDeleteRelease:
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示").setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog alertDialog, final Activity activity, View view) {

                                        // Uses the position captured when the delete icon was
                                        // tapped, resolved against litData when OK is pressed.
                                        deleteRelease(position);
                                        alertDialog.dismiss();
                                    }
                                }).build().show();
                        break;
                    case R.id.mRepublish:
                        republish(position);
                        break;

                }


            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the details screen with the id of the tapped entry.
                ZhiYiEventDetailsActivity.invoke(getContext(),litData.get(position).getId());
            }
        });


    }

    /**
     * Posts the entry id as course_id; the list is reloaded from page 1 whatever result the server
     * returns, after its message is shown.
     */
    private void republish(int position) {
        ReplayMatchBean.DataBean.ListBeanX.ListBean listBean = litData.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", listBean.getId());
        String url = "http://api.service.example:10000/api/teacher/set_state";
        Http.post(url, map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                CommonUtils.showShort(getContext(), data.msg);
                page = 1;
                getData();
            }
        });

    }

    /**
     * Example: after two load-mores page is 3 and 30 rows show; a successful delete sets page to
     * 1, so getData clears the list and refills it with only the first 10.
     */
    private void deleteRelease(int position) {
        // The cast requires the fragment's context to be a TeacherFaBuActivity.
        showLoadingDialog((TeacherFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        String id = litData.get(position).getId();
        map.put("id", id);
        String url = "http://api.service.example:10000/api/teacher/jcss_set_state";
        Http.post(url, map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), data.msg);
                if (data.result == 1) {
                    page = 1;
                    getData();
                }
            }
        });

    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        String url = "http://api.service.example:10000/api/match/my_history_new";
        Http.post(url, map, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {
            @Override
            public void onSuccess(ReplayMatchBean data, Call call, Response response) {
                // Any other result leaves the list as it is, finishes both indicators and steps the
                // counter back so the failed page is asked for again.
                if (data.result == 1) {
                    // The entries sit two levels down: data, then its list object, then that
                    // object's list.
                    List<ReplayMatchBean.DataBean.ListBeanX.ListBean> list = data.getData().getList().getList();
                    if (page == 1) {
                        litData.clear();
                        litData.addAll(list);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    } else {
                        litData.addAll(list);
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                            // Load-more is left enabled after every successful page, even one that
                            // returns fewer than pageSize items.
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }

                    // Needed because the adapter holds litData itself and is not told about clear
                    // or addAll.
                    courseAdapter.notifyDataSetChanged();
                } else {
                    if (page > 1) {
                        page--;
                    }
                    if (mSmartRefreshLayout != null) {
                        // Passing false marks the refresh and load-more as failed, and both are
                        // finished since either may have started the request.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }
}
