/*
 * Shows the personal-center screen under a fixed top title and turns the three actions raised by
 * the embedded user view into navigation. Those actions open the password-change screen, open the
 * face screen, or end the login through OutLoginManager with LoginActivity as the target.
 */
package com.lzx.interaction.ui.user;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.module.user.UserPersonalCenterView;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityPersonalCenterBinding;
import com.lzx.interaction.ui.face.FaceActivity;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.psw.UpdatePasswordActivity;

public class PersonalCenterActivity extends BaseActivity<ActivityPersonalCenterBinding> {
    @Override
    protected ActivityPersonalCenterBinding getViewBinding() {
        return ActivityPersonalCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "个人中心";
    }

    @Override
    protected void onCreate() {
        // The callback is registered in onCreate because the view is reached through binding, and
        // the binding is created from getViewBinding.
        binding.personalCenterView.registerPersonalCenterCallback(new UserPersonalCenterView.PersonalCenterCallback() {
            @Override
            public void onUpdatePassword() {
                ActivityUtils.startActivity(UpdatePasswordActivity.class);
            }

            @Override
            public void onBindingFace() {
                ActivityUtils.startActivity(FaceActivity.class);
            }

            @Override
            public void onOutLogin() {
                // getBaseContext() is passed rather than the activity itself, and LoginActivity is
                // named as the screen to go to once the login is finished.
                new OutLoginManager().finishLogin(getBaseContext(), LoginActivity.class);
            }
        });
    }
}
