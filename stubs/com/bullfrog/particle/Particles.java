package com.bullfrog.particle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

import java.util.Random;

/**
 * Stand-in for the particle library (com.bullfrog.particle.Particles): with(context, container)
 * gives a manager whose start() adds a view over the container and draws the particles, hollow
 * pentacles from the anchor's centre along the animation's paths, until hide() removes it.
 */
public class Particles {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public IParticleManager with(Context context, ViewGroup container) {
            return new Manager(context, container);
        }
    }

    private static final class Manager extends View implements IParticleManager {
        private final ViewGroup container;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path star = new Path();
        private int num = 100;
        private View anchor;
        private int minRadius = 4;
        private int maxRadius = 12;
        private ParticleAnimation animation;
        private ParticleAnimation.PathGenerator pathGenerator;
        private float progress;

        Manager(Context context, ViewGroup container) {
            super(context);
            this.container = container;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
        }

        @Override
        public IParticleManager color(int color) {
            paint.setColor(color);
            return this;
        }

        @Override
        public IParticleManager particleNum(int num) {
            this.num = num;
            return this;
        }

        @Override
        public IParticleManager anchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * The shape argument is ignored in this stub, which always draws hollow pentacles, unlike
         * the particle library, where the shape passed chooses how the particles are drawn.
         */
        @Override
        public IParticleManager shape(Shape shape) {
            return this;
        }

        @Override
        public IParticleManager radius(int minRadius, int maxRadius) {
            this.minRadius = minRadius;
            this.maxRadius = maxRadius;
            return this;
        }

        @Override
        public IParticleManager anim(ParticleAnimation animation) {
            this.animation = animation;
            return this;
        }

        @Override
        public void start() {
            if (getParent() == null) {
                container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            pathGenerator = animation.createPathGenerator();
            ValueAnimator animator = animation.createAnimator();
            animator.addUpdateListener(a -> {
                progress = a.getAnimatedFraction();
                invalidate();
            });
            animator.start();
        }

        @Override
        public void hide() {
            container.removeView(this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = anchor.getX() + anchor.getWidth() / 2f;
            float cy = anchor.getY() + anchor.getHeight() / 2f;
            Random random = new Random(num);
            for (int i = 0; i < num; i++) {
                float[] offset = pathGenerator.offset(i, progress);
                drawPentacle(canvas, cx + offset[0], cy + offset[1], minRadius + random.nextInt(maxRadius - minRadius + 1));
            }
        }

        private void drawPentacle(Canvas canvas, float x, float y, float radius) {
            star.reset();
            for (int k = 0; k < 5; k++) {
                double angle = -Math.PI / 2 + k * 4 * Math.PI / 5;
                float px = x + (float) (radius * Math.cos(angle));
                float py = y + (float) (radius * Math.sin(angle));
                if (k == 0) star.moveTo(px, py);
                else star.lineTo(px, py);
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}
