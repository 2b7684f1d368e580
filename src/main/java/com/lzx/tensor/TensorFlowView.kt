/*
 * A ConstraintLayout that is also its own LifecycleOwner: it asks for camera permission when built
 * and, once granted, creates a CameraSource on its surface view that streams pose results back.
 * Results come in through a CameraSourceListener. FPS goes to a text view and to the registered
 * callback. Detected persons go to the callback and are also shown as keypoint score text.
 * Attaching moves the registry to RESUMED and opens or resumes the camera; detaching drops it back
 * to CREATED and closes and discards the source. switchModels stores a new ModeConfig and rebuilds
 * the detector on the current source.
 */
package com.lzx.tensor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lzx.tensor.camera.CameraSource
import com.lzx.tensor.data.BodyPart
import com.lzx.tensor.data.Device
import com.lzx.tensor.data.ModeConfig
import com.lzx.tensor.data.Person
import com.lzx.tensor.databinding.ViewTensorFlowBinding
import com.lzx.utils.toast.ToastManager
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ModelType
import unnamed.MoveNet
import unnamed.MoveNetMultiPose
import unnamed.PoseClassifier
import unnamed.PoseDetector
import unnamed.PoseNet
import unnamed.Type

//tensorflow视图，用来检测姿态
class TensorFlowView : ConstraintLayout, LifecycleOwner {
    /**
     * Backs the lifecycle property; its state governs lifecycleScope, which openCamera uses to
     * launch initCamera.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)
    /**
     * Read by isPoseClassifier when a source is built; while false the source is given a null
     * classifier.
     */
    private var isClassifyPose: Boolean = false
    /**
     * Non-null from openCamera until detach; the null state is the guard that decides whether
     * openCamera builds a new source.
     */
    private var cameraSource: CameraSource? = null
    private var binding: ViewTensorFlowBinding? = null
    private var device: Device = Device.CPU
    private var modeConfig: ModeConfig = ModeConfig.MODEL_MOVENET_LIGHTNING
    /**
     * Holds a single listener; while null, results are shown only in this view's text views.
     */
    private var tensorFlowViewCallback: TensorFlowViewCallback? = null

