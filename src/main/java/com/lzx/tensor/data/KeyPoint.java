/*
 * Keeps one detected keypoint in final fields: the body part, its point in image coordinates and a
 * confidence score, each set once in the constructor.
 */
package com.lzx.tensor.data;

import android.graphics.PointF;

/**
 * 一个关键点：部位、图像坐标与置信度
 */
public final class KeyPoint {
    private final BodyPart bodyPart;
    private final PointF coordinate;
    private final float score;

    public KeyPoint(BodyPart bodyPart, PointF coordinate, float score) {
        this.bodyPart = bodyPart;
        this.coordinate = coordinate;
        this.score = score;
    }

    public PointF getCoordinate() {
        return coordinate;
    }

    public float getScore() {
        return score;
    }
}
