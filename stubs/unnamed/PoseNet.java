package unnamed;

import android.content.Context;

import com.lzx.tensor.data.Device;

/**
 * Stand-in for the PoseNet model (TensorFlow Lite, served by no registry):
 * finds the persons handed over (see HandedPoseDetector).
 */
public final class PoseNet extends HandedPoseDetector {
    public static PoseNet create(Context context, Device device) {
        return new PoseNet();
    }
}
