package com.lzx.interaction;

/**
 * A generated class to help keep track of resources for data binding.
 */
public class BR {
    /**
     * Field id 0 stands for every bindable property, so notifying it refreshes all bindings.
     */
    public static final int _all = 0;
}
