/*
 * Shows a paged list of matches with a header panel for the selected match. initView looks up the
 * header views, sets up the list and pull-to-refresh, loads page 1 and wires up the detail button.
 * Each response ends the matching refresh or load-more animation. On success, a refresh replaces
 * the list and selects its first item, while a load-more appends. Tapping a row of type 6 makes it
 * the selected match, shows its name in the header and highlights it through the adapter; the
 * detail button then opens that match.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.saidian;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.adapter.FujinAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.SaidianBeen;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 赛点
 */
public class SaidianFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FujinAdapter adapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Stays true until the first successful refresh. That first load selects the first item
     * without touching the header title; later refreshes also update the title.
     */
    private boolean isFirstInitVideo = true;
    private ImageView iv_pic;
    private TextView tv_banner_title;
    private TextView tv_banner_num;

    private ImageView goDetail;// 跳转详情

    /**
     * The match that goDetail opens. It stays null until a refresh returns items or a type-6 row
     * is tapped.
     */
    private SaidianBeen.DataBean selectData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recyclerview_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The header views sit inside the videoParent container rather than in bound fields, so
        // they are looked up here before setListener uses goDetail.
        View videoRootView = layout.findViewById(R.id.videoParent);
        iv_pic = videoRootView.findViewById(R.id.iv_pic);
        tv_banner_title = videoRootView.findViewById(R.id.tv_banner_title);
        tv_banner_num = videoRootView.findViewById(R.id.tv_banner_num);
        goDetail = videoRootView.findViewById(R.id.goDetail);

        initRecycler();
        initData(true);
        setListener();
    }

    private void setListener() {
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing selected yet (list not loaded or empty)
                if (selectData == null) return;
                //跳转详情
                ZhiYiEventDetailsActivity.invoke(mContext, selectData.getId());
            }
        });
    }

    private void initRecycler() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(mLayoutManager);

        // The adapter starts empty; rows arrive later through setNewData or addData in the request
        // callback.
        adapter = new FujinAdapter(null);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Pulling down reloads from page 1, and pulling up requests the next page.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    /**
     * Last loaded page. It is 0 before any page has loaded, so the first request asks for page 1.
     */
    private int page = 0;

    /**
     * Sends one page request. isRefresh chooses between replacing the list from page 1 and
     * appending the next page.
     */
    private void initData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        // A refresh restarts at page 1. Load-more asks for the page after the last one loaded.
        final int requestPage = isRefresh ? 1 : page + 1;
        params.put("page", String.valueOf(requestPage));

        Http.post("http://api.service.example:10000/api/match/list", params, new BeanCallback<SaidianBeen>(SaidianBeen.class) {
            @Override
            public void onSuccess(SaidianBeen been, Call call, Response response) {
                // ui 刷新
                if (isRefresh) {
                    // The layout field becomes null once the bindings are cleared, so it is
                    // checked before the animation is finished.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }

                // 数据处理
                if (been.result != 1) return;
                // The page counter advances only after a response with result 1, so a failed
                // load-more retries the same page. For example, with page 2 loaded, a failed
                // request for page 3 leaves page at 2, and the next pull asks for page 3 again.
                page = requestPage;
                List<SaidianBeen.DataBean> data = been.getData();

                // The match items are copied into an untyped list before they are handed to the
                // adapter.
                List list = new ArrayList<>();
                list.clear();
                list.addAll(data);

                // 数据装配
                if (isRefresh) {
                    // On an empty refresh, selectData keeps its earlier value and the highlight
                    // does not move.
                    if (list.size() > 0) {
                        selectData = (SaidianBeen.DataBean) list.get(0);
                        adapter.setPosition(0);
                    }

                    if (isFirstInitVideo) {
                        isFirstInitVideo = false;
                    } else {
                        // After the first load, each refresh writes the newly selected match's
                        // name into the header.
                        playVide(selectData, false);
                    }

                    // Replaces every row with this page, which drops any pages appended earlier.
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        });
    }

    /**
     * Updates the header from a match by setting its name as the title and clearing the count
     * text. A null match shows an error toast and leaves the header unchanged.
     */
    private void playVide(SaidianBeen.DataBean bean, boolean isAutoPlay) {
        if (bean == null) {
            ToastUtil.toast("视频播放出错");
            return;
        }

        tv_banner_title.setText(bean.getName());
        tv_banner_num.setText("");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MultiItemEntity multiItemEntity = (MultiItemEntity) baseQuickAdapter.getItem(position);
        // Only rows of item type 6 are treated as matches; other types are ignored. The casts
        // below rely on this check.
        if (multiItemEntity.getItemType() == 6) {
            selectData = (SaidianBeen.DataBean) baseQuickAdapter.getData().get(position);
            playVide((SaidianBeen.DataBean) baseQuickAdapter.getData().get(position), true);
            // setPosition redraws the newly tapped row and the previously selected one.
            adapter.setPosition(position);
        }
    }
}
