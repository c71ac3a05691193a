/*
 * Deals the local player's hand into pokeLayout and keeps each seat's card-count image and the
 * remaining-deck image current, then sets dealFinished and advances fragment.processController.
 * For a first deal, startDeal places the first card, shows a count of one at every seat and posts
 * dealNext. dealNext then reposts itself on handler every LandlordConfig.shortDuration, passing
 * along the same cursor and cardsContinues arrays, until no seat has rounds left. For any other
 * deal data, startDeal lays out the hand at once, posts fly-back animations and finishes
 * immediately. Most entry points do nothing when the fragment has no context or is not showing,
 * and cancelPending drops every posted step.
 */
package game.stare.process;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.game.stare.StareActDealData;
import com.evmebex.android.game.stare.StareBean;
import com.evmebex.android.game.stare.StareGamer;
import com.evmebex.android.game.stare.StareOption;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.android.game.stare.StareRoom;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.fragment.chatroom.base.stare.ChatRoom4StareFragment;

import app.config.UserSession;
import app.game.constants.GameConstants;
import app.game.doudizhu.GameSoundHelper;
import app.game.doudizhu.StareStateManager;
import app.landlord.config.LandlordConfig;
import app.stare.anim.LayoutHelper;
import app.stare.anim.StareAnimations;
import app.voice.VoiceSession;
import stare.touch.PokerTouchListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the layout position and completion flag for one deal. Each method writes into views owned
 * by the fragment: pokeLayout, pokerLayouts indexed by card id, the seat count images,
 * remainingImage and cardSpacing.
 */
public class DealStageHelper {


    /**
     * Taken from fragment.pokerTouchListener, which must already be set when the dealer is built. It is used here
     * only for card images.
     */
    public final PokerTouchListener touchListener;

    /**
     * Host whose views every deal step changes; most methods return early when it is null,
     * detached or not showing.
     */
    public ChatRoom4StareFragment fragment;

    /*** 当前发牌程度 */
    public int dealOffset;

    /**
     * False from the start of startDeal until finishDeal. PokerTouchListener refuses touches and
     * card toggles while it is false, so a deal chain that stops early leaves the hand
     * unselectable.
     */
    public boolean dealFinished;

    /**
     * Every delayed step of the deal is posted here with postDelayed, so cancelPending can clear
     * them all in one call.
     */
    public final DealHandler handler = new DealHandler(this);
    private static final Runnable POSTPONE_CHECK_CARDS = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Reads fragment.pokerTouchListener once, so a listener replaced later is not seen here.
     * updateOffset fills dealOffset only if the fragment is already showing; otherwise it stays 0
     * until startDeal sets it.
     */
    public DealStageHelper(ChatRoom4StareFragment fragment) {
        this.fragment = fragment;
        this.touchListener = this.fragment.pokerTouchListener;
        updateOffset();
    }

    /**
     * Resets dealOffset to the centred left margin of a first card. It does not touch the cursors
     * or dealFinished, so calling it mid-deal makes the next dealt card start from the centre
     * again.
     */
    public void updateOffset() {
        if (fragment == null) return;
        if (fragment.getContext() == null) return;
        if (!fragment.isShowing()) return;
        dealOffset = LayoutHelper.getCenteredStart(fragment.getContext());

    }

