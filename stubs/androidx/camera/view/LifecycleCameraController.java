package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's LifecycleCameraController (androidx.camera:camera-view is not on Maven
 * Central). This machine has no camera: a frame reaches the analyzer only when it is handed over
 * (handOver, as the camera would), and only while the controller is bound to a started lifecycle.
 */
public class LifecycleCameraController {
    private Executor executor;
    private ImageAnalysis.Analyzer analyzer;
    private LifecycleOwner owner;

    public LifecycleCameraController(Context context) {
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void unbind() {
        owner = null;
    }

    /** Hands one frame to the analyzer; false when no analyzer is running. */
    public boolean handOver(Bitmap bitmap, int rotationDegrees) {
        if (owner == null || analyzer == null
                || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return false;
        }
        ImageInfo info = () -> rotationDegrees;
        ImageProxy image = new ImageProxy() {
            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public Bitmap toBitmap() {
                return bitmap;
            }

            @Override
            public void close() {
            }
        };
        executor.execute(() -> analyzer.analyze(image));
        return true;
    }
}
