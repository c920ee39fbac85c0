/*
 * Edits a parent's message. It shows today's date and weekday, reloads the latest saved text and
 * skin from get_first on every resume, and posts the full text to send_word after every edit. It
 * also listens for code-17 skin events from the picker dialog; these change the background and
 * post the cover number to the same endpoint. Skin numbers are 1-based positions in skinImage. The
 * fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.selvobex.jiaoyu.ui.parent.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ParentBean;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.ui.parent.activity.PhotoWallActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.lzy.okgo.callback.StringCallback;
import com.melrarix.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateDiaryFragment extends BaseFragment {

    @BindView(R.id.mParentsMessageSkinLeft)
    ImageView mParentsMessageSkinLeft;
    @BindView(R.id.mTimeTextView)
    TextView mTimeTextView;
    @BindView(R.id.mWeekTextView)
    TextView mWeekTextView;
    @BindView(R.id.mContent)
    EditText mContent;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mImageViewList)
    ImageView mImageViewList;
    @BindView(R.id.mSkinRelativeLayout)
    RelativeLayout mSkinRelativeLayout;

    /**
     * Holds ten backgrounds in skin-number order, so number n maps to get(n - 1); it is null until
     * initView runs.
     */
    private List<Integer> skinImage;

    /**
     * MAIN thread mode lets the background change touch views. Any posted object arrives here and
     * is filtered down to BaseEvent code 17.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object object) {
        if (object instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) object;
            if (baseEvent.what == 17) {
                // objects[0] is the Integer posted by the picker, unboxed by the cast; it is
                // expected to be 1 to 10.
                int skin = (int) baseEvent.objects[0];
                // If initView has not built the list yet, the background is left alone, but the
                // skin is still posted to the server.
                if (skinImage != null) {
                    mSkinRelativeLayout.setBackgroundResource(skinImage.get(skin - 1));
                }
                saveSkinDiary(skin);//保存皮肤
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_diary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard stops a second register when initView runs again, because EventBus rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        skinImage = new ArrayList<>();

        skinImage.add(R.mipmap.icon_parents_message_skin_01);
        skinImage.add(R.mipmap.icon_parents_message_skin_02);
        skinImage.add(R.mipmap.icon_parents_message_skin_03);
        skinImage.add(R.mipmap.icon_parents_message_skin_04);
        skinImage.add(R.mipmap.icon_parents_message_skin_05);
        skinImage.add(R.mipmap.icon_parents_message_skin_06);
        skinImage.add(R.mipmap.icon_parents_message_skin_07);
        skinImage.add(R.mipmap.icon_parents_message_skin_08);
        skinImage.add(R.mipmap.icon_parents_message_skin_09);
        skinImage.add(R.mipmap.icon_parents_message_skin_10);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This fires after every change, including the setText in getData. Loading saved text
            // therefore also posts that text straight back.
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e(">>>>>>>>调用了>>>>");
                saveDiary();
            }
        });
        mTimeTextView.setText(getDate());
        mWeekTextView.setText(getWeekOfDate());
    }


    /**
     * 保存日记
     */
    private void saveDiary() {

        String str = mContent.getText().toString();

        HashMap<String, String> map = new HashMap<>();

        // When the box is empty, the map stays empty and the request is still sent without a
        // "text" key.
        if (!StringUtil.isEmpty(str)) {
            map.put("text", mContent.getText().toString());
        }
        Http.post("http://api.example:10000/api/parent/send_word", map, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("父母寄语保存日记>>>>>>>>>>>" + s);
            }
        });
    }

    /**
     * 保存皮肤
     */
    private void saveSkinDiary(int i) {

        HashMap<String, String> map = new HashMap<>();
        // The number is sent as a decimal string; for example, skin 3 is sent as "3".
        map.put("cover", i + "");

        Http.post("http://api.example:10000/api/parent/send_word", map, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.e("父母寄语保存皮肤>>>>>>>>>>>" + s);
            }
        });
    }

    /**
     * The response is applied only when result is 1 and data is present. The cover string is
     * parsed to an index (for example, "4" becomes get(3)), and the text is loaded with the cursor
     * placed at its end.
     */
    private void getData() {

        Http.post("http://api.example:10000/api/parent/get_first", null, new BeanCallback<ParentBean>(ParentBean.class) {
            @Override
            public void onSuccess(ParentBean parentBean, Call call, Response response) {
                int result = parentBean.result;
                if (result != 1) {
                    return;
                }

                ParentBean.DataBean dataBean = parentBean.getData();
                if (dataBean == null) {
                    return;
                }

                String cover = dataBean.getCover();
                if (!StringUtil.isEmpty(cover)) {
                    // The views can be null if the response arrives after the fragment's views
                    // were unbound.
                    if (mSkinRelativeLayout != null) {
                        mSkinRelativeLayout.setBackgroundResource(skinImage.get(Integer.parseInt(cover) - 1));
                    }
                }
                if (!StringUtil.isEmpty(dataBean.getText()) && mContent != null) {
                    mContent.setText(dataBean.getText());
                    mContent.setSelection(dataBean.getText().toString().length());
                }
            }
        });

    }

    @OnClick(R.id.mImageViewList)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImageViewList:
                PhotoWallActivity.invoke(getContext());
                break;
        }
    }

    /**
     * 获取年月日
     */
    private String getDate() {

        // Formats the current moment as zero-padded year-month-day in the default locale and time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    //获取星期
    public String getWeekOfDate() {
        Date dt = new Date();
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
        // directly; for example, Tuesday (3) becomes 2.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved elsewhere. It runs before the focus
        // request, although the response itself arrives later.
        getData();
        if (mContent != null) {
            mContent.setFocusableInTouchMode(true);
            mContent.setFocusable(true);
            mContent.requestFocus();
        }
    }

    @Override
    protected void onFragmentOnResume() {
        super.onFragmentOnResume();
        // This restores the focusability that onFragmentOnPause removes, so the editor can take
        // input again.
        if (mContent != null) {
            mContent.setFocusableInTouchMode(true);
            mContent.setFocusable(true);
            mContent.requestFocus();
        }
    }

    @Override
    protected void onFragmentOnPause() {
        super.onFragmentOnPause();
        if (mContent != null) {
            mContent.setFocusable(false);
            mContent.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initView, so the destroyed fragment stops receiving skin
        // events.
        EventBus.getDefault().unregister(this);
    }
}
