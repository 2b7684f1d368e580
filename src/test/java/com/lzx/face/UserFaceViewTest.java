/*
 * Drives FaceActivity through the app's login, user info and bind-face screens, then hands bitmaps
 * to the preview controller one at a time with chosen detector results. frame builds a plain 64x64
 * bitmap, hands it over and runs the main looper, so each frame's result is on screen before the
 * assertions.
 */
package com.lzx.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.lzx.interaction.AppTest;
import com.lzx.interaction.ui.face.FaceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The face view's rule that the job test doesn't reach: after a frame without a face, it says so and rests a second. */
public class UserFaceViewTest extends AppTest {
    private static void frame(FaceActivity activity) {
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 160, 140));
        assertTrue(((PreviewView) activity.findViewById(R.id.previewView)).getController().handOver(picture, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aFrameWithoutAFaceIsToldAndTheFramesOfTheNextSecondAreSkipped() {
        // Log in, open user info and tap bind face; the next started activity is the face screen.
        click(login("zhangsan", "zs123456"), com.lzx.interaction.R.id.userCustomUserInfoView);
        click(next(), com.lzx.base.R.id.btn_binding_face);
        FaceActivity binding = (FaceActivity) next();
        // No face is returned for this frame, so the status shows the no-face text.
        FaceDetection.handOver();
        frame(binding);
        assertEquals(binding.getString(R.string.no_face_detected), ((TextView) binding.findViewById(R.id.tv_face_status)).getText().toString());

        // A face is handed over, but the frame right after is skipped, so the activity is not
        // finishing. After 1 second of main-looper time the next frame is used and the activity
        // finishes.
        FaceDetection.handOver(new Face(new Rect(8, 8, 56, 56), 0, 0, 0));
        frame(binding);
        assertFalse(binding.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        frame(binding);
        assertTrue(binding.isFinishing());
    }
}
