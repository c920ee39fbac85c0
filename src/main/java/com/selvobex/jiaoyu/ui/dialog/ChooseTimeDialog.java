/*
 * Wraps a time picker built from a listener, optionally limited to a date range, and shows it as
 * soon as it is constructed. show displays it again unless the context is null, and dismiss hides
 * it.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class ChooseTimeDialog {

    private Context mContext;
    private TimePickerView pvTime;

    public ChooseTimeDialog(Context context, OnTimeSelectListener timeSelectListener) {
        mContext = context;
        // The picker is built and shown at once, so constructing this object is enough to display
        // it.
        pvTime = new TimePickerBuilder(mContext, timeSelectListener).build();
        pvTime.show();
    }

    public ChooseTimeDialog(Context context, Calendar startDate, Calendar endDate, OnTimeSelectListener timeSelectListener) {
        mContext = context;
        // startDate and endDate bound the dates the picker allows.
        pvTime = new TimePickerBuilder(mContext, timeSelectListener)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    public void show() {
        if (mContext == null)
            return;
        pvTime.show();
    }
    public void dismiss() {
        pvTime.dismiss();
    }

}
