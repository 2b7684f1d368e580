package unnamed;

import android.content.Context;

import com.lzx.tensor.data.Device;

/**
 * Stand-in for the MoveNet multi-pose model (TensorFlow Lite, served by no registry):
 * finds the persons handed over (see HandedPoseDetector).
 */
public final class MoveNetMultiPose extends HandedPoseDetector {
    public static MoveNetMultiPose create(Context context, Device device, Type type) {
        return new MoveNetMultiPose();
    }
}
