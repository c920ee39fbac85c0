/*
 * Lists parent classes of type 2 in a pull-to-refresh RecyclerView and opens FMKTActivity for the
 * tapped row. Each onResume and each pull-down call getDataFromNet(true), which restarts at page
 * 1. A pull-up calls getDataFromNet(false) for the next page. The response becomes TeacherBeen
 * rows in datas, a list shared with the adapter. page is advanced before each request and stepped
 * back after a failed load-more. initView has to run first, because it creates the adapter that
 * the callback and the click listener use.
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

public class FindParentsClassFragment2 extends BaseFragment {


    /**
     * The same list object is given to the adapter in initRecycler, so changes here show once
     * setNewData runs; the click listener also indexes into it.
     */
    private ArrayList<NewServiceBeen> datas;
    private FindParentsClassAdapter adapter;
    /**
     * Assigned by FindParentsClassFragment2_ViewBinding and nulled by its unbind, which is why the
     * callback checks mSmartRefreshLayout for null.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    public FindParentsClassFragment2() {
        datas = new ArrayList<>();
    }

    /**
     * Holds the page number of the latest request. It already has the new value while that request
     * is in flight.
     */
    private int page = 0;

    /**
     * Requests one page. A successful result replaces datas on a refresh and appends to it on a
     * load-more. Only a refresh shows the loading dialog, but every success callback dismisses it.
     */
    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            showLoadingDialog(getActivity());
            // Example: a refresh sets 0 and the increment below sends 1; two later load-mores send
            // 2 and 3.
            page = 0;
        }
        page++;
        map.put("page", String.valueOf(page));
        // Type "2" is the only request value that differs from FindParentsClassFragment1, which
        // sends "1".
        map.put("type", "2");
        map.put("api_url", "http://api.edu-app.example:10000");
        Http.post("http://api.edu-app.example:10000/api/public/get_parent_class", map, new BeanCallback<FMKTBeen>(FMKTBeen.class) {
            @Override
            public void onSuccess(FMKTBeen mBean, Call call, Response response) {
                // The indicators are stopped before the result is checked, so any result ends the
                // spinner. The null check covers a response that arrives after unbind.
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
                // Any result other than 1 leaves the list unchanged, and only the indicators stop.
                // A load-more that fails steps page back so the same page is requested next time.
                if (mBean.result != 1 && !isRefresh) {
                    // Example: page is 3 while load-more page 3 is in flight; a result other than
                    // 1 brings it back to 2, so the next pull-up asks for 3 again. A failed
                    // refresh leaves page at 1.
                    page--;
                }
                if (mBean.result == 1) {
                    if (isRefresh) {
                        // Clearing only after a successful refresh keeps the old rows when a
                        // reload returns another result.
                        datas.clear();
                    }
                    // Each entry becomes a TeacherBeen stored as a NewServiceBeen, and the click
                    // listener casts it back. is_pay is copied into both is_pay and new_is_pay.
                    for (FMKTBeen.DataBean.ListBean data : mBean.getData().getList()) {
                        TeacherBeen teacherBeen = new TeacherBeen();
                        teacherBeen.id = data.getId();
                        teacherBeen.name = data.getTitle();
                        teacherBeen.imgUrl = data.getCover();
                        teacherBeen.title = data.description;
                        teacherBeen.videoPath = data.video;
                        teacherBeen.is_pay = data.is_pay;

                        teacherBeen.price = data.getPrice();
                        teacherBeen.url = data.url;

                        teacherBeen.new_is_pay = data.is_pay;
                        datas.add(teacherBeen);
                    }
                    // With no rows, the adapter gets null plus the "暂无数据" empty view. Otherwise
                    // the shared datas list is passed back to it.
                    if (datas.size() == 0) {
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                    } else {
                        adapter.setNewData(datas);
                    }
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
        // EventBus registration here is paired with unregistration in onDestroyView; registering
        // twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        initRecycler();
        setListener();
    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly. That works because the adapter holds the same
                // list.
                TeacherBeen mTeacherBeen = (TeacherBeen) datas.get(position);
                Intent intent1 = new Intent(getActivity(), FMKTActivity.class);
                intent1.putExtra("classid", mTeacherBeen.id);
                intent1.putExtra("mPrice", mTeacherBeen.price);
                intent1.putExtra("mIsPay", mTeacherBeen.is_pay);
                startActivity(intent1);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {

    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new FindParentsClassAdapter(datas);
        recycler.setAdapter(adapter);
        // RefreshHelper attaches pull-down to a refresh and pull-up to a load-more.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataFromNet(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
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
    public void onResume() {
        super.onResume();
        // Each resume, including a return from FMKTActivity, restarts at page 1 and clears the
        // list on success.
        getDataFromNet(true);
    }
}
