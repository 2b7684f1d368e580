/*
 * Receives the employee identity the user picked, or the only one available.
 */
package com.lzx.base.module.user.inter;

import com.lzx.base.module.user.bean.LoginUserInfoBean;

/**
 * 角色选择回调
 */
public interface RoleSelectionListener {
    void onSelection(LoginUserInfoBean.EmployeesBean employeesBean);
}
