package com.selvobex.jiaoyu.widget;

import android.content.Context;

/**
 * The content-picture grid of the publish screens; works like GridImageAdapter.
 */
public class GridContentImageAdapter extends GridImageAdapter {

    public GridContentImageAdapter(Context context, onAddPicClickListener addListener) {
        super(context, addListener);
    }
}
