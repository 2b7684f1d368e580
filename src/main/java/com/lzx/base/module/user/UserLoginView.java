/*
 * Username/password login form. login validates both fields, then chains the token request into
 * the user-info request. selectRole then resolves an employee identity and writes all three
 * results to LoginCache. All button actions go through the one LoginListener, which must be set
 * before the first click.
 */
package com.lzx.base.module.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lzx.base.databinding.UserViewLoginBinding;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.inter.LoginListener;
import com.lzx.base.module.user.popup.UserRoleSelectionPopup;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.AuthorizationUtils;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.List;

/**
 * 账号密码登录：登录后取用户信息；多个员工身份时弹出角色选择，一个时直接选用，没有时拒绝。
 * 成功后令牌、用户信息和所选员工写入 LoginCache，再回调 LoginListener.onSuccess。
 */
public class UserLoginView extends FrameLayout {

    /**
     * View binding inflated into this FrameLayout, holding the two UserInputView fields and the
     * buttons.
     */
    private final UserViewLoginBinding binding;
    /**
     * Shown while the login chain runs and dismissed when it ends, whether it succeeds or fails.
     */
    private final LoadingPopup loadingPopup;
    private LoginListener loginListener;

    public UserLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = UserViewLoginBinding.inflate(LayoutInflater.from(context), this, true);
        loadingPopup = new LoadingPopup(context);
        binding.etUsername.setHint("请输入账号");
        // The username field uses plain text input and the password field uses masked input;
        // UserInputView decides how each type looks.
        binding.etUsername.initAccounts();
        binding.etPassword.setHint("请输入密码");
        binding.etPassword.initPassword();
        binding.btnLogin.setOnClickListener(v -> login());
        binding.btnRegister.setOnClickListener(v -> loginListener.onRegister());
        binding.btnFaceLogin.setOnClickListener(v -> loginListener.onToFace());
        binding.btnForgetPassword.setOnClickListener(v -> loginListener.onToForgotPassword());
    }

    public void setUserName(String userName) {
        binding.etUsername.setText(userName);
    }

    public void setPassword(String password) {
        binding.etPassword.setText(password);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * 须在点击前注册，回调不判空
     */
    public void registerLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Any field that is empty after trimming stops the method with a warning. onLogin fires before
     * any network call.
     */
    private void login() {
        String username = binding.etUsername.getText();
        if (TextUtils.isEmpty(username)) {
            ToastManager.showWarning("帐号不能为空");
            return;
        }
        String password = binding.etPassword.getText();
        if (TextUtils.isEmpty(password)) {
            ToastManager.showWarning("密码不能为空");
            return;
        }
        loginListener.onLogin();
        // One-element holder so the token from the first response still reaches selectRole after
        // flatMap has swapped the stream to user info.
        LoginTokenBean[] token = new LoginTokenBean[1];
        UserInfoNet.getInstance().accountLogin(username, password)
                .toObservableResponse(LoginTokenBean.class)
                .flatMap(loginTokenBean -> {
                    token[0] = loginTokenBean;
                    // The token is not in LoginCache yet, so the Authorization header is built
                    // from the fresh token directly.
                    return UserInfoNet.getInstance().getUserInfo()
                            .addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(loginTokenBean))
                            .toObservableResponse(LoginUserInfoBean.class);
                })
                .as(RxLife.asOnMain(this))
                .doOnSubscribe(disposable -> loadingPopup.showPopupWindow())
                .doFinally(loadingPopup::dismiss)
                .subscribe(userInfo -> selectRole(token[0], userInfo),
                        throwable -> ToastManager.showError(throwable.getMessage()));
    }

    /**
     * With one employee, onSuccess runs at once with no popup; with none, nothing is cached and
     * the login is refused.
     */
    private void selectRole(LoginTokenBean token, LoginUserInfoBean userInfo) {
        boolean hasRole = UserRoleSelectionPopup.selectRole(getContext(), userInfo.getEmployees(), employee -> {
            LoginCache.setLoginCache(token, userInfo, employee);
            loginListener.onSuccess();
        });
        if (!hasRole) {
            ToastManager.showWarning("无角色，请联系管理员");
        }
    }
}
