/*
 * Drives the app end to end through the AppTest helpers. Each test starts from the launcher
 * activity, follows every activity that opens, and taps, types or hands camera frames to the real
 * screens while the BackendServer answers their requests. Together the tests cover password and
 * face login, choosing a role, resetting and changing a password, logging out, the back key on
 * home, the home category grid with its entries, and home with no server. Two helpers at the end
 * measure the grid's rows and read which activity was started without creating it.
 */
package com.lzx.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.JsonArray;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.lzx.base.R;
import com.lzx.base.conifg.AppConfigManager;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.interaction.base.BaseApplication;
import com.lzx.interaction.ui.evaluation.EvaluationListActivity;
import com.lzx.interaction.ui.evaluation.EvaluationReportListActivity;
import com.lzx.interaction.ui.evaluation.widget.EvaluationControlView;
import com.lzx.interaction.ui.evaluation.widget.EvaluationReportControlView;
import com.lzx.interaction.ui.face.FaceActivity;
import com.lzx.interaction.ui.game.GameCategoryActivity;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;
import com.lzx.interaction.ui.psw.ForgetPasswordActivity;
import com.lzx.interaction.ui.psw.UpdatePasswordActivity;
import com.lzx.interaction.ui.user.PersonalCenterActivity;
import com.lzx.network.RxHttpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The start, account and home jobs, each run from the start. */
public class AppJobsTest extends AppTest {

