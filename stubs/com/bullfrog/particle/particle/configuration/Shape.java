package com.bullfrog.particle.particle.configuration;

/**
 * Stand-in for the particle library's shapes (com.bullfrog.particle.particle.configuration.Shape):
 * the one the app draws.
 */
public enum Shape {
    HOLLOW_PENTACLE
}
