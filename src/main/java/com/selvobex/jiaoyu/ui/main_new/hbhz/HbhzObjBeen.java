package com.selvobex.jiaoyu.ui.main_new.hbhz;

public class HbhzObjBeen {
}
