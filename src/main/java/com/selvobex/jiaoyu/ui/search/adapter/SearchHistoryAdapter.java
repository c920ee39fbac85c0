/*
 * Lists search-history strings in a RecyclerView, one text row per string, and reports taps to one
 * optional listener. The adapter is itself the click listener for every row view. Each row's
 * position is written into its view's tag when it binds, and onClick reads it back. The list is
 * the caller's own ArrayList, used directly, so changes to it show after the adapter is notified.
 */
package com.selvobex.jiaoyu.ui.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvobex.jiaoyu.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<String> strings;
    private OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context context, ArrayList<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    @NonNull
    @Override
    public SearchHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so it is not attached here; the RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history,null);
        SearchHistoryHolder searchHistoryHolder = new SearchHistoryHolder(view);
        // All rows share this one listener, so the row is identified only by the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return searchHistoryHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryHolder holder, int position) {
        holder.historyContent.setText(strings.get(position));
        // The tag is rewritten on every bind, so a recycled view reports its current position.
        // Tapping the third row, for example, yields 2.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public static class SearchHistoryHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.historyContent)
        TextView historyContent;
        public SearchHistoryHolder(View itemView) {
            super(itemView);
            // Sets historyContent through the generated SearchHistoryHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener!=null){
            // The tag must be an Integer set by onBindViewHolder. The whole list is passed so the
            // caller can look up strings.get(position).
            onItemClickListener.onItemClick((Integer) view.getTag(),strings);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void  onItemClick(int position,ArrayList<String> strings);
    }
}
