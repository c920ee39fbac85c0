/*
 * Shows a paged list of the user's collected items and lets them remove one or open its details.
 * The overridden loadData and refreshData hooks both go through initData, which posts the wanted
 * page number and hands the rows to returnData only when the response result is 1. The shared page
 * field remembers the last page that loaded, so the next load asks for the one after it. Tapping
 * an item's cancel button opens a confirmation dialog, then posts an uncollect request and reloads
 * from page 1 on success. Tapping the row opens a detail screen chosen by the item's type, and
 * onResume reloads page 1 each time the screen comes to the front.
 */
package com.selvobex.jiaoyu.ui.mine.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.base.page.activity.BasePagingActivity;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.TeacherDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineCollectionActivity extends BasePagingActivity {


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Starts the screen with no extras; all its data comes from the server.
     */
    public static void invoke(Context mContext) {
        Intent intent = new Intent(mContext, MineCollectionActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Reuses this layout, so it must contain the topbar, recycler and swipe ids bound above.
        return R.layout.activity_mine_follow;
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return recycler;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipe;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and cached, so the listeners set in setListener and the rows loaded later
        // all go to the same adapter instance.
        if (adapter == null) {
            adapter = new MineCollectionAdapter(null);
        }
        return adapter;
    }

    @Override
    protected void loadData() {
        initData(false);
    }

    @Override
    protected void refreshData() {
        initData(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topbar.setTitle("我的收藏");
        initRecycler(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setListener();
    }


    /**
     * Set only by getAdapter; other code reads it through getAdapter, which never returns null.
     */
    private MineCollectionAdapter adapter;

    /**
     * Sends the item's type and its id as to_id; on result 1 it reloads from page 1, so the
     * removed item drops out and paging restarts, while any other result is ignored.
     */
    private void cancel(final MineCollectionBeen.DataBean dataBean) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(dataBean.getType()));
        params.put("to_id", String.valueOf(dataBean.getId()));
        Http.post("http://api.app.example:10000/api/personal/uncollection", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                if (data.result == 1) {
                    initData(true);
                }
            }
        });
    }

    private void setListener() {
        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the cancel button reacts here, because the adapter registers child clicks
                // for that id alone.
                if (view.getId() == R.id.cancel) {
                    new NoticeDialog.NoticeDialogBuilder(MineCollectionActivity.this)
                            .setTitle("温馨提示")
                            .setNoticeTxt("您是否要取消收藏?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View view) {
                                    // The item is read from the list when OK is pressed, using the
                                    // position captured from the tap.
                                    cancel((MineCollectionBeen.DataBean) getAdapter().getData().get(position));
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                }
            }
        });
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineCollectionBeen.DataBean dataBean = (MineCollectionBeen.DataBean) getAdapter().getData().get(position);
                // The type is held as a string and parsed here, so a non-numeric value throws
                // NumberFormatException. For example, type "5" opens the teacher screen with the
                // item's id. Types 4, 6, 7 and any unlisted value do nothing.
                switch (Integer.parseInt(dataBean.getType())) {
                    case 3://直邑活动
                        ZhiYiEventDetailsActivity.invoke(mContext, dataBean.getId());
                        break;
                    case 4:
                        break;
                    case 5://老师
                        TeacherDetailActivity.invoke(mContext, dataBean.getId());
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 10://论坛
                        BbsDetailActivity.invoke(mContext, dataBean.getId());
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after initView, so the list is reloaded from
        // page 1 whenever the user comes back.
        initData(true);
    }

    /**
     * Holds the last page loaded, counting from 1. For example, a refresh requests page 1, and
     * two loads after it request pages 2 and 3.
     */
    private int page = 0;

    private void initData(boolean isRefresh) {
        // Worked out before the request is sent, and stored only once that page has loaded.
        final int requestPage = isRefresh ? 1 : page + 1;
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(requestPage));
        Http.post("http://api.app.example:10000/api/personal/collect", param, new BeanCallback<MineCollectionBeen>(MineCollectionBeen.class) {
            @Override
            public void onSuccess(MineCollectionBeen data, Call call, Response response) {
                // On failure page keeps its old value and returnData is not called. For example,
                // with page 2 a load asks for 3, gets result 0, and the next load asks for 3
                // again.
                if (data.result != 1) {
                    return;
                }
                page = requestPage;
                returnData(data.getData());

            }
        });
    }
}
