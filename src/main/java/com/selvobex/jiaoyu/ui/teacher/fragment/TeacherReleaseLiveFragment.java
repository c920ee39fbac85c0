/*
 * Builds the teacher screen for publishing a live item, with a title, a single cover image, a
 * pricing choice and a release button. Picking a cover opens a one-image gallery. A BaseEvent with
 * what 3 then shows the chosen image and uploads it, keeping the returned address in coverUrl,
 * while what 7 carries a price string. The three pricing check boxes act as one exclusive group.
 * Release checks the title and the mPrice text, then posts type, title, price and cover, and shows
 * a success dialog when the reply's result is 1.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseListActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherReleaseLiveFragment extends BaseFragment {
  @BindView(R.id.mGratisCheckBox)
  AppCompatCheckedTextView mGratisCheckBox;
  @BindView(R.id.mVIPCheckBox)
  AppCompatCheckedTextView mVIPCheckBox;
  @BindView(R.id.mPriceCheckBox)
  AppCompatCheckedTextView mPriceCheckBox;
  @BindView(R.id.mImageRecyclerView)
  RecyclerView mImageRecyclerView;
  @BindView(R.id.mReleaseButton)
  TextView mReleaseButton;
  @BindView(R.id.mTitle)
  EditText mTitle;
  @BindView(R.id.mPrice)
  EditText mPrice;
  private GridImageAdapter gridImageAdapter;
  private List<LocalMedia> selectImageList = new ArrayList<>();
  /**
   * Sent as the type parameter on release; nothing in this class changes it from 3.
   */
  private int releaseType = 3;
  /**
   * Pricing choice kept by the check boxes: "-1" after picking gratis, "-2" after picking VIP, or
   * the string from a what-7 event.
   */
  private String price = "-1";
  /**
   * Address of the uploaded cover; it stays empty, and is sent empty, until an upload succeeds.
   */
  private String coverUrl = "";
  private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener = new GridImageAdapter.onAddPicClickListener() {
    @Override
    public void onAddPicClick() {
      // Opens the gallery for exactly one image, with the camera allowed and previews on. The
      // current selection is passed in so it shows as already picked, and 3 is the request code
      // for the result.
      PictureSelector.create(getActivity())
          .openGallery(PictureMimeType.ofImage())
          .maxSelectNum(1)
          .minSelectNum(1)
          .imageSpanCount(3)
          .previewImage(true)
          .isCamera(true)
          .selectionMode(PictureConfig.SINGLE)
          .sizeMultiplier(0.5f)
          .isZoomAnim(true)
          .sizeMultiplier(0.5f)
          .setOutputCameraPath("/CustomPath")
          .selectionMedia(selectImageList)
          .previewEggs(true)
          .forResult(3);
    }
  };

  @Override
  protected void initView(Bundle savedInstanceState) {
    initRecyclerView();
    // Registered here and unregistered in onDestroyView, so events reach the fragment only while
    // its bound views exist. EventBus rejects registering the same subscriber twice without an
    // unregister in between.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_teacher_release_live;
  }

  /**
   * Runs on the main thread because both cases update views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getData(BaseEvent event) {
    int what = event.what;
    switch (what) {
      case 3: //选择封面图片
        // The first event object must be the list of picked images. It replaces selectImageList,
        // so the next gallery opening starts from this selection.
        List<LocalMedia> list = (List<LocalMedia>) event.objects[0];
        selectImageList = list;
        gridImageAdapter.setList(list);
        gridImageAdapter.notifyDataSetChanged();
        // Uploads only the first image's path. onStart shows the loading dialog, and onSuccess
        // hides it and keeps the first returned address as the cover.
        HttpUtils.postImgs(getActivity(), new HttpUtils.OnPostFileResultListener() {
          @Override
          public void onSuccess(FilesEvent event) {
            dismissLoadingDialog();
            coverUrl = event.address.get(0);
            LogUtils.e("封面图片路径》》》》》》》" + event.address);
          }

          @Override
          public void onStart() {
            showLoadingDialog(getActivity());
          }
        }, list.get(0).getPath());
        break;
      case 7:
        // The first object must be a numeric string, because parseDouble throws on anything else.
        price = (String) event.objects[0];
        Double money = Double.parseDouble(price);
        // Formats the label to two decimals, so "12.5" becomes "12.50" and "3" becomes "3.00". The
        // price field keeps the unformatted string.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String format = decimalFormat.format(money);
        if (!format.equals("")) {
          mPriceCheckBox.setText(format);
        }
        break;
    }
  }

  /**
   * 初始化附件列表
   */
  private void initRecyclerView() {
    // A vertical linear list; setSelectMax(1) limits the adapter to a single cover.
    mImageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    gridImageAdapter = new GridImageAdapter(getActivity(), onAddImagePicClickListener);
    gridImageAdapter.setList(selectImageList);
    gridImageAdapter.setSelectMax(1);
    mImageRecyclerView.setAdapter(gridImageAdapter);
  }

  /**
   * The gratis, VIP and price boxes behave like radio buttons: clicking one checks it and clears
   * the other two.
   */
  @OnClick({R.id.mGratisCheckBox, R.id.mVIPCheckBox, R.id.mPriceCheckBox, R.id.mReleaseButton})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mGratisCheckBox:
        if (mGratisCheckBox.isChecked()) {//已经选中的情况
          // Returning keeps the box checked; otherwise toggle would uncheck it and leave no
          // pricing choice.
          return;
        }
        mGratisCheckBox.toggle();
        mVIPCheckBox.setChecked(false);
        mPriceCheckBox.setChecked(false);
        price = "-1";
        break;
      case R.id.mVIPCheckBox:

        if (mVIPCheckBox.isChecked()) {//已经选中的情况
          return;
        }
        mVIPCheckBox.toggle();
        mGratisCheckBox.setChecked(false);
        mPriceCheckBox.setChecked(false);
        price = "-2";
        break;

      case R.id.mPriceCheckBox:
        // Unlike the other two boxes, clicking an already checked price box still reopens the
        // price dialog, so the amount can be changed.
        if (mPriceCheckBox.isChecked()) {//已经选中的情况
          SetPriceDialogActivity.invoke(getContext());
          return;
        }

        mPriceCheckBox.toggle();
        mGratisCheckBox.setChecked(false);
        mVIPCheckBox.setChecked(false);
        // The price field is not set here; it changes only when a what-7 event arrives.
        SetPriceDialogActivity.invoke(getContext());
        break;
      case R.id.mReleaseButton:

        releaseVideo();

        break;
    }
  }

  /**
   * 提交视频
   */
  private void releaseVideo() {
    // Both values are trimmed, so a title made only of spaces counts as empty.
    String title = mTitle.getText().toString().trim();
    String price = mPrice.getText().toString().trim();
    if (title.equals("")) {
      ToastUtil.toast("标题不能为空！");
      return;
    }
    if (StringUtil.isEmpty(price)) {
      ToastUtil.toast("请填写收费价格");
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("type", releaseType + "");
    params.put("title", title);
    params.put("price", price);
    params.put("cover", coverUrl);
    // Posts the four values as a map; the callback reads result and msg from the BaseBeen reply.
    Http.postArr("http://api.edu-app.example:10000/api/teacher/publish", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
      @Override
      public void onSuccess(BaseBeen bean, Call call, Response response) {
        int result = bean.result;
        String msg = bean.msg;
        // A result of 1 means success; any other value shows the server's msg as a toast.
        if (result == 1) {
          SubmitSuccessDialog.show(TeacherReleaseLiveFragment.this.mContext, "发布成功！", "查看发布状态", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The dialog button opens the course list and closes TeacherReleaseCourseActivity,
              // which ends the release flow.
              TeacherReleaseCourseListActivity.invoke(getActivity());
              closeActivity(TeacherReleaseCourseActivity.class);
            }
          });
        } else {
          ToastUtil.toast(msg);
        }
      }
    });
  }
}
