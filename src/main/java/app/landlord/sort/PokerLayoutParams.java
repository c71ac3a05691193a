/*
 * Builds layout params for the card strips, seat views and landlord markers on the table, and
 * computes horizontal start positions for rows of cards. Every position is derived from
 * getUsableScreenSize, which is the real display size along one axis minus the navigation bar.
 * Seat-based builders pick their anchoring rules from pos values 0, 1 and 2. Any other pos gets
 * params that carry only a size. The style* methods apply those params to an ImageView and bring
 * it in front of its siblings.
 */
package app.landlord.sort;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.game.constants.ScreenOrientation;
import app.landlord.config.LandlordConfig;

public class PokerLayoutParams {
    /**
     * Adds three card backs. The first has no margin and each later one overlaps the previous by
     * 11dp. With 25dp-wide cards, each extra card adds 14dp, so the strip is 25 + 2×14 = 53dp
     * wide.
     */
    public static void addCardBacks(LinearLayout mPokerCardLayout) {
        for (int i = 0; i < 3; i++) {
            if (i == 0){
                addCardBack(mPokerCardLayout, 0);
            } else {
                addCardBack(mPokerCardLayout, -DensityUtil.dip2px(11));
            }
        }
    }

    public static void addCardBack(LinearLayout mPokerCardLayout, int leftMargin) {
        // The ImageView is created with the activity that AppManager reports on top, so an
        // activity must be on screen when this is called.
        Activity activityContext= AppManager.getAppManager().topActivity();
        ImageView view = new ImageView(activityContext);
        view.setImageResource(R.drawable.small_poke_cardback);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(25),DensityUtil.dip2px(31));
        lp.setMargins(leftMargin, 0, 0, 0);
        mPokerCardLayout.addView(view, lp);
    }

    /**
     * Sized cardWidth by cardHeight in dp, placed above rl_bottom against the left edge.
     */
    public static RelativeLayout.LayoutParams createBottomLeftParams(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(LandlordConfig.cardWidth),DensityUtil.dip2px(LandlordConfig.cardHeight));

        params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return params;
    }

    /**
     * Sized smallCardSpacing by landlordWidth in dp, placed below rl_top against the left edge.
     * createTopRightParams mirrors it on the right.
     */
    public static RelativeLayout.LayoutParams createTopLeftParams(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(LandlordConfig.smallCardSpacing),DensityUtil.dip2px(LandlordConfig.landlordWidth));

        params.addRule(RelativeLayout.BELOW, R.id.rl_top);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        return params;
    }
    public static RelativeLayout.LayoutParams createTopRightParams(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(LandlordConfig.smallCardSpacing),DensityUtil.dip2px(LandlordConfig.landlordWidth));

        params.addRule(RelativeLayout.BELOW, R.id.rl_top);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }

    /**
     * Returns 0 for a null context. The display's real size includes the system bars, so the
     * navigation bar height is subtracted when there is room for it. Landscape uses x and portrait
     * uses y. Example: 2340×1080 landscape with a 126px bar gives 2214.
     */
    public static int getUsableScreenSize(Context context) {
       if (context == null)
           return 0;

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);

        int res = 0;
        if (ScreenOrientation.isLandscape(context))
            res = realSize.x - DeviceUtils.getNavigationBarHeightIfRoom(context);
         else
            res = realSize.y - DeviceUtils.getNavigationBarHeightIfRoom(context);

        return res;
    }


    public static int getSeatSpacing(int currPos){
        int smallcardWidth = DensityUtil.dip2px(LandlordConfig.smallCardSpacing);

        int blankWdith = smallcardWidth;

        // blankWdith equals smallcardWidth, so the result reduces to (currPos − 1) × overlapStep
        // px. currPos 1 gives 0, and currPos 3 gives two steps.
        int cardSpacing = blankWdith + (currPos - 1)
                * DensityUtil.dip2px(LandlordConfig.overlapStep);

        return Math.round(cardSpacing - smallcardWidth);
    }
    /**
     * Sized by the lyg_dp_68 and lyg_dp_30 dimens. pos 0 is centered above rl_bottom and lifted
     * 183dp. pos 1 sits left of the right seat view and pos 2 right of the left seat view, both
     * below landlord_layout.
     */
    public static RelativeLayout.LayoutParams createLandlordSeatParams(int pos) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ResUtil.getDimens(R.dimen.lyg_dp_68), ResUtil.getDimens(R.dimen.lyg_dp_30));

        switch (pos) {
            case 0:
                params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.bottomMargin = DensityUtil.dip2px(183);
                break;
            case 1:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.LEFT_OF, R.id.poker_right_seatview);
                break;
            case 2:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.poker_left_seatview);
                break;
        }

        return params;
    }
    public static int getCenteredLeft(Context context){
        // Left edge that centers one cardWidth-wide view. Example: 2214px usable and a 60px card
        // give 1107 − 30 = 1077.
        return (int)(getUsableScreenSize(context) / 2.0 - DensityUtil.dip2px(LandlordConfig.cardWidth) / 2.0);
    }

    public static int getCardStartX(Context context,int cardCount,Boolean centralAlignment){
        int screenWidth = getUsableScreenSize(context);

        int cardWidth = DensityUtil.dip2px(LandlordConfig.cardWidth);
        // A row of cards shows one full card plus one spacing for each further card.
        int totalWidth = cardWidth + (cardCount - 1) * DensityUtil.dip2px(LandlordConfig.cardSpacing);

        // True returns the left edge of the centered row. False returns the left edge of its last
        // card. Example: screen 2000, card 100, spacing 40 and five cards make a row 260 wide,
        // giving 870 when true and 1000 + 130 − 100 = 1030 when false.
        if(centralAlignment)
            return (int)(Math.round(screenWidth / 2.0 -  totalWidth / 2.0));
        else
            return (int)(Math.round(screenWidth / 2.0 + totalWidth / 2.0 - cardWidth));
    }




    public static int getCardRowStart(Context context,int cardCount) {
        int screenWidth = getUsableScreenSize(context);

        int w = DensityUtil.dip2px(48);
        int offset = DensityUtil.dip2px(17);
        int actualSeperation = 0;
        actualSeperation = offset;

        // Same centering for fixed 48dp cards set 17dp apart. Four cards span 48 + 3×17 = 99dp, so
        // the row starts 49.5dp left of the center before rounding.
        return (int)(Math.round(screenWidth / 2.0 -  (w + (cardCount - 1) * actualSeperation) / 2.0));
    }





    /**
     * 48×61 dp, the same size moveAndScaleCard shrinks a card to. pos 0 is left-aligned above
     * rl_bottom and lifted 122dp. pos 1 and 2 sit between landlord_layout and the opposite seat
     * view.
     */
    public static RelativeLayout.LayoutParams createSeatParams(int pos) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(48), DensityUtil.dip2px(61));

         switch (pos) {
            case 0:
                params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.bottomMargin = DensityUtil.dip2px(122);
                break;
            case 1:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.LEFT_OF, R.id.poker_right_seatview);
                break;
            case 2:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.poker_left_seatview);
                break;
        }

        return params;
    }
    public static ImageView styleSeatView(ImageView view, int pos){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ResUtil.getDimens(R.dimen.lyg_dp_365), ResUtil.getDimens(R.dimen.lyg_dp_82));

         // pos 1 is aligned to the right edge, and pos 0 is centered 122dp above rl_bottom. pos 2
         // has only the BELOW rule, so it stays at the default left edge.
         switch (pos) {
            case 1:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case 0:
                params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.bottomMargin =DensityUtil.dip2px(122);
                break;
            case 2:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                break;
        }
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Moves the view to the end of its parent's children so it draws over the cards.
        view.bringToFront();
        return view;
    }
    public static ImageView styleLandlordView(ImageView view, int pos, int style){
        int width,height;
        // Style 1 uses the lyg_dp_107 × lyg_dp_41 dimens. Any other style uses lyg_dp_150 wide and
        // the full screen height.
        if (style == 1) {
            width = ResUtil.getDimens(R.dimen.lyg_dp_107);
            height = ResUtil.getDimens(R.dimen.lyg_dp_41);
        }
        else {
            width = ResUtil.getDimens(R.dimen.lyg_dp_150);
            height=DeviceUtils.getScreenHeight();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                width, height);

        switch (pos) {
            case 0:
                params.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.bottomMargin = DensityUtil.dip2px(122);
                break;
            case 1:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.LEFT_OF, R.id.poker_right_seatview);
                break;
            case 2:
                params.addRule(RelativeLayout.BELOW, R.id.landlord_layout);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.poker_left_seatview);
                break;
        }
        view.setLayoutParams(params);
        view.setImageResource(R.drawable.poker_ic_playend);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.bringToFront();
        return view;
    }
}
