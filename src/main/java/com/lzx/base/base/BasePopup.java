/*
 * Base for the app's popups: every subclass starts centred on screen and can change its gravity
 * afterwards.
 */
package com.lzx.base.base;

import android.content.Context;
import android.view.Gravity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹框基类：居中显示
 */
public class BasePopup extends BasePopupWindow {

    public BasePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
    }
}
