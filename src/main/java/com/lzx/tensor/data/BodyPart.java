/*
 * Names the 17 body keypoints, each carrying the index it occupies in a Person's keypoint list,
 * from NOSE at 0 to RIGHT_ANKLE at 16.
 */
package com.lzx.tensor.data;

/**
 * 人体关键点，position 为其在 Person.keyPoints 中的下标
 */
public enum BodyPart {
    NOSE(0), LEFT_EYE(1), RIGHT_EYE(2), LEFT_EAR(3), RIGHT_EAR(4),
    LEFT_SHOULDER(5), RIGHT_SHOULDER(6), LEFT_ELBOW(7), RIGHT_ELBOW(8),
    LEFT_WRIST(9), RIGHT_WRIST(10), LEFT_HIP(11), RIGHT_HIP(12),
    LEFT_KNEE(13), RIGHT_KNEE(14), LEFT_ANKLE(15), RIGHT_ANKLE(16);

    private final int position;

    BodyPart(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
