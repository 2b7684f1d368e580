/*
 * Personal-center panel showing the cached employee's name, the account and the optional
 * department. Its three buttons only forward to PersonalCenterCallback.
 */
package com.lzx.base.module.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;

/**
 * 个人中心：显示当前登录的员工与账号，提供修改密码、人脸绑定和退出登录
 */
public class UserPersonalCenterView extends FrameLayout {

    private PersonalCenterCallback personalCenterCallback;

    public UserPersonalCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.user_view_personal_center, this);
        // Read once at construction, so later cache changes are not shown until the view is
        // rebuilt. With no cache this is an empty object.
        LoginUserInfoBean.EmployeesBean employee = LoginCache.getCurrentEmployeesBeanCache();
        ((TextView) findViewById(R.id.tv_user_name)).setText(employee.getEmpName());
        ((TextView) findViewById(R.id.tv_user_info)).setText("账号：" + LoginCache.getUserName()
                + (employee.getDeptName() == null ? "" : "　　" + employee.getDeptName()));
        // The callback is not null-checked; register it before any button can be pressed.
        findViewById(R.id.btn_update_password).setOnClickListener(v -> personalCenterCallback.onUpdatePassword());
        findViewById(R.id.btn_binding_face).setOnClickListener(v -> personalCenterCallback.onBindingFace());
        findViewById(R.id.btn_out_login).setOnClickListener(v -> personalCenterCallback.onOutLogin());
    }

    public void registerPersonalCenterCallback(PersonalCenterCallback personalCenterCallback) {
        this.personalCenterCallback = personalCenterCallback;
    }

    public interface PersonalCenterCallback {
        void onUpdatePassword();

        void onBindingFace();

        void onOutLogin();
    }
}
