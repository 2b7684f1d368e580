package me.jessyan.autosize.utils;

import android.content.Context;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeUtils), which no registry
 * serves: dp and sp to px by the display density.
 */
public class AutoSizeUtils {

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
