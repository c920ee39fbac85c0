package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

public class NextBeen {
}
