/*
 * Attach-style popup that inflates a section menu and wires its eight entries to one click
 * handler. On a tap it opens the matching screen through that screen's static invoke, then closes
 * itself.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.parent.ParentActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ReplayMatchActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.JigouNewActivity;
import com.selvobex.jiaoyu.ui.main_new.TeacherAllActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;

/** The "all sections" menu attached to the home header: one entry per section screen. */
public class CustomAttachPopup2 extends AttachPopupView {

    public CustomAttachPopup2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Every view id wired in onCreate must exist in this layout.
        return R.layout.popup_home_all_sections;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Each id here needs a matching branch in open; an id missing from the layout makes
        // findViewById return null, and the call below then throws.
        int[] ids = {R.id.tv_section_dszx, R.id.tv_section_jigou, R.id.tv_section_bbs, R.id.tv_section_video,
                R.id.tv_section_fmkt, R.id.tv_section_zysd, R.id.tv_section_replay, R.id.tv_section_parent};
        for (int id : ids) {
            // One shared handler; open tells the entries apart by view id.
            findViewById(id).setOnClickListener(this::open);
        }
    }

    private void open(View v) {
        Context context = getContext();
        int id = v.getId();
        // Exactly one branch matches each wired view, and each invoke starts its screen from the
        // popup's context.
        if (id == R.id.tv_section_dszx) TeacherAllActivity.invoke(context);
        else if (id == R.id.tv_section_jigou) JigouNewActivity.invoke(context);
        else if (id == R.id.tv_section_bbs) BbsActivity.invoke(context);
        else if (id == R.id.tv_section_video) ListVideoActivity.invoke(context);
        else if (id == R.id.tv_section_fmkt) FindParentsClassActivity.invoke(context);
        else if (id == R.id.tv_section_zysd) ZhiyisdActivity.invoke(context);
        else if (id == R.id.tv_section_replay) ReplayMatchActivity.invoke(context);
        else if (id == R.id.tv_section_parent) ParentActivity.invoke(context);
        // Runs after any branch, so the menu closes whichever entry was tapped.
        dismiss();
    }
}
