/*
 * Loads one match by the id from the Intent and keeps the reply in data. The collect, organiser
 * and video handlers all read data. getData runs on every onResume. show fills the views, hides
 * the video entry when no video exists and sets the enrol button from the status fields. Collect
 * toggles the state on the server and, on success, flips data.is_collect and the label locally.
 * The video button plays when is_pay is "1" and otherwise opens the purchase dialog.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyFMKCDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Match detail: poster, organiser, time and place, description; collect, watch (a paid replay once
 * bought) and enrol.
 */
public class ZhiYiEventDetailsActivity extends BaseActivity {
    /**
     * The Intent key that invoke writes and initView reads.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    private String id;
    private ZhiYiEventDetailsBeen.DataBean data;
    private TextView tvCollect;
    private TextView tvEnroll;

    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, ZhiYiEventDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhiyi_event_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra(EXTRA_ID);
        ((TopBar) findViewById(R.id.topbar)).setTitle("赛点详情");
        tvCollect = findViewById(R.id.tv_collect);
        tvEnroll = findViewById(R.id.tv_enroll);
        tvCollect.setOnClickListener(v -> collect());
        // Enrolment goes through check_invoke with the match id. show disables this button once
        // the match has ended or the user has enrolled.
        tvEnroll.setOnClickListener(v -> ZhiYiEnterNameActivity.check_invoke(this, id));
        findViewById(R.id.tv_jigou).setOnClickListener(v -> {
            // Does nothing until a detail has loaded that carries an organisation id.
            if (data != null && !StringUtil.isEmpty(data.inst_id)) JiGouDetailActivity.invoke(this, data.inst_id);
        });
        findViewById(R.id.tv_video).setOnClickListener(v -> {
            // When is_pay is "1", the stored video plays directly. Any other value opens
            // BuyFMKCDialogActivity with the money, matchId and video extras.
            if ("1".equals(data.is_pay)) VideoActivity.invoke(this, data.video);
            else startActivity(new Intent(this, BuyFMKCDialogActivity.class).putExtra("money", data.price)
                    .putExtra("matchId", id).putExtra("video", data.video));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the labels and buttons reflect the server each time the
        // screen comes to the front.
        getData();
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post("http://api.app.example:10000/api/match/detail", params, new BeanCallback<ZhiYiEventDetailsBeen>(ZhiYiEventDetailsBeen.class) {
            @Override
            public void onSuccess(ZhiYiEventDetailsBeen bean, Call call, Response response) {
                // Missing data counts as a failure. show is not called, so data keeps its earlier
                // value, which is null on the first load.
                if (bean.result != 1 || bean.data == null) {
                    CommonUtils.showShort(ZhiYiEventDetailsActivity.this, bean.msg);
                    return;
                }
                show(bean.data);
            }
        });
    }

    private void show(ZhiYiEventDetailsBeen.DataBean d) {
        // Stored before the views are filled. collect and the click handlers read this object, not
        // the views.
        data = d;
        ImageLoaderGlide.setImage(this, d.image, (ImageView) findViewById(R.id.iv_image));
        ((TextView) findViewById(R.id.tv_name)).setText(d.name);
        ((TextView) findViewById(R.id.tv_jigou)).setText(StringUtil.isEmpty(d.jigou_name) ? "" : "主办方：" + d.jigou_name);
        ((TextView) findViewById(R.id.tv_time)).setText("时间：" + (d.time == null ? "" : d.time));
        ((TextView) findViewById(R.id.tv_address)).setText("地点：" + (d.address == null ? "" : d.address));
        ((TextView) findViewById(R.id.tv_count)).setText("已报名：" + (StringUtil.isEmpty(d.bmcount) ? "0" : d.bmcount) + "人");
        ((TextView) findViewById(R.id.tv_desc)).setText(d.desc);
        ((TextView) findViewById(R.id.tv_details)).setText(d.details);
        // The video entry is hidden when the detail has no video, so its click handler runs only
        // for matches that have one.
        findViewById(R.id.tv_video).setVisibility(StringUtil.isEmpty(d.video) ? View.GONE : View.VISIBLE);
        tvCollect.setText("1".equals(d.is_collect) ? "已收藏" : "收藏");
        // Ended status wins: is_status "1" disables enrolment even for an enrolled user.
        // Otherwise, any non-empty is_baoming counts as already enrolled.
        if ("1".equals(d.is_status)) {
            tvEnroll.setText("报名结束");
            tvEnroll.setEnabled(false);
        } else if (!StringUtil.isEmpty(d.is_baoming)) {
            tvEnroll.setText("已报名");
            tvEnroll.setEnabled(false);
        } else {
            tvEnroll.setText("立即报名");
            tvEnroll.setEnabled(true);
        }
    }

    private void collect() {
        if (data == null) return;
        // Captured at tap time, so the reply applies the opposite of the state that was actually
        // sent.
        final boolean collected = "1".equals(data.is_collect);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "3");
        params.put("operate", "collect");
        // status "1" asks to collect and "0" to remove. For example, is_collect "1" sends "0".
        params.put("status", collected ? "0" : "1");
        Http.post("http://api.app.example:10000/api/public/follow", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    // The local flip mirrors the status that was sent, so the next tap sends the
                    // reverse without a reload.
                    data.is_collect = collected ? "0" : "1";
                    tvCollect.setText(collected ? "收藏" : "已收藏");
                } else {
                    CommonUtils.showShort(ZhiYiEventDetailsActivity.this, been.msg);
                }
            }
        });
    }
}
