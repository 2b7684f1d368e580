package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageInfo (androidx.camera:camera-core is not on Maven Central): the
 * member the app reads.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
