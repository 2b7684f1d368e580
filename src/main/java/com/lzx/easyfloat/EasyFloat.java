/*
 * Keeps a static registry of overlay windows keyed by tag, and each Builder is both the option set
 * and the live float once shown. show() wraps the layout in a draggable FrameLayout, registers the
 * builder under its tag and adds the root to the WindowManager. refresh() sets visibility from
 * three inputs: the caller's shown flag, whether the top activity's class is filtered, and, for
 * FOREGROUND, whether the app is in front. A lifecycle listener, installed once on the first show,
 * runs refresh() for every float on each activity event. While the user drags, the window moves by
 * finger deltas and may snap to the nearer side on release.
 */
package com.lzx.easyfloat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.lzx.easyfloat.anim.DefaultAnimator;
import com.lzx.easyfloat.enums.ShowPattern;
import com.lzx.easyfloat.enums.SidePattern;
import com.lzx.easyfloat.interfaces.OnFloatCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 悬浮窗：系统浮窗（需悬浮窗权限），显示在应用的各页面之上，按 tag 查找。
 * 过滤的页面在最上层时隐藏；FOREGROUND 的浮窗在应用退到后台时隐藏。
 */
public class EasyFloat {

    /**
     * LinkedHashMap keeps the order in which floats were shown, and dismiss() walks them in that
     * order; a tag maps to at most one Builder, and show() replaces any earlier one.
     */
    private static final Map<String, Builder> floats = new LinkedHashMap<>();
    /**
     * Set once and never reset, so the lifecycle listener is registered a single time per process
     * and stays registered after every float is dismissed.
     */
    private static boolean watching;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        Builder config = floats.get(tag);
        // Reads the real view state, so a float whose shown flag is true but which is hidden by
        // the filter or by being in the background reports false.
        return config != null && config.root.getVisibility() == View.VISIBLE;
    }

    public static void show(String tag) {
        setShown(tag, true);
    }

    public static void hide(String tag) {
        setShown(tag, false);
    }

    /**
     * 关闭浮窗，force 时不播放退出动画
     */
    public static void dismiss(String tag, boolean force) {
        // The builder leaves the map before its window goes, so any later refresh() on it returns
        // early because floats.get(tag) is no longer this builder.
        Builder config = floats.remove(tag);
        if (config != null) {
            config.remove(force);
        }
    }

    /**
     * 关闭全部浮窗
     */
    public static void dismiss() {
        // Iterates a copy because dismiss(tag, false) removes entries from floats, which would
        // break iteration over the live key set.
        for (String tag : new ArrayList<>(floats.keySet())) {
            dismiss(tag, false);
        }
    }

    private static void setShown(String tag, boolean shown) {
        Builder config = floats.get(tag);
        if (config != null) {
            // Stores only the caller's wish; refresh() combines it with the filter and foreground
            // rules, so show() on a filtered page leaves the float GONE until that page is no
            // longer on top.
            config.shown = shown;
            config.refresh();
        }
    }

    private static void watchActivities() {
        if (!watching) {
            watching = true;
            ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
                @Override
                public void onLifecycleChanged(@NonNull Activity activity, Lifecycle.Event event) {
                    // Any lifecycle event of any activity re-checks every float, which is how
                    // filter and foreground rules follow page changes and moves to and from the
                    // background.
                    for (Builder config : new ArrayList<>(floats.values())) {
                        config.refresh();
                    }
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        private View layout;
        private String tag;
        private ShowPattern showPattern = ShowPattern.FOREGROUND;
        private SidePattern sidePattern;
        private boolean matchWidth;
        private boolean matchHeight;
        private boolean dragEnable = true;
        private boolean hasEditText;
        private boolean immersionStatusBar;
        private DefaultAnimator animator;
        private final Set<Class<?>> filter = new HashSet<>();
        /**
         * With the default top-start anchor, params.x and params.y are offsets from the screen's
         * top-left, which moveBy and stickToSide rely on.
         */
        private int gravity = Gravity.TOP | Gravity.START;
        /**
         * An empty implementation, so show() and drag code can call callbacks without a null check
         * when none was registered.
         */
        private OnFloatCallbacks callbacks = new OnFloatCallbacks() {
        };
        private FrameLayout root;
        private WindowManager.LayoutParams params;
        private boolean shown;

        Builder(Context context) {
            // Keeps the application context, because the builder lives on in the static map and
            // must not hold an Activity.
            this.context = context.getApplicationContext();
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 显示后设置也立即生效
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            // Before show(), root is null and refresh() does nothing; after show(), the new
            // pattern applies at once.
            refresh();
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            matchWidth = width;
            matchHeight = height;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /**
         * 含输入框时浮窗可获取焦点
         */
        public Builder hasEditText(boolean hasEditText) {
            this.hasEditText = hasEditText;
            return this;
        }

        /**
         * 沉浸状态栏：浮窗可延伸到状态栏
         */
        public Builder setImmersionStatusBar(boolean immersionStatusBar) {
            this.immersionStatusBar = immersionStatusBar;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            this.animator = animator;
            return this;
        }

        /**
         * 这些页面在最上层时隐藏浮窗，显示后设置也立即生效
         */
        public Builder setFilter(Class<?>... classes) {
            filter.clear();
            filter.addAll(Arrays.asList(classes));
            refresh();
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * 创建并显示浮窗，同 tag 的旧浮窗被替换
         */
        public void show() {
            // Removes any float with this tag, including this builder if show() runs twice, with
            // no exit animation, so a repeated show rebuilds the root from scratch.
            dismiss(tag, true);
            // On API 23 and up, overlay permission is required. Since the old float was already
            // dismissed, a failed show leaves no float for this tag; the failure is reported only
            // through createdResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                callbacks.createdResult(false, "没有悬浮窗权限", layout);
                return;
            }
            // A view can have only one parent, so the layout is detached from its previous
            // container, such as an earlier root. Otherwise addView would throw.
            if (layout.getParent() != null) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            int width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            root = new DragLayout(context);
            root.addView(layout, new FrameLayout.LayoutParams(width, height));
            // TYPE_APPLICATION_OVERLAY is used on O and later, TYPE_PHONE before. NOT_TOUCH_MODAL
            // passes touches outside the window to windows behind it. NOT_FOCUSABLE is dropped
            // when hasEditText so the keyboard can reach inputs. The layout flags let the window
            // cover the status bar.
            params = new WindowManager.LayoutParams(width, height,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | (hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                            | (immersionStatusBar ? WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS : 0),
                    PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            watchActivities();
            // Registration and shown=true must come before refresh(), which returns early unless
            // the map points to this builder. Visibility is set before addView, so a filtered page
            // never flashes the float.
            floats.put(tag, this);
            shown = true;
            refresh();
            windowManager().addView(root, params);
            if (animator != null) {
                // The enter animation runs even if refresh() just made the root GONE.
                animator.enterAnim(layout).start();
            }
            callbacks.createdResult(true, null, layout);
        }

        private WindowManager windowManager() {
            return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        private void refresh() {
            // Skips builders not yet shown and those already replaced or dismissed.
            if (root == null || floats.get(tag) != this) {
                return;
            }
            Activity top = ActivityUtils.getTopActivity();
            // A null top activity counts as not filtered. Example: filter {A}, FOREGROUND, app in
            // front, top activity an A gives allowed=false, so the float is GONE even though shown
            // is true.
            boolean allowed = (top == null || !filter.contains(top.getClass()))
                    && (showPattern == ShowPattern.ALL_TIME || AppUtils.isAppForeground());
            root.setVisibility(shown && allowed ? View.VISIBLE : View.GONE);
        }

        private void remove(boolean force) {
            View window = root;
            // Removes at once when forced, when there is no animator or when the window is not
            // visible; otherwise removal waits for the exit animation to end, while the builder is
            // already out of the map.
            if (force || animator == null || window.getVisibility() != View.VISIBLE) {
                windowManager().removeView(window);
                return;
            }
            Animator exit = animator.exitAnim(layout);
            exit.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    windowManager().removeView(window);
                }
            });
            exit.start();
        }

        /**
         * 拖动时改以左上角定位，按手指位移移动
         */
        private void moveBy(int dx, int dy) {
            // Under any other gravity, x and y count from a different anchor. The window's current
            // screen position is copied into x and y once, so switching to top-start does not make
            // it jump.
            if (params.gravity != (Gravity.TOP | Gravity.START)) {
                int[] location = new int[2];
                root.getLocationOnScreen(location);
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = location[0];
                params.y = location[1];
            }
            // Example: a finger delta of (15, -4) moves the window 15 px right and 4 px up.
            params.x += dx;
            params.y += dy;
            windowManager().updateViewLayout(root, params);
        }

        private void stickToSide() {
            if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                // Snaps by the window's center. With screen width 1080 and window width 200, x=500
                // gives a center of 600, which is at least 540, so x becomes 880; x=300 gives 400,
                // so x becomes 0. Only x changes.
                params.x = params.x + root.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - root.getWidth();
                windowManager().updateViewLayout(root, params);
            }
        }

        /**
         * 浮窗根布局：移动超过触摸阈值即拦截为拖动
         */
        private class DragLayout extends FrameLayout {
            /**
             * The system's scaled touch slop: the distance a finger must move before a touch
             * counts as a drag.
             */
            private final int touchSlop;
            private float lastX;
            private float lastY;
            private boolean dragging;

            DragLayout(Context context) {
                super(context);
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // Returns true once a drag starts, so children get a cancel and a drag that begins
                // over a clickable child still moves the window.
                return drag(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                drag(event);
                // Returning dragEnable claims the gesture when no child consumed DOWN, so later
                // MOVE events keep reaching this view.
                return dragEnable;
            }

            private boolean drag(MotionEvent event) {
                if (!dragEnable) {
                    return false;
                }
                // Computed before the switch from the last recorded point; on DOWN these values
                // belong to the previous gesture and are not used.
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once the slop is passed, dragging stays true until UP or CANCEL. The
                        // first move covers the whole distance since DOWN: with slop 8, (6, 6)
                        // gives about 8.49, so the window moves by (6, 6).
                        if (dragging || Math.hypot(dx, dy) >= touchSlop) {
                            dragging = true;
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            // The int cast truncates toward zero, and lastX/lastY take the exact
                            // raw position, so dropped fractions are not carried into the next
                            // step.
                            moveBy((int) dx, (int) dy);
                            callbacks.drag(layout, event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Taps never reach this branch, so only a real drag snaps to a side and
                        // fires dragEnd.
                        if (dragging) {
                            dragging = false;
                            stickToSide();
                            callbacks.dragEnd(layout);
                        }
                        break;
                    default:
                        break;
                }
                return dragging;
            }
        }
    }
}
