/*
 * Renders each withdrawal record into an item_cash row: status label, destination label, formatted
 * amount, raw amount with fee, creation time, and a divider hidden on the first row.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.CashRecordBeen;

import java.text.DecimalFormat;
import java.util.List;

public class CashAdapter  extends BaseQuickAdapter<CashRecordBeen.ListBean, BaseViewHolder> {
    private final DecimalFormat df;

    public CashAdapter(@Nullable List<CashRecordBeen.ListBean> listData) {
        super(R.layout.item_cash,listData);
        df = new DecimalFormat("#.00");
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordBeen.ListBean item) {
        // A non-numeric status throws NumberFormatException; 1 to 4 map to approved, pending,
        // rejected and cancelled labels.
        int status=Integer.parseInt(item.getStatus());
        switch (status){
            case 1:
                helper.setText(R.id.tv5,"审核成功");
                break;
            case 3:
                helper.setText(R.id.tv5,"审核不通过");
                break;
            case 2:
                helper.setText(R.id.tv5,"待审核");
                break;
            case 4:
                helper.setText(R.id.tv5,"取消申请");
                break;
        }
        // Constant-first equals keeps a null account name from throwing; anything but alipay or
        // wxpay, null included, is labelled a bank card withdrawal.
        if("alipay".equals(item.getAccount_name())){
            helper.setText(R.id.tv1,"提现到支付宝");
        }else if("wxpay".equals(item.getAccount_name())){
            helper.setText(R.id.tv1,"提现到微信");
        }else{
            helper.setText(R.id.tv1,"提现到银行卡");
        }
        double money = Double.parseDouble(item.getMoney());
        // "#.00" drops the leading zero for amounts below 1
        String append = money >= 1 ? "" : "0";
        // For 0.5 the formatter gives ".50" and the prefix makes "0.50元"; 12.3 gives "12.30元" with
        // no prefix.
        helper.setText(R.id.tv3,append+df.format(money)+"元");
        helper.setText(R.id.tv2,"实际金额："+item.getMoney()+"元 手续费："+item.getFee()+"元");
        helper.setText(R.id.tv4,item.getCreated_at());
        // Visibility is set in both branches because rows are recycled, so a reused row must not
        // keep its old divider state.
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);

        }

    }
}
