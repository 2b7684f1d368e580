/*
 * onFail receives the same message that was shown in the warning toast.
 */
package com.lzx.base.module.user.inter;

/**
 * 修改/找回密码回调
 */
public interface UpdatePasswordListener {
    void onSuccess();

    void onFail(String message);
}
