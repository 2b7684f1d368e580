package com.lzx.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.inter.FaceListener;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.ConfigureInitUtils;
import com.lzx.base.utils.RxHttpPluginsUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserFaceViewTest {
    private static BackendServer server;
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
        // The Application's start reads the address (ConfigureInitUtils.initServiceAddress).
        System.setProperty(ConfigureInitUtils.SERVER_URL, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        RxHttpPluginsUtils.initRxHttpPlugins();
        LoginCache.clearLoginCache();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private UserFaceView open() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UserFaceView view = new UserFaceView(activity);
        view.registerFaceListener(new FaceListener() {
            @Override
            public void onSuccess() {
                events.add("login");
            }

            @Override
            public void onFaceUpd() {
                events.add("bind");
            }
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** One camera frame in which the detector finds the given faces; waits for count events. */
    private void frame(UserFaceView view, Bitmap picture, int count, Face... faces) throws InterruptedException {
        FaceDetection.handOver(faces);
        assertTrue(((PreviewView) view.findViewById(R.id.previewView)).getController().handOver(picture, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bindsTheLoggedInUsersFaceThenLogsInByIt() throws InterruptedException {
        Bitmap picture = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 120));
        Face face = new Face(new Rect(20, 20, 120, 150), 0, 5, 0);
        LoginCache.setLoginTokenCache(UserInfoNet.getInstance().accountLogin("zhangsan", "zs123456")
                .toObservableResponse(LoginTokenBean.class).blockingFirst());
        UserFaceView view = open();
        // no face: its message, and the next frame after a second
        frame(view, picture, 0);
        TextView status = view.findViewById(R.id.tv_face_status);
        assertEquals(view.getContext().getString(R.string.no_face_detected), status.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        frame(view, picture, 1, face);
        assertEquals(List.of("bind"), events);

        LoginCache.clearLoginCache();
        frame(open(), picture, 2, face);
        assertEquals(List.of("bind", "login"), events);
        assertEquals("zhangsan", LoginCache.getUserName());
    }
}
