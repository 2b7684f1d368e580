package unnamed;

/**
 * Stand-in for the MoveNet multi-pose input types (TensorFlow Lite pose models, served by no
 * registry).
 */
public enum Type {
    Dynamic
}
