/*
 * Assigns a particle's rotation speed as a random integer from minValue inclusive to maxValue
 * exclusive.
 */
package app.particle.initializer;

import java.util.Random;

import app.particle.Particle;

/**
 * <p>Description:在整数范围内随机生成旋转速度 </p>
 */
public class RandomIntInitializer implements ParticleInitializer {

	public int minValue, maxValue;
	
	public RandomIntInitializer(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public void initialize(Particle p, Random r) {
	    // Equal bounds skip nextInt, which rejects a zero bound; maxValue below minValue throws.
	    p.rotationSpeed = minValue == maxValue ? minValue : (r.nextInt(maxValue - minValue) + minValue);
	}

}
