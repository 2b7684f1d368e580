/*
 * Drives the app's login, password-change and profile screens through AppTest helpers to check
 * five refusals. These are an empty password, an account with no role, a mismatched new password,
 * a wrong old password and an impossible birth date. Each refusal shows its toast and leaves the
 * user on the same screen.
 */
package com.lzx.base.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lzx.base.R;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.popup.UserPersonalCenterUpdatePopupUser;
import com.lzx.interaction.AppTest;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;
import com.lzx.interaction.ui.psw.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The account views' refusals that the job tests don't reach, on the app's own screens. */
public class UserAccountViewsTest extends AppTest {

    @Test
    public void loginRefusesAnEmptyPasswordAndAnAccountWithoutRole() {
        // Here start yields the login screen.
        LoginActivity login = (LoginActivity) start();
        login.binding.loginView.setUserName("lisi");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        // With both fields filled, the account itself is refused for having no role.
        login.binding.loginView.setPassword("ls123456");
        click(login, R.id.btn_login);
        assertEquals("无角色，请联系管理员", toast());
        // Neither refusal logs the user in or starts another screen.
        assertFalse(LoginCache.isLoginUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newPasswordIsRefusedWhenItsRepeatDiffersOrTheOldOneIsWrong() {
        // login signs in and returns the main screen; next gives the screen that each click opens.
        MainActivity main = login("zhangsan", "zs123456");
        click(main, com.lzx.interaction.R.id.userCustomUserInfoView);
        click(next(), R.id.btn_update_password);
        UpdatePasswordActivity update = (UpdatePasswordActivity) next();
        View form = update.getWindow().getDecorView();
        type(form, R.id.et_old_password, "zs123456");
        type(form, R.id.et_password, "newpass1");
        // The old password is correct, but the repeat differs.
        type(form, R.id.et_password2, "newpass2");
        click(update, R.id.tv_btn_confirm);
        assertEquals("两次输入的新密码不一致", toast());
        // The repeat now matches, leaving the wrong old password as the only fault.
        type(form, R.id.et_old_password, "bad");
        type(form, R.id.et_password2, "newpass1");
        click(update, R.id.tv_btn_confirm);
        assertEquals("旧密码错误", toast());
        assertFalse(update.isFinishing());
    }

    @Test
    public void aBirthDateThatIsNoDayKeepsTheProfilePopupOpen() {
        UserPersonalCenterUpdatePopupUser popup = new UserPersonalCenterUpdatePopupUser(login("zhangsan", "zs123456"))
                .registerPersonalCenterUpdateCallback(() -> {
                });
        popup.showPopupWindow();
        // Month 13 is not a real day, so the date is refused although its format is right.
        type(popup.getContentView(), R.id.et_birth, "2015-13-01");
        popup.getContentView().findViewById(R.id.tv_btn_confirm).performClick();
        assertEquals("请输入正确的出生日期，如 2015-06-01", toast());
        assertTrue(popup.isShowing());
    }
}
