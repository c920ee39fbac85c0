/*
 * Runs a report form: the user picks one of four reasons, writes a description with a live
 * character count, and attaches up to nine images. The chosen reason's label is kept in selectStr.
 * Images picked in the gallery come back through onActivityResult into selectImagesList and the
 * grid adapter. Submitting checks the text and the images, then uploads the images through
 * HttpUtils.postImgs. It joins the returned addresses with commas and posts them with the text,
 * the reason, and the strvalue and type extras the activity was started with. The screen closes
 * only when the server answers with result 1. A touch listener lets the multi-line input scroll
 * inside its scrolling parent.
 */
package com.selvobex.jiaoyu.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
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

/**
 * 举报
 */
public class JubaoActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv0)
    public ImageView iv0;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.wordNumber)
    TextView wordNumber;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Replaced as a whole in onActivityResult; submitting requires it to be non-empty.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    /**
     * Index i holds the icon of reason row i+1, so selectOne can highlight a reason by its
     * position.
     */
    private ImageView[] imageViews = new ImageView[4];
    /**
     * selectStr is sent as the report title and holds the trimmed label of the selected reason.
     * strvalue and type come from the intent and are passed on as they are, or as null when the
     * extra is missing.
     */
    private String selectStr, strvalue, type;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我要举报");
        setListener();
        // Lets a long description scroll inside the field instead of the parent taking the
        // gesture.
        inputContent.setOnTouchListener(this);
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The add tile opens the gallery for up to 9 images, without cropping. It passes the
        // current selection so earlier picks show as checked, and the result returns under request
        // code 101.
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //开启相册
                openAlbum(9, selectImagesList, 101, false);
            }
        });
        imageViews[0] = iv0;
        imageViews[1] = iv1;
        imageViews[2] = iv2;
        imageViews[3] = iv3;
        // The first reason starts selected, and its label and its highlight are set together so
        // they agree before any tap.
        selectStr = tv0.getText().toString().trim();
        imageViews[0].setSelected(true);

        strvalue = getIntent().getStringExtra("strvalue");
        type = getIntent().getStringExtra("type");

        imageAdapter.setList(selectImagesList);
        // The cap of 9 matches the maxSelectNum passed when the gallery opens, so the grid and the
        // picker agree.
        imageAdapter.setSelectMax(9);
        mImageRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jubao;
    }

    private void setListener() {
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200. For example, 45 typed characters, spaces
                // included, show "45/200".
                wordNumber.setText(s.length() + "/200");
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (StringUtil.isEmpty(inputContent.getText().toString())) {
            ToastUtil.toast("请输入反馈内容");
            return;
        }
        if (selectImagesList == null || selectImagesList.size() == 0) {
            ToastUtil.toast("请上传举证图片");
            return;
        }
        showLoadingDialog();
        doSubmit();
    }

    /**
     * Sends the finished report with the comma-joined image addresses; it runs only after the
     * upload has succeeded.
     */
    private void submit(String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", selectStr);
        map.put("content", inputContent.getText().toString().trim());
        map.put("image", imgUrl);
        map.put("strvalue", strvalue);
        map.put("type", type);
        Http.post("http://api.host.example:10000/api/public/warning_report_add", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen result, Call call, Response response) {
                // The server's message is shown whatever the result. Only result 1 closes the
                // screen; otherwise the form stays filled for another try.
                dismissLoadingDialog();
                CommonUtils.showShort(mContext, result.msg);
                if (result.result == 1) {
                    finish();
                }
            }
        });
    }

    private void doSubmit() {
        // Repeats the image check and also closes the loading dialog that onViewClicked opened.
        if (selectImagesList == null || selectImagesList.size() == 0) {
            ToastUtil.toast("请上传证件照片");
            dismissLoadingDialog();
            return;
        }
        // Collects the local file paths in selection order for the upload call.
        String[] imgs = new String[selectImagesList.size()];
        for (int i = 0; i < imgs.length; i++) {
            imgs[i] = selectImagesList.get(i).getPath();
        }
        HttpUtils.postImgs(JubaoActivity.this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                // Each address gets a comma in front, so "a.jpg" and "b.jpg" build ",a.jpg,b.jpg".
                StringBuffer buffer = new StringBuffer();
                for (String url : event.address) {
                    buffer.append(",");
                    buffer.append(url);
                }
                // Removing the first character leaves "a.jpg,b.jpg". With no addresses the buffer
                // is empty, nothing is removed, and an empty string is sent as the image field.
                buffer.delete(0, 1);
                submit(buffer.toString());
            }

            @Override
            public void onStart() {
            }
        }, imgs);
    }

    /**
     * 提交成功弹窗
     */
    private void successShow() {
        SubmitSuccessDialog.show(mContext, "返回", "个人中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(1, 0));
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                closeActivity(SettingActivity.class);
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

    /**
     * 打开相册
     *
     * @param num
     * @param selectList
     * @param requestNo
     */
    private void openAlbum(int num, List<LocalMedia> selectList, int requestNo, boolean isSinglePic) {
        if (isSinglePic) {
            PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(true)// 是否裁剪 true or false
                    .withAspectRatio(5, 3)//裁剪比例
                    .showCropGrid(false)// 是否显示裁剪矩形网格 默认false
                    .showCropFrame(true) // 是否显示裁剪矩形 默认true
                    .selectionMode(num <= 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)     // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath") //自定义拍照保存路径
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(true)
                    .forResult(requestNo);
        } else {
            // Opens the image-only gallery with camera access and previews, allowing up to num
            // picks. More than one pick switches on multiple selection, and the current list is
            // passed so it shows as already checked.
            PictureSelector
                    .create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .selectionMode(num <= 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)     // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath") //自定义拍照保存路径
                    .selectionMedia(selectList)// 是否传入已选图片
                    .previewEggs(true)
                    .forResult(requestNo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK, such as backing out of the gallery, keeps the previous
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://图片、视频、音频选择结果回调
                    // The returned selection replaces the list rather than extending it. Because
                    // the current list was passed in, images kept in the gallery stay and images
                    // unchecked there drop out.
                    selectImagesList = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImagesList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each of the four reason rows highlights its own icon and copies its label into selectStr,
     * which becomes the report title.
     */
    @OnClick(R.id.selectItem1)
    public void selectItemOne() {
        selectOne(0);
        selectStr = tv0.getText().toString().trim();
    }

    @OnClick(R.id.selectItem2)
    public void selectItemTwo() {
        selectOne(1);
        selectStr = tv1.getText().toString().trim();
    }

    @OnClick(R.id.selectItem3)
    public void selectItemThree() {
        selectOne(2);
        selectStr = tv2.getText().toString().trim();
    }

    @OnClick(R.id.selectItem4)
    public void selectItemFour() {
        selectOne(3);
        selectStr = tv3.getText().toString().trim();
    }

    private void selectOne(int i) {
        // Clearing all four icons before setting one means exactly one reason is highlighted at
        // any time.
        for (int j = 0; j < imageViews.length; j++) {
            imageViews[j].setSelected(false);
        }
        imageViews[i].setSelected(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the description field gets this handling; other views pass through untouched.
        if (v.getId() == R.id.inputContent) {
            if (canVerticalScroll(inputContent)) {//当前出于滑动状态，所以这个事件是给scrollView的，但显示子textView拦截，让子textView强制获取这个事件，告诉父布局不要拦截这个事件。否则体验很不好
                v.getParent().requestDisallowInterceptTouchEvent(true);
                
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);//当指点离开的时候，把事件权限返回给父容器。及对于父容器拦截事件正常
                }
            }
        }
        return false;//这边要返回false ，否则点击事件不能恢复了。不能让他强制走就完事了
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the content exactly fills the field, so there is nothing to
        // scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // For example, with 500 px of content and 300 px visible, the difference is 200. At
        // scrollY 0 the test 0 < 199 gives true, and at scrollY 199 the test scrollY > 0 gives
        // true. Content shorter than the field gives a negative difference, such as -50, and
        // returns false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @OnClick(R.id.constraintLayout)
    public void showKeyBorad() {
        // Tapping the surrounding layout calls showInput with the description field, so the whole
        // area brings up input for it.
        showInput(inputContent);
    }
}
