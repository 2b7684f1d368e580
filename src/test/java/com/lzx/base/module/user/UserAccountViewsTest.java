package com.lzx.base.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzx.base.R;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.inter.LoginListener;
import com.lzx.base.module.user.inter.UpdatePasswordListener;
import com.lzx.base.module.user.popup.UserPersonalCenterUpdatePopupUser;
import com.lzx.base.module.user.utils.BirthUtils;
import com.lzx.base.module.user.utils.GenderUtils;
import com.lzx.base.module.user.utils.OutLoginManager;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.AuthorizationUtils;
import com.lzx.base.utils.RxHttpPluginsUtils;
import com.lzx.network.RxHttpManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * The account views and popups against the server replacement; requests run at once
 * (trampoline schedulers).
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountViewsTest {
    private BackendServer server;
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    private final LoginListener loginListener = new LoginListener() {
        public void onLogin() { calls.add("login"); }
        public void onRegister() { calls.add("register"); }
        public void onToFace() { calls.add("face"); }
        public void onSuccess() { calls.add("success"); }
        public void onToForgotPassword() { calls.add("forgot"); }
    };
    private final UpdatePasswordListener passwordListener = new UpdatePasswordListener() {
        public void onSuccess() { calls.add("ok"); }
        public void onFail(String message) { calls.add("fail:" + message); }
    };

    @Before
    public void setUp() throws IOException {
        server = BackendServer.start();
        // The app's start sets this through ConfigureInitUtils.initServiceAddress.
        RxHttpManager.baseAppManagementUrl = server.url();
        RxHttpPluginsUtils.initRxHttpPlugins();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        LoginCache.clearLoginCache();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    private UserLoginView login(String username, String password) {
        UserLoginView view = new UserLoginView(activity, null);
        activity.setContentView(view);
        view.registerLoginListener(loginListener);
        view.setUserName(username);
        view.setPassword(password);
        view.findViewById(R.id.btn_login).performClick();
        return view;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void assertLoginWorks(String username, String password) {
        UserInfoNet.getInstance().accountLogin(username, password).toObservableResponse(LoginTokenBean.class).test().assertNoErrors();
    }

    @Test
    public void loginWarnsRefusesAndPicksTheRole() {
        login("", "");
        assertEquals("帐号不能为空", toast());
        login("admin", "");
        assertEquals("密码不能为空", toast());
        assertTrue(calls.isEmpty());

        login("admin", "wrong");
        assertEquals("账号或密码错误", toast());
        login("lisi", "ls123456");
        assertEquals("无角色，请联系管理员", toast());
        assertFalse(LoginCache.isLoginUser());

        login("zhangsan", "zs123456");
        assertEquals("张三", LoginCache.getCurrentEmployeesBeanCache().getEmpName());
        assertEquals(List.of("login", "login", "login", "success"), calls);

        LoginCache.clearLoginCache();
        login("admin", "admin123");
        assertFalse(LoginCache.isLoginUser());
        Dialog roles = ShadowDialog.getLatestDialog();
        LinearLayout items = roles.findViewById(R.id.ll_roles);
        assertEquals(2, items.getChildCount());
        items.getChildAt(1).performClick();
        assertFalse(roles.isShowing());
        assertEquals("王教练", LoginCache.getCurrentEmployeesBeanCache().getEmpName());
        assertEquals("admin", LoginCache.getUserName());
        assertEquals("success", calls.get(calls.size() - 1));
    }

    @Test
    public void personalCenterShowsTheUserAndLogoutEndsTheSession() {
        login("zhangsan", "zs123456");
        LoginTokenBean token = LoginCache.getLoginTokenCache();
        UserPersonalCenterView center = new UserPersonalCenterView(activity, null);
        activity.setContentView(center);
        assertEquals("张三", ((TextView) center.findViewById(R.id.tv_user_name)).getText().toString());
        center.registerPersonalCenterCallback(new UserPersonalCenterView.PersonalCenterCallback() {
            public void onUpdatePassword() { calls.add("password"); }
            public void onBindingFace() { calls.add("face"); }
            public void onOutLogin() { new OutLoginManager().finishLogin(activity.getBaseContext(), AppCompatActivity.class); }
        });
        center.findViewById(R.id.btn_update_password).performClick();
        center.findViewById(R.id.btn_binding_face).performClick();
        center.findViewById(R.id.btn_out_login).performClick();

        assertFalse(LoginCache.isLoginUser());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppCompatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        UserInfoNet.getInstance().getUserInfo().addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(token))
                .toObservableResponse(Object.class).test().assertErrorMessage("登录状态已过期，请重新登录");
        assertEquals(List.of("login", "success", "password", "face"), calls);
    }

    @Test
    public void changePasswordRefusesMismatchAndWrongOldPassword() {
        login("zhangsan", "zs123456");
        calls.clear();
        UserUpdatePasswordView view = new UserUpdatePasswordView(activity, null);
        activity.setContentView(view);
        view.registerUpdatePasswordListener(passwordListener);
        type(view, R.id.et_old_password, "zs123456");
        type(view, R.id.et_password, "newpass1");
        type(view, R.id.et_password2, "newpass2");
        view.findViewById(R.id.tv_btn_confirm).performClick();
        type(view, R.id.et_old_password, "bad");
        type(view, R.id.et_password2, "newpass1");
        view.findViewById(R.id.tv_btn_confirm).performClick();
        type(view, R.id.et_old_password, "zs123456");
        view.findViewById(R.id.tv_btn_confirm).performClick();

        assertEquals(List.of("fail:两次输入的新密码不一致", "fail:旧密码错误", "ok"), calls);
        assertLoginWorks("zhangsan", "newpass1");
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheMobile() {
        UserUpdatePasswordView view = new UserUpdatePasswordView(activity, null);
        activity.setContentView(view);
        view.registerForgotPasswordListener(passwordListener);
        assertEquals(View.GONE, view.findViewById(R.id.et_old_password).getVisibility());
        type(view, R.id.et_account, "admin");
        view.findViewById(R.id.tv_btn_get_ver_code).performClick();
        String code = server.smsCode("13800000001");
        assertNotNull(code);
        assertEquals("验证码已发送至 138****0001", toast());
        assertFalse(view.findViewById(R.id.tv_btn_get_ver_code).isEnabled());

        type(view, R.id.et_ver_code, code);
        type(view, R.id.et_password, "admin456");
        type(view, R.id.et_password2, "admin456");
        view.findViewById(R.id.tv_btn_confirm).performClick();
        assertEquals(List.of("ok"), calls);
        assertLoginWorks("admin", "admin456");
    }

    @Test
    public void profilePopupCompletesTheMissingBirthDate() {
        login("zhangsan", "zs123456");
        assertTrue(new GenderUtils().isGenderComplete());
        assertFalse(new BirthUtils().isBirthComplete());
        UserPersonalCenterUpdatePopupUser popup = new UserPersonalCenterUpdatePopupUser(activity)
                .registerPersonalCenterUpdateCallback(() -> calls.add("updated"));
        popup.showPopupWindow();
        View content = popup.getContentView();
        RadioGroup gender = content.findViewById(R.id.rg_gender);
        assertEquals(3, gender.getChildCount());
        assertEquals("女", ((RadioButton) gender.findViewById(gender.getCheckedRadioButtonId())).getText().toString());

        type(content, R.id.et_birth, "2015-13-01");
        content.findViewById(R.id.tv_btn_confirm).performClick();
        assertTrue(popup.isShowing());
        type(content, R.id.et_birth, "2015-06-01");
        content.findViewById(R.id.tv_btn_confirm).performClick();

        assertFalse(popup.isShowing());
        assertEquals("updated", calls.get(calls.size() - 1));
        assertEquals("2015-06-01", LoginCache.getCurrentEmployeesBeanCache().getBirthday());
        assertTrue(new BirthUtils().isBirthComplete());
    }
}
