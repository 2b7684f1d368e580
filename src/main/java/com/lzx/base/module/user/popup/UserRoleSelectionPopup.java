/*
 * Lists employee identities as tappable rows; selectRole decides whether the popup is needed at
 * all.
 */
package com.lzx.base.module.user.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.base.BasePopup;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.inter.RoleSelectionListener;

import java.util.List;

/**
 * 角色选择弹框：每个员工身份一行，点选后关闭弹框并回调
 */
public class UserRoleSelectionPopup extends BasePopup {

    /**
     * Bound in onViewCreated; setEmployeesData relies on it being set before it runs.
     */
    private LinearLayout llRoles;
    private RoleSelectionListener roleSelectionListener;

    public UserRoleSelectionPopup(Context context) {
        super(context);
        setContentView(R.layout.user_popup_role_selection);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        llRoles = contentView.findViewById(R.id.ll_roles);
    }

    /**
     * Clears earlier rows first, so calling it again does not duplicate entries. Returns this for
     * chaining.
     */
    public UserRoleSelectionPopup setEmployeesData(List<LoginUserInfoBean.EmployeesBean> employees) {
        llRoles.removeAllViews();
        for (LoginUserInfoBean.EmployeesBean bean : employees) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.user_item_role_selection, llRoles, false);
            // Example label: "empName（deptName）", or just empName when the department is null.
            item.setText(bean.getDeptName() == null ? bean.getEmpName() : bean.getEmpName() + "（" + bean.getDeptName() + "）");
            item.setOnClickListener(v -> {
                // Dismisses before the callback, so the callback can open another screen over a
                // closed popup.
                dismiss();
                if (roleSelectionListener != null) {
                    roleSelectionListener.onSelection(bean);
                }
            });
            llRoles.addView(item);
        }
        return this;
    }

    /**
     * 一个角色直接选中，多个角色弹框选择；没有角色时返回 false
     */
    public static boolean selectRole(Context context, List<LoginUserInfoBean.EmployeesBean> employees, RoleSelectionListener listener) {
        // A null or empty list returns false without calling the listener.
        if (employees == null || employees.isEmpty()) {
            return false;
        }
        // A single identity is chosen synchronously, so the listener has already run when this
        // returns true.
        if (employees.size() == 1) {
            listener.onSelection(employees.get(0));
        } else {
            new UserRoleSelectionPopup(context).setEmployeesData(employees).setRoleSelectionListener(listener).showPopupWindow();
        }
        return true;
    }

    public UserRoleSelectionPopup setRoleSelectionListener(RoleSelectionListener roleSelectionListener) {
        this.roleSelectionListener = roleSelectionListener;
        return this;
    }
}
