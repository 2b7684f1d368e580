/*
 * Shows a live pulse-rate reading and the Bluetooth drag and connection state in a small panel.
 * While attached to a window, it listens to BerryFactory for oximeter data and to DaqManager for
 * Bluetooth events. Detaching removes both listeners, so updates stop once the view leaves the
 * window.
 */
package com.lzx.interaction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.berry.BerryFactory;
import com.lzx.berry.bean.BerryBean;
import com.lzx.berry.inter.BerryListener;
import com.lzx.daq.DaqManager;
import com.lzx.daq.R;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.BluetoothParameterUtils;
import com.lzx.interaction.databinding.ViewSmallWindowBloodOxygenBinding;
import com.lzx.interaction.utils.BluetoothServiceManager;

public class SmallWindowBloodOxygenView extends ConstraintLayout {

    private ViewSmallWindowBloodOxygenBinding binding;

    public SmallWindowBloodOxygenView(Context context) {
        super(context);
        init();
    }

    public SmallWindowBloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmallWindowBloodOxygenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout with this view as parent and attaches it, so the bound children
        // become this ConstraintLayout's own children.
        binding = ViewSmallWindowBloodOxygenBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each registration here is paired with a removal in onDetachedFromWindow; without that
        // pairing the singletons would keep calling into a detached view.
        BerryFactory.getInstance().addBerryListener(berryListener);
        DaqManager.getInstance().addBluetoothListener(bluetoothListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BerryFactory.getInstance().removeBerryListener(berryListener);
        DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
    }

    private BluetoothListener bluetoothListener = new BluetoothListener() {
        @Override
        public void onDrag(boolean isDrag, Boolean isLeft) {
            BluetoothListener.super.onDrag(isDrag, isLeft);
            ThreadUtils.runOnUiThread(() -> {
                // Drag state takes precedence, and otherwise isLeft picks left or right. isLeft is
                // unboxed here, so a null isLeft with isDrag false throws NullPointerException.
                binding.viewContainer.setBackgroundResource(isDrag ? R.drawable.bluetooth_connection_status_drag :
                        isLeft ? R.drawable.bluetooth_connection_status_left : R.drawable.bluetooth_connection_status_right);
            });
        }

        @Override
        public void onConnectStatus(String tagName, String address, ConnectionState connectionState) {
            BluetoothListener.super.onConnectStatus(tagName, address, connectionState);
            ThreadUtils.runOnUiThread(() -> {
                // Only a status change for the tag named in the BerryMed config resets the
                // reading, and any state other than CONNECTED shows "--". Other tags are ignored.
                if (BluetoothParameterUtils.getBerryMedConfig().getTagName().equals(tagName)
                        && connectionState != ConnectionState.CONNECTED) {
                    binding.tvHeartRate.setText("--");
                }
            });
        }
    };

    private BerryListener berryListener = new BerryListener() {
        @Override
        public void onData(BerryBean data) {
            // A value is shown only when data is present and BluetoothServiceManager reports the
            // blood oxygen device connected; otherwise the reading is "--".
            if (data != null && BluetoothServiceManager.getInstance().getBloodOxygenConnectionStatus()) {
                String pulseRate = "--";
                // Zero and values of 255 or more count as no reading: 72 displays "72", while 0 or
                // 255 displays "--".
                if (data.getPulseRateReal() != null && data.getPulseRateReal() != 0 && data.getPulseRateReal() < 255) {
                    pulseRate = String.valueOf(data.getPulseRateReal());
                }
                binding.tvHeartRate.setText(pulseRate);
            } else {
                binding.tvHeartRate.setText("--");
            }
        }

        @Override
        public void onError(String error) {
            // Any error clears the reading instead of leaving the last value visible.
            binding.tvHeartRate.setText("--");
        }
    };
}
