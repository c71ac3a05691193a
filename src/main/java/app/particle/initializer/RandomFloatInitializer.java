/*
 * Gives a particle a scale drawn uniformly from minValue up to, but not including, maxValue.
 */
package app.particle.initializer;

import java.util.Random;

import app.particle.Particle;

/**
 * <p>Description:机器自动生成圆球大小上下浮动 </p>
 */
public class RandomFloatInitializer implements ParticleInitializer{

	public float minValue, maxValue;
	
	public RandomFloatInitializer(float minValue, float maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public void initialize(Particle p, Random r) {
		// E.g. bounds 0.5 and 1.5 with a draw of 0.25 give 0.75.
		p.scale = r.nextFloat() * (maxValue - minValue) + minValue;
	}
	
}
