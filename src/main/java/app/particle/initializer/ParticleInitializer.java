/*
 * Sets starting values on a particle, drawing randomness from the caller's Random.
 */
package app.particle.initializer;

import java.util.Random;

import app.particle.Particle;

/**
 * <p>Description:粒子初始化 </p>
 */
public interface ParticleInitializer {

	void initialize(Particle p, Random r);
}
