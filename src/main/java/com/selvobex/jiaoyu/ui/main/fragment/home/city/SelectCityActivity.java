/*
 * Fills a grid of quick picks from the located city and a stored recent list, and loads the full
 * city list into an indexed list. A tap in either routes into choose, which updates the stored
 * recent list, sets the result and finishes. initView creates adapter before calling getData,
 * whose reply fills it.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CityBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.fragment.home.city.Utils.QGridView;
import com.selvobex.jiaoyu.ui.main.fragment.home.city.adapter.ContactAdapter;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.SPUtil;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import okhttp3.Call;
import okhttp3.Response;

/**
 * City picker: the located and recently chosen cities in a grid, then every city from
 * /api/public/location_city_android in an A-Z index. The choice becomes UserHelper's city, which
 * MainActivity shows on resume; it is also returned as the "city" extra.
 */
public class SelectCityActivity extends BaseActivity {
    /**
     * Preference key for the comma-joined recent cities, newest first.
     */
    private static final String RECENT_KEY = "recent_city";
    /**
     * Caps the stored list, new choice included; the grid can still show one more when the located
     * city isn't among them.
     */
    private static final int MAX_RECENT = 6;
    private ContactAdapter adapter;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("选择城市");
        // Final so that the click lambda reads the same list the grid shows, keeping positions
        // aligned.
        final List<String> quick = quickCities();
        QGridView grid = findViewById(R.id.grid_city);
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quick));
        grid.setOnItemClickListener((parent, view, position, id) -> choose(quick.get(position)));

        IndexableLayout indexableLayout = findViewById(R.id.indexable_city);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactAdapter(this);
        indexableLayout.setAdapter(adapter);
        // Picks by the entity's area text, which choose ignores if empty.
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> choose(entity.area));
        getData();
    }

    private List<String> quickCities() {
        List<String> list = new ArrayList<>();
        // Falls back to the saved home address when no located city is known. Example: located "A"
        // and stored "B,A,C" give [A, B, C], with the repeated A skipped.
        String located = StringUtil.isEmpty(UserHelper.getLocationCity()) ? SPUtil.getString("homeAddress") : UserHelper.getLocationCity();
        if (!StringUtil.isEmpty(located)) list.add(located);
        String recent = SPUtil.getString(RECENT_KEY);
        if (!StringUtil.isEmpty(recent)) {
            for (String c : recent.split(",")) {
                if (!list.contains(c)) list.add(c);
            }
        }
        return list;
    }

    private void getData() {
        showLoadingDialog();
        Http.post("http://api.app.example:10000/api/public/location_city_android", null, new BeanCallback<CityBean>(CityBean.class) {
            @Override
            public void onSuccess(CityBean bean, Call call, Response response) {
                dismissLoadingDialog();
                // On a failed result or missing data the message is shown and the index stays
                // empty; the dialog is already closed.
                if (bean.result != 1 || bean.getData() == null) {
                    ToastUtil.toast(bean.msg);
                    return;
                }
                adapter.setDatas(bean.getData());
            }
        });
    }

    private void choose(String city) {
        // Empty input changes nothing: no city is set and the activity stays open.
        if (StringUtil.isEmpty(city)) return;
        UserHelper.setCity(city);
        List<String> recent = new ArrayList<>();
        // The new choice goes first, then older entries without repeats until there are six.
        // Example: stored "A,B,C,D,E,F" with choice "C" gives "C,A,B,D,E,F"; choice "G" gives
        // "G,A,B,C,D,E", dropping F.
        recent.add(city);
        String old = SPUtil.getString(RECENT_KEY);
        if (!StringUtil.isEmpty(old)) {
            for (String c : old.split(",")) {
                if (!recent.contains(c) && recent.size() < MAX_RECENT) recent.add(c);
            }
        }
        SPUtil.put(RECENT_KEY, TextUtils.join(",", recent));
        // The extra only reaches a caller that started this screen for a result; invoke uses plain
        // startActivity.
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }
}
