/*
 * Shows the device model and a password field. Confirm passes the entered text to
 * sys_checkUnlockPassword, and only an RET_API_OK result closes the popup and calls exitApp(true)
 * on SmdtControlManager.
 */
package com.lzx.core_control.permission;

import android.app.smdt.util.ErrorCode;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzx.base.base.BasePopup;
import com.lzx.core_control.R;
import com.lzx.utils.toast.ToastManager;

/**
 * 授权解锁弹框：输入的授权密码交给厂商系统接口校验，通过后解除应用锁并退出应用
 */
public class SmdtUnlockPopup extends BasePopup {

    public SmdtUnlockPopup(Context context) {
        super(context);
        setContentView(R.layout.smdt_popup_unlock);
    }

    @Override
    public void onViewCreated(View contentView) {
        SmdtControlManager manager = SmdtControlManager.getInstance();
        EditText password = contentView.findViewById(R.id.et_control_content);
        ((TextView) contentView.findViewById(R.id.a_tv_encoding)).setText("设备：" + manager.getSmdtManager().info_getModel());
        contentView.findViewById(R.id.c_btn_cancel).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.c_btn_confirm).setOnClickListener(v -> {
            if (manager.getSmdtManager().sys_checkUnlockPassword(password.getText().toString()) != ErrorCode.RET_API_OK) {
                // A wrong password clears the field and leaves the popup open for another try.
                password.setText("");
                ToastManager.showError("授权密码错误");
                return;
            }
            dismiss();
            manager.exitApp(true);
        });
    }
}
