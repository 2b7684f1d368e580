package unnamed;

import android.graphics.Bitmap;

import com.lzx.tensor.data.Person;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the pose models' inference (no model file or TensorFlow Lite runtime here): a model
 * finds persons only where a test hands them over, one list for each frame, in order; other frames
 * hold nobody.
 */
public abstract class HandedPoseDetector implements PoseDetector {
    private static final Queue<List<Person>> HANDED = new ConcurrentLinkedQueue<>();

    /** The persons the next frame holds. */
    public static void handOver(List<Person> persons) {
        HANDED.add(persons);
    }

    @Override
    public List<Person> estimatePoses(Bitmap bitmap) {
        List<Person> persons = HANDED.poll();
        return persons == null ? List.of() : persons;
    }

    @Override
    public void close() {
    }
}
