/*
 * Centred popup with the loading layout; only an explicit dismiss from code closes it.
 */
package com.lzx.base.module.tool.loading;

import android.content.Context;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;

/**
 * 加载弹框：请求期间遮住界面，返回键和外部点击不能关闭
 */
public class LoadingPopup extends BasePopup {

    public LoadingPopup(Context context) {
        super(context);
        setContentView(R.layout.tool_popup_loading);
        setBackPressEnable(false);
        setOutSideDismiss(false);
    }
}
