/*
 * Lets the signed-in person switch between the user, tutor and institution roles stored in
 * UserHelper. It works either through the static show and show1 entry points or through this
 * dialog-style screen. When the current role is "0", both entry points first ask the edit_role
 * endpoint, then either apply the role it returns or open this screen so the person can choose.
 * From role "1" or "2", show switches back to "0" locally. Each switch stores the new role, posts
 * numbered BaseEvents for other screens and shows a toast, and the "status" extra decides whether
 * a switch from this screen also closes UserCenterActivity.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.mine.cooperation.CooperationActivity;
import com.selvobex.jiaoyu.ui.setting.ApplyTutorActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchRoleDialogActivity extends BaseActivity {
    @BindView(R.id.click_user)
    TextView click_user;
    @BindView(R.id.click_teacher)
    TextView click_teacher;
    @BindView(R.id.click_jigou)
    TextView click_jigou;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;

    /*
    * 是否需要关闭activity
    * 1
    * */
    private String mCloseAty = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_role_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The extra is read before the buttons are set up, so mCloseAty is ready before any click
        // can use it.
        initExtra();
        // Only the buttons the current state allows are shown. In role "0", getUserRoleNumRead
        // picks them: "0" shows tutor and institution, "1" shows tutor only, and anything else
        // shows institution only. In any other role, only the way back to the user role is shown.
        if ("0".equals(UserHelper.getUserRoleNum())) {
            if ("0".equals(UserHelper.getUserRoleNumRead())) {
                click_user.setVisibility(View.GONE);
                click_teacher.setVisibility(View.VISIBLE);
                click_jigou.setVisibility(View.VISIBLE);
            } else if ("1".equals(UserHelper.getUserRoleNumRead())) {
                click_user.setVisibility(View.GONE);
                click_teacher.setVisibility(View.VISIBLE);
                click_jigou.setVisibility(View.GONE);
            } else {
                click_user.setVisibility(View.GONE);
                click_teacher.setVisibility(View.GONE);
                click_jigou.setVisibility(View.VISIBLE);
            }
        } else {
            click_user.setVisibility(View.VISIBLE);
            click_teacher.setVisibility(View.GONE);
            click_jigou.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the role one step from where it stands. From "0" it posts userStatus "0" to edit_role
     * and acts in onSuccess: result 1 with status 0 opens this screen, status 1 or 2 applies that
     * role at once, and any other result shows the server's msg. From "1" or "2" it returns to "0"
     * with no request. A role outside "0"–"2", or result 1 with another status, changes nothing.
     */
    public static void show(final Context context) {
        // A null context returns before any request, since the callback later uses it to start the
        // screen and show toasts.
        if (context == null) {
            return;
        }
        if ("0".equals(UserHelper.getUserRoleNum())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userStatus", UserHelper.getUserRoleNum());
            Http.post("http://api.example:10000/api/login/edit_role", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
                @Override
                public void onSuccess(BaseBeen bean, Call call, Response response) {
                    if (bean.result == 1) {
                        if (bean.status == 0) {
                            Intent intent = new Intent(context, SwitchRoleDialogActivity.class);
                            context.startActivity(intent);
                        } else if (bean.status == 1) {
                            // The role is stored before the events go out, so any subscriber that
                            // reads UserHelper while handling them already gets "1".
                            UserHelper.setUserRoleNum("1");
                            EventBus.getDefault().post(new BaseEvent(202));
                            EventBus.getDefault().post(new BaseEvent(602));
                            CommonUtils.showShort(context, "已切换至导师身份");
                        } else if (bean.status == 2) {
                            UserHelper.setUserRoleNum("2");
                            EventBus.getDefault().post(new BaseEvent(201));
                            EventBus.getDefault().post(new BaseEvent(602));
                            CommonUtils.showShort(context, "已切换至机构身份");
                        }
                    } else {
                        CommonUtils.showShort(context, bean.msg);
                    }
                }
            });
        } else if ("1".equals(UserHelper.getUserRoleNum())) {
            UserHelper.setUserRoleNum("0");
            // Event 202 is posted only when getUserRoleNumRead is "1"; events 201 and 602 always
            // follow.
            if ("1".equals(UserHelper.getUserRoleNumRead())) {
                EventBus.getDefault().post(new BaseEvent(202));
            }
            EventBus.getDefault().post(new BaseEvent(201));
            EventBus.getDefault().post(new BaseEvent(602));
            CommonUtils.showShort(context, "已切换至用户身份");
        } else if ("2".equals(UserHelper.getUserRoleNum())) {
            UserHelper.setUserRoleNum("0");
            EventBus.getDefault().post(new BaseEvent(201));
            EventBus.getDefault().post(new BaseEvent(602));
            CommonUtils.showShort(context, "已切换至用户身份");
        }
    }

    /**
     * Makes the same request as show when the role is "0", with two differences. The opened screen
     * gets the "status" extra "1", and a direct switch also posts BaseEvent 603, which makes
     * UserCenterActivity finish. In any other role show1 does nothing at all.
     */
    public static void show1(final Context context) {
        if (context == null) {
            return;
        }
        if ("0".equals(UserHelper.getUserRoleNum())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userStatus", UserHelper.getUserRoleNum());
            Http.post("http://api.example:10000/api/login/edit_role", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
                @Override
                public void onSuccess(BaseBeen bean, Call call, Response response) {
                    if (bean.result == 1) {
                        if (bean.status == 0) {
                            Intent intent = new Intent(context, SwitchRoleDialogActivity.class);
                            intent.putExtra("status", "1");
                            context.startActivity(intent);
                        } else if (bean.status == 1) {
                            UserHelper.setUserRoleNum("1");
                            EventBus.getDefault().post(new BaseEvent(202));
                            EventBus.getDefault().post(new BaseEvent(602));
                            EventBus.getDefault().post(new BaseEvent(603));
                            CommonUtils.showShort(context, "已切换至导师身份");
                        } else if (bean.status == 2) {
                            UserHelper.setUserRoleNum("2");
                            EventBus.getDefault().post(new BaseEvent(201));
                            EventBus.getDefault().post(new BaseEvent(602));
                            EventBus.getDefault().post(new BaseEvent(603));
                            CommonUtils.showShort(context, "已切换至机构身份");
                        }
                    } else {
                        CommonUtils.showShort(context, bean.msg);
                    }
                }
            });
        }
    }

    /**
     * 初始化传递进入参数
     */
    private void initExtra() {
        // Stays null when the screen was started without the extra, as show does.
        mCloseAty = getIntent().getStringExtra("status");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and click handlers through
        // SwitchRoleDialogActivity_ViewBinding, which searches the window's decor view for each
        // id.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all four views. Unlike show, the user-role switch here posts no 602
     * event.
     */
    @OnClick({R.id.click_user, R.id.click_teacher, R.id.click_jigou, R.id.mCloseDialogIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_user:
                UserHelper.setUserRoleNum("0");
                if ("1".equals(UserHelper.getUserRoleNumRead())) {
                    EventBus.getDefault().post(new BaseEvent(202));
                }
                EventBus.getDefault().post(new BaseEvent(201));
                CommonUtils.showShort(this, "已切换至用户身份");
                finish();
                break;
            case R.id.click_teacher:
                // With getUserRoleNumRead "0", the person is sent to ApplyTutorActivity instead of
                // switching, and this screen is left open.
                if ("0".equals(UserHelper.getUserRoleNumRead())) {
                    ApplyTutorActivity.invoke(SwitchRoleDialogActivity.this);
                    return;
                }
                UserHelper.setUserRoleNum("1");
                EventBus.getDefault().post(new BaseEvent(202));
                CommonUtils.showShort(this, "已切换至导师身份");
                finish();
                // finish() only schedules the close, so this check still runs. It closes
                // UserCenterActivity only when the screen came from show1, where mCloseAty is "1".
                if (!StringUtil.isEmpty(mCloseAty) && "1".equals(mCloseAty)) {
                    closeActivity(UserCenterActivity.class);
                }
                break;
            case R.id.click_jigou:
                // Same rule as the tutor button, but the application path opens
                // CooperationActivity.
                if ("0".equals(UserHelper.getUserRoleNumRead())) {
                    CooperationActivity.invoke(SwitchRoleDialogActivity.this);
                    return;
                }
                UserHelper.setUserRoleNum("2");
                EventBus.getDefault().post(new BaseEvent(201));
                CommonUtils.showShort(this, "已切换至机构身份");
                finish();
                if (!StringUtil.isEmpty(mCloseAty) && "1".equals(mCloseAty)) {
                    closeActivity(UserCenterActivity.class);
                }
                break;
            case R.id.mCloseDialogIv:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySucess(EventBean info) {
        if (info.getStatus() == 100) {
            finish();
        }
    }
}
