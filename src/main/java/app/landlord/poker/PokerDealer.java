/*
 * Deals cards on screen for a three-seat poker table, one step every LandlordConfig.shortDuration,
 * with each step posted on this object's own Handler. startDeal places seat 0's first card in
 * fragment.handLayouts. animateDeal then adds one slot per step, updates the open-deal button
 * level and the side seats' count images, and calls endDeal once no seat has cards pending.
 * dealRound and dealStep lay out small card images for one side seat at a time, tracking the
 * position of the next card in leftCursor or rightCursor. Every step reads hands through
 * PokerRoomState and returns early when the fragment has no context or is not showing, which ends
 * that chain of posted steps.
 */
package app.landlord.poker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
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
import app.voice.VoiceSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PokerDealer {

    /**
     * Used by every step to draw a card image from a card's point and pattern.
     */
    public final PokerCardTouchListener renderer;
    public ChatRoom4PokerFragment fragment;
    /** Left margin for the next card in the dealer's row. */
    public int baseLeftMargin;
    /**
     * Left margin, in pixels, for the next card in seat 2's row; dealRound sets it and dealStep
     * advances it.
     */
    public int leftCursor;
    /**
     * Right margin, in pixels, for the next card in seat 1's row; dealRound sets it and dealStep
     * reduces it.
     */
    public int rightCursor;
    /**
     * False from the start of startDeal until endDeal runs.
     */
    public boolean finished;
    /**
     * Per-seat index of the next card to place. Because the field is static, all instances share
     * it; startDeal replaces the array and animateDeal increments it in place.
     */
    public static int[] dealCounts;
    /**
     * Per-seat number of steps left after the current one; a seat still places a card while its
     * value is zero or more.
     */
    public static int[] pendingCounts;
    /**
     * Overwritten by startDeal and by each animateDeal step, and read by scheduleLabel to size its
     * delay.
     */
    public int cardCount = 18;

    /**
     * The handler field initializer runs before this body, so its Handler is bound to the Looper
     * of the thread that constructs the dealer, and every posted step runs on that thread.
     */
    public PokerDealer(ChatRoom4PokerFragment fragment) {
        this.fragment = fragment;
        // renderer holds the touchListener reference as it is when the constructor runs.
        renderer = fragment.touchListener;
        setup();
    }

    /**
     * Passing null removes every pending Runnable and message. This stops a running animateDeal or
     * dealStep chain, because each step is posted only by the step before it.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Waits one shortDuration for each card counted in cardCount before showing the label, so
     * cardCount = 17 waits 17 × shortDuration. A zero or negative cardCount shows the label at
     * once. showOpenDealLabel repeats the fragment checks when the delayed Runnable finally runs.
     */
    public void scheduleLabel() {
        if (this.fragment == null || this.fragment.getContext() == null) {
            return;
        }

        if (!this.fragment.isShowing())
            return;
        if (cardCount > 0)
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showOpenDealLabel();
                }
            }, LandlordConfig.shortDuration * cardCount);
        else
            showOpenDealLabel();
    }

    /**
     * Called after the last deal step. The open-deal label shows only when seat 0's gamer is
     * overt, and finished is set before fragment.flow.advance() runs.
     */
    public final void endDeal() {
        VoiceSession.pauseVoice();
        PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(0);
        // Only isOvert is checked here; showOpenDealLabel does its own null and visibility checks
        // and may still return without adding anything.
        if (gamer != null && gamer.isOvert())
            showOpenDealLabel();
        finished = true;
        fragment.flow.advance();
    }

    /**
     * Each call adds a new TextView to the last card slot of seat 0, and both endDeal and
     * scheduleLabel can call it. With poker.getCount() = 17 the label goes into handLayouts[16],
     * at the bottom-left with 8 dp margins.
     */
    public final void showOpenDealLabel() {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!this.fragment.isShowing())
            return;
        PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(0);
        if (gamer == null)
            return;
        PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
        if (actionGamer == null)
            return;
        PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
        // A count of 0 would give index -1 below, so it returns first.
        if (poker == null || poker.getCount() == 0)
            return;
        int countLeft = poker.getCount() - 1;

        RelativeLayout.LayoutParams pokeLayoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(19),
                DensityUtil.dip2px(35));
        pokeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pokeLayoutParams.leftMargin = DensityUtil.dip2px(8);
        pokeLayoutParams.bottomMargin = DensityUtil.dip2px(8);
        TextView openLabel = new TextView(this.fragment.getContext());
        openLabel.setText("明牌");
        // setEms(1) makes the view one em wide, so the two characters wrap onto separate lines
        // inside the 19 × 35 dp box.
        openLabel.setEms(1);
        openLabel.setTextColor(Color.parseColor("#E53840"));
        openLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        openLabel.setBackgroundResource(R.drawable.poker_bg_opendeal);
        openLabel.setGravity(Gravity.CENTER);
        // poker.getCount() must not exceed the length of handLayouts, or this index is out of
        // range.
        this.fragment.handLayouts[countLeft].addView(openLabel, pokeLayoutParams);
    }

    @SuppressLint("DefaultLocale")
    public void startDeal() {
        LogUtils.e(" 发牌开始======" + fragment.flow.currentState.name());
        // finished is cleared before the checks, so an early return leaves it false and endDeal is
        // never reached.
        finished = false;
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!this.fragment.isShowing())
            return;
        // The deal always starts with the x8 button image and openDealLevel = 1, matching the lowest range
        // used in animateDeal.
        fragment.openDealLevel = 1;
        fragment.getToolsView().getiBtn_open_deal().setImageResource(R.drawable.poker_ibtn_open_deal_x8);
        // baseLeftMargin is recomputed here, so any shift left by a previous deal's animateDeal
        // steps is discarded.
        RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createBottomLeftParams();
        baseLeftMargin = PokerLayoutParams.getCenteredLeft(fragment.getContext());
        pokeLayoutParams.leftMargin = baseLeftMargin;
        final ImageView iv_poke = new ImageView(fragment.getContext());
        // Slot 0 is reused from any earlier deal, so its old card image is cleared before the new
        // one is added.
        if(fragment.handLayouts[0].getChildCount()>0) fragment.handLayouts[0].removeAllViews();
        // addView throws if the view still has a parent, so the slot is detached from wherever it
        // sits before it is added to fragment.gameLayout.
        if (fragment.handLayouts[0].getParent() != null) ((ViewGroup) fragment.handLayouts[0].getParent()).removeView(fragment.handLayouts[0]);
        fragment.gameLayout.addView(fragment.handLayouts[0], pokeLayoutParams);
        PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(0);
        if (currentUser != null) {
            PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
            if (actionGamer != null) {
                PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                // A missing or empty list leaves iv_poke without an image, but the view is still
                // added to the slot.
                if (poker != null && poker.getList() != null && poker.getList().size() > 0) {
                    PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(0);
                    renderer.setPokeImage(iv_poke,listDTO.getPoint(),listDTO.getPattern());
                }
            }
        }
        fragment.handLayouts[0].addView(iv_poke);
        // The inner format pads to two digits, so 1 becomes poker_num_01. getIdentifier returns 0
        // when no drawable has that name.
        int resid = fragment.getResources().getIdentifier(String.format("poker_num_%s", String.format("%02d", 1)), "drawable", fragment.getContext().getPackageName());
        fragment.getLeftSeatView().getIv_poker_num().setImageResource(resid);    //给牌数量赋值
        fragment.getRightSeatView().getIv_poker_num().setImageResource(resid);
        // Each seat starts at index 1 because index 0 was just placed for seat 0. pendingCounts is
        // count - 2: one card is placed here, and the chain keeps running while the value is still
        // 0. With 17 cards, pending starts at 15, animateDeal runs for indices 1 to 16, and 17
        // cards are shown. A seat with no gamer or no hand keeps 0 and still gets one step.
        dealCounts = new int[3];
        pendingCounts = new int[3];
        for (int i = 0; i < 3; i++) {
            dealCounts[i] += 1;
            PokerBean.Gamers oGamer = PokerRoomState.getInstance().findGamer(i);
            if (oGamer != null) {
                PokerBean.Action.Gamers actionGamer2 = PokerRoomState.getInstance().findActionGamer(oGamer.getUid());
                if (actionGamer2 != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer2.getPoker();
                    if (poker != null) {
                        // cardCount ends as the count of the highest seat index that has a hand,
                        // not necessarily seat 0's count.
                        cardCount = poker.getCount();
                        pendingCounts[i] = poker.getCount() - 2;
                    }
                }
            }
        }
        // The posted step receives the static arrays themselves, and each animateDeal call mutates
        // them in place.
        handler.postDelayed(() -> animateDeal(dealCounts, pendingCounts), LandlordConfig.shortDuration);
    }

    @SuppressLint("DefaultLocale")
    public final void animateDeal(int[] counts, int[] pendingCounts) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!this.fragment.isShowing()) return;

        if (pendingCounts[0] >= 0) {
            RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createBottomLeftParams();
            final int count = counts[0];
            // Button images by index: 14 and up use x2 with openDealLevel = 3, 7 to 13 use x4 with openDealLevel = 2,
            // and 0 to 6 use x8 with openDealLevel = 1.
            if (count >= 14) {
                fragment.getToolsView().getiBtn_open_deal().setImageResource(R.drawable.poker_ibtn_open_deal_x2);
                fragment.openDealLevel = 3;
            } else if (count > 6 && count < 14) {
                fragment.getToolsView().getiBtn_open_deal().setImageResource(R.drawable.poker_ibtn_open_deal_x4);
                fragment.openDealLevel = 2;
            } else {
                fragment.getToolsView().getiBtn_open_deal().setImageResource(R.drawable.poker_ibtn_open_deal_x8);
                fragment.openDealLevel = 1;
            }
            pokeLayoutParams.leftMargin = baseLeftMargin;
            // The slot for this index is cleared, detached from any parent and re-added, the same
            // way startDeal treats slot 0.
            if(fragment.handLayouts[count].getChildCount()>0) fragment.handLayouts[count].removeAllViews();
            if (fragment.handLayouts[count].getParent() != null) ((ViewGroup) fragment.handLayouts[count].getParent()).removeView(fragment.handLayouts[count]);
            fragment.gameLayout.addView(fragment.handLayouts[count], pokeLayoutParams);
            final ImageView iv_poke = new ImageView(fragment.getContext());
            PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(0);
            if (currentUser != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    // The size() > count check guards the index; a shorter list leaves this slot
                    // without an image.
                    if (poker != null && poker.getList() != null && poker.getList().size() > count) {
                        PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(count);
                        renderer.setPokeImage(iv_poke,listDTO.getPoint(),listDTO.getPattern());
                    }
                }
            }
            fragment.handLayouts[count].addView(iv_poke);
            List<Animator> animatorList = new ArrayList<>();
            // Every earlier slot moves left by half of fragment.cardSpacing while the new one moves right
            // by the same amount, and baseLeftMargin advances to match. With cardSpacing = 40, old cards
            // shift by -20, the new card by +20, and the next card starts 20 further right.
            for (int i = 0; i < count; i++) {
                animatorList.add(PokerDealAnimations.createLeftMarginAnimator(fragment.handLayouts[i], 0.0f, -fragment.cardSpacing/2.0f));
            }
            animatorList.add(PokerDealAnimations.createLeftMarginAnimator(fragment.handLayouts[count], 0.0f, fragment.cardSpacing/2.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorList);
            animatorSet.setDuration(LandlordConfig.shortDuration);
            animatorSet.start();
            baseLeftMargin += fragment.cardSpacing/2;
            // Set from the value before the decrement below. With 17 cards, the first call (index
            // 1, pending 15) sets 17 and the last call (index 16, pending 0) sets 2.
            cardCount = pendingCounts[0] + 2;
        }
        // Both side views get the same image. When seats 1 and 2 are both pending, seat 2's value
        // is set last and is the one shown. counts[i] = 4 selects poker_num_05.
        for (int i = 1; i < 3; i++) {
            if (pendingCounts[i] >= 0) {
                int count = counts[i];
                int resid = fragment.getResources().getIdentifier(String.format("poker_num_%s", String.format("%02d", count + 1)), "drawable", fragment.getContext().getPackageName());
                fragment.getLeftSeatView().getIv_poker_num().setImageResource(resid);
                fragment.getRightSeatView().getIv_poker_num().setImageResource(resid);
            }
        }

        // All three seats' counters move together, so the chain runs until the largest pending
        // count drops below zero. Seats with fewer cards simply stop placing cards.
        boolean willRun = false;
        for (int i = 0; i < 3; i++) {
            counts[i] += 1;
            pendingCounts[i] -= 1;
            if (pendingCounts[i] >= 0) {
                willRun = true;
            }
        }
        if (willRun) {
            handler.postDelayed(() -> animateDeal(counts, pendingCounts), LandlordConfig.shortDuration);
        } else {
            // Inside this class, endDeal is reached only from here, once every seat's pending
            // count is negative.
            endDeal();
        }
    }

    /**
     * Called from the constructor. startDeal recomputes baseLeftMargin the same way, so the value
     * set here only matters until a deal starts.
     */
    public void setup() {
        baseLeftMargin = PokerLayoutParams.getCenteredLeft(fragment.getContext());
        fragment.resetState();
    }

    /**
     * Lays out the first card of one side seat and starts dealStep for the same side. left = true
     * uses seat 2 with fragment.handCards and top-left params; left = false uses seat 1 with
     * fragment.handCardsBack and top-right params. The counters built here are local arrays, not
     * the static ones, so each call drives its own chain.
     */
    public void dealRound(final boolean left) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!this.fragment.isShowing())
            return;
        if (left) {
            // All 20 slots are removed, and cards are later placed at indices up to count - 1, so
            // a hand may not exceed the length of handCards or handCardsBack.
            for (int i = 0; i < 20; i++) {
                if (fragment.handCards[i] != null) {
                    fragment.gameLayout.removeView(fragment.handCards[i]);
                }
            }
            final RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createTopLeftParams();
            pokeLayoutParams.leftMargin = DensityUtil.dip2px(14);
            leftCursor = pokeLayoutParams.leftMargin;
            pokeLayoutParams.topMargin = DensityUtil.dip2px(12);
            // Removing the view before adding it keeps addView from failing when the card is still
            // a child of gameLayout.
            fragment.gameLayout.removeView(fragment.handCards[0]);
            fragment.gameLayout.addView(fragment.handCards[0], pokeLayoutParams);
            PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(2);
            if (currentUser != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    if (poker != null && poker.getList() != null && poker.getList().size() > 0) {
                        PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(0);
                        renderer.setSmallPokeImage(fragment.handCards[0], listDTO.getPoint(), listDTO.getPattern());
                    }
                }
            }
        } else {
            for (int i = 0; i < 20; i++) {
                if (fragment.handCardsBack[i] != null) {
                    fragment.gameLayout.removeView(fragment.handCardsBack[i]);
                }
            }
            final RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createTopRightParams();
            PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(1);
            if (currentUser != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    if (poker != null) {
                        // Capped at 15 because the first row holds indices 0 to 14, and dealStep
                        // starts a second row at index 15. With 17 cards, the first row's starting
                        // margin uses getSeatSpacing(15).
                        int count = poker.getCount() < 15 ? poker.getCount() : 15;
                        pokeLayoutParams.rightMargin = DensityUtil.dip2px(14) + PokerLayoutParams.getSeatSpacing(count);
                        rightCursor = pokeLayoutParams.rightMargin;
                        pokeLayoutParams.topMargin = DensityUtil.dip2px(12);
                        fragment.gameLayout.removeView(fragment.handCardsBack[0]);
                        fragment.gameLayout.addView(fragment.handCardsBack[0], pokeLayoutParams);

                        // If seat 1 has no hand, handCardsBack[0] is not re-added, but the step
                        // chain below still starts.
                        if (poker.getList() != null && poker.getList().size() > 0) {
                            PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(0);
                            renderer.setSmallPokeImage(fragment.handCardsBack[0], listDTO.getPoint(), listDTO.getPattern());
                        }
                    }
                }
            }
        }
        // Same counter setup as startDeal: index 0 is already placed, and each pending count is
        // the seat's count - 2.
        int[] counts = new int[3];
        int[] pendingCounts = new int[3];
        for (int i = 0; i < 3; i++) {
            counts[i] += 1;
            PokerBean.Gamers oGamer = PokerRoomState.getInstance().findGamer(i);
            if (oGamer != null) {
                PokerBean.Action.Gamers actionGamer2 = PokerRoomState.getInstance().findActionGamer(oGamer.getUid());
                if (actionGamer2 != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer2.getPoker();
                    if (poker != null) {
                        pendingCounts[i] = poker.getCount() - 2;
                    }
                }
            }
        }
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                int[] count = counts;
                int[] pendingCount = pendingCounts;
                dealStep(left, count, pendingCount);
            }
        }, LandlordConfig.shortDuration);
    }

    /**
     * Places one card for the chosen side, at counts[2] for left or counts[1] for right, then
     * advances all three seats' counters and reposts itself while any seat is pending. Unlike
     * animateDeal, it never calls endDeal; the chain simply stops.
     */
    public final void dealStep(final boolean left, final int[] counts, final int[] pendingCounts) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        if (!this.fragment.isShowing())
            return;
        if (left) {
            if (pendingCounts[2] >= 0) {
                final RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createTopLeftParams();
                int count = counts[2];
                // Index 15 starts a second row 29 dp from the top, back at 14 dp; later indices
                // keep the second row's top margin and continue from the cursor.
                if (count == 15) {
                    pokeLayoutParams.leftMargin = leftCursor = DensityUtil.dip2px(14);
                    pokeLayoutParams.topMargin = DensityUtil.dip2px(29);
                } else if (count > 15) {
                    pokeLayoutParams.topMargin = DensityUtil.dip2px(29);
                } else {
                    pokeLayoutParams.topMargin = DensityUtil.dip2px(12);
                }
                pokeLayoutParams.leftMargin = leftCursor;
                fragment.gameLayout.removeView(fragment.handCards[count]);
                fragment.gameLayout.addView(fragment.handCards[count], pokeLayoutParams);
                PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(2);
                if (currentUser != null) {
                    PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
                    if (actionGamer != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                        if (poker != null && poker.getList() != null && poker.getList().size() > count) {
                            PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(count);
                            renderer.setSmallPokeImage(fragment.handCards[count], listDTO.getPoint(), listDTO.getPattern());
                        }
                    }
                }
                // The first card of each row (index 0 from dealRound, and index 15) stays where it
                // is placed. Every other card is placed at the cursor and animated by
                // animateMarginX from 0 to overlapStep, and the cursor advances by the same step.
                // Example, if 14 dp is 28 px and overlapStep is 10: index 1 is placed at 28 and
                // the cursor becomes 38; index 15 resets the cursor to 28.
                if (count != 15) {
                    PokerDealAnimations.animateMarginX(fragment.handCards[count], 0, fragment.overlapStep, LandlordConfig.shortDuration, true);
                    leftCursor += fragment.overlapStep;
                }
            }

            // The counters advance even when seat 2 placed nothing, so this side's indices stay in
            // step with the other seats.
            boolean willRun = false;
            for (int i = 0; i < 3; i++) {
                counts[i] += 1;
                pendingCounts[i] -= 1;
                if (pendingCounts[i] >= 0) {
                    willRun = true;
                }
            }

            if (willRun) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int[] count = counts;
                        int[] pendingCount = pendingCounts;
                        dealStep(left, count, pendingCount);
                    }
                }, LandlordConfig.shortDuration);
            }
        } else {
            // Nothing is placed unless seat 1 has a hand, but the counters below still advance.
            if (pendingCounts[1] >= 0) {
                final RelativeLayout.LayoutParams pokeLayoutParams = PokerLayoutParams.createTopRightParams();

                PokerBean.Gamers currentUser = PokerRoomState.getInstance().findGamer(1);
                if (currentUser != null) {
                    PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(currentUser.getUid());
                    if (actionGamer != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                        if (poker != null) {
                            int count = counts[1];

                            if (count == 15) {
                                // This branch runs only when seat 1 has at least 16 cards (pending
                                // is count - 1 - index), so the argument is at least 1. With 17
                                // cards the second row starts from 14 dp plus getSeatSpacing(2).
                                pokeLayoutParams.rightMargin = DensityUtil.dip2px(14) + PokerLayoutParams.getSeatSpacing(poker.getCount() - 15);
                                rightCursor = pokeLayoutParams.rightMargin;
                                pokeLayoutParams.topMargin = DensityUtil.dip2px(29);
                            } else if (count > 15) {
                                pokeLayoutParams.topMargin = DensityUtil.dip2px(29);
                            } else {
                                pokeLayoutParams.topMargin = DensityUtil.dip2px(12);
                            }
                            pokeLayoutParams.rightMargin = rightCursor;
                            fragment.gameLayout.removeView(fragment.handCardsBack[count]);
                            fragment.gameLayout.addView(fragment.handCardsBack[count], pokeLayoutParams);
                            if (poker.getList() != null && poker.getList().size() > count) {
                                PokerBean.Action.Gamers.Poker.ListDTO listDTO = poker.getList().get(count);
                                renderer.setSmallPokeImage(fragment.handCardsBack[count], listDTO.getPoint(), listDTO.getPattern());
                            }
                            // Each later right-seat card is placed with a rightMargin overlapStep smaller
                            // than the one before.
                            if (count != 15) {
                                PokerDealAnimations.animateMarginX(fragment.handCardsBack[count], 0, fragment.overlapStep, LandlordConfig.shortDuration, false);
                                rightCursor -= fragment.overlapStep;
                            }
                        }
                    }
                }
            }

            // Same shared counter advance as the left branch, so the right chain also runs until
            // every seat's pending count is negative.
            boolean willRun = false;
            for (int i = 0; i < 3; i++) {
                counts[i] += 1;
                pendingCounts[i] -= 1;
                if (pendingCounts[i] >= 0) {
                    willRun = true;
                }
            }

            if (willRun) {
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int[] count = counts;
                        int[] pendingCount = pendingCounts;
                        dealStep(left, count, pendingCount);
                    }
                }, LandlordConfig.shortDuration);
            }
        }

    }

    /**
     * All deal steps are posted on this handler, which is what lets cancelPending stop them.
     */
    public final DealHandler handler = new DealHandler(this);

    /**
     * handleMessage drops every message, since its switch has only a default case. Runnables
     * passed to postDelayed run directly and never go through handleMessage. The weak reference
     * applies only here; the posted Runnables hold the dealer themselves.
     */
    public static class DealHandler extends Handler {
        public final WeakReference<PokerDealer> owner;

        public DealHandler(PokerDealer fragment) {
            owner = new WeakReference<PokerDealer>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unused")
            PokerDealer block = owner.get();
            if (block == null)
                return;
            switch (msg.what) {
                default:
                    break;
            }
        }
    }
}
