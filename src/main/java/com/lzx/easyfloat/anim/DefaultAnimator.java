/*
 * Each call returns a new, unstarted 300 ms alpha animator: from 0 to 1 to show, from 1 to 0 to
 * close.
 */
package com.lzx.easyfloat.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 默认动画：显示时淡入，关闭时淡出
 */
public class DefaultAnimator {

    public Animator enterAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300);
    }

    public Animator exitAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(300);
    }
}
