/*
 * Shared settings for PageSnapHelper and PageSmoothScroller, changeable at runtime: the fling
 * velocity threshold and the milliseconds needed to scroll one inch.
 */
package app.redpacket.countdown.scroll;

public class ScrollConfig {

        //松手时速度超过该值，列表翻到上一页或下一页，方向由滑动方向决定
        public static int minFlingVelocity = 500;


        //滑过一英寸所需的毫秒数
        public static   float millisecondsPerInch = 60f;

        public static int getMinFlingVelocity(){
            return minFlingVelocity;
        }

        public static float getMillisecondsPerInch() {
            return millisecondsPerInch;
        }

}
