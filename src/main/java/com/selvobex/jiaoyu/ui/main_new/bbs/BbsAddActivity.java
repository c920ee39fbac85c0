/*
 * Form screen for publishing one of two kinds of post, switched by a radio group. mType 0 shows
 * the first layout, with a title, content and up to three images. mType 1 shows the second layout,
 * with title, phone, address, name, content and one required cover image. The launching Intent's
 * "mType" extra picks the starting form. Submit checks the active form; if images were chosen they
 * are uploaded first, and the returned addresses are joined into the "image" parameter before the
 * post request is sent. When the server returns result 1, the screen posts an EventBus event and
 * closes.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BbsAddActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;

    @BindView(R.id.input_hbhz_name)
    EditText input_hbhz_name;
    @BindView(R.id.input_hbhz_tel)
    EditText input_hbhz_tel;
    @BindView(R.id.input_hbhz_address)
    EditText input_hbhz_address;
    @BindView(R.id.input_hbhz_title)
    EditText input_hbhz_title;
    @BindView(R.id.input_hbhz_content)
    EditText input_hbhz_content;

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.add_title)
    EditText add_title;
    /**
     * imageAdapter drives the first form's image grid and imageAdapter2 the second form's single
     * cover grid.
     */
    private GridImageAdapter imageAdapter;
    private GridImageAdapter imageAdapter2;

    /**
     * Form currently shown and submitted, 0 or 1; set from mIntentType at start and by the radio
     * group afterwards.
     */
    private int mType = 0;
    /**
     * Picked media and uploaded addresses are kept per form, so switching forms keeps each form's
     * selection; an address list is cleared and refilled on every upload.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    private List<LocalMedia> selectImageList2 = new ArrayList<>();
    private ArrayList<String> httpImageUrl2 = new ArrayList<>();

    @BindView(R.id.mImageRecyclerView2)
    RecyclerView mImageRecyclerView2;
    @BindView(R.id.layout_hdts)
    View layout_hdts;
    @BindView(R.id.layout_hbhz)
    View layout_hbhz;

    /**
     * Starting form read from the Intent; 0 when the extra is missing.
     */
    private int mIntentType = 0;


    /**
     * Opens the screen on the first form.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, BbsAddActivity.class);
        intent.putExtra("mType", 0);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on the second form.
     */
    public static void invoke1(Context context) {
        Intent intent = new Intent(context, BbsAddActivity.class);
        intent.putExtra("mType", 1);
        context.startActivity(intent);
    }

    private void initExtra() {
        mIntentType = getIntent().getIntExtra("mType", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_bbs_add;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("发布信息");
        initExtra();
        // The radios are checked before the group listener is attached below, so this branch sets
        // the layouts and mType itself.
        if (mIntentType == 0) {
            radio1.setChecked(true);
            layout_hdts.setVisibility(View.VISIBLE);
            layout_hbhz.setVisibility(View.GONE);
            mType = 0;
        } else {
            radio2.setChecked(true);
            layout_hdts.setVisibility(View.GONE);
            layout_hbhz.setVisibility(View.VISIBLE);
            mType = 1;
        }
        // Both grids use three columns; the first allows three images and the second one, matching
        // the picker limits.
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(BbsAddActivity.this, 3));
        imageAdapter = new GridImageAdapter(this, onAddImagePicClickListener);
        imageAdapter.setSelectMax(3);
        // The grid gets the current list object; onActivityResult replaces the field later, so it
        // must call setList again.
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);

        mImageRecyclerView2.setLayoutManager(new GridLayoutManager(BbsAddActivity.this, 3));
        imageAdapter2 = new GridImageAdapter(this, onAddImagePicClickListener2);
        imageAdapter2.setSelectMax(1);
        imageAdapter2.setList(selectImageList2);
        mImageRecyclerView2.setAdapter(imageAdapter2);


        // Any checked id other than radio1 is treated as the second form.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == radio1.getId()) {
                    layout_hdts.setVisibility(View.VISIBLE);
                    layout_hbhz.setVisibility(View.GONE);
                    mType = 0;
                } else {
                    layout_hdts.setVisibility(View.GONE);
                    layout_hbhz.setVisibility(View.VISIBLE);
                    mType = 1;
                }
            }
        });


    }


    /*** 活动逻辑 **/
    void submitHdts() {
        // Title and content are sent exactly as typed; image is added only when an upload produced
        // addresses.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", inputContent.getText().toString());
        params.put("title", add_title.getText().toString());
        if (httpImageUrl.size() > 0) {
            // Each address gets a leading comma and the first comma is then deleted: [a, b] builds
            // ",a,b" and then "a,b". The size check keeps delete from running on an empty buffer.
            StringBuffer headIds = new StringBuffer();
            for (String str : httpImageUrl) {
                headIds.append(",");
                headIds.append(str);
            }
            headIds.delete(0, 1);
            params.put("image", headIds.toString());
        }
        Http.post("http://api.edu-app.example:10000/api/public/bbs_add", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen o, Call call, Response response) {
                // The dialog closes on any parsed response, but only result 1 posts event 33 and
                // closes the screen; any other result shows msg and leaves the form open for
                // another try.
                dismissLoadingDialog();
                CommonUtils.showShort(BbsAddActivity.this, o.msg);
                if (o.result == 1) {
                    EventBus.getDefault().post(new EventBean(33, ""));
                    finish();
                }
            }
        });
    }

    /*** 互帮互助逻辑 **/
    void submitHbhz() {

        // onViewClicked reaches this only through upLoadImage2, so httpImageUrl2 holds the
        // addresses returned by that upload.
        HashMap<String, String> params = new HashMap<>();
        params.put("title", input_hbhz_title.getText().toString());
        params.put("tel", input_hbhz_tel.getText().toString());
        params.put("address", input_hbhz_address.getText().toString());
        params.put("username", input_hbhz_name.getText().toString());
        params.put("content", input_hbhz_content.getText().toString());

        if (httpImageUrl2.size() > 0) {
            StringBuffer headIds = new StringBuffer();
            for (String str : httpImageUrl2) {
                headIds.append(",");
                headIds.append(str);
            }
            headIds.delete(0, 1);
            params.put("image", headIds.toString());
        }
        Http.post("http://api.edu-app.example:10000/api/public/hbhz_add", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen o, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(BbsAddActivity.this, o.msg);
                if (o.result == 1) {
                    // Same ending as the first form, but posts event code 32.
                    EventBus.getDefault().post(new EventBean(32, ""));
                    finish();
                }
            }
        });
    }

    /**
     * Checks only the form that is showing. The first form needs only a title: with images it
     * uploads first and upLoadImage then calls submitHdts, otherwise it shows the dialog and
     * submits directly. The second form checks fields in order and stops at the first failure, so
     * a filled title with an empty address shows only the address prompt. The phone must pass
     * isPhoneNumber and a cover is required.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (mType == 0) {
            if (StringUtil.isEmpty(add_title.getText().toString())) {
                CommonUtils.showShort(this, "请输入问题");
            } else {
                if (selectImageList.size() > 0) {
                    upLoadImage();
                } else {
                    showLoadingDialog();
                    submitHdts();
                }
            }
        } else {
            if (StringUtil.isEmpty(input_hbhz_title.getText().toString())) {
                CommonUtils.showShort(this, "请输入事件的名称");
            } else if (StringUtil.isEmpty(input_hbhz_address.getText().toString())) {
                CommonUtils.showShort(this, "请输入事件的地址");
            } else if (StringUtil.isEmpty(input_hbhz_name.getText().toString())) {
                CommonUtils.showShort(this, "请输入您的姓名");
            } else if (StringUtil.isEmpty(input_hbhz_tel.getText().toString())) {
                CommonUtils.showShort(this, "请输入您的联系方式");
            } else if (!StringUtil.isPhoneNumber(input_hbhz_tel.getText().toString())) {
                CommonUtils.showShort(this, "请输入正确的手机号");
            } else if (StringUtil.isEmpty(input_hbhz_content.getText().toString())) {
                CommonUtils.showShort(this, "请输入您的事件要求");
            } else if (selectImageList2.size() == 0) {
                CommonUtils.showShort(this, "请上传封面");
            } else {
                upLoadImage2();
            }

        }
    }

    /**
     * Opens the gallery with the current picks preselected, so the result replaces selectImageList
     * rather than adding to it; request code 909 routes the result back to onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(BbsAddActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .withAspectRatio(5, 3)// 裁剪比例
                    .enableCrop(true)// 是否裁剪
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList)// 是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(909);//结果回调onActivityResult

        }
    };

    /**
     * Same picker limited to one image, reported under request code 910.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener2 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(BbsAddActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .withAspectRatio(5, 3)// 裁剪比例
                    .enableCrop(true)// 是否裁剪
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList2)// 是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .forResult(910);//结果回调onActivityResult

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the lists and grids as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // 选择相册照片回调
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    // The field now points to a different list, so the grid is given that list and
                    // redrawn.
                    imageAdapter.setList(selectImageList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 910:
                    // 选择相册照片回调
                    selectImageList2 = PictureSelector.obtainMultipleResult(data);
                    imageAdapter2.setList(selectImageList2);
                    imageAdapter2.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * Collects local file paths in selection order and uploads them together. On success the
     * returned addresses replace httpImageUrl and submitHdts sends the post, whose callback closes
     * the dialog.
     */
    private void upLoadImage() {
        showLoadingDialog();
        ArrayList<String> mlist = new ArrayList<>();
        for (int i = 0; i < selectImageList.size(); i++) {
            mlist.add(selectImageList.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                httpImageUrl.clear();
                httpImageUrl.addAll(event.address);
                submitHdts();
            }

            @Override
            public void onStart() {
                // Shows the dialog again when the upload starts; it stays open through both the
                // upload and the post request.
                showLoadingDialog();
            }
        }, mlist);
    }

    /**
     * Same sequence for the cover image, ending in submitHbhz.
     */
    private void upLoadImage2() {
        showLoadingDialog();
        ArrayList<String> mlist = new ArrayList<>();
        for (int i = 0; i < selectImageList2.size(); i++) {
            mlist.add(selectImageList2.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                httpImageUrl2.clear();
                httpImageUrl2.addAll(event.address);
                submitHbhz();
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, mlist);
    }


}
