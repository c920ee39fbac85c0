/*
 * Fetches pages of institutions for one category type and hands them to a single listener as list
 * rows. The fragment calls setListener and setType, then calls getJG with true to start from page
 * one or false for the next page; page and type are the state shared between calls. Each response
 * ends the layout's refresh or load-more animation, converts the server items into JGBeen rows and
 * reports them with the same isRefresh flag, so the caller knows whether to replace or append.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

import android.content.Context;

import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.JigouItemBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.JGBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewJiGouFragmentPresenter {
    private Context mContext;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Sent as the type parameter on every request until setType changes it.
     */
    private String type = "3";


    /**
     * Number of the last page requested. It is 0 before any request, so the first request sends 1.
     */
    private int page = 0;
    private OnResultListener listener;


    public interface OnResultListener {
        void onSuccess(boolean isRefresh, ArrayList<NewServiceBeen> datas);
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public NewJiGouFragmentPresenter(Context mContext, SmartRefreshLayout mSmartRefreshLayout) {
        this.mContext = mContext;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * A refresh resets the page to 1, and a load-more adds one. Trace: a refresh sends page=1, and
     * two load-mores then send 2 and 3.
     */
    public void getJG(final boolean isRefresh) {
        if (isDestroy()) return;
        if (!isRefresh) {
            page++;
        } else {
            page = 0;
            page++;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("type", type);
        Http.post("http://api.app.example:10000/api/nearby/institution", params, new BeanCallback<JigouItemBeen>(JigouItemBeen.class) {
            @Override
            public void onSuccess(JigouItemBeen bean, Call call, Response response) {
                if (isDestroy()) return;
                // The animation to end is chosen by the layout's current state, not by isRefresh.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }

                // A result other than 1 is reported as a null list, which the fragment treats as
                // an empty page.
                if (bean.result != 1) {
                    listener.onSuccess(isRefresh, null);
                    return;
                }

                List<JigouItemBeen.DataBean> data = bean.getData();

                ArrayList<NewServiceBeen> datas = new ArrayList<>();
                for (JigouItemBeen.DataBean dataBean : data) {
                    // The name is copied into both name and title.
                    JGBeen newServiceBeen = new JGBeen();
                    newServiceBeen.id = dataBean.getId();
                    newServiceBeen.name = dataBean.getName();
                    newServiceBeen.desc = dataBean.getDesc();
                    newServiceBeen.field = dataBean.getField();
                    newServiceBeen.inst_age = dataBean.getInst_age();

                    newServiceBeen.imgUrl = dataBean.getImage();
                    newServiceBeen.title = dataBean.getName();
                    newServiceBeen.distance = dataBean.getDistance();
                    newServiceBeen.videoPath = dataBean.getVideo();
                    datas.add(newServiceBeen);
                }
                listener.onSuccess(isRefresh, datas);


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (isDestroy()) return;
                // The failed page was not loaded, so the next load-more asks for it again.
                if (!isRefresh) {
                    page--;
                }
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * Requests and callbacks are skipped only when no context was given.
     */
    private boolean isDestroy() {
        return mContext == null;
    }

}
