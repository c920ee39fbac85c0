/*
 * Bottom sheet for picking field tags on two levels. initDate splits the flat label list into
 * top-level entries (parentid "0") and, for each top-level title, the entries whose parentid
 * equals its id. The top grid keeps exactly one entry checked; clicking one loads its children
 * into the second grid and pre-selects the first child. The second grid toggles children, and
 * selecter_map holds at most two checked children keyed by title. Submit posts the values of
 * selecter_map on the EventBus and dismisses; initDate must run before the adapters are built, and
 * initMap last, because it seeds selecter_map from field2.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventPushUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BottomFieldPopup extends BottomPopupView {
    private TextView mBtnSubmit;
    private RecyclerView mRecyclerView,mRecyclerView2;
    private TeacherFieldAdapter adapter,adapter2;
    private List<FieldBeen.DataBean> selecter;//选中的数据
    List<FieldBeen.DataBean> field2;
    private List<FieldBeen.DataBean>label;//全部标签
    /**
     * Keyed by title, so two children with the same title count as one pick; the second grid's
     * click handler caps its size at two.
     */
    private Map<String, FieldBeen.DataBean> selecter_map=new HashMap<>();//二级标签选中的map
    private Map<String, List<FieldBeen.DataBean>> map=new HashMap<>();//所有的分层
    /**
     * Top-level entries in label order, filled by initDate.
     */
    private List<FieldBeen.DataBean>dataTag1=new ArrayList<>();

    public BottomFieldPopup(@NonNull Context context, List<FieldBeen.DataBean>label,List<FieldBeen.DataBean> selecter) {
        super(context);
        this.label=label;
        this.selecter=selecter;
    }

    @Override
    protected void onDismiss() {

    }

    protected void onCreate() {
        super.onCreate();
        // Must come first, because it fills dataTag1 and map, which the adapters and the default
        // selection below read.
        initDate();
        mBtnSubmit = (TextView) findViewById(R.id.submit);
        mRecyclerView =  (RecyclerView) findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        adapter=new TeacherFieldAdapter(dataTag1,true,selecter,1);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection on the top level: every flag is cleared, then the clicked one
                // is set.
                for (FieldBeen.DataBean bean :dataTag1){
                    bean.setChecked(false);
                }
                dataTag1.get(position).setChecked(true);
                BottomFieldPopup.this.adapter.notifyDataSetChanged();
                // A title with no entry in map gives null, and an empty list skips the defaults
                // below; either is handed to adapter2 as it is.
                field2=map.get(dataTag1.get(position).getTitle());


                if (field2!=null&&field2.size()>0){
                    //默认有一个选中的二级分类
                    selecter_map=new HashMap<>();
                    selecter_map.put(field2.get(0).getTitle(),field2.get(0));
                    for (FieldBeen.DataBean bean :field2){
                        bean.setChecked(false);
                    }
                    field2.get(0).setChecked(true);
                }


                adapter2.setNewData(field2);
            }
        });
        //二级菜单默认有一个选中---默认选中第一个



        mRecyclerView2 =  (RecyclerView) findViewById(R.id.recycler2);
        mRecyclerView2.setLayoutManager(new GridLayoutManager(getContext(),4));
        // The initial state mirrors a click on the first top-level entry, with its first child
        // checked; adapter2 and its listener are created only when dataTag1 is non-empty.
        if (dataTag1!=null&&dataTag1.size()>0){
            field2=map.get(dataTag1.get(0).getTitle());
            if (field2!=null&&field2.size()>0){
                field2.get(0).setChecked(true);
            }
            adapter2=new TeacherFieldAdapter(field2,true,selecter,2);
            mRecyclerView2.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggle: an unchecked child is added only while fewer than two are selected,
                    // otherwise the toast is shown and nothing changes. Example: with A and B
                    // picked, tapping C is refused; tapping A removes it, and then C can be added.
                    if (field2.get(position).isChecked()){
                        field2.get(position).setChecked(false);
                        selecter_map.remove(field2.get(position).getTitle());
                    }else{
                        if (selecter_map.size()==2){
                            ToastUtil.toast("最多只能选择两项");
                            return;
                        }
                        selecter_map.put(field2.get(position).getTitle(),field2.get(position));
                        field2.get(position).setChecked(true);
                    }
                    adapter2.notifyDataSetChanged();
                }
            });

        }



        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // querySelecter builds a fresh list from selecter_map on each call, so it runs
                // twice here, once for the size check and once for the event payload.
                if (querySelecter().size()>2){
                    CommonUtils.showShort(getContext(),"二级选项不能超过2个");
                    return;
                }
                EventBus.getDefault().post(new BaseEvent(EventPushUtils.EVENT_PUSH_SQDS_410,querySelecter()));
                dismiss();
            }
        });
        // Runs after field2 was set from the first top-level entry, so the default pick matches
        // the checked first child.
        initMap();
    }

    /**
     * Resets selecter_map to just the first child of the current field2, or leaves it empty when
     * there are no top-level entries or that entry has no children.
     */
    void initMap(){
        selecter_map=new HashMap<>();
        if (dataTag1!=null&&dataTag1.size()>0){
            if (field2!=null&&field2.size()>0){
                selecter_map.put(field2.get(0).getTitle(),field2.get(0));
            }
        }
    }

    /**
     * 所有选中的数据
     */
    public List<FieldBeen.DataBean> querySelecter(){
        // The order follows HashMap iteration, not the order in which items were picked.
        List<FieldBeen.DataBean> data=new ArrayList<>();
        for (Map.Entry<String, FieldBeen.DataBean> m:selecter_map.entrySet()){
            data.add( m.getValue());
        }
        return data;
    }


    /**
     * Scans label once for every top-level entry, so the cost grows with the square of the label
     * count. Each top-level bean needs a non-null id. Entries whose parent is not a top-level
     * entry appear in neither grid, and two top-level entries with the same title share one map
     * key, with the later one's children replacing the earlier one's.
     */
    void initDate(){
        if (label!=null&&label.size()>0){
            for (FieldBeen.DataBean bean:label){
                if("0".equals(bean.getParentid())){
                    List<FieldBeen.DataBean> data=new ArrayList<>();
                    dataTag1.add(bean);
                    for (FieldBeen.DataBean bean2:label){
                        if (bean.getId().equals(bean2.getParentid())){
                            data.add(bean2);
                        }
                    }
                    map.put(bean.getTitle(),data);
                }
            }
        }

        // The first top-level entry starts checked, matching the child list shown first.
        if (dataTag1!=null&&dataTag1.size()>0){
            dataTag1.get(0).setChecked(true);
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height; for example, a 2000-pixel window allows at
        // most 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_teacher_field;
    }


}
