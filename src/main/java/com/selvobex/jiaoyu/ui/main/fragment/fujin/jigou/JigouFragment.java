/*
 * Fragment that lists nearby institutions in a pull-to-refresh RecyclerView, with a banner area
 * above it. initView finds the banner views, builds the adapter and refresh listeners, then asks
 * for page 1. A refresh asks for page 1 again, and load-more asks for the page after the last one
 * that loaded with success. Each successful response replaces or extends the adapter's data, and a
 * refresh also selects the first row. The selected item, held in selectData, sets the banner title
 * and the target of the detail button, and it changes when a row of item type 5 is tapped.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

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
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.adapter.FujinAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.CardViewBottomTextBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.JigouItemBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.mine.cooperation.CooperationActivity;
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

public class JigouFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FujinAdapter adapter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ImageView iv_pic;
    private TextView tv_banner_title;
    private TextView tv_banner_num;

    /**
     * The first successful refresh sets this to false and leaves the banner alone; every later
     * successful refresh passes selectData to playVide.
     */
    private boolean isFirstInitVideo = true;

    private ImageView goDetail;

    /**
     * Item shown in the banner and opened by goDetail; it stays null until a refresh returns a
     * non-empty page or a type-5 row is tapped.
     */
    private JigouItemBeen.DataBean selectData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The banner widgets are looked up by hand under videoParent, because the ViewBinding
        // class binds only recycler, mSmartRefreshLayout and shenQing.
        View videoParent = layout.findViewById(R.id.videoParent);
        iv_pic = videoParent.findViewById(R.id.iv_pic);
        tv_banner_title = videoParent.findViewById(R.id.tv_banner_title);
        tv_banner_num = videoParent.findViewById(R.id.tv_banner_num);
        goDetail = videoParent.findViewById(R.id.goDetail);
        goDetail.setImageResource(R.mipmap.go_jigou);
        // initRecycler must run before initData, because the response callback writes into
        // adapter.
        initRecycler();
        initData(true);
        setListener();
    }

    @BindView(R.id.shenQing)
    TextView shenQing;

    private void setListener() {
        shenQing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CooperationActivity.invoke(getContext());
            }
        });
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing selected yet when the list is still empty
                if (selectData == null) {
                    return;
                }
                JiGouDetailActivity.invoke(getActivity(),selectData.getId());
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive through setNewData or addData in initData.
        adapter = new FujinAdapter(null);
        recycler.setAdapter(adapter);


        // Both listeners go to this fragment: clicks on child views reach onItemChildClick, and
        // clicks on rows reach onItemClick.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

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
     * Last page loaded, 0 meaning none yet. Pages are 1-based: a refresh asks for page 1.
     */
    private int page = 0;

    private void initData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // The counter advances only when a page is returned with success, so a failed page is
        // asked for again by the next load-more.
        final int nextPage = isRefresh ? 1 : page + 1;
        map.put("page", String.valueOf(nextPage));

        Http.post("http://api.edu-app.example:10000/api/nearby/institution", map, new BeanCallback<JigouItemBeen>(JigouItemBeen.class) {
            @Override
            public void onSuccess(JigouItemBeen been, Call call, Response response) {
                // The refresh or load-more indicator is stopped before the result check, so it
                // stops even when the server reports failure; the null check covers a response
                // that arrives after unbind has cleared mSmartRefreshLayout.
                if (isRefresh) {
                    if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishRefresh();
                } else {
                    if (mSmartRefreshLayout != null) mSmartRefreshLayout.finishLoadMore();
                }
                if (been.result != 1) {
                    return;
                }
                page = nextPage;
                // Each DataBean is copied in as a MultiItemEntity, so the list matches the
                // adapter's item type.
                List<MultiItemEntity> newData = new ArrayList<>();
                List<JigouItemBeen.DataBean> data = been.getData();
                newData.clear();
                newData.addAll(data);

                // Example: with page at 3, load-more asks for page 4 and appends the rows; a later
                // refresh asks for page 1, replaces the rows and sets page back to 1.
                if (isRefresh) {
                    // An empty refreshed page leaves selectData as it was, so the banner keeps its
                    // previous item.
                    if (newData.size() > 0) {
                        selectData = data.get(0);
                        adapter.setPosition(0);
                    }
                    if (isFirstInitVideo) {
                        isFirstInitVideo = false;
                    } else {
                        playVide(selectData, false);
                    }
                    adapter.setNewData(newData);
                } else {
                    adapter.addData(newData);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem looks up the row by its adapter position; only a tap on tv_phone is told apart
        // here.
        MultiItemEntity item = ((FujinAdapter) adapter).getItem(position);
        switch (view.getId()) {
            case R.id.tv_phone:
                if (item instanceof JigouItemBeen) {
                    JigouItemBeen been = (JigouItemBeen) item;
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's item type decides the action, and only type 5 changes the selection.
        List<MultiItemEntity> data = adapter.getData();
        MultiItemEntity multiItemEntity = data.get(position);
        int itemType = multiItemEntity.getItemType();
        switch (itemType) {
            case 2:
                boolean cardViewBottomTextBeen = multiItemEntity instanceof CardViewBottomTextBeen;

                break;
            case 5: //点击视频
                // The cast needs every type-5 row to be a JigouItemBeen.DataBean; the banner and
                // the adapter's highlight then follow the tapped row.
                selectData = (JigouItemBeen.DataBean) data.get(position);
                playVide(selectData, true);
                this.adapter.setPosition(position);
                break;
        }
    }

    private void playVide(JigouItemBeen.DataBean data, boolean isPlay) {
        // A null item, such as a later refresh before anything was ever selected, shows an error
        // toast and leaves the banner unchanged.
        if (data == null) {
            ToastUtil.toast("视频播放出错");
            return;
        }
        // Only the title is filled from the item; the count text is cleared.
        tv_banner_title.setText(data.getName());
        tv_banner_num.setText("");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jigou;
    }

}
