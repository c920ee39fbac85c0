/*
 * Shows a paged list of nearby service providers under a banner of recommended teachers, with
 * three radio tabs that choose the category NewServiceFragmentPresenter sends. initView wires
 * everything in a fixed order: it registers for EventBus events, builds the presenter, labels the
 * tabs, loads the banner, sets up the list and its gestures, attaches the listeners, then requests
 * page one of category "1". Each list response returns through the OnResultListener set in
 * setClick, which replaces the shared datas list on refresh and appends to it on load-more. The
 * zxds image starts a consultation request through HttpUtils.checkWaitChat and drives a waiting
 * dialog from its callbacks.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.event.BuyVipSuccessBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.TjTeacherBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
import com.selvobex.jiaoyu.utils.BannerUtil;
import com.selvobex.jiaoyu.utils.ButtonUtils;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseFragment;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewServiceFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.zxds)
    ImageView zxds;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.mRadio1)
    RadioButton mRadio1;
    @BindView(R.id.mRadio2)
    RadioButton mRadio2;
    @BindView(R.id.mRadio3)
    RadioButton mRadio3;
    @BindView(R.id.mTabLayout)
    RadioGroup mTabLayout;
    /**
     * Created in initView before anything that uses it, and unbound in onDestroy; refresh,
     * load-more, tab changes and the initial load all go through it.
     */
    private NewServiceFragmentPresenter presenter;

    /**
     * The same list instance is handed to the adapter, so the result listener changes it in place
     * and then notifies. Item clicks and Integer events index into it by position.
     */
    private ArrayList<NewServiceBeen> datas;
    private NewServiceAdapter adapter;
    /**
     * Filled only when the banner request returns at least one entry; banner click positions index
     * into it.
     */
    private ArrayList<TjTeacherBean.DataBean> bannerDatas;


    public static NewServiceFragment newInstance() {

        Bundle bundle = new Bundle();
        NewServiceFragment fragment = new NewServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_service;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new NewServiceFragmentPresenter(mContext,mSmartRefreshLayout);
        // Runs before setClick attaches the RadioGroup listener, so checking mRadio1 here does not
        // reach presenter.setType; the category is set by getTeacher(true, "1") at the end of
        // initView.
        initRadio("导师");
        initBaner();
        initRecycle();
        setClick();
        // Role "1" hides the consultation button; the tab listener applies the same rule when the
        // first tab is chosen again.
        if ("1".equals(UserHelper.getUserRoleNum())) {
            zxds.setVisibility(View.GONE);
        } else {
            zxds.setVisibility(View.VISIBLE);
        }
        // The two-argument overload stores "1" as the presenter's type, so later refreshes and
        // load-mores keep using it until a tab changes it.
        presenter.getTeacher(true,"1");
    }

    void initBaner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position matches the index in bannerDatas because the url and title lists
                // were built from the same list in the same order.
                DaoshiDetailsTabLayoutActivity.invoke(getContext(),bannerDatas.get(position).getBanner_teacherid());
            }
        });
        Map<String, String> map = new HashMap<>();
        Http.post("http://api.service.example:10000/api/nearby/tj_teacher", map, new BeanCallback<TjTeacherBean>(TjTeacherBean.class) {
            @Override
            public void onSuccess(TjTeacherBean bean, Call call, Response response) {
                List<TjTeacherBean.DataBean> data = bean.getData();
                // With data, the entries are copied into bannerDatas and shown; with a null or
                // empty list the banner is hidden and bannerDatas keeps its previous value.
                if (data != null && data.size() > 0) {
                    bannerDatas = new ArrayList<>();
                    bannerDatas.addAll(data);
                    List<String> urls = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    // Builds two parallel lists: entry i of urls and entry i of titles both come
                    // from data.get(i).
                    for (int i = 0; i < data.size(); i++) {
                        titles.add(data.get(i).getBanner_title());
                        urls.add(data.get(i).getBanner_url());
                    }
                    BannerUtil.setImages(banner, urls, titles);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onFragmentOnResume() {
        super.onFragmentOnResume();
    }

    private void initRecycle() {
        datas = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        adapter = new NewServiceAdapter(datas);
        recycler.setAdapter(adapter);
        // Shown by the adapter while datas is empty, including after a refresh that returns
        // nothing.
        adapter.setEmptyView(getEmptyLayoutView("没有数据哟~"));
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks again for page 1 of the current type; load-more asks for the page
                // after the last one loaded.
                presenter.getTeacher(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getTeacher(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position in the adapter before opening the detail screen for
                // that item's id.
                NewServiceFragment.this.adapter.setPosition(position);
                DaoshiDetailsTabLayoutActivity.invoke(getContext(), datas.get(position).id);
            }
        });
    }

    /**
     * Subscribes to Object, so events of any type posted on the default bus are delivered here on
     * the main thread. An Integer is read as an index into datas, and the item there is flagged as
     * paid only if it is a TeacherBeen; BuyVipSuccessBeen and every other type change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object o) {
        if (o instanceof Integer) {
            if (datas.get((Integer) o) instanceof TeacherBeen){
                ((TeacherBeen)datas.get((Integer) o)).setIsPay(true);
            }
        } else if (o instanceof BuyVipSuccessBeen) {

        }
    }

    /**
     * Refreshes only when mRadio1 was already checked, then checks it and labels each tab as a
     * category prefix plus type; for example type "导师" gives "行为类导师" on the first tab.
     */
    private void initRadio(String type) {
        if (mRadio1.isChecked()) {
            presenter.getTeacher(true);
        }
        mRadio1.setChecked(true);
        mRadio1.setText("行为类" + type);
        mRadio2.setText("智艺类" + type);
        mRadio3.setText("文体类" + type);
    }

    private void setClick(){

        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.zxds:
                        // goZX runs only when isFastClick returns false.
                        if (!ButtonUtils.isFastClick()) {
                            goZX();
                        }
                        break;
                }
            }
        };
        zxds.setOnClickListener(o);
        // Merge rules: a refresh with 10 items clears datas, resets the adapter position to 0,
        // adds the 10 and notifies. A refresh with null or no items notifies a cleared list, so
        // the empty view shows. A load-more with null or no items leaves the existing rows
        // untouched.
        presenter.setListener(new NewServiceFragmentPresenter.OnResultListener() {
            @Override
            public void onSuccess(boolean isRefresh, ArrayList<NewServiceBeen> datas) {
                if (isRefresh) {
                    NewServiceFragment.this.datas.clear();
                    if (datas == null || datas.size() == 0) {
                        NewServiceFragment.this.adapter.notifyDataSetChanged();
                        // Returning here keeps the empty-refresh case from reaching the append
                        // branch below.
                        return;
                    } else {
                        NewServiceFragment.this.adapter.setPosition(0);
                    }
                }
                if (datas == null || datas.size() == 0) {
                } else {
                    NewServiceFragment.this.datas.addAll(datas);
                    NewServiceFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });

        // Each tab stores its category, "1", "2" or "3", in the presenter and then refreshes from
        // page 1. zxds can be visible only on the first tab, and not for role "1".
        mTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRadio1:
                        if (!"1".equals(UserHelper.getUserRoleNum())) {
                            zxds.setVisibility(View.VISIBLE);
                        }
                        presenter.setType("1");
                        break;
                    case R.id.mRadio2:
                        zxds.setVisibility(View.GONE);
                        presenter.setType("2");
                        break;
                    case R.id.mRadio3:
                        zxds.setVisibility(View.GONE);
                        presenter.setType("3");
                        break;
                }
                presenter.getTeacher(true);
            }
        });
    }

    public void onFragmentsOnPause() {
        // Forwards straight to the fragment's own onPause.
        onPause();
    }

    public void goZX() {

        // Passes an empty string as the second argument. onStart shows the waiting dialog with the
        // given id; both success and failure dismiss it, and failure also shows the message as a
        // toast.
        HttpUtils.checkWaitChat(getContext(), "", new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean bean) {
                // A vipstatus of "1" opens the advisory conversation for im_tidX and installs a
                // popup on TeamMessageActivity; any other value calls getChatTime with the same
                // id.
                if ("1".equals(bean.getVipstatus())) {
                    // 进入聊天界面
                    ConversationUtils.advisoryCall(mContext, bean.getIm_tidX());
                    TeamMessageActivity.setPopupWindow(getPpw(bean.getIm_tidX()));
                } else {
                    //计时
                    ConversationUtils.getChatTime(mContext, bean.getIm_tidX());
                }
                ConnectionWaitingDialogActivity.dissmiss();
            }

            @Override
            public void onStart(int id) {
                ConnectionWaitingDialogActivity.show(getContext(), id, "正在接通中，请耐心等待");
            }

            @Override
            public void onFailed(String msg) {
                ConnectionWaitingDialogActivity.dissmiss(msg);
                ToastUtil.toast(msg);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the presenter's context, so responses arriving after this point are dropped
        // instead of touching destroyed views.
        presenter.unBuind();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }


}
