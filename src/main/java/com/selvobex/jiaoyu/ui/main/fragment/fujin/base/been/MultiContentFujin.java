/*
 * Integer view-type codes that FujinAdapter maps to layouts. Each value is distinct, and the
 * declaration order differs from numeric order.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

public class MultiContentFujin {
    public static final int ITEM_DAOSHI_NAV = 1;
    public static final int ITEM_CARD_VIEW_BOTTOM_TEXT = 2;
    public static final int ITEM_DAOSHI_ITEM = 3;
    public static final int ITEM_SAIDIAN = 6;
    public static final int ITEM_JIGOU_NAV = 4;
    public static final int ITEM_JIGOU_ITEM = 5;
}
