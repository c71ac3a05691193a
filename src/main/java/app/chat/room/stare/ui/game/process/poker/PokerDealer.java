/*
 * Lays out the shared deck's cards as images in the fragment's played-card row, moves the local
 * gamer's hand into the bottom row, and plays a full-screen effect chosen by the kind of the last
 * played combination. Card state is read from the StareStateManager singleton on each call. Views
 * come from the fragment's per-card arrays pokerImages and pokerLayouts, indexed by card id, so
 * every id must be a valid index into both. dealCards and arrangeAfterDeal do some work at once
 * and post the rest on one handler to run after LandlordConfig.dealDelay, and cancelPending drops
 * everything still queued there.
 */
package app.chat.room.stare.ui.game.process.poker;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.stare.StareActExpressData;
import com.evmebex.android.game.stare.StareActExt;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StareOption;
import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;

import app.landlord.config.LandlordConfig;
import app.game.constants.GameConstants;
import app.stare.anim.LayoutHelper;
import app.stare.anim.StareAnimations;
import stare.touch.PokerTouchListener;
import app.game.cat.anim.CatAnimController;
import app.ui.listeners.IntBoolListener;
import app.game.doudizhu.GameSoundHelper;
import app.game.doudizhu.StareStateManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class PokerDealer {
    public final ChatRoom4StareFragment fragment;
    public final PokerTouchListener renderer;
    /**
     * Both delayed runnables in this class are posted on this handler, so one cancelPending call
     * removes them together.
     */
    public final WeakPokerHandler handler = new WeakPokerHandler(this);
    
    // 空占位任务
    static {
        new Runnable() {
            @Override public void run() { }
        };
    }
    
    public PokerDealer(ChatRoom4StareFragment context) {
        fragment = context;
        // The listener is copied once at construction, so a listener assigned to the fragment
        // later is not picked up here.
        renderer = context.pokerTouchListener;
    }
    
    // 排列展示牌面
    public final void layoutPokers() {
        StarePokerDeck pokerDeckData = StareStateManager.getSharedInstance().getPokerDeck();
        // With no deck or no card list it returns before clearing, so the previous row stays on
        // screen.
        if (pokerDeckData == null) return;
        
        List<StarePokers> cardList = pokerDeckData.getPokers();
        if (cardList == null) return;
        
        // Clearing first makes a repeat call rebuild the row instead of appending a second copy.
        fragment.outPokeLayout.removeAllViews();
        
        // The start x is derived from the card count so the row is centred, and each card then
        // shifts right by smallCardSpacing; e.g. three cards starting at x get left margins x, x+s
        // and x+2s.
        int xPos = LayoutHelper.getCenterOffset(fragment.getContext(), cardList.size());
        
        for (int i = 0; i < cardList.size(); i++) {
            StarePokers card = cardList.get(i);
            // A null entry is skipped without advancing xPos, so it leaves no gap in the row.
            if (card == null) continue;
            
            RelativeLayout.LayoutParams params = LayoutHelper.createTopLeftParams();
            params.leftMargin = xPos;
            
            // 先从父容器移除，避免重复添加
            if (fragment.pokerImages[card.getId()].getParent() != null) {
                ((ViewGroup) fragment.pokerImages[card.getId()].getParent()).removeView(fragment.pokerImages[card.getId()]);
            }
            
            // 添加到容器中
            fragment.outPokeLayout.addView(fragment.pokerImages[card.getId()], params);
            
            xPos = xPos + fragment.smallCardSpacing;
        }
    }
    
    // 发牌处理
    @SuppressLint("DefaultLocale")
    public void dealCards() {
        // Without the act extension nothing is updated, not even the remaining-count image.
        StareActExt ext = StareStateManager.getSharedInstance().getActExt();
        if (ext == null) return;
        
        StarePokerDeck deckData = StareStateManager.getSharedInstance().getPokerDeck();
        // With no deck or list the remaining-count image is still refreshed; only the layout and
        // the fly animations are skipped.
        if (deckData == null) {
            GameSoundHelper.getInstance().setPokerImage(fragment.remainingImage, ext.getRemainPokerCount());
            return;
        }
        
        List<StarePokers> cards = deckData.getPokers();
        if (cards == null) {
            GameSoundHelper.getInstance().setPokerImage(fragment.remainingImage, ext.getRemainPokerCount());
            return;
        }
        
        // 执行发牌动画
        layoutPokers();
        // After dealDelay each deck card flies from its image toward its slot in pokerLayouts, the
        // bottom row is cleared, and the hand of gamer 0 is rebuilt. The runnable uses the cards
        // list and ext objects taken when it was posted, not ones re-read when it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){
                for (int idx = 0; idx < cards.size(); idx++) {
                    StarePokers card = cards.get(idx);
                    if (card == null) continue;
                    StareAnimations.flyPokerToTarget(fragment, card,fragment.pokerLayouts[card.getId()],fragment.pokerImages[card.getId()],LandlordConfig.flyDuration);
                }

                // Dropping every child here lets showHand rebuild the row from the current hand
                // alone.
                fragment.pokeLayout.removeAllViews();

                // 处理玩家手牌
                StareGamer player = StareStateManager.getSharedInstance().getGamerAt(0);
                if (player != null) {
                    List<StarePokers> hand = player.getMyPokers();
                    if (hand != null) {
                        showHand(hand);
                    }
                }

                // 更新剩余牌数
                GameSoundHelper.getInstance().setPokerImage(fragment.remainingImage, ext.getRemainPokerCount());
            }
        }, LandlordConfig.dealDelay);
        
        
        // This effect starts right away rather than after dealDelay, so it can play while the
        // cards are still waiting to fly.
        if (fragment != null && fragment.ownerSeat != null) {
            StareActExpressData exp = StareStateManager.getSharedInstance().getExpressData();
            if (exp != null) {
                playKindEffect(fragment.ownerSeat.getOutFastLoc(), exp);
            }
        }
    }

    /**
     * Unlike dealCards, this clears the played row at once but refills it only after dealDelay. At
     * that point it re-reads the deck and also sets each image's face from point and pattern. It
     * then plays the kind effect at the seat of the gamer who played.
     */
    public void arrangeAfterDeal() {
        // 删除之前的
        fragment.outPokeLayout.removeAllViews();

        // 执行发牌动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run(){
                {
                    StarePokerDeck deckData = StareStateManager.getSharedInstance().getPokerDeck();
                    // A return here leaves run, so a missing deck when the runnable fires also
                    // skips the seat effect below.
                    if (deckData == null) return;

                    List<StarePokers> cardList = deckData.getPokers();
                    if (cardList == null) return;

                    int xPos = LayoutHelper.getCenterOffset(fragment.getContext(), cardList.size());

                    for (int i = 0; i < cardList.size(); i++) {
                        StarePokers card = cardList.get(i);
                        if (card == null) continue;

                        RelativeLayout.LayoutParams params = LayoutHelper.createTopLeftParams();
                        params.leftMargin = xPos;

                        // 先从父容器移除，避免重复添加
                        if (fragment.pokerImages[card.getId()].getParent() != null) {
                            ((ViewGroup) fragment.pokerImages[card.getId()].getParent()).removeView(fragment.pokerImages[card.getId()]);
                        }

                        // 添加到容器中
                        fragment.outPokeLayout.addView(fragment.pokerImages[card.getId()], params);

                        // layoutPokers does not set faces; here each image is redrawn, so stale
                        // faces from earlier cards are replaced.
                        renderer.setPokerImage(fragment.pokerImages[card.getId()], card.getPoint(), card.getPattern());

                        xPos = xPos + fragment.smallCardSpacing;

                        String str = card.getId() + "" + "========" + card.getPoint()+ "" + "========" + card.getPattern() + "";
                    }
                }

                // 按出牌玩家座位播放牌型特效
                if (StareStateManager.getSharedInstance().getExpressData() != null) {
                    StareActExpressData exp = StareStateManager.getSharedInstance().getExpressData();
                    if (exp != null) {
                        // The seat comes from the index of exp.getFrom() among the gamers. Index 0
                        // matches no branch below, so no effect plays for that gamer here, while
                        // dealCards plays it at ownerSeat.
                        int fromIndex = StareStateManager.getSharedInstance().findGamerIndex(exp.getFrom());
                        StareOption roomOption = StareStateManager.getSharedInstance().getRoomOption();
                        if (roomOption != null) {
                            int playerCount = roomOption.getPlayerCount();
                            // Each player count maps indices to fixed seats; e.g. with 4 players,
                            // index 2 plays at leftTopSeat. Any other count, or an index outside 1
                            // to count-1, plays nothing.
                            switch (playerCount) {
                                case 2: {
                                    if (fromIndex == 1) {
                                       playKindEffect(fragment.rightCenterSeat.getOutFastLoc(), exp);
                                    }
                                }
                                break;

                                case 3: {
                                    if (fromIndex == 1) {
                                       playKindEffect(fragment.rightCenterSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 2) {
                                       playKindEffect(fragment.leftCenterSeat.getOutFastLoc(), exp);
                                    }
                                }
                                break;

                                case 4: {
                                    if (fromIndex == 1) {
                                       playKindEffect(fragment.rightCenterSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 2) {
                                       playKindEffect(fragment.leftTopSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 3) {
                                       playKindEffect(fragment.leftCenterSeat.getOutFastLoc(), exp);
                                    }
                                }
                                break;

                                case 5: {
                                    if (fromIndex == 1) {
                                       playKindEffect(fragment.rightCenterSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 2) {
                                       playKindEffect(fragment.rightTopSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 3) {
                                       playKindEffect(fragment.leftTopSeat.getOutFastLoc(), exp);
                                    } else if (fromIndex == 4) {
                                       playKindEffect(fragment.leftCenterSeat.getOutFastLoc(), exp);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }, LandlordConfig.dealDelay);
    }

    
    // 清除消息
    public void cancelPending() {
        // A null token makes Handler remove every posted runnable and message, so queued deal and
        // arrange work never runs.
        handler.removeCallbacksAndMessages(null);
    }
    
    // 显示手牌
    public final void showHand(List<StarePokers> hand) {
        // Returns when the fragment has no context or is not showing, so no views are built for a
        // screen that is gone.
        if (fragment.getContext() == null) return;
        if (!fragment.isShowing()) return;
        
        // The start x is centred for hand.size() cards, and each step adds cardSpacing rather than
        // the played row's smallCardSpacing.
        int xPos = LayoutHelper.getCenteredX(fragment.getContext(), hand.size(),true);
        
        for (int i = 0; i < hand.size(); i++) {
            StarePokers card = hand.get(i);
            if (card == null) continue;
            
            RelativeLayout.LayoutParams params = LayoutHelper.createBottomLeftParams();
            params.leftMargin = xPos;
            
            // 先从父容器移除，避免重复添加
            if (fragment.pokerLayouts[card.getId()].getParent() != null) {
                ((ViewGroup) fragment.pokerLayouts[card.getId()].getParent()).removeView(fragment.pokerLayouts[card.getId()]);
            }
            
            // 添加到容器中
            fragment.pokeLayout.addView(fragment.pokerLayouts[card.getId()], params);
            
            // Each card's layout is emptied and given a fresh ImageView, so calling this again
            // replaces faces instead of stacking them.
            fragment.pokerLayouts[card.getId()].removeAllViews();

            ImageView cardView = new ImageView(fragment.getContext());
            // The minimum size uses the GameConstants limits converted from dp to pixels.
            cardView.setMinimumWidth(DensityUtil.dip2px(GameConstants.firstLimit));
            cardView.setMinimumHeight(DensityUtil.dip2px(GameConstants.secondLimit));

            fragment.pokerLayouts[card.getId()].addView(cardView);

            renderer.setPokerImage(cardView, card.getPoint(), card.getPattern());
            
            xPos = xPos + fragment.cardSpacing;
        }
    }
    
    // 根据牌型播放特效
    public void playKindEffect(int[] position,StareActExpressData cardCombo){
        // Returns with no effect when the fragment, its context, the combo or the combo's play
        // deck is missing.
        if(fragment == null || fragment.getContext() == null || cardCombo == null || cardCombo.getPlayDeck() == null){
            return;
        }

        // Kinds 3 to 6 share one path: a bezier animation from position, then the bomb MP4 posted
        // on UIHandler when the int callback fires. Kinds 7 and 8 each show one full image. Kind 9
        // shows an image whose int callback starts a second MP4. Every other kind shows nothing.
        int  ruleType = cardCombo.getPlayDeck().getKind();

        if(ruleType == 3 || ruleType == 4 || ruleType == 5 || ruleType == 6){
            CatAnimController.getInstance().showBezierAnim(position, new IntBoolListener() {
                @Override
                public void onIntChanged(int value) {
                    UIHandler.get().post(() -> {
                        CatAnimController.getInstance().showNormalAnim("Stare_Mp4_Bomb.mp4",0,0,null);
                    });
                }

                @Override
                public void onBoolChanged(boolean flag) {

                }
            });
        } else if(ruleType == 7){
            ImageView cardView = new ImageView(fragment.getContext());
            LayoutHelper.setupFullImage(cardView, 1);
            CatAnimController.getInstance().showImage(cardView, "POKER_WEBP_5.webp", null);
        }else if(ruleType == 8){
            ImageView cardView = new ImageView(fragment.getContext());
            LayoutHelper.setupFullImage(cardView, 1);
            CatAnimController.getInstance().showImage(cardView, "POKER_WEBP_3.webp", null);
        }else if(ruleType == 9){
            ImageView cardView = new ImageView(fragment.getContext());
            LayoutHelper.setupFullImage(cardView, 2);
            CatAnimController.getInstance().showImage(cardView, "POKER_WEBP_7.webp", new IntBoolListener() {
                @Override
                public void onIntChanged(int value) {
                    CatAnimController.getInstance().showNormalAnim("Poker_Mp4_King_Fried.mp4",0,0,null);
                }

                @Override
                public void onBoolChanged(boolean flag) {

                }
            });
        }
    }

    // 使用静态内部类避免内存泄漏
    public static class WeakPokerHandler extends Handler {
        /**
         * The weak reference lets the dealer be collected while messages are still queued;
         * handleMessage returns early once it has been.
         */
        public final WeakReference<PokerDealer> ref;
        public WeakPokerHandler(PokerDealer dealer) {
            ref = new WeakReference<>(dealer);
        }
        
        @Override
        public void handleMessage(Message msg) {
            PokerDealer dealer = ref.get();
            if (dealer == null) return;
            int flag = msg.what;
        }
    }
}
