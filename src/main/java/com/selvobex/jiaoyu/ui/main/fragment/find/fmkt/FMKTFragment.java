/*
 * Shows a paged grid of courses of a type chosen by three radio tabs, with a banner for the
 * selected course above it, and routes a tap on a course to viewing, VIP prompts or purchase.
 * NewServiceFragmentPresenter fetches pages (getFMKT(true) for the first page, false for the next)
 * and returns them through the OnResultListener set in setClick. That listener refills datas and
 * the adapter and loads the first item into the banner. playVide is the single decision point: it
 * updates the banner and selectBeen, then, unless called for a load, opens FMKTActivity, a VIP
 * prompt or BuyFMKCDialogActivity. An EventBus subscription, registered in initView and removed in
 * onDestroy, reopens a course after an FMKTEvent.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.FMKTEvent;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.NewServiceFragmentPresenter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyFMKCDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.melrarix.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMKTFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_num)
    TextView tvBannerNum;
    @BindView(R.id.goDetail)
    ImageView goDetail;
    @BindView(R.id.no_2)
    CardView no2;
    @BindView(R.id.videoParent)
    LinearLayout videoParent;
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
    @BindView(R.id.zhiboy)
    TextView zhiboy;
    /**
     * Wraps datas directly, so datas must be changed before notifyDataSetChanged is called.
     */
    private NewServiceAdapter adapter;
    private ArrayList<NewServiceBeen> datas;
    private NewServiceFragmentPresenter presenter;
    /**
     * The course currently shown in the banner, or null when the list is empty; the banner click
     * passes it back to playVide.
     */
    private TeacherBeen selectBeen;
    /**
     * Index in datas of the banner course, -1 until one is shown; it is passed back to playVide
     * together with selectBeen when the banner image is tapped.
     */
    private int playIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fmkt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: the presenter must exist before setClick attaches its result listener,
        // and that listener must be in place before the first getFMKT(true) so the reply is
        // handled.
        EventBus.getDefault().register(this);
        presenter = new NewServiceFragmentPresenter(mContext, mSmartRefreshLayout);
        videoParent.setBackgroundResource(R.color.white);
        initTable();
        initVideoPlayer();
        initRecycle();
        setClick();
        // setClick has already attached the RadioGroup listener, so a change of check here runs
        // it, setting type "1" and requesting the first page.
        mRadio1.setChecked(true);
        presenter.getFMKT(true);

        goDetail.setVisibility(View.GONE);
        zhiboy.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);

    }

    private void initRecycle() {
        datas = new ArrayList<>();
        // Three course tiles per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new NewServiceAdapter(datas);

        recycler.setAdapter(adapter);
        adapter.setEmptyView(getEmptyLayoutView("没有数据哟~"));

        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        presenter.getFMKT(true);
                    }
                },
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        presenter.getFMKT(false);
                    }
                });
        // Pull-to-refresh is turned off after RefreshHelper's setup. First-page reloads come from
        // tab changes, refresh() and initView, while the load-more listener asks for the following
        // pages.
        mSmartRefreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped item goes through the same routing as the banner, not as a load, and
                // the adapter is then told the selected position.
                playVide(position, datas.get(position), false);
                FMKTFragment.this.adapter.setPosition(position);
            }
        });
    }


    public void refresh() {
        presenter.getFMKT(true);
    }

    private void initVideoPlayer() {
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is opened before a course has been loaded into the banner.
                if (selectBeen == null) return;
                Intent intent = new Intent(getActivity(), FMKTActivity.class);
                intent.putExtra("classid", selectBeen.id);
                intent.putExtra("mPrice", selectBeen.price);
                intent.putExtra("mIsPay", selectBeen.is_pay);
                getActivity().startActivity(intent);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event){
        // The event's position indexes datas, and -1 is ignored. Otherwise the item is marked paid
        // through setIsPay, then FMKTActivity is opened with its id and price.
        if (event instanceof FMKTEvent){
            int position=((FMKTEvent) event).position;
                if (position==-1){
                    return;
                }

            ((TeacherBeen) datas.get(position)).setIsPay(true);
            Intent intent = new Intent(getActivity(), FMKTActivity.class);
            intent.putExtra("classid", ((TeacherBeen) datas.get(position)).id);
            intent.putExtra("mPrice", ((TeacherBeen) datas.get(position)).price);
            startActivity(intent);
        }

    }

    private void playVide(int index, NewServiceBeen newServiceBeen, boolean onLoad) {
        // An index of -1 or a null item resets the banner to the default image and an empty title,
        // and leaves playIndex and selectBeen untouched.
        if (index == -1 || newServiceBeen == null) {
            img.setImageResource(R.mipmap.all_default_img_black);
            tvBannerTitle.setText("");
            return;
        }
        if (StringUtil.isEmpty(newServiceBeen.imgUrl)) {
            img.setImageResource(R.mipmap.all_default_img_black);
        } else {
            ImageLoaderGlide.setImage(mContext, newServiceBeen.imgUrl, img);
        }

        playIndex = index;
        // Every item is treated as a TeacherBeen; an item of another NewServiceBeen subtype would
        // throw ClassCastException here.
        selectBeen = (TeacherBeen) newServiceBeen;
        tvBannerTitle.setText(newServiceBeen.title);
        // This is the entry path when the course is free and not live, already paid, or being
        // loaded. A load (onLoad true) always takes this branch, so it never opens the purchase
        // screen, and with the !onLoad checks below it only fills the banner. Example: a tapped
        // live course that is not paid goes to the else branch and opens BuyFMKCDialogActivity
        // with its price and id.
        if ((!newServiceBeen.isLive() && selectBeen.isFree()) || selectBeen.isPay() || onLoad) {
            //免费、已支付或加载时进入
            if (selectBeen.isVip()) {//会员课程
                // For a VIP course, a user value of "2" shows MakeVipDialog and "3" opens
                // VipBuyActivity; any other value falls through to opening the course.
                String isVip = UserHelper.getIsVip();
                if ("2".equals(isVip)) {
                    if (!onLoad) MakeVipDialog.show(mContext);
                    return;
                } else if ("3".equals(isVip)) {
                    //开通VIP
                    if (!onLoad) VipBuyActivity.invoke(mContext);
                    return;
                }
            }

            if (!onLoad) {
                Intent intent = new Intent(getActivity(), FMKTActivity.class);
                intent.putExtra("classid", selectBeen.id);
                intent.putExtra("mPrice", selectBeen.price);
                intent.putExtra("mIsPay", selectBeen.is_pay);
                getActivity().startActivity(intent);
            }
        } else {
            //付费进入
            Intent intent = new Intent(getActivity(), BuyFMKCDialogActivity.class);
            intent.putExtra("money", selectBeen.price);
            intent.putExtra("classId", selectBeen.id);
            startActivity(intent);
        }
    }


    private void initTable() {

        goDetail.setImageResource(R.mipmap.go_daoshi);

    }

    private void setClick() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img:
                        playVide(playIndex, selectBeen, false);
                        break;
                }
            }
        };

        img.setOnClickListener(listener);

        presenter.setListener(new NewServiceFragmentPresenter.OnResultListener() {
            @Override
            public void onSuccess(boolean onRefresh, ArrayList<NewServiceBeen> data) {
                // A first-page result replaces the list. An empty one clears the grid and banner,
                // drops selectBeen and stops.
                if (onRefresh) {
                    datas.clear();


                    if (data == null || data.size() == 0) {
                        adapter.notifyDataSetChanged();
                        selectBeen = null;
                        playVide(-1, null, true);
                        return;
                    }

                    //表示是第一次刷新//播放第一个
                    adapter.setPosition(0);
                    playVide(0, data.get(0), true);

                }
                // A non-empty first page and any following page are both appended here; an empty
                // or null following page changes nothing.
                if (data == null || data.size() == 0) return;
                datas.addAll(data);
                adapter.notifyDataSetChanged();


            }
        });

        mTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each tab sets the presenter's type string and reloads from the first page, so
                // results of the old type are replaced rather than mixed in.
                switch (i) {
                    case R.id.mRadio1:
                        presenter.setfmktType("1");
                        break;
                    case R.id.mRadio2:
                        presenter.setfmktType("2");
                        break;
                    case R.id.mRadio3:
                        presenter.setfmktType("3");
                        break;
                }
                presenter.getFMKT(true);
            }
        });

    }

    public void onFragmentsOnPause() {
        onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the event bus stops calling this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        presenter.unBuind();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
