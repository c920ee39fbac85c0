// Stand-in for XPopup 1.8 interfaces.OnSelectListener: the picked row of a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