    // lifecycle 2.6 declares LifecycleOwner.lifecycle as a property
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two shorter constructors delegate here; inflate with attachToRoot true adds the layout
     * as this view's child.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewTensorFlowBinding.inflate(LayoutInflater.from(context), this,true)
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        // The request is tied to the top activity, not this view's context, and answers later; the
        // camera opens from onGranted or a later attach, so nothing runs until permission is granted.
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    openCamera()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    ToastManager.showError("缺少相机权限。")
                }
            })
        device = Device.CPU
        modeConfig = ModeConfig.MODEL_MOVENET_LIGHTNING
    }

    /**
     * Order matters: the source must exist before the classifier, initCamera and detector are
     * applied to it, since each of those steps is skipped on a null cameraSource.
     */
    private fun openCamera() {
        // Both onGranted and attach can call this, so the guard keeps a second source from being
        // built over the first.
        if (cameraSource == null) {
            // If binding or its surfaceView is null, no source is built and the following steps do
            // nothing.
            binding?.surfaceView?.run {
                cameraSource = CameraSource(this, object : CameraSource.CameraSourceListener {
                    override fun onFPSListener(fps: Int) {
                        setFps(fps)
                        tensorFlowViewCallback?.onFPSListener(fps)
                    }

                    override fun onDetectedInfo(
                        personScore: Float?,
                        poseLabels: List<Pair<String, Float>>?
                    ) {
                        tensorFlowViewCallback?.onDetectedInfo(personScore, poseLabels)
                    }

                    override fun onDetectedInfo(persons: List<Person>) {
                        tensorFlowViewCallback?.onDetectedInfo(persons)
                        //处理数据
                        setSkeletalPoints(persons)
                    }
                })
                cameraSource!!.prepareCamera()
            }
            isPoseClassifier()
            // Dispatchers.Main posts the coroutine instead of running it inline, so on the main
            // thread the detector from createPoseEstimator is set before initCamera starts.
            lifecycleScope.launch(Dispatchers.Main) {
                cameraSource?.initCamera()
            }
            createPoseEstimator()
        }
    }

    /**
     * The text update is posted to the UI thread because the listener that calls this may run
     * elsewhere.
     */
    private fun setFps(fps: Int) {
        ThreadUtils.runOnUiThread {
            binding!!.tvFps.text = "识别速率:${fps}/秒"
        }
        LogUtils.e("当前view是否为空：" + binding!!.tvFps.text)
    }

    /**
     * Builds one string holding every person: the overall score and nose on one line, then
     * shoulder, elbow, wrist and hip pairs, left before right. An empty list blanks the text.
     * Indexing by BodyPart.position assumes keyPoints is ordered by position.
     */
    private fun setSkeletalPoints(persons: List<Person>) {
        val buffer = StringBuffer()
        persons.indices.forEach { index ->
            val person = persons[index]


            buffer.append("整体：${person.score}")
            buffer.append("---")
            buffer.append("鼻子：${person.keyPoints[BodyPart.NOSE.position].score}")
            buffer.append("\n")
            buffer.append("左肩：${person.keyPoints[BodyPart.LEFT_SHOULDER.position].score}")
            buffer.append("---")
            buffer.append("右肩：${person.keyPoints[BodyPart.RIGHT_SHOULDER.position].score}")
            buffer.append("\n")
            buffer.append("左肘：${person.keyPoints[BodyPart.LEFT_ELBOW.position].score}")
            buffer.append("---")
            buffer.append("右肘：${person.keyPoints[BodyPart.RIGHT_ELBOW.position].score}")
            buffer.append("\n")
            buffer.append("左腕：${person.keyPoints[BodyPart.LEFT_WRIST.position].score}")
            buffer.append("---")
            buffer.append("右腕：${person.keyPoints[BodyPart.RIGHT_WRIST.position].score}")
            buffer.append("\n")
            buffer.append("左胯：${person.keyPoints[BodyPart.LEFT_HIP.position].score}")
            buffer.append("---")
            buffer.append("右胯：${person.keyPoints[BodyPart.RIGHT_HIP.position].score}")
        }
        binding?.tvBones?.text = buffer.toString()
    }

    /**
     * Re-reads isClassifyPose each time, so the current flag decides whether a PoseClassifier is
     * created.
     */
    private fun isPoseClassifier() {
        cameraSource?.setClassifier(if (isClassifyPose) PoseClassifier.create(context) else null)
    }

    /**
     * If no source exists yet, only the config is stored, and openCamera applies it later through
     * createPoseEstimator.
     */
    fun switchModels(modeConfig: ModeConfig) {
        this.modeConfig = modeConfig
        createPoseEstimator()
    }

    private fun createPoseEstimator() {
        if (device == null) {
            device = Device.CPU
        }
        if (modeConfig == null) {
            modeConfig = ModeConfig.MODEL_MOVENET_LIGHTNING
        }
        // Maps each of the four ModeConfig values to its detector factory, passing the stored
        // device; MoveNet gets Lightning or Thunder, and the multi-pose model gets Type.Dynamic.
        val poseDetector: PoseDetector? = when (modeConfig) {
            ModeConfig.MODEL_MOVENET_LIGHTNING -> {
                MoveNet.create(context, device, ModelType.Lightning)
            }

            ModeConfig.MODEL_MOVENET_THUNDER -> {
                MoveNet.create(context, device, ModelType.Thunder)
            }

            ModeConfig.MODEL_POSE_NET -> {
                PoseNet.create(context, device)
            }

            ModeConfig.MODEL_MOVE_NET_MULTI_POSE -> {
                MoveNetMultiPose.create(context, device, Type.Dynamic)
            }


        }
        // A null result leaves the source's previous detector in place.
        if (poseDetector != null) {
            cameraSource?.setDetector(poseDetector)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stepping through STARTED to RESUMED dispatches both lifecycle events in order.
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        mLifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // A reattached view reopens the camera that detaching closed, once permission is granted.
        if (cameraSource == null && XXPermissions.isGranted(context, "android.permission.CAMERA")) openCamera()
        else cameraSource?.resume()
        ThreadUtils.runOnUiThreadDelayed({
        }, 10)
        LogUtils.e("当前姿态识别开启")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // CREATED, not DESTROYED, keeps lifecycleScope for a reattach; an initCamera launch that
        // hasn't run yet finds cameraSource null and does nothing.
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        LogUtils.e("当前姿态识别关闭")
        // Closed before the reference is cleared so the camera is released and not left open.
        cameraSource?.close()
        // Cleared so the null guard in openCamera builds a fresh source on reattach.
        cameraSource = null
    }

    /**
     * Replaces any earlier callback; only the latest one receives events.
     */
    fun registerTensorFlowViewCallback(tensorFlowViewCallback: TensorFlowViewCallback) {
        this.tensorFlowViewCallback = tensorFlowViewCallback
    }

    /**
     * Mirrors CameraSourceListener, so each listener event is forwarded unchanged to this
     * interface.
     */
    interface TensorFlowViewCallback {
        fun onFPSListener(fps: Int)
        fun onDetectedInfo(personScore: Float?, poseLabels: List<Pair<String, Float>>?)
        fun onDetectedInfo(persons: List<Person>)
    }
}
