/*
 * Loads one institution's details from the server, shows them in an editable form, and posts the
 * edited values back as an update. initView sets up the certificate grid and then calls getData. A
 * successful load fills the fields, sets the shared type and mId, and refills dataList, the list
 * behind the grid. submit can only send once getData has stored an id, and it sends the three-way
 * type together with the form text. A successful update opens a dialog whose button closes the
 * screen after a short delay.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;
import com.selvobex.jiaoyu.ui.teacher.adapter.CredentialsAdapter;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JiGouInfoDetailActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mAgencyLinearLayout)
    LinearLayout mAgencyLinearLayout;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.mBottomLinearLayout)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.mSubmitApplication)
    TextView mSubmitApplication;
    @BindView(R.id.inputJGName)
    EditText inputJGName;
    @BindView(R.id.inputJGAge)
    TextView inputJGAge;
    @BindView(R.id.inputJGGuiMo)
    TextView inputJGGuiMo;
    @BindView(R.id.inputJGAddress)
    EditText inputJGAddress;
    @BindView(R.id.inputJGPhone)
    EditText inputJGPhone;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.typeSelect1)
    LinearLayout typeSelect1;
    @BindView(R.id.typeSelect2)
    LinearLayout typeSelect2;
    @BindView(R.id.typeSelect3)
    LinearLayout typeSelect3;
    @BindView(R.id.typeSelect1Img)
    ImageView typeSelect1Img;
    @BindView(R.id.typeSelect2Img)
    ImageView typeSelect2Img;
    @BindView(R.id.typeSelect3Img)
    ImageView typeSelect3Img;
    @BindView(R.id.inputJGPxfw)
    EditText inputJGPxfw;
    @BindView(R.id.inputJiGouDesc)
    EditText inputJiGouDesc;
    @BindView(R.id.img_photo_layout)
    View img_photo_layout;


    /**
     * Selected category, 1 to 3. It starts at 1 and is replaced by the server value in getData and
     * by taps on the three options. submit sends it as a string, so 2 is sent as "2".
     */
    private int type = 1;
    /**
     * Server id of the record being edited. It stays null until a load answers with result 1.
     * Until then submit returns without a message.
     */
    private String mId;


    /**
     * Starts the screen with no extras. Which record is shown is decided by the server, because
     * the detail request sends no parameters.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, JiGouInfoDetailActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("机构信息");

        // Hides the checkbox and photo areas of the shared layout and relabels the submit button,
        // so the form works as an edit form.
        checkBox.setVisibility(View.GONE);
        mSubmitApplication.setText("立即修改");
        img_photo_layout.setVisibility(View.GONE);
        // Must run before getData, so the adapter already exists when the asynchronous response
        // calls notifyDataSetChanged on it.
        initRecycler();

        getData();

    }


    /**
     * Backing list handed to CredentialsAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    private void initRecycler() {
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        credentialsAdapter = new CredentialsAdapter(dataList);
        mImageRecyclerView.setAdapter(credentialsAdapter);

        // Certificates are read-only on this screen. A child click only shows a short toast and
        // changes nothing.
        credentialsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.showShort(JiGouInfoDetailActivity.this, "禁止修改");
            }
        });
    }

    private CredentialsAdapter credentialsAdapter;

    private void getData() {
        // Shows the loading dialog that the first line of onSuccess dismisses.
        showLoadingDialog();

        String url = "http://api.example:10000/api/nearby/get_detail";

        Http.post(url, null, new BeanCallback<JiGouDetailBeen>(JiGouDetailBeen.class) {
            @Override
            public void onSuccess(JiGouDetailBeen o, Call call, Response response) {
                dismissLoadingDialog();


                // Only result 1 fills the form. Any other value leaves the fields empty and mId
                // null, so a later submit does nothing.
                if (o.result == 1) {

                    JiGouDetailBeen.DataBean data = o.getData();
                    mId = data.getId();
                    inputJGName.setText(data.getName());
                    inputJGAge.setText(data.getInst_age());
                    inputJGGuiMo.setText(data.getScale());
                    inputJGAddress.setText(data.getAddress());
                    inputJGPxfw.setText(data.getField());
                    inputJGPhone.setText(data.getTel());
                    inputJiGouDesc.setText(data.getDesc());

                    // The type arrives as a string and is parsed to an int. changeType then stores
                    // it and highlights the matching option.
                    type = Integer.parseInt(data.getType());

                    changeType(type);


                    // The certificate field is a JSON array of strings. For example,
                    // ["a.jpg","b.jpg"] becomes two grid cells. An empty value skips this block
                    // and leaves the current list as it is.
                    if (!StringUtil.isEmpty(data.getCertificate())) {
                        List<String> certificates = JSONObject.parseArray(data.getCertificate(), String.class);

                        // Clearing before addAll replaces the list, so a repeated load does not
                        // append duplicates.
                        dataList.clear();
                        dataList.addAll(certificates);
                        credentialsAdapter.notifyDataSetChanged();
                    }

                }
            }
        });


    }

    /**
     * Sets all three icons to gray, then highlights the one that matches. A value outside 1 to 3
     * leaves all three gray, but it is still stored and sent on submit.
     */
    private void changeType(int type) {
        this.type = type;
        typeSelect1Img.setImageResource(R.mipmap.select_gray);
        typeSelect2Img.setImageResource(R.mipmap.select_gray);
        typeSelect3Img.setImageResource(R.mipmap.select_gray);

        switch (type) {
            case 1:
                typeSelect1Img.setImageResource(R.mipmap.select);
                break;
            case 2:
                typeSelect2Img.setImageResource(R.mipmap.select);
                break;
            case 3:
                typeSelect3Img.setImageResource(R.mipmap.select);
                break;
        }
    }


    @OnClick({R.id.typeSelect1, R.id.typeSelect2, R.id.typeSelect3, R.id.mAgreement, R.id.checkBox, R.id.mSubmitApplication, R.id.inputJGAge, R.id.inputJGGuiMo})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.inputJGAge://机构年限
                // Closes the soft keyboard that a focused EditText may have left open before the
                // centered list appears.
                hideSoftKeyBoard();
                // Choices come from a string array resource. The chosen text is written into the
                // TextView and later sent as inst_age. The position is ignored.
                new XPopup.Builder(JiGouInfoDetailActivity.this)
                        .asCenterList("请选择机构年限", getResources().getStringArray(R.array.jigou_age), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                inputJGAge.setText(text);
                            }
                        })
                        .show();
                break;
            case R.id.inputJGGuiMo://机构规模
                hideSoftKeyBoard();
                // Same pattern as the age picker. The chosen text becomes the scale value sent on
                // submit.
                new XPopup.Builder(JiGouInfoDetailActivity.this)
                        .asCenterList("请选择机构规模", getResources().getStringArray(R.array.jigou_guimo), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                inputJGGuiMo.setText(text);
                            }
                        })
                        .show();
                break;
            case R.id.mSubmitApplication:
                submit();
                break;


            case R.id.typeSelect1:
                changeType(1);
                break;
            case R.id.typeSelect2:
                changeType(2);
                break;
            case R.id.typeSelect3:
                changeType(3);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks run in order and stop at the first empty field, so only one toast appears per tap.
     * For example, with both name and address blank, only the name message is shown. A missing id
     * returns silently.
     */
    private void submit() {
        if (StringUtil.isEmpty(mId)) {

            return;
        }

        if (StringUtil.isEmpty(getTxt(inputJGName))) {
            CommonUtils.showShort(this, "机构名称不能为空");
            return;
        }
        if (StringUtil.isEmpty(getTxt(inputJGAge))) {
            CommonUtils.showShort(this, "开办年限不能为空");
            return;
        }
        if (StringUtil.isEmpty(getTxt(inputJGGuiMo))) {
            CommonUtils.showShort(this, "机构规模不能为空");
            return;
        }
        if (StringUtil.isEmpty(getTxt(inputJGAddress))) {
            CommonUtils.showShort(this, "机构地址不能为空");
            return;
        }

        if (StringUtil.isEmpty(getTxt(inputJGPxfw))) {
            CommonUtils.showShort(this, "培训范围不能为空");
            return;
        }

        if (StringUtil.isEmpty(getTxt(inputJGPhone))) {
            CommonUtils.showShort(this, "联系电话不能为空");
            return;
        }

        if (StringUtil.isEmpty(getTxt(inputJiGouDesc))) {
            CommonUtils.showShort(this, "机构介绍不能为空");
            return;
        }


        // Keys match the fields that getData reads, plus type as a string and the stored id, so
        // the update targets the same record that was loaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("address", getTxt(inputJGAddress));
        map.put("inst_age", getTxt(inputJGAge));
        map.put("scale", getTxt(inputJGGuiMo));
        map.put("desc", getTxt(inputJiGouDesc));
        map.put("name", getTxt(inputJGName));
        map.put("field", getTxt(inputJGPxfw));
        map.put("tel", getTxt(inputJGPhone));
        map.put("type", String.valueOf(type));
        map.put("id", mId);

        // On result 1 shows the success dialog. Otherwise it shows the server's msg as a toast,
        // and the form stays open for another try.
        Http.postArr("http://api.example:10000/api/publish/institution_update", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen o, Call call, Response response) {
                dismissLoadingDialog();
                if (o.result == 1) {
                    showDialog();
                } else {
                    CommonUtils.showShort(JiGouInfoDetailActivity.this, o.msg);
                }
            }
        });


    }


    /**
     * Returns the view's current text as a plain String, flattening any styled text an EditText
     * holds.
     */
    private String getTxt(TextView textView) {
        String info = textView.getText().toString();
        return "" + info;
    }


    // 成功后的弹窗
    private void showDialog() {
        // The dialog button finishes the activity 500 ms after the tap, using a runnable posted on
        // the tapped view.
        SubmitSuccessDialog.show(mContext, "已经修改成功！", "返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        finish();
                    }
                }, 500);
            }
        });
    }


}
