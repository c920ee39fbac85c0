/*
 * Collects an institution application and submits it only after the agreement box is ticked. The
 * form has text fields, an age and a scale picked from popup lists, one of three types, up to nine
 * certificate images and one cropped cover image. Submission runs as a chain: submitApplication
 * validates, uploads the cover if present, postImg uploads the certificate images, updateJG builds
 * the form map and updateNet posts it and reacts to the returned status. The two image lists are
 * shared between the picker callbacks, onActivityResult and the upload steps. coverPathStr carries
 * the cover URL from postImg to updateJG.
 */
package com.selvobex.jiaoyu.ui.mine.cooperation;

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

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CooperationActivity extends BaseActivity {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.inputJGName)
    EditText inputJGName;
    @BindView(R.id.inputJGAge)
    TextView inputJGAge;
    @BindView(R.id.inputJGAddress)
    EditText inputJGAddress;
    @BindView(R.id.inputJGGuiMo)
    TextView inputJGGuiMo;
    @BindView(R.id.inputJGPxfw)
    EditText inputJGPxfw;
    @BindView(R.id.inputJGPhone)
    EditText inputJGPhone;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.mImageRecyclerView1)
    RecyclerView mImageRecyclerView1;
    @BindView(R.id.inputJiGouDesc)
    EditText inputJiGouDesc;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.mAgreement)
    TextView mAgreement;
    @BindView(R.id.mSubmitApplication)
    TextView mSubmitApplication;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.typeSelect1Img)
    ImageView typeSelect1Img;
    @BindView(R.id.typeSelect1)
    LinearLayout typeSelect1;
    @BindView(R.id.typeSelect2Img)
    ImageView typeSelect2Img;
    @BindView(R.id.typeSelect2)
    LinearLayout typeSelect2;
    @BindView(R.id.typeSelect3Img)
    ImageView typeSelect3Img;
    @BindView(R.id.typeSelect3)
    LinearLayout typeSelect3;
    @BindView(R.id.mAgencyLinearLayout)
    LinearLayout mAgencyLinearLayout;
    @BindView(R.id.mBottomLinearLayout)
    LinearLayout mBottomLinearLayout;


    /**
     * imageAdapter shows the certificate images and imageAdapter1 shows the single cover image.
     */
    private GridImageAdapter imageAdapter, imageAdapter1;
    /**
     * Institution type sent as "type". changeType sets it to 1, 2 or 3, and it stays 1 if no type
     * option is tapped.
     */
    private int type = 1;
    /**
     * Certificate images chosen with request code 909. onActivityResult replaces this list as a
     * whole, postImg uploads it, and submitApplication requires it to be non-empty.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    private boolean isCheck = false;//协议是否选中
    /**
     * Cover image chosen with request code 900, at most one. It is optional, and when it is empty
     * no cover upload is made.
     */
    private List<LocalMedia> selectImageList1 = new ArrayList<>();

    /**
     * Asks the server for the application status first and opens the form only when result is 1.
     * Otherwise it shows the server's msg and the activity is not started.
     */
    public static void invoke(Context context) {

        String url = "http://api.edu-platform.example:10000/api/publish/applay_jigou_status";
        Http.post(url, null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    Intent intent = new Intent(context, CooperationActivity.class);
                    context.startActivity(intent);
                } else {
                    CommonUtils.showShort(context, been.msg);
                }
            }
        });
    }
    /**
     * Opens the form directly with an "id" extra, without the status request made by the other
     * overload.
     */
    public static void invoke(Context context,String id) {

        Intent intent = new Intent(context, CooperationActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("机构申请");

        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // setSelectMax(9) matches maxSelectNum(9) in this grid's picker, so the grid and the
        // picker share the same limit.
        imageAdapter = new GridImageAdapter(this, onAddImagePicClickListener);
        imageAdapter.setSelectMax(9);
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);


        mImageRecyclerView1.setLayoutManager(new GridLayoutManager(this, 3));
        // The second grid holds the cover image, limited to one to match maxSelectNum(1) in its
        // picker.
        imageAdapter1 = new GridImageAdapter(this, onAddImagePicClickListener1);
        imageAdapter1.setSelectMax(1);
        imageAdapter1.setList(selectImageList1);
        mImageRecyclerView1.setAdapter(imageAdapter1);
    }
    /**
     * 添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Passes the current list as preselected media, so reopening the gallery keeps earlier
            // picks. The new selection comes back through onActivityResult under code 909.
            PictureSelector.create(CooperationActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList)// 是否传入已选图片
                    .previewEggs(true)// 预览图片 长按是否可拖动 true or false
                    .forResult(909);//结果回调onActivityResult code
        }
    };
    /**
     * Cover picker: one image, cropped to a 5:3 ratio, whose result comes back under code 900 and
     * replaces selectImageList1.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener1 = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(CooperationActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .enableCrop(true)// 是否裁剪 true or false
                    // 裁剪功能需要参数;
                    .withAspectRatio(5, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    // 裁剪功能需要参数;--------------end
                    .imageSpanCount(3)// 每行显示个数 int
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .selectionMode(PictureConfig.MULTIPLE)//单选 or 多选
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(selectImageList1)// 是否传入已选图片
                    .previewEggs(true)// 预览图片 长按是否可拖动 true or false
                    .forResult(900);//结果回调onActivityResult code
        }
    };

    /**
     * Stores the chosen type and redraws the three markers. All markers are reset to gray first so
     * that only the tapped one ends highlighted. A value outside 1..3 is still stored but leaves
     * every marker gray.
     */
    private void changeType(int i){
        type = i;
        typeSelect1Img.setImageResource(R.mipmap.select_gray);
        typeSelect2Img.setImageResource(R.mipmap.select_gray);
        typeSelect3Img.setImageResource(R.mipmap.select_gray);
        switch (i){
            case 1:typeSelect1Img.setImageResource(R.mipmap.select);break;
            case 2:typeSelect2Img.setImageResource(R.mipmap.select);break;
            case 3:typeSelect3Img.setImageResource(R.mipmap.select);break;
        }
    }

    @OnClick({R.id.checkBox, R.id.inputJGAge, R.id.inputJGGuiMo, R.id.mAgreement, R.id.mSubmitApplication, R.id.typeSelect1, R.id.typeSelect2, R.id.typeSelect3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox:
                // isCheck flips on each tap and the image mirrors it. Submission is refused while
                // it is false.
                isCheck = !isCheck;
                if (isCheck) {
                    img.setImageResource(R.mipmap.select);
                } else {
                    img.setImageResource(R.mipmap.select_gray);
                }
                break;
            case R.id.inputJGAge:
                // Age is chosen from a popup rather than typed, so the keyboard is hidden first.
                // The picked entry of jigou_age is written into the TextView, where
                // submitApplication checks it and updateJG sends it as "inst_age".
                hideSoftKeyBoard();
                new XPopup.Builder(this)
                        .asCenterList("请选择机构年限", getResources().getStringArray(R.array.jigou_age), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                inputJGAge.setText(text);
                            }
                        })
                        .show();
                break;
            case R.id.inputJGGuiMo:
                // Same pattern for scale: the chosen entry of jigou_guimo becomes the text that is
                // sent as "scale".
                hideSoftKeyBoard();
                new XPopup.Builder(this)
                        .asCenterList("请选择机构规模", getResources().getStringArray(R.array.jigou_guimo), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                inputJGGuiMo.setText(text);
                            }
                        })
                        .show();

                break;
            case R.id.mAgreement:
                CooperationAgreementActivity.invoke(this);
                break;
            case R.id.mSubmitApplication:
                // The agreement check runs before any field validation, so an unticked box shows
                // only the agreement message.
                if (isCheck) {
                    submitApplication();
                } else {
                    CommonUtils.showShort(this, "请先同意协议");
                }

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
        // A cancelled pick leaves both lists unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 909:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    selectImageList = PictureSelector.obtainMultipleResult(data);
                    // Reassigning the field creates a new list object, so it is handed to the
                    // adapter again before the adapter is notified.
                    imageAdapter.setList(selectImageList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 900:
                    selectImageList1 = PictureSelector.obtainMultipleResult(data);
                    imageAdapter1.setList(selectImageList1);
                    imageAdapter1.notifyDataSetChanged();
                    break;
            }
        }
    }
    /**
     * Checks the fields in order and stops at the first empty one with a toast, so only one
     * message appears per tap. Certificate images are required and the cover is not.
     */
    public void submitApplication() {

        if (StringUtil.isEmpty(inputJGName.getText().toString())) {
            CommonUtils.showShort(this, "机构名称不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputJGAge.getText().toString())) {
            CommonUtils.showShort(this, "请选择机构年限");
            return;
        }
        if (StringUtil.isEmpty(inputJGGuiMo.getText().toString())) {
            CommonUtils.showShort(this, "请选择机构规模");
            return;
        }
        if (StringUtil.isEmpty(inputJGAddress.getText().toString())) {
            CommonUtils.showShort(this, "机构地址不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputJGPxfw.getText().toString())) {
            CommonUtils.showShort(this, "培训范围不能为空");
            return;
        }
        if (StringUtil.isEmpty(inputJGPhone.getText().toString())) {
            CommonUtils.showShort(this, "联系电话不能为空");
            return;
        }
        if (selectImageList == null || selectImageList.size() == 0) {
            CommonUtils.showShort(this, "请上传营业执照图片");
            return;
        }
        if (StringUtil.isEmpty(inputJiGouDesc.getText().toString())) {
            CommonUtils.showShort(this, "机构介绍不能为空");
            return;
        }

        // Example: one picked cover gives imgsPath of length 1, holding the path returned by
        // getPath.
        String[] imgsPath = new String[selectImageList1.size()];
        int size = selectImageList1.size();
        for (int i = 0; i < size; i++) {
            imgsPath[i] = selectImageList1.get(i).getPath();
        }
        // With no cover, the cover upload and its onStart are skipped. The loading dialog is
        // therefore shown here instead, and an empty cover URL is passed on.
        if (size == 0) { showLoadingDialog(); postImg(""); return; }

        // 先上传封面图，再上传其余图片
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                // Only the first returned address is used, which matches the one-image limit of
                // the cover picker.
                coverPathStr = event.address.get(0);
                postImg(coverPathStr);

            }
            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, imgsPath);
    }

    /**
     * Second upload step, reached from both branches of submitApplication. It stores the cover
     * URL, uploads the certificate image paths and passes the returned addresses to updateJG as an
     * array.
     */
    void postImg(String coverPath) {
        coverPathStr = coverPath;
        String[] imgsPath = new String[selectImageList.size()];
        int size = selectImageList.size();
        for (int i = 0; i < size; i++) {
            imgsPath[i] = selectImageList.get(i).getPath();
        }

        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                // Example: three uploaded images give an event.address of size 3. Its entries are
                // copied in order into path[0..2] and sent as "certificate".
                String[] path = new String[event.address.size()];
                int size = event.address.size();
                for (int i = 0; i < size; i++) {
                    path[i] = event.address.get(i);
                }
                updateJG(path);
            }

            // Empty because the loading dialog is already showing, either from the cover upload's
            // onStart or from the no-cover branch.
            @Override
            public void onStart() {
            }
        }, imgsPath);
    }

    /**
     * Written by postImg from its parameter and read by updateJG; "" when no cover is sent.
     */
    String coverPathStr = "";

    /**
     * Builds the form map from the view texts, the type, the certificate URLs and the cover URL.
     * The texts are read here, after the uploads finish, so any edits made during uploading are
     * the ones sent.
     */
    private void updateJG(String... path) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", getTxt(inputJGAddress));
        params.put("inst_age", getTxt(inputJGAge));
        params.put("scale", getTxt(inputJGGuiMo));
        params.put("desc", getTxt(inputJiGouDesc));
        params.put("name", getTxt(inputJGName));
        params.put("field", getTxt(inputJGPxfw));
        params.put("tel", getTxt(inputJGPhone));
        params.put("type", String.valueOf(type));
        // The value is the String array of certificate URLs, so the map holds Object values and
        // the request goes through Http.postArr.
        params.put("certificate",path);
        params.put("image", coverPathStr);

        String url = "http://api.edu-platform.example:10000/api/publish/institution";

        updateNet(url, params);
    }

    private String getTxt(TextView textView) {
        // Concatenating with "" yields a String from the view's text.
        return "" + textView.getText().toString();
    }

    /**
     * Posts the form and closes the loading dialog on success before acting on the reply. When
     * result is 1, status is turned into a string and matched against "1", "2" and "3". Any other
     * status, including a null one that becomes "null", matches no case and leaves the screen
     * open.
     */
    private void updateNet(String url, HashMap<String, Object> params) {
     Http.postArr(url, params, new BeanCallback<BaseBeen>(BaseBeen.class) {

         @Override
         public void onSuccess(BaseBeen been, Call call, Response response) {
             dismissLoadingDialog();
             if(been.result==1){
                 String status = "" + been.status;
                 switch (status){
                     // Status 1 shows the pending-review dialog, whose button closes the screen.
                     case "1":
                         showDialog();
                         break;
                     case "2":
                         // Status 2 posts EventBean(100) on the default EventBus for any
                         // subscribers, then shows a toast and closes the screen.
                         EventBean bean = new EventBean(100);
                         EventBus.getDefault().post(bean);
                         ToastUtil.toast("申请成功");
                         finish();
                         break;
                     // Status 3 takes no action. The form stays open and the loading dialog is
                     // already dismissed.
                     case "3":

                         break;
                 }
             }else{
                 // Any result other than 1 shows the server's msg and keeps the entered data for
                 // another attempt.
                 CommonUtils.showShort(CooperationActivity.this, been.msg);
             }
         }
     });
    }

    private void showDialog() {
        SubmitSuccessDialog.show(mContext, "工作人员会在2-3个工作日审核您的的申请，敬请留意通知！", "返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing waits 500 ms after the tap. The loading dialog is then dismissed again
                // and the activity finishes.
                view.postDelayed(new Runnable() {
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
