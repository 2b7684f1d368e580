/*
 * Shows a centered login dialog for a second participant, validates the typed account and
 * password, and on success passes the fetched user information back through LoginPlayer2Callback.
 * Views are bound in onViewCreated, after which init configures the fields and buttons; login then
 * chains a token request into a user-info request authorized with that token, with a loading popup
 * shown while it runs. The register button is repurposed as a skip button that dismisses the
 * dialog and reports cancellation. The callback must be set through setLoginPlayer2Callback before
 * either button is pressed, because both click paths call it directly.
 */
package com.lzx.interaction.popup.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.AuthorizationUtils;
import com.lzx.interaction.R;
import com.lzx.interaction.databinding.PopupLoginBinding;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import razerdp.basepopup.BasePopupWindow;

/**
 * 登录弹框
 */
public class LoginPopup extends BasePopupWindow {

    /**
     * Assigned in onViewCreated; init and login read every view through it, so neither may run
     * before the content view is created.
     */
    PopupLoginBinding binding;

    private LoginPlayer2Callback loginPlayer2Callback;
    /**
     * Created once with the popup's context and reused for every login attempt.
     */
    private LoadingPopup loadingPopup = new LoadingPopup(getContext());

    public LoginPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_login);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        binding = PopupLoginBinding.bind(contentView);
        init();
    }

    /**
     * Order matters: initButton first gives the register button its own text, and the setText
     * below then replaces it, so the button ends up labelled as skip login and its click dismisses
     * and cancels instead of registering.
     */
    private void init() {
        initUserName();
        initPassword();
        initButton();

        AppUtils.isAppDebug();
        // 注册按钮改作跳过登录
        binding.loginView.btnRegister.setText("跳过登录");
        // 设置点击事件
        binding.loginView.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                loginPlayer2Callback.onLoginCancel();
            }
        });
    }

    private void initUserName() {
        binding.loginView.etUsername.setHint("请输入账号");
        binding.loginView.etUsername.initAccounts();
    }

    private void initPassword() {
        binding.loginView.etPassword.setHint("请输入密码");
        binding.loginView.etPassword.initPassword();
    }

    private void initButton() {
        binding.loginView.btnRegister.setText("没有账号，请联系管理员。");
        binding.loginView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // 隐藏人脸识别模式
        binding.loginView.btnFaceLogin.setVisibility(View.GONE);
        // 隐藏忘记密码
        binding.loginView.btnForgetPassword.setVisibility(View.GONE);
    }

    private void login() {
        String username = binding.loginView.etUsername.getText();
        // Empty account is checked before password, so with both empty only the account warning
        // appears and no request is made.
        if (TextUtils.isEmpty(username)) {
            ToastManager.showWarning("帐号不能为空");
            return;
        }
        String password = binding.loginView.etPassword.getText();
        if (TextUtils.isEmpty(password)) {
            ToastManager.showWarning("密码不能为空");
            return;
        }
        // Rejects the account name already held in LoginCache, so the second participant cannot
        // log in as the first; the comparison is case-sensitive, so user01 and USER01 count as
        // different accounts here.
        if (username.equals(LoginCache.getloginUserCache().getUserName())) {
            ToastManager.showLong("该账号已登录，请登录其他人员账号。");
            return;
        }

        // 开启网络请求
        UserInfoNet.getInstance().accountLogin(username, password)
                .toObservableResponse(LoginTokenBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                // 请求开始后，弹出加载弹框
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadingPopup.showPopupWindow();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // 加载弹框消失
                        loadingPopup.dismiss();
                    }
                })
                // 用登录请求得到的 token 获取用户信息
                .flatMap(new Function<LoginTokenBean, ObservableSource<LoginUserInfoBean>>() {
                    @Override
                    public ObservableSource<LoginUserInfoBean> apply(LoginTokenBean loginTokenBean) throws Exception {
                        // The token from the first response is not stored here; it is used only to
                        // build the Authorization header for this user-info request.
                        return UserInfoNet.getInstance().getUserInfo()
                                .addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(loginTokenBean))
                                .toObservableResponse(LoginUserInfoBean.class);
                    }
                })
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(new Consumer<LoginUserInfoBean>() {
                    @Override
                    public void accept(LoginUserInfoBean loginUserInfoBean) throws Exception {
                        // Only a successful user-info response closes the dialog and hands the
                        // user to the callback.
                        dismiss();
                        loginPlayer2Callback.onLoginSuccess(loginUserInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure in either request only shows its message, leaving the dialog
                        // open so the user can correct the input and try again.
                        ToastManager.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 注册回调
     */
    public LoginPopup setLoginPlayer2Callback(LoginPlayer2Callback loginPlayer2Callback) {
        // Returns this so registration can be chained onto construction.
        this.loginPlayer2Callback = loginPlayer2Callback;
        return this;
    }

    public interface LoginPlayer2Callback {
        /**
         * 登录成功
         */
        void onLoginSuccess(LoginUserInfoBean loginUserInfoBean);

        /**
         * 取消登录
         */
        void onLoginCancel();
    }

}
