/*
 * Shows one forum post with its comments beneath it and lets the user like, collect, report,
 * comment on and delete comments. The post id arrives as the intent extra "id" and is kept in mId,
 * which every request sends. The post is inflated as a header view of the comment list and filled
 * by initDate. initData pages comments into the shared beens list that the adapter displays. Each
 * action posts to the API, and a success either updates the header views directly or reloads the
 * comments from page one.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.melrarix.base.BaseBbsActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BbsDetailActivity extends BaseBbsActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.edit_layout)
    View edit_layout;
    @BindView(R.id.topbar)
    TopBar topbar;
    private View mHeader;

    /**
     * The intent is built before the check, but the id "-200" only shows a toast and starts
     * nothing; any other id, including null, is passed on.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, BbsDetailActivity.class);
        intent.putExtra("id", id);
        if ("-200".equals(id)) {
            CommonUtils.showShort(context, "当前推荐未设置");
            return;
        }
        context.startActivity(intent);
    }

    @BindView(R.id.sub_edittext)
    EditText sub_edittext;

    @BindView(R.id.buttonSendMessage)
    TextView buttonSendMessage;

    private String mId;

    /**
     * Each button stops taking taps and is disabled, so clicks go to whatever parent handles them.
     */
    private void setButtonUnClick(Button... buttons) {
        for (Button button : buttons) {
            button.setClickable(false);
            button.setEnabled(false);
        }
    }


    private View detail_click_layout_zan;

    private ImageView detail_click_layout_zan_icon;

    private TextView detail_click_layout_zan_text;

    private RadioButton mCollection;

    /**
     * Inflated without a parent view; the views found here must exist before initDate's response
     * arrives, because that callback writes to them.
     */
    void initHeader() {

        mHeader = LayoutInflater.from(this).inflate(R.layout.activity_bbs_detail_header, null, false);
        avatar = (NiceImageView) mHeader.findViewById(R.id.avatar);
        nineGridView = (NineGridView) mHeader.findViewById(R.id.niceGridView);

        nickname = (TextView) mHeader.findViewById(R.id.nickname);
        title = (TextView) mHeader.findViewById(R.id.title);
        content = (TextView) mHeader.findViewById(R.id.content);
        datetime = (TextView) mHeader.findViewById(R.id.datetime);

        detail_click_layout_zan = mHeader.findViewById(R.id.detail_click_layout_zan);
        detail_click_layout_zan_icon = (ImageView) mHeader.findViewById(R.id.detail_click_layout_zan_icon);
        detail_click_layout_zan_text = (TextView) mHeader.findViewById(R.id.detail_click_layout_zan_text);
        final View view = mHeader.findViewById(R.id.collectionParent);
        mCollection = mHeader.findViewById(R.id.mCollection);
        // The collect radio button only displays state: taps go to its parent, which calls addSc,
        // and its checked state changes only from code.
        setButtonUnClick(mCollection);

        detail_click_layout_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addZan();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSc();
            }
        });

    }


    /**
     * 标题
     */
    private TextView title;
    /**
     * 时间
     */
    private TextView datetime;
    /**
     * 正文
     */
    private TextView content;
    /**
     * 昵称
     */
    private TextView nickname;

    private NiceImageView avatar;

    private NineGridView nineGridView;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // The report action below ignores taps while this is null or empty.
        mId = getIntent().getStringExtra("id");

        topbar.setTitle("详情");

        topbar.setRightImage(R.mipmap.icon_jubao);

        topbar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                if (TextUtils.isEmpty(mId)) {
                    return;
                }
                // The report screen receives type "4" and the post id as strvalue.
                Intent intent = new Intent(BbsDetailActivity.this, JubaoActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("strvalue", mId);
                startActivity(intent);
            }
        });


        // Order matters: initRecycler creates the adapter and initHeader creates the header, and
        // both must exist before the header is added and before any response fills them.
        initRecycler();

        initHeader();
        initDate();

        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });

        // The first load requests page 1 of the comments; the header is added right after,
        // whenever the response arrives.
        initData(true);
        adapter.addHeaderView(mHeader);

        // The input strip is sized to the keyboard's reported height while the keyboard is open
        // and hidden again when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams layoutParams = edit_layout.getLayoutParams();
                layoutParams.height = height;
                edit_layout.setLayoutParams(layoutParams);
                edit_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                edit_layout.setVisibility(View.GONE);
            }
        });


        // Only the delete child view reacts, and the confirmation dialog must be accepted before
        // the request is sent.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.delete) {
                    new NoticeDialog.NoticeDialogBuilder(BbsDetailActivity.this)
                            .setTitle("温馨提示").setNoticeTxt("您是否要删除?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity activity, View v) {
                                    // position indexes beens, the list handed to the adapter, and
                                    // is read when OK is pressed rather than when the dialog
                                    // opens.
                                    delete(beens.get(position).getId());
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                }
            }
        });
    }


    /**
     * Deletes one comment by its id; the server's message is shown whatever the result, and only
     * result 1 reloads the list from page 1. The loading dialog is dismissed only inside
     * onSuccess.
     */
    public void delete(String id) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        Http.post("http://api.campus.example:10000/api/public/delete_bbs_comment", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(BbsDetailActivity.this, been.msg);
                if (been.result == 1) {
                    initData(true);
                }
            }
        });
    }

    /**
     * Number of the last comment page requested; 0 means none yet, so the first request sends 1.
     */
    private int page = 0;
    /**
     * Accumulates comments across pages and is cleared only when a refresh response arrives.
     */
    private List<CommentBeen.DataBean.ListBean> beens = new ArrayList<>();
    private BbsDetailItemAdapter adapter;

    /**
     * isRefresh true restarts at page 1 and replaces the list; false asks for the next page and
     * appends to it. Example: after a refresh requests page 1, two load-more calls request pages 2
     * and 3, and another refresh goes back to 1.
     */
    private void initData(final boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            page = 0;
        }
        // page advances when the request is sent, not when it succeeds.
        page++;
        map.put("page", String.valueOf(page));
        map.put("bbsid", mId);

        Http.post("http://api.campus.example:10000/api/public/get_bbs_comment", map, new BeanCallback<CommentBeen>(CommentBeen.class) {
            @Override
            public void onSuccess(CommentBeen been, Call call, Response response) {
                if (isRefresh) {
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                    beens.clear();
                } else {
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }

                // A null or empty page adds nothing, so loading past the end leaves the list as it
                // was.
                if (null != been.getData().getList() && been.getData().getList().size() > 0) {
                    beens.addAll(been.getData().getList());
                }

                // An empty list is handed to the adapter as null rather than as the empty list.
                if (beens.size() == 0) {
                    adapter.setNewData(null);
                } else {
                    adapter.setNewData(beens);
                }
            }
        });

    }

    private void initRecycler() {
        // Pull-down refresh is switched off here, before initView calls RefreshHelper.setSettings.
        mSmartRefreshLayout.setEnableRefresh(false);

        // 建立布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 给RecyclerView设置布局管理器
        recycler.setLayoutManager(manager);

        // Starts with no data; initData later hands it the beens list.
        adapter = new BbsDetailItemAdapter(null);

        recycler.setAdapter(adapter);
    }


    /**
     * Fetches the post and fills the header; any result other than 1 leaves the header as
     * inflated. After filling it, an EventBean with code 35 and an empty string is posted on the
     * default EventBus.
     */
    void initDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mId);
        Http.post("http://api.campus.example:10000/api/public/get_bbs_detail", map, new BeanCallback<BbsObjBeen>(BbsObjBeen.class) {

            @Override
            public void onSuccess(BbsObjBeen been, Call call, Response response) {
                if (been.result != 1) {
                    return;
                }
                ImageLoaderGlide.setCircleImg(mContext, been.getData().getAvatar(), avatar);

                nickname.setText(been.getData().getNickname());
                title.setText(been.getData().getTitle());
                content.setText(been.getData().getContent());
                datetime.setText("发布时间 :  " + been.getData().getDatetime());
                initGrid(been.getData().getImage());

                // addZan later parses this label as an integer, so the text set here must be a
                // plain number.
                detail_click_layout_zan_text.setText(been.getData().getZancount());
                // Only the string "1" counts as liked, and likewise for collected below; any other
                // value, including null, shows the unliked or uncollected state.
                if ("1".equals(been.getData().getIszan())) {
                    detail_click_layout_zan_icon.setImageResource(R.mipmap.dz_);
                } else {
                    detail_click_layout_zan_icon.setImageResource(R.mipmap.dz);
                }

                mCollection.setChecked("1".equals(been.getData().getIs_collect()));
                if (mCollection.isChecked()) {
                    mCollection.setText("已收藏");
                } else {
                    mCollection.setText("未收藏");
                }
                EventBus.getDefault().post(new EventBean(35, ""));
            }

        });
    }

    /**
     * Splits a comma-separated URL string into grid entries, using each URL as both thumbnail and
     * full image. Example: "a.jpg,b.jpg" gives two entries, "a.jpg," gives one because split drops
     * trailing empty pieces, and null or empty gives an empty grid.
     */
    void initGrid(String images) {

        ArrayList<ImageInfo> list = new ArrayList<>();

        if (!StringUtil.isEmpty(images)) {
            String[] imageUrls = images.split(",");
            for (int i = 0; i < imageUrls.length; i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(imageUrls[i]);
                info.setBigImageUrl(imageUrls[i]);
                list.add(info);
            }
        }
        nineGridView.setAdapter(new NineGridViewClickAdapter(this, list));
    }


    /**
     * Sending shows a toast and stops when StringUtil.isEmpty reports the text empty; otherwise
     * addPl posts the text as typed.
     */
    @OnClick({R.id.buttonSendMessage, R.id.bbs_detail_send_commiat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bbs_detail_send_commiat:

                break;
            case R.id.buttonSendMessage:
                if (StringUtil.isEmpty(sub_edittext.getText().toString())) {
                    CommonUtils.showShort(this, "评论不能为空");
                    return;
                }

                addPl(sub_edittext.getText().toString());
                break;
        }
    }

    /**
     * Posts a comment on the post mId; on result 1 it clears the input and reloads the comments
     * from page 1, and the server's message is shown in every case.
     */
    void addPl(String content) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", mId);
        map.put("content", content);
        Http.post("http://api.campus.example:10000/api/public/bbs_comments_add", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(BbsDetailActivity.this, been.msg);
                if (been.result == 1) {
                    sub_edittext.setText("");
                    initData(true);
                }
            }
        });

    }

    /**
     * Sends operate "collect" with type "10", and status "0" when currently collected or "1" when
     * not. The radio button and its label flip only on result 1; otherwise the server's message is
     * shown and nothing changes.
     */
    void addSc() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("operate", "collect");
        map.put("type", "10");
        if (mCollection.isChecked()) {
            map.put("status", "0");
        } else {
            map.put("status", "1");
        }

        Http.post("http://api.campus.example:10000/api/public/follow", map, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                if (been.result == 1) {
                    mCollection.setChecked(!mCollection.isChecked());
                    if (mCollection.isChecked()) {
                        mCollection.setText("已收藏");
                    } else {
                        mCollection.setText("未收藏");
                    }
                } else {
                    CommonUtils.showShort(BbsDetailActivity.this, been.msg);
                }
            }
        });
    }

    /**
     * Sends a like toggle for mId; the response's status, not the current icon, decides which way
     * the count moves.
     */
    void addZan() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("bbsid", mId);

        Http.post("http://api.campus.example:10000/api/public/bbs_zan_add", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                if (been.result == 1) {

                    Integer integer = Integer.parseInt(detail_click_layout_zan_text.getText().toString());
                    int likeCount = 0;
                    // Status 0 sets the liked icon and adds one; any other status sets the unliked
                    // icon and subtracts one. Example: a label of "5" becomes "6" with status 0
                    // and "4" otherwise. The label must hold an integer for these parses to
                    // succeed.
                    if (been.status == 0) {
                        detail_click_layout_zan_icon.setImageResource(R.mipmap.dz_);

                        likeCount = Integer.parseInt(detail_click_layout_zan_text.getText().toString()) + 1;
                        detail_click_layout_zan_text.setText(likeCount + "");

                    } else {
                        detail_click_layout_zan_icon.setImageResource(R.mipmap.dz);

                        likeCount = Integer.parseInt(detail_click_layout_zan_text.getText().toString()) - 1;
                    }
                    detail_click_layout_zan_text.setText(likeCount + "");
                }
            }
        });
    }

    /**
     * Layout id handed to BaseBbsActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bbs_detail;
    }
}
