package unnamed;

/**
 * Stand-in for the MoveNet model variants (TensorFlow Lite pose models, served by no registry).
 */
public enum ModelType {
    Lightning, Thunder
}
