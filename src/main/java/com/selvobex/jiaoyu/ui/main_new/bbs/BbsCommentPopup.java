/*
 * Shows a bottom sheet built from the comment-entry layout and wires its send button once the
 * popup is created. Tapping send with an empty text box shows a short warning and returns. The
 * input and button fields stay null until onCreate has run.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class BbsCommentPopup extends BottomPopupView {

    EditText inputContent;
    TextView submit;

    public BbsCommentPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Looked up here rather than in the constructor because the layout named by
        // getImplLayoutId is attached by the time onCreate runs.
        inputContent = findViewById(R.id.sub_edittext);

        submit = findViewById(R.id.buttonSendMessage);
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtil.isEmpty(inputContent.getText().toString())) {
                    CommonUtils.showShort(getContext(), "评论不能为空");
                    return;
                }

            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_bbs_comment_add;
    }
}
