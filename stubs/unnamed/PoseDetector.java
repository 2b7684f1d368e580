package unnamed;

import android.graphics.Bitmap;

import com.lzx.tensor.data.Person;

import java.util.List;

/**
 * Stand-in for the pose estimation models' common interface (TensorFlow Lite pose models, served
 * by no registry here): the persons found in one frame.
 */
public interface PoseDetector {
    List<Person> estimatePoses(Bitmap bitmap);

    void close();
}
