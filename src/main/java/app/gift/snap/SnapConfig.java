/*
 * Holds mutable static tuning shared by the snap helper and scroller: the fling velocity threshold
 * and the speed factor.
 */
package app.gift.snap;

public class SnapConfig {

    /**
     * Public and non-final, so a change applies to every helper and scroller in the process.
     */
    public static int flingThreshold = 500;//fling距离阈值
    public static float speedFactor = 60f;//匀速移动 speed

    /**
     * 获取fling距离阈值
     */
    public static int getFlingThreshold() {
        return flingThreshold;
    }

    /**
     * 获取匀速移动 speed
     */
    public static float getSpeedFactor() {
        return speedFactor;
    }


}
