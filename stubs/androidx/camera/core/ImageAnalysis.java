package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core is not on Maven Central): only
 * its Analyzer, which receives the camera frames.
 */
public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
