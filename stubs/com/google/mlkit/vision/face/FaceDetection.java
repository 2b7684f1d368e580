package com.google.mlkit.vision.face;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection is not on Maven Central).
 * There is no model here: a detector finds faces only where a test hands them over, one list for
 * each image processed, in order.
 */
public final class FaceDetection {
    static final Queue<List<Face>> HANDED = new ConcurrentLinkedQueue<>();

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }

    /** The faces the next processed image holds. */
    public static void handOver(Face... faces) {
        HANDED.add(List.of(faces));
    }
}
