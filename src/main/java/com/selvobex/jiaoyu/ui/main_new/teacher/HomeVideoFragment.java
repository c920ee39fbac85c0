/*
 * Shows a paged list of video items fetched from a server, with pull-to-refresh, load-more,
 * tap-to-open and delete-with-confirmation. getDataFromNet is the single loader: every path ends
 * in it with isRefresh true (first load, pull-down, after a delete) or false (load-more). Results
 * accumulate in datas, and that same list drives the adapter, the item click handler and the
 * delete handler. The page counter is shared state, reset by a refresh and advanced by every
 * request. Views are bound before initView runs, and initRecycler must create the adapter before
 * setListener attaches handlers to it.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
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

/**
 * 描述  微微视频
 */
public class HomeVideoFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Both view fields are filled by HomeVideoFragment_ViewBinding and set back to null by its
     * unbind, which is why the network callbacks check mSmartRefreshLayout for null before using
     * it.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private HomeVideoAdapter adapter;

    /**
     * The one list the adapter, the click handlers and the delete dialog all index into, so a row
     * position always refers to an element here.
     */
    private ArrayList<VideoBeen.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means none yet, so the first request sends page 1.
     */
    private int page = 0;

    /**
     * Refresh resets the counter and replaces the list; load-more asks for the next page and
     * appends to it.
     */
    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            page = 0;
        }
        // Example: a refresh sets 0 then 1 and sends page=1; the next load-more raises it to 2 and
        // sends page=2.
        page++;
        map.put("page", String.valueOf(page));
        String url = "http://api.service.example:10000/api/public/get_footer_video_list_fabu";
        Http.post(url, map, new BeanCallback<VideoBeen>(VideoBeen.class) {
            @Override
            public void onSuccess(VideoBeen data, Call call, Response response) {
                // Only the indicator that started this request is finished, matching refresh to
                // finishRefresh and load-more to finishLoadMore.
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
                if (isRefresh) {
                    // Cleared only after the response arrives, so the old rows stay visible while
                    // a refresh is in flight.
                    datas.clear();
                }
                // A null or empty page adds nothing, but data.getData() itself is assumed
                // non-null.
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    datas.addAll(data.getData().getList());
                }
                if (datas.size() == 0) {
                    // With nothing at all to show, the adapter gets no data and the empty view
                    // with its "暂无数据" text appears instead.
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    // Handing datas back re-attaches the shared list after an empty response
                    // replaced it, keeping adapter rows and datas indices aligned.
                    adapter.setNewData(datas);
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Must come before the load and setListener, because both use the adapter created here.
        initRecycler();
        getDataFromNet(true);

        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ListVideoActivity with the row's room id and video URL as extras named
                // "roomId" and "video_url".
                VideoBeen.DataBean.ListBean bean = datas.get(position);
                String roomid = bean.roomid;
                String video_url = bean.getVideo_url();

                Intent intent = new Intent(getActivity(), ListVideoActivity.class);
                intent.putExtra("roomId", roomid);
                intent.putExtra("video_url", video_url);

                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.click_delete:

                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示").setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog alertDialog, final Activity activity, View view) {
                                        // The position was captured when the delete icon was
                                        // tapped; the id is read from datas when OK is pressed.
                                        delete(datas.get(position).getId());
                                        alertDialog.dismiss();
                                    }
                                }).build().show();

                        break;


                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeVideoAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down reloads from page 1; load-more fetches the next page and appends.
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

    /**
     * Sends the item id to the delete endpoint and, when the server answers with result 1, reloads
     * the list from page 1; any other result only shows the server message.
     */
    public void delete(String id) {
        // The cast requires the fragment's context to be a TeacherFaBuActivity.
        showLoadingDialog((TeacherFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        String url = "http://api.service.example:10000/api/public/home_video_deletebyid";
        Http.post(url, map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), data.msg);
                if (data.result == 1) {
                    getDataFromNet(true);

                }
            }
        });
    }
}
