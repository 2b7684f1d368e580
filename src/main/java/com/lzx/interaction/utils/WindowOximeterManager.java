/*
 * Shows a floating overlay with SpO2 and heart-rate readings that the user can drag around the
 * screen. init(context) must be called first: it builds the layout parameters, inflates the view,
 * wires the touch handler and attaches the window. The setters then update the two text fields,
 * and stopOximeter detaches the window. On a press the handler records the window position and raw
 * touch point, and later moves shift the window by the finger's offset from that point.
 */
package com.lzx.interaction.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzx.interaction.R;

public class WindowOximeterManager {

    private View mOximterView;

    private int startX;
    private int startY;
    private float startTouchX;
    private float startTouchY;
    private WindowManager.LayoutParams params;
    private WindowManager mWindowManager;
    private Context context;
    private TextView tv_sp02;
    private TextView tv_heartbeat;
    long mDownTimeMillis = System.currentTimeMillis();
    public void init(Context context) {
        this.context = context;
        initWindowManager();
        initView();
        mWindowManager.addView(mOximterView, params);
    }

    private void initWindowManager() {
        //窗口参数
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        //靠右垂直居中，y 轴方向偏移 100
        params.gravity = Gravity.CENTER | Gravity.RIGHT;
        params.y = 100;
        // This overrides the TYPE_PHONE passed to the constructor, so the window is added as an
        // application overlay.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        //获取WindowManager
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                // Position and touch point are stored on press so every move is measured from the
                // same starting point rather than adding up small steps.
                startX = params.x;
                startY = params.y;
                //获取相对屏幕的坐标即以屏幕左上角为原点
                startTouchX = event.getRawX();
                startTouchY = event.getRawY();
                mDownTimeMillis = System.currentTimeMillis();
                return true;

            case MotionEvent.ACTION_MOVE: //移动
                // Moves within 50 ms of the press are ignored, so a quick tap does not nudge the
                // window.
                if (System.currentTimeMillis() - mDownTimeMillis > 50) {
                    // With right gravity, x counts inward from the right edge, hence the reversed
                    // sign: a finger moving 30 px left raises x by 30 and the window follows left,
                    // while y moves the same way as the finger.
                    params.x = startX + (int) (startTouchX - event.getRawX());
                    params.y = startY + (int) (event.getRawY() - startTouchY);
                    mWindowManager.updateViewLayout(mOximterView, params);
                }

                return true;

            case MotionEvent.ACTION_UP: //抬起
                // Returning false on release lets the view handle the touch as usual.
                return false;
        }
        return false;
    }


    public void initView() {
        mOximterView = LayoutInflater.from(context).inflate(R.layout.view_window_oxmeter, null);
        mOximterView.setOnTouchListener(this::onTouch);
        tv_sp02 = mOximterView.findViewById(R.id.tv_sp02);
        tv_heartbeat = mOximterView.findViewById(R.id.tv_heartbeat);
    }

    public void setSp02Data(String data) {
        // The fields stay null until initView runs, so calls before init are ignored.
        if (tv_sp02 != null) {
            // Example: "98" shows "SP02 98%", while null or empty shows only "SP02 " with no unit.
            tv_sp02.setText("SP02 " + (TextUtils.isEmpty(data) ? "" : data + "%"));
        }
    }

    public void setHeartbeatData(String data) {
        if (tv_heartbeat != null) {
            // Example: "72" shows "心跳 72/min"; null or empty leaves just the label.
            tv_heartbeat.setText("心跳 " + (TextUtils.isEmpty(data) ? "" : data + "/min"));
        }
    }

    public void stopOximeter() {
        if (mWindowManager != null) {
            mWindowManager.removeView(mOximterView);
        }
    }
}
