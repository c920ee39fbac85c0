/*
 * Runs the tutor application form: it collects school, major, years of teaching, fields of
 * expertise, a cover image, certificate photos, an introduction and a home address, then sends
 * them to the server. invoke first asks the server whether the user may apply and only then opens
 * the screen. The radio group sets the tutor type, and the three type rows set a sub-type;
 * changing either clears the chosen fields, because the field list is loaded per sub-type. The
 * cover image is uploaded as soon as it is picked. The certificates are uploaded only on submit,
 * after all field checks pass. Their joined addresses then go into the final apply request.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.helper.EventPushUtils;
import com.selvobex.jiaoyu.ui.clause.TeacherPrivacyClauseActivity;
import com.selvobex.jiaoyu.ui.dialog.ChooseTimeDialog;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main_new.teacher.BottomFieldPopup;
import com.selvobex.jiaoyu.ui.main_new.teacher.FieldBeen;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFieldAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyTutorActivity extends BaseActivity{

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.sumbit)
    Button sumbit;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.inputSchool)
    EditText inputSchool;
    @BindView(R.id.inputMajor)
    EditText inputMajor;
    @BindView(R.id.inputTeachAge)
    TextView inputTeachAge;
    @BindView(R.id.layout_age)
    View layout_age;
    @BindView(R.id.inputField)
    TextView inputField;
    @BindView(R.id.inputIntroduce)
    EditText inputIntroduce;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.clickTiaoKuan)
    TextView clickTiaoKuan;
    @BindView(R.id.topbar)
    TopBar topBar;

    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.layout_field)
    View layout_field;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.typeSelect1)
    LinearLayout typeSelect1;

    @BindView(R.id.typeSelect2)
    LinearLayout typeSelect2;

    @BindView(R.id.typeSelect3)
    LinearLayout typeSelect3;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.mApplyTip)
    TextView mApplyTip;
    @BindView(R.id.typeSelect1Img)
    ImageView typeSelect1Img;
    @BindView(R.id.typeSelect2Img)
    ImageView typeSelect2Img;
    @BindView(R.id.typeSelect3Img)
    ImageView typeSelect3Img;
    @BindView(R.id.mImageRecyclerView2)
    RecyclerView mImageRecyclerView2;
    /**
     * Sub-type chosen in the typeSelect rows (1 to 3). It is sent as "type" both when loading the
     * field list and in the final application.
     */
    private int type=1;

    private TeacherFieldAdapter adapter;

    private ChooseTimeDialog timeDialog;
    private SimpleDateFormat sdf;

    /**
     * Certificate photos chosen in the picker, request code 101. onActivityResult replaces this
     * list with a new one, so the adapter has to be handed the new list each time.
     */
    private List<LocalMedia> selectImagesList=new ArrayList<>();//选择的图片
    private List<LocalMedia> coverImagesList=new ArrayList<>();//选择的形象图
    private GridImageAdapter imageAdapter;
    private GridImageAdapter coverAdapter;

    /**
     * Server address of the uploaded cover image. It stays empty until the upload started in
     * onActivityResult succeeds, so submitting before then fails the cover check.
     */
    private String coverPathStr="";//形象图地址
    private String avatar="";//头像
    /**
     * Fields the user picked from BottomFieldPopup. It is null until changeType or a field event
     * sets it, and the submit check treats null the same as empty.
     */
    private List<FieldBeen.DataBean> mSelecterDate;

    /**
     * Whether the terms checkbox is ticked. Each click on checkBox flips it, and submit is refused
     * while it is false.
     */
    private boolean isSelect = false;

    /**
     * Set to 1 when radio1 is checked and to 2 otherwise. Only type 1 requires years of teaching,
     * and it is sent as teacher_type.
     */
    private int currTeacherType=1;//导师类型

    /**
     * radio1 is checked before initListener registers the change listener, so changeType does not
     * run here. The field defaults (type 1, tutor type 1) already match radio1.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("导师申请");
        sdf=new SimpleDateFormat("yyyy-MM-dd");
        radio1.setChecked(true);
        initRecycle();
        initListener();
    }

    /**
     * pos 0 writes the tutor type and any other pos writes the sub-type. In both cases the
     * sub-type icons are redrawn from the given value. For example, changeType(1,3) sets type to
     * 3, greys all three icons and marks typeSelect3Img. A value outside 1 to 3 leaves every icon
     * grey and the field selection untouched.
     */
    private void changeType(int pos,int type){
        hideSoftKeyBoard();
        if(pos==0){
            this.currTeacherType=type;
        }else{
            this.type=type;
        }
        // All three icons are reset first, so that only the case below marks one as selected.
        typeSelect1Img.setImageResource(R.mipmap.select_gray);
        typeSelect2Img.setImageResource(R.mipmap.select_gray);
        typeSelect3Img.setImageResource(R.mipmap.select_gray);
        switch (type){
            case 1:
                typeSelect1Img.setImageResource(R.mipmap.select);
                // The field choices belong to the previous sub-type's list, so they are dropped
                // and the "choose field" placeholder is shown again.
                mSelecterDate=new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                inputField.setVisibility(View.VISIBLE);
                break;
            case 2:
                typeSelect2Img.setImageResource(R.mipmap.select);
                mSelecterDate=new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                inputField.setVisibility(View.VISIBLE);
                break;
            case 3:
                typeSelect3Img.setImageResource(R.mipmap.select);
                mSelecterDate=new ArrayList<>();
                adapter.setNewData(mSelecterDate);
                inputField.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * When the tutor type is switched, the label, the required documents hint and the visibility
     * of the teaching-age row and the first sub-type row are switched with it. The sub-type is
     * forced to match the tutor type: radio1 gives 1 and 1, any other button gives 2 and 2.
     */
    private void initListener() {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == radio1.getId()){
                    typeSelect1.setVisibility(View.VISIBLE);
                    mApplyTip.setText("(身份证正反面、毕业证、教师资格证、相关专业资格证)");
                    tv1.setText("毕业院校");
                    changeType(0,1);
                    layout_age.setVisibility(View.VISIBLE);
                    // This second call is the one that sets the sub-type. Both calls pass the same
                    // value, so the icons end up the same either way.
                    changeType(1,1);
                }else{
                    typeSelect1.setVisibility(View.GONE);
                    mApplyTip.setText("(身份证正反面、学生证、相关专业证)");
                    tv1.setText("就读院校");
                    layout_age.setVisibility(View.GONE);
                    changeType(0,2);
                    changeType(1,2);
                }
            }
        });
    }

    /**
     * Sets up three grids, each three columns wide: the chosen-fields grid, the certificate grid
     * (up to 9 images) and the cover grid (1 image). Each add button opens the picker with its own
     * request code, and the result is read back in onActivityResult.
     */
    private void initRecycle() {
        recycler.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new TeacherFieldAdapter(null,false,null,1);
        recycler.setAdapter(adapter);
        // Tapping a chosen field, or the grid itself, reopens the field popup so the selection can
        // be edited.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initField();
            }
        });
        recycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initField();
            }
        });


        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        imageAdapter=new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openAlbum(9,selectImagesList,101,false);
            }
        });
        imageAdapter.setList(selectImagesList);
        imageAdapter.setSelectMax(9);
        mImageRecyclerView.setAdapter(imageAdapter);

        // The cover picker is opened with isCover true, which turns on cropping to 5:3.
        // onActivityResult then uploads the cropped file.
        mImageRecyclerView2.setLayoutManager(new GridLayoutManager(this,3));
        coverAdapter=new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                openAlbum(1,coverImagesList,102,true);
            }
        });
        coverAdapter.setList(coverImagesList);
        coverAdapter.setSelectMax(1);
        mImageRecyclerView2.setAdapter(coverAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_tutor;
    }

    /**
     * The list already chosen is passed in so the picker opens with those images preselected. The
     * result is therefore the full new selection, not an addition to it. Single mode is used when
     * maxSelect is 1, as it is for the cover.
     */
    private void openAlbum(int maxSelect, List<LocalMedia> list, int requestCode,boolean isCover){
        if(isCover){
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelect)
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(5,3)// 裁剪比例
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .selectionMode(maxSelect>1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(list)// 传入已选图片
                    .previewEggs(true)
                    .forResult(requestCode);
        }else{
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelect)
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .selectionMode(maxSelect>1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .selectionMedia(list)// 传入已选图片
                    .previewEggs(true)
                    .forResult(requestCode);
        }
    }

    /**
     * Entry point for opening the form. The activity starts only if the status request returns
     * result 1. Any other result shows the server message, and a failed request opens nothing.
     */
    public static void invoke(Context context){
        Http.post("http://api.tutor.example:10000/api/teacher/applay_status", null,new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                if(data.result==1){//能申请
                    Intent intent = new Intent(context,ApplyTutorActivity.class);
                    context.startActivity(intent);
                }else{
                    CommonUtils.showShort(context,data.msg);
                }
            }

        });
    }


    /**
     * Loads the field list for the current sub-type and shows it in a bottom popup, passing the
     * current selection so it can be shown as already chosen. The final selection is applied in
     * getEvent's EVENT_PUSH_SQDS_410 branch.
     */
    void initField(){
        hideSoftKeyBoard();
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("type",""+type);
        Http.post("http://api.tutor.example:10000/api/public/teacher_field", params,new BeanCallback<FieldBeen>(FieldBeen.class) {
            @Override
            public void onSuccess(FieldBeen data, Call call, Response response) {
                dismissLoadingDialog();
                if(data.result==1){
                    // moveUpToKeyboard(false) keeps the popup at the bottom. The keyboard was
                    // already hidden at the start of this method.
                    new XPopup.Builder(ApplyTutorActivity.this).moveUpToKeyboard(false)
                            .asCustom(new BottomFieldPopup(ApplyTutorActivity.this,data.getData(),mSelecterDate))
                            .show();
                }else {
                    CommonUtils.showShort(mContext,data.msg);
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
     * A single click handler for the sub-type rows, the terms checkbox, the terms link, the
     * teaching-age picker, the field row and submit.
     */
    @OnClick({R.id.typeSelect1,R.id.typeSelect2,R.id.typeSelect3,
            R.id.sumbit,
            R.id.checkBox,
            R.id.clickTiaoKuan,
            R.id.inputTeachAge,
            R.id.layout_field
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeSelect1:
                changeType(1,1);
                break;
            case R.id.typeSelect2:
                changeType(1,2);
                break;
            case R.id.typeSelect3:
                changeType(1,3);
                break;
            case R.id.checkBox:
                isSelect = !isSelect;
                img.setImageResource(isSelect?R.mipmap.select:R.mipmap.select_gray);
                break;
            case R.id.clickTiaoKuan:
                // radio1 opens the terms for tutor type 1 (true) and any other choice opens them
                // with false, so the text shown follows the chosen tutor type.
                if(radio1.isChecked()){
                    TeacherPrivacyClauseActivity.invoke(mContext,true);
                }else{
                    TeacherPrivacyClauseActivity.invoke(mContext,false);
                }
                break;
            case R.id.layout_field:
                initField();
                break;
            case R.id.inputTeachAge:
                hideSoftKeyBoard();
                new XPopup.Builder(ApplyTutorActivity.this).
                        asCenterList("请选择从业年限", getResources().getStringArray(R.array.jigou_age), new OnSelectListener(){
                            @Override
                            public void onSelect(int position, String text) {
                                inputTeachAge.setText(text);
                            }
                        }).show();
                break;
            case R.id.sumbit:
                // The checks run in a fixed order and stop at the first failure with one toast.
                // For the first three checks the toast text is the field's hint. The certificate
                // check runs later, inside doSubmit.
                if(StringUtil.isEmpty(inputSchool.getText().toString())){
                    CommonUtils.showShort(ApplyTutorActivity.this,inputSchool.getHint().toString());
                    return;
                }
                if(StringUtil.isEmpty(inputMajor.getText().toString())){
                    CommonUtils.showShort(ApplyTutorActivity.this,inputMajor.getHint().toString());
                    return;
                }
                // Years of teaching is required only for tutor type 1, matching layout_age being
                // hidden for type 2. For type 2 an empty teach_age is still sent.
                if(currTeacherType==1 && StringUtil.isEmpty(inputTeachAge.getText().toString())){
                    CommonUtils.showShort(ApplyTutorActivity.this,inputTeachAge.getHint().toString());
                    return;
                }

                if(mSelecterDate==null||mSelecterDate.size()==0){
                    CommonUtils.showShort(ApplyTutorActivity.this,"请选择擅长的领域");
                    return;
                }

                // This checks the uploaded address rather than coverImagesList. A cover that was
                // picked but is still uploading counts as missing.
                if(StringUtil.isEmpty(coverPathStr)){
                    CommonUtils.showShort(ApplyTutorActivity.this,"请选择形象图");
                    return;
                }

                if(StringUtil.isEmpty(inputIntroduce.getText().toString())){
                    CommonUtils.showShort(ApplyTutorActivity.this,"请填写自我介绍");
                    return;
                }

                if(!isSelect) {
                    CommonUtils.showShort(ApplyTutorActivity.this,"请同意条款");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    CommonUtils.showShort(ApplyTutorActivity.this,"请填写家庭地址");
                    return;
                }

                // The loading dialog opened in doSubmit is closed only in submit's callbacks. The
                // upload listener here does not close it.
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads every certificate image in one call and passes the joined addresses to submit. If no
     * certificates are chosen it returns before the loading dialog is shown.
     */
    private void doSubmit() {
        if(selectImagesList==null||selectImagesList.size()==0){
            CommonUtils.showShort(ApplyTutorActivity.this,"请上传证书");
            return;
        }
        showLoadingDialog();
        String[] paths=new String[selectImagesList.size()];
        for (int i=0,j=selectImagesList.size();i<j;i++){
            paths[i]=selectImagesList.get(i).getPath();
        }
        HttpUtils.postImgs(ApplyTutorActivity.this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(FilesEvent event) {
                // Each address gets a leading comma and the first character is then removed. For
                // example, a and b become ",a,b" and then "a,b". With no addresses, delete(0,1) on
                // an empty buffer removes nothing and an empty string is sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : event.address) {
                    stringBuffer.append(",").append(str);
                }
                stringBuffer.delete(0, 1);
                submit(stringBuffer.toString());
            }
        }, paths);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK, so the earlier selection and the cover
        // address are kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The picker returns the whole selection, including the preselected images, so
                    // replacing the list gives the current set.
                    selectImagesList=PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImagesList);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 102:
                    // 形象图选好后立即上传裁剪后的图片
                    coverImagesList=PictureSelector.obtainMultipleResult(data);
                    // The field now holds a new list object, so it is handed to the adapter again
                    // before notifyDataSetChanged.
                    coverAdapter.setList(coverImagesList);
                    coverAdapter.notifyDataSetChanged();
                    HttpUtils.postImgs(ApplyTutorActivity.this, new HttpUtils.OnPostFileResultListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(FilesEvent event) {
                            // Only the first address is kept, since at most one cover is chosen.
                            // It is set asynchronously, after the upload succeeds.
                            coverPathStr=event.address.get(0);
                        }
                    },coverImagesList.get(0).getCutPath());
                    break;
            }
        }
    }

    public void submit(String filePaths) {
        // Joins the field titles with "、" and then cuts the trailing one. For example, two titles
        // A and B give "A、B、" and then "A、B". This needs at least one field; the submit checks
        // ensure this.
        String field="";
        for (FieldBeen.DataBean bean : mSelecterDate) {
            field+=bean.getTitle()+"、";
        }
        field = field.substring(0,field.length()-1);

        HashMap<String, String> params = new HashMap<>();
        params.put("teacher_type",""+currTeacherType);
        params.put("certificate", filePaths);
        params.put("address", etAddress.getText().toString().trim());
        params.put("school", inputSchool.getText().toString());
        params.put("major", inputMajor.getText().toString());
        params.put("teach_age", inputTeachAge.getText().toString());
        params.put("desc", inputIntroduce.getText().toString());
        params.put("good_at", field);
        // getLatLng is read with index 1 as longitude and index 0 as latitude.
        params.put("lng", HttpUtils.getLatLng()[1]);
        params.put("lat", HttpUtils.getLatLng()[0]);
        params.put("type", ""+type);
        params.put("cover", coverPathStr);
        Http.post("http://api.tutor.example:10000/api/teacher/apply", params,new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen data, Call call, Response response) {
                dismissLoadingDialog();
                if (data.result == 1) {
                    // status is turned into a string for the switch. Only "1", "2" and "3" are
                    // handled, and any other status just closes the loading dialog.
                    switch (data.status+""){
                        case "3":
                            ToastUtil.toast("申请失败");
                            break;
                        case "1":
                            // Status 1 means the application is pending review. The screen closes
                            // 500 ms after the dialog's back button is pressed, not when the
                            // dialog appears.
                            SubmitSuccessDialog.show(mContext, "工作人员会在2-3个工作日审核您的的申请，敬请留意通知！", "返回", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    v.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            finish();
                                        }
                                    },500);
                                }
                            });
                            break;
                        case "2":
                            //申请成功
                            EventBean eventBean = new EventBean(100);
                            // Status 2 means the application was accepted. EventBean 100 is
                            // broadcast on EventBus to any subscribers before this screen closes.
                            EventBus.getDefault().post(eventBean);
                            ToastUtil.toast("申请成功");
                            finish();
                            break;
                    }
                } else {
                    CommonUtils.showShort(mContext, data.msg);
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
     * Receives every EventBus event on the main thread and acts only on FilesEvent and BaseEvent.
     * Any other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object object){
        if(object instanceof FilesEvent){
            FilesEvent filesEvent = (FilesEvent) object;
            // Stores the first uploaded address as avatar. avatar is not part of the request built
            // in submit.
            avatar = filesEvent.address.get(0);
        }else if(object instanceof BaseEvent) {
            BaseEvent baseEvent = (BaseEvent) object;
            int what = baseEvent.what;
            switch (what){
                case EventPushUtils.EVENT_PUSH_SQDS_410:
                    Log.e("XXXXXXX擅长领域XXXXX","更新显示选择的擅长领域");
                    List<FieldBeen.DataBean> dataBeans = baseEvent.getList();
                    // A non-empty field list replaces the selection with a copy and shows the grid
                    // in place of the placeholder. The adapter is given the event's own list, not
                    // the copy.
                    if(dataBeans!=null&& dataBeans.size()>0){
                        recycler.setVisibility(View.VISIBLE);
                        inputField.setVisibility(View.GONE);
                        mSelecterDate=new ArrayList<>();
                        mSelecterDate.addAll(dataBeans);
                        adapter.setNewData(dataBeans);
                    }else{
                        // An empty list only swaps the grid back to the placeholder. mSelecterDate
                        // keeps its previous contents.
                        recycler.setVisibility(View.GONE);
                        inputField.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
    }
}
