/*
 * Shows a teacher's published courses in a paged list with pull-to-refresh and load-more. Each
 * row's delete button (after a confirmation) and republish button post a status change for that
 * course to the set_state endpoint, and both reload page 1 afterwards. The field page is shared by
 * every request path: refresh and successful edits reset it to 1, load-more advances it, and a
 * failed load-more steps it back. Tapping a row opens either an article viewer or the teacher
 * detail screen, depending on the row's flags.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CourseListBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.WenzhangWebActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.TeacherDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFaBuActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TutorialActivity;
import com.selvobex.jiaoyu.ui.teacher.adapter.TeacherReleaseCourseAdapter;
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

public class TeacherFaBuFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private String type;
    /**
     * The adapter was built on this same list, so getData clears or appends to it in place and
     * then calls notifyDataSetChanged.
     */
    private List<CourseListBean.DataBean.ListBean> litData = new ArrayList<>();
    private TeacherReleaseCourseAdapter courseAdapter;
    /**
     * One-based number of the page most recently requested, with pageSize rows per page.
     */
    private int page = 1;
    private int pageSize = 10;

    public static TeacherFaBuFragment newInstance(String type) {
        TeacherFaBuFragment fragment = new TeacherFaBuFragment();
        fragment.setType(type);
        return fragment;
    }

    private void setType(String type) {
        this.type = type;
    }

    @Override
    protected void initView(Bundle bundle) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new TeacherReleaseCourseAdapter(litData);
        mRecyclerView.setAdapter(courseAdapter);

        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // never triggers onLoadMore.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);//刷新
        mSmartRefreshLayout.setOnLoadMoreListener(this);//加载更多
        courseAdapter.setEmptyView(getEmptyLayoutView("暂无数据"));

        // First load, sent with page still at 1, so its response replaces the list.
        getData();
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.mDeleteRelease:
                        // The delete only goes ahead from the OK button; the dialog is dismissed
                        // right after the request is sent, without waiting for the reply.
                        new NoticeDialog.NoticeDialogBuilder(getActivity())
                                .setTitle("温馨提示")
                                .setNoticeTxt("您是否要删除?")
                                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, Activity activity, View contentView) {
                                        deleteRelease(position);
                                        dialog.dismiss();
                                    }
                                }).build().show();
                        break;
                    case R.id.mRepublish:
                        // Which status gets posted is decided inside republish from the row's
                        // flags.
                        republish(position);
                        break;
                    default:
                        break;
                }
            }
        });
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flags are checked in this order: isZhiBo rows do nothing, isWenZhang rows
                // open the article viewer with their title and content, and every other row opens
                // TeacherDetailActivity with its id.
                if (litData.get(position).isZhiBo()) {
                    // live items open nothing here
                } else if (litData.get(position).isWenZhang()) {
                    Intent intent = new Intent(getActivity(), WenzhangWebActivity.class);
                    intent.putExtra("title", litData.get(position).getTitle());
                    intent.putExtra("content", litData.get(position).getContent());
                    startActivity(intent);
                } else {
                    TeacherDetailActivity.invoke(mContext, litData.get(position).getId());
                }

            }
        });
    }

    /**
     * The first matching flag picks the status: isChongXinShangJia sends "2", isChongXinFaBu "4"
     * and isXiaJiaFaBu "1". isGoLive opens the tutorial screen and posts nothing. If no flag
     * matches, the request carries only course_id.
     */
    private void republish(int position) {
        CourseListBean.DataBean.ListBean bean = litData.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", bean.getId());
        if (bean.isChongXinShangJia()) {
            //重新上架
            map.put("status", "2");
        } else if (bean.isChongXinFaBu()) {
            //重新发布
            map.put("status", "4");
        } else if (bean.isXiaJiaFaBu()) {
            map.put("status", "1");
        }else if(bean.isGoLive()){
            TutorialActivity.invoke(getContext(),"0");
            return;
        }


        // Any reply shows its message and reloads page 1; the result code is not checked here.
        Http.post("http://api.example:10000/api/teacher/set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                CommonUtils.showShort(getContext(), been.msg);
                page = 1;
                getData();
            }
        });
    }

    /**
     * Posts status "3" for the row's course. mContext is cast to TeacherFaBuActivity for the
     * loading dialog, so this fragment must be hosted by that activity.
     */
    private void deleteRelease(int position) {
        showLoadingDialog((TeacherFaBuActivity) mContext, true);
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", litData.get(position).getId());
        map.put("status", "3");

        Http.post("http://api.example:10000/api/teacher/set_state", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                dismissLoadingDialog();
                int result = been.result;
                CommonUtils.showShort(getContext(), been.msg);
                // The list reloads only when the reply's result is 1; otherwise only the message
                // is shown.
                if (been.result == 1) {
                    page = 1;
                    getData();
                }
            }
        });
    }

    /**
     * Requests the current page with an empty type. A page-1 reply replaces the rows, ends the
     * refresh and re-enables load-more. A later page appends its rows and ends load-more, marking
     * no more data when that page is empty. For example, if page 3 comes back empty, the footer
     * shows the end of the list.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");
        map.put("type", "");
        Http.post("http://api.example:10000/api/teacher/course", map, new BeanCallback<CourseListBean>(CourseListBean.class) {
            @Override
            public void onSuccess(CourseListBean bean, Call call, Response response) {
                // Any result other than 1 leaves the list as it is, stops the spinner and steps a
                // load-more's page back.
                if (bean.result == 1) {
                    List<CourseListBean.DataBean.ListBean> list = bean.getData().getList();
                    if (page == 1) {
                        litData.clear();
                        litData.addAll(list);
                        // The binding's unbind sets this field to null, so the check lets a reply
                        // that arrives after the views are gone skip the layout calls.
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            // Clears a previous no-more-data mark so that load-more works again
                            // after a refresh.
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    } else {
                        litData.addAll(list);
                        if (mSmartRefreshLayout != null) {
                            if (list == null || list.isEmpty()) {
                                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                        }
                    }
                    courseAdapter.notifyDataSetChanged();
                } else {
                    if (mSmartRefreshLayout != null) {
                        if (page == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before the request goes out: 2 becomes 3, and a reply whose result is
        // not 1 brings it back to 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Always starts from page 1, so the reply replaces the rows instead of adding to them.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_fa_bu;
    }
}
