/*
 * Shows an activity styled as a dialog in which the user rates a chat with one to five stars and
 * any of four tags, then ends the group chat on the server. show passes the id and tid extras, and
 * initView reads them back. initView then starts the avatar request and fills the star and tag
 * lists before its first setStar call. Star taps go through setStar, which keeps count in step
 * with the drawn stars, while tag taps flip the checked state that getTags later reads. Submit and
 * close both send a tip message for tid and post to the same end-chat endpoint, but they send
 * different grade and content values.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluateMessageDialog extends BaseActivity {
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star2)
    ImageView star2;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;

    @BindView(R.id.tag1)
    AppCompatCheckedTextView tag1;
    @BindView(R.id.tag2)
    AppCompatCheckedTextView tag2;
    @BindView(R.id.tag3)
    AppCompatCheckedTextView tag3;
    @BindView(R.id.tag4)
    AppCompatCheckedTextView tag4;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.contentParent)
    ConstraintLayout contentParent;
    @BindView(R.id.closeImg)
    ImageView closeImg;

    /**
     * Holds star1 to star5 in order. setStar indexes into this list, so it must be filled before
     * any setStar call.
     */
    private ArrayList<ImageView> stars = new ArrayList<>();
    /**
     * Holds the tag views whose checked state getTags joins into the submitted content.
     */
    private ArrayList<AppCompatCheckedTextView> tags = new ArrayList<>();
    /**
     * Holds the rating that doSubmit sends as grade. initView calls setStar(5) right away, so the
     * user first sees five stars, not this initial 1.
     */
    private int count = 1;
    /**
     * id is sent as accid to look up the avatar. tid names the chat for the tip message and for
     * both end-chat posts.
     */
    private String id;
    private String tid;

    @Override
    public int getLayoutId() {
        // This runs when the base class asks for the layout, so from then on a touch outside the
        // window finishes the activity.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_evaluate_message;
    }

    public static void show(Context mContext, String id, String tid) {
        // A null context returns without starting anything.
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, EvaluateMessageDialog.class);
        intent.putExtra("id", id);
        intent.putExtra("tid", tid);
        mContext.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        tid = getIntent().getStringExtra("tid");
        // The avatar request answers through a callback that writes only headImg, so it does not
        // rely on the lists filled below.
        getData();

        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);

        tags.add(tag1);
        tags.add(tag2);
        tags.add(tag3);
        tags.add(tag4);

        // The starting rating is five: all five stars are drawn filled and count becomes 5.
        setStar(5);
    }

    @OnClick({R.id.parent, R.id.contentParent, R.id.submit,
            R.id.star5, R.id.star4, R.id.star3, R.id.star2, R.id.star1,
            R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4,
            R.id.closeImg})
    public void onViewClicked(View view) {
        // A tap on the outer parent finishes the dialog. Star n sets a rating of n, and each tag
        // toggles on its own, independent of the others.
        switch (view.getId()) {
            case R.id.parent://外部back
                finish();
                break;
            case R.id.contentParent://为了阻止点击事件传递
                break;
            case R.id.submit:
                doSubmit();
                break;
            case R.id.closeImg:
                doClose();
                break;
            case R.id.star1:
                setStar(1);
                break;
            case R.id.star2:
                setStar(2);
                break;
            case R.id.star3:
                setStar(3);
                break;
            case R.id.star4:
                setStar(4);
                break;
            case R.id.star5:
                setStar(5);
                break;
            case R.id.tag1:
                tag1.setChecked(!tag1.isChecked());
                break;
            case R.id.tag2:
                tag2.setChecked(!tag2.isChecked());
                break;
            case R.id.tag3:
                tag3.setChecked(!tag3.isChecked());
                break;
            case R.id.tag4:
                tag4.setChecked(!tag4.isChecked());
                break;
        }
    }

    /**
     * Closing without submitting still ends the chat, but it sends a fixed grade of 3 and fixed
     * content, whatever stars and tags were chosen. On a successful response it always finishes.
     * It also hides the close control in MessageFragment when result is 1.
     */
    private void doClose() {
        ConversationUtils.sendTipMessage(tid);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("im_tid", tid);
        maps.put("grade", String.valueOf(3));
        maps.put("content", "3星好评");
        Http.post("http://api.example:10000/api/chat/end_group_chat", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                if (data.result != 1) {
                    finish();
                } else {
                    MessageFragment.setCloseVisible(false);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the current count as grade. The content key is added only when at least one tag is
     * checked. A result other than 1 shows the server message and leaves the dialog open. A result
     * of 1 hides the close control and finishes.
     */
    private void doSubmit() {
        ConversationUtils.sendTipMessage(tid);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("im_tid", tid);
        maps.put("grade", String.valueOf(count));
        if (!StringUtil.isEmpty(getTags())) {
            maps.put("content", getTags());
        }
        Http.post("http://api.example:10000/api/chat/end_group_chat", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                if (data.result != 1) {
                    ToastUtil.toast(data.msg);
                } else {
                    MessageFragment.setCloseVisible(false);
                    finish();
                }
            }
        });
    }

    /**
     * Joins the texts of the checked tags with commas. It puts a comma before each one and then
     * deletes the first comma. Example: tag1 "A" and tag3 "C" checked gives ",A,C", then "A,C".
     * With no tag checked it returns an empty string, which doSubmit treats as no content.
     */
    private String getTags() {
        StringBuffer buffer = new StringBuffer();
        for (AppCompatCheckedTextView textView : tags) {
            if (textView.isChecked()) {
                buffer.append(",");
                buffer.append(textView.getText().toString());
            }
        }
        if (buffer.length() > 0) {
            buffer.delete(0, 1);
        }
        return buffer.toString();
    }

    /**
     * Stores num as count, fills the first num stars with wjx and sets the rest to wjx_. Example:
     * setStar(3) fills indices 0 to 2 and sets 3 and 4 to wjx_. The loop bound is fixed at 5, so
     * stars must hold five views.
     */
    private void setStar(int num) {
        count = num;
        for (int i = 0; i < 5; i++) {
            if (i < num) {
                stars.get(i).setImageResource(R.mipmap.wjx);
            } else {
                stars.get(i).setImageResource(R.mipmap.wjx_);
            }
        }
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accid", id);
        Http.post("http://api.example:10000/api/teacher/get_teacher_id", params, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                // The avatar loads only when result is 1. Otherwise headImg keeps the image from
                // the layout.
                if (data.result == 1) {
                    ImageLoaderGlide.setImage(mContext, data.avatar, headImg);
                }
            }

        });
    }
}
