/*
 * Styled single-line text field that wraps an AppCompatEditText filling the frame. Callers choose
 * account or password input and read trimmed text.
 */
package com.lzx.base.module.user.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.lzx.base.R;

/**
 * 登录输入框：initAccounts 设为账号输入，initPassword 设为密码输入；getText 返回去掉首尾空格的文字
 */
public class UserInputView extends FrameLayout {

    private final AppCompatEditText editText;

    public UserInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new AppCompatEditText(context, null, 0);
        editText.setSingleLine(true);
        editText.setBackgroundResource(R.drawable.base_bg_input);
        // Padding is in raw pixels, so it does not scale with screen density.
        editText.setPadding(24, 0, 24, 0);
        // Colours come from resources with a null theme, so no theme attributes apply.
        editText.setTextColor(getResources().getColor(R.color.base_color_text, null));
        editText.setHintTextColor(getResources().getColor(R.color.base_color_hint, null));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void initAccounts() {
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void initPassword() {
        // The password variation masks typed characters.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Never returns null: a null Editable gives "", and otherwise surrounding spaces are removed.
     */
    public String getText() {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
