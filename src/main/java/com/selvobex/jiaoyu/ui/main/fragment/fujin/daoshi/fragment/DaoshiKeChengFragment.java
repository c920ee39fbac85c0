/*
 * Lists one teacher's courses page by page and decides, for each tapped course, whether to play
 * it, open a purchase dialog or ask for VIP. The teacher id comes from the arguments set in
 * newInstance and drives both the course request and the consult call in goZX. Playback is not
 * started here: watch posts the course on EventBus. A purchase result comes back as an Integer
 * event holding the row position, which marks that course paid and watches it. The fragment
 * registers on EventBus in initView and unregisters in onDestroy.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.been.StopBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyCourseDialogActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseFragment;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaoshiKeChengFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Teacher id read in getExtra; sent as teacher_id for course pages and passed to
     * checkWaitChat.
     */
    private String id;
    private DaoshiKeChengAdapter adapter;
    /**
     * Last page requested; initData increments it before sending, so the first request asks for
     * page 1.
     */
    private int page = 0;

    public static DaoshiKeChengFragment newInstance(String id) {
        Bundle args = new Bundle();
        // Stored under "id", the key getExtra reads back.
        args.putString("id", id);
        DaoshiKeChengFragment fragment = new DaoshiKeChengFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daoshi_kecheng;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before any data loads so the Integer events from purchase dialogs are
        // received; getExtra must run before initData uses id, and initRecycler before initData's
        // callback touches adapter.
        EventBus.getDefault().register(this);
        getExtra();
        initRecycler();
        initData(true);
        initListener();
    }


    public void goZX() {

        // The waiting dialog is shown in onStart with the queue index. onSuccess opens the chat
        // path and then closes the dialog, and onFailed closes it with the message.
        HttpUtils.checkWaitChat(getContext(), id, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean teacher) {
                // Only vipstatus "1" takes the advisory call with its popup window; any other
                // value, null included, fetches chat time instead.
                if ("1".equals(teacher.getVipstatus())) {
                    ConversationUtils.setCloseListener(teacher.teacher_id, teacher.getIm_tidX());
                    ConversationUtils.advisoryCall(mContext, teacher.getIm_tidX());
                    TeamMessageActivity.setPopupWindow(getPpw(teacher.getIm_tidX()));
                } else {
                    ConversationUtils.getChatTime(mContext, teacher.getIm_tidX());
                }

                ConnectionWaitingDialogActivity.dissmiss();
            }

            @Override
            public void onStart(int index) {
                ConnectionWaitingDialogActivity.show(getContext(), index, "正在接通中，请耐心等待");
            }

            @Override
            public void onFailed(String msg) {
                ConnectionWaitingDialogActivity.dissmiss(msg);
            }
        });
    }

    public static final int CONNECTION_DIALOG = 1118499;

    private void getExtra() {
        id = getArguments().getString("id");
    }

    private void initRecycler() {

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new DaoshiKeChengAdapter(null);
        recycler.setAdapter(adapter);
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData(false);
            }
        });
        // Pull-to-refresh is turned off after RefreshHelper wires both listeners, so after the
        // first load from initView new rows come only from load-more.
        mSmartRefreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // StopBean is posted ahead of any course event that buyOrWatch may post for the
                // tapped row.
                EventBus.getDefault().post(new StopBean());
                DaoshiKeChengBeen.DataBean.ListBean listBean = (DaoshiKeChengBeen.DataBean.ListBean) adapter.getData().get(position);
                buyOrWatch(position,listBean,true);
            }
        });
    }

    /**
     * Returns true when the course may be played, and plays it only if isWatch is set; false means
     * a VIP dialog or purchase screen was opened instead. The checks run in order: free (-1),
     * already paid, VIP course (-2) by the user's VIP state, and otherwise a priced course. For
     * example an unpaid course priced 30 opens BuyCourseDialogActivity with "30" and its position,
     * and returns false.
     */
    public boolean buyOrWatch(int position,DaoshiKeChengBeen.DataBean.ListBean listBean,boolean isWatch){
        String price=listBean.getPrice()+"";
        if (price.equals("-1")) {
            if (isWatch)
            watch(listBean,position);
            return true;
        }
        else {
            if (listBean.isPay()) {
                if (isWatch)
                watch(listBean,position);
                return true;
            } else {

                if (price.equals("-2")){
                    // VIP state "2" shows the make-VIP dialog, "1" may watch and "3" opens VIP
                    // purchase; any other value, null included, reaches return true without
                    // calling watch.
                    if ("2".equals(UserHelper.getIsVip())) {
                        MakeVipDialog.show(mContext);
                        return false;
                    }
                    if ("1".equals(UserHelper.getIsVip())) {
                        if (isWatch)
                        watch(listBean,position);
                        return true;
                    }
                    else if ("3".equals(UserHelper.getIsVip())) {
                        //购买vip
                        VipBuyActivity.invoke(mContext);

                        return false;
                    }
                    return true;
                }else {
                    // The position goes to the purchase dialog so the Integer event received in
                    // onEvent can name the row that was bought.
                    BuyCourseDialogActivity.show(mContext, price, listBean.getId(), position);

                    return false;
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
        if (obj instanceof Integer) {
            int position = (int) obj;
            if (position==-1){

                return;
            }
            ((DaoshiKeChengBeen.DataBean.ListBean) adapter.getData().get(position)).setIs_pay("1");
            watch((DaoshiKeChengBeen.DataBean.ListBean) adapter.getData().get(position),position);
        }
    }

    private void watch(DaoshiKeChengBeen.DataBean.ListBean item, int position) {
        // The row position is stored on the item itself, so whoever receives the posted item can
        // read it back.
        item.position = position;

        EventBus.getDefault().post(item);
    }

    private void initListener() {
    }

    /**
     * A refresh resets page to 0, so the increment sends page 1 and the response replaces the
     * list; load-more sends the next page and appends. After one refresh and two load-mores, the
     * requests carried pages 1, 2 and 3.
     */
    private void initData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        if (isRefresh){
            page=0;
        }
        page++;
        params.put("teacher_id", id);
        params.put("page", String.valueOf(page));
        Http.post("http://api.app-server.example:10000/api/nearby/course", params, new BeanCallback<DaoshiKeChengBeen>(DaoshiKeChengBeen.class) {
            @Override
            public void onSuccess(DaoshiKeChengBeen daoshiKeChengBeen, Call call, Response response) {
                // The spinner is stopped before the result checks so it ends even when result is
                // not 1 or the page is empty; the null check covers a response that arrives after
                // the views were unbound.
                if (isRefresh) {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                // Any result other than 1 leaves the current rows unchanged.
                if (daoshiKeChengBeen.result != 1)
                    return;
                List<DaoshiKeChengBeen.DataBean.ListBean> list = new ArrayList<>();
                list.addAll(daoshiKeChengBeen.getData().getList());
                // An empty page keeps the existing rows, on refresh as well as on load-more.
                if (list.size() <= 0) {
                    return;
                }
                if (isRefresh) {
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                }

            }

        });

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further events reaching this fragment once it
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
