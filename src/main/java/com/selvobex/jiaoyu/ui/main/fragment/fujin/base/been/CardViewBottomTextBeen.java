package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

public class CardViewBottomTextBeen {
}
