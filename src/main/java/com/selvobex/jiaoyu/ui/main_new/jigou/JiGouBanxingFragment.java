/*
 * Shows an institution's classes in a vertical list and opens a bottom popup with a class's
 * details when a row is tapped. initView runs three steps in order: it reads the id argument,
 * builds the recycler around the shared classX list, then posts the id to the institution detail
 * endpoint. The callback empties and refills that same list and notifies the adapter. This way the
 * adapter rows and the click handler's positions refer to the same entries. Responses whose result
 * is not 1 leave the list as it was.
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
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.adapter.BanxingAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.lxj.xpopup.XPopup;
import com.melrarix.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JiGouBanxingFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private String id;

    private BanxingAdapter adapter;
    /**
     * The adapter and the click listener both read this list, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<JiGouDetailBeen.DataBean.ClassBean> classX = new ArrayList<>();

    private JiGouDetailBeen data;

    /**
     * Passes the institution id through the fragment arguments, which getExtra reads back during
     * initView.
     */
    public static JiGouBanxingFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        JiGouBanxingFragment fragment = new JiGouBanxingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Order matters: getData needs the id set by getExtra, and its callback notifies the
        // adapter that initRecycler creates.
        getExtra();
        initRecycler();
        getData();
    }

    private void getExtra() {
        // Expects arguments set by newInstance; without them getArguments returns null.
        id = getArguments().getString("id");
    }

    private void initRecycler() {
        adapter = new BanxingAdapter(classX);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes classX directly, which lines up with the adapter's rows because
                // both use the same list.
                String class_id = classX.get(position).getId();
                String class_name = classX.get(position).getName();
                String class_desc = classX.get(position).getDesc();
                String price = classX.get(position).getPrice();
                String is_sale = classX.get(position).getIs_sale();
                List<String> label = classX.get(position).getLabel();

                 new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .asCustom(new BottomBmPopup(getContext(), class_id, class_name, class_desc, price, is_sale, label, classX.get(position).getContent()))
                        .show();
            }
        });
       }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("inst_id", id);

        Http.post("http://api.edu.example:10000/api/nearby/institution_detail", map, new BeanCallback<JiGouDetailBeen>(JiGouDetailBeen.class) {
            @Override
            public void onSuccess(JiGouDetailBeen been, Call call, Response response) {
                // Only result 1 updates the list; any other result code is ignored without
                // feedback.
                switch (been.result) {
                    case 1:

                        data = been;
                        classX.clear();
                        data.getData().getClassX();
                        // This local shadows the field, which is why the addAll below goes through
                        // JiGouBanxingFragment.this.
                        List<JiGouDetailBeen.DataBean.ClassBean> classX = data.getData().getClassX();
                        // A null class list leaves the just-cleared list empty, so the adapter
                        // then shows no rows.
                        if (classX != null) {
                            JiGouBanxingFragment.this.classX.addAll(classX);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jigou_saidian;
    }
}
