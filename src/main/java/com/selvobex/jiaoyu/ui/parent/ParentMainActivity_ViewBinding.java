/*
 * Binds the views of ParentMainActivity's window to its fields and sends their clicks to its
 * single onViewClicked handler. The constructor looks up each id under the source view, checks its
 * class and stores it on the activity. For the twelve clickable views it also keeps a private
 * reference and attaches a debouncing listener; the other seven views are stored only. unbind
 * undoes all of this exactly once: it clears the activity's nineteen fields, detaches every
 * listener and drops the kept references, and any later call throws.
 */
package com.selvobex.jiaoyu.ui.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.ReaderViewPager;
import com.selvobex.jiaoyu.widget.RecordButton;

/**
 * Holds the activity only between construction and unbind, which is what makes unbind a one-shot
 * call.
 */
public class ParentMainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and read there first, so a repeated unbind is detected.
     */
    private ParentMainActivity target;
    /**
     * The twelve fields from here on hold only the clickable views, in the constructor's binding
     * order, so that unbind can still reach each one to remove its listener after the activity's
     * own fields are cleared.
     */
    private View view7f0900bf;
    private View view7f0901f5;
    private View view7f09026d;
    private View view7f0901c9;
    private View view7f090217;
    private View view7f09013f;
    private View view7f0902ed;
    private View view7f0902b2;
    private View view7f0902b3;
    private View view7f0902c2;
    private View view7f0902c3;
    private View view7f0902c4;

    @UiThread
    public ParentMainActivity_ViewBinding(ParentMainActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // layout are found, including the header. The content view must already be set, or every
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentMainActivity_ViewBinding(final ParentMainActivity target, View source) {
        // Each findRequiredView call throws IllegalStateException if the id is absent, with the
        // description string in its message. castView throws if the view is not the expected
        // class. So a layout missing any of these ids fails at bind time, not at first use.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view7f0900bf = view;
        // DebouncingOnClickListener ignores clicks on every debounced view until a runnable it
        // posts to the main thread has run. A fast double tap therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so the shared handler can see which of the twelve
                // views fired.
                target.onViewClicked(p0);
            }
        });
        // Although this is an EditText, it also gets a click listener, so taps on the field reach
        // onViewClicked as well.
        view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit' and method 'onViewClicked'");
        target.header_layout_edit = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit'", EditText.class);
        view7f0901f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        view7f09026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCalendar, "field 'mCalendar' and method 'onViewClicked'");
        target.mCalendar = Utils.castView(view, R.id.mCalendar, "field 'mCalendar'", ImageView.class);
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and no kept reference. For
        // these, unbind only has to null the activity's field.
        target.mReaderViewPager = Utils.findRequiredViewAsType(source, R.id.mReaderViewPager, "field 'mReaderViewPager'", ReaderViewPager.class);
        target.mParentsMessageSkinLeft = Utils.findRequiredViewAsType(source, R.id.mParentsMessageSkinLeft, "field 'mParentsMessageSkinLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mAlbum, "field 'mAlbum' and method 'onViewClicked'");
        target.mAlbum = Utils.castView(view, R.id.mAlbum, "field 'mAlbum'", ImageView.class);
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCamera, "field 'mCamera' and method 'onViewClicked'");
        target.mCamera = Utils.castView(view, R.id.mCamera, "field 'mCamera'", ImageView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast fails at bind time unless the layout declares this id as a RecordButton or a
        // subclass of it.
        target.mRecording = Utils.findRequiredViewAsType(source, R.id.mRecording, "field 'mRecording'", RecordButton.class);
        view = Utils.findRequiredView(source, R.id.mSkin, "field 'mSkin' and method 'onViewClicked'");
        target.mSkin = Utils.castView(view, R.id.mSkin, "field 'mSkin'", ImageView.class);
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditKeyboard = Utils.findRequiredViewAsType(source, R.id.mEditKeyboard, "field 'mEditKeyboard'", ImageView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'", LinearLayout.class);
        // Page navigation is bound twice: as the mPreviousPage and mNextPage images here, and as
        // the mTextPreviousPage and mTextNextPage text views below. Both pairs report to the same
        // handler.
        view = Utils.findRequiredView(source, R.id.mPreviousPage, "field 'mPreviousPage' and method 'onViewClicked'");
        target.mPreviousPage = Utils.castView(view, R.id.mPreviousPage, "field 'mPreviousPage'", ImageView.class);
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mNextPage, "field 'mNextPage' and method 'onViewClicked'");
        target.mNextPage = Utils.castView(view, R.id.mNextPage, "field 'mNextPage'", ImageView.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditBottomRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mEditBottomRelativeLayout, "field 'mEditBottomRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mTextHomePage, "field 'mTextHomePage' and method 'onViewClicked'");
        target.mTextHomePage = Utils.castView(view, R.id.mTextHomePage, "field 'mTextHomePage'", TextView.class);
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTextPreviousPage, "field 'mTextPreviousPage' and method 'onViewClicked'");
        target.mTextPreviousPage = Utils.castView(view, R.id.mTextPreviousPage, "field 'mTextPreviousPage'", TextView.class);
        view7f0902c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTextNextPage, "field 'mTextNextPage' and method 'onViewClicked'");
        target.mTextNextPage = Utils.castView(view, R.id.mTextNextPage, "field 'mTextNextPage'", TextView.class);
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last lookup. Any earlier missing id would already have thrown, so reaching
        // the end means all nineteen activity fields are set.
        target.mTextBottomRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mTextBottomRelativeLayout, "field 'mTextBottomRelativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentMainActivity target = this.target;
        // A second call throws rather than passing silently, because the first call nulled
        // this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree. Any later use of
        // them then fails with a NullPointerException instead of touching detached views.
        target.header_layout_back = null;
        target.header_layout_edit = null;
        target.header_layout_btn_search = null;
        target.mCalendar = null;
        target.mReaderViewPager = null;
        target.mParentsMessageSkinLeft = null;
        target.mAlbum = null;
        target.mCamera = null;
        target.mRecording = null;
        target.mSkin = null;
        target.mEditKeyboard = null;
        target.mBottomView = null;
        target.mPreviousPage = null;
        target.mNextPage = null;
        target.mEditBottomRelativeLayout = null;
        target.mTextHomePage = null;
        target.mTextPreviousPage = null;
        target.mTextNextPage = null;
        target.mTextBottomRelativeLayout = null;

        // Each listener captures target, so removing it cuts the view's path back to the activity.
        // The reference is cleared only afterwards, because the setOnClickListener call needs it.
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f09026d.setOnClickListener(null);
        view7f09026d = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
