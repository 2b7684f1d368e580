/*
 * One password form with two modes chosen by registration. In the default mode it takes the old
 * password and calls updatePwd. After registerForgotPasswordListener it shows the account and code
 * fields, sendVerCode can request an SMS code, and submit calls resetPwd. Both modes check that
 * the two new passwords match, and every failure goes through fail, which also notifies the
 * listener.
 */
package com.lzx.base.module.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzx.base.R;
import com.lzx.base.module.user.inter.UpdatePasswordListener;
import com.lzx.base.net.UserInfoNet;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttpJsonParam;

/**
 * 密码表单，两种用法：registerUpdatePasswordListener 修改当前登录账号的密码（原密码）；
 * registerForgotPasswordListener 找回密码（账号与发到账号手机的验证码）。两次新密码须一致。
 */
public class UserUpdatePasswordView extends FrameLayout {

    private final EditText etOldPassword;
    private final EditText etAccount;
    private final EditText etVerCode;
    private final EditText etPassword;
    private final EditText etPassword2;
    private UpdatePasswordListener updatePasswordListener;
    /**
     * Set only by registerForgotPasswordListener; it selects which fields submit checks and which
     * request it sends.
     */
    private boolean forgot;

    public UserUpdatePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.user_view_update_password, this);
        etOldPassword = findViewById(R.id.et_old_password);
        etAccount = findViewById(R.id.et_account);
        etVerCode = findViewById(R.id.et_ver_code);
        etPassword = findViewById(R.id.et_password);
        etPassword2 = findViewById(R.id.et_password2);
        findViewById(R.id.tv_btn_get_ver_code).setOnClickListener(v -> sendVerCode());
        findViewById(R.id.tv_btn_confirm).setOnClickListener(v -> submit());
    }

    public void registerUpdatePasswordListener(UpdatePasswordListener updatePasswordListener) {
        this.updatePasswordListener = updatePasswordListener;
    }

    /**
     * Switches the form to recovery mode. Call it before the user interacts so the hidden
     * old-password field is never checked.
     */
    public void registerForgotPasswordListener(UpdatePasswordListener updatePasswordListener) {
        this.updatePasswordListener = updatePasswordListener;
        forgot = true;
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        etOldPassword.setVisibility(GONE);
        etAccount.setVisibility(VISIBLE);
        findViewById(R.id.ll_ver_code).setVisibility(VISIBLE);
    }

    /**
     * Needs only a non-blank account; the success toast shows the phone string returned by the
     * server.
     */
    private void sendVerCode() {
        String account = text(etAccount);
        if (account.isEmpty()) {
            ToastManager.showWarning("请输入账号");
            return;
        }
        UserInfoNet.getInstance().sendCode(account)
                .toObservableResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(mobile -> ToastManager.showCorrect("验证码已发送至 " + mobile),
                        throwable -> ToastManager.showError(throwable.getMessage()));
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. Example: in normal mode
     * with the old password filled, "abc" and "abc " both trim to "abc", so the request is sent.
     */
    private void submit() {
        String password = text(etPassword);
        String message = null;
        if (forgot ? text(etAccount).isEmpty() : text(etOldPassword).isEmpty()) {
            message = forgot ? "请输入账号" : "请输入原密码";
        } else if (forgot && text(etVerCode).isEmpty()) {
            message = "请输入验证码";
        } else if (password.isEmpty()) {
            message = "请输入新密码";
        } else if (!password.equals(text(etPassword2))) {
            message = "两次输入的新密码不一致";
        }
        if (message != null) {
            fail(message);
            return;
        }
        // Both builders return an RxHttpJsonParam, so one response chain serves either mode.
        RxHttpJsonParam request = forgot
                ? UserInfoNet.getInstance().resetPwd(text(etAccount), text(etVerCode), password)
                : UserInfoNet.getInstance().updatePwd(text(etOldPassword), password);
        request.toObservableResponse(Boolean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(ok -> {
                    ToastManager.showCorrect(forgot ? "密码已重置，请重新登录" : "密码修改成功");
                    updatePasswordListener.onSuccess();
                }, throwable -> fail(throwable.getMessage()));
    }

    /**
     * Both local validation errors and server errors land here; the listener must already be
     * registered.
     */
    private void fail(String message) {
        ToastManager.showWarning(message);
        updatePasswordListener.onFail(message);
    }

    /**
     * Trims input, so a field holding only spaces counts as empty.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
