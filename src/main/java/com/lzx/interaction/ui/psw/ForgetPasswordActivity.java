/*
 * Forgotten-password screen that closes itself when the forgot-password view reports success or
 * when the back button is tapped.
 */
package com.lzx.interaction.ui.psw;

import android.view.View;

import com.lzx.base.module.user.inter.UpdatePasswordListener;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityForgetPasswordBinding;

/**
 * @Des: 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {


    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        // Only success finishes the screen; onFail keeps it open.
        binding.forgetPasswordView.registerForgotPasswordListener(new UpdatePasswordListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFail(String message) {

            }
        });
        // ivBtnBack2 closes the screen directly, with no confirmation.
        binding.ivBtnBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getTopTitle() {
        return null;
    }
}
