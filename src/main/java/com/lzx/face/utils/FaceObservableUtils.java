/*
 * Turns camera frames into face images through RxJava Observables, each of which does its work
 * only when subscribed. processImageProxy converts a CameraX frame into a Bitmap rotated by the
 * frame's reported rotation. processCropRect maps the on-screen face frame view into bitmap
 * coordinates, and processBitmap clips the bitmap to that rectangle. processFaceDetector runs ML
 * Kit face detection and emits the face's bounding-box region. The crop rectangle is shared state:
 * processBitmap fails until processCropRect has set it, and once set it is not recomputed. Every
 * failure is emitted as a Throwable whose message is a localized prompt string.
 */
package com.lzx.face.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.camera.core.ImageProxy;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.lzx.face.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class FaceObservableUtils {
    /**
     * A single ML Kit detector, built in the constructor and reused by every processFaceDetector
     * call.
     */
    private FaceDetector detector = null;
    /**
     * Null until processCropRect first sets it; processBitmap reads it.
     */
    private Rect cropRect;

    public FaceObservableUtils() {
        // Accurate mode with all contours, and with landmarks and classification off. The code
        // below reads only each face's bounding box and head Euler angles.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                .build();


         detector = FaceDetection.getClient(options);
    }

    public Observable<Bitmap> processImageProxy(ImageProxy imageProxy) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // toBitmap is a restricted API, hence the SuppressLint. This method does not close
                // the ImageProxy, so closing it is left to the caller.
                Bitmap bitmap = imageProxy.toBitmap();
                if (bitmap != null) {
                    int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                    LogUtils.e("当前裁剪方向-->旋转角度："+rotationDegrees+"///"+bitmap.getWidth()+"/"+bitmap.getHeight());
                    // The log lines before and after record the bitmap size around the rotation by
                    // the frame's reported degrees.
                    Bitmap rotatedBitmap = FaceBitmapUtils.rotateBitmapByMultiples(bitmap, rotationDegrees);
                    LogUtils.e("当前裁剪方向-->旋转角度2："+rotationDegrees+"///"+rotatedBitmap.getWidth()+"/"+rotatedBitmap.getHeight());
                    emitter.onNext(rotatedBitmap);
                } else {
                    emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                }
                // If onError has already fired, this onComplete is ignored, because the emitter is
                // already terminated.
                emitter.onComplete();
            }
        });
    }

    public Observable<Bitmap> processCropRect(View faceVisibleView, Bitmap bitmap) {
        return Observable.create(emitter -> {
            // Once the rectangle exists, later calls pass the bitmap straight through, even if the
            // view or bitmap size has changed.
            if (cropRect != null){
                emitter.onNext(bitmap);
                emitter.onComplete();
            }else {
                // post defers the calculation until after layout, so getLeft and the other edges
                // hold laid-out values. Emission therefore happens on the main thread.
                faceVisibleView.post(() -> {
                    // Example: a 720x1280 bitmap on a 1080x1920 screen gives both ratios about
                    // 0.667, so view edges 90, 300, 990, 1500 become the rectangle (60, 200, 660,
                    // 1000). The edges are relative to the parent, so the mapping matches the
                    // screen only when the parent starts at the screen origin.
                    Float widthRatio= (float) bitmap.getWidth() / ScreenUtils.getScreenWidth();
                    Float heightRatio= (float) bitmap.getHeight() / ScreenUtils.getScreenHeight();
                    cropRect = new Rect((int) (faceVisibleView.getLeft()*widthRatio), (int) (faceVisibleView.getTop()*heightRatio), (int) (faceVisibleView.getRight()*widthRatio), (int) (faceVisibleView.getBottom()*heightRatio));
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                });
            }
        });
    }

    public Observable<Bitmap> processBitmap(Bitmap bitmap) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                //  裁剪
                if (cropRect != null && cropRect.width()>0 && cropRect.height()>0){
                    LogUtils.e("当前裁剪方向"+bitmap.getWidth()+"/"+bitmap.getHeight()+"\n"+cropRect.left+"/"+cropRect.right+"\n"+cropRect.top+"/"+cropRect.bottom);
                    Bitmap cropBitmap = null;
                    // When the rectangle is larger than the bitmap in either dimension, the whole
                    // bitmap is emitted uncropped instead of failing.
                    if (cropRect.width()<=bitmap.getWidth() && cropRect.height()<=bitmap.getHeight()){
                        cropBitmap = ImageUtils.clip(bitmap,cropRect.left,cropRect.top,cropRect.width(),cropRect.height());
                        // A null result from ImageUtils.clip is reported as the no-face error.
                        if (cropBitmap!=null){
                            emitter.onNext(cropBitmap);
                        }else {
                            emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                        }
                    }else {
                        cropBitmap = bitmap;
                        if (cropBitmap!=null){
                            emitter.onNext(cropBitmap);
                        }else {
                            emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                        }
                    }
                }else {
                    emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                }
                emitter.onComplete();
            }
        });
    }

    public Observable<Bitmap> processFaceDetector(Bitmap bitmap) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // A rotation of 0 tells ML Kit that the bitmap is already upright.
                InputImage image = InputImage.fromBitmap(bitmap, 0);

                // Detection runs asynchronously, so the emitter is terminated from the Task
                // listeners, and the Observable stays open until ML Kit answers.
                detector.process(image)
                        .addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                            @Override
                            public void onSuccess(List<Face> faces) {
                                // Two or more faces fail with the multiple-people message instead
                                // of picking one.
                                if (faces.size() > 1) {
                                    /* 同时检测到多个人脸 */
                                    emitter.onError(new Throwable(StringUtils.getString(R.string.face_multiple_people)));
                                } else if (faces.size() == 1) {
                                    Face face = faces.get(0);
                                    LogUtils.e("当前刷脸偏移角度：" + face.getHeadEulerAngleX() + "\n" + face.getHeadEulerAngleY() + "\n" + face.getHeadEulerAngleZ());
                                    // Each head angle must be strictly within ±45 degrees. For
                                    // example, a Y angle of 50 fails with the
                                    // face_directly_opposite message.
                                    if (Math.abs(face.getHeadEulerAngleX()) < 45
                                            && Math.abs(face.getHeadEulerAngleY()) < 45
                                            && Math.abs(face.getHeadEulerAngleZ()) < 45){
                                        Rect rect = new Rect(0,0,bitmap.getWidth(), bitmap.getHeight());
                                        // A face only partly inside the frame has a bounding box
                                        // that the bitmap bounds do not contain. In that case the
                                        // full bitmap is emitted rather than an error.
                                        if (rect.contains(face.getBoundingBox())){
                                            // 检测到单个人脸并且居中于矩形范围
                                            // 获取人脸的位置信息
                                            Bitmap cropBitmap = ImageUtils.clip(bitmap,face.getBoundingBox().left,face.getBoundingBox().top,face.getBoundingBox().width(),face.getBoundingBox().height());
                                            emitter.onNext(cropBitmap);
                                        }else {
                                            LogUtils.e("人脸异常：裁剪异常，不在区域内,bitmap"+bitmap.getWidth()+"--"+bitmap.getHeight()+"\n矩阵："+face.getBoundingBox().left+"--"+face.getBoundingBox().right+"\n"+face.getBoundingBox().top+"--"+face.getBoundingBox().bottom+"\n"+face.getBoundingBox().width()+"--"+face.getBoundingBox().height());
                                            emitter.onNext(bitmap);
                                        }
                                    }else {
                                        emitter.onError(new Throwable(StringUtils.getString(R.string.face_directly_opposite)));
                                    }

                                } else {
                                    LogUtils.e("人脸异常：未找到人脸");
                                    emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                                }
                                emitter.onComplete();
                            }
                        })
                        .addOnFailureListener(e -> {
                            // Every detector failure becomes the no-face message; the original
                            // exception is only logged.
                            LogUtils.e("人脸异常：" + e.getMessage());
                            emitter.onError(new Throwable(StringUtils.getString(R.string.no_face_detected)));
                            emitter.onComplete();
                        });
            }
        });
    }



}
