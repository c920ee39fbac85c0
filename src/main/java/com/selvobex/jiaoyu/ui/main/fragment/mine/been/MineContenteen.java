package com.selvobex.jiaoyu.ui.main.fragment.mine.been;

public class MineContenteen {
}
