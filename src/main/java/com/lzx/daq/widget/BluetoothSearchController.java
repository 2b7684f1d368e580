/*
 * Shows the progress of a Bluetooth device search and lets the user start a new one. The binding
 * is inflated during construction, and the view starts in the searching state. Each time the view
 * becomes visible it registers a fresh listener with DaqManager. That listener's search-status and
 * Bluetooth-off callbacks are posted to the UI thread, where they switch between a loading spinner
 * and a clickable rescan label. A click calls DaqManager's search with the tag set through
 * setTagName.
 */
package com.lzx.daq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.daq.DaqManager;
import com.lzx.daq.databinding.BluetoothViewSearchControllerBinding;
import com.lzx.daq.inter.BluetoothListener;

public class BluetoothSearchController extends ConstraintLayout {

    private BluetoothViewSearchControllerBinding binding;

    /**
     * Read only when the rescan label is clicked, so it can be set at any time before that.
     */
    private String currentTagName;

    public void setTagName(String currentTagName) {
        this.currentTagName = currentTagName;
    }

    public BluetoothSearchController(@NonNull Context context) {
        this(context, null);
    }

    public BluetoothSearchController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BluetoothSearchController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = BluetoothViewSearchControllerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The view starts as if a search is running, with no click handler, until a listener
        // callback reports otherwise.
        refreshViewStatus(true);
    }

    /**
     * The searching state shows the spinner and the "扫描中..." text and clears the click handler, so
     * a tap cannot start a second search while one runs. The idle state hides the spinner and
     * attaches a handler that searches again.
     */
    private void refreshViewStatus(Boolean isSearching) {
        binding.ivLoading.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        binding.tvRescan.setText(isSearching ? "扫描中..." : "重新扫描");
        binding.tvRescan.setOnClickListener(isSearching ? null : view -> {
            DaqManager.getInstance().search(currentTagName);
        });
    }

    /**
     * The listener currently registered with DaqManager, replaced by a new instance each time the
     * view becomes visible.
     */
    private BluetoothListener bluetoothListener;

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so showing or
        // hiding a parent registers or removes the listener too.
        if (visibility == VISIBLE) {
            // A view shown again without being hidden first drops its earlier listener before
            // the new one is added.
            if (bluetoothListener != null) {
                DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
            }
            bluetoothListener = new BluetoothListener() {
                @Override
                public void onSearchStatus(Boolean isSearching) {
                    BluetoothListener.super.onSearchStatus(isSearching);
                    // Callbacks may arrive off the main thread, so the view update is posted
                    // through ThreadUtils.runOnUiThread.
                    ThreadUtils.runOnUiThread(() -> {
                        refreshViewStatus(isSearching);
                    });
                }

                @Override
                public void onBluetoothSwitch(Boolean status) {
                    BluetoothListener.super.onBluetoothSwitch(status);
                    // Only switching Bluetooth off is handled here; switching it on leaves the
                    // view unchanged until a search status arrives.
                    if (!status) {
                        ThreadUtils.runOnUiThread(() -> {
                            refreshViewStatus(false);
                        });
                    }
                }
            };
            DaqManager.getInstance().addBluetoothListener(bluetoothListener);
        } else if (bluetoothListener != null) {
            DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A window closed while the view is shown sends no hidden visibility, so the listener is
        // removed here; attaching again reports VISIBLE and adds a listener back.
        if (bluetoothListener != null) {
            DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
        }
    }
}
