/*
 * Shows a paged, pull-to-refresh list of type "3" parent classes and opens a detail screen for a
 * tapped row. initView builds the list and the refresh listeners, and every onResume reloads page
 * 1. Both refresh and load-more go through getDataFromNet, which posts the page number and turns
 * each returned item into a TeacherBeen in the shared datas list. The adapter is built over that
 * same list, so the click handler reads rows straight from datas. The fragment registers with
 * EventBus in initView and unregisters in onDestroyView.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.FMKTBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindParentsClassFragment3 extends BaseFragment {


    /**
     * Backing list shared by the adapter and the click handler; a successful refresh clears it and
     * a load-more appends to it.
     */
    private ArrayList<NewServiceBeen> datas = new ArrayList<>();
    /**
     * Last page requested; 0 means nothing requested yet, so the next request sends page 1.
     */
    private int page = 0;

    private FindParentsClassAdapter adapter;

    /**
     * Requests one page: true resets to page 1 and replaces the rows, false asks for the next page
     * and appends. Example: after two loads page is 2; a refresh sets it to 0 and then 1.
     */
    private void getDataFromNet(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            showLoadingDialog(getActivity());
            page = 0;
        }
        page++;
        map.put("page", page + "");
        map.put("type", "3");
        map.put("api_url", "http://api.server.example:10000");
        Http.post("http://api.server.example:10000/api/public/get_parent_class", map, new BeanCallback<FMKTBeen>(FMKTBeen.class) {
            @Override
            public void onSuccess(FMKTBeen been, Call call, Response response) {
                // Stops whichever indicator this call started; the null check covers a reply that
                // arrives after unbind has set the field to null.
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
                // On a result other than 1, a failed load-more moves page back so the next pull
                // asks for the same page again; a failed refresh leaves the rows as they were.
                if (been.result != 1) {
                    if (!isRefresh) page--;
                    return;
                }
                // Cleared only once a refresh succeeds, so the old rows stay visible until the new
                // ones arrive.
                if (isRefresh) {
                    datas.clear();
                }
                // Copies each server item into a TeacherBeen; is_pay is stored in both is_pay and
                // new_is_pay.
                for (FMKTBeen.DataBean.ListBean listBean : been.getData().getList()) {
                    TeacherBeen teacherBeen = new TeacherBeen();
                    teacherBeen.id = (listBean.getId());
                    teacherBeen.name = (listBean.getTitle());
                    teacherBeen.imgUrl = (listBean.getCover());
                    teacherBeen.title = (listBean.description);
                    teacherBeen.videoPath = (listBean.video);
                    teacherBeen.is_pay = (listBean.is_pay);
                    teacherBeen.price = (listBean.getPrice());
                    teacherBeen.url = (listBean.url);
                    teacherBeen.new_is_pay = listBean.is_pay;
                    datas.add(teacherBeen);
                }
                // When no rows exist after this load, the adapter is emptied and shows a "no data"
                // empty view instead.
                if (datas.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    adapter.setNewData(datas);
                }
            }
        });
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initRecycler();
        setListener();
    }

    private void setListener() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas directly, which matches the adapter's rows because
                // the adapter is given this same list.
                TeacherBeen teacherBeen = (TeacherBeen) datas.get(position);
                Intent intent = new Intent(getActivity(), FMKTActivity.class);
                intent.putExtra("classid", teacherBeen.id);
                intent.putExtra("mPrice", teacherBeen.price);
                intent.putExtra("mIsPay", teacherBeen.is_pay);
                startActivity(intent);
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new FindParentsClassAdapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down calls getDataFromNet(true) and pull-up calls getDataFromNet(false).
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
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fabu_1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment comes back to the foreground, dropping any rows
        // paged in earlier.
        getDataFromNet(true);
    }
}
