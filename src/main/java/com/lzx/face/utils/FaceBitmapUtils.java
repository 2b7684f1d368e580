/*
 * Rotates frames upright around their center; for any multiple of 360, such as 0 or 360, the same
 * Bitmap object comes back unchanged.
 */
package com.lzx.face.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

/**
 * 人脸图片处理
 */
public class FaceBitmapUtils {

    /**
     * 按相机给出的角度（90 的倍数）把画面转正；0 度原样返回
     */
    public static Bitmap rotateBitmapByMultiples(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) return bitmap;
        return ImageUtils.rotate(bitmap, degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }
}
