/*
 * Dialog-styled activity where a teacher types a new name and sends it to the server. show starts
 * it. A tap on the backdrop container or outside the window closes it. The submit button calls
 * change, which posts the text under the "name" key. The dialog closes only when the reply carries
 * result 1.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class TeacherChangeNickNameDialog extends BaseActivity {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.submit)
    Button submit;

    @Override
    public int getLayoutId() {
        // Lets a touch outside the window finish the activity; it is set in this hook, which runs
        // as the layout is chosen.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_change_nickname;
    }

    public static void show(Context cxt){
        cxt.startActivity(new Intent(cxt,TeacherChangeNickNameDialog.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.parent, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent:
                finish();
                break;
            case R.id.submit:
                change();
                break;
        }
    }

    private void change(){
        // If StringUtil.isEmpty reports the text empty, the method returns with no request and no
        // message to the user.
        if(StringUtil.isEmpty(inputPhone.getText().toString())){
            return;
        }
        HashMap<String,String> param = new HashMap<>();
        param.put("name",inputPhone.getText().toString());
        // The server's msg is toasted on every successful callback whatever the result. Only
        // result 1 closes the dialog, so any other result leaves the text in place for another
        // try.
        Http.post("http://api.example:10000/api/teacher/set_data", param, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                ToastUtil.toast(been.msg);
                if(been.result==1){
                    finish();
                }
            }
        });
    }
}
