/*
 * Change-password screen that closes itself when the update-password view reports success or when
 * the back button is tapped.
 */
package com.lzx.interaction.ui.psw;

import android.view.View;

import com.lzx.base.module.user.inter.UpdatePasswordListener;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityUpdatePasswordBinding;

/**
 * @Des: 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity<ActivityUpdatePasswordBinding> {

    @Override
    protected ActivityUpdatePasswordBinding getViewBinding() {
        return ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        // Tapping ivBtnBack2 finishes the screen at once, whatever state the form is in.
        binding.ivBtnBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only onSuccess finishes the screen; onFail leaves it open.
        binding.updatePasswordView.registerUpdatePasswordListener(new UpdatePasswordListener() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFail(String message) {

            }
        });
    }


    @Override
    protected String getTopTitle() {
        return null;
    }
}
