/*
 * Lists the user's classes from a request for up to 100 entries, with load-more and the
 * swipe-refresh gesture both turned off. The list is filled by the initData(true) call in
 * initView. Tapping a row of type course opens TeacherDetailActivity. Any other row first fetches
 * the class detail behind a loading dialog, and opens FMKTActivity only if that detail has a
 * non-empty url.
 */
package com.selvobex.jiaoyu.ui.mine.myclss;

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
import com.selvobex.jiaoyu.base.page.MyAdapterSetting;
import com.selvobex.jiaoyu.base.page.activity.BasePagingActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.NextBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.TeacherDetailActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc : 我的课程
 */
public class MineClassActivity extends BasePagingActivity {

    public static void invoke(Context context) {
        Intent intent = new Intent(context, MineClassActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Page last requested. initData increments it before sending, so it changes even when the
     * request fails.
     */
    private int page = 0;
    private MineClassAdapter adapter;

    @Override
    protected MyAdapterSetting getMyAdapterSettings() {
        MyAdapterSetting myAdapterSetting = new MyAdapterSetting();
        // Turns load-more off in the settings handed to the base class. Each request asks for up
        // to 100 entries.
        myAdapterSetting.setEnableLoadMore(false);
        return myAdapterSetting;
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
        if (adapter == null) {
            adapter = new MineClassAdapter(null);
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
        topbar.setTitle("我的课程");
        initRecycler(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is disabled, so no swipe gesture reloads the list.
        swipe.setEnabled(false);
        setListener();
        // Loads page 1 once when the view is created. Unlike MineFollowActivity, nothing reloads
        // it in onResume.
        initData(true);
    }

    @Override
    public int getLayoutId() {
        // Reuses the follow screen's layout, which provides the topbar, recycler and swipe ids
        // bound for this class.
        return R.layout.activity_mine_follow;
    }


    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a type equal to "course" opens TeacherDetailActivity with the item id.
                // Every other type, including null, goes through toFMKT.
                MineClassBeen.DataBean.ListBean item = (MineClassBeen.DataBean.ListBean) adapter.getData().get(position);
                if ("course".equals(item.type)) {
                    TeacherDetailActivity.invoke(mContext, item.getId());
                } else {
                    toFMKT(item.getId());
                }
            }
        });

        // Load-more is also disabled on the adapter directly, matching getMyAdapterSettings.
        adapter.setEnableLoadMore(false);
    }

    /**
     * Fetches the detail for classid and opens FMKTActivity with the returned id and price. The
     * loading dialog is dismissed on both success and error. A result other than 1 toasts the
     * server message, and an empty url opens nothing.
     */
    private void toFMKT(String classid) {
        showLoadingDialog();
        HashMap<String, String> parames = new HashMap<>();
        // The server base address is sent as a parameter alongside classid.
        parames.put("api_url", "http://api.example:10000");
        parames.put("classid", classid);
        Http.post("http://api.example:10000/api/public/parent_class_detail", parames, new BeanCallback<NextBeen>(NextBeen.class) {
            @Override
            public void onSuccess(NextBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                if (bean.result != 1) {
                    ToastUtil.toast(bean.msg);
                    return;
                }

                if (!StringUtil.isEmpty(bean.getData().getUrl())) {
                    Intent intent = new Intent(MineClassActivity.this, FMKTActivity.class);
                    intent.putExtra("classid", bean.getData().getId());
                    intent.putExtra("mPrice", bean.getData().getPrice());
                    startActivity(intent);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    private void initData(final boolean isRefresh) {
        // A refresh resets page to 0, so the increment below sends 1. A load sends the previous
        // page + 1: a refresh and then a load send 1, then 2.
        if (isRefresh) page = 0;
        page++;
        HashMap<String, String> parames = new HashMap<>();
        parames.put("page", String.valueOf(page));
        parames.put("page_size", String.valueOf(100));
        Http.post("http://api.example:10000/api/enroll/my_classes", parames, new BeanCallback<MineClassBeen>(MineClassBeen.class) {
            @Override
            public void onSuccess(MineClassBeen bean, Call call, Response response) {
                // Runs before result is checked, so the load-more state is completed on every
                // successful response.
                getAdapter().loadMoreComplete();
                if (bean.result == 1) {
                    returnData(bean.getData().getList());
                    //回调数据为空，不可加载
                    if (bean.getData().getList().size() <= 0 && isRefresh) {
                        getAdapter().loadMoreEnd();
                    }
                } else {
                    // String concatenation turns a null msg into the text "null" instead of
                    // passing null to the toast.
                    ToastUtil.toast("" + bean.msg);
                }
            }
        });
    }
}
