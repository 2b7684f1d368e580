package com.bullfrog.particle.animation;

import android.animation.ValueAnimator;

import java.util.Random;

/**
 * Stand-in for the particle library's animation (com.bullfrog.particle.animation.ParticleAnimation):
 * an animator that drives the progress from 0 to 1, and a path generator that places each particle
 * at a progress. FIREWORK throws the particles out from the anchor, falling as they go.
 */
public class ParticleAnimation {

    public static final Companion Companion = new Companion();

    private final AnimatorCreator animatorCreator;
    private final PathGeneratorCreator pathGeneratorCreator;

    private ParticleAnimation(AnimatorCreator animatorCreator, PathGeneratorCreator pathGeneratorCreator) {
        this.animatorCreator = animatorCreator;
        this.pathGeneratorCreator = pathGeneratorCreator;
    }

    public ValueAnimator createAnimator() {
        return animatorCreator.create();
    }

    public PathGenerator createPathGenerator() {
        return pathGeneratorCreator.create();
    }

    public interface AnimatorCreator {
        ValueAnimator create();
    }

    public interface PathGeneratorCreator {
        PathGenerator create();
    }

    /**
     * Offset in pixels of particle index from the anchor at a progress from 0 to 1.
     */
    public interface PathGenerator {
        float[] offset(int index, float progress);
    }

    public static final class Companion {
        private Companion() {
        }

        public ParticleAnimation with(AnimatorCreator animatorCreator, PathGeneratorCreator pathGeneratorCreator) {
            return new ParticleAnimation(animatorCreator, pathGeneratorCreator);
        }

        public ParticleAnimation getFIREWORK() {
            return new ParticleAnimation(() -> ValueAnimator.ofFloat(0f, 1f).setDuration(1500), () -> {
                Random random = new Random();
                return (index, progress) -> {
                    // 每个粒子的方向与速度由其序号决定，同一粒子整段动画沿同一条路径
                    random.setSeed(index);
                    double angle = random.nextDouble() * 2 * Math.PI;
                    float speed = 200 + random.nextFloat() * 400;
                    return new float[]{(float) Math.cos(angle) * speed * progress,
                            (float) Math.sin(angle) * speed * progress + 300 * progress * progress};
                };
            });
        }
    }
}
