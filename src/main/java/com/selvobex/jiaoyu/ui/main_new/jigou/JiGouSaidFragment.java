/*
 * Shows the match entries of one institution, chosen by an id passed through the arguments, in a
 * vertical list. Tapping an entry opens event details for that entry's own id. initView reads the
 * id, builds the adapter over the shared match list and then posts the detail request. The success
 * callback refills that same list in place and notifies the adapter, so the list instance must
 * never be replaced.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.adapter.SaidianAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JiGouSaidFragment extends BaseFragment {

    private String id;
    private JiGouDetailBeen data;
    /**
     * Backing list handed to the adapter. It is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing its contents.
     */
    private List<JiGouDetailBeen.DataBean.MatchBean> match = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SaidianAdapter adapter;

    /**
     * The id is stored under the key "id", which getExtra reads back.
     */
    public static JiGouSaidFragment newInstance(String id) {
        JiGouSaidFragment fragment = new JiGouSaidFragment();
        Bundle args = new Bundle();
        args.putString("id" ,id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jigou_saidian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters: the id must be read before getData puts it in the request. The adapter
        // must exist before getData's callback notifies it.
        getExtra();
        initRecycler();
        getData() ;
    }

    private void getExtra() {
        // Relies on the arguments that newInstance sets.
        id = getArguments().getString("id");
    }

    private void initRecycler() {
        adapter = new SaidianAdapter(match);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id shadows the field. It comes from the tapped entry, not from the
                // institution.
                String id = match.get(position).getId();
                ZhiYiEventDetailsActivity.invoke(mContext, id);
            }
        });

    }

    private void getData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("inst_id", id);
        Http.post("http://api.learning.example:10000/api/nearby/institution_detail", hashMap, new BeanCallback<JiGouDetailBeen>(JiGouDetailBeen.class) {
            @Override
            public void onSuccess(JiGouDetailBeen bean, Call call, Response response) {
                // Any result other than 1 leaves the shown list unchanged.
                if (bean.result != 1) return;
                data = bean;
                // Clearing first makes a repeated load replace the entries instead of duplicating
                // them. A null match list leaves the list empty.
                match.clear();
                bean.getData().getMatch();
                List<JiGouDetailBeen.DataBean.MatchBean> match1 = bean.getData().getMatch();
                if (match1 != null) {
                    match.addAll(match1);
                }
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
