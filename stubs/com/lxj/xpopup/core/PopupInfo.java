// Stand-in for XPopup (com.lxj.xpopup).
package com.lxj.xpopup.core;

/** Options a popup is shown with. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
}
