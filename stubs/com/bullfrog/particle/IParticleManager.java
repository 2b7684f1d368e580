package com.bullfrog.particle;

import android.view.View;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

/**
 * Stand-in for the particle library's manager (com.bullfrog.particle.IParticleManager): the
 * settings the app makes, then start and hide of the particles over the container.
 */
public interface IParticleManager {
    IParticleManager color(int color);

    IParticleManager particleNum(int num);

    IParticleManager anchor(View anchor);

    IParticleManager shape(Shape shape);

    IParticleManager radius(int minRadius, int maxRadius);

    IParticleManager anim(ParticleAnimation animation);

    void start();

    void hide();
}
