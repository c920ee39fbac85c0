/*
 * Shows the list of FileInfo it is given as rows of name, size and date. It holds the caller's
 * list by reference, so the caller changes that list and then calls notifyDataSetChanged. A row
 * tap passes that row's FileInfo to the listener; with no listener set, taps do nothing.
 */
package com.selvobex.jiaoyu.widget.filescreening.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.filescreening.model.FileInfo;

import java.util.List;

/** Rows of documents: name, size and date; a tap reports the file. */
public class FolderDataRecycleAdapter extends RecyclerView.Adapter<FolderDataRecycleAdapter.Holder> {
    private final List<FileInfo> data;
    private OnFileClickListener listener;

    public interface OnFileClickListener {
        void onFileClick(FileInfo fileInfo);
    }

    public FolderDataRecycleAdapter(List<FileInfo> data) {
        this.data = data;
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_store_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final FileInfo info = data.get(position);
        holder.name.setText(info.getFileName());
        // Size is in the formatter's locale units (for example "1.2 MB"), followed by two spaces
        // and the modification time as yyyy-MM-dd HH:mm.
        holder.detail.setText(Formatter.formatFileSize(holder.itemView.getContext(), info.getFileSize())
                + "  " + DateFormat.format("yyyy-MM-dd HH:mm", info.getTime()));
        // The listener field is read at tap time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onFileClick(info);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_file_name);
            detail = itemView.findViewById(R.id.tv_file_detail);
        }
    }
}
