/*
 * Base screen that places each subclass's own view binding inside a shared top-bar layout and sets
 * the window styling. onCreate runs in a fixed order: style the bars, inflate the top bar, get the
 * subclass binding and add it to the container, set content, then set the title, set up the back
 * button, run the subclass onCreate() hook, and set up the bus. Every touch on any subclass screen
 * also refreshes the idle time kept by TimeoutManager.
 */
package com.lzx.interaction.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cody.bus.ElegantBusX;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzx.interaction.databinding.ActivityBaseTopBinding;
import com.lzx.interaction.utils.TimeoutManager;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate from getViewBinding() and null before that, so subclasses should use it
     * from the onCreate() hook onward.
     */
    public T binding;

    public ActivityBaseTopBinding baseTopBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(getWindow());
        BarUtils.setStatusBarLightMode(getWindow(), true);
        BarUtils.setNavBarVisibility(getWindow(), false);
        baseTopBinding = ActivityBaseTopBinding.inflate(getLayoutInflater());
        binding = getViewBinding();
        // New MATCH_PARENT params replace the ones from the subclass layout file, so the subclass
        // root fills the container whatever its own XML says.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(layoutParams);
        baseTopBinding.container.addView(binding.getRoot());
        setContentView(baseTopBinding.getRoot());
        setTopTitle();
        initClick();
        // The subclass hook runs after content and title are in place, so it can use both binding
        // and baseTopBinding.
        onCreate();
        initElegantBusX();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 任何触摸都重新计算空闲时间
        TimeoutManager.getInstance().setLastClickTimeMillis(System.currentTimeMillis());
        // The time is recorded before dispatch, so touches that child views consume also count as
        // activity.
        return super.dispatchTouchEvent(ev);
    }

    protected abstract T getViewBinding();

    protected abstract void onCreate();

    private void initElegantBusX() {
        ElegantBusX.fixHighLevelAndroid(this, new ElegantBusX.ICallBack() {
            @Override
            public boolean requestPermission() {
                LogUtils.e("当前消息异常");
                return true;
            }
        });
    }

    /**
     * 设置标题头
     */
    private void setTopTitle() {
        // getTopTitle() is called twice here. A null or empty title hides the title view rather
        // than showing blank text.
        if (!TextUtils.isEmpty(getTopTitle())) {
            baseTopBinding.tvTitleName.setText(getTopTitle());
        } else {
            baseTopBinding.tvTitleName.setVisibility(View.GONE);
        }
    }

    protected abstract String getTopTitle();

    public void initClick() {
        // Matches by substring of the runtime class name, so a subclass named, say, MainActivityX
        // also hides the back button; every other screen closes on back.
        if (getClass().getSimpleName().contains("LoginActivity") ||
                getClass().getSimpleName().contains("FaceActivity") ||
                getClass().getSimpleName().contains("MainActivity") ||
                getClass().getSimpleName().contains("ForgetPasswordActivity") ||
                getClass().getSimpleName().contains("UpdatePasswordActivity") ||
                getClass().getSimpleName().contains("TrainingCampActivity")) {
            baseTopBinding.ivBtnBack.setVisibility(View.GONE);
        } else {
            baseTopBinding.ivBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }
}
