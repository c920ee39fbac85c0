/*
 * Video view whose measured size is either a square matching the width spec or a fixed size set
 * through setMeasure.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    //定义全局变量
    private  int width = 0;
    //定义全局变量
    private  int height = 0;

    public MyVideoView(Context context) {
        super(context);
    }
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widths = View.MeasureSpec.getSize(widthMeasureSpec);
        // without an explicit size the view is square, sized by the width spec
        int heights = widths;
        // Both values must be positive; setMeasure(640, 0) with a 1080-pixel width spec still
        // yields 1080 by 1080.
        if(this.width > 0 && this.height > 0){
            widths = this.width;
            heights = this.height;
        }
        setMeasuredDimension(widths, heights);
    }
    /**
     * Only stores the size; it takes effect on the next measure pass.
     */
    public void setMeasure(int w, int h){
        this.width = w;
        this.height = h;
    }
}
