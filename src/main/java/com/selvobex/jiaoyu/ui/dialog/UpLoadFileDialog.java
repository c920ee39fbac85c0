/*
 * Shows a circular progress indicator for a file transfer with a status line and one action label.
 * The views exist only after onCreate has run, that is after the first show; until then
 * setProgress does nothing. Tapping the action label calls the listener set through
 * setOnCancelUpLoadListener and passes this dialog, and closing it is left to that listener.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.view.RingProgressBar;

public class UpLoadFileDialog extends Dialog {
    private RingProgressBar mRingProgressBar;
    private TextView mFileUpLoadStatusTv;
    private TextView mDetermineTv;

    private OnDialogClickListener okListener;

    public UpLoadFileDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here, not in the constructor, so they stay null until the dialog is
        // first shown.
        setContentView(R.layout.dialog_upload_file);

        mRingProgressBar = (RingProgressBar) findViewById(R.id.progress_bar);
        mFileUpLoadStatusTv = (TextView) findViewById(R.id.mFileUpLoadStatusTv);
        mDetermineTv = (TextView) findViewById(R.id.mDetermineTv);
        mRingProgressBar.setProgress(0);

        initListener();
    }

    private void initListener() {
        // The click neither dismisses nor cancels anything on its own; the listener must call
        // dismiss on the dialog it receives.
        mDetermineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpLoadFileDialog.this.okListener != null) {
                    UpLoadFileDialog.this.okListener.onClick(UpLoadFileDialog.this);
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onClick(Dialog dialog);
    }

    /**
     * Stores the callback used by the action label; it may be set before or after show, since the
     * click reads the field at click time.
     */
    public void setOnCancelUpLoadListener(OnDialogClickListener listener) {
        this.okListener = listener;
    }

    public void setProgress(int progress) {
        // The null check makes calls before the first show a no-op instead of a crash, so a value
        // sent early is lost; the range accepted depends on RingProgressBar.
        if (mRingProgressBar != null) {
            mRingProgressBar.setProgress(progress);
        }
    }
}
