package com.lzx.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 浮窗回调，view 为 setLayout 给出的布局
 */
public interface OnFloatCallbacks {

    /**
     * 浮窗创建结果，失败时 msg 为原因
     */
    default void createdResult(Boolean isCreated, @Nullable String msg, @Nullable View view) {
    }

    /**
     * 拖动中，每次移动一次
     */
    default void drag(@NonNull View view, @NonNull MotionEvent event) {
    }

    /**
     * 拖动结束（已贴边）
     */
    default void dragEnd(@NonNull View view) {
    }
}
