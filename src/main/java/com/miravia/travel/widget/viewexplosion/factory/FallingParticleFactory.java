/*
 * Turns a picture into a grid of square particles, one per cell, each coloured by the pixel at its
 * cell's centre and placed at that point shifted by the bound's top-left corner. generateParticles
 * gives each particle a random sideways speed, upward speed and gravity, all scaled by the bound.
 * draw then moves, shrinks and fades a particle for an explosion progress from 0 to 1, so a caller
 * builds the array once and draws every particle on each frame.
 */
package com.miravia.travel.widget.viewexplosion.factory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

/**
 * Cuts a view's picture into square particles that burst outwards, fall and fade.
 */
public class FallingParticleFactory {
    private final Random random = new Random();

    /**
     * @param bitmap picture of the view
     * @param bound  where the picture lies on the canvas the particles are drawn on
     */
    public Particle[] generateParticles(Bitmap bitmap, Rect bound) {
        // Cells are a fortieth of the width but never under 4 px. A width of 400 gives 10 px cells
        // and 40 columns; a width of 100 gives 4 px cells and 25 columns. Pixels past the last
        // whole cell are dropped.
        int size = Math.max(4, bound.width() / 40);
        int columns = bound.width() / size;
        int rows = bound.height() / size;
        Particle[] particles = new Particle[columns * rows];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int x = column * size + size / 2;
                int y = row * size + size / 2;
                particles[row * columns + column] = new Particle(bitmap.getPixel(x, y), bound.left + x, bound.top + y, size,
                        (random.nextFloat() - 0.5f) * bound.width() * 0.5f,
                        -random.nextFloat() * bound.height(),
                        bound.height() * (3 + 3 * random.nextFloat()));
            }
        }
        return particles;
    }

    public static class Particle {
        private final int color;
        private final float x, y, size, speedX, speedY, gravity;

        Particle(int color, float x, float y, float size, float speedX, float speedY, float gravity) {
            this.color = color;
            this.x = x;
            this.y = y;
            this.size = size;
            this.speedX = speedX;
            this.speedY = speedY;
            this.gravity = gravity;
        }

        /**
         * @param fraction progress of the explosion, 0 to 1
         */
        public void draw(Canvas canvas, Paint paint, float fraction) {
            float cx = x + speedX * fraction;
            // Sideways motion is linear and vertical motion is a parabola. With speedY -150 and
            // gravity 1200, at fraction 0.5 the particle is 75 px up plus 300 px down, so 225 px
            // below where it started.
            float cy = y + speedY * fraction + gravity * fraction * fraction;
            float half = size / 2 * (1 - fraction / 2);
            paint.setColor(color);
            // setColor also sets alpha, so the fade has to come after it; alpha reaches zero at
            // fraction 1.
            paint.setAlpha((int) (Color.alpha(color) * (1 - fraction)));
            canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint);
        }
    }
}
