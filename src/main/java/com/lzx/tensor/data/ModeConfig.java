/*
 * Enumerates the four selectable pose models, which are MoveNet and PoseNet variants.
 */
package com.lzx.tensor.data;

/**
 * 姿态识别模型
 */
public enum ModeConfig {
    MODEL_MOVENET_LIGHTNING, MODEL_MOVENET_THUNDER, MODEL_POSE_NET, MODEL_MOVE_NET_MULTI_POSE
}
