/*
 * Runs the appeal form where a user enters appeal text and a phone number and may attach up to
 * three images. Each time images are picked in the gallery, every selected image is uploaded right
 * away, and the returned server addresses are kept in httpImageUrl. On submit, both text fields
 * must be non-empty, and then the form is posted with the image addresses joined by commas. A
 * reply with result 1 opens a success dialog, and either of its buttons closes
 * CustomerServiceActivity and then this screen after 500 ms. selectImageList is shared by the
 * adapter and the picker, so a reopened picker starts from the current selection.
 */
package com.selvobex.jiaoyu.ui.mine.customerservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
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
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 申诉中心
 */
public class AppealCenter extends BaseActivity {


    @BindView(R.id.topbar)
    TopBar topbar;


    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.wordNumber)
    TextView wordNumber;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    /**
     * Shows the picked images in a three-column grid with an add cell, and sends add taps to
     * onAddImagePicClickListener; it is created in initView.
     */
    private GridImageAdapter imageAdapter;

    /**
     * Starts this screen without any extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, AppealCenter.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_center;
    }


    /**
     * The local images currently picked. onActivityResult replaces this reference, so the adapter
     * must be handed the new list again.
     */
    private List<LocalMedia> selectImageList = new ArrayList<>();
    /**
     * Server addresses of the most recent upload; the upload callback writes it and onViewClicked
     * reads it.
     */
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("申诉中心");
        setListener();
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new GridImageAdapter(this, onAddImagePicClickListener);
        // The cap of 3 in the grid matches maxSelectNum in the picker.
        imageAdapter.setSelectMax(3);
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);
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
                // Shows the current length against 200; for example, 57 typed characters display
                // "57/200".
                wordNumber.setText(s.length()+"/200");
            }
        });
    }





    //    添加图片
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens multi-select image picking for 1 to 3 images, with the camera allowed and the
            // current selection preselected. The result arrives in onActivityResult under request
            // code 909, which must match the case there.
            PictureSelector.create(AppealCenter.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(selectImageList)
                    .previewEggs(true)
                    .forResult(909);
        }
    };

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // The content check comes before the phone check, so a single tap shows at most one toast,
        // and no request is sent until both pass.
        if(StringUtil.isEmpty(inputContent.getText().toString())){
            ToastUtil.toast("请输入申诉内容");
            return;
        }
        if(StringUtil.isEmpty(inputPhone.getText().toString())){
            ToastUtil.toast("请输入电话号");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("content",inputContent.getText().toString());
        map.put("type","2");
        map.put("mobile",inputPhone.getText().toString());

        // The image key is sent only when addresses exist. Each address gets a leading comma, and
        // the first comma is then removed, e.g. ["a","b"] gives ",a,b" and then "a,b".
        if(httpImageUrl.size()>0){
            StringBuffer uri = new StringBuffer();
            for (String s: httpImageUrl){
                uri.append(",");
                uri.append(s);
            }
            uri.delete(0,1);
            map.put("image",uri.toString());
        }

        Http.post("http://api.service.example:10000/api/public/feedback",map,new BeanCallback<BaseBeen>(BaseBeen.class){
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                // Result 1 counts as success; any other result shows the server's msg as a toast.
                if(been.result == 1){
                    successShow();

                }else{
                    ToastUtil.toast(been.msg);
                }

            }
        });


    }

    private void successShow() {
        // The first button also posts BaseEvent(1,0) on EventBus before closing the screens. Both
        // buttons show the loading dialog, close CustomerServiceActivity, and finish this activity
        // 500 ms later through the clicked view's handler.
        SubmitSuccessDialog.show(mContext,"返回首页", "个人中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                EventBus.getDefault().post(new BaseEvent(1,0));
                closeActivity(CustomerServiceActivity.class);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        finish();
                    }
                },500);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                closeActivity(CustomerServiceActivity.class);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        finish();
                    }
                },500);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves both the selection and the
        // uploaded addresses unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 909:
                        // 图片选择结果回调
                        selectImageList = PictureSelector.obtainMultipleResult(data);
                        imageAdapter.setList(selectImageList);
                        imageAdapter.notifyDataSetChanged();
//                      上传
                        upLoadImage();
                        break;

                }
                break;
        }
    }

    private void upLoadImage() {
        ArrayList<String> imgUrls = new ArrayList<>();
        // Collects the local file path of each selected image for the upload.
        for (int i = 0; i < selectImageList.size(); i++) {
            imgUrls.add(selectImageList.get(i).getPath());
        }

        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                dismissLoadingDialog();
                // Clearing before addAll keeps only the addresses from the latest upload, so they
                // match the current selection instead of piling up.
                httpImageUrl.clear();
                httpImageUrl.addAll(event.address);
            }

            @Override
            public void onStart() {
                // The loading dialog opened here is dismissed in onSuccess.
                showLoadingDialog();

            }
        },imgUrls);


    }
}
