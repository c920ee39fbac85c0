/*
 * Shows a paged list of video entries in a pull-to-refresh RecyclerView, opens a tapped video by
 * its URL and deletes an entry after confirmation. getDataFromNet is shared by the first load,
 * pull-down, pull-up and a successful delete, and its callback rewrites the datas list that the
 * adapter was built over. initRecycler must run before setListener because the listeners attach to
 * the adapter it creates.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main_new.user.HomeVideoAdapter;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoBeen;
import com.selvobex.jiaoyu.utils.RefreshHelper;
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

import okhttp3.Call;
import okhttp3.Response;

public class HomeVideoFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private HomeVideoAdapter adapter;
    /**
     * Shared with HomeVideoAdapter, so positions from click callbacks index straight into it.
     */
    private ArrayList<VideoBeen.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Page number of the latest request; it advances when a request is sent, not when its response
     * arrives.
     */
    private int page = 0;

    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: a refresh sets page to 0 and the increment sends 1; the next load-mores send 2,
        // then 3.
        if (isRefresh) {
            page = 0;
        }
        page++;
        map.put("page", String.valueOf(page));
        Http.post("http://api.example:10000/api/public/get_footer_video_list_fabu", map, new BeanCallback<VideoBeen>(VideoBeen.class) {
            @Override
            public void onSuccess(VideoBeen been, Call call, Response response) {
                if (isRefresh) {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                dismissLoadingDialog();
                // Rows are cleared only once the refresh response is in, so the old rows stay
                // visible while loading.
                if (isRefresh) {
                    datas.clear();
                }
                // Only non-empty pages are appended; an empty page on load-more leaves the rows as
                // they were.
                if (been.getData().getList() != null && been.getData().getList().size() > 0) {
                    datas.addAll(been.getData().getList());
                }
                // An empty list shows the 暂无数据 view in place of rows.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    adapter.setNewData(datas);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecycler();
        getDataFromNet(true);
        setListener();

    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The video screen is opened with the entry's URL rather than its id.
                VideoActivity.invoke(getContext(), datas.get(i).getVideo_url());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.click_delete) {
                    // The row position is kept from the tap and resolved to an id only when OK is
                    // pressed.
                    new NoticeDialog.NoticeDialogBuilder(getActivity()).setTitle("温馨提示").setNoticeTxt("您是否要删除?").setOkListener(new NoticeDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, Activity activity, View view) {
                            delete(datas.get(position).getId());
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeVideoAdapter(datas);
        recycler.setAdapter(adapter);
        // RefreshHelper wires pull-down to a refresh and pull-up to a load-more.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }


    public void delete(String id) {
        // The cast requires the host to be a JiGouFaBuActivity.
        showLoadingDialog((JiGouFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.example:10000/api/public/home_video_deletebyid", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), been.msg);
                // A result of 1 reloads from page 1; any other result just shows the server
                // message.
                if (been.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }
}
