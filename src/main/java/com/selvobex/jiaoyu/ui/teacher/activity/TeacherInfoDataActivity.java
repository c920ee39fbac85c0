/*
 * Shows a teacher's profile for editing and sends the edited profile back to the server. getData
 * fills the form once, and getEvent applies teaching fields chosen in the field popup.
 * onActivityResult stores certificate photos and uploads the cover image right away. On submit,
 * any newly picked certificate photos are uploaded first. submit then checks the form, joins the
 * old and new certificate addresses, and posts everything. The shared state is mSelecterDate
 * (chosen fields), type (category), coverPathStr (uploaded cover), certificate and dataList
 * (existing certificates) and selectImagesList (newly picked photos).
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.ImageEnlargeActivity;
import com.selvobex.jiaoyu.been.TeacherBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventPushUtils;
import com.selvobex.jiaoyu.ui.main_new.teacher.BottomFieldPopup;
import com.selvobex.jiaoyu.ui.main_new.teacher.FieldBeen;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFieldAdapter;
import com.selvobex.jiaoyu.ui.teacher.adapter.CredentialsAdapter;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.GridImageAdapter;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The three checkable categories act as one exclusive group whose value is kept in type. Behavior
 * is 1, intellectual is 2 and stylistic is 3.
 */
public class TeacherInfoDataActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.layout_field)
    View layout_field;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.inputField)
    TextView inputField;
    @BindView(R.id.mStylisticClass)
    AppCompatCheckedTextView mStylisticClass;
    @BindView(R.id.mIntellectualClass)
    AppCompatCheckedTextView mIntellectualClass;
    @BindView(R.id.mCredentialsRecyclerView)
    RecyclerView mCredentialsRecyclerView;
    @BindView(R.id.mBehaviorClass)
    AppCompatCheckedTextView mBehaviorClass;
    @BindView(R.id.mCoverIv)
    ImageView mCoverIv;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.mInputIntroduce)
    EditText mInputIntroduce;
    @BindView(R.id.sumbit)
    Button sumbit;
    @BindView(R.id.inputSchool)
    EditText inputSchool;
    @BindView(R.id.inputTeachAge)
    TextView inputTeachAge;
    @BindView(R.id.inputAddress)
    EditText inputAddress;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.left_layout_age)
    View left_layout_age;
    @BindView(R.id.left_title_school)
    TextView left_title_school;
    @BindView(R.id.teacher_type)
    TextView teacher_type;
    @BindView(R.id.mApplyTip)
    TextView mApplyTip;
    /**
     * Starts this screen with no extras, because everything it shows comes from getData.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherInfoDataActivity.class));
    }

    /**
     * Runs on the main thread, so it can change views directly. It ignores every object that is
     * not a BaseEvent carrying the 410 code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object object) {
        if (object instanceof BaseEvent) {
            BaseEvent event = (BaseEvent) object;
            // 410: selected teaching fields from the field popup
            if (event.what==EventPushUtils.EVENT_PUSH_SQDS_410){
                // The adapter is given this list itself, while mSelecterDate gets its own copy.
                // Later edits to one list therefore do not change the other.
                List<FieldBeen.DataBean> mSelecterDates = event.getList();
                if (mSelecterDates != null && mSelecterDates.size() > 0) {
                    recycler.setVisibility(View.VISIBLE);
                    inputField.setVisibility(View.GONE);
                    mSelecterDate = new ArrayList<>();
                    mSelecterDate.addAll(mSelecterDates);
                    adapter.setNewData(mSelecterDates);
                } else {
                    recycler.setVisibility(View.GONE);
                    inputField.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows the chosen fields in a three-column grid. Tapping any item reopens the field popup.
     */
    private TeacherFieldAdapter adapter;
    /**
     * Holds the chosen teaching fields. submit requires it to be non-empty and joins its titles
     * into good_at, and initField passes it to the popup as the current selection.
     */
    private List<FieldBeen.DataBean> mSelecterDate;
    /**
     * Category code sent both when fetching fields and when submitting. It starts at 1 to match
     * the behavior category.
     */
    private int type = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("导师信息");
        // getData's success callback uses adapter and credentialsAdapter. Both are created in
        // initRecycler, so that callback must not run before initRecycler has finished.
        getData();
        initRecycler();
    }

    private void initRecycler() {
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data. Items arrive later from getData or from the 410 event.
        adapter = new TeacherFieldAdapter(null, false, null, 1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initField();
            }
        });
        // A click on the grid background also opens the field popup, not only a click on an item.
        recycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initField();
            }
        });
        mCredentialsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is built on dataList itself. getData can therefore refill dataList and call
        // notifyDataSetChanged without building a new adapter.
        credentialsAdapter = new CredentialsAdapter(dataList);
        mCredentialsRecyclerView.setAdapter(credentialsAdapter);
        // The empty view shows while no certificates have been loaded.
        View view = LayoutInflater.from(this).inflate(R.layout.recycler_empty, null, false);
        credentialsAdapter.setEmptyView(view);
        credentialsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-size viewer on the whole certificate list, starting at the tapped
                // position.
                ImageEnlargeActivity.show(TeacherInfoDataActivity.this, dataList, position);
            }
        });

        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Allows up to 9 photos without cropping and passes the current picks so they show
                // as already selected. The result comes back as request code 101.
                openAlbum(9, selectImagesList, 101, false);
            }
        });
        imageAdapter.setList(selectImagesList);
        imageAdapter.setSelectMax(9);
        mImageRecyclerView.setAdapter(imageAdapter);

    }

    /**
     * Fetches the field list for the current type and opens it in a bottom popup. A selection is
     * applied through getEvent's 410 branch.
     */
    void initField() {
        hideSoftKeyBoard();
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The field list depends on the category, which is why each category switch clears the
        // chosen fields.
        map.put("type", "" + type);
        Http.post("http://api.example:10000/api/public/teacher_field", map, new BeanCallback<FieldBeen>(FieldBeen.class) {
            @Override
            public void onSuccess(FieldBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                if (bean.result == 1) {
                    new XPopup.Builder(TeacherInfoDataActivity.this).
                            moveUpToKeyboard(false)
                            .asCustom(new BottomFieldPopup(TeacherInfoDataActivity.this, bean.getData(),mSelecterDate))
                            .show();
                } else {
                    CommonUtils.showShort(mContext, bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_info_data;
    }


    @OnClick({R.id.inputTeachAge,R.id.layout_field, R.id.mStylisticClass, R.id.mIntellectualClass, R.id.mBehaviorClass, R.id.mCoverIv, R.id.sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fills in the teaching-age text from a fixed string array. submit requires it only
            // for the professional teacher type.
            case R.id.inputTeachAge:
                hideSoftKeyBoard();
                new XPopup.Builder(this).asCenterList("请选择从业年限",
                        getResources().getStringArray(R.array.jigou_age),
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                inputTeachAge.setText(text);
                            }
                        }).show();
                break;
            case R.id.layout_field:
                initField();
                break;
            case R.id.mStylisticClass:
                hideSoftKeyBoard();
                // type is set before the already-checked test. Tapping the checked category again
                // keeps the same value and leaves the chosen fields alone.
                type = 3;
                if (mStylisticClass.isChecked()) {
                    return;
                }
                mStylisticClass.toggle();
                mBehaviorClass.setChecked(false);
                mIntellectualClass.setChecked(false);
                inputField.setVisibility(View.VISIBLE);
                // A new category makes the earlier fields invalid, so the selection is cleared and
                // the prompt is shown again.
                mSelecterDate = new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                break;
            case R.id.mIntellectualClass:
                hideSoftKeyBoard();
                type = 2;
                if (mIntellectualClass.isChecked()) {
                    return;
                }
                mIntellectualClass.toggle();
                mBehaviorClass.setChecked(false);
                mStylisticClass.setChecked(false);
                inputField.setVisibility(View.VISIBLE);
                mSelecterDate = new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                break;
            case R.id.mBehaviorClass:
                hideSoftKeyBoard();
                type = 1;
                if (mBehaviorClass.isChecked()) {
                    return;
                }
                mBehaviorClass.toggle();
                mIntellectualClass.setChecked(false);
                mStylisticClass.setChecked(false);
                inputField.setVisibility(View.VISIBLE);
                mSelecterDate = new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                break;
            case R.id.mCoverIv:
                openAlbum(1, coverPathList, 102, true);
                break;
            case R.id.sumbit:
                // The home address is checked here, before the loading dialog appears. Every later
                // check in submit has to close that dialog itself.
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtil.toast("请输入家庭地址");
                    return;
                }
                showLoadingDialog();
                // With no new certificate photos, submit gets an empty string and the certificate
                // list stays as the server sent it. Otherwise doSubmit uploads the photos first.
                if (selectImagesList == null || selectImagesList.size() == 0) {
                    submit("");
                } else {
                    doSubmit();
                }
                break;
        }
    }

    /**
     * Sets the category from server data without clearing fields, unlike the click handlers. Any
     * value other than 1, 2 or 3 still changes type but leaves every checkbox as it is.
     */
    private void setSelectCheckBox(int type) {
        this.type = type;
        switch (this.type) {
            case 3:
                if (mStylisticClass.isChecked()) {
                    return;
                }
                mStylisticClass.toggle();
                mBehaviorClass.setChecked(false);
                mIntellectualClass.setChecked(false);
                break;
            case 2:
                if (mIntellectualClass.isChecked()) {
                    return;
                }
                mIntellectualClass.toggle();
                mBehaviorClass.setChecked(false);
                mStylisticClass.setChecked(false);
                break;
            case 1:
                if (mBehaviorClass.isChecked()) {
                    return;
                }
                mBehaviorClass.toggle();
                mIntellectualClass.setChecked(false);
                mStylisticClass.setChecked(false);
                break;
        }
    }

    /**
     * Loads the saved profile once and fills the form. A non-1 result or a failed request leaves
     * the form empty, and nothing else happens.
     */
    private void getData() {
        Http.post("http://api.example:10000/api/teacher/get_data", null, new BeanCallback<TeacherBean>(TeacherBean.class) {
            @Override
            public void onSuccess(TeacherBean bean, Call call, Response response) {
                if (bean.result == 1) {
                    TeacherBean.DataBean dataBean = bean.getData();
                    String school = dataBean.getSchool();
                    String teach_age = dataBean.getTeach_age();
                    String type = dataBean.getType();
                    String good_at = dataBean.getGood_at();
                    String major = dataBean.getMajor();
                    etAddress.setText(dataBean.getAddress());
                    // Teacher type "1" shows the professional layout with the behavior category
                    // and the teaching-age row. Any other non-empty value hides both, and an empty
                    // value changes neither.
                    if(!StringUtil.isEmpty(dataBean.getTeacher_type())){
                        if("1".equals(dataBean.getTeacher_type())){
                            teacher_type.setText("职业导师");
                            left_title_school.setText("毕业院校");
                            mBehaviorClass.setVisibility(View.VISIBLE);
                            mApplyTip.setText("(身份证正反面、毕业证、教师资格证、相关专业资格证)");
                            left_layout_age.setVisibility(View.VISIBLE);
                        }else{
                            teacher_type.setText("在校家教");
                            left_title_school.setText("在校家教");
                            mBehaviorClass.setVisibility(View.GONE);
                            left_layout_age.setVisibility(View.GONE);
                            mApplyTip.setText("(身份证正反面、学生证、相关专业证)");
                        }
                    }
                    String desc = dataBean.getDesc();
                    // Kept in a field so that submit can put the existing addresses in front of
                    // newly uploaded ones.
                    certificate = dataBean.getCertificate();
                    String cover = dataBean.getCover();
                    if (!StringUtil.isEmpty(cover)) {
                        Glide.with(TeacherInfoDataActivity.this).load(cover).into(mCoverIv);
                    } else {
                        Glide.with(TeacherInfoDataActivity.this).
                                load(R.mipmap.all_default_img).into(mCoverIv);
                    }
                    if (!StringUtil.isEmpty(school))
                        inputSchool.setText(school);
                    if (!StringUtil.isEmpty(teach_age))
                        inputTeachAge.setText(teach_age);
                    // Integer.parseInt throws NumberFormatException if the server's type is not
                    // numeric.
                    if (!StringUtil.isEmpty(type))
                        setSelectCheckBox(Integer.parseInt(type));
                    if (!StringUtil.isEmpty(good_at)) {
                        List<FieldBeen.DataBean> mSelecterDates = new ArrayList<>();
                        // Reverses the join done in submit. For example, "A、B" becomes two
                        // DataBean objects with only their titles set, "A" and "B".
                        String[] split = good_at.split("、");
                        for (String s : split) {
                            FieldBeen.DataBean data = new FieldBeen.DataBean();
                            data.setTitle(s);
                            mSelecterDates.add(data);
                        }
                        // split always returns at least one element, so this test holds whenever
                        // good_at is non-empty.
                        if (mSelecterDates != null && mSelecterDates.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            inputField.setVisibility(View.GONE);
                            mSelecterDate = new ArrayList<>();
                            mSelecterDate.addAll(mSelecterDates);
                            adapter.setNewData(mSelecterDates);
                        } else {
                            recycler.setVisibility(View.GONE);
                            inputField.setVisibility(View.VISIBLE);
                        }
                    }

                    // The server's major value goes into the view named inputAddress. The home
                    // address goes into etAddress instead.
                    if (!StringUtil.isEmpty(major))
                        inputAddress.setText(major);
                    if (!StringUtil.isEmpty(desc))
                        mInputIntroduce.setText(desc);
                    if (!StringUtil.isEmpty(certificate)) {
                        // Splits the stored comma-separated certificate addresses into dataList
                        // for the grid and the viewer.
                        List<String> list = Arrays.asList(certificate.split(","));
                        dataList.clear();
                        dataList.addAll(list);
                        credentialsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The parameter holds the comma-joined addresses of newly uploaded certificate photos, or an
     * empty string, not a cover path. The cover is sent from coverPathStr.
     */
    private void submit(String coverPath) {

        if (StringUtil.isEmpty(inputSchool.getText().toString())) {
            CommonUtils.showShort(this, "请输入您的学校");
            dismissLoadingDialog();
            return;
        }
        if (StringUtil.isEmpty( inputAddress.getText().toString())) {
            CommonUtils.showShort(this, "请输入您所学的专业");
            dismissLoadingDialog();
            return;
        }
        // This compares with the label getData sets for teacher type "1", so only that type must
        // give a teaching age.
        if("职业导师".equals(teacher_type.getText().toString())){
            if (StringUtil.isEmpty(inputTeachAge.getText().toString())) {
                CommonUtils.showShort(this, "请选择从业年限");
                dismissLoadingDialog();
                return;
            }
        }
        // Checked before the join below, which drops one character and needs at least one title.
        if (mSelecterDate == null || mSelecterDate.size() == 0) {
            CommonUtils.showShort(this, "请选择擅长的领域");
            dismissLoadingDialog();
            return;
        }
        if (StringUtil.isEmpty(mInputIntroduce.getText().toString())) {
            CommonUtils.showShort(this, "请填写自我介绍");
            dismissLoadingDialog();
            return;
        }

        // Each title gets "、" after it, and the last one is removed. For example, ["A", "B"] gives
        // "A、B、" and then "A、B".
        String field = "";
        for (FieldBeen.DataBean bean : mSelecterDate) {
            field += bean.getTitle() + "、";
        }
        field = field.substring(0, field.length() - 1);
        HashMap<String, String> map = new HashMap<>();
        String address = etAddress.getText().toString().trim();
        map.put("school", inputSchool.getText().toString());
        map.put("address", etAddress.getText().toString().trim());
        map.put("teach_age", inputTeachAge.getText().toString());
        map.put("desc", mInputIntroduce.getText().toString());
        map.put("major", inputAddress.getText().toString());
        map.put("good_at", field);
        // getLatLng puts latitude at index 0 and longitude at index 1.
        map.put("lng", HttpUtils.getLatLng()[1]);
        map.put("lat", HttpUtils.getLatLng()[0]);
        map.put("type",String.valueOf(type));

        // The cover is sent only after its upload has finished and set coverPathStr. If the form
        // is submitted before that, the cover is left out.
        if(!StringUtil.isEmpty(coverPathStr))
            map.put("cover", coverPathStr);

        // Old addresses come first and new ones follow, with no doubled comma. For example, "x,y"
        // plus "a,b" gives "x,y,a,b". With only one side, that side is sent as it is.
        String certificateStr = StringUtil.isEmpty(certificate) ? coverPath
                : (StringUtil.isEmpty(coverPath) ? certificate : certificate + "," + coverPath);
        map.put("certificate", certificateStr);

        Http.post("http://api.example:10000/api/teacher/set_data", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(mContext, bean.msg);
                // The server's message is shown either way, but the screen closes only when result
                // is 1.
                if (bean.result == 1) {
                    TeacherInfoDataActivity.this.finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Address of the uploaded cover image, set by upLoadImage. It stays null until that upload
     * succeeds.
     */
    private String coverPathStr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every list and the cover as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Replaces the whole photo list with the picker's result rather than adding to
                    // it. openAlbum passed the previous picks in as the starting selection.
                    selectImagesList = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImagesList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 102:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The cover picker crops, so the cropped file is used. Only the first item is
                    // read, since the picker allows one image.
                    String cutPath = selectList.get(0).getCutPath();
                    Glide.with(this).load(cutPath).into(mCoverIv);
                    // The cropped image is shown right away, before the upload finishes.
                    upLoadImage(cutPath);
                    break;
            }
        }
    }

    /**
     * The loading dialog opens in onStart and closes on success. The first returned address
     * becomes the cover.
     */
    private void upLoadImage(String path) {
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                dismissLoadingDialog();
                coverPathStr = event.address.get(0);
            }

            @Override
            public void onStart() {
                showLoadingDialog();
            }
        }, path);
    }

    /**
     * Newly picked local certificate photos. They are uploaded only when the form is submitted.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    /**
     * Passed to the cover picker as its starting selection.
     */
    private List<LocalMedia> coverPathList = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    private CredentialsAdapter credentialsAdapter;
    /**
     * The comma-separated certificate addresses from the server, or null if there were none.
     */
    private String certificate;
    /**
     * Shared with credentialsAdapter and the full-size viewer, so it is cleared and refilled in
     * place.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * Uploads the local certificate photos and then calls submit with their server addresses. The
     * loading dialog is already showing from the submit click.
     */
    private void doSubmit() {
        if (selectImagesList == null || selectImagesList.size() == 0) {
            ToastUtil.toast("请上传证件照片");
            dismissLoadingDialog();
            return;
        }
        // Collects the local file paths in the same order as the grid.
        String[] split = new String[selectImagesList.size()];
        for (int i = 0; i < selectImagesList.size(); i++) {
            split[i] = selectImagesList.get(i).getPath();
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onSuccess(FilesEvent event) {
                // Puts a comma before each address and then removes the first character. For
                // example, ["a", "b"] gives ",a,b" and then "a,b", and an empty list gives "".
                StringBuffer imgSrc = new StringBuffer();
                for (String string : event.address) {
                    imgSrc.append(",");
                    imgSrc.append(string);
                }
                imgSrc.delete(0, 1);
                submit(imgSrc.toString());
            }

            // Left empty because the click handler has already opened the loading dialog.
            @Override
            public void onStart() {
            }
        }, split);
    }

    /**
     * Opens the image picker for num images. The images in localMediaList start out selected, and
     * the result returns under REQUEST_CODE. With isCrop the picker also crops to a 5:3 frame.
     */
    private void openAlbum(int num, List<LocalMedia> localMediaList, int REQUEST_CODE, boolean isCrop) {
        if (isCrop) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(true)
                    .withAspectRatio(5, 3)
                    .showCropGrid(false)
                    .showCropFrame(true)
                    .selectionMode(num <= 1 ? 1 : 2)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(localMediaList)
                    .previewEggs(true)
                    .forResult(REQUEST_CODE);
        } else {
            // Same settings as above, but without cropping. This is used for the certificate
            // photos.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(num)
                    .imageSpanCount(3)
                    .previewImage(true)
                    .isCamera(true)
                    .selectionMode(num <= 1 ? 1 : 2)
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .selectionMedia(localMediaList)
                    .previewEggs(true)
                    .forResult(REQUEST_CODE);
        }
    }
}
