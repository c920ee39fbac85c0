/*
 * Shows the user's saved addresses in a vertical list and lets them edit, delete or mark one as
 * default, or, in choose mode, pick one to hand back. Every resume refetches the list into datas,
 * which backs the adapter. Delete and default changes post to the server and then refetch
 * everything rather than patching rows. Row child taps are routed by view id to the edit screen or
 * to those requests.
 */
package com.selvobex.jiaoyu.ui.mine.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.address.createaddress.CreateAddressActivity;
import com.selvobex.jiaoyu.ui.mine.address.editaddress.EditAddressActivity;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HomeAddressActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.createNew)
    Button createNew;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Backs the adapter; initData clears and refills it in place, so positions from the click
     * callbacks index it directly.
     */
    private ArrayList<AddressBeen.ListsBean> datas = new ArrayList<>();
    private AddressAdapter adapter;
    /**
     * Set from the isChoose intent extra, and false when the extra is absent; only when it is true
     * does tapping a row return that row.
     */
    private boolean isChoose = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_address;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        isChoose = getIntent().getBooleanExtra("isChoose", false);

        topbar.setTitle("家庭地址");
        initRecycle();
    }

    /**
     * Posts with no parameters. A result other than 1 leaves the current rows as they are. The
     * callback uses adapter, so initRecycle must run before the first response arrives.
     */
    private void initData() {
        Http.post("http://api.app.example:10000/api/address/index", null, new BeanCallback<AddressBeen>(AddressBeen.class) {
            @Override
            public void onSuccess(AddressBeen been, Call call, Response response) {
                if (been.result != 1) return;
                datas.clear();
                datas.addAll(been.lists);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecycle() {
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false/*反转布局*/));
        adapter = new AddressAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In choose mode the picked address is posted on the EventBus and the screen closes
                if (!isChoose) return;
                EventBus.getDefault().post(datas.get(position));
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.edit:
                        EditAddressActivity.invoke(mContext, datas.get(position));
                        break;
                    case R.id.delete:
                        delete(datas.get(position));
                        break;
                    case R.id.isDefault:
                        changeDefault(datas.get(position));
                        break;
                }
            }
        });
        // The adapter shows this view whenever datas is empty, for example before the first fetch
        // returns or after the last address is deleted.
        adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.recycler_empty, null, false));
    }

    /**
     * A failed delete toasts the server's msg and leaves the rows unchanged.
     */
    private void delete(AddressBeen.ListsBean item) {

        Map<String, String> params = new HashMap<>();
        params.put("id", "" + item.id);

        Http.post("http://api.app.example:10000/api/address/delete", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    initData();
                } else {
                    ToastUtil.toast(been.msg);
                }
            }
        });
    }

    /**
     * Resends every field of the tapped address to the edit endpoint with is_default 1, so the
     * record is sent unchanged except for that flag. The previous default is not cleared here, and
     * the refetch shows what the server did with it.
     */
    private void changeDefault(AddressBeen.ListsBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + item.id);
        params.put("name", "" + item.name);
        params.put("mobile", "" + item.mobile);
        params.put("area", item.area);
        params.put("address", item.address);
        params.put("is_default", "1");

        Http.post("http://api.app.example:10000/api/address/edit", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    initData();
                } else {
                    ToastUtil.toast(been.msg);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView means the list is also refreshed on returning
        // from the create or edit screen.
        initData();
    }

    /**
     * Opens the screen in manage mode, where row taps do nothing and only the row buttons act.
     */
    public static void invoke(Context context) {
        invoke(context, false);
    }

    public static void invoke(Context context, boolean isChoose) {
        Intent starter = new Intent(context, HomeAddressActivity.class);
        starter.putExtra("isChoose", isChoose);
        context.startActivity(starter);
    }

    @OnClick(R.id.createNew)
    public void onViewClicked() {
        CreateAddressActivity.invoke(this);
    }
}
