/*
 * Shows the current user's posted videos in a paged, pull-to-refresh list and lets them open or
 * delete an entry. initView builds the adapter over the shared datas list, loads the first page,
 * then attaches the click listeners. Refresh and load-more gestures both go through
 * getDataFromNet, which keeps the page counter and rewrites datas. A confirmed delete posts the
 * item id and, when the server reports success, reloads from page one.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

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

public class HomeVideoFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initRecycler over the same datas instance, so initRecycler must run before
     * setListener or any response handling touches it.
     */
    private HomeVideoAdapter adapter;
    /**
     * Backing list shared by the adapter and the click handlers; positions passed to the listeners
     * index into this list.
     */
    private ArrayList<VideoBeen.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Number of the last page requested; 0 means nothing has been requested yet.
     */
    private int page = 0;

    /**
     * A refresh resets page to 0 before the increment, so it always asks for page 1; a load-more
     * asks for the next one, e.g. page 2 after a first refresh.
     */
    private void getDataFromNet(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            page = 0;
        }
        page += 1;
        map.put("page", String.valueOf(page));
        Http.post("http://api.sample-edu.example:10000/api/public/get_footer_video_list_fabu", map, new BeanCallback<VideoBeen>(VideoBeen.class) {
            @Override
            public void onSuccess(VideoBeen been, Call call, Response response) {
                // Closes whichever indicator the caller started, refresh or load-more; the null
                // checks cover a response that arrives after the views have been unbound.
                if (isRefresh) {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }
                dismissLoadingDialog();
                // Cleared only here, after the response, so the old rows stay visible while a
                // refresh is in flight.
                if (isRefresh) {
                    datas.clear();
                }

                // A null or empty page adds nothing and leaves earlier pages in place.
                if (been.getData().getList() != null && been.getData().getList().size() > 0) {
                    datas.addAll(been.getData().getList());
                }

                // With no rows at all, the adapter gets null data and an empty-state view instead
                // of an empty list.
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
        // Must come first because both the request callback and setListener use adapter.
        initRecycler();
        getDataFromNet(true);
        setListener();
    }

    private void setListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's room id, video URL and id are passed to ListVideoActivity as
                // the extras "roomId", "video_url" and "videoId".
                VideoBeen.DataBean.ListBean listBean = datas.get(position);
                String roomId = listBean.roomid;
                String url = listBean.getVideo_url();
                Intent intent = new Intent(getActivity(), ListVideoActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("video_url", url);
                intent.putExtra("videoId", listBean.id);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the row's click_delete child has a handler, and it asks for
                    // confirmation before calling delete.
                    case R.id.click_delete:
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示")
                                .setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Activity activity, View v) {
                                        // The position is read when OK is pressed, so it indexes
                                        // datas as it stands at that moment.
                                        delete(datas.get(position).getId());
                                        dialog.dismiss();
                                    }
                                }).build().show();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initRecycler() {

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeVideoAdapter(datas);
        recycler.setAdapter(adapter);

        // RefreshHelper wires both gestures: pull-down refreshes from page 1, and pull-up appends
        // the next page.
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
     * Casts mContext to UserFaBuActivity to show the loading dialog, so this fragment expects that
     * activity as its host.
     */
    public void delete(String id) {
        showLoadingDialog((UserFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.sample-edu.example:10000/api/public/home_video_deletebyid", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getContext(), baseBeen.msg);
                // A result of 1 counts as success and triggers a full reload; any other result
                // only shows the server message.
                if (baseBeen.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        // The layout must contain the recycler and mSmartRefreshLayout ids that the binding looks
        // up.
        return R.layout.fragment_my_fabu_1;
    }
}
