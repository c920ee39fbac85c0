package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarix.base.BaseActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.JigouNewActivity;
import com.selvobex.jiaoyu.ui.main_new.TeacherAllActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchJyrjActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ConsultationRecordActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.MyGroupListActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletActivity;
import com.selvobex.jiaoyu.ui.teacher.adapter.TeacherInfoNotificationAdapter;
import com.selvobex.jiaoyu.ui.teacher.bean.InfoBean;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Message centre. Every message has a msg_type: 0-3 are system notices (system, bill, tutor and
 * institution applications), listed here; the others belong to a section row, whose point shows
 * its unread count. Opening a row marks its type read; a notice is marked read when tapped.
 */
public class MessageCenterActivity extends BaseActivity {
    static final String TYPE_ZIXUN = "4", TYPE_FAMILY = "5", TYPE_SAIDIAN = "6", TYPE_JIGOU = "7",
            TYPE_TEACHER = "8", TYPE_FMKT = "9", TYPE_VIDEO = "10", TYPE_HBHZ = "11", TYPE_JYRJ = "12";
    private static final String UNREAD = "2";

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.msg_zixun_msg)
    LinearLayout llZixun;
    @BindView(R.id.msg_famliy_msg)
    LinearLayout llFamliy;
    @BindView(R.id.tv_zixun_point)
    TextView tvZixunPoint;
    @BindView(R.id.tv_system_point)
    TextView tvSystemPoint;
    @BindView(R.id.tv_famliy_point)
    TextView tvFamilyPoint;
    @BindView(R.id.tv_jigou_point)
    TextView tvJigouPoint;
    @BindView(R.id.tv_point_bangzhu)
    TextView tvBangzhuPoint;
    @BindView(R.id.tv_point_jyrj)
    TextView tvJyrjPoint;
    @BindView(R.id.tv_saidian_point)
    TextView tvSaidianPoint;
    @BindView(R.id.tv_vvvideo_point)
    TextView tvVVVideoPoint;
    @BindView(R.id.tv_online_point)
    TextView tvOnlinePoint;
    @BindView(R.id.tv_fmkt_point)
    TextView tvFmktPoint;

    private final List<InfoBean.DataBean.ListBean> notices = new ArrayList<>();
    private final List<InfoBean.DataBean.ListBean> all = new ArrayList<>();
    private TeacherInfoNotificationAdapter adapter;
    private RecyclerView noticeList;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("消息中心");
        noticeList = findViewById(R.id.rv_system_message);
        noticeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeacherInfoNotificationAdapter(R.layout.item_message_notice, notices);
        noticeList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> read(notices.get(position)));
        adapter.setOnDeleteClickListener(this::delete);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        Http.post("http://api.app.example:10000/api/message/list", null, new BeanCallback<InfoBean>(InfoBean.class) {
            @Override
            public void onSuccess(InfoBean bean, Call call, Response response) {
                if (bean.result != 1 || bean.data == null || bean.data.list == null || mTopBar == null) return;
                all.clear();
                all.addAll(bean.data.list);
                notices.clear();
                for (InfoBean.DataBean.ListBean item : all) {
                    if (isNotice(item)) notices.add(item);
                }
                adapter.notifyDataSetChanged();
                showPoints();
            }
        });
    }

    private static boolean isNotice(InfoBean.DataBean.ListBean item) {
        return "0".equals(item.msg_type) || "1".equals(item.msg_type) || "2".equals(item.msg_type) || "3".equals(item.msg_type);
    }

    private void showPoints() {
        int system = 0;
        for (InfoBean.DataBean.ListBean item : notices) if (UNREAD.equals(item.status)) system++;
        setPoint(tvSystemPoint, system);
        setPoint(tvZixunPoint, unread(TYPE_ZIXUN));
        setPoint(tvFamilyPoint, unread(TYPE_FAMILY));
        setPoint(tvSaidianPoint, unread(TYPE_SAIDIAN));
        setPoint(tvJigouPoint, unread(TYPE_JIGOU));
        setPoint(tvOnlinePoint, unread(TYPE_TEACHER));
        setPoint(tvFmktPoint, unread(TYPE_FMKT));
        setPoint(tvVVVideoPoint, unread(TYPE_VIDEO));
        setPoint(tvBangzhuPoint, unread(TYPE_HBHZ));
        setPoint(tvJyrjPoint, unread(TYPE_JYRJ));
    }

    private int unread(String type) {
        int n = 0;
        for (InfoBean.DataBean.ListBean item : all) if (type.equals(item.msg_type) && UNREAD.equals(item.status)) n++;
        return n;
    }

    private static void setPoint(TextView point, int count) {
        point.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        point.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private void markRead(final String msgType) {
        if (unread(msgType) == 0) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("msg_type", msgType);
        Http.post("http://api.app.example:10000/api/message/read", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result != 1) return;
                for (InfoBean.DataBean.ListBean item : all) if (msgType.equals(item.msg_type)) item.status = "1";
                if (mTopBar != null) showPoints();
            }
        });
    }

    private void read(final InfoBean.DataBean.ListBean item) {
        if (!UNREAD.equals(item.status)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", item.id);
        Http.post("http://api.app.example:10000/api/message/read", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result != 1) return;
                item.status = "1";
                adapter.notifyDataSetChanged();
                showPoints();
            }
        });
    }

    private void delete(final int position) {
        if (position < 0 || position >= notices.size()) return;
        final InfoBean.DataBean.ListBean item = notices.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", item.id);
        Http.post("http://api.app.example:10000/api/message/destroy", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result != 1) {
                    ToastUtil.toast(been.msg);
                    return;
                }
                notices.remove(item);
                all.remove(item);
                adapter.notifyDataSetChanged();
                showPoints();
            }
        });
    }

    @OnClick(R.id.msg_zixun_msg)
    void showZixun() {
        markRead(TYPE_ZIXUN);
        if ("1".equals(UserHelper.getUserRoleNum())) MyGroupListActivity.invoke(this);
        else ConsultationRecordActivity.invoke(this);
    }

    @OnClick(R.id.msg_famliy_msg)
    void enterHomeChat() {
        markRead(TYPE_FAMILY);
        Http.post("http://api.app.example:10000/api/chat/get_chatlist", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                String id = been.result == 1 && !StringUtil.isEmpty(been.im_tid) ? been.im_tid : UserHelper.getVipChatId();
                if (StringUtil.isEmpty(id)) {
                    MakeVipDialog.show(mContext);
                    return;
                }
                UserHelper.setVipChatId(id);
                TeamMessageActivity.setPopupWindow(getPpw(id));
                ConversationUtils.familyCall(MessageCenterActivity.this, id);
            }
        });
    }

    @OnClick(R.id.msg_view_bill)
    void showAccountDetail() {
        MyWalletActivity.invoke(this);
    }

    @OnClick(R.id.ll_system_message)
    void showSystemNotice() {
        noticeList.setVisibility(noticeList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.msg_saidian)
    void showZhiyisaidian() {
        markRead(TYPE_SAIDIAN);
        ZhiyisdActivity.invoke(this);
    }

    @OnClick(R.id.msg_jigou)
    void showJigou() {
        markRead(TYPE_JIGOU);
        JigouNewActivity.invoke(this);
    }

    @OnClick(R.id.msg_new_teacher)
    void showTeacher() {
        markRead(TYPE_TEACHER);
        TeacherAllActivity.invoke(this);
    }

    @OnClick(R.id.msg_fmkt_msg)
    void showFmkt() {
        markRead(TYPE_FMKT);
        FindParentsClassActivity.invoke(this);
    }

    @OnClick(R.id.msg_vvsp)
    void showVvShipin() {
        markRead(TYPE_VIDEO);
        ListVideoActivity.invoke(this);
    }

    @OnClick(R.id.msg_hbhz)
    void showHubanghuzhu() {
        markRead(TYPE_HBHZ);
        BbsActivity.invoke(this);
    }

    @OnClick(R.id.msg_jyri)
    void showJyrj() {
        markRead(TYPE_JYRJ);
        SearchJyrjActivity.invoke(this);
    }
}
