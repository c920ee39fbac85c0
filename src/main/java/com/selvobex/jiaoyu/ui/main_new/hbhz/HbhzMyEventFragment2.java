/*
 * Shows a paged list of orders from the server in a pull-to-refresh list, and lets the user open
 * an item's detail screen or confirm an item as completed. getDataFromNet loads every page: a
 * refresh resets the page counter and replaces the shared datas list, while a load-more appends
 * the next page. Both end the matching spinner when the response arrives. The adapter wraps that
 * same datas list, so the click handlers read item ids from it by adapter position. The list
 * reloads from page one after a successful completion, and when an EventBus event with status 32
 * arrives.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HbhzMyEventFragment2 extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.wdsj)
    ImageView wdsj;
    private BbhzMyEvent2Adapter adapter;
    /**
     * Backing list shared with the adapter. A refresh clears it inside the response, a load-more
     * appends to it, and the click handlers index into it by position.
     */
    private ArrayList<HbhzBeen.DataBean> datas = new ArrayList<>();
    /**
     * Last page number sent to the server. A refresh sets it to 0 and the increment then makes the
     * request page 1; each load-more asks for one more than the previous request.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    /**
     * EventBus delivers this on the main thread between initView and onDestroyView. Only status 32
     * triggers a reload from page one; any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        if (bean.getStatus() == 32) {
            getDataFromNet(true);
        }
    }

    private void getDataFromNet(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: after pages 1 to 3 have been requested, page is 3. A refresh resets it and
        // sends page 1, and a load-more sends page 4. The counter moves as the request is sent,
        // before any response arrives.
        if (isRefresh) {
            page = 0;
        }
        page++;
        map.put("page", String.valueOf(page));
        Http.post("http://api.eduapp.example:10000/api/public/get_hbhz_order", map, new BeanCallback<HbhzBeen>(HbhzBeen.class) {
            @Override
            public void onSuccess(HbhzBeen been, Call call, Response response) {
                // Closes whichever spinner started this request. The null checks guard against the
                // binding having cleared the refresh layout field before the response arrives.
                if (isRefresh) {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }
                dismissLoadingDialog();
                // Clearing only inside the response keeps the old rows on screen until the new
                // page is in hand.
                if (isRefresh) {
                    datas.clear();
                }
                if (been.getData() != null && been.getData().size() > 0) {
                    datas.addAll(been.getData());
                }

                // If the list is empty overall, the adapter gets null and shows the empty-state
                // view. A load-more that returns nothing leaves the existing rows unchanged.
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
        // Registered here and unregistered in onDestroyView, so status events reach the fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
        // Must run before the first load and setListener, because both use the adapter created
        // here.
        initRecycler();
        getDataFromNet(true);
        setListener();
        // The shared layout contains an image and a submit button that this screen hides.
        wdsj.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);

    }

    private void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HbhzDetailActivity.invoke(getContext(), datas.get(position).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the hbhz_submit child view asks for confirmation. The completion request is
                // sent only when OK is pressed.
                if (view.getId() == R.id.hbhz_submit) {
                    new NoticeDialog.NoticeDialogBuilder(getActivity())
                            .setTitle("温馨提示")
                            .setNoticeTxt("您是否确认完成?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View view) {
                                    dialog.dismiss();
                                    // Uses the position captured at click time. The dialog is
                                    // dismissed before the request starts.
                                    submit(datas.get(position).getId());
                                }
                            })
                            .build().show();
                }
            }
        });
    }

    /**
     * Posts the item id as "id". The server's message is shown whatever the outcome, and the list
     * reloads from page one only when result is 1.
     */
    public void submit(String id) {
        showLoadingDialog(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Http.post("http://api.eduapp.example:10000/api/public/hbhz_order_complete", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(getActivity(), been.msg);
                if (been.result == 1) {
                    getDataFromNet(true);
                }
            }
        });
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbhzMyEvent2Adapter(datas);
        recycler.setAdapter(adapter);
        // Pull-down runs a refresh and pull-up runs a load-more, and both go through
        // getDataFromNet.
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
}
