/*
 * Full-screen notice dialog with a title, a message and one or two buttons, configured through the
 * nested builder. build copies the builder's values into the dialog once, so later builder changes
 * never reach it. onCreate then inflates the layout, sizes the window, finds the views, wires one
 * shared click listener and fills in the texts. That order matters because each later step uses
 * the views found earlier. The isCanOutSide flag governs both taps on the parent view and the back
 * key.
 */
package com.netease.nim.avchatkit.teamavchat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.avchatkit.R;

public class NoticeDialog extends Dialog {
    /**
     * Host activity, handed to the click listeners along with the dialog.
     */
    private Activity mActivity;
    private RelativeLayout parent;
    private LinearLayout contentParent;
    private TextView title;
    private TextView noticeTxt;
    private TextView cancel;
    private TextView ok;
    private TextView line;
    private OnDialogClickListener okListener;
    private OnDialogClickListener cancelListener;
    private String titleStr;
    /**
     * When false, neither parent-view taps nor the back key close the dialog; only the button
     * handlers can.
     */
    private boolean isCanOutSide = true;
    private String noticeStr;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Hides both the cancel button and the divider view.
     */
    private boolean isShowCancel;

    private NoticeDialog(NoticeDialogBuilder builder) {
        super(builder.getmActivity());
        mActivity = builder.getmActivity();
        titleStr = builder.getTitle();
        noticeStr = builder.getNoticeTxt();
        leftBtnText = builder.getLeftBtnTxt();
        rightBtnText = builder.getRightBtnTxt();
        okListener = builder.getOkListener();
        cancelListener = builder.getCancelListener();
        // isShowCancel and isCanOutSide are read straight from the builder's private fields, which
        // the enclosing class may access.
        isShowCancel = builder.isShowCancel;
        isCanOutSide = builder.isCanOutSide;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setWindowPublic(this);
        mActivity.getWindow().setGravity(Gravity.CENTER);
        // findView must run before initListener and initView, which dereference the fields it
        // fills.
        findView();
        initListener();
        initView();
    }


    private void initView() {
        title.setText(titleStr);
        noticeTxt.setText(noticeStr);
        cancel.setText(leftBtnText);
        ok.setText(rightBtnText);
        // Cancel is shown by default; with isShowCancel(false) only the OK button remains.
        if (isShowCancel) {
            cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed when outside dismissal is off, so the dialog stays until a button
        // handler closes it.
        if (isCanOutSide) {
            super.onBackPressed();
        }
    }

    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // 点击内容区域(contentParent)不做处理，避免触发外部关闭
                if (id == R.id.contentParent) {
                    return;
                }
                if (id == R.id.parent) {
                    if (isCanOutSide) {
                        dismiss();
                    }
                } else if (id == R.id.ok) {
                    // OK never dismisses by itself: the listener must call dismiss, and with no
                    // listener a tap does nothing.
                    if (okListener != null) {
                        okListener.onClick(NoticeDialog.this, mActivity, v);
                    }
                } else if (id == R.id.cancel) {
                    // Cancel dismisses by default; a supplied listener replaces that and must
                    // dismiss on its own.
                    if (cancelListener != null) {
                        cancelListener.onClick(NoticeDialog.this, mActivity, v);
                    } else {
                        NoticeDialog.this.dismiss();
                    }
                }

            }
        };
        parent.setOnClickListener(listener);
        contentParent.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        ok.setOnClickListener(listener);
    }


    private void findView() {
        parent = findViewById(R.id.parent);
        contentParent = findViewById(R.id.contentParent);
        title = findViewById(R.id.title);
        noticeTxt = findViewById(R.id.noticeTxt);
        cancel = findViewById(R.id.cancel);
        ok = findViewById(R.id.ok);
        line = findViewById(R.id.line);
    }


    /**
     * The window spans the full width and the screen height minus the status bar, for example 1920
     * - 72 = 1848 px; a difference of 0 falls back to MATCH_PARENT.
     */
    private void setWindowPublic(Dialog dialog) {
        Window window = dialog.getWindow();
        int screenHeight = getScreenHeight(dialog.getContext()) - getStatusHeight(dialog.getContext());
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : screenHeight);
        // The transparent background means only the layout's own views are drawn over the
        // activity.
        window.setBackgroundDrawableResource(R.color.transparent);

    }

    private int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    private int getStatusHeight(Context context) {

        int statusHeight = 0;
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        //获取status_bar_height_res_根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        } else {
            //dpTOPx
            statusHeight = (int) dpToPixel(20, context);
        }
        return statusHeight;
    }

    /**
     * dp转像素，像素密度为 densityDpi/160（density）
     */
    private float dpToPixel(float dp, Context context) {
        // Dividing by 160f keeps the fraction: 420 dpi gives 2.625, where integer division would
        // give 2.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * density;
    }


    public interface OnDialogClickListener {

        void onClick(Dialog dialog, Activity activity, View view);
    }


    /**
     * Collects dialog settings with defaults: a default title and button texts, a two-space
     * message, cancel shown and outside dismissal on. Every setter returns the builder for
     * chaining.
     */
    public static class NoticeDialogBuilder {
        private Activity mActivity;
        private String title = "温馨提示";
        private String noticeTxt = "  ";
        private boolean isCanOutSide = true;
        private boolean isShowCancel = true;
        private String leftBtnText = "取消";
        private String rightBtnText = "确定";
        private OnDialogClickListener okListener;
        private OnDialogClickListener cancelListener;


        /**
         * The activity becomes the dialog's context and is passed on to the click listeners.
         */
        public NoticeDialogBuilder(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public Activity getmActivity() {
            return mActivity;
        }

        public String getTitle() {
            return title;
        }

        public String getNoticeTxt() {
            return noticeTxt;
        }

        public OnDialogClickListener getOkListener() {
            return okListener;
        }

        public OnDialogClickListener getCancelListener() {
            return cancelListener;
        }


        public NoticeDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NoticeDialogBuilder setCanOutSide(boolean canOutSide) {
            isCanOutSide = canOutSide;
            return this;
        }

        public NoticeDialogBuilder isShowCancel(boolean b) {
            isShowCancel = b;
            return this;
        }

        public NoticeDialogBuilder setNoticeTxt(String noticeTxt) {
            this.noticeTxt = noticeTxt;
            return this;
        }


        public String getLeftBtnTxt() {
            return leftBtnText;
        }

        public NoticeDialogBuilder setLeftBtnTxt(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public String getRightBtnTxt() {
            return rightBtnText;
        }

        public NoticeDialogBuilder setRightBtnTxt(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public NoticeDialogBuilder setOkListener(OnDialogClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public NoticeDialogBuilder setCancelListener(OnDialogClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public NoticeDialog build() {

            // Each call creates a new dialog from the current values; show() must still be called
            // on it.
            return new NoticeDialog(this);
        }
    }


}
