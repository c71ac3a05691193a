/*
 * Static layout helpers for card views. They measure the usable screen width, centre a run of
 * overlapping cards on it, and build RelativeLayout params for card slots and images. The centring
 * methods all start from getUsableWidth(), so a null context gives a width of 0 and positions at
 * or left of the left edge.
 */
package app.stare.anim;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.game.constants.GameConstants;
import app.game.constants.ScreenOrientation;

public class LayoutHelper {

    // 获取屏幕可用宽度（减去导航栏）
    public static int getUsableWidth(Context context) {
        if (context == null) return 0;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size); // 包含系统UI的尺寸

        int navHeight = DeviceUtils.getNavigationBarHeightIfRoom(context);
        // Takes size.x in landscape and size.y otherwise, then subtracts the navigation bar height
        // that DeviceUtils reports.
        return (ScreenOrientation.isLandscape(context) ? size.x : size.y) - navHeight;
    }
    public static RelativeLayout.LayoutParams createTopLeftParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(48), DensityUtil.dip2px(61));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.topMargin = ResUtil.getDimens(R.dimen.lyg_dp_97);
        return params;
    }

    // 创建底部左侧布局参数
    public static RelativeLayout.LayoutParams createBottomLeftParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(GameConstants.firstLimit), DensityUtil.dip2px(GameConstants.secondLimit));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return params;
    }

    // 获取中心偏移量（用于居中显示）
    public static int getCenterOffset(Context context, int cardCount) {
        // The fan is one 48 dp card plus 17 dp for each further card. At 1 dp = 1 px, 17 cards
        // give 48 + 16 × 17 = 320, so on a 1920 px width the result is 960 - 160 = 800.
        int totalWidth = DensityUtil.dip2px(48) + (cardCount - 1) * DensityUtil.dip2px(17);
        return (int) Math.round(getUsableWidth(context) / 2d - totalWidth / 2d);
    }
    // 获取居中X坐标
    public static int getCenteredX(Context context, int count, Boolean isLeft) {
        int mWidth = getUsableWidth(context);
        // mWidth2 is the fan width: firstLimit dp for the first card plus thirdLimit dp for each
        // other card. isLeft returns the first card's x, otherwise the last card's x; with one
        // card both equal half the width minus half a card. isLeft is unboxed, so it must not be
        // null.
        int mWidth2 = DensityUtil.dip2px(GameConstants.firstLimit) + (count - 1) * DensityUtil.dip2px(GameConstants.thirdLimit);
        return (int) (isLeft ? Math.round(mWidth / 2d - mWidth2 / 2d) : Math.round(mWidth / 2d + mWidth2 / 2d - DensityUtil.dip2px(GameConstants.firstLimit)));
    }
    public static int getCenteredStart(Context context) {
        // Gives the same value as getCenteredX(context, 1, true), but truncated instead of
        // rounded, so the two can differ by 1 px.
        return (int) (getUsableWidth(context) / 2.0 - DensityUtil.dip2px(GameConstants.firstLimit) / 2.0);
    }

    // 设置图片布局参数
    public static ImageView setupFullImage(ImageView view, int type) {
        int width = ResUtil.getDimens(R.dimen.lyg_dp_365);
        int height = ResUtil.getDimens(R.dimen.lyg_dp_82);

        // Type 2 gets width lyg_dp_150 and the full screen height. Type 1 keeps the default size
        // and adds a lyg_dp_100 top margin. Any other type keeps lyg_dp_365 by lyg_dp_82 with no
        // margin.
        if (type == 2) {
            width = ResUtil.getDimens(R.dimen.lyg_dp_150);
            height = DeviceUtils.getScreenHeight();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (type == 1) {
            params.topMargin = ResUtil.getDimens(R.dimen.lyg_dp_100);
        }

        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.bringToFront();
        return view;
    }

}
