/*
 * Acts as its own LifecycleOwner, so the CameraX controller follows the view. The state is CREATED
 * at construction, RESUMED on attach and DESTROYED on detach, when the camera is also unbound. The
 * camera is bound only after the permission is granted. Analysis runs on the main thread, and the
 * busy flag allows one frame in flight. An error shows its message and clears busy after one
 * second; success leaves busy set, so analysis stops for good.
 */
package com.lzx.face;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.bean.LoginUserInfoBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.module.user.inter.FaceListener;
import com.lzx.base.module.user.popup.UserRoleSelectionPopup;
import com.lzx.base.net.UserInfoNet;
import com.lzx.base.utils.AuthorizationUtils;
import com.lzx.face.utils.FaceObservableUtils;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * 人脸识别视图：相机预览与人脸框。每帧经 FaceObservableUtils 转正、按人脸框裁剪、检测出一张正脸后上传：
 * 未登录时人脸登录（FaceListener.onSuccess），已登录时绑定当前用户的人脸（onFaceUpd）。
 * 无人脸、多人、偏头与服务器的拒绝显示在状态文字中，1 秒后识别下一帧。
 */
public class UserFaceView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final FaceObservableUtils faceObservableUtils = new FaceObservableUtils();
    private final LifecycleCameraController cameraController;
    private final View faceVisibleView;
    private final TextView tvFaceStatus;
    private FaceListener faceListener;
    /**
     * Set when a frame enters the pipeline and cleared only on the error path, 1000 ms later.
     * Frames that arrive in the meantime are dropped.
     */
    private boolean busy;

    public UserFaceView(Context context) {
        this(context, null);
    }

    public UserFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.user_view_face, this);
        faceVisibleView = findViewById(R.id.faceVisibleView);
        tvFaceStatus = findViewById(R.id.tv_face_status);
        cameraController = new LifecycleCameraController(context);
        // The analyzer runs on the main executor, so busy needs no locking and the status text can
        // be set directly.
        cameraController.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(context), this::analyze);
        ((PreviewView) findViewById(R.id.previewView)).setController(cameraController);
        // Only CREATED here, so the camera bound in onGranted does not run until attach moves the
        // state to RESUMED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        XXPermissions.with(ActivityUtils.getActivityByContext(context))
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        cameraController.bindToLifecycle(UserFaceView.this);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastManager.showError("缺少相机权限。");
                    }
                });
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void registerFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // DESTROYED also makes RxLife dispose any analysis or upload chain that is still pending.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        cameraController.unbind();
    }

    /**
     * 一次只处理一帧，成功后不再处理
     */
    private void analyze(ImageProxy image) {
        if (busy) {
            // A skipped frame must still be closed, or CameraX stops delivering new frames.
            image.close();
            return;
        }
        busy = true;
        // The order is: rotate upright, crop to the face box, process, detect a single face, then
        // upload. doFinally closes the frame on success, error or disposal.
        faceObservableUtils.processImageProxy(image)
                .flatMap(bitmap -> faceObservableUtils.processCropRect(faceVisibleView, bitmap))
                .flatMap(faceObservableUtils::processBitmap)
                .flatMap(faceObservableUtils::processFaceDetector)
                .doOnNext(face -> tvFaceStatus.setText(R.string.face_recognition))
                .flatMap(this::upload)
                .doFinally(image::close)
                .as(RxLife.asOnMain((LifecycleOwner) this))
                .subscribe(Runnable::run, throwable -> {
                    tvFaceStatus.setText(throwable.getMessage());
                    // Any step's error, from face detection or HTTP, shows its message; the next
                    // frame is accepted one second later.
                    postDelayed(() -> busy = false, 1000);
                });
    }

    /**
     * 上传人脸，得到成功后要做的事
     */
    private Observable<Runnable> upload(Bitmap face) {
        // JPEG at quality 90, and Base64 with NO_WRAP so the JSON field holds no line breaks.
        String image = Base64.encodeToString(ImageUtils.bitmap2Bytes(face, Bitmap.CompressFormat.JPEG, 90), Base64.NO_WRAP);
        if (LoginCache.isLoginUser()) {
            // When a user is logged in, the face is bound to that account; the returned Boolean is
            // not inspected, and any successful response maps to onFaceUpd.
            return RxHttp.postJson("/system/user/bindFace").add("image", image)
                    .setDomainTobaseAppManagementUrlIfAbsent()
                    .toObservableResponse(Boolean.class)
                    .map(ok -> faceListener::onFaceUpd);
        }
        // A one-element array carries the token from the first request into the final map, since
        // lambdas can capture only effectively final locals.
        LoginTokenBean[] token = new LoginTokenBean[1];
        return RxHttp.postJson("/auth/faceLogin").add("image", image)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservableResponse(LoginTokenBean.class)
                .flatMap(loginTokenBean -> {
                    token[0] = loginTokenBean;
                    // The new token is not cached yet, so the user-info request gets its
                    // Authorization header explicitly.
                    return UserInfoNet.getInstance().getUserInfo()
                            .addHeader("Authorization", AuthorizationUtils.getHeaderAuthorization(loginTokenBean))
                            .toObservableResponse(LoginUserInfoBean.class);
                })
                .map(userInfo -> () -> selectRole(token[0], userInfo));
    }

    /**
     * 与账号登录相同：一个角色直接登录，多个角色弹框选择，没有角色不能登录
     */
    private void selectRole(LoginTokenBean token, LoginUserInfoBean userInfo) {
        // The login cache is written only after a role is chosen. With no role nothing is saved,
        // and busy stays set because the chain succeeded, so recognition does not resume.
        boolean hasRole = UserRoleSelectionPopup.selectRole(getContext(), userInfo.getEmployees(), employee -> {
            LoginCache.setLoginCache(token, userInfo, employee);
            faceListener.onSuccess();
        });
        if (!hasRole) {
            tvFaceStatus.setText("无角色，请联系管理员");
        }
    }
}
