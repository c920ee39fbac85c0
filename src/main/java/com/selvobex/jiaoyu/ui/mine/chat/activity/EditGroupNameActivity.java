/*
 * Shows the group name passed in through the intent in an editable field and saves the edited name
 * to the server. invoke stores the name under GROUP_NAME, initExtra reads it back, and initView
 * puts it in the field. On save, an empty name is rejected with a toast. Otherwise the trimmed
 * name is posted, and on result 1 a loading dialog shows for 500 ms before a success toast and
 * finish(). Any other result toasts the server's message.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class EditGroupNameActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mGroupName)
    EditText mGroupName;
    @BindView(R.id.mSave)
    TextView mSave;
    /**
     * Intent key shared by invoke and initExtra. Both must use the same string, or the field opens
     * without the current name.
     */
    private static final String GROUP_NAME = "GROUP_NAME";
    private String groupNames;

    public static void invoke(Context context,String groupName) {
        Intent intent = new Intent(context, EditGroupNameActivity.class);
        intent.putExtra(GROUP_NAME, groupName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_name;
    }

    private void initExtra() {
        groupNames = getIntent().getStringExtra(GROUP_NAME);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initExtra must run before setText so groupNames holds the intent value rather than null.
        initExtra();
        mTopBar.setTitle("修改群名称");

        mGroupName.setText(groupNames);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mSave})
    public void onViewClicked(View view) {
        // Switching on the view id lets more ids join the @OnClick list with their own cases. Only
        // mSave is handled now.
        switch (view.getId()) {
            case R.id.mSave:
                // Trimming happens before the emptiness check, so a name made only of spaces
                // reaches editGroupName as an empty string and is rejected.
                editGroupName(mGroupName.getText().toString().trim());
                break;
        }
    }

    private void editGroupName(String groupName) {
        if (StringUtil.isEmpty(groupName)) {
            ToastUtils.toast("群名称不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the new name under the key "name".
        map.put("name", groupName);

        Http.post("http://api.app.example:10000/api/chat/edit_group_name", map, new BeanCallback<BaseBeen>(
                BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // The loading dialog appears only after the server has already returned success.
                // It stays up for the 500 ms delay before the screen closes.
                if (bean.result == 1) {
                    showLoadingDialog();
                    // postDelayed on a view runs the Runnable on the UI thread, which is where the
                    // dialog, the toast and finish() are called.
                    mTopBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            ToastUtils.toast("修改成功!");
                            EditGroupNameActivity.this.finish();
                        }
                    },500);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
        });
    }
}
