package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for BasePopup (razerdp.basepopup.BasePopupWindow), which no registry serves: the
 * content view is shown over the current activity in a full-screen translucent Dialog. Back key
 * and taps outside the content go through dismiss() when enabled.
 */
public abstract class BasePopupWindow {

    public enum Priority { LOW, NORMAL, HIGH }

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout container;
    private View contentView;
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressEnable) {
                dismiss();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.parseColor("#80000000"));
        container.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        dialog.setContentView(container);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Inflates the layout into the popup and hands it to onViewCreated at once.
     */
    public void setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, container, false);
        contentView.setClickable(true);
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        container.removeAllViews();
        container.addView(contentView);
        onViewCreated(contentView);
    }

    public void onViewCreated(View contentView) {
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) {
            ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        }
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /**
     * Kept for callers: popups stack in the order they are shown.
     */
    public BasePopupWindow setPriority(Priority priority) {
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showPopupWindow() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dismiss(true);
    }

    /**
     * @param animateDismiss kept for callers; the stand-in closes at once
     */
    public void dismiss(boolean animateDismiss) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
