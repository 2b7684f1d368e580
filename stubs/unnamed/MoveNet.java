package unnamed;

import android.content.Context;

import com.lzx.tensor.data.Device;

/**
 * Stand-in for the MoveNet single pose model (TensorFlow Lite, served by no registry):
 * finds the persons handed over (see HandedPoseDetector).
 */
public final class MoveNet extends HandedPoseDetector {
    public static MoveNet create(Context context, Device device, ModelType type) {
        return new MoveNet();
    }
}
