/*
 * Lists the user's sign-ups on top of BasePagingActivity, which is given the recycler, the swipe
 * layout and a lazily created MineSingUpAdapter. initView sets the title, builds the list,
 * attaches click listeners and loads the data, and a swipe refresh also calls initData(true).
 * Tapping a row opens a detail screen chosen by the item's type. The row buttons post a new status
 * through setState, which reloads the list when the server reports success.
 */
package com.selvobex.jiaoyu.ui.mine.singup;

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
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.video_detail.banxing.BanxingDetailActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineSingUpActivity extends BasePagingActivity {

    public static void invoke(Context context) {
        Intent intent = new Intent(context, MineSingUpActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private MineSingUpAdapter adapter;
    private int page;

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
        // Created on the first call and reused afterwards, so the base class and setListener work
        // on one instance.
        if (adapter == null) {
            adapter = new MineSingUpAdapter(null);
        }
        return adapter;
    }

    @Override
    protected void loadData() {
        // Load-more supplies null to returnData instead of requesting a further page.
        returnData(null);
    }

    @Override
    protected void refreshData() {
        initData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_follow;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title text means "My sign-ups".
        topbar.setTitle("我的报名");
        initRecycler(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setListener();

        initData(true);
    }

    private void setListener() {
        // Reads the adapter field directly, so setListener must run after getAdapter has created
        // it, or this line throws NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineSingUpBeen been = (MineSingUpBeen) getAdapter().getData().get(position);
                // Type "1" opens ZhiYiEventDetailsActivity and "2" opens BanxingDetailActivity,
                // both with the item's id. Any other type does nothing.
                if ("1".equals(been.type)) {
                    ZhiYiEventDetailsActivity.invoke(mContext, been.id);
                } else if ("2".equals(been.type)) {
                    BanxingDetailActivity.invoke(mContext, been.id);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // btn1 and btn3 both send status "0" and btn2 sends "1". Which buttons a row has
                // depends on the layout MineSingUpAdapter picked for it.
                switch (view.getId()) {
                    case R.id.btn1:
                        setState((MineSingUpBeen) getAdapter().getData().get(position), "0");
                        break;

                    case R.id.btn2:
                        setState((MineSingUpBeen) getAdapter().getData().get(position), "1");
                        break;

                    case R.id.btn3:
                        setState((MineSingUpBeen) getAdapter().getData().get(position), "0");
                        break;
                }
            }
        });
    }

    private void setState(MineSingUpBeen been, String state) {
        Map<String, String> map = new HashMap<>();

        String url;

        // Both endpoints take the item's eid and the new status, but under different keys:
        // enroll_id for type "1" and id for type "2". Any other type returns before a request is
        // made.
        if ("1".equals(been.type)) {
            url = "http://api.edu-app.example:10000/api/enroll/update_status";
            map.put("enroll_id", been.eid);
            map.put("status", state);
        } else if ("2".equals(been.type)) {
            url = "http://api.edu-app.example:10000/api/enroll/bx_update_status";
            map.put("id", been.eid);
            map.put("status", state);
        } else
            return;

        Http.post(url, map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                // Any result other than 1 shows the server's msg as a short toast and leaves the
                // list unchanged.
                if (been.result != 1) {
                    CommonUtils.showShort(MineSingUpActivity.this, been.msg);
                    return;
                }


                // Shows a loading dialog for 500 ms, posted through topbar, while the list reloads
                // from page 1.
                showLoadingDialog();
                topbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                }, 500);

                initData(true);
            }
        });
    }

    private void initData(final boolean isRefresh) {
        // A refresh resets page to 0 so it becomes 1 on the next line; otherwise page simply
        // increments.
        if (isRefresh) page = 0;
        page++;

        new HashMap<String, String>();

        // Sent with no parameters, so the page counter never reaches the server, and the whole
        // returned list goes to returnData.
        Http.post("http://api.edu-app.example:10000/api/enroll/my_match", null, new BeanCallback<SingUpBeen>(SingUpBeen.class) {
            @Override
            public void onSuccess(SingUpBeen been, Call call, Response response) {
                // A result other than 1 drops the response without calling returnData.
                if (been.result != 1) return;

                if (isRefresh) {
                    page = 0;
                }


                returnData(been.data);
            }
        });
    }

}