    /**
     * Removing every pending callback also removes the next dealNext round or fly-back step. A
     * chain cancelled this way never reaches finishDeal, so dealFinished stays false.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs one round of the deal. cursor and cardsContinues hold one slot per seat, with slot 0
     * the local player. cursor[i] is the index of that seat's next card, and cardsContinues[i]
     * counts the rounds left after this one, so a seat takes part while it is 0 or more.
     * remainingCardNumber is passed by value, but both arrays are changed in place and shared with
     * the next posted round. If the fragment is hidden, the round returns without reposting or
     * calling finishDeal.
     */
    @SuppressLint("DefaultLocale")
    public final void dealNext(int remainingCardNumber, int[] cursor, int[] cardsContinues) {
        if (fragment == null) return;
        if (fragment.getContext() == null) return;
        if (!fragment.isShowing()) return;
        // Seat 0 is the local player, and only its cards are drawn face up in pokeLayout.
        int position = 0;//头像下标

        if (cardsContinues[position] >= 0 ) {
            RelativeLayout.LayoutParams layoutP = LayoutHelper.createBottomLeftParams();
            layoutP.leftMargin = dealOffset;

            // The local cards come from the deal data for the session's user id; cursor[0] must be
            // below their count or get throws.
            StareActDealData.StareDealDatas data = StareStateManager.getSharedInstance().findDealData(UserSession.getHxUserIdAsLong());
            if (data != null) {
                List<StarePokers> curCards = data.getDealPokers();
                if (curCards != null && curCards.size() > 0) {
                    StarePokers curPoker;
                    curPoker = curCards.get(cursor[position]);

                    int curId = curPoker.getId();
                    // Removing before adding re-attaches the card's container as the top child of
                    // pokeLayout at dealOffset. Its previous image is then dropped and replaced by
                    // a fresh ImageView.
                    fragment.pokeLayout.removeView(fragment.pokerLayouts[curId]);
                    fragment.pokeLayout.addView(fragment.pokerLayouts[curId], layoutP);
                    fragment.pokerLayouts[curId].removeAllViews();
                    ImageView poker = new ImageView(fragment.getContext());
                    poker.setMinimumWidth(DensityUtil.dip2px(GameConstants.firstLimit));
                    poker.setMinimumHeight(DensityUtil.dip2px(GameConstants.secondLimit));
                    touchListener.setPokerImage(poker, curPoker.getPoint(), curPoker.getPattern());

                    fragment.pokerLayouts[curId].addView(poker);
                    LogUtils.e("==curId==" + curId + "==getPoint==" + curPoker.getPoint());

                    //位移动画
                    List<Animator> objectAnimators = new ArrayList<>();
                    // Earlier cards slide left by cardSpacing/2 while the new card slides right by cardSpacing/2, so
                    // the fan stays balanced. With cardSpacing = 100 these are -50 and +50.
                    for (int j = 0; j < cursor[position]; j++) {
                        curPoker = curCards.get(j);
                        if (curPoker != null) {
                            LogUtils.e("==starePokers1.getId()==" + curPoker.getId() + "==getPoint==" + curPoker.getPoint());
                            Animator animator = StareAnimations.createSlideAnimator(fragment.pokerLayouts[curPoker.getId()], 0.0F, -(float) fragment.cardSpacing / 2.0F);
                            objectAnimators.add(animator);
                        }
                    }
                    Animator animator = StareAnimations.createSlideAnimator(fragment.pokerLayouts[curId], 0.0F, fragment.cardSpacing / 2.0F);
                    objectAnimators.add(animator);

                    // 创建 AnimatorSet 实例
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimators);
                    animatorSet.setDuration(LandlordConfig.shortDuration);
                    animatorSet.start();

                    // The next card is placed half a spacing further right, in step with the shift
                    // just animated. With dealOffset 300 and cardSpacing 100, the next card lands
                    // at 350.
                    dealOffset += fragment.cardSpacing / 2;
                    // One card leaves the deck for the local player.
                    remainingCardNumber--;
                }
            }
        }

