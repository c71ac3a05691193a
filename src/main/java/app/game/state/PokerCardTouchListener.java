/*
 * Lets the local player drag a finger across their hand to pick several cards at once. ACTION_DOWN
 * stores the start point in downX/downY, and ACTION_MOVE and ACTION_UP read it back. During a
 * move, a shadow overlay is shown on each card slot whose left edge lies inside the swept
 * horizontal span. On release, the overlays are removed and each card in the span has its
 * selection toggled by animating its bottom margin. Every step needs fragment.flow.stage to be
 * finished, and seat 0's gamer must be holding cards.
 */
package app.game.state;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import app.landlord.sort.PokerDealAnimations;
import app.poker.animation.PokerRoomState;
import app.landlord.config.LandlordConfig;

/**
 * 滑动卡牌事件
 */
public class PokerCardTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last ACTION_DOWN, kept so later move and up events can form
     * the swept span.
     */
    public int downX;
    public int downY;
    public ChatRoom4PokerFragment fragment;

    public PokerCardTouchListener(ChatRoom4PokerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Takes the shadow overlay for slot i off its hand layout. A null card leaves the slot
     * untouched.
     */
    public void hideCard(PokerBean.Action.Gamers.Poker.ListDTO poker, int i) {
        if (poker == null) {
            return;
        }
        fragment.handLayouts[i].removeView(fragment.shadowCards[i]);
    }

    public void refreshCard(PokerBean.Action.Gamers.Poker.ListDTO poker, int i) {
        if (poker == null) {
            return;
        }
        // Removing the view before adding it again means the overlay never gets a second parent,
        // so the call works whether or not it was showing.
        fragment.handLayouts[i].removeView(fragment.shadowCards[i]);
        fragment.handLayouts[i].addView(fragment.shadowCards[i]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The guards below make every path return false, so the touch is never consumed and the
        // card views still get their own events.
        if (fragment == null) {
            return false;
        }

        if (fragment.flow == null) {
            return false;
        }

        if (fragment.flow.stage == null || !(fragment.flow.stage.finished)) {
            return false;
        }

        PokerBean.Gamers gamers = PokerRoomState.getInstance().findGamer(0);
        if (gamers == null) {
            return false;
        }
        PokerBean.Action.Gamers gamers1 = PokerRoomState.getInstance().findActionGamer(gamers.getUid());
        if (gamers1 == null) {
            return false;
        }
        PokerBean.Action.Gamers.Poker poker = gamers1.getPoker();

        if (poker == null || poker.getList() == null) {
            return false;
        }

        // The card list index doubles as the index into handLayouts and shadowCards, so those
        // arrays must be at least as long as the list.
        if (poker.getList().size() <= 0) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                LogUtils.e("==手指第一次触摸到屏幕==");
                break;
            case MotionEvent.ACTION_MOVE://移动

                Point point = new Point(downX, downY);
                Point point1 = new Point((int) event.getRawX(), (int) event.getRawY());
                // Ordering the two points lets a drag in either direction give the same span. For
                // example, a drag from x=300 to x=100 becomes point.x=100 and point1.x=300.
                if (point.x > point1.x) {//交换比较的点位
                    Point temp = point1;
                    point1 = point;
                    point = temp;
                }


                // Each move clears every overlay and then redraws only the slots in the current
                // span, so cards the finger has swept back off lose their shadow.
                for (int i = 0; i < poker.getList().size(); i++) {
                    PokerBean.Action.Gamers.Poker.ListDTO card = poker.getList().get(i);
                    hideCard(card, i);
                    // A slot matches if its left edge is strictly inside the span. It also matches
                    // if its left edge is just left of the span start by less than cardSpacing,
                    // which picks up the card under the starting finger. With the span starting at
                    // 100, a card whose left edge is at 80 matches only if 20 < cardSpacing.
                    if ((fragment.handLayouts[i].getLeft() < point1.x && fragment.handLayouts[i].getLeft() > point.x)
                            || (fragment.handLayouts[i].getLeft() < point.x && (point.x - fragment.handLayouts[i].getLeft() < LandlordConfig.cardSpacing))
                    ) {
                        refreshCard(card, i);
                    }
                }
                break;

            case MotionEvent.ACTION_UP://离开屏幕

                for (int i = 0; i < poker.getList().size(); i++) {
                    hideCard(poker.getList().get(i), i);
                }

                Point upPoint = new Point(downX, downY);
                Point upPoint1 = new Point((int) event.getRawX(), (int) event.getRawY());

                if (upPoint.x > upPoint1.x) {//交换比较的点位
                    Point temp = upPoint1;
                    upPoint1 = upPoint;
                    upPoint = temp;
                }

                // The same span test as during the move, so the cards that toggle are the ones
                // that were shadowed.
                for (int i = 0; i < poker.getList().size(); i++) {
                    if ((fragment.handLayouts[i].getLeft() < upPoint1.x && fragment.handLayouts[i].getLeft() > upPoint.x)
                            || (fragment.handLayouts[i].getLeft() < upPoint.x && (upPoint.x - fragment.handLayouts[i].getLeft() < LandlordConfig.cardSpacing))
                    ) {
                        LogUtils.e("===滑动来选择牌======" + i);
                        toggleCardSelection(fragment.handLayouts[i]);
                    }
                }
                break;
        }
        return false;
    }


    public void setPokeImage(ImageView imageView, int pokeSymbol, int pokePoint) {
        Context context = AppManager.getAppManager().topActivity();
        // Looks up the drawable by name with the point first, then the symbol. For example, point
        // 12 and symbol 3 give "poke_12_3".
        imageView.setImageResource(context.getResources().getIdentifier(String.format("poke_%s_%s", pokePoint, pokeSymbol), "drawable", context.getPackageName()));
    }

    public void setSmallPokeImage(ImageView imageView, int pokeSymbol, int pokePoint) {
        Context context = AppManager.getAppManager().topActivity();
        // Same lookup as setPokeImage, with the "small_poke_" prefix.
        imageView.setImageResource(context.getResources().getIdentifier(String.format("small_poke_%s_%s", pokePoint, pokeSymbol), "drawable", context.getPackageName()));
    }


    /**
     * 切换牌的选中状态
     */
    public void toggleCardSelection(View view) {
        if (fragment == null) {
            return;
        }

        if (fragment.flow == null) {
            return;
        }

        if (fragment.flow.stage == null || !(fragment.flow.stage.finished)) {
            return;
        }
        LogUtils.e("被点击====");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Compares against both margins converted to pixels. A margin that matches neither, such
        // as one still mid-animation, is left as it is.
        if (params.bottomMargin == DensityUtil.dip2px(LandlordConfig.selectedMargin)) {
            animateCard(view, false);
        } else if (params.bottomMargin == DensityUtil.dip2px(LandlordConfig.normalMargin)) {
            animateCard(view, true);
        }
        view.setLayoutParams(params);
    }

    /**
     * 将牌上移或下移
     */
    public void animateCard(View view, Boolean up) {

        if (fragment == null) {
            return;
        }

        if (fragment.flow == null) {
            return;
        }

        if (fragment.flow.stage == null || !(fragment.flow.stage.finished)) {
            return;
        }

        LogUtils.e("被点击====");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (up) {
            // Passes the difference between the target margin in pixels and the current margin.
            // For example, a current margin of 10 px and a selected target of 30 px give 20.
            PokerDealAnimations.animateBottomMargin(view, 0, DensityUtil.dip2px(LandlordConfig.selectedMargin) - params.bottomMargin, LandlordConfig.animDuration);
        } else {
            PokerDealAnimations.animateBottomMargin(view, 0, DensityUtil.dip2px(LandlordConfig.normalMargin) - params.bottomMargin, LandlordConfig.animDuration);
        }
    }


}
