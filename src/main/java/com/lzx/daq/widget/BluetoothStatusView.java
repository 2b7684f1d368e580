/*
 * Lists Bluetooth devices as rows holding a name, a circular logo and a connection status, each
 * looked up by the row bean's tag name. Rows are appended through addData, and tapping a row asks
 * DaqManager to show the search screen for that tag. While the view is visible, a listener
 * registered with DaqManager does two things. A connection-state change rebinds the matching row,
 * which reads the current state from DaqManager. A drag event swaps the container background. The
 * layout, item layout, layout manager and item decoration come from protected methods that a
 * subclass can override. These run inside the constructor, so an override cannot rely on the
 * subclass's own fields being initialized yet.
 */
package com.lzx.daq.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.daq.DaqManager;
import com.lzx.daq.R;
import com.lzx.daq.bean.BluetoothBean;
import com.lzx.daq.bluetooth.client.ConnectionState;
import com.lzx.daq.inter.BluetoothListener;
import com.lzx.utils.bluetooth.BluetoothConfigUtils;

public class BluetoothStatusView extends ConstraintLayout {

    /**
     * Holds the row list; addData appends to it, and refreshItemStatus searches it by tag name.
     */
    private BaseQuickAdapter<BluetoothBean, QuickViewHolder> baseQuickAdapter;

    public BluetoothStatusView(@NonNull Context context) {
        this(context, null);
    }

    public BluetoothStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BluetoothStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        // With attachToRoot set to true, the inflated views become children of this view, so the
        // layout must contain rv_bluetooth_status.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        RecyclerView rvBluetoothStatus = view.findViewById(R.id.rv_bluetooth_status);
        rvBluetoothStatus.addItemDecoration(getItemDecoration());
        rvBluetoothStatus.setLayoutManager(getLayoutManager());
        baseQuickAdapter = new BaseQuickAdapter<BluetoothBean, QuickViewHolder>() {

            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                // Row appearance comes from getItemLayoutId, and that layout must provide the four
                // view ids that onBindViewHolder binds.
                return new QuickViewHolder(getItemLayoutId(), viewGroup);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int i, @Nullable BluetoothBean bluetoothBean) {
                quickViewHolder.setText(R.id.tv_bluetooth_name, BluetoothConfigUtils.getBluetoothConfigName(bluetoothBean.getTagName()));
                // A failure while loading the logo is logged and swallowed, so the name and status
                // are still bound for the row.
                try {
                    Glide.with(getContext())
                            .load(BluetoothConfigUtils.getBluetoothConfigLogo(bluetoothBean.getTagName()))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into((ImageView) quickViewHolder.getView(R.id.iv_bluetooth_icon));
                } catch (Exception e) {
                    LogUtils.e("异常：" + e.getMessage());
                }

                // Connection state is read at bind time rather than stored in the bean, which is
                // why notifyItemChanged alone is enough to refresh a row.
                ConnectionState connectionState = DaqManager.getInstance().getConnectionState(bluetoothBean.getTagName());
                // CONNECTED maps to the connected text, and CONNECTING or RECONNECT map to the
                // connecting text. Every other value, including null, shows the not-connected
                // text.
                quickViewHolder.setText(R.id.tv_bluetooth_status, connectionState == ConnectionState.CONNECTED ? getContext().getString(R.string.bluetooth_status_connected) : connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.RECONNECT ? getContext().getString(R.string.bluetooth_status_connecting) : getContext().getString(R.string.bluetooth_status_not_connected));
                // The status icon is selected only for CONNECTED; connecting states leave it
                // unselected.
                quickViewHolder.getView(R.id.iv_bluetooth_status).setSelected(connectionState == ConnectionState.CONNECTED);
            }
        };
        baseQuickAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BluetoothBean item = adapter.getItem(position);
            DaqManager.getInstance().showBluetoothSearch(item.getTagName());
        });
        rvBluetoothStatus.setAdapter(baseQuickAdapter);
    }

    /**
     * No duplicate check is made, so adding the same tag twice creates two rows, and
     * refreshItemStatus updates only the first of them.
     */
    public void addData(BluetoothBean bluetoothBean) {
        baseQuickAdapter.add(bluetoothBean);
    }


    protected int getLayoutId() {
        return R.layout.bluetooth_view_status;
    }

    protected int getItemLayoutId() {
        return R.layout.bluetooth_item_status;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Row 0 gets no top offset and every later row gets 10 pixels, so the spacing
                // appears only between rows.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = 10;
                }
            }
        };
    }


    /**
     * Only the first row whose tag name matches is refreshed. The address and state
     * parameters are not read, because onBindViewHolder queries the state itself. tagName must be
     * non-null.
     */
    private void refreshItemStatus(String tagName, String address, ConnectionState connectionState) {
        for (int index = 0; index < baseQuickAdapter.getItemCount(); index++) {
            if (tagName.equals(baseQuickAdapter.getItem(index).getTagName())) {
                baseQuickAdapter.notifyItemChanged(index);
                break;
            }
        }
    }

    /**
     * Created once, on the first VISIBLE, and then reused across hide and show cycles, so each add
     * and remove call passes the same instance.
     */
    private BluetoothListener bluetoothListener;

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.e("当前view------->是否隐藏：" + (visibility == VISIBLE));
        // This also fires when an ancestor's visibility changes, not only this view's own.
        if (visibility == VISIBLE) {
            if (bluetoothListener == null) {
                bluetoothListener = new BluetoothListener() {
                    @Override
                    public void onConnectStatus(String tagName, String address, ConnectionState connectionState) {
                        BluetoothListener.super.onConnectStatus(tagName, address, connectionState);
                        // The refresh touches the RecyclerView adapter, so it is posted to the UI
                        // thread.
                        ThreadUtils.runOnUiThread(() -> refreshItemStatus(tagName, address, connectionState));
                    }

                    @Override
                    public void onDrag(boolean isDrag, Boolean isLeft) {
                        BluetoothListener.super.onDrag(isDrag, isLeft);
                        ThreadUtils.runOnUiThread(() -> {
                            // isDrag takes priority and selects the drag background; otherwise
                            // isLeft picks the left or right one. isLeft is unboxed here, so it
                            // must be non-null whenever isDrag is false.
                            findViewById(R.id.blContainer).setBackgroundResource(isDrag ? R.drawable.bluetooth_connection_status_drag : isLeft ? R.drawable.bluetooth_connection_status_left : R.drawable.bluetooth_connection_status_right);
                        });
                    }
                };
            }
            DaqManager.getInstance().addBluetoothListener(bluetoothListener);
        } else if (bluetoothListener != null) {
            DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A window closed while the view is shown sends no hidden visibility, so the listener is
        // removed here; attaching again reports VISIBLE and adds it back.
        if (bluetoothListener != null) {
            DaqManager.getInstance().removeBluetoothListener(bluetoothListener);
        }
    }
}