    /**
     * Runs the full launch chain and checks what the Application set up on the way to login.
     */
    @Test
    public void startLeadsToTheLoginScreenTitledWithTheAppName() {
        // start() grants the permissions, follows every activity the launcher opens and returns
        // the last one, which must be the login screen.
        LoginActivity login = (LoginActivity) start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals("dyzdjyxt", AppConfigManager.getInstance().getSysCode());
        // AppTest puts the server's address in a system property before the Application starts,
        // and the network base URL must now equal it.
        assertEquals(server.url(), RxHttpManager.baseAppManagementUrl);
        assertEquals("互动训练", ((TextView) login.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void loginWarnsRefusesAndPicksTheRoleThenHome() {
        LoginActivity login = (LoginActivity) start();
        // With both fields still empty, pressing login only shows a warning toast.
        click(login, R.id.btn_login);
        assertEquals("帐号不能为空", toast());
        login.binding.loginView.setUserName("admin");
        login.binding.loginView.setPassword("wrong");
        // A wrong password brings the server's refusal as a toast and starts no activity.
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.loginView.setPassword("admin123");
        click(login, R.id.btn_login);
        // An account holding two roles shows a chooser dialog with one child view per role,
        // instead of going straight home.
        LinearLayout roles = ShadowDialog.getLatestDialog().findViewById(R.id.ll_roles);
        assertEquals(2, roles.getChildCount());
        // Picking the second role finishes login, opens home and caches that role's employee.
        roles.getChildAt(1).performClick();
        assertTrue(login.isFinishing());
        assertTrue(next() instanceof MainActivity);
        assertEquals("王教练", LoginCache.getCurrentEmployeesBeanCache().getEmpName());
    }

    @Test
    public void faceIsBoundThenLogsIn() {
        // One plain 64×64 bitmap is used for both binding and login, so the same image is shown
        // each time.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(200, 160, 140));
        MainActivity main = login("zhangsan", "zs123456");
        click(main, com.lzx.interaction.R.id.userCustomUserInfoView);
        PersonalCenterActivity center = (PersonalCenterActivity) next();
        // Binding starts from the personal center, and handOver below makes the face screen
        // finish.
        click(center, R.id.btn_binding_face);
        FaceActivity binding = (FaceActivity) next();
        handOver(binding, face);
        assertTrue(binding.isFinishing());

        // After logging out, the same bitmap must log in as the bound account through the face
        // button.
        click(center, R.id.btn_out_login);
        LoginActivity login = (LoginActivity) next();
        click(login, R.id.btn_face_login);
        FaceActivity faceLogin = (FaceActivity) next();
        handOver(faceLogin, face);
        assertTrue(next() instanceof MainActivity);
        assertTrue(faceLogin.isFinishing());
        assertEquals("张三", LoginCache.getCurrentEmployeesBeanCache().getEmpName());
    }

    /**
     * Gives FaceDetection a face bounded by (8,8)–(56,56), a 48-pixel square inside the 64-pixel
     * bitmap. It then hands the bitmap to the preview's controller with 0, asserts the frame was
     * taken, and idles the main looper so the screen handles the result before the caller checks
     * it.
     */
    private static void handOver(FaceActivity activity, Bitmap face) {
        FaceDetection.handOver(new Face(new Rect(8, 8, 56, 56), 0, 0, 0));
        PreviewView preview = activity.findViewById(com.lzx.face.R.id.previewView);
        assertTrue(preview.getController().handOver(face, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgottenAndChangedPasswordsCloseTheirScreens() {
        LoginActivity login = (LoginActivity) start();
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity forgot = (ForgetPasswordActivity) next();
        View form = forgot.getWindow().getDecorView();
        type(form, R.id.et_account, "zhangsan");
        // Asking for a code lets smsCode read back the code the server issued for 13800000002,
        // which is then typed in.
        click(forgot, R.id.tv_btn_get_ver_code);
        type(form, R.id.et_ver_code, server.smsCode("13800000002"));
        type(form, R.id.et_password, "zs654321");
        type(form, R.id.et_password2, "zs654321");
        // With the issued code and two matching passwords, confirming succeeds and the screen
        // finishes.
        click(forgot, R.id.tv_btn_confirm);
        assertTrue(forgot.isFinishing());

        // Logging in with the reset password shows that the server stored it.
        MainActivity main = login("zhangsan", "zs654321");
        click(main, com.lzx.interaction.R.id.userCustomUserInfoView);
        // next() here returns the personal center opened by the tap above.
        click(next(), R.id.btn_update_password);
        UpdatePasswordActivity update = (UpdatePasswordActivity) next();
        form = update.getWindow().getDecorView();
        type(form, R.id.et_old_password, "zs654321");
        type(form, R.id.et_password, "zs111111");
        type(form, R.id.et_password2, "zs111111");
        click(update, R.id.tv_btn_confirm);
        assertTrue(update.isFinishing());
        // If the new password were refused, no activity would start, next() would return null and
        // the assertion would fail.
        assertNotNull(login("zhangsan", "zs111111"));
    }

    @Test
    public void personalCenterLogsOutAndBackOnHomeReturnsToLogin() {
        MainActivity main = login("zhangsan", "zs123456");
        click(main, com.lzx.interaction.R.id.userCustomUserInfoView);
        PersonalCenterActivity center = (PersonalCenterActivity) next();
        // texts() gathers only shown text or hints, so the employee's name must be visible.
        assertTrue(texts(center).contains("张三"));
        click(center, R.id.btn_out_login);
        assertFalse(LoginCache.isLoginUser());
        // peekNextStartedActivity leaves the intent queued, so next() below still opens login
        // after its clear-task flag is checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(next() instanceof LoginActivity);

        main = login("zhangsan", "zs123456");
        // Home must report the back key as handled, start login and drop the login state.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(next() instanceof LoginActivity);
        assertFalse(LoginCache.isLoginUser());
    }

    /** At the kiosk's size, then at 1280×800: categories in rows of three. */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void homeShowsTheServersCategoriesAndOpensGamesAndEvaluations() throws Exception {
        // At 1920×1080 the grid shows the server's five categories in two flex lines, three and
        // then two.
        MainActivity main = login("zhangsan", "zs123456");
        assertEquals("互动训练管理系统", ((TextView) main.findViewById(com.lzx.interaction.R.id.tv_app_name)).getText().toString());
        RecyclerView categories = main.findViewById(com.lzx.interaction.R.id.recyclerView);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(FlexWrap.WRAP, ((FlexboxLayoutManager) categories.getLayoutManager()).getFlexWrap());
        assertEquals(3, categories.getAdapter().getItemViewType(0));
        assertEquals(List.of(3, 2), rows(categories));

        // Tapping the first category opens its game list, whose title and four games come from the
        // server.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameCategoryActivity games = (GameCategoryActivity) next();
        assertEquals("呐喊互动", games.baseTopBinding.tvTitleName.getText().toString());
        assertEquals(4, games.binding.recyclerView.getAdapter().getItemCount());

        // Each evaluation entry's first child starts its list screen. nextStarted takes the intent
        // without building the activity, so home stays the current screen.
        find(main.binding.getRoot(), EvaluationControlView.class).getChildAt(0).performClick();
        assertEquals(EvaluationListActivity.class.getName(), nextStarted());
        find(main.binding.getRoot(), EvaluationReportControlView.class).getChildAt(0).performClick();
        assertEquals(EvaluationReportListActivity.class.getName(), nextStarted());

        // serve restarts the server with seven categories, the five plus copies of the first two,
        // and points the network base URL at it.
        serve(seed -> {
            JsonArray seven = seed.getAsJsonArray("categories");
            seven.add(seven.get(0));
            seven.add(seven.get(1));
        });
        // New qualifiers apply only to activities created after this call, so a fresh login builds
        // home at 1280×800.
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-mdpi");
        main = login("zhangsan", "zs123456");
        // At the narrower width, seven cards wrap as 3, 3 and 1.
        assertEquals(List.of(3, 3, 1), rows(main.findViewById(com.lzx.interaction.R.id.recyclerView)));
    }

    /** The cards per row; each card clear of every other. */
    private static List<Integer> rows(RecyclerView categories) {
        // Collects the screen rectangle of each laid-out card's container and checks it against
        // every earlier card.
        List<Rect> cards = new ArrayList<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            View card = categories.getChildAt(i).findViewById(com.lzx.interaction.R.id.container);
            int[] at = new int[2];
            card.getLocationOnScreen(at);
            Rect rect = new Rect(at[0], at[1], at[0] + card.getWidth(), at[1] + card.getHeight());
            // Growing the new card by a pixel on each side rejects cards that touch. With
            // other.right 300 and rect.left 300, the grown left of 299 overlaps. A card starting
            // at 301 grows to 300, which Rect.intersects does not count.
            for (Rect other : cards) assertFalse(Rect.intersects(new Rect(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1), other));
            cards.add(rect);
        }
        List<Integer> rows = new ArrayList<>();
        // Row sizes come from the layout manager's flex lines, not from the rectangles.
        for (FlexLine line : ((FlexboxLayoutManager) categories.getLayoutManager()).getFlexLines()) rows.add(line.getItemCount());
        // Every adapter item must have a laid-out child, so no card lies outside the laid-out
        // area.
        assertEquals(categories.getAdapter().getItemCount(), cards.size());
        return rows;
    }

    @Test
    public void homeWithoutTheServerShowsTheAppName() {
        // Logging in first leaves a valid session. Stopping the server afterwards makes home's own
        // requests fail.
        login("zhangsan", "zs123456");
        server.stop();
        // Home is built directly rather than through start(), so no login runs against the stopped
        // server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no answer from the server, the app name falls back to the login title's text and
        // the empty-data message is toasted.
        assertEquals("互动训练", ((TextView) main.findViewById(com.lzx.interaction.R.id.tv_app_name)).getText().toString());
        assertEquals(main.getString(R.string.error_empty_data), toast());
        assertEquals(0, ((RecyclerView) main.findViewById(com.lzx.interaction.R.id.recyclerView)).getChildCount());
    }

    @Test
    public void backButtonShowsOnScreensNotNamedInTheList() {
        MainActivity main = login("zhangsan", "zs123456");
        // Home hides both the back button and the title text.
        assertEquals(View.GONE, main.baseTopBinding.ivBtnBack.getVisibility());
        assertEquals(View.GONE, main.baseTopBinding.tvTitleName.getVisibility());
        click(main, com.lzx.interaction.R.id.userCustomUserInfoView);
        PersonalCenterActivity center = (PersonalCenterActivity) next();
        assertEquals("个人中心", center.baseTopBinding.tvTitleName.getText().toString());
        // The personal center shows a title, and its back button finishes it.
        center.baseTopBinding.ivBtnBack.performClick();
        assertTrue(center.isFinishing());
    }

    /**
     * Consumes the next started intent and returns its class name without creating that activity,
     * so the caller's screen stays current.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
