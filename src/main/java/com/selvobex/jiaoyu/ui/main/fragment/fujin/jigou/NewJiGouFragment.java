/*
 * Shows a paged list of institutions, with a banner above it and three radio tabs that switch the
 * category. initView creates the presenter before building the banner, tabs and list, because
 * initRadio and setClick both use it. The presenter's result listener then fills the shared datas
 * list that the adapter shows. Load-more asks the presenter for the next page, and a tab change
 * sets the presenter's type and reloads from page one. Tapping a row or a banner opens the detail
 * screen, a child click offers map navigation, and the zxds button starts a consultation check
 * through goZX.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.TjTeacherBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.utils.BannerUtil;
import com.selvobex.jiaoyu.utils.ButtonUtils;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseFragment;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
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

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewJiGouFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRadio1)
    RadioButton mRadio1;
    @BindView(R.id.mRadio2)
    RadioButton mRadio2;
    @BindView(R.id.mRadio3)
    RadioButton mRadio3;
    @BindView(R.id.mTabLayout)
    RadioGroup mTabLayout;
    @BindView(R.id.zxds)
    ImageView zxds;
    @BindView(R.id.banner)
    Banner banner;

    private NewJiGouAdapter adapter;
    private NewJiGouFragmentPresenter presenter;

    /**
     * Backing list owned by the adapter: it is cleared on a refresh and appended on load-more, and
     * the click handlers index into it by adapter position.
     */
    private ArrayList<NewServiceBeen> datas;


    public static NewJiGouFragment newInstance() {
        NewJiGouFragment newFragment = new NewJiGouFragment();
        return newFragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_jigou;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Unregistered in onDestroy; getEvent is the subscriber method that EventBus needs to find
        // on this class.
        EventBus.getDefault().register(this);
        // Must be created before initTable and setClick run, since both call the presenter.
        presenter = new NewJiGouFragmentPresenter(mContext, mSmartRefreshLayout);
        initBaner();
        initTable();
        initRecycle();
        setClick();
        // Loads page 1 of the presenter's default type "3", which is the type mapped to mRadio1,
        // the tab that initRadio checks.
        presenter.getJG(true);

    }

    /**
     * Filled only when the banner request returns items, in the same order as the images and
     * titles, so a banner click position indexes straight into it.
     */
    private ArrayList<TjTeacherBean.DataBean> bannerDatas;

    void initBaner() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {


                JiGouDetailActivity.invoke(getActivity(), bannerDatas.get(position).getBanner_teacherid());
            }
        });
        // The banner request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        Http.post("http://api.app.example:10000/api/nearby/tj_jigou", params, new BeanCallback<TjTeacherBean>(TjTeacherBean.class) {
            @Override
            public void onSuccess(TjTeacherBean bean, Call call, Response response) {
                Log.e("======TJ_JIGOU===", "http://api.app.example:10000/api/nearby/tj_jigou");
                List<TjTeacherBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {
                    bannerDatas = new ArrayList<>();
                    bannerDatas.addAll(data);
                    // Images and titles are built in one loop, so index i of each matches index i
                    // of bannerDatas.
                    List imgs = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        titles.add(data.get(i).getBanner_title());
                        imgs.add(data.get(i).getBanner_url());
                    }
                    BannerUtil.setImages(banner, imgs, titles);
                } else {
                    // A null or empty data list hides the banner instead of showing an empty
                    // slider.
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
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new NewJiGouAdapter(datas);
        recycler.setAdapter(adapter);
        // Shown by the adapter while datas is empty, for example after a refresh that returned
        // nothing.
        adapter.setEmptyView(getEmptyLayoutView("没有数据哟~"));
        // Refresh reloads from page 1, and load-more asks for the page after the last one
        // requested.
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getJG(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getJG(false);
            }
        });

        // The pull-to-refresh gesture is turned off, so page-1 reloads come only from initView and
        // tab changes; the load-more listener stays in place.
        mSmartRefreshLayout.setEnableRefresh(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击机构详情
                JiGouDetailActivity.invoke(getActivity(), NewJiGouFragment.this.datas.get(position).id);
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the click_gps child acts. The row is captured before the dialog opens, so
                // the confirm button navigates to that row even if the list changes meanwhile.
                if (view.getId() == R.id.click_gps) {
                    final NewServiceBeen item = NewJiGouFragment.this.datas.get(position);
                    new NoticeDialog.NoticeDialogBuilder(getActivity())
                            .setNoticeTxt("将要为您跳转到百度地图，是否继续？")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View v) {
                                    // Longitude is passed before latitude.
                                    LocationUtils.goAddress(getActivity(), item.lng, item.lat);
                                    dialog.dismiss();
                                }
                            }).build().show();
                }
            }
        });
    }


    private void initTable() {
        initRadio("机构");
    }

    /**
     * When mRadio1 is already checked, setChecked(true) fires no change event, so the reload is
     * requested here directly. Each tab label joins a fixed prefix with name.
     */
    private void initRadio(String name) {
        if (mRadio1.isChecked()) {

            presenter.getJG(true);
        }


        mRadio1.setChecked(true);
        mRadio1.setText("行为类" + name);
        mRadio2.setText("智艺类" + name);
        mRadio3.setText("文体类" + name);

    }

    @OnClick({R.id.zxds})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.zxds:
                // Repeated taps within the isFastClick window are ignored, so only one
                // consultation check starts.
                if (!ButtonUtils.isFastClick()) {
                    goZX();
                }
                break;
        }
    }

    private void setClick() {


        // On a refresh the old rows are cleared first; a null or empty page then leaves the list
        // empty, resets selectBeen and stops. Any non-empty page is appended. Example: a refresh
        // with 10 rows shows 10, a load-more with 10 more shows 20, and a load-more with none
        // leaves 20.
        presenter.setListener(new NewJiGouFragmentPresenter.OnResultListener() {
            @Override
            public void onSuccess(boolean isRefresh, ArrayList<NewServiceBeen> datas) {
                if (isRefresh) {
                    NewJiGouFragment.this.datas.clear();
                    if (datas == null || datas.size() == 0) {
                        adapter.notifyDataSetChanged();
                        selectBeen = null;
                        return;
                    } else {
                        adapter.setPosition(0);
                    }
                }
                if (datas == null || datas.size() == 0) {
                    return;
                }
                NewJiGouFragment.this.datas.addAll(datas);
                adapter.notifyDataSetChanged();
            }
        });


        // mRadio1 sends type "3", mRadio2 sends "2" and mRadio3 sends "1". The reload then starts
        // from page 1, so rows of the old type are replaced rather than appended to.
        mTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRadio1:
                        presenter.setType("3");
                        break;
                    case R.id.mRadio2:
                        presenter.setType("2");
                        break;
                    case R.id.mRadio3:
                        presenter.setType("1");
                        break;
                }
                presenter.getJG(true);
            }
        });
    }

    /**
     * Teacher used by goZX for consultation; its id must be non-empty, and an empty refresh sets
     * it back to null.
     */
    private NewServiceBeen selectBeen;

    /**
     * Without a selected id, this only shows a toast. Otherwise checkWaitChat reports through
     * callbacks: onStart shows the waiting dialog with the queue size, onSuccess closes it after
     * handling the chat, and onFailed closes it with the error message.
     */
    public void goZX() {
        if (selectBeen == null || StringUtil.isEmpty(selectBeen.id)) {
            ToastUtil.toast("当前没有导师可以咨询");
            return;
        }

        HttpUtils.checkWaitChat(getContext(), selectBeen.id, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean bean) {
                // A vipstatus of "1" sets a close listener, opens the advisory call and attaches a
                // popup to the team chat screen; any other status only requests the chat time.
                if ("1".equals(bean.getVipstatus())) {
                    ConversationUtils.setCloseListener(bean.teacher_id, bean.getIm_tidX());
                    ConversationUtils.advisoryCall(mContext, bean.getIm_tidX());
                    TeamMessageActivity.setPopupWindow(getPpw(bean.getIm_tidX()));
                } else {
                    ConversationUtils.getChatTime(mContext, bean.getIm_tidX());
                }
                ConnectionWaitingDialogActivity.dissmiss();
            }

            @Override
            public void onStart(int queuePeople) {
                ConnectionWaitingDialogActivity.show(getContext(), queuePeople, "正在接通中，请耐心等待");
            }

            @Override
            public void onFailed(String msg) {
                ConnectionWaitingDialogActivity.dissmiss(msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event) {
    }

}
