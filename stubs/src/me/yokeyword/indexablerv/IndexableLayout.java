// Stand-in for indexablerv (me.yokeyword.indexablerv.IndexableLayout): the IndexableAdapter's list with a bar of
// its index letters on the right; tapping a letter scrolls to that group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private IndexableAdapter<?> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildIndexBar();
            }
        });
        buildIndexBar();
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (final Map.Entry<String, Integer> entry : adapter.titlePositions().entrySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(entry.getKey());
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setPadding(pad, 0, pad, 0);
            // Each letter reacts only to a tap, which scrolls its group to the top; the library's
            // index bar also follows a finger dragged along it and shows the touched letter in an
            // overlay.
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(entry.getValue(), 0);
                    } else {
                        recyclerView.scrollToPosition(entry.getValue());
                    }
                }
            });
            indexBar.addView(letter);
        }
    }
}
