/*
 * Shows the parent diary as a page-turning ReaderViewPager. In normal mode page 0 is
 * CreateDiaryFragment and pages 1..n show the records loaded from get_word. When the intent
 * carries a searchId, only the single record from get_first is shown and there is no create page.
 * Both loads run in onResume, replace dataList and notify the adapter. On the create page the user
 * can record voice, shoot video or pick an image. Each result goes through updateFile, which
 * uploads the file, saves its URL and type to the update endpoint, and shows a progress dialog
 * that the shared isCancel flag can stop.
 */
package com.selvobex.jiaoyu.ui.parent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.VideoActivity;
import com.selvobex.jiaoyu.been.ParentBean;
import com.selvobex.jiaoyu.been.ParentalMessageListBean;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.ui.dialog.UpLoadFileDialog;
import com.selvobex.jiaoyu.ui.parent.dialog.SwitchSkinDialogActivity;
import com.selvobex.jiaoyu.ui.parent.fragment.CreateDiaryFragment;
import com.selvobex.jiaoyu.ui.parent.fragment.DiaryFragment;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.ReaderViewPager;
import com.selvobex.jiaoyu.widget.RecordButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.melrarix.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ParentMainActivity extends BaseActivity {
    @BindView(R.id.mParentsMessageSkinLeft)
    ImageView mParentsMessageSkinLeft;
    @BindView(R.id.mReaderViewPager)
    ReaderViewPager mReaderViewPager;
    @BindView(R.id.mPreviousPage)
    ImageView mPreviousPage;
    @BindView(R.id.mNextPage)
    ImageView mNextPage;
    @BindView(R.id.mCalendar)
    ImageView mCalendar;
    @BindView(R.id.mSkin)
    ImageView mSkin;
    @BindView(R.id.mTextPreviousPage)
    TextView mTextPreviousPage;
    @BindView(R.id.mTextHomePage)
    TextView mTextHomePage;
    @BindView(R.id.mTextNextPage)
    TextView mTextNextPage;
    @BindView(R.id.mTextBottomRelativeLayout)
    RelativeLayout mTextBottomRelativeLayout;
    @BindView(R.id.mEditBottomRelativeLayout)
    RelativeLayout mEditBottomRelativeLayout;
    @BindView(R.id.mBottomView)
    LinearLayout mBottomView;
    @BindView(R.id.mCamera)
    ImageView mCamera;
    @BindView(R.id.mAlbum)
    ImageView mAlbum;
    @BindView(R.id.mEditKeyboard)
    ImageView mEditKeyboard;
    @BindView(R.id.mRecording)
    RecordButton mRecording;
    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit;

    /**
     * Created in initReadViewPager. The async callbacks of getSingleData and getData call
     * notifyDataSetChanged on it, so it must exist before a response arrives.
     */
    private FragmentPagerAdapter pagerAdapter;
    private ImageView shadowView;
    /**
     * Ten skin drawable IDs in order 01 to 10, filled in setCreateDiary.
     */
    private List<Integer> skinImage;
    /**
     * Looked up by the same ID as the bound mReaderViewPager, so both fields refer to one pager
     * view.
     */
    private ReaderViewPager readerViewPager;

    /**
     * Backing data for the pager. In normal mode page p shows dataList.get(p - 1), because page 0
     * is the create page. In search mode page p shows dataList.get(p).
     */
    private List<ParentalMessageListBean.DataBean> dataList = new ArrayList<>();
    private SimpleDateFormat sdf;
    /**
     * Sent as the page parameter of get_word; in this class it is only ever set to 1.
     */
    private int page = 1;
    private List<LocalMedia> selectImageList = new ArrayList<>();//选择的图片集合
    /**
     * Shared by the dialog's cancel button, the progress listener's isCancel poll and onError.
     * onError reads it to suppress the failure toast after a user cancel.
     */
    private boolean isCancel = false;
    private File file;
    /**
     * Null selects normal mode with the create page; non-null selects single-record mode.
     */
    private String searchId;//从搜索记录跳过来的首页父母寄语ID
    private String path;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ParentMainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Read before initReadViewPager, because the adapter's getItem and getCount branch on it.
        searchId = getIntent().getStringExtra("searchId");
        if (searchId != null) {
            getSingleData();
        }
        // Without focus, a tap on the field reaches the click handler that opens SearchActivity
        // instead of starting text input.
        header_layout_edit.setFocusable(false);
        // Formats picked calendar dates so they can be compared with the record date strings in
        // dataList.
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        initReadViewPager();
        setCreateDiary();
    }

    private void setCreateDiary() {
        // Voice recordings are saved in the MyAudio folder at the root of external storage.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MyAudio";
        file = new File(path);

        //皮肤图片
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

        file = new File(path);
        //判断文件是否存在,不存在则创建
        if (!file.exists()) {
            file.mkdir();
        }
        String saveAudioPath = file.getPath();
        mRecording.setSavePath(saveAudioPath);
        // Each finished recording is uploaded immediately as type voice.
        mRecording.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                LogUtils.e("语音录制的路径" + audioPath);
                updateFile("voice", audioPath);
            }
        });
    }

    private void getSingleData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", searchId);
        // Requests the one record named by searchId from the same endpoint that other code calls
        // without an id.
        Http.post("http://api.parent-diary.example:10000/api/parent/get_first", params, new BeanCallback<ParentBean>(ParentBean.class) {
            @Override
            public void onSuccess(ParentBean bean, Call call, Response response) {
                if (bean.result != 1) {
                    return;
                }
                ParentBean.DataBean singleItem = bean.getData();
                if (singleItem == null) {
                    return;
                }
                // Clears the list and copies the single record's fields into the list item type,
                // so DiaryFragment and the adapter can show it like any other page; the list then
                // holds exactly this item.
                dataList.clear();
                ParentalMessageListBean.DataBean dataBean = new ParentalMessageListBean.DataBean();
                dataBean.setAccid(singleItem.getAccid());
                dataBean.setCover(singleItem.getCover());
                dataBean.setDate(singleItem.getDate());
                dataBean.setId(singleItem.getId());
                dataBean.setResource(singleItem.getResource());
                dataBean.setWeather(singleItem.getWeather());
                dataBean.setWeek(singleItem.getWeek());
                dataBean.setText(singleItem.getText());
                dataList.add(dataBean);
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取首页父母寄语列表
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        Http.post("http://api.parent-diary.example:10000/api/parent/get_word", params, new BeanCallback<ParentalMessageListBean>(ParentalMessageListBean.class) {
            @Override
            public void onSuccess(ParentalMessageListBean bean, Call call, Response response) {
                if (bean.result != 1) {
                    return;
                }
                List<ParentalMessageListBean.DataBean> beanList = bean.getData();
                // Clearing before addAll replaces the pages instead of appending them, so repeated
                // loads from onResume do not stack up duplicates.
                dataList.clear();
                dataList.addAll(beanList);
                pagerAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initReadViewPager() {
        shadowView = (ImageView) findViewById(R.id.shadowView);
        readerViewPager = (ReaderViewPager) findViewById(R.id.mReaderViewPager);
        // Example in normal mode with 3 records: getCount is 4, position 0 is the create page and
        // position 2 shows dataList.get(1). In search mode with 1 record, getCount is 1 and
        // position 0 shows that record.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (searchId == null) {//如果不是从搜索过来的
                    if (position == 0) {
                        return new CreateDiaryFragment();
                    } else {
                        return new DiaryFragment(dataList.get(position - 1));
                    }
                } else {//如果是从搜索过来的
                    return new DiaryFragment(dataList.get(position));
                }
            }

            @Override
            public int getCount() {
                return searchId == null ? dataList.size() + 1 : dataList.size();
            }
        };

        readerViewPager.setAdapter(pagerAdapter);

        // Normal mode opens on the first record, not on the create page; search mode opens on its
        // only record.
        if (searchId == null) {
            readerViewPager.setCurrentItem(1);
        } else {
            readerViewPager.setCurrentItem(0);
        }

        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.e("调用了1》》" + position);
                // Slides the shadow image in from the right edge as the drag offset grows: a pager
                // 1080 px wide dragged 300 px places it at 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
                // Any swipe hides the soft keyboard, so typing on the create page does not carry
                // over to the record pages.
                hideSoftKeyBoard();
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.e("调用了2》》" + position);
                int itemCount = pagerAdapter.getCount();
                // Position 0 gets the editing bar (camera, album, record) and hides the reading
                // bar; every other position gets the reverse. Only the position is checked here,
                // not searchId.
                if (position == 0) {
                    mTextBottomRelativeLayout.setVisibility(View.GONE);
                    mBottomView.setVisibility(View.VISIBLE);
                    mEditBottomRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mTextBottomRelativeLayout.setVisibility(View.VISIBLE);
                    mBottomView.setVisibility(View.GONE);
                    mEditBottomRelativeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.e("调用了3》》" + state);
            }
        });
    }

    @OnClick({R.id.header_layout_back, R.id.mSkin, R.id.mCalendar, R.id.mNextPage, R.id.mPreviousPage, R.id.mTextPreviousPage, R.id.mTextHomePage, R.id.mTextNextPage, R.id.mCamera, R.id.mAlbum, R.id
            .header_layout_btn_search, R.id.header_layout_edit})
    public void onViewClicked(View view) {
        // Read before the switch so that each paging case works from the page shown when the click
        // happened.
        int currentItem = readerViewPager.getCurrentItem();
        switch (view.getId()) {
            case R.id.header_layout_edit:
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(ParentMainActivity.this, "7");
                break;
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.mCalendar:
                //日历控件
                ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog(ParentMainActivity.this, null, Calendar.getInstance(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeStr = sdf.format(date);
                        boolean isChecked = false;
                        // Scans the records in order and stops at the first one whose date
                        // matches; i + 1 maps the list index to its page in normal mode, where
                        // page 0 is the create page.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (timeStr.equals(dataList.get(i).getDate())) {
                                isChecked = true;
                                mReaderViewPager.setCurrentItem(i + 1);
                                break;
                            }
                        }
                        if (!isChecked) {
                            CommonUtils.showShort(ParentMainActivity.this, "当天没有记录");
                        }
                    }
                });
                chooseTimeDialog.show();
                break;
            case R.id.mSkin:
                SwitchSkinDialogActivity.invoke(ParentMainActivity.this);
                break;
            case R.id.mCamera:
                addVideo();//增加小视频
                break;
            case R.id.mAlbum:
                addImage();//增加相册
                break;
            case R.id.mNextPage:
                // From the create page this goes to page 1; from any other page it jumps straight
                // to page 2 rather than to currentItem + 1.
                if (currentItem == 0) {
                    readerViewPager.setCurrentItem(1);
                } else {
                    readerViewPager.setCurrentItem(2);
                }
                LogUtils.e("当前位置》》》" + currentItem);
                break;
            case R.id.mPreviousPage:
                //返回
                finish();
                break;
            case R.id.mTextHomePage:
                //首页
                readerViewPager.setCurrentItem(0);
                break;
            case R.id.mTextNextPage:
                //下一页
                if (currentItem < dataList.size()) {
                    readerViewPager.setCurrentItem(currentItem + 1);
                } else {
                    CommonUtils.showShort(ParentMainActivity.this, "已经是最后一条了");
                }
                break;
            case R.id.mTextPreviousPage:
                // From page 2 this goes to page 1; otherwise it steps back one. On page 0 it asks
                // for -1, which ViewPager clamps to 0.
                if (currentItem == 2) {
                    readerViewPager.setCurrentItem(1);
                } else {
                    readerViewPager.setCurrentItem(currentItem - 1);
                }
                break;
        }
    }

    /*从视频编辑页面返回视频路径，上传视频路径*/
    private void addVideo() {
        recordAction();
    }

    //进入录像活动的方法
    private void recordAction() {
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("fromActivity", ParentMainActivity.class.getSimpleName());
        // Request code 20 is matched in onActivityResult, where the recorded path is read from the
        // videoPath extra.
        startActivityForResult(intent, 20);
    }

    private void addImage() {
        // Min and max of 1 make the picker return exactly one image under request code 909.
        // selectImageList is passed as the preselection.
        PictureSelector.create(ParentMainActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    //图片、视频选择结果回调
                    selectImageList.clear();
                    List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection returns before any upload dialog is shown.
                    if (imageList.size() <= 0) return;
                    updateFile("image", imageList.get(0).getPath());
                    break;
                case 2:
                    //视频选择结果回调
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    if (videoList.size() <= 0) return;
                    updateFile("video", videoList.get(0).getPath());
                    break;
                case 20:
                    String videoPath = data.getStringExtra("videoPath");
                    if (!StringUtil.isEmpty(videoPath)) {
                        updateFile("video", videoPath);
                    }
                    break;
            }
        }
    }

    /**
     * Two-step save: HttpUtils.postFile uploads the local file and yields a URL. That URL is then
     * posted with type voice, image or video to the update endpoint.
     */
    private void updateFile(final String type, String path) {
        // Reset on every upload so that a cancel from an earlier upload does not abort this one.
        isCancel = false;
        final UpLoadFileDialog upLoadFileDialog = new UpLoadFileDialog(this);
        // Both flags keep the dialog open against back presses and outside touches, so only the
        // cancel button or the upload outcome closes it.
        upLoadFileDialog.setCanceledOnTouchOutside(false);
        upLoadFileDialog.setCancelable(false);
        upLoadFileDialog.setProgress(0);
        upLoadFileDialog.setOnCancelUpLoadListener(new UpLoadFileDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                isCancel = true;
                dialog.dismiss();
                CommonUtils.showShort(ParentMainActivity.this, "您取消了上传文件");
            }
        });
        upLoadFileDialog.show();

        HttpUtils.postFile(this, path, new HttpUtils.OnPostFileListener() {
            @Override
            public void onSuccess(String url) {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("url", url);
                Http.post("http://api.parent-diary.example:10000/api/parent/update", params, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("父母寄语>>>>>>>>>>>" + s);
                        // The dialog closes only after the URL has been saved, not when the file
                        // upload itself finishes.
                        upLoadFileDialog.dismiss();
                        CommonUtils.showShort(ParentMainActivity.this, "保存成功");
                    }
                });
            }

            @Override
            public void onError() {
                upLoadFileDialog.dismiss();
                // After a user cancel the cancel handler has already shown its own message, so the
                // failure toast is skipped.
                if (!isCancel) CommonUtils.showShort(ParentMainActivity.this, "上传失败");
            }
        }, new Http.OnProgressListener() {
            @Override
            public void onProgress(double progress) {
                // Progress arrives as a fraction and is shown as a whole percentage: 0.375 becomes
                // 37.
                upLoadFileDialog.setProgress((int) (progress * 100.0));
            }

            @Override
            public boolean isCancel() {
                // Polled through the progress listener, so setting the flag from the dialog button
                // reports the cancel to the upload.
                return isCancel;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page and reloads on every resume, including returns from the
        // pickers, the video screen and the skin dialog.
        page = 1;
        if (searchId != null) {
            getSingleData();
        } else {
            getData();
        }
    }
}
