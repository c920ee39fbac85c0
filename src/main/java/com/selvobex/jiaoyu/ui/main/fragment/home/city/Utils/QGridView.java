/*
 * A GridView that measures itself at the full height of all its rows, so every cell is laid out at
 * once instead of scrolling inside its own bounds.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home.city.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class QGridView extends GridView{

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMesureSpec) {  
	    // Size is shifted right by two because a MeasureSpec keeps its mode in the top two bits;
	    // AT_MOST with this huge bound lets the grid take its full content height.
	    heightMesureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);  
	    super.onMeasure(widthMeasureSpec, heightMesureSpec);  
	}  
	public QGridView(Context context) {
		super(context);
	}
	public QGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public QGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
