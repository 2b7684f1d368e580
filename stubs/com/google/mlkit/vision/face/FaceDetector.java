package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection is not on Maven Central):
 * each image gets the faces next handed over to FaceDetection.handOver, or none.
 */
public final class FaceDetector {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = FaceDetection.HANDED.poll();
        return Tasks.forResult(faces == null ? List.of() : faces);
    }
}
