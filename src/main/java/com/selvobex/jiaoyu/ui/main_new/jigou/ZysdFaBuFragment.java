/*
 * Lists the user's published entries page by page, with pull-to-refresh and load-more. Each entry
 * can be deleted after confirmation, republished, or opened in event details. The page field
 * drives paging: refresh, republish and a successful delete reset it to 1, and load-more
 * increments it. getData's callback then either replaces litData for page 1 or appends to it. When
 * a later page comes back empty or fails, the callback steps page back so the same page is asked
 * for again. litData is the adapter's backing list and is changed in place before each notify.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main_new.teacher.JcssFaBuAdapter;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ZysdFaBuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

	public static ZysdFaBuFragment newInstance() {
		return new ZysdFaBuFragment();
	}

	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;

	private JcssFaBuAdapter courseAdapter;
	/**
	 * Shared with the adapter. Positions from click callbacks index directly into this list.
	 */
	private List<ReplayMatchBean.DataBean.ListBeanX.ListBean> litData = new ArrayList<>();
	/**
	 * One-based number of the page most recently requested.
	 */
	private int page = 1;
	private int pageSize = 10;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_teacher_fa_bu;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		courseAdapter = new JcssFaBuAdapter(litData);
		mRecyclerView.setAdapter(courseAdapter);


		// Load-more is only offered once the list fills the screen.
		mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
		mSmartRefreshLayout.setOnRefreshListener(this);
		mSmartRefreshLayout.setOnLoadMoreListener(this);

		// The empty view appears whenever litData holds no entries, including before the first
		// response arrives.
		courseAdapter.setEmptyView(getEmptyLayoutView("暂无数据"));
		getData();


		courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					// Deleting asks for confirmation first, and the tapped position is kept for
					// the dialog's OK action.
					case R.id.mDeleteRelease:
						new NoticeDialog.NoticeDialogBuilder(getActivity())
								.setTitle("温馨提示")
								.setNoticeTxt("您是否要删除?")
								.setOkListener(new NoticeDialog.OnDialogClickListener() {
									@Override
									public void onClick(Dialog dialog, Activity activity, View v) {
										deleteRelease(position);
										dialog.dismiss();
									}
								})
								.build().show();
						break;

					// Republishing runs at once, without a dialog.
					case R.id.mRepublish://重新发布
						republish(position);
						break;
				}
			}
		});

		courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
				ZhiYiEventDetailsActivity.invoke(getContext(), litData.get(i).getId());
			}
		});
	}

	/**
	 * 重新发布
	 */
	private void republish(int position) {

		ReplayMatchBean.DataBean.ListBeanX.ListBean bean = litData.get(position);

		HashMap<String, String> map = new HashMap<>();
		map.put("course_id", bean.getId());
		Http.post("http://api.learning.example:10000/api/teacher/set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
			@Override
			public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
				// The list reloads from page 1 whatever result the server returns. Delete, by
				// contrast, reloads only on result 1.
				CommonUtils.showShort(getContext(), baseBeen.msg);
				//刷新当前列表
				page = 1;
				getData();
			}
		});
	}

	/**
	 * 删除发布
	 */
	private void deleteRelease(int position) {
		// The cast requires the hosting activity to be a JiGouFaBuActivity; any other host throws
		// ClassCastException.
		showLoadingDialog((JiGouFaBuActivity) mContext, true);
		HashMap<String, String> map = new HashMap<>();
		map.put("id", litData.get(position).getId());
		Http.post("http://api.learning.example:10000/api/teacher/jcss_set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
			@Override
			public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
				// The loading dialog is dismissed on every successful response, before the result
				// is checked.
				dismissLoadingDialog();
				CommonUtils.showShort(getContext(), baseBeen.msg);
				if (baseBeen.result == 1) {
					page = 1;
					getData();
				}
			}
		});
	}


	private void getData() {
		// Paging values are sent as strings, for example page "2" and pageSize "10".
		HashMap map = new HashMap<>();
		map.put("page", page + "");
		map.put("pageSize", pageSize + "");
		Http.post("http://api.learning.example:10000/api/match/my_zysd_list", map, new BeanCallback<ReplayMatchBean>(ReplayMatchBean.class) {
			@Override
			public void onSuccess(ReplayMatchBean bean, Call call, Response response) {
				if (bean.result == 1) {
					List<ReplayMatchBean.DataBean.ListBeanX.ListBean> list = bean.getData().getList().getList();
					// Page 1 replaces the whole list and re-enables load-more after a previous "no
					// more data" state.
					if (page == 1) {
						litData.clear();
						litData.addAll(list);
						// unbind clears this field, so it is checked before use in case the
						// response arrives after the views are gone.
						if (mSmartRefreshLayout != null) {
							mSmartRefreshLayout.finishRefresh();
							mSmartRefreshLayout.setNoMoreData(false);
						}
					} else {
						litData.addAll(list);
						// An empty later page undoes the increment. For example, an empty page 3
						// sets page back to 2, so the next load-more requests page 3 again.
						if (list.isEmpty()) {
							page--;
						}
						if (mSmartRefreshLayout != null) {
							if (list.isEmpty()) {
								mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
							} else {
								mSmartRefreshLayout.finishLoadMore();
								mSmartRefreshLayout.setNoMoreData(false);
							}
						}
					}
					courseAdapter.notifyDataSetChanged();
				} else if (page == 1) {
					if (mSmartRefreshLayout != null) {
						mSmartRefreshLayout.finishRefresh(false);
					}
				} else {
					// A failed later page undoes the increment from onLoadMore, so a retry asks
					// for the same page.
					page--;
					if (mSmartRefreshLayout != null) {
						mSmartRefreshLayout.finishLoadMore(false);
					}
				}
			}
		});
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// The increment happens before the request. The callback reverts it if the page is empty
		// or fails.
		page++;
		getData();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		getData();
	}
}
