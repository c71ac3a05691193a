/*
 * Gives a particle independent random x and y speeds, the first range feeding speedX and the
 * second speedY, each from its own nextFloat draw.
 */
package app.particle.initializer;

import java.util.Random;

import app.particle.Particle;

/**
 * <p>Description:在两个范围内各随机生成一个值(x、y 分量) </p>
 */
public class RandomPairInitializer implements ParticleInitializer {
	public float firstMin, firstMax, secondMin, secondMax;
	
	public RandomPairInitializer(float firstMin, float firstMax, float secondMin, float secondMax) {
		this.firstMin = firstMin;
		this.firstMax = firstMax;
		this.secondMin = secondMin;
		this.secondMax = secondMax;
	}

	@Override
	public void initialize(Particle p, Random r) {
		// E.g. a range of -2 to 2 with a draw of 0.75 gives 1.
		p.speedX = r.nextFloat() * (firstMax - firstMin) + firstMin;
		p.speedY = r.nextFloat() * (secondMax - secondMin) + secondMin;
	}
}
