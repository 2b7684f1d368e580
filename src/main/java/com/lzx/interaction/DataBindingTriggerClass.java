/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lzx.interaction;

public class DataBindingTriggerClass {
}
