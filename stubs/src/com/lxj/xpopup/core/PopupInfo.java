// Stand-in for XPopup 1.8 core.PopupInfo: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean dismissOnTouchOutside = true;
    public View atView;
    public boolean hasStatusBarShadow;
    public Boolean moveUpToKeyboard = true;
}
