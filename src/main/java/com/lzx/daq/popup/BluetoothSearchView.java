/*
 * Shows a floating list of Bluetooth devices for one device tag, lets the user connect or
 * disconnect a row, and keeps the list in step with DaqManager events. setBluetoothName must come
 * first: it stores the tag that every row, search and click uses, and it starts a search. While
 * the view is visible, a BluetoothListener registered with DaqManager feeds found devices into the
 * adapter, clears the list when a new search starts and refreshes rows when a connection state
 * changes. Hiding or detaching the view removes that listener, and hiding also stops the scan for
 * the tag.
 */
package com.lzx.daq.popup;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.daq.DaqManager;
import com.lzx.daq.R;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.bluetooth.client.Device;
import com.lzx.daq.cache.BluetoothCache;
import com.lzx.daq.databinding.BluetoothPopupSearchBinding;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.daq.utils.DaqEasyFloatUtils;
import com.lzx.easyfloat.EasyFloat;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class BluetoothSearchView extends ConstraintLayout {

    private BluetoothPopupSearchBinding binding;

    /**
     * Listener currently registered with DaqManager; the field is not cleared on removal, so the
     * next show can unregister it again before replacing it.
     */
    private BluetoothListener bluetoothListener;

    private final String bluetoothSearchTag = "蓝牙搜索框标签";
    /**
     * Tag of the device type this view serves; null until setBluetoothName runs, and read at run
     * time by row binding, clicks and every listener callback.
     */
    private String currentTagName;
    private BaseQuickAdapter<Device, QuickViewHolder> baseQuickAdapter;

    public String getBluetoothSearchTag() {
        return bluetoothSearchTag;
    }

    public BluetoothSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BluetoothSearchView(Context context) {
        this(context, null);
    }

    public BluetoothSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Inflates the layout attached to this view, so the layout's children become children of
        // this ConstraintLayout.
        binding = BluetoothPopupSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initRecyclerView();
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new BaseQuickAdapter<Device, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.bluetooth_item_search_device, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, Device device) {
                holder.setText(R.id.tv_bluetooth_name, device.getName());
                holder.setText(R.id.tv_bluetooth_mac, device.getAddress());
                // The icon is the configured logo for the current tag; the bundled Bluetooth logo
                // shows while loading and when loading fails.
                Glide.with(getContext())
                        .load(BluetoothConfigUtils.getBluetoothConfigLogo(currentTagName))
                        .error(R.drawable.bluetooth_logo)
                        .placeholder(R.drawable.bluetooth_logo)
                        .skipMemoryCache(false)
                        .into((ImageView) holder.getView(R.id.iv_bluetooth_icon));

                // State is looked up per row by tag and address each time the row binds, so a row
                // shows a new state only after it is rebound, which is why onConnectStatus calls
                // notifyItemChanged.
                ConnectionState connectionState = DaqManager.getInstance().getConnectionState(currentTagName, device.getAddress());

                // CONNECTING and RECONNECT both show the connecting text, CONNECTED shows
                // connected, and any other state, including null, shows not connected. The click
                // handler reads this text back, so these strings also serve as the row's state.
                if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.RECONNECT) {
                    holder.setText(R.id.tv_connect_status, getContext().getString(R.string.bluetooth_search_connecting));
                } else {
                    if (connectionState == ConnectionState.CONNECTED) {
                        holder.setText(R.id.tv_connect_status, getContext().getString(R.string.bluetooth_search_connected));
                    } else {
                        holder.setText(R.id.tv_connect_status, getContext().getString(R.string.bluetooth_search_not_connected));
                    }
                }
            }
        }.addOnItemChildClickListener(R.id.tv_connect_status, new BaseQuickAdapter.OnItemChildClickListener<Device>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<Device, ?> adapter, @NonNull View view, int position) {
                TextView textView = view.findViewById(R.id.tv_connect_status);
                String text = textView.getText().toString();
                // The choice is made from the shown text, not from a fresh state lookup. Connected
                // clears the cached device for the tag and disconnects it; not connected clears
                // the cache and connects to this row's device; the connecting text matches neither
                // branch, so a tap while connecting does nothing.
                if (text.equals(getContext().getString(R.string.bluetooth_search_connected))) {
                    BluetoothCache.clearBluetooth(currentTagName);
                    DaqManager.getInstance().disconnect(currentTagName);
                } else if (text.equals(getContext().getString(R.string.bluetooth_search_not_connected))) {
                    //执行连接蓝牙
                    BluetoothCache.clearBluetooth(currentTagName);
                    DaqManager.getInstance().connect(currentTagName, adapter.getItem(position));
                }
            }
        });
        // The empty layout appears only while the list is empty and the empty view is enabled;
        // onSearchStatus turns it off during a search so it does not flash before the first
        // result.
        baseQuickAdapter.setEmptyViewEnable(true);
        baseQuickAdapter.setEmptyViewLayout(getContext(), R.layout.bluetooth_view_search_error);
        binding.recyclerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the list's corners with a 15 px radius; without the clipToOutline call
                // below, the outline would only shape the shadow and rows would still draw over
                // the corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
            }
        });
        binding.recyclerView.setClipToOutline(true);
        binding.recyclerView.setAdapter(baseQuickAdapter);
    }

    public void setBluetoothName(String tagName) {
        this.currentTagName = tagName;
        binding.tvBluetoothTag.setText(String.format("%s蓝牙连接", BluetoothConfigUtils.getBluetoothConfigName(tagName)));
        binding.bluetoothSearchController.setTagName(tagName);
        // The search is posted to the controller's queue so it runs after the current UI work; the
        // lambda reads currentTagName when it runs, so two quick calls both search the latest tag.
        binding.bluetoothSearchController.post(() -> DaqManager.getInstance().search(currentTagName));
    }

    public void addConnectedDevice() {
        // Appends the device DaqManager holds for the tag, if any. onSearchStatus calls this right
        // after emptying the list, so that device is listed first and later search reports of its
        // address are dropped as duplicates.
        Device bluetoothDevice = DaqManager.getInstance().getBluetoothDevice(currentTagName);
        if (bluetoothDevice != null) {
            baseQuickAdapter.add(bluetoothDevice);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.e("当前状态改变：" + (visibility == VISIBLE));
        if (visibility == VISIBLE) {
            // A view shown again without being hidden first drops its earlier listener before
            // the new one is added.
            if (bluetoothListener != null) {
                DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
            }
            // Callbacks may arrive off the UI thread, so each one that touches the adapter posts
            // its work to the UI thread.
            bluetoothListener = new BluetoothListener() {

                @Override
                public void onSearchData(Device device) {
                    BluetoothListener.super.onSearchData(device);
                    ThreadUtils.runOnUiThread(() -> {
                        LogUtils.e("当前搜索的蓝牙设备为：" + device.getName() + "---" + device.getAddress());
                        // Devices are deduplicated by address: a later report of an address
                        // already listed, including the held device added at search start, is
                        // dropped.
                        List<Device> bluetoothDeviceList = baseQuickAdapter.getItems();
                        for (Device item : bluetoothDeviceList) {
                            if (item.getAddress().equals(device.getAddress())) {
                                //该设备已存在
                                return;
                            }
                        }
                        baseQuickAdapter.add(device);
                    });
                }

                @Override
                public void onSearchStatus(Boolean isSearching) {
                    BluetoothListener.super.onSearchStatus(isSearching);
                    ThreadUtils.runOnUiThread(() -> {
                        // A new search empties the list, hides the empty view and re-adds the held
                        // device. When searching stops, the empty view is allowed again, so it
                        // shows only if nothing was found.
                        if (isSearching) {
                            baseQuickAdapter.setEmptyViewEnable(false);
                            baseQuickAdapter.submitList(new ArrayList<>());
                            addConnectedDevice();
                        } else {
                            baseQuickAdapter.setEmptyViewEnable(true);
                        }
                    });
                }

                @Override
                public void onConnectStatus(String tagName, String address, ConnectionState connectionState) {
                    BluetoothListener.super.onConnectStatus(tagName, address, connectionState);
                    ThreadUtils.runOnUiThread(() -> {
                        // Every row whose address matches is rebound to show its new state; the
                        // tag is not checked for this refresh.
                        for (int i = 0; i < baseQuickAdapter.getItemCount(); i++) {
                            Device bluetoothDevice = baseQuickAdapter.getItem(i);
                            if (bluetoothDevice != null && bluetoothDevice.getAddress().equals(address)) {
                                baseQuickAdapter.notifyItemChanged(i);
                            }
                        }
                        if (currentTagName != null) {
                            // Only a CONNECTED report for this view's own tag closes the search
                            // window; reports for other tags only refresh rows.
                            if (tagName.equals(currentTagName) && ConnectionState.CONNECTED == connectionState) {
                                EasyFloat.hide(DaqEasyFloatUtils.getBluetoothSearchFloatingTag());
                            }
                        }
                    });
                }

                @Override
                public void onBluetoothSwitch(Boolean isOn) {
                    BluetoothListener.super.onBluetoothSwitch(isOn);
                    LogUtils.e("初始化异常操作-->当前蓝牙是否打开：" + isOn);
                    // Acts only while the search window is shown: turning Bluetooth on restarts a
                    // search for the current tag, and turning it off empties the list.
                    if (EasyFloat.isShow(DaqEasyFloatUtils.getBluetoothSearchFloatingTag())) {
                        if (isOn) {
                            //打开
                            ThreadUtils.runOnUiThread(() -> DaqManager.getInstance().search(currentTagName));
                        } else {
                            //关闭
                            ThreadUtils.runOnUiThread(() -> {
                                baseQuickAdapter.submitList(new ArrayList<>());
                            });
                        }
                    }
                }
            };
            DaqManager.getInstance().addBluetoothListener(bluetoothListener);
        } else {
            // When hidden, the view stops receiving events; the scan is stopped only when a tag
            // has been set.
            if (bluetoothListener != null) {
                DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
            }
            if (!TextUtils.isEmpty(currentTagName)) {
                DaqManager.getInstance().stopScan(currentTagName);
            }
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
