/*
 * Shows the landlord cards once the landlord is known. showLandlordCards() finds the banker
 * through PokerRoomState. When the banker is seat 0, the local player, it posts a delayed redraw
 * of that hand with its markers. It then flips the three landlord cards in
 * fragment.underCardLayout and advances fragment.flow. dealCards() places every card in
 * fragment.handLayouts and slides the landlord cards in, and the two add methods mark the last
 * card. Posted work runs on a PokerHandler, which cancelPending() clears.
 */
package app.landlord.poker;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import app.game.state.PokerCardTouchListener;
import app.landlord.config.LandlordConfig;
import app.landlord.sort.PokerDealAnimations;
import app.landlord.sort.PokerLayoutParams;
import app.poker.animation.PokerRoomState;

import java.lang.ref.WeakReference;
import java.util.List;

public class PokerDisplay {

    public final PokerCardTouchListener logic;
    public final PokerHandler handler = new PokerHandler(this);

    static {
        // 空任务，创建后未被使用
        new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    // 清空所有延迟动画任务
    public void cancelPending() {
        // Passing null drops every callback and message on this handler, including a dealCards()
        // run that showLandlordCards() posted but that has not started yet.
        handler.removeCallbacksAndMessages(null);
    }

    public static class PokerHandler extends Handler {
        /**
         * Held weakly so a queued message cannot keep the PokerDisplay alive; handleMessage()
         * returns once the owner has been collected.
         */
        public final WeakReference<PokerDisplay> owner;

        public PokerHandler(PokerDisplay owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            PokerDisplay parent = owner.get();
            if (parent == null) return;
            int what = msg.what;
        }
    }

    public PokerDisplay(ChatRoom4PokerFragment fragment) {
        this.fragment = fragment;
        this.logic = fragment.touchListener;
    }

    public ChatRoom4PokerFragment fragment;

    // 发出地主牌的流程
    public void showLandlordCards() {
        LogUtils.e("====发地主牌======");
        // This return and each later early return skip fragment.flow.advance() at the end. A
        // missing context, a hidden fragment, or an absent gamer or poker therefore leaves the
        // flow where it is.
        if (fragment == null || fragment.getContext() == null) return;
        if(!fragment.isShowing()) return;

        final int index = PokerRoomState.getInstance().getBankerIndex();
        LogUtils.e("====地主下标====" + index);
        final PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(index);
        if (gamer == null) return;

        final PokerBean.Action.Gamers ag = PokerRoomState.getInstance().findActionGamer((long) gamer.getUid());
        if (ag == null) return;

        final PokerBean.Action.Gamers.Poker poker = ag.getPoker();
        if (poker == null) return;

        // Only seat 0 redraws its hand. The redraw waits LandlordConfig.dealDelay (100 ms) on
        // handler, so cancelPending() can still drop it.
        if (index == 0) {
            // 我是地主
            handler.postDelayed(() -> {
                dealCards(poker);
                if(gamer.isOvert()){
                    addOpenDealLabel();
                }
                addLandlordBadge();
            }, LandlordConfig.dealDelay);
        }

        PokerBean.Room room = PokerRoomState.getInstance().getRoom();
        if (room != null) {
            List<PokerBean.Room.LandownerPokers> landownerPokers = room.getLandowner_pokers();
            // The flip starts at once for any banker, before the delayed dealCards() above has
            // run.
            if(landownerPokers != null && landownerPokers.size() == 3) {
                PokerDealAnimations.flipLandlordCards(landownerPokers,fragment.underCardLayout);
            }
        }

        // The flow advances from DEAL_LANDLORD_CARD_PROCESS before the posted redraw runs, so it
        // moves on while the local hand is still the old one.
        fragment.flow.advance();
    }


    /**
     * Adds a 53 by 53 dp landlord image at the top right, 2 dp in, of seat 0's last card slot. It
     * does this only when seat 0 has role 2 and holds cards; with 20 cards the image goes into
     * handLayouts[19].
     */
    public final void addLandlordBadge() {
        final PokerBean.Gamers myGamer = PokerRoomState.getInstance().findGamer(0);
        if (myGamer == null || myGamer.getRole() != 2) return; // 确保是地主
        final PokerBean.Action.Gamers ag = PokerRoomState.getInstance().findActionGamer((long) myGamer.getUid());
        if (ag == null) return;
        final PokerBean.Action.Gamers.Poker poker = ag.getPoker();
        // A zero count would make lastCard -1, so the method returns first.
        if (poker == null || poker.getCount() == 0) return;

        int lastCard = poker.getCount() - 1;
        // 创建地主标识
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(53), DensityUtil.dip2px(53));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = DensityUtil.dip2px(2);
        params.rightMargin = DensityUtil.dip2px(2);

        ImageView landlordTag = new ImageView(fragment.getContext());
        landlordTag.setImageResource(R.drawable.poker_img_landlord);
        // 加到最后一张牌上
        fragment.handLayouts[lastCard].addView(landlordTag, params);
    }

