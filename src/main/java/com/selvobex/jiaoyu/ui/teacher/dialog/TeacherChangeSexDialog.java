/*
 * Dialog activity for picking a teacher's sex, where value 1 marks the boy row and value 2 the
 * girl row. The caller passes the current value in the "sex" extra, and show without an argument
 * passes 1. initView marks the matching row. Tapping a row updates both marks and posts the choice
 * to the server at once. On result 1 it posts a SexEvent with the chosen value on the default
 * EventBus, then closes. sexChoose is the state shared by the setup path and the click path.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.SexEvent;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TeacherChangeSexDialog extends BaseActivity {
    @BindView(R.id.boyImg)
    ImageView boyImg;
    @BindView(R.id.boy)
    LinearLayout boy;
    @BindView(R.id.girlImg)
    ImageView girlImg;
    @BindView(R.id.girl)
    LinearLayout girl;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Current choice, read from the intent in initView and overwritten by chooseSex on each tap.
     */
    private int sexChoose=1;

    @Override
    public int getLayoutId() {
        setFinishOnTouchOutside(true);
        return R.layout.dialog_change_sex;
    }

    public static void show(Context cxt){
        show(cxt,1) ;
    }

    public static void show(Context cxt,int sex){
        Intent i = new Intent(cxt, TeacherChangeSexDialog.class);
        i.putExtra("sex",sex);
        cxt.startActivity(i);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 1. A value other than 1 or 2 marks neither image and leaves
        // both as the layout set them.
        sexChoose = getIntent().getIntExtra("sex",1);
        switch (sexChoose){
            case 1:
                boyImg.setImageResource(R.mipmap.select);
                break;
            case 2:
                girlImg.setImageResource(R.mipmap.select);
                break;
        }
    }

    @OnClick({R.id.boy, R.id.girl, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boy:
                chooseSex(1);
                break;
            case R.id.girl:
                chooseSex(2);
                break;
            case R.id.parent:
                finish();
                break;
        }
    }

    private void chooseSex(int sex){
        sexChoose =sex;
        // Both images are reset before one is marked. Without this, a switch from 1 to 2 would
        // leave both rows showing select.
        boyImg.setImageResource(R.mipmap.normal);
        girlImg.setImageResource(R.mipmap.normal);
        switch (sexChoose){
            case 1:
                boyImg.setImageResource(R.mipmap.select);
                break;
            case 2:
                girlImg.setImageResource(R.mipmap.select);
                break;
        }
        // There is no separate confirm step: every tap on a row sends a request, even when it
        // repeats the current value.
        change();
    }

    private void change(){
        // Copied into a final local so that the callback broadcasts the value sent with this
        // request. For example, if the user taps boy then girl before the first reply, the first
        // reply still posts SexEvent(1).
        final int sex = sexChoose;
        HashMap<String,String> param = new HashMap<>();
        // Only 1 and 2 add a sex entry; each maps to its own fixed string.
        switch (sexChoose){
            case 1:
                param.put("sex","x");
                break;
            case 2:
                param.put("sex","o");
                break;
        }
        Http.post("http://api.example:10000/api/teacher/set_data", param, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                ToastUtil.toast(been.msg);
                // The event goes out before finish, and only on result 1; other results just show
                // the server's msg and keep the dialog open.
                if(been.result==1){
                    EventBus.getDefault().post(new SexEvent(sex));
                    finish();
                }
            }
        });
    }
}
