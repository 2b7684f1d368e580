package com.lzx.tensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.lzx.tensor.data.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class TensorFlowViewTest {

    @Test
    public void theFrameRateReachesTheCallbackAndTheScreen() throws Exception {
        // utilcode keeps an earlier test's Application, whose top activity is gone.
        Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Activity activity = Robolectric.setupActivity(Activity.class);
        TensorFlowView view = new TensorFlowView(activity);
        List<Integer> rates = new ArrayList<>();
        view.registerTensorFlowViewCallback(new TensorFlowView.TensorFlowViewCallback() {
            @Override
            public void onFPSListener(int fps) {
                rates.add(fps);
            }

            @Override
            public void onDetectedInfo(Float personScore, List<Pair<String, Float>> poseLabels) {
            }

            @Override
            public void onDetectedInfo(List<Person> persons) {
            }
        });
        activity.setContentView(view);
        runFrames(view);

        assertTrue(rates.toString(), !rates.isEmpty() && rates.get(0) > 0);
        TextView fps = view.findViewById(R.id.tv_fps);
        assertEquals("识别速率:" + rates.get(rates.size() - 1) + "/秒", fps.getText().toString());

        // Detached, the camera closes; attached again, it reopens and frames flow once more.
        activity.setContentView(new View(activity));
        rates.clear();
        activity.setContentView(view);
        runFrames(view);
        assertTrue(rates.toString(), !rates.isEmpty());
    }

    private static void runFrames(TensorFlowView view) {
        shadowOf(Looper.getMainLooper()).idle();
        SurfaceView surface = view.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(surface).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(surface.getHolder());
        }
        for (int i = 0; i < 40; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
            ShadowLooper.idleMainLooper(33, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
