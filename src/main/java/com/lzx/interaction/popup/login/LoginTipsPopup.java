/*
 * Shows a centered notice explaining that the training is a two-person exercise and asking for the
 * second participant's account, with a confirm button labelled to go to login and a close button
 * labelled skip. Both click handlers dismiss the popup first and then call the matching
 * LoginTipsCallback method, so the callback must be registered through registerLoginTipsCallback
 * before the user taps either button.
 */
package com.lzx.interaction.popup.login;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lzx.interaction.R;
import com.lzx.interaction.databinding.PopupRemiderBinding;

import razerdp.basepopup.BasePopupWindow;

public class LoginTipsPopup extends BasePopupWindow {

    PopupRemiderBinding binding;

    private LoginTipsCallback loginTipsCallback;

    public LoginTipsPopup(Context context){
        super(context);
        setContentView(R.layout.popup_remider);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        binding = PopupRemiderBinding.bind(contentView);
        // The close button is shown here and given its cancel background, since this layout is
        // configured at view creation rather than in the constructor.
        binding.tvBtnClose.setVisibility(View.VISIBLE);
        binding.tvBtnClose.setBackgroundResource(R.drawable.bg_game_login_cancel);
        binding.tvBtnClose.setText("跳过");
        binding.tvBtnConfirm.setText("前往登录");
        binding.tvRemiderContent.setText("此训练为双人互动训练，请登录2号参与者账号。登录后可分别记录两人的训练数据。如您中途更换同伴，需重新进入游戏。");


        binding.tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                loginTipsCallback.onLogin();
            }
        });
        binding.tvBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                loginTipsCallback.onSkip();
            }
        });
    }

    /**
     * Returns this so registration can be chained onto construction.
     */
    public LoginTipsPopup registerLoginTipsCallback(LoginTipsCallback loginTipsCallback) {
        this.loginTipsCallback = loginTipsCallback;
        return this;
    }
    public interface LoginTipsCallback {
        /**
         * 登录
         */
        void onLogin();

        /**
         * 跳过
         */
        void onSkip();
    }
}
