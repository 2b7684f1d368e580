/*
 * Drives a camera2 preview into a SurfaceView and runs pose estimation on pixel copies of that
 * view. prepareCamera picks a camera and starts a HandlerThread. initCamera waits for a valid
 * surface and opens the camera, and once the capture session is configured, resume starts the
 * repeating preview and a frame loop on that thread. Each step of the loop copies the view into a
 * reused Bitmap, runs the detector and the optional classifier under lock, and posts FPS and
 * results to the main thread. Call prepareCamera before initCamera; until setDetector supplies a
 * model, copied frames are dropped.
 */
package com.lzx.tensor.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.tensor.data.Person;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import unnamed.PoseClassifier;
import unnamed.PoseDetector;

/**
 * 相机数据源：camera2 预览输出到 SurfaceView，工作线程逐帧复制画面交给姿态模型，
 * 识别结果与帧率在主线程回调
 */
public class CameraSource {
    /**
     * The delay is added after each frame's copy and inference, so with 17 ms of work a frame
     * takes about 50 ms, or 20 fps.
     */
    private static final long FRAME_INTERVAL_MS = 33;
    private final SurfaceView surfaceView;
    private final CameraSourceListener listener;
    /**
     * Every listener callback is posted through this handler, so listeners run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards detector and classifier, so replacing or closing a model waits for any estimatePoses
     * or classify call on the worker thread to finish.
     */
    private final Object lock = new Object();
    private CameraManager cameraManager;
    private String cameraId;
    private HandlerThread thread;
    private Handler handler;
    private CameraDevice camera;
    private CameraCaptureSession session;
    private Surface surface;
    private PoseDetector detector;
    private PoseClassifier classifier;
    private Bitmap frame;
    /**
     * volatile because close writes it on the caller's thread while nextFrame reads it on the
     * worker thread.
     */
    private volatile boolean running;
    /**
     * frames and fpsStart measure the current FPS window; resume resets them when it starts the
     * loop.
     */
    private int frames;
    private long fpsStart;

    public interface CameraSourceListener {
        void onFPSListener(int fps);

        /**
         * Called only when a classifier is set and exactly one person was detected; personScore is
         * that person's score.
         */
        void onDetectedInfo(Float personScore, List<Pair<String, Float>> poseLabels);

        void onDetectedInfo(List<Person> persons);
    }

    public CameraSource(SurfaceView surfaceView, CameraSourceListener listener) {
        this.surfaceView = surfaceView;
        this.listener = listener;
    }