        //批量图片加载资源id
        String idName = null;
        Resources res = fragment.getResources();
        int id = 0;
        for (int j = 1; j < cardsContinues.length; j++) {
            if (cardsContinues[j] >= 0) {
                // cursor[j] is the index of the card being dealt, so the count shown is cursor[j]
                // + 1, zero-padded: cursor 1 gives poker_num_02. getIdentifier returns 0 when no
                // drawable has that name.
                idName = String.format("%02d", (cursor[j] + 1));
                idName = String.format("poker_num_%s", idName);
                id = res.getIdentifier(idName, "drawable", fragment.getContext().getPackageName());

                // The owner seat's count image is set to seat j's resource on every pass, so after
                // the loop it shows the last active seat's count.
                fragment.ownerSeat.getIv_poker_num().setImageResource(id);
                // Seat index j maps to a view by table size. With 2 seats, j 1 is right-centre.
                // With 3 seats: left-centre, then right-centre. With 4: left-centre, left-top,
                // right-centre. With 5: left-centre, left-top, right-top, right-centre.
                switch (cardsContinues.length) {

                    case 2:

                        switch (j) {
                            case 1:
                                fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (j) {
                            case 1:
                                fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 2:
                                fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (j) {
                            case 1:
                                fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 2:
                                fragment.leftTopSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 3:
                                fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        switch (j) {
                            case 1:
                                fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 2:
                                fragment.leftTopSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 3:
                                fragment.rightTopSeat.getIv_poker_num().setImageResource(id);
                                break;
                            case 4:
                                fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                                break;
                            default:
                                break;

                        }
                        break;
                    default:
                        // 其他人数不计入剩余牌数
                        continue;
                }
                // Reached only for table sizes 2 to 5; each active other seat takes one card from
                // the deck.
                remainingCardNumber--;
            }
        }

        LogUtils.e("remainingCardNumber=======" + remainingCardNumber);

        // Shows the deck count left after this round's cards.
        GameSoundHelper.getInstance().setPokerImage(fragment.remainingImage, remainingCardNumber);
        boolean start = false;
        // All seats advance together, even those already out of cards, and the chain goes on while
        // any counter is still 0 or more after the decrement. With cardsContinues {1, 0} the
        // arrays become {0, -1}, so one more round runs, dealing only to seat 0.
        for (int j = 0; j < cardsContinues.length; j++) {
            cursor[j]++;
            cardsContinues[j]--;
            if (cardsContinues[j] >= 0) {
                start = true;
            }
        }
        if (start) {
            //开启下一轮发牌
            int finalRemainingCard = remainingCardNumber;
            // The lambda captures the same cursor and cardsContinues arrays, so the next round
            // sees this round's increments and decrements.
            handler.postDelayed(() -> dealNext(finalRemainingCard, cursor, cardsContinues),
                    LandlordConfig.shortDuration);
        } else {
            // Reached in the round after which no seat has rounds left.
            finishDeal();
        }
    }

    /**
     * 开始发牌
     */

    @SuppressLint("DefaultLocale")
    public void startDeal() {
        // dealFinished is cleared before the guards, so even a call made while the fragment is
        // hidden blocks touches until a later deal finishes.
        dealFinished = false;
        if (fragment == null) return;
        if (fragment.getContext() == null) return;
        if (!fragment.isShowing()) return;


        StareRoom room = StareStateManager.getSharedInstance().getRoom();
        if (room == null) return;


        StareActDealData actDealData = StareStateManager.getSharedInstance().getDealData();
        if (actDealData != null) {
            // A first deal animates card by card through dealNext; any other deal data jumps
            // straight to the final layout.
            if (actDealData.isFirst()) {

                fragment.clearPokeLayout();
                // Starts from the room's full deck size and drops by every card shown as dealt.
                int remainingCardNumber = room.getPokerCount();

                List<StareActDealData.StareDealDatas> dealDatas = actDealData.getDealDatas();
                if (dealDatas != null) {

                    StareActDealData.StareDealDatas data = StareStateManager.getSharedInstance().findDealData(UserSession.getHxUserIdAsLong());
                    if (data != null) {
                        List<StarePokers> curCards = data.getDealPokers();
                        if (curCards != null && curCards.size() > 0) {
                            int cardsPosition = 0;
                            RelativeLayout.LayoutParams layoutP = LayoutHelper.createBottomLeftParams();
                            // Recomputed so that each new deal begins at the centred start,
                            // whatever position the previous deal left.
                            dealOffset = LayoutHelper.getCenteredStart(fragment.getContext());
                            layoutP.leftMargin = dealOffset;
                            StarePokers curPoker;
                            curPoker = curCards.get(cardsPosition);

                            int curId = curPoker.getId();
                            fragment.pokeLayout.removeView(fragment.pokerLayouts[curId]);
                            fragment.pokeLayout.addView(fragment.pokerLayouts[curId], layoutP);
                            fragment.pokerLayouts[curId].removeAllViews();
                            ImageView poker = new ImageView(fragment.getContext());
                            poker.setMinimumWidth(DensityUtil.dip2px(GameConstants.firstLimit));
                            poker.setMinimumHeight(DensityUtil.dip2px(GameConstants.secondLimit));
                            touchListener.setPokerImage(poker, curPoker.getPoint(), curPoker.getPattern());

                            fragment.pokerLayouts[curId].addView(poker);
                            remainingCardNumber--;
                        }
                    }
                    //各玩家牌数图显示为01
                    String idName = null;
                    idName = String.format("%02d", 1);
                    idName = String.format("poker_num_%s", idName);
                    // The package name is read from the top activity; requireNonNull throws when
                    // there is none.
                    int id = fragment.getResources().getIdentifier(idName, "drawable", Objects.requireNonNull(AppManager.getAppManager().topActivity()).getPackageName());
                    fragment.ownerSeat.getIv_poker_num().setImageResource(id);
                    // The other seats each receive their first card now, so the deck count drops
                    // by the seat count minus one; for 4 seats, 3 are subtracted. Sizes outside 2
                    // to 5 subtract nothing.
                    switch (dealDatas.size()) {
                        case 2:
                            fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                            remainingCardNumber--;
                            break;
                        case 3:
                            fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                            fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                            remainingCardNumber -= 2;
                            break;
                        case 4:
                            fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                            fragment.leftTopSeat.getIv_poker_num().setImageResource(id);
                            fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                            remainingCardNumber -= 3;
                            break;
                        case 5:
                            fragment.leftCenterSeat.getIv_poker_num().setImageResource(id);
                            fragment.leftTopSeat.getIv_poker_num().setImageResource(id);
                            fragment.rightCenterSeat.getIv_poker_num().setImageResource(id);
                            fragment.rightTopSeat.getIv_poker_num().setImageResource(id);
                            remainingCardNumber -= 4;
                            break;
                        default:
                            break;
                    }
                    GameSoundHelper.getInstance().setPokerImage(fragment.remainingImage, remainingCardNumber);

                    // Both arrays are sized by the deal data but filled by index from the bean's
                    // gamers, so the gamer list must not be longer. cursor starts at 1 because
                    // card 0 is already placed. cardsContinues is pokerNum - 2 because one card is
                    // out and dealNext deals once more after the counter reaches 0. For a 17-card
                    // hand the counter is 15: 16 rounds deal cards 1 to 16, for 17 in all.
                    int[] cursor = new int[dealDatas.size()];
                    int[] cardsContinues = new int[dealDatas.size()];
                    StareBean bean = StareStateManager.getSharedInstance().getBean();
                    if (bean != null) {
                        List<StareGamer> gamers = bean.getGamers();
                        if (gamers != null) {
                            for (int i = 0; i < gamers.size(); i++) {
                                StareGamer gamer = gamers.get(i);
                                // A null gamer keeps cursor 0 and counter 0, so its seat still
                                // takes part in the first round.
                                if (gamer == null) continue;
                                cursor[i]++;
                                cardsContinues[i] = gamer.getPokerNum() - 2;
                            }
                        }
                    }
                    int finalRemainingCard = remainingCardNumber;
                    handler.postDelayed(() -> dealNext(finalRemainingCard, cursor, cardsContinues), LandlordConfig.shortDuration);


                }


            } else {

                // Compares, per index, the list entry with getGamerAt(i) and acts only where the
                // list entry holds fewer cards.
                List<StareGamer> gamers = StareStateManager.getSharedInstance().getGamers();
                if (gamers != null) {
                    for (int i = 0; i < gamers.size(); i++) {
                        StareGamer gamer = StareStateManager.getSharedInstance().getGamerAt(i);
                        if (gamer == null) continue;
                        //发牌信息
                        StareGamer me = gamers.get(i);
                        if (me == null) continue;

                        if (me.getPokerNum() < gamer.getPokerNum()) {

                            //设置我的牌
                            if (i == 0) {
                                // For the local player the whole hand is laid out at once instead
                                // of being dealt.
                                List<StarePokers> myPokers = gamer.getMyPokers();
                                if (myPokers != null) {
                                    layoutPokers(myPokers);
                                }

                            }

                            // gamerIndex copies i so the delayed runnable sees this iteration's
                            // index. After dealDelay, a card back flies from the deck image to
                            // that seat's count image, using the room option's player count for
                            // the seat mapping. Index 0, and counts outside 2 to 5, fly nothing.
                            final int gamerIndex = i;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    StareOption option = StareStateManager.getSharedInstance().getRoomOption();

                                    if (option != null) {
                                        switch (option.getPlayerCount()) {
                                            case 2:
                                                if (gamerIndex == 1)
                                                    StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.rightCenterSeat.getIv_poker_num(), false);
                                                break;
                                            case 3:
                                                switch (gamerIndex) {
                                                    case 1:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.rightCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 2:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.leftCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                }
                                                break;
                                            case 4:
                                                switch (gamerIndex) {
                                                    case 1:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.rightCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 2:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.leftTopSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 3:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.leftCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                }
                                                break;
                                            case 5:
                                                switch (gamerIndex) {
                                                    case 1:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.rightCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 2:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.rightTopSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 3:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.leftTopSeat.getIv_poker_num(), false);
                                                        break;
                                                    case 4:
                                                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.leftCenterSeat.getIv_poker_num(), false);
                                                        break;
                                                }
                                                break;
                                        }
                                    }
                                }
                            }, LandlordConfig.dealDelay);
                        }

                    }
                }

                // Runs right away, before the posted animations, so the hand accepts touches while
                // cards are still flying.
                finishDeal();


            }
        }


    }

    /**
     * Redraws a whole hand in list order from a start centred for its size, replacing every card
     * image. fragment is used without a null check.
     */
    public final void layoutPokers(List<StarePokers> pokers) {

        if (fragment.getContext() == null) return;
        if (!fragment.isShowing()) return;
        fragment.clearPokeLayout();
        // Cards step a full cardSpacing apart, not the cardSpacing/2 used while dealing. A null card is skipped
        // without advancing startX.
        int startX = LayoutHelper.getCenteredX(this.fragment.getContext(), pokers.size(), true);
        for (int i = 0; i < pokers.size(); i++) {
            StarePokers curPoker = pokers.get(i);
            if (curPoker == null) continue;
            RelativeLayout.LayoutParams layoutP = LayoutHelper.createBottomLeftParams();
            layoutP.leftMargin = startX;
            // A card container may sit in any parent, not only pokeLayout, so it is detached from
            // whatever holds it before being added.
            if (fragment.pokerLayouts[curPoker.getId()].getParent() != null) {
                ((ViewGroup) fragment.pokerLayouts[curPoker.getId()].getParent()).removeView(fragment.pokerLayouts[curPoker.getId()]);
            }
            fragment.pokeLayout.addView(fragment.pokerLayouts[curPoker.getId()], layoutP);
            fragment.pokerLayouts[curPoker.getId()].removeAllViews();
            ImageView poker = new ImageView(fragment.getContext());
            poker.setMinimumWidth(DensityUtil.dip2px(GameConstants.firstLimit));
            poker.setMinimumHeight(DensityUtil.dip2px(GameConstants.secondLimit));
            fragment.pokerLayouts[curPoker.getId()].addView(poker);
            touchListener.setPokerImage(poker, curPoker.getPoint(), curPoker.getPattern());
            startX += fragment.cardSpacing;
        }
        //延迟显示
        final List<StarePokers> finalPokers = pokers;
        // After dealDelay, a card back flies toward the last card, but only if the hand is
        // non-empty, that card's container is still attached and its x is not 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finalPokers.size() > 0 && fragment.pokerLayouts[finalPokers.get(finalPokers.size() - 1).getId()].getParent() != null) {
                    String lastIdText = "" + finalPokers.get(finalPokers.size() - 1).getId();
                    if (fragment.pokerLayouts[finalPokers.get(finalPokers.size() - 1).getId()].getX() != 0) {
                        StareAnimations.flyCardBack(fragment, fragment.remainingImage, fragment.pokerLayouts[finalPokers.get(finalPokers.size() - 1).getId()], true);
                    }


                }
            }
        }, LandlordConfig.dealDelay);


    }


    /**
     * Pauses voice playback, opens the hand to touch input by setting dealFinished, then moves
     * processController to its next stage. There is no guard here, so fragment and its
     * processController must be set.
     */
    public final void finishDeal() {
        VoiceSession.pauseVoice();
        dealFinished = true;
        LogUtils.e(" 发牌结束======" + dealFinished);
        fragment.processController.advance();
    }


    /**
     * 防止使用非静态内部类可能导致的内存泄漏
     */
    public static class DealHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep the dealer reachable. handleMessage
         * acts on no message, since all work here is posted as runnables.
         */
        public final WeakReference<DealStageHelper> ownerRef;

        public DealHandler(final DealStageHelper ref) {
            ownerRef = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(final Message msg) {
            DealStageHelper owner = ownerRef.get();
            // The dealer may already have been collected; nothing is left to update.
            if (owner == null) {
                return;
            }
            switch (msg.what) {
                default:
                    break;
            }
        }
    }


}
