/*
 * Runs a pooled particle emitter. The constructor fills a pool of particles that share one bitmap,
 * and the setters queue initializers and modifiers. emit() lays a full-size ParticleField over the
 * parent, records the start time and posts step(). Each step calls onUpdate(), which moves
 * particles from the pool into the active list at the set rate, sets them up, updates them and
 * returns finished ones to the pool. cancel() removes the field and puts every particle back in
 * the pool.
 */
package app.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.evmebex.android.leonids.ParticleField;

import app.particle.initializer.ParticleInitializer;
import app.particle.initializer.RandomIntInitializer;
import app.particle.initializer.RandomPairInitializer;
import app.particle.modifier.InterpolatedIntModifier;
import app.particle.modifier.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits particles of one image from a view, drawn on a ParticleField laid over the parent view.
 * Speeds are given in dp per millisecond, accelerations in dp per square millisecond with an angle
 * in degrees (0 to the right, 90 down), rotations in degrees. emit() runs on the main thread, one
 * step about every 33 ms, until the last particle has lived its time.
 */
public class ParticleSystem {
    /**
     * Each step passes the real time elapsed since emit() rather than a count of steps, so a late
     * step does not shift that time.
     */
    public static final long STEP_MILLIS = 33;

    public final ViewGroup parentView;
    public final long timeToLive;
    public final float dpToPx;
    public final Random random = new Random();
    /**
     * Particles waiting to be emitted; they are taken from the front and given back at the end
     * when done.
     */
    public final ArrayList<Particle> pool = new ArrayList<>();
    public final ArrayList<Particle> activeParticles = new ArrayList<>();
    public final List<ParticleInitializer> initializers = new ArrayList<>();
    public final List<ParticleModifier> modifiers = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ParticleField drawingView;
    public float emitterX;
    public float emitterY;
    public float particlesPerMillisecond;
    /**
     * Counts particles emitted since the last emit(), not those alive now; it is compared with
     * rate times elapsed time to decide how many to emit.
     */
    public int activatedParticles;
    public long emittingTime;
    public long startTime;

    /**
     * All maxParticles particles are made here and share the one bitmap; no more are created
     * later, so this caps how many can be alive at once.
     */
    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.timeToLive = timeToLive;
        this.dpToPx = parentView.getResources().getDisplayMetrics().density;
        Bitmap image = toBitmap(drawable);
        for (int i = 0; i < maxParticles; i++) {
            pool.add(new Particle(image));
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is at least 1 px; setBounds
        // changes the caller's drawable.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public ParticleSystem setSpeedRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        initializers.add(new RandomPairInitializer(speedMinX * dpToPx, speedMaxX * dpToPx, speedMinY * dpToPx, speedMaxY * dpToPx));
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        // The angle is in degrees clockwise from the right, because screen y grows downward: 0.001
        // dp/ms² at 90° with density 2 gives ax ≈ 0 and ay = 0.002 px/ms².
        final float ax = (float) (acceleration * dpToPx * Math.cos(Math.toRadians(angle)));
        final float ay = (float) (acceleration * dpToPx * Math.sin(Math.toRadians(angle)));
        initializers.add((p, r) -> {
            p.accelerationX = ax;
            p.accelerationY = ay;
        });
        return this;
    }

    /**
     * The angle each particle starts turned by, between the two values.
     */
    public ParticleSystem setAngleRange(float minAngle, float maxAngle) {
        initializers.add((p, r) -> p.initialRotation = minAngle + r.nextFloat() * (maxAngle - minAngle));
        return this;
    }

    /**
     * How fast each particle turns, in degrees per second.
     */
    public ParticleSystem setRotationRange(int minSpeed, int maxSpeed) {
        initializers.add(new RandomIntInitializer(minSpeed, maxSpeed));
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /**
     * Particles fade from opaque to clear over the last millis of their life.
     */
    public ParticleSystem setFadeOut(long millis, Interpolator interpolator) {
        // The fade window is measured from each particle's start: with timeToLive 1000 and millis
        // 300 it runs from 700 to 1000 ms.
        modifiers.add(new InterpolatedIntModifier(255, 0, timeToLive - millis, timeToLive, interpolator));
        return this;
    }

    /**
     * Emits particlesPerSecond particles a second from the centre of emitter for emittingTime
     * milliseconds.
     */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        int[] parentLocation = new int[2];
        int[] location = new int[2];
        parentView.getLocationInWindow(parentLocation);
        if (emitter != null) {
            emitter.getLocationInWindow(location);
            // Both window positions are subtracted so the point is relative to the parent: a
            // parent at (0,100) and an 80×40 emitter at (40,300) give (80,220).
            emitterX = location[0] - parentLocation[0] + emitter.getWidth() / 2f;
            emitterY = location[1] - parentLocation[1] + emitter.getHeight() / 2f;
        } else {
            emitterX = parentView.getWidth() / 2f;
            emitterY = parentView.getHeight() / 2f;
        }
        // For example, 30 a second is 0.03 a millisecond, so by 100 ms up to 3 particles have been
        // emitted.
        particlesPerMillisecond = particlesPerSecond / 1000f;
        this.emittingTime = emittingTime;
        activatedParticles = 0;
        drawingView = new ParticleField(parentView.getContext());
        drawingView.setParticles(activeParticles);
        parentView.addView(drawingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startTime = SystemClock.uptimeMillis();
        handler.post(this::step);
    }

    public final void step() {
        long millis = SystemClock.uptimeMillis() - startTime;
        onUpdate(millis);
        // The last particle can be emitted at emittingTime and then lives timeToLive more; with
        // 2000 and 1000 the run ends on the first step after 3000 ms.
        if (millis > emittingTime + timeToLive) {
            cancel();
        } else {
            handler.postDelayed(this::step, STEP_MILLIS);
        }
    }

    public void onUpdate(long millis) {
        synchronized (activeParticles) {
            // Emits until the total reaches rate times millis, and at millis 0 that bound is 0, so
            // none go out. If the pool runs dry, emission waits, then catches up in one step as
            // particles come back, as long as millis is still within emittingTime.
            while (millis <= emittingTime && !pool.isEmpty() && activatedParticles < particlesPerMillisecond * millis) {
                Particle p = pool.remove(0);
                p.init();
                for (int i = 0; i < initializers.size(); i++) {
                    initializers.get(i).initialize(p, random);
                }
                p.configure(timeToLive, emitterX, emitterY);
                p.activate(millis, modifiers);
                activeParticles.add(p);
                activatedParticles++;
            }
            // Walks backward so that removing index i leaves the indices still to visit unchanged.
            for (int i = activeParticles.size() - 1; i >= 0; i--) {
                Particle p = activeParticles.get(i);
                if (!p.update(millis)) {
                    activeParticles.remove(i);
                    pool.add(p);
                }
            }
        }
        drawingView.postInvalidate();
    }

    public void cancel() {
        // Passing null removes every pending callback of this handler, including the next step.
        handler.removeCallbacksAndMessages(null);
        synchronized (activeParticles) {
            // Active particles go back to the pool, so a later emit() can use all of them again.
            pool.addAll(activeParticles);
            activeParticles.clear();
        }
        if (drawingView != null) {
            parentView.removeView(drawingView);
            drawingView = null;
        }
    }
}
