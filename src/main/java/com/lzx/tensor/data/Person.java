/*
 * One detected person: keypoints ordered by BodyPart position, so get(part.getPosition()) finds a
 * given part, plus one overall confidence score.
 */
package com.lzx.tensor.data;

import java.util.List;

/**
 * 识别到的一个人：按 BodyPart.position 排列的关键点与整体置信度
 */
public final class Person {
    private final List<KeyPoint> keyPoints;
    private final float score;

    public Person(List<KeyPoint> keyPoints, float score) {
        this.keyPoints = keyPoints;
        this.score = score;
    }

    public List<KeyPoint> getKeyPoints() {
        return keyPoints;
    }

    public float getScore() {
        return score;
    }
}