    /**
     * 选定相机（有前置则用前置）并启动工作线程
     */
    public void prepareCamera() {
        cameraManager = (CameraManager) surfaceView.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first id listed is taken, then any front-facing camera replaces it, so the
                // last front camera wins; ids 0 (back) and 1 (front) give 1.
                if (cameraId == null || facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                }
            }
        } catch (CameraAccessException e) {
            LogUtils.e("相机列表读取失败：" + e.getMessage());
        }
        // The thread starts even if listing failed; with no id chosen, initCamera logs and
        // returns.
        thread = new HandlerThread("CameraSource");
        thread.start();
        // Camera state, session, PixelCopy callbacks and the frame loop all run on this looper.
        handler = new Handler(thread.getLooper());
    }

    /**
     * 预览画面可用后打开相机
     */
    public void initCamera() {
        // Guards against a call before prepareCamera or when no camera was found.
        if (cameraId == null || handler == null) {
            LogUtils.e("没有可用的相机");
            return;
        }
        SurfaceHolder holder = surfaceView.getHolder();
        // A surface that already exists will not trigger surfaceCreated again, so the camera is
        // opened right away.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera(holder.getSurface());
            return;
        }
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                // Removes itself so that a later surface recreation does not open the camera a
                // second time.
                h.removeCallback(this);
                openCamera(h.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void openCamera(Surface target) {
        // Kept for the session's output list and as the target of each repeating request in
        // resume.
        surface = target;
        try {
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    try {
                        // The only output is the preview surface; the model reads pixels back from
                        // the SurfaceView, not from a separate image reader.
                        device.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                            @Override
                            public void onConfigured(CameraCaptureSession s) {
                                session = s;
                                // Runs on the worker thread because the session callback was
                                // registered with handler.
                                resume();
                            }

                            @Override
                            public void onConfigureFailed(CameraCaptureSession s) {
                                // session stays null, so later resume calls do nothing.
                                LogUtils.e("相机会话配置失败");
                            }
                        }, handler);
                    } catch (CameraAccessException e) {
                        LogUtils.e("相机会话创建失败：" + e.getMessage());
                    }
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    LogUtils.e("相机错误：" + error);
                    device.close();
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            LogUtils.e("相机打开失败：" + e.getMessage());
        }
    }

    /**
     * 开始（或恢复）预览与逐帧识别；相机未就绪时不做任何事
     */
    public void resume() {
        // Null until onConfigured, so an early resume call is a no-op; the session callback calls
        // resume itself once it is ready.
        if (session == null) return;
        try {
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            // A new repeating request replaces any earlier one in the same session.
            session.setRepeatingRequest(builder.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            LogUtils.e("相机预览失败：" + e.getMessage());
            return;
        }
        // The running flag stops repeated resume calls from starting a second frame loop.
        if (!running) {
            running = true;
            frames = 0;
            fpsStart = SystemClock.elapsedRealtime();
            handler.post(this::nextFrame);
        }
    }

    private void nextFrame() {
        // close clears running, so the loop ends at its next step.
        if (!running) return;
        int width = surfaceView.getWidth(), height = surfaceView.getHeight();
        // Before layout the view has zero size and no bitmap can be made, so the step is retried
        // after the interval.
        if (width == 0 || height == 0) {
            handler.postDelayed(this::nextFrame, FRAME_INTERVAL_MS);
            return;
        }
        // One bitmap is reused across frames and reallocated only when the view size changes.
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // The next step is scheduled only inside this callback, so at most one copy is pending; a
        // failed copy skips processing but keeps the loop going.
        PixelCopy.request(surfaceView, frame, result -> {
            if (result == PixelCopy.SUCCESS) processImage(frame);
            handler.postDelayed(this::nextFrame, FRAME_INTERVAL_MS);
        }, handler);
    }

    private void processImage(Bitmap bitmap) {
        List<Person> persons;
        List<Pair<String, Float>> labels = null;
        // Because inference runs under lock, setDetector and close block until it returns, so a
        // model is not closed during a call.
        synchronized (lock) {
            // Without a detector the frame is dropped, along with its FPS count and listener
            // calls.
            if (detector == null) return;
            persons = detector.estimatePoses(bitmap);
            // Zero or several persons leave labels null, so only the person-list callback fires.
            if (classifier != null && persons.size() == 1) labels = classifier.classify(persons.get(0));
        }
        frames++;
        long now = SystemClock.elapsedRealtime();
        // FPS is frames over the window: 27 frames in 1100 ms gives 27000 / 1100 = 24 by integer
        // division, and then the window restarts.
        if (now - fpsStart >= 1000) {
            int fps = (int) (frames * 1000L / (now - fpsStart));
            frames = 0;
            fpsStart = now;
            mainHandler.post(() -> listener.onFPSListener(fps));
        }
        // An effectively final copy that the lambda can capture, since labels is reassigned above.
        List<Pair<String, Float>> poseLabels = labels;
        // Both callbacks share one post, so for a given frame the labels callback, when present,
        // runs before the person-list callback.
        mainHandler.post(() -> {
            if (poseLabels != null) listener.onDetectedInfo(persons.get(0).getScore(), poseLabels);
            listener.onDetectedInfo(persons);
        });
    }

    public void setDetector(PoseDetector detector) {
        synchronized (lock) {
            // The old model is closed before it is replaced; passing null only releases it, which
            // is how close uses this.
            if (this.detector != null) this.detector.close();
            this.detector = detector;
        }
    }

    public void setClassifier(PoseClassifier classifier) {
        synchronized (lock) {
            if (this.classifier != null) this.classifier.close();
            this.classifier = classifier;
        }
    }

    /**
     * 停止识别，关闭相机、工作线程与模型
     */
    public void close() {
        // Cleared first so that any pending frame step exits without copying.
        running = false;
        if (session != null) session.close();
        if (camera != null) camera.close();
        // quitSafely runs messages already due but drops delayed ones, such as the next scheduled
        // frame step.
        if (thread != null) thread.quitSafely();
        session = null;
        camera = null;
        // Goes through the lock, so the models close only after any in-progress inference has
        // returned.
        setDetector(null);
        setClassifier(null);
    }
}
