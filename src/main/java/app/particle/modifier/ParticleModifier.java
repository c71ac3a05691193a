/*
 * Adjusts a live particle's properties for the supplied current time.
 */
package app.particle.modifier;

import app.particle.Particle;

/**
 * <p>Description:粒子改变控制 </p>
 */
public interface ParticleModifier {

	void modify(Particle p, long currentTime);
}
