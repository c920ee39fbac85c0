/*
 * Bottom sheet that shows one class offering's title, optional content, description, price,
 * discount badge and up to two tags, and opens registration for that offering when submit is
 * tapped. The constructor only stores the values. onCreate then finds the views in the popup
 * layout and fills them, so all data must be supplied before the popup is created.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.baoming.RegistrationClassActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomBmPopup extends BottomPopupView {
    private TextView mTxtMoney;
    private TextView mTxtTitle;
    private TextView mTxtContent;
    private TextView mTxtDesc;
    private TextView mBtnSubmit;
    private TextView mIsSale;
    private TextView mTagName1;
    private TextView mTagName2;
    private String mMoney;
    private String mId;
    private String mTitle;
    private String mDesc;
    private String isSale;
    private List<String> label;
    private String mContent;

    /**
     * isSale and label are read in onCreate without null checks, so the caller must pass a
     * non-null string and list.
     */
    public BottomBmPopup(@NonNull Context context, String id, String title, String desc, String money, String isSale, List<String> label, String content) {
        super(context);
        this.mId = id;
        this.mTitle = title;
        this.mMoney = money;
        this.mDesc = desc;
        this.isSale = isSale;
        this.label = label;
        this.mContent = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_banxing_baoming;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mTxtTitle = findViewById(R.id.title);
        mTxtContent = findViewById(R.id.content);
        mTxtDesc = findViewById(R.id.desc);
        mBtnSubmit = findViewById(R.id.submit);
        mTxtMoney = findViewById(R.id.tv_money);
        mIsSale = findViewById(R.id.tv_youhui);
        mTagName1 = findViewById(R.id.tv_tag1);
        mTagName2 = findViewById(R.id.tv_tag2);
        mTxtTitle.setText(mTitle);
        // The content line is hidden when StringUtil treats the content as empty, rather than
        // shown with a bare prefix.
        if (!StringUtil.isEmpty(mContent)) {
            mTxtContent.setVisibility(View.VISIBLE);
            mTxtContent.setText("内容描述：" + mContent);
        } else {
            mTxtContent.setVisibility(View.GONE);
        }

        mTxtDesc.setText("班型简介：" + mDesc);
        mTxtMoney.setText(mMoney + "元");
        // The discount badge shows for any value other than the string "0".
        if (isSale.equals("0")) {
            mIsSale.setVisibility(View.GONE);
        } else {
            mIsSale.setVisibility(View.VISIBLE);
        }
        // Tag cases: with two or more labels, both tags show the first two trimmed entries and the
        // rest are ignored. With one label, only the first tag shows. With none, both are hidden.
        int size = label.size();
        if (size == 0) {
            mTagName1.setVisibility(View.GONE);
            mTagName2.setVisibility(View.GONE);
        } else {
            if (size >= 2) {
                mTagName1.setVisibility(View.VISIBLE);
                mTagName2.setVisibility(View.VISIBLE);
                mTagName1.setText(label.get(0).trim());
                mTagName2.setText(label.get(1).trim());
            } else {
                mTagName1.setText(label.get(0).trim());
                mTagName1.setVisibility(View.VISIBLE);
                mTagName2.setVisibility(View.GONE);
            }
        }
        mBtnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored id is passed on, and the popup is not dismissed here.
                RegistrationClassActivity.jigou_invoke(getContext(), mId);
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }
}
