/*
 * Custom view that draws, on each onDraw, every particle in a list handed to it by setParticles;
 * it keeps the list by reference and never changes it.
 */
package com.evmebex.android.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.particle.Particle;

import java.util.ArrayList;

/**
 * View that draws the given particles.
 * */
public class ParticleField extends View {
    public ArrayList<Particle> particles;

    public ParticleField(Context context) {
        super(context);
    }
    
    public ParticleField(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    public ParticleField(Context context,AttributeSet attrs, int defStyleAttr) {
    	super(context, attrs, defStyleAttr);
    }

    public void setParticles(ArrayList<Particle> particles) {
        this.particles = particles;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Locks on the shared list, so code that also locks on it cannot change it mid-loop.
        // setParticles must run before the first draw, because the lock needs a non-null list.
        synchronized (particles) {
            for (int i = 0; i < particles.size(); i++) {
                Particle p = particles.get(i);
                p.draw(canvas);
            }
        }
    }
}
