// Stand-in for indexablerv (me.yokeyword.indexablerv.IndexableAdapter): a RecyclerView adapter that sorts its
// items by the pinyin of getFieldIndexBy() and lists them under letter titles A-Z, then "#".
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 1, TYPE_CONTENT = 2;
    private final List<Object> rows = new ArrayList<>();
    private final List<T> original = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void setDatas(List<T> datas) {
        original.clear();
        rows.clear();
        if (datas != null) original.addAll(datas);
        final List<String[]> keys = new ArrayList<>();   // {index letter, pinyin}
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < original.size(); i++) {
            T item = original.get(i);
            String name = item.getFieldIndexBy() == null ? "" : item.getFieldIndexBy().trim();
            String pinyin = Pinyin.toPinyin(name, "");
            item.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            keys.add(new String[]{first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", pinyin});
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String[] ka = keys.get(a), kb = keys.get(b);
                if (!ka[0].equals(kb[0])) return "#".equals(ka[0]) ? 1 : "#".equals(kb[0]) ? -1 : ka[0].compareTo(kb[0]);
                return ka[1].compareTo(kb[1]);
            }
        });
        String title = null;
        for (int i : order) {
            if (!keys.get(i)[0].equals(title)) {
                title = keys.get(i)[0];
                rows.add(title);
            }
            rows.add(original.get(i));
        }
        // Sorting and grouping run here on the calling thread and the list refreshes at once; in
        // indexablerv the IndexableLayout does this work on a background thread and shows the
        // result afterwards.
        notifyDataSetChanged();
    }

    /** Position of each title row, in list order. */
    LinkedHashMap<String, Integer> titlePositions() {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof String) map.put((String) rows.get(i), i);
        }
        return map;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) return onCreateTitleViewHolder(parent);
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (contentClickListener == null || position < 0 || position >= rows.size()) return;
                T entity = (T) rows.get(position);
                contentClickListener.onItemClick(v, original.indexOf(entity), position, entity);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof String) {
            onBindTitleViewHolder(holder, (String) row);
        } else {
            onBindContentViewHolder(holder, (T) row);
        }
    }
}
