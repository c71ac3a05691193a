/*
 * Places a particle at a random point around the origin. It draws an angle in degrees and a radius
 * between the bounds, then converts that polar pair into initialX and initialY.
 */
package app.particle.initializer;

import java.util.Random;

import app.particle.Particle;

/**
 * <p>Description:按随机半径和随机角度(以度为单位,由正右方起算)初始化粒子位置</p>
 */
public class RadialPositionInitializer implements ParticleInitializer {

    public float radiusMin;
    public float radiusMax; //半径
    public int angleMin;    //角度
    public int angleMax;

    public RadialPositionInitializer(float minRadius, float maxRadius, int minAngle, int maxAngle) {
        radiusMin = minRadius;
        radiusMax = maxRadius;
       angleMin  = minAngle;
       angleMax = maxAngle;
    }

    @Override
    public void initialize(Particle p, Random random) {

        int angle;
        // angleMax is exclusive and must exceed angleMin or nextInt throws; e.g. 0 and 90 yields 0
        // to 89.
        if(angleMax != angleMin){ angle = angleMin + random.nextInt(angleMax - angleMin);
        }else angle = angleMin;

        // Degrees become radians, so 90 gives about 1.571, putting x near 0 and y at r.
        float v = (float) (angle * Math.PI / 180);
        double r = random.nextFloat() * (radiusMax - radiusMin) + radiusMin; //设定初始位置半径
        p.initialX = (float) (r * Math.cos(v));
        p.initialY = (float) (r * Math.sin(v));
    }

}
