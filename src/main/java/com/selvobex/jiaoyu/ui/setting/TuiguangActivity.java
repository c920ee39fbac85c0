/*
 * Promotion screen: initView wires the share button and the referrals row, then fetches share data
 * once. On a reply with result 1 it shows either the poster image or, when the image field is
 * empty, the link text; the two views are toggled together so exactly one is visible. Any other
 * result shows the server message and leaves both views as the layout set them.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ShareBean;
import com.selvobex.jiaoyu.ui.setting.my.MyTgActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import okhttp3.Call;
import okhttp3.Response;

/** Promotion: my invite poster (or link) from the share service, sharing it, and whom I referred. */
public class TuiguangActivity extends BaseActivity {

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TuiguangActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuiguang;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("推广");
        // ShareUtils.share receives only the activity; the fetched bean is not passed to it.
        findViewById(R.id.btn_share).setOnClickListener(v -> ShareUtils.share(this));
        findViewById(R.id.tv_my_tg).setOnClickListener(v -> MyTgActivity.invoke(this));
        // No onError override, so a failed request gets only BeanCallback's default handling and
        // the views stay as laid out.
        Http.post("http://admin.share.example/api/user/share", null, new BeanCallback<ShareBean>(ShareBean.class) {
            @Override
            public void onSuccess(ShareBean bean, Call call, Response response) {
                // Any result other than 1 stops here, before a view is touched.
                if (bean.result != 1) {
                    ToastUtil.toast(bean.msg);
                    return;
                }
                ImageView poster = findViewById(R.id.iv_poster);
                TextView link = findViewById(R.id.tv_link);
                // When getData is empty, hasImage is false: the poster is hidden and the link view
                // shows getUrl() instead.
                boolean hasImage = !StringUtil.isEmpty(bean.getData());
                poster.setVisibility(hasImage ? View.VISIBLE : View.GONE);
                link.setVisibility(hasImage ? View.GONE : View.VISIBLE);
                if (hasImage) ImageLoaderGlide.setImage(TuiguangActivity.this, bean.getData(), poster);
                else link.setText(bean.getUrl());
            }
        });
    }
}
