/*
 * Keeps a particle's current position within the screen size minus 80dp margins on the right and
 * bottom. x is made non-negative and clamped, and a negative y is folded back to positive with x
 * reflected off the right limit.
 */
package app.particle.modifier;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;

import app.particle.Particle;

/**
 * <p>Description:把粒子位置限制在屏幕宽高减去边距的范围内,y 为负时反弹 </p>
 */
public class BounceModifier implements ParticleModifier {

    public float screenWidth;
    public float screenHeight;
    public float bottomInset;
    public float rightInset;

    /**
     * Screen size and margins are read once here and reused by every modify call.
     */
    public BounceModifier(){
         this.screenWidth =   DeviceUtils.getScreenWidth();
        this.screenHeight = DeviceUtils.getScreenHeight();
         bottomInset = DensityUtil.dp2px(80.0f);
        rightInset =  DensityUtil.dp2px(80.0f);
    }


    @Override
    public void modify(Particle p, long currentTime) {
            float x = p.currentX, y = p.currentY;
            float limitedWidth = this.screenWidth - rightInset;
            float limitedHeight = this.screenHeight - bottomInset;
            x = Math.abs(x) >= limitedWidth ? limitedWidth : Math.abs(x);

            if(y >= 0 ) {
                y = y >= limitedHeight ? limitedHeight : y;
            }else {//反弹
                y = Math.abs(y);
                // Reflects x off the right limit: with a limit of 1000, currentX 1200 becomes 800,
                // while 300 stays 300.
                x = Math.abs(limitedWidth - Math.abs(Math.abs(p.currentX) - limitedWidth));
                x = x >= limitedWidth ? limitedWidth : x;
                y = y >= limitedHeight ? limitedHeight : y;
            }

            p.currentX = x; p.currentY = y;

    }
}
