/*
 * Login screen: it sets the login view's title to the app name, prefills the credentials in debug
 * builds and wires the view's listener so that face login and forgotten password open their own
 * screens and a successful login opens the home screen. Each time the screen resumes it issues an
 * outlogin request.
 */
package com.lzx.interaction.ui.login;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lzx.base.module.user.inter.LoginListener;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityLoginBinding;
import com.lzx.interaction.ui.face.FaceActivity;
import com.lzx.interaction.ui.main.MainActivity;
import com.lzx.interaction.ui.psw.ForgetPasswordActivity;

/**
 * @Des: 登录页
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        // Prefilled only when the app is a debug build; release builds start with empty fields.
        if (AppUtils.isAppDebug()) {
            binding.loginView.setUserName("demo_user");
            binding.loginView.setPassword("YOUR_PASSWORD");
        }

        binding.loginView.setTitle(AppUtils.getAppName());

        binding.loginView.registerLoginListener(new LoginListener() {
            @Override
            public void onLogin() {

            }

            @Override
            public void onRegister() {
            }

            @Override
            public void onToFace() {
                // 跳转人脸识别登录
                ActivityUtils.startActivity(FaceActivity.class);
            }

            @Override
            public void onSuccess() {
                // Finishing here removes the login screen from the back stack, so pressing back on
                // the home screen does not return to it.
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onToForgotPassword() {
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
            }
        });
    }
    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first show and each return from the face or
        // forgotten-password screens.
        new OutLoginManager().outloginRequest();
    }
}
