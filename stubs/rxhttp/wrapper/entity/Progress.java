package rxhttp.wrapper.entity;

/**
 * Stand-in for rxhttp's download Progress (rxhttp is not served by Maven Central).
 */
public class Progress<T> {
    private final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return progress;
    }
}
