package unnamed;

import android.content.Context;

import com.lzx.tensor.data.Person;

import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the pose classifier model (TensorFlow Lite, served by no registry): no model here,
 * so it gives no labels.
 */
public final class PoseClassifier {
    public static PoseClassifier create(Context context) {
        return new PoseClassifier();
    }

    public List<Pair<String, Float>> classify(Person person) {
        return List.of();
    }

    public void close() {
    }
}
