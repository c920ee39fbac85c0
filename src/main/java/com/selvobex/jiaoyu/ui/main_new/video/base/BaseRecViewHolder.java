/*
 * Plain RecyclerView.ViewHolder that only hands the item view to the base constructor.
 */
package com.selvobex.jiaoyu.ui.main_new.video.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