    /**
     * Adds a 19 by 35 dp red 明牌 label at the bottom left, 8 dp in, of seat 0's last card slot. It
     * checks neither role nor overt flag, so showLandlordCards() calls it only when isOvert() is
     * true.
     */
    public final void addOpenDealLabel() {
        final PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(0);
        if (gamer == null ) return;

        final PokerBean.Action.Gamers ag = PokerRoomState.getInstance().findActionGamer((long) gamer.getUid());
        if (ag == null) return;

        final PokerBean.Action.Gamers.Poker poker = ag.getPoker();
        if (poker == null || poker.getCount() == 0) return;

        int lastCard = poker.getCount() - 1;
        // 创建红色标签
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(19), DensityUtil.dip2px(35));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.leftMargin = DensityUtil.dip2px(8);
        params.bottomMargin = DensityUtil.dip2px(8);

        TextView view = new TextView(fragment.getContext());
        view.setText("明牌");
        view.setEms(1);
        view.setTextColor(Color.parseColor("#E53840"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        view.setBackgroundResource(R.drawable.poker_bg_opendeal);
        view.setGravity(Gravity.CENTER);
        // 加到最后一张牌上
        fragment.handLayouts[lastCard].addView(view, params);
    }

    /**
     * Moves one slot per card into handCardLayout, left to right, stepping fragment.cardSpacing px
     * each time.
     */
    public final void dealCards(PokerBean.Action.Gamers.Poker poker) {
        // With a start x of 100 px and a spacing of 28 px, the cards sit at 100, 128, 156 and so
        // on.
        int x = PokerLayoutParams.getCardStartX(fragment.getContext(),poker.getCount(),true);
        int count = poker.getList().size();
        for (int i = 0; i < count; i++) {
            RelativeLayout.LayoutParams prams = PokerLayoutParams.createBottomLeftParams();
            prams.leftMargin =  x;

            // A View can have only one parent, so the slot is detached from its old parent before
            // it is added to gameLayout.
            if (fragment.handLayouts[i].getParent() != null) {
                ((ViewGroup) fragment.handLayouts[i].getParent()).removeView(fragment.handLayouts[i]);
            }
            fragment.gameLayout.addView(fragment.handLayouts[i], prams);

            // Clears the old face and any badge or label left from an earlier deal.
            if (fragment.handLayouts[i].getChildCount() > 0)
                fragment.handLayouts[i].removeAllViews();

            ImageView imgView = new ImageView(fragment.getContext());
            logic.setPokeImage(imgView, poker.getList().get(i).getPoint(), poker.getList().get(i).getPattern());
            fragment.handLayouts[i].addView(imgView);
            x += fragment.cardSpacing;

            // A card counts as a landlord card when its id matches one of the room's landowner
            // cards. Unless there are exactly three landowner cards, no card is marked.
            boolean isLandlordCard = false;
            PokerBean.Room room = PokerRoomState.getInstance().getRoom();
            if (room != null) {
                List<PokerBean.Room.LandownerPokers> landownerPokers = room.getLandowner_pokers();
                if(landownerPokers != null && landownerPokers.size() == 3) {
                    for (int k = 0; k < landownerPokers.size(); k++) {
                        if(landownerPokers.get(k).getId() == poker.getList().get(i).getId()) {
                            isLandlordCard = true;
                            break;
                        }
                    }
                }
            }
            if(isLandlordCard) {
                fragment.handLayouts[i].setLayoutParams(fragment.handLayouts[i].getLayoutParams());
                // Landlord cards get -slideDistance dp (20 dp by config), 0 and 1500 as the
                // animation's arguments.
                PokerDealAnimations.animateTranslationY(
                        fragment.handLayouts[i],
                        - DensityUtil.dip2px(LandlordConfig.slideDistance),
                        0,1500);
            } else {
                // A bottomMargin of bottomOffset dp marks a raised card, and only those cards are
                // passed to logic.animateCard with false.
                if(((RelativeLayout.LayoutParams)fragment.handLayouts[i].getLayoutParams()).bottomMargin == DensityUtil.dip2px(LandlordConfig.bottomOffset)) {
                    logic.animateCard(fragment.handLayouts[i], false);
                }
            }
        }
    }
}
