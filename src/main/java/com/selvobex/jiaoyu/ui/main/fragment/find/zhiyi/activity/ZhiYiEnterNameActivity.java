/*
 * Collects a match enrollment, either personal or team, and posts it to the server. check_invoke
 * first asks the server whether the match id may be enrolled, and only then starts this screen
 * through invoke, which passes the id as an extra. Image and video picks come back through
 * onActivityResult, are shown in two GridImageAdapter lists and are uploaded at once, and the
 * returned URLs are kept in httpImageUrl and videoUrl. On submit, onViewClicked validates the
 * fields for the current mode, and submitData sends them with whatever URLs the uploads have
 * returned so far.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.FilesEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class ZhiYiEnterNameActivity extends BaseActivity {
    /**
     * Intent extra key for the match id. initExtra reads it back, and submitData sends it as
     * match_id.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.mFemale)
    AppCompatCheckedTextView mFemale;
    @BindView(R.id.mImageRecyclerView)
    RecyclerView mImageRecyclerView;

    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;

    @BindView(R.id.mMale)
    AppCompatCheckedTextView mMale;
    @BindView(R.id.mPersonalAge)
    EditText mPersonalAge;
    @BindView(R.id.mPersonalLinearLayout)
    LinearLayout mPersonalLinearLayout;
    @BindView(R.id.mPersonalName)
    EditText mPersonalName;
    @BindView(R.id.mPersonalPhone)
    EditText mPersonalPhone;
    @BindView(R.id.mPersonalRadioButton)
    RadioButton mPersonalRadioButton;
    @BindView(R.id.mSelectTalentType)
    TextView mSelectTalentType;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mTeamAge)
    EditText mTeamAge;
    @BindView(R.id.mTeamLinearLayout)
    LinearLayout mTeamLinearLayout;
    @BindView(R.id.mTeamName)
    EditText mTeamName;
    @BindView(R.id.mTeamNum)
    EditText mTeamNum;
    @BindView(R.id.mTeamPhone)
    EditText mTeamPhone;
    @BindView(R.id.mTeamRadioButton)
    RadioButton mTeamRadioButton;
    @BindView(R.id.mTopBar)
    TopBar mTopBar;

   private GridImageAdapter imageAdapter;
   /**
    * The current image selection. It is replaced by a new list on each picker result and handed
    * back to the picker, so earlier picks stay selected when the gallery opens again.
    */
   private List<LocalMedia> selectImageList=new ArrayList<>();
    /**
     * 1 for personal enrollment, 2 for team. It chooses which fields onViewClicked validates and
     * submitData sends, and it is sent as the type parameter.
     */
    private int baomingType=1;
    /**
     * "x" after choosing male and "o" after choosing female. It starts as "x" and is sent only
     * with personal enrollments.
     */
    private String sex="x";
    //本地视频选择
  private List<LocalMedia> selectVideoList=new ArrayList<>();
    /**
     * Shares selectVideoList with the video picker, in the same way imageAdapter shares
     * selectImageList with the image picker.
     */
    private GridImageAdapter videoAdapter;
    //存储图片
    private ArrayList<String> httpImageUrl = new ArrayList<>();
    //存储视频地址
    private ArrayList<String> videoUrl=new ArrayList<>();

    /**
     * Opens the form without the server check. The data argument becomes the match id that is
     * later sent as match_id.
     */
    public static  void invoke(Context context,String data){
        Intent intent = new Intent(context,ZhiYiEnterNameActivity.class);
        intent.putExtra(EXTRA_ID,data);
        context.startActivity(intent);
    }

    public static  void  check_invoke(Context context,String id){
        final HashMap<String, String> map = new HashMap<>();
        map.put("id",id);
        // The form opens only when the check returns result 1. Any other result shows the server's
        // msg, and the user stays on the current screen.
        Http.post("http://api.service.example:10000/api/match/enroll_baoming_check", map, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                if (bean.result==1){
                  invoke(context,id);
                }else{
                    CommonUtils.showShort(context,bean.msg);
                }
            }


        });
    }

    private String id;
    /**
     * Must run before submitData, which sends id as match_id. If the extra is missing, id stays
     * null.
     */
    private void  initExtra(){
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initExtra();
        //加载cncity，建议在Application初始化
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        // Phone input type, so the soft keyboard shows a phone keypad for the personal contact
        // number.
        mPersonalPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mTopBar.setTitle("报名资料");
        //图片
        mImageRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // Three images per row, matching imageSpanCount 3 in the image picker. The adapter is
        // given the same list object that the picker is seeded with.
        imageAdapter = new GridImageAdapter(this,onAddImagePicClickListener);
        imageAdapter.setList(selectImageList);
        mImageRecyclerView.setAdapter(imageAdapter);

        //视频
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A vertical list for video. setSelectMax(1) below matches the single-selection video
        // picker.
        videoAdapter=new GridImageAdapter(this,onAddVideoPicClickListener);
        videoAdapter.setList(selectVideoList);
        videoAdapter.setSelectMax(1);
        mVideoRecyclerView.setAdapter(videoAdapter);

        // Personal mode is preselected to agree with baomingType's starting value of 1.
        mPersonalRadioButton.setChecked(true);

    }
    /**
     * Opens the gallery for up to nine images. Request code 909 sends the result to the image
     * branch of onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddImagePicClickListener=new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ZhiYiEnterNameActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)//最大图片数
                    .minSelectNum(1)//最小选择数量
                    .imageSpanCount(3)//每行显示个数
                    .previewImage(true)//预览
                    .isCamera(true)//是否是照相
                    .selectionMode(PictureConfig.MULTIPLE)//多选
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                    .selectionMedia(selectImageList)
                    .previewEggs(true)
                    .forResult(909);
        }
    };

    /**
     * Opens the gallery for a single video with the camera disabled. Request code 2 sends the
     * result to the video branch of onActivityResult.
     */
    private GridImageAdapter.onAddPicClickListener onAddVideoPicClickListener=new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ZhiYiEnterNameActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .maxSelectNum(1)//最大选择数
                    .minSelectNum(1)//最小选择数量
                    .imageSpanCount(3)//每行显示个数
                    .previewImage(true)//预览
                    .isCamera(false)//是否是照相
                    .selectionMode(PictureConfig.SINGLE)//单选
                    .sizeMultiplier(0.5f)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                    .selectionMedia(selectVideoList)
                    .previewEggs(true)
                    .videoQuality(0)//视频录制质量
                    .recordVideoSecond(15)//视频录制秒数
                    .forResult(2);
        }
    };

    /** 只允许输入汉字，过滤表情符号及部分标点符号 */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The emoji pattern and the punctuation pattern are both compiled again on every
            // filter call.
            String emojiStr = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
            Pattern emoji = Pattern.compile(emojiStr, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher matcher = emoji.matcher(source);

            String punctuationStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern punctuation = Pattern.compile(punctuationStr);
            Matcher matcher_punctuation = punctuation.matcher(source.toString());

            // Each inserted character must pass both Pinyin.isChinese and the block test in
            // isChinese. One failing character rejects the whole insertion: pasting "王a" returns
            // "" because 'a' fails, so neither character is added.
            for (int i = start; i<end; i++) {
                if (!Pinyin.isChinese(source.charAt(i))) {
                    return "";
                }else{

                    if (!isChinese(source.charAt(i))||source.equals(" ")||source.toString().contentEquals("\n")){
                        return "";
                    }
                }
            }

            // Reached only when every character has passed. The punctuation and emoji matchers
            // then scan the whole source, and any match drops the insertion again.
            if (matcher_punctuation.find()) {
                return "";

            }else  if (matcher.find()) {
                return "";
            }

            // Returning null keeps the input unchanged, while returning "" above replaces it with
            // nothing. For example, typing "李" passes every check and is kept.
            return null;
        }
    };

    @OnClick({R.id.mFemale, R.id.mMale, R.id.mSubmit, R.id.mPersonalRadioButton, R.id.mTeamRadioButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mFemale:
                // The two gender views behave as a pair. Clicking the unchecked one checks it and
                // unchecks the other. Clicking the already checked one changes no view and only
                // sets sex again.
                if (mFemale.isChecked()){
                    sex="o";

                }else{
                    mFemale.toggle();
                    mMale.setChecked(false);
                    sex="o";
                }

                break;
            case R.id.mMale:
                if (mMale.isChecked()){
                    sex="x";
                }else{
                    mMale.toggle();
                    mFemale.setChecked(false);
                    sex="x";
                }
                break;
            case R.id.mPersonalRadioButton:
                // The mode buttons are also switched by hand, so exactly one mode's fields are
                // visible and one button is checked.
                mPersonalLinearLayout.setVisibility(View.VISIBLE);
                mTeamLinearLayout.setVisibility(View.GONE);
                mPersonalRadioButton.setChecked(true);
                mTeamRadioButton.setChecked(false);
                baomingType=1;
                break;
            case R.id.mTeamRadioButton:
                mPersonalLinearLayout.setVisibility(View.GONE);
                mTeamLinearLayout.setVisibility(View.VISIBLE);
                mPersonalRadioButton.setChecked(false);
                mTeamRadioButton.setChecked(true);
                baomingType=2;
                break;
            case R.id.mSubmit:
                // Personal mode checks the phone format before testing for empty fields, so a bad
                // phone number is reported first. Team mode tests for empty fields before the
                // phone format.
                if (baomingType==1){
                    String name=mPersonalName.getText().toString().trim();
                    String age=mPersonalAge.getText().toString().trim();
                    String phone=mPersonalPhone.getText().toString().trim();


                    if (!StringUtil.isPhoneNumber(mPersonalPhone.getText().toString())){
                        CommonUtils.showShort(this, "请输入正确的手机号");
                        return;
                    }

                    if (name.equals("")||age.equals("")||phone.equals("")){
                        CommonUtils.showShort(this,"姓名、年龄、联系方式不能为空");
                    }else{
                        submitData();
                    }
                }else{
                    String teamName=mTeamName.getText().toString().trim();
                    String teamNum=mTeamNum.getText().toString().trim();
                    String teamAge=mTeamAge.getText().toString().trim();
                    String teamPhone=mTeamPhone.getText().toString().trim();

                    if (teamName.equals("")||teamNum.equals("")||teamAge.equals("")||teamPhone.equals("")){
                        CommonUtils.showShort(this,"团队名、人数、平均年龄、联系方式不能为空");
                    }else{
                        if (!StringUtil.isPhoneNumber(mTeamPhone.getText().toString())){
                            CommonUtils.showShort(this, "请输入正确的手机号");
                            return;
                        }
                         submitData();

                    }
                }
                break;
        }
    }
    /**
     * Reads the field values again instead of receiving them from onViewClicked. Both methods must
     * therefore read the same views for the same baomingType.
     */
    private void submitData() {
        // 值既有字符串也有字符串数组
        HashMap map = new HashMap<>();
        map.put("match_id",id);
        // Sent as the string "1" or "2".
        map.put("type",""+baomingType);
        if (baomingType==1){
            String name=mPersonalName.getText().toString().trim();
            String age=mPersonalAge.getText().toString().trim();
            String phone=mPersonalPhone.getText().toString().trim();
            map.put("name",name);
            map.put("age",age);
            // Only personal enrollments send sex, and only team enrollments send count.
            map.put("sex",sex);
            map.put("mobile",phone);

        }else{
            String teamName=mTeamName.getText().toString().trim();
            String teamNum=mTeamNum.getText().toString().trim();
            String teamAge=mTeamAge.getText().toString().trim();
            String teamPhone=mTeamPhone.getText().toString().trim();

            map.put("name",teamName);
            map.put("count",teamNum);
            map.put("age",teamAge);
            map.put("mobile",teamPhone);
        }
            // The arrays are added only after an upload has returned URLs. An enrollment with no
            // media, or one submitted before the uploads finish, leaves out these keys.
            if (httpImageUrl.size()>0){
                map.put("opus_images", httpImageUrl.toArray(new String[httpImageUrl.size()]));
            }
            if (videoUrl.size()>0){
                map.put("opus_video",videoUrl.toArray(new String[videoUrl.size()]));
            }
        // postArr is used because the map holds String[] values as well as strings.
        Http.postArr("http://api.service.example:10000/api/match/enroll", map, new BeanCallback<BaseBeen>(BaseBeen.class) {

            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                CommonUtils.showShort(ZhiYiEnterNameActivity.this, bean.msg);
                // The form closes only on result 1. Otherwise the server's message is shown and
                // the entered data stays in place for another attempt.
                if(bean.result == 1)finish();
            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhi_yi_enter_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The filters are set after ButterKnife.bind because mPersonalName is null until then. The
        // length filter caps the name at 10 characters.
        mPersonalName.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(10)});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the previous selection and uploaded URLs stay in
        // place.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case 909:
                  // obtainMultipleResult returns a new list object. The adapter must be pointed at
                  // it with setList before being notified, or it would keep showing the old list.
                  selectImageList= PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectImageList);
                    imageAdapter.notifyDataSetChanged();
                //图片网络上传
                  upLoadImage();
                    break;
                case 2:
                   // As with images, the new video selection replaces the old one and is uploaded
                   // at once.
                   selectVideoList=PictureSelector.obtainMultipleResult(data);
                    videoAdapter.setList(selectVideoList);
                    videoAdapter.notifyDataSetChanged();
                    upLoadVideo();
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * Uploads the local paths of all selected images in one call. onSuccess replaces httpImageUrl
     * with the returned addresses, so picking images again discards the URLs from the earlier
     * upload.
     */
    private void upLoadImage() {
        ArrayList<String> localPaths = new ArrayList<>();
        for (int i = 0; i < selectImageList.size(); i++) {
            localPaths.add(selectImageList.get(i).getPath());
        }
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(FilesEvent filesEvent) {
                dismissLoadingDialog();
                httpImageUrl.clear();
                httpImageUrl.addAll(filesEvent.address);
                LogUtils.e("图片路径》》》》》》》" + filesEvent.address);
            }
        }, localPaths);
    }
    /**
     * Uploads only the first selected video's path, relying on the picker returning at least one
     * item under RESULT_OK. videoUrl is then replaced by the returned addresses.
     */
    private void upLoadVideo(){
        HttpUtils.postImgs(this, new HttpUtils.OnPostFileResultListener() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(FilesEvent filesEvent) {
                dismissLoadingDialog();
                videoUrl.clear();
                videoUrl.addAll(filesEvent.address);
            }
        }, selectVideoList.get(0).getPath());


    }

    //是否为中文字符或中文标点
    private boolean isChinese(char a) {
        // The check is by Unicode block, so it also admits characters from the punctuation and
        // full-width blocks. The punctuation pattern in filter then rejects the listed symbols
        // among them.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(a);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }


}
