/*
 * Turns touches on the local player's hand into card selection, and draws card faces for this
 * class and for the dealer. Touches are ignored until the deal helper reports dealFinished. A
 * press records its raw position. A drag highlights the cards it spans by re-adding their
 * pokerShadows overlay. A release clears every overlay and toggles each spanned card through
 * toggleCard and animateCardLift.
 */
package stare.touch;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;

import app.game.constants.GameConstants;
import app.game.doudizhu.StareStateManager;
import app.stare.anim.StareAnimations;

import java.util.List;

public class PokerTouchListener implements View.OnTouchListener {

    /**
     * Raw screen position of the last ACTION_DOWN; move and up events measure the swipe from here.
     */
    public int downX;
    public int downY;
    public ChatRoom4StareFragment fragment;
    public PokerTouchListener(ChatRoom4StareFragment fragment) {
        this.fragment = fragment;

    }
    /**
     * Hides the highlight for card id by detaching its shadow view from the card's container.
     */
    public void removeCard(int id) {
        fragment.pokerLayouts[id].removeView(fragment.pokerShadows[id]);
    }
    /**
     * Removing before adding keeps pokerShadows[id] from still having a parent when it is added, which
     * addView rejects with an exception. The net effect is to put it back as the last child of
     * pokerLayouts[id].
     */
    public void refreshCard(int id) {
        fragment.pokerLayouts[id].removeView(fragment.pokerShadows[id]);
        fragment.pokerLayouts[id].addView(fragment.pokerShadows[id]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment == null) return false;
        if (fragment.processController == null) return false;
        if (fragment.processController.stageHelper == null) return false;
        LogUtils.e(" 触摸======"+fragment.processController.stageHelper.dealFinished);
        // Until the deal has finished, touches are not handled, so cards cannot be selected
        // mid-deal.
        if (!fragment.processController.stageHelper.dealFinished) return false;


        // Only seat 0, the local player, has selectable cards.
        StareGamer myTurnMaker = StareStateManager.getSharedInstance().getGamerAt(0);
        if (myTurnMaker == null)return false;

        List<StarePokers> pokers = myTurnMaker.getMyPokers();
        if (pokers == null)return false;

        int touchAction = event.getAction();
        switch (touchAction){
            case MotionEvent.ACTION_DOWN: {
                downX =(int)event.getRawX() ;
                downY =(int)event.getRawY() ;
                LogUtils.e("==手指第一次触摸到屏幕==");
            }
            break;
            // Every card first loses its pokerShadows overlay, then only cards inside the swipe get it back.
            // The highlight always matches the current span.
            case MotionEvent.ACTION_MOVE: {
                Point downPoint = new Point(downX, downY);
                Point touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                Point startPoint = downPoint;
                Point endPoint = touchPoint;
                // Orders the two points so startPoint.x is never larger than endPoint.x, whichever
                // way the finger moved.
                if (downPoint.x < touchPoint.x) {
                    startPoint = downPoint;
                    endPoint = touchPoint;
                } else {
                    startPoint = touchPoint;
                    endPoint = downPoint;
                }
                //===扫过来====
                for (int i = 0; i < pokers.size(); i++) {
                    int id = pokers.get(i).getId();
                    removeCard(id);
                    // A card counts as swiped when its left edge is strictly inside the span, or
                    // lies less than thirdLimit to the left of the span start. That catches the
                    // card whose edge the swipe began just right of.
                    if (startPoint.x < endPoint.x) {
                        if ((fragment.pokerLayouts[id].getLeft() < endPoint.x && fragment.pokerLayouts[id].getLeft() > startPoint.x ) ||
                                (fragment.pokerLayouts[id].getLeft() < startPoint.x && (startPoint.x - fragment.pokerLayouts[id].getLeft()) <GameConstants.thirdLimit )
                        ) {
                            refreshCard(id);
                        }
                    } else {
                        // Because the points are ordered, this branch runs only when both x values
                        // are equal. The first test can then never hold, so a card is hit only
                        // when its left edge is less than thirdLimit to the left of the touch.
                        if ((fragment.pokerLayouts[id].getLeft() < startPoint.x && fragment.pokerLayouts[id].getLeft() > endPoint.x ) ||
                                (fragment.pokerLayouts[id].getLeft() < startPoint.x && (startPoint.x - fragment.pokerLayouts[id].getLeft()) <GameConstants.thirdLimit )) {
                            refreshCard(id);
                        }
                    }
                }
            }
            break;

            case MotionEvent.ACTION_UP: {
                //先把所有其他的可见
                for (int i = 0; i < pokers.size(); i++) {
                    int id = pokers.get(i).getId();
                    removeCard(id);
                }

                //===扫过来====
                Point downPoint = new Point(downX, downY);
                Point upPoint = new Point((int) event.getRawX(), (int) event.getRawY());
        Point startPoint = downPoint;
        Point endPoint = upPoint;
        if (downPoint.x < upPoint.x){
           startPoint = downPoint;
            endPoint = upPoint;
        }else{
            startPoint = upPoint;
            endPoint = downPoint;
        }
        // On release each card in the span is toggled once, using the same hit test as the
        // highlight during the drag.
        for (int i = 0; i < pokers.size(); i++) {
            int id = pokers.get(i).getId();
            if (startPoint.x < endPoint.x) {
                if ((fragment.pokerLayouts[id].getLeft() < endPoint.x && fragment.pokerLayouts[id].getLeft() > startPoint.x ) ||
                        (fragment.pokerLayouts[id].getLeft() < startPoint.x && (startPoint.x - fragment.pokerLayouts[id].getLeft()) <GameConstants.thirdLimit )
                ) {
                    LogUtils.e("===滑动来选择牌======"+id);
                    toggleCard(fragment.pokerLayouts[id]);
                    continue;
                }
            }else{
                if ((fragment.pokerLayouts[id].getLeft() < startPoint.x && fragment.pokerLayouts[id].getLeft() > endPoint.x )  ||
                        (fragment.pokerLayouts[id].getLeft() < startPoint.x && (startPoint.x - fragment.pokerLayouts[id].getLeft()) <GameConstants.thirdLimit )
                ) {
                    LogUtils.e("===滑动来选择牌======"+id);
                    toggleCard(fragment.pokerLayouts[id]);
                    continue;
                }
            }
        }
            }
            break;
        }
        // Returns false on every event, so none is consumed here.
        return false;
    }
    /**
     * Resolves the drawable named poke_<pattern>_<point> in the top activity's package. Pattern 8
     * with point 3 loads poke_6_3. A name with no drawable resolves to id 0.
     */
    public void setPokerImage(ImageView pokerImg, int point, int pattern) {
        Context context = AppManager.getAppManager().topActivity();
        //花色7和8使用花色减2的图片
        if (pattern == 8||pattern == 7) {
            pattern = pattern - 2;
        }
        String pokerIndex = String.format("poke_%s_%s", pattern, point);
        pokerImg.setImageResource(context.getResources().getIdentifier(pokerIndex, "drawable", context.getPackageName()));
    }
    //单次点击牌
    public void toggleCard(View view) {

        if (fragment == null) return;
        if (fragment.processController == null) return;
        if (fragment.processController.stageHelper == null) return;
        LogUtils.e("被点击===="+fragment.processController.stageHelper.dealFinished);
        // Selection is refused until the deal has finished.
        if (!fragment.processController.stageHelper.dealFinished) return;
        LogUtils.e("被点击====");
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        // Only two bottom margins are recognised. At dip2px(fifthLimit), the raised position, the
        // card is lowered. At dip2px(unusedValue) it is raised, and checkLastCard is called. Any
        // other margin, such as one read mid-animation, leaves the card where it is.
        if (parentParams.bottomMargin == DensityUtil.dip2px(GameConstants.fifthLimit)) {
            //向下
            animateCardLift(view, false);
        } else if (parentParams.bottomMargin == DensityUtil.dip2px(GameConstants.unusedValue)) {
            //向上
            animateCardLift(view, true);
            fragment.checkLastCard();
        }
        view.setLayoutParams(parentParams);
    }


    //牌向上或向下移位的动画
    public  void animateCardLift(View cardview, Boolean isUp) {
        if (fragment == null) return;
        if (fragment.processController == null) return;
        if (fragment.processController.stageHelper == null) return;
        // Repeats the dealFinished gate, so this can also be called directly.
        if (!fragment.processController.stageHelper.dealFinished) return;
        LogUtils.e("被点击====");
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) cardview.getLayoutParams();
        // fullSize is the distance from the current bottom margin to the target margin: fifthLimit
        // when raising, unusedValue when lowering, both converted from dp to pixels. Raising from
        // the resting margin gives dip2px(fifthLimit) - dip2px(unusedValue).
        int fullSize = 0;
        if(isUp)
        {
            fullSize = DensityUtil.dip2px(GameConstants.fifthLimit)-parentParams.bottomMargin;

        }
        else
        {
            //向下降的尺寸动画
            fullSize = DensityUtil.dip2px(GameConstants.unusedValue)- parentParams.bottomMargin;
        }

        // The animation runs from 0 to that distance over durationMillis.
        StareAnimations.animateBottomMargin(cardview,0.0F, fullSize, GameConstants.durationMillis);


    }

}
