/*
 * Unit tests of FaceObservableUtils. processCropRect measures the face frame view once, and later
 * calls reuse that rect. processBitmap crops a bitmap using the rect scaled from screen size to
 * bitmap size. processFaceDetector rejects a turned head with the face_directly_opposite text as
 * its error, and the detector's results are set through FaceDetection.handOver before the run.
 */
package com.lzx.face;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.lzx.face.utils.FaceObservableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class FaceObservableUtilsTest {

    @Test
    public void cropRectIsTakenFromTheFrameOnceAndScaledToTheBitmap() {
        FaceObservableUtils utils = new FaceObservableUtils();
        Activity activity = Robolectric.setupActivity(Activity.class);
        View frame = new View(activity);
        // A 200x300 frame placed 40,60 from the content origin; the bitmap is half the screen size
        // in each direction, which gives a scale of 0.5.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 300);
        params.setMargins(40, 60, 0, 0);
        activity.setContentView(frame, params);
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2, Bitmap.Config.ARGB_8888);

        // The first call emits the bitmap unchanged once the main looper has run.
        TestObserver<Bitmap> first = utils.processCropRect(frame, bitmap).test();
        shadowOf(Looper.getMainLooper()).idle();
        first.assertValue(bitmap);
        // the frame moves: the cached rect stays
        frame.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        shadowOf(Looper.getMainLooper()).idle();
        utils.processCropRect(frame, bitmap).test().assertValue(bitmap);

        // The crop uses the cached 200x300 rect scaled by 0.5: 200 × 0.5 = 100 wide and 300 × 0.5
        // = 150 high.
        Bitmap crop = utils.processBitmap(bitmap).blockingFirst();
        assertEquals(100, crop.getWidth());
        assertEquals(150, crop.getHeight());
    }

    @Test
    public void turnedHeadIsRefused() {
        FaceObservableUtils utils = new FaceObservableUtils();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The single face handed to the detector has a 100x100 box and 50 as its second angle
        // argument, and this face must be rejected as not facing the camera.
        FaceDetection.handOver(new Face(new Rect(50, 50, 150, 150), 0, 50, 0));

        TestObserver<Bitmap> observer = utils.processFaceDetector(bitmap).test();
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertError(e -> e.getMessage().equals(
                RuntimeEnvironment.getApplication().getString(R.string.face_directly_opposite)));
    }
}
