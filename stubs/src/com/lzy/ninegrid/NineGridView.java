// Stand-in for NineGridView (com.lzy.ninegrid.NineGridView): up to nine thumbnails in a grid of three columns
// (two for four pictures), each loaded with Glide; a tap goes to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int spacing;
    private NineGridViewAdapter adapter;
    private int columns = 3;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, NineGridView.this.adapter.getImageInfo());
                }
            });
            addView(view);
            // Loads thumbnails through Glide directly, where the library goes through the
            // ImageLoader set with NineGridView.setImageLoader.
            Glide.with(getContext()).load(infos.get(i).getThumbnailUrl()).into(view);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Cells are a third of the width even for one picture, where the library lays out a single
        // picture larger.
        cellSize = Math.max(0, (inner - spacing * 2) / 3);
        int rows = (count + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(cellSpec, cellSpec);
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
