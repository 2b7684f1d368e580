package com.lzx.base.module.user.inter;

/**
 * 人脸识别回调
 */
public interface FaceListener {
    /**
     * 人脸登录成功
     */
    void onSuccess();

    /**
     * 人脸绑定（更新）成功
     */
    void onFaceUpd();
}
