/*
 * Binds each field entry to a checkbox row labelled with its title. In read-only mode every box is
 * shown ticked and disabled; in edit mode the tick follows the item's own checked flag, but only
 * when parentid is 1 or 2.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;

import java.util.List;

public class TeacherFieldAdapter extends BaseQuickAdapter<FieldBeen.DataBean, BaseViewHolder> {

    /**
     * When false, convert() ignores each item's state and locks its checkbox as ticked.
     */
    private boolean isBlEdit = false;

    private List<FieldBeen.DataBean> selecter;

    private int parentid = -1;

    public TeacherFieldAdapter(@Nullable List<FieldBeen.DataBean> data, boolean isBlEdit, List<FieldBeen.DataBean> selecter, int parentid) {
        super(R.layout.item_teacher_field, data);
        this.isBlEdit = isBlEdit;
        this.selecter = selecter;
        this.parentid = parentid;
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldBeen.DataBean item) {
        // In edit mode with a parentid other than 1 or 2, neither branch below runs, so the
        // checked state is not set here.
        CheckBox checkBox = helper.getView(R.id.radio);
        checkBox.setText(item.getTitle());
        if (!isBlEdit) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            if (parentid == 1) {
                if (item.isChecked())
                    checkBox.setChecked(true);
                else
                    checkBox.setChecked(false);
            }
            if (parentid == 2) {
                if (item.isChecked())
                    checkBox.setChecked(true);
                else
                    checkBox.setChecked(false);
            }
        }
    }
}
