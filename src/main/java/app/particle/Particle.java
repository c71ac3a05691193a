package app.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.particle.modifier.ParticleModifier;

import java.util.List;

/**
 * One particle: its image, where it starts, its speed (px/ms), acceleration (px/ms²), rotation
 * (degrees, speed in degrees per second), scale and alpha. Initializers set the starting values,
 * modifiers change it while it lives.
 */
public class Particle {
    public Bitmap image;
    public float initialX;
    public float initialY;
    public float currentX;
    public float currentY;
    public float speedX;
    public float speedY;
    public float accelerationX;
    public float accelerationY;
    public float initialRotation;
    public float rotation;
    public float rotationSpeed;
    public float scale = 1f;
    public int alpha = 255;
    public long timeToLive;
    public long startingMillis;
    public List<ParticleModifier> modifiers;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();

    public Particle(Bitmap image) {
        this.image = image;
    }

    /**
     * Back to the defaults, before the initializers run for a new life.
     */
    public void init() {
        initialX = initialY = 0;
        speedX = speedY = accelerationX = accelerationY = 0;
        initialRotation = rotationSpeed = 0;
        scale = 1f;
        alpha = 255;
    }

    /**
     * Starts the particle at the emitter, centred on it; the initializers' position is an offset
     * from there.
     */
    public void configure(long timeToLive, float emitterX, float emitterY) {
        this.timeToLive = timeToLive;
        initialX += emitterX - image.getWidth() / 2f;
        initialY += emitterY - image.getHeight() / 2f;
        currentX = initialX;
        currentY = initialY;
        rotation = initialRotation;
    }

    public void activate(long startingMillis, List<ParticleModifier> modifiers) {
        this.startingMillis = startingMillis;
        this.modifiers = modifiers;
    }

    /**
     * Moves the particle to the given time of its system; false once its life is over.
     */
    public boolean update(long millis) {
        long lived = millis - startingMillis;
        if (lived > timeToLive) {
            return false;
        }
        currentX = initialX + speedX * lived + accelerationX * lived * lived;
        currentY = initialY + speedY * lived + accelerationY * lived * lived;
        rotation = initialRotation + rotationSpeed * lived / 1000f;
        for (int i = 0; i < modifiers.size(); i++) {
            modifiers.get(i).modify(this, lived);
        }
        return true;
    }

    public void draw(Canvas canvas) {
        float halfWidth = image.getWidth() / 2f;
        float halfHeight = image.getHeight() / 2f;
        matrix.reset();
        matrix.postRotate(rotation, halfWidth, halfHeight);
        matrix.postScale(scale, scale, halfWidth, halfHeight);
        matrix.postTranslate(currentX, currentY);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
