/*
 * A form for publishing an article with a cover image, a title, body text and a pricing choice of
 * free, VIP or a set price. Results from the file picker, the cover picker and the price dialog
 * arrive as BaseEvent messages on the main thread, with the codes 5, 6 and 7. The fragment
 * registers with EventBus in initView and unregisters in onDestroyView. Releasing first uploads
 * the cover image, and only in that upload's success callback does it post the publish request,
 * built from the current form fields and price.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.ui.dialog.SetPriceDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseListActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridContentImageAdapter;
import com.selvobex.jiaoyu.widget.filescreening.activity.MediaStoreActivity;
import com.selvobex.jiaoyu.widget.filescreening.adapter.FolderDataRecycleAdapter;
import com.selvobex.jiaoyu.widget.filescreening.model.FileInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherReleaseArticleFragment extends BaseFragment {
    @BindView(R.id.mArticleRecyclerView)
    RecyclerView mArticleRecyclerView;
    @BindView(R.id.mVIPCheckBox)
    AppCompatCheckedTextView mVIPCheckBox;
    @BindView(R.id.mPriceCheckBox)
    AppCompatCheckedTextView mPriceCheckBox;
    @BindView(R.id.mGratisCheckBox)
    AppCompatCheckedTextView mGratisCheckBox;
    @BindView(R.id.mTitle)
    EditText mTitle;
    @BindView(R.id.mContentText)
    EditText mContentText;
    @BindView(R.id.mContentRecyclerView)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.mReleaseButton)
    TextView mReleaseButton;

    private GridContentImageAdapter contentAdapter;
    private FolderDataRecycleAdapter folderDataRecycleAdapter;
    /**
     * Holds at most one file, because event 5 clears the list before adding to it.
     */
    private List<FileInfo> selectArticleList = new ArrayList<>();//文章
    /**
     * The cover selection. Only its first entry is uploaded on release.
     */
    private List<LocalMedia> selectContentImageList = new ArrayList<>();

    /**
     * Sent as the publish request's type field.
     */
    private int releaseType = 2;//文章
    /**
     * "-1" means free and "-2" means VIP; any other value is the text the price dialog reported
     * through event 7.
     */
    private String price = "-1";//默认 免费
    /**
     * Set to the first address returned by the upload of the picked article file.
     */
    private String httpFileUrl = "";//文章参数

    @Override
    protected void initView(Bundle bundle) {
        initRecyclerView();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without it.
        EventBus.getDefault().register(this);
        // Free starts selected; tapping it while checked does nothing.
        mGratisCheckBox.setChecked(true);
        mGratisCheckBox.setClickable(true);
        mGratisCheckBox.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(BaseEvent baseEvent) {

        switch (baseEvent.what) {
            case 5://文件筛选
                // Replaces the selection with the event's file and, if that file is not null,
                // uploads its path. The loading dialog is dismissed only in the upload's success
                // callback.
                FileInfo fileInfo = (FileInfo) baseEvent.objects[0];
                selectArticleList.clear();
                selectArticleList.add(fileInfo);
                if (folderDataRecycleAdapter != null) {
                    folderDataRecycleAdapter.notifyDataSetChanged();
                }
                if (fileInfo != null) {
                    String url = fileInfo.getFilePath();
                    showLoadingDialog(getActivity());
                    HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
                        @Override
                        public void onSuccess(FilesEvent filesEvent) {
                            dismissLoadingDialog();
                            httpFileUrl = filesEvent.address.get(0);//文章的地址
                            LogUtils.e("文章路径》》》》》》》" + filesEvent.address);
                        }

                        @Override
                        public void onStart() {

                        }
                    }, url);
                }

                break;
            case 6://内容图片筛选回调
                // Cleared and refilled rather than reassigned, so this field keeps pointing at the
                // list object passed to setList in initRecyclerView.
                List<LocalMedia> selectList = (List<LocalMedia>) baseEvent.objects[0];
                selectContentImageList.clear();
                selectContentImageList.addAll(selectList);
                contentAdapter.notifyDataSetChanged();
                break;
            case 7:
                // This local shadows the field and is copied into it. An empty string is still
                // stored, but the checkbox label is left as it was. For example, "50" sets both
                // the field and the label to "50".
                String price = (String) baseEvent.objects[0];
                this.price = price;
                // The label is updated only for a non-empty price.
                if (!price.equals("")) {
                    mPriceCheckBox.setText(price);
                }
                break;
        }
    }


    private void initRecyclerView() {

        //内容图片
        mArticleRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        contentAdapter = new GridContentImageAdapter(getActivity(), onAddContentImagePicClickListener);
        // The grid shows at most one cover, even though the picker below allows up to nine.
        contentAdapter.setSelectMax(1);
        contentAdapter.setList(selectContentImageList);
        mArticleRecyclerView.setAdapter(contentAdapter);
    }


    //内容图片选择
    private GridContentImageAdapter.onAddPicClickListener onAddContentImagePicClickListener = new GridContentImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery with the current cover selection preselected, under request
            // code 6, the same number the cover event uses.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(selectContentImageList)
                    .previewEggs(true)
                    .forResult(6);

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_release_article;
    }


    /**
     * The three pricing boxes act like radio buttons. Tapping the checked one returns early;
     * tapping another checks it, clears the other two and updates price. The priced box only opens
     * the price dialog, so price keeps its old value (for example "-2" after VIP) until event 7
     * delivers the new one.
     */
    @OnClick({R.id.mVIPCheckBox, R.id.mPriceCheckBox, R.id.mGratisCheckBox, R.id.mReleaseButton, R.id.mSelectFile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mVIPCheckBox:
                if (mVIPCheckBox.isChecked()) {
                    return;
                }
                mVIPCheckBox.toggle();
                mGratisCheckBox.setChecked(false);
                mPriceCheckBox.setChecked(false);

                price = "-2";
                break;
            case R.id.mPriceCheckBox:
                if (mPriceCheckBox.isChecked()) {
                    return;
                }
                mPriceCheckBox.toggle();
                mGratisCheckBox.setChecked(false);
                mVIPCheckBox.setChecked(false);
                SetPriceDialogActivity.invoke(getContext());

                break;
            case R.id.mGratisCheckBox:
                if (mGratisCheckBox.isChecked()) {
                    return;
                }
                mGratisCheckBox.toggle();
                mVIPCheckBox.setChecked(false);
                mPriceCheckBox.setChecked(false);

                price = "-1";
                break;
            case R.id.mReleaseButton:
                releaseArticle();
                break;
            case R.id.mSelectFile://选择文章文件
                MediaStoreActivity.invoke(getContext());
                break;
        }
    }

    /**
     * 发布文章
     */
    private void releaseArticle() {
        // The checks run in this order: cover, then title, then content. The first one that fails
        // shows a toast and stops the release.
        String title = mTitle.getText().toString().trim();
        String content = mContentText.getText().toString().trim();


        if (selectContentImageList.size() <= 0) {
            ToastUtil.toast("请选择封面");
            return;
        }


        if (StringUtil.isEmpty(title)) {
            ToastUtil.toast("标题不能为空");
            return;
        }
        if (StringUtil.isEmpty(content)) {
            ToastUtil.toast("内容不能为空");
            return;
        }

        LocalMedia localMedia = selectContentImageList.get(0);
        // The loading dialog opens in onStart. The title and content are read again inside
        // onSuccess, so whatever the fields hold when the upload finishes is what gets published.
        HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent filesEvent) {

                HashMap map = new HashMap<>();
                map.put("type", releaseType + "");
                map.put("title", mTitle.getText().toString().trim());
                map.put("price", price);
                // The whole address list from the upload is sent as the cover, which is why this
                // request goes through postArr.
                map.put("cover", filesEvent.address);
                map.put("content", mContentText.getText().toString().trim());


                Http.postArr("http://api.example:10000/api/teacher/publish", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
                    @Override
                    public void onSuccess(BaseBeen been, Call call, Response response) {
                        // The dialog closes on any reply, and the server's message is shown as a
                        // toast whether or not the result is 1.
                        dismissLoadingDialog();
                        int result = been.result;
                        String msg = been.msg;
                        if (result == 1) {
                            SubmitSuccessDialog.show(mContext, "发布成功！", "查看发布状态", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the published-course list and closes this screen's
                                    // activity.
                                    TeacherReleaseCourseListActivity.invoke(getActivity());
                                    getActivity().finish();
                                }
                            });

                            ToastUtil.toast(msg);
                        } else {
                            ToastUtil.toast(msg);
                        }

                    }
                });
            }

            @Override
            public void onStart() {
                showLoadingDialog(getActivity());
            }
        }, localMedia.getPath());


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views are destroyed, so no handler touches the cleared
        // fields.
        EventBus.getDefault().unregister(this);
    }
}
