/*
 * Shows a class registration form for one class id and posts the entries to the class_enroll
 * endpoint. The id arrives as an intent extra, through either invoke or jigou_invoke; initView
 * stores it in id, and submitData sends it as class_id. jigou_invoke first posts the id to
 * class_detail and opens the form only when that check passes. Two checked views act as a
 * single-choice pair whose value is kept in sex. Submitting checks that four text fields are
 * non-empty and then posts them. A successful result shows a dialog whose button closes the screen
 * after a short delay.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.baoming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.BanxingDetails;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class RegistrationClassActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mClassName)
    EditText mClassName;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.mMale)
    AppCompatCheckedTextView mMale;
    @BindView(R.id.mFemale)
    AppCompatCheckedTextView mFemale;
    @BindView(R.id.mPersonalAge)
    EditText mPersonalAge;
    @BindView(R.id.mSelectTalentType)
    TextView mSelectTalentType;
    @BindView(R.id.mPersonalPhone)
    EditText mPersonalPhone;
    @BindView(R.id.mPersonalLinearLayout)
    LinearLayout mPersonalLinearLayout;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    /**
     * Both launchers store the class id under this key, and initExtra reads it back.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    /**
     * This is null if the activity was started without the extra. It is sent unchanged as
     * class_id.
     */
    private String id;

    /**
     * Opens the form at once, without the registration-status check that jigou_invoke makes.
     */
    public static void invoke(Context from, String id) {
        Intent intent = new Intent(from, RegistrationClassActivity.class);
        intent.putExtra(EXTRA_ID, id);
        from.startActivity(intent);
    }

    /**
     * Asks class_detail about the id before opening the form. If result is not 1, a failure toast
     * is shown. If result is 1 and data status is "1", an already-registered toast is shown and no
     * screen opens. Any other status opens the form; because "1".equals is called on the literal,
     * a null status also opens it rather than throwing.
     */
    public static void jigou_invoke(final Context context, final String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", id);
        Http.post("http://api.edu-app.example:10000/api/nearby/class_detail", params, new BeanCallback<BanxingDetails>(BanxingDetails.class) {
            @Override
            public void onSuccess(BanxingDetails banxingDetails, Call call, Response response) {

                if (banxingDetails.result != 1) {
                    CommonUtils.showShort(context, "报名失败");
                } else {
                    if("1".equals(banxingDetails.getData().status)) {
                        CommonUtils.showShort(context,"您已经报名了，请勿重复报名");
                    }else {
                        Intent intent = new Intent(context, RegistrationClassActivity.class);
                        intent.putExtra(EXTRA_ID, id);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Starts as "x", the value a click on mMale sets, so "x" is sent even if neither option is
     * ever tapped.
     */
    private String sex = "x";

    private void initExtra() {
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    /**
     * Sets the title and loads id, which submitData needs.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("报名资料");
        initExtra();
    }

    /**
     * Binds the annotated fields and click handlers. Until this runs, every bound field is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_class;
    }

    /**
     * All three clicks arrive here from the binding's debounced listeners.
     */
    @OnClick({R.id.mMale, R.id.mFemale, R.id.mSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSubmit:
                String mclassName = mClassName.getText().toString().trim();
                String mUserNames = mUserName.getText().toString().trim();
                String mPersonalAges = mPersonalAge.getText().toString().trim();
                String mPersonalPhones = mPersonalPhone.getText().toString().trim();
                // Each value is trimmed first, so a field holding only spaces counts as empty and
                // blocks submission. The content of age and phone is not checked further.
                if (mUserNames.equals("") || mclassName.equals("") || mPersonalAges.equals("") || mPersonalPhones.equals("")) {
                    ToastUtils.toast("学校、姓名、年龄、联系方式不能为空！");
                } else {
                    submitData();//提交数据
                }
                break;
            case R.id.mMale:
                // Tapping an option that is already checked leaves it checked. Otherwise it is
                // toggled on and the other is cleared, so at most one option stays checked.
                if (mMale.isChecked()) {
                    sex = "x";
                } else {
                    mMale.toggle();
                    mFemale.setChecked(false);
                    sex = "x";
                }
                break;
            case R.id.mFemale:
                if (mFemale.isChecked()) {
                    sex = "o";
                } else {
                    mFemale.toggle();
                    mMale.setChecked(false);
                    sex = "o";
                }
                break;
        }
    }

    /**
     * Reads the same four fields again. The call is synchronous from the click handler, so these
     * are the values that were just validated.
     */
    private void submitData() {
        String mclassName = mClassName.getText().toString().trim();
        String mUserNames = mUserName.getText().toString().trim();
        String mPersonalAges = mPersonalAge.getText().toString().trim();
        String mPersonalPhones = mPersonalPhone.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", id);
        params.put("school", mclassName);
        params.put("name", mUserNames);
        params.put("sex", sex);
        params.put("age", mPersonalAges);
        params.put("tel", mPersonalPhones);
        Http.post("http://api.edu-app.example:10000/api/nearby/class_enroll", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {

                // Only result 1 counts as success. Any other result shows the server's msg as a
                // toast.
                if (baseBeen.result == 1) {
                    SubmitSuccessDialog.show(mContext, "报名成功！", "返回上一级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows a loading dialog, then after 500 ms dismisses it and finishes
                            // the activity, which returns to the previous screen.
                            showLoadingDialog();
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    finish();
                                }
                            }, 500);
                        }
                    });

                } else {
                    ToastUtils.toast(baseBeen.msg);
                }

            }
        });
    }
}
