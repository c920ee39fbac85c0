/*
 * Turns raw touch events on a view into three callbacks: a double tap, the start of a long press
 * and the end of that press. ACTION_DOWN posts a delayed check on the view, and that check starts
 * a long press if the finger is still down and no double tap came in between. ACTION_UP measures
 * the time since the previous up to detect a double tap. ACTION_UP or ACTION_CANCEL ends a running
 * long press. All gesture state sits in fields of one listener instance, so one instance serves
 * one view.
 */
package com.selvobex.jiaoyu.utils.listener;

import android.view.MotionEvent;
import android.view.View;

public abstract class SelfViewTouchListener implements View.OnTouchListener {

    /**
     * One threshold in milliseconds, used both as the longest gap between two ups for a double tap
     * and as the hold time before a long press.
     */
    private final long MAX_CLICK_DELAY_TIME = 500;
    private int viewActionType = 1;
    private long actionDownTime = 0, actionUpTime = 0;
    /**
     * isPosting allows only one pending delayed check, so quick repeated downs don't stack
     * runnables.
     */
    private boolean is2Click = false, isInLongTouch = false, isPosting = false;

    @Override
    public boolean onTouch(final View mView, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                viewActionType = 0;
                actionDownTime = System.currentTimeMillis();

                if (!isPosting) {
                    isPosting = true;
                    mView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isInLongTouch = false;
                            isPosting = false;
                            // A double tap during the wait cancels this long-press check and
                            // resets the flag for the next gesture.
                            if (is2Click) {
                                is2Click = false;
                                return;
                            }
                            if (viewActionType != 0)
                                return;

                            isInLongTouch = true;
                            onLongTouchStart(mView);
                        }
                    }, MAX_CLICK_DELAY_TIME);
                }

                break;

            case MotionEvent.ACTION_UP:

                viewActionType = 1;
                // Measures from the previous up, not from this gesture's down. For example, ups at
                // 1000 ms and 1400 ms are 400 ms apart, which is within 500, so the second up
                // calls on2Click.
                if (System.currentTimeMillis() - actionUpTime <= MAX_CLICK_DELAY_TIME) {
                    on2Click(mView);
                    is2Click = true;
                } else {
                    is2Click = false;
                    if (isInLongTouch) {
                        onLongTouchEnd(mView);
                        isInLongTouch = false;
                    }
                }
                actionUpTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_CANCEL:

                viewActionType = 1;
                if (isInLongTouch) {
                    onLongTouchEnd(mView);
                    isInLongTouch = false;
                }
                break;

        }

        // Consuming every event keeps the following MOVE and UP events coming to this listener,
        // and the view's own onTouchEvent click handling does not run.
        return true;
    }


    //双击
    protected abstract void on2Click(View view);


    //长点击开始
    protected abstract void onLongTouchStart(View view);

    //长点击结束
    protected abstract void onLongTouchEnd(View view);

}
