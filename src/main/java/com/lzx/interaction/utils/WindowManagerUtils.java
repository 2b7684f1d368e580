/*
 * Shows a TensorFlowView pose-detection overlay in a floating window a quarter of the screen in
 * size, and posts each detected person list as JSON on the event bus. init() must run first to get
 * the WindowManager and build the layout parameters that addView reuses. addView replaces any
 * existing overlay, picks the multi-pose model and top-centre placement for the INTERACTION_SR
 * category, applies the cached visibility and attaches the view. removeView detaches and clears
 * it, and changeVisibility does nothing while no view exists.
 */
package com.lzx.interaction.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.lzx.interaction.constants.BonePointVisibilityCache;
import com.lzx.interaction.constants.CategoryConfig;
import com.lzx.interaction.constants.GameConfig;
import com.lzx.interaction.event.ElegantBusManager;
import com.lzx.tensor.TensorFlowView;
import com.lzx.tensor.data.ModeConfig;
import com.lzx.tensor.data.Person;

import java.util.List;

import kotlin.Pair;

public class WindowManagerUtils {
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private TensorFlowView tensorFlowView;


    public WindowManagerUtils(Context context) {
        this.context = context;
    }


    public void init() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Size is a quarter of each screen side, so a 1920 by 1080 screen gives a 480 by 270
        // window; TYPE_APPLICATION_OVERLAY needs the overlay permission to be shown over other
        // apps.
        layoutParams = new WindowManager.LayoutParams(
                ScreenUtils.getScreenWidth() / 4,
                ScreenUtils.getScreenHeight() / 4,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,//不能抢占聚焦点
                PixelFormat.TRANSLUCENT); //半透明

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;


    }

    public void addView(GameConfig gameConfig) {
        // Removing first keeps repeated addView calls from leaving an earlier overlay attached.
        removeView();
        tensorFlowView = new TensorFlowView(context);
        tensorFlowView.registerTensorFlowViewCallback(tensorFlowViewCallback);
        // A null config or any other category skips the model switch and falls back to left,
        // vertically centred placement below.
        if (gameConfig != null
                && gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR) {
            tensorFlowView.switchModels(ModeConfig.MODEL_MOVE_NET_MULTI_POSE);
        }

        if (gameConfig != null && gameConfig.getCategoryConfig() == CategoryConfig.INTERACTION_SR) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        }

        // Visibility is applied before attaching, so the view appears already in its cached state.
        changeVisibility();

        windowManager.addView(tensorFlowView, layoutParams);
    }


    public void changeVisibility() {
        if (tensorFlowView == null){
            return;
        }
        Boolean visibility = BonePointVisibilityCache.getBonePointVisibilityBoolean();
        // INVISIBLE hides the drawing, while the window keeps its fixed size and position.
        tensorFlowView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void removeView() {
        if (windowManager == null){
            return;
        }
        if (tensorFlowView != null) {
            windowManager.removeView(tensorFlowView);
        }
        // Clearing the field makes later changeVisibility and removeView calls no-ops until the
        // next addView.
        tensorFlowView = null;
    }

    /**
     * 模型返回结果回调
     */
    private TensorFlowView.TensorFlowViewCallback tensorFlowViewCallback = new TensorFlowView.TensorFlowViewCallback() {
        @Override
        public void onDetectedInfo(List<Person> personList) {
            LogUtils.e("发送骨骼坐标数据1");
            // Only this callback forwards data; the classification and FPS callbacks below ignore
            // their results.
            ElegantBusManager.getInstance().getEventMLSkeleton().post(new Gson().toJson(personList));
        }

        @Override
        public void onDetectedInfo(Float personScore, List<Pair<String, Float>> classificationResults) {

        }

        @Override
        public void onFPSListener(int fps) {
        }
    };
}
