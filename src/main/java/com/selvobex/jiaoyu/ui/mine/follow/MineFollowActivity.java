/*
 * Shows the followed entries as a paged list with pull-to-refresh, built on BasePagingActivity,
 * which calls back into getRecyclerView, getSwipeRefreshLayout, getAdapter, loadData and
 * refreshData. Both load paths and onResume go through initData, which posts a page number and
 * hands the list to returnData. Tapping a row opens a detail screen chosen by the item's type.
 * Tapping the cancel button asks for confirmation, posts an unfollow request and, on success,
 * reloads from page 1.
 */
package com.selvobex.jiaoyu.ui.mine.follow;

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
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc : 我的关注
 */
public class MineFollowActivity extends BasePagingActivity {

    /**
     * Needs no arguments because the intent carries no extras: everything shown is fetched from
     * the server.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, MineFollowActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Last page that loaded with result 1. At 0 nothing has loaded yet, so the first non-refresh
     * load asks for page 1.
     */
    private int page = 0;
    private MineFollowAdapter adapter;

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
        // The adapter is created on first use and then reused, so the base class and both
        // listeners in setListener work on the same instance.
        if (adapter == null) {
            adapter = new MineFollowAdapter(null);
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
        topbar.setTitle("我的关注");
        initRecycler(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_follow;
    }


    /**
     * Reloads page 1 each time the screen returns to the foreground, so changes made on other
     * screens show up on return. initView starts no request itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData(true);
    }

    private void setListener() {
        getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the cancel button reacts here. convert registers it as a child click view
                // on every row.
                if (view.getId() == R.id.cancelFollow) {
                    new NoticeDialog.NoticeDialogBuilder(MineFollowActivity.this)
                            .setTitle("温馨提示")
                            .setNoticeTxt("您是否要取消关注?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View v) {
                                    // The position was captured when the row was tapped, but the
                                    // item is read from the adapter's current list when OK is
                                    // pressed.
                                    cancel((MineFollowBeen.DataBean) getAdapter().getData().get(position));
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
                // Type 1 opens JiGouDetailActivity and type 2 opens
                // DaoshiDetailsTabLayoutActivity, both keyed by the item id. Any other type does
                // nothing.
                MineFollowBeen.DataBean dataBean = (MineFollowBeen.DataBean) getAdapter().getData().get(position);
                switch (dataBean.getType()) {
                    case 1:
                        JiGouDetailActivity.invoke(mContext, dataBean.getId());
                        break;
                    case 2:
                        DaoshiDetailsTabLayoutActivity.invoke(mContext, dataBean.getId());
                        break;

                }
            }
        });
    }

    /**
     * Sends the item's type and id as type and to_id. On result 1 the list reloads from page 1
     * rather than the row being removed locally. Any other result leaves the list unchanged and
     * shows no message.
     */
    private void cancel(MineFollowBeen.DataBean item) {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("type", String.valueOf(item.getType()));
        parames.put("to_id", String.valueOf(item.getId()));
        Http.post("http://api.example:10000/api/personal/unfollow", parames, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                if (bean.result == 1) {
                    initData(true);
                }
            }
        });
    }

    /**
     * A refresh always requests page 1. Each
     * later load requests the next page: refresh gives 1, then two loads give 2 and 3. The counter
     * advances only once that page has loaded.
     */
    private void initData(boolean isRefresh) {
        final int requestPage = isRefresh ? 1 : page + 1;
        HashMap<String, String> parames = new HashMap<>();
        parames.put("page", String.valueOf(requestPage));

        // Only result 1 counts as success. On any other result page stays as it was, so the next
        // load asks for the same page again. For example, if page is 2 and loading page 3 fails,
        // the next load requests 3 again.
        Http.post("http://api.example:10000/api/personal/follow", parames, new BeanCallback<MineFollowBeen>(MineFollowBeen.class) {
            @Override
            public void onSuccess(MineFollowBeen bean, Call call, Response response) {
                if (bean.result == 1) {
                    page = requestPage;
                    returnData(bean.getData());
                }
            }
        });
    }
}
