/*
 * A RecyclerView adapter for picking up to selectMax media items. Positions 0 to list.size()-1 are
 * pictures; one extra "add" cell follows only while the list is below the limit. Tapping the add
 * cell calls back to the screen to pick more. Tapping a delete mark removes that entry from the
 * shared list and refreshes. Cells are built in code as square frames holding an image and a
 * delete mark.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures/videos shown as square cells, each with a delete mark, followed by an "add"
 * cell while fewer than selectMax are picked. The adapter works on the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {

    /**
     * Called when the add cell is tapped; the picker and the later setList call belong to the
     * caller.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private static final int TYPE_ADD = 1, TYPE_PICTURE = 2;
    protected final Context context;
    private final onAddPicClickListener addListener;
    /**
     * The same list object the caller passed to setList, so deletions here show up in the caller's
     * list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 pictures until setSelectMax changes it.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list is replaced by a new empty list, leaving only the add cell.
        this.list = list != null ? list : new ArrayList<LocalMedia>();
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 picked gives 4 cells (3 plus add); 9 picked gives 9 cells
        // and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position right after the last picture can be the add cell, and it exists only
        // when getItemCount added it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Density converts the 4dp margin and the 22dp delete mark to pixels.
        float d = context.getResources().getDisplayMetrics().density;
        // Falls back to the screen width while the parent has not been measured yet.
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        SquareLayout cell = new SquareLayout(context);
        int margin = (int) (4 * d);
        // Under a GridLayoutManager, the span sets the width. Otherwise a third of the width minus
        // both margins is used: 1080px at density 3 gives 360 - 24 = 336px.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager
                        ? ViewGroup.LayoutParams.MATCH_PARENT : width / 3 - 2 * margin,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(lp);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_delete);
        int size = (int) (22 * d);
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        return new Holder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell centres the plus icon on a light grey background and hides the delete
            // mark.
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) addListener.onAddPicClick();
                }
            });
            return;
        }
        // Reached only for positions below list.size(), so get never goes out of range.
        LocalMedia media = list.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These properties are reset because a recycled picture cell may have been bound to
        // another item before.
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(context).load(pathOf(media)).into(holder.image);
        // The picture itself does not respond to clicks; only its delete mark does.
        holder.itemView.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because earlier deletions shift indexes. An
                // index that is -1 (no position) or already removed is ignored.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= list.size()) return;
                list.remove(index);
                // A full refresh updates the count, so the add cell reappears once the list drops
                // below selectMax.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Prefers the cropped file, then the compressed one, then the original path, skipping any that
     * is null.
     */
    private static String pathOf(LocalMedia media) {
        if (media.isCut() && media.getCutPath() != null) return media.getCutPath();
        if (media.isCompressed() && media.getCompressPath() != null) return media.getCompressPath();
        return media.getPath();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image, delete;

        Holder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }

    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height spec as well, so each cell is as tall as it
            // is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
