/*
 * Draws the landlord card game onto the fragment's game layout: the cards each seat plays, the
 * local player's hand, the opened hands of the two opponents, and badge and effect images. Every
 * card view comes from fixed 20-slot arrays owned by the fragment, so each render detaches the
 * previous slot views before re-adding them with new layout params. For the local seat, handlePlay
 * first lays out target slots. After a delay, DealTask flies the matching hand cards into them,
 * and DealFollowUpTask then redraws the remaining hand. Opponents' hands are opened by
 * renderHands, which places card 0 and lets renderOpenCards add the rest recursively, sharing the
 * running margins in leftOpenMargin and rightOpenMargin.
 */
package app.landlord.poker.bid;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.game.poker.PokerBean;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import app.game.cat.anim.CatAnimController;
import app.game.state.PokerCardTouchListener;
import app.landlord.config.LandlordConfig;
import app.landlord.sort.PokerDealAnimations;
import app.landlord.sort.PokerLayoutParams;
import app.poker.animation.PokerRoomState;
import app.ui.listeners.IntBoolListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays out played cards, hand cards and open cards of the landlord game on the fragment's poker layout.
 */
public class PokerCardRenderer {
    /**
     * Supplies the gameLayout, the card view arrays, overlapStep and cardSpacing that every method
     * here reads. It also answers getContext and isShowing, which most render methods check first
     * so nothing is drawn once the fragment is detached or not showing.
     */
    public final ChatRoom4PokerFragment fragment;
    /**
     * Read from the fragment once, at construction. It paints card faces through setPokeImage and
     * setSmallPokeImage.
     */
    public final PokerCardTouchListener pokerCardTouchListener;
    /**
     * Running left margin for the next opened card of the left seat. renderHands resets it to
     * 14dp, and renderOpenCards advances it by overlapStep per sliding card and resets it at card
     * 15 for the second row.
     */
    public int leftOpenMargin;
    /**
     * Running right margin for the next opened card of the right seat. That row is anchored to the
     * parent's right edge, so the margin starts at the full row width and shrinks by overlapStep
     * per card.
     */
    public int rightOpenMargin;

    /** Cards in the player's hand; indices match the fragment's hand card layouts. */
    public List<PokerBean.Action.Gamers.Poker.ListDTO> list = new ArrayList<>();

    /**
     * Carries the delayed DealTask and DealFollowUpTask of the own seat, so cancelPending can drop
     * both before they run.
     */
    public final RenderHandler handler = new RenderHandler(this);

    static {
        new Runnable() {
            @Override
            public void run() {
            }
        };
    }

    public PokerCardRenderer(ChatRoom4PokerFragment fragment) {
        this.fragment = fragment;
        this.pokerCardTouchListener = fragment.touchListener;
    }

    /**
     * Clears everything queued on handler, which covers the deal and follow-up tasks. It does not
     * cover the removal that showTimedEffect posts on gameLayout itself.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a play; for the own seat the played cards fly out of the hand after a delay.
     */
    public void handlePlay(int i, PokerBean.Gamers Gamers, PokerBean.Action.Gamers.Poker Poker, PokerBean.Action.Gamers.Play Play) {
        // Seat index 0 is the local player, 1 the right opponent and 2 the left opponent. For the
        // own seat the play is laid out at once as empty target slots, and DealTask runs after
        // LandlordConfig.dealDelay to fly the matching hand cards into them. Opponent plays are
        // drawn completely in one step.
        if (i == 0) {
            showPlayerPlay(i, Gamers, Play, Poker);
            handler.postDelayed(new DealTask(this, Play, Poker, Gamers), LandlordConfig.dealDelay);
        } else {
            // right/left opponent
            showPlayerPlay(i, Gamers, Play, Poker);
        }
    }

    /**
     * Lays out one seat's play; a null play draws nothing. The bottom seat only repositions the
     * selfPlayCards slots in one row without setting faces, because DealTask reads their window
     * positions as targets. Opponent seats redraw only when isLast is true, in up to two rows of
     * ten, and then trigger effects, badges and hand reveals. A play longer than the 20-slot
     * arrays would index past their end.
     */
    public final void showPlayerPlay(int playerIndex, PokerBean.Gamers Gamers, PokerBean.Action.Gamers.Play Play, PokerBean.Action.Gamers.Poker Poker) {
        if (Play == null) {
            return;
        }
        // Both own-seat arrays are detached first, so earlier flying cards and earlier target
        // slots don't stay on screen beside the new ones.
        if (playerIndex == 0) { // bottom
            for (int k = 0; k < 20; k++) {
                if (fragment.selfDisplayCards[k] != null) {
                    fragment.gameLayout.removeView(fragment.selfDisplayCards[k]);
                }
                if (fragment.selfPlayCards[k] != null) {
                    fragment.gameLayout.removeView(fragment.selfPlayCards[k]);
                }
            }

            List<PokerBean.Action.Gamers.Play.ListDTO> cards = Play.getList();
            if (cards != null) {
                // start is the left edge of the first target slot for a row of cards.size() cards;
                // each following slot is overlapStep further right.
                int start = PokerLayoutParams.getCardRowStart(fragment.getContext(), cards.size());

                for (int index = 0; index < cards.size(); ++index) {
                    PokerBean.Action.Gamers.Play.ListDTO card = cards.get(index);
                    RelativeLayout.LayoutParams params = PokerLayoutParams.createSeatParams(0);
                    params.leftMargin = start;
                    fragment.gameLayout.addView(fragment.selfPlayCards[index], params);
                    start += fragment.overlapStep;
                }
            }
        } else if (playerIndex == 1) { // right opponent
            if (Play.isLast()) {
                for (int k = 0; k < 20; k++) {
                    if (fragment.rightPlayCards[k] != null) {
                        fragment.gameLayout.removeView(fragment.rightPlayCards[k]);
                    }
                }
                List<PokerBean.Action.Gamers.Play.ListDTO> cards = Play.getList();
                if (cards != null) {
                    // firstRowCount is min(size, 10), the number of cards in the first row, and it
                    // sizes that row's starting right margin. Example: 13 cards give a first row
                    // of 10 starting at 4dp plus getSeatSpacing(10).
                    int firstRowCount = 10;
                    if (cards.size() >= 10) {
                        firstRowCount = 10;
                    } else {
                        firstRowCount = cards.size();
                    }
                    // The row is anchored on the right, so the first card gets the largest right
                    // margin and each later card moves overlapStep closer to the edge. This keeps
                    // the cards in play order from left to right.
                    int start = DensityUtil.dip2px(4) + PokerLayoutParams.getSeatSpacing(firstRowCount);

                    for (int index = 0; index < cards.size(); ++index) {
                        PokerBean.Action.Gamers.Play.ListDTO card = cards.get(index);
                        RelativeLayout.LayoutParams params = PokerLayoutParams.createSeatParams(1);
                        // Index 10 starts the second row 19dp lower, with its starting margin
                        // recomputed from the cards left over; for 13 cards that is 4dp plus
                        // getSeatSpacing(3). Higher indices keep the running margin.
                        if (index == 10) {
                            start = DensityUtil.dip2px(4) + PokerLayoutParams.getSeatSpacing(cards.size() - 10);
                            // second row
                            params.topMargin = DensityUtil.dip2px(19);
                        } else if (index > 10) {
                            // second row
                            params.topMargin = DensityUtil.dip2px(19);
                        } else {
                            // first row
                            params.topMargin = 0;
                        }
                        params.rightMargin = start;
                        fragment.gameLayout.addView(fragment.rightPlayCards[index], params);
                        pokerCardTouchListener.setPokeImage(fragment.rightPlayCards[index], card.getPoint(), card.getPattern());
                        start -= fragment.overlapStep;
                    }
                    // A count of 0 means the right seat has emptied its hand. Its timed effect is
                    // shown and the left opponent's hand is opened with renderHands(true).
                    if (Poker.getCount() == 0) {
                        showTimedEffect(1);
                        renderHands(true);
                    }
                    playSpecialEffect(1, Play);
                    // An overt right seat reveals its own hand: renderHands(false) draws the right
                    // side from seat 1's cards.
                    if (Gamers != null && Gamers.isOvert()) {
                        renderHands(false);
                    }
                    showMultiple(1, Play);
                }

            }
        } else if (playerIndex == 2) { // left opponent

            if (Play.isLast()) {
                for (int k = 0; k < 20; k++) {
                    if (fragment.leftPlayCards[k] != null) {
                        fragment.gameLayout.removeView(fragment.leftPlayCards[k]);
                    }
                }
                List<PokerBean.Action.Gamers.Play.ListDTO> cards = Play.getList();
                if (cards != null) {
                    // The left row is anchored on the left edge, so it grows rightward from 4dp
                    // and restarts at 4dp for the second row without needing the row width.
                    int start = DensityUtil.dip2px(4);
                    for (int index = 0; index < cards.size(); ++index) {
                        PokerBean.Action.Gamers.Play.ListDTO card = cards.get(index);
                        RelativeLayout.LayoutParams params = PokerLayoutParams.createSeatParams(2);
                        if (index == 10) {
                            start = DensityUtil.dip2px(4);
                            // second row
                            params.topMargin = DensityUtil.dip2px(19);
                        } else if (index > 10) {
                            // second row
                            params.topMargin = DensityUtil.dip2px(19);
                        } else {
                            // first row
                            params.topMargin = 0;
                        }
                        params.leftMargin = start;
                        fragment.gameLayout.addView(fragment.leftPlayCards[index], params);
                        pokerCardTouchListener.setPokeImage(fragment.leftPlayCards[index], card.getPoint(), card.getPattern());
                        start += fragment.overlapStep;
                    }

                    // When the left seat empties its hand, the right opponent's hand is opened. An
                    // overt left seat opens its own hand with renderHands(true).
                    if (Poker.getCount() == 0) {
                        showTimedEffect(2);
                        renderHands(false);
                    }
                    if (Gamers != null && Gamers.isOvert()) {
                        renderHands(true);
                    }
                    playSpecialEffect(2, Play);
                    showMultiple(2, Play);
                }

            }
        }
    }

    /**
     * Places the x2 or x4 badge, landlordHats[seat], just past the last card of the first row of
     * that seat's play; any other multiple leaves the badge unchanged. Example for seat 1 with 4
     * cards: column is 3, so rightMargin is 8dp + 48dp + 3 * overlapStep and topMargin is 14dp.
     * Seat 0 sets no margins and keeps the params from createLandlordSeatParams.
     */
    public void showMultiple(int seat, PokerBean.Action.Gamers.Play play) {

        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        List<PokerBean.Action.Gamers.Play.ListDTO> cards = play.getList();
        if (cards != null) {
            RelativeLayout.LayoutParams params = PokerLayoutParams.createLandlordSeatParams(seat);
            int column = 9;
            int margin;
            if (seat == 1) {
                margin = DensityUtil.dip2px(8);
                // column counts the overlap steps from the first card to the last card of row one,
                // clamped to 9 for a full first row. Plays of ten cards or fewer get topMargin
                // 14dp; longer plays keep the topMargin from createLandlordSeatParams.
                column = cards.size() - 1;
                if (column == 9) {
                    column = 9;
                    params.topMargin = DensityUtil.dip2px(14);
                } else if (column > 9) {
                    column = 9;
                } else {
                    params.topMargin = DensityUtil.dip2px(14);
                    column = cards.size() - 1;
                }

                margin += DensityUtil.dip2px(48) + fragment.overlapStep * column;

                params.rightMargin = margin;
            } else if (seat == 2) {
                margin = DensityUtil.dip2px(8);
                column = cards.size() - 1;
                if (column == 9) {
                    column = 9;
                } else if (column > 9) {
                    column = 9;
                } else {
                    column = cards.size() - 1;
                }

                margin += DensityUtil.dip2px(48) + fragment.overlapStep * column;

                params.leftMargin = margin;
            }

            if (play.getMultiple() == 2) {
                fragment.landlordHats[seat].setImageResource(R.drawable.poker_beishu_x2);
                // A non-null window token means the badge is still attached from an earlier play,
                // so it is removed before being added again with the new params. Adding a view
                // that already has a parent throws.
                if (fragment.landlordHats[seat].getWindowToken() != null) {
                    fragment.gameLayout.removeView(fragment.landlordHats[seat]);
                }

                fragment.gameLayout.addView(fragment.landlordHats[seat], params);
            } else if (play.getMultiple() == 4) {
                fragment.landlordHats[seat].setImageResource(R.drawable.poker_beishu_x4);
                if (fragment.landlordHats[seat].getWindowToken() != null) {
                    fragment.gameLayout.removeView(fragment.landlordHats[seat]);
                }

                fragment.gameLayout.addView(fragment.landlordHats[seat], params);
            }

        }
    }

    /**
     * Chooses an animated image by play kind. Kinds 10 and 9 each have one asset for seat 1 and
     * another for every other seat; any other kind shows nothing. Each call creates a fresh
     * ImageView placed by styleSeatView and hands it to CatAnimController. Play must be non-null
     * because getKind is called without a check.
     */
    public void playSpecialEffect(int seat, PokerBean.Action.Gamers.Play Play) {

        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }

        ImageView effectView = null;
        String assetName = null;
        int kind = Play.getKind();
        if (kind != 10) {
            if (kind == 9) {
                if (seat == 1) {
                    assetName = "POKER_WEBP_6.webp";
                } else {
                    assetName = "POKER_WEBP_5.webp";
                }
                effectView = new ImageView(fragment.getContext());
                PokerLayoutParams.styleSeatView(effectView, seat);
                fragment.gameLayout.removeView(effectView);
                fragment.gameLayout.addView(effectView);
                CatAnimController.getInstance().showImage(fragment.gameLayout, effectView, assetName, null);
            }
        } else {
            if (seat == 1) {
                assetName = "POKER_WEBP_4.webp";
            } else {
                assetName = "POKER_WEBP_3.webp";
            }
            effectView = new ImageView(fragment.getContext());
            PokerLayoutParams.styleSeatView(effectView, seat);
            fragment.gameLayout.removeView(effectView);
            fragment.gameLayout.addView(effectView);
            CatAnimController.getInstance().showImage(fragment.gameLayout, effectView, assetName, null);
        }
    }

    /**
     * Landlord icon.
     */
    public void showLandlordIcon(PokerBean.Gamers Gamers) {
        // Only a gamer with role 2 gets the icon, and only when their current card count is
        // non-zero. The icon goes into the top-right corner of the hand slot at index count - 1,
        // the last card of the row drawn by renderHandCards, so it must run after that slot is
        // laid out.
        if (Gamers != null && Gamers.getRole() == 2) {
            PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(Gamers.getUid());
            if (actionGamer != null) {
                PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                if (poker != null && poker.getCount() != 0) {
                    int lastIndex = poker.getCount() - 1;
                    ImageView landlordView = new ImageView(fragment.getContext());
                    landlordView.setImageResource(R.drawable.poker_img_landlord);
                    android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(DensityUtil.dip2px(53), DensityUtil.dip2px(53));
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.topMargin = DensityUtil.dip2px(2);
                    params.rightMargin = DensityUtil.dip2px(2);

                    fragment.handLayouts[lastIndex].addView(landlordView, params);
                }
            }
        }
    }

    /**
     * Shows the first open card of the left or right player and deals the rest.
     */
    public void renderHands(boolean leftSide) {
        // Opens one opponent's hand: leftSide true draws seat 2 with handCards, false draws seat 1
        // with handCardsBack. Card 0 is placed here and the rest are added by renderOpenCards.
        // Card 0's face is set only if that seat has at least one listed card. On the left the
        // slot view is added even without one; on the right nothing is added unless seat 1 and its
        // poker are found.
        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        if (leftSide) {
            // This side's old slot views are detached first, so opening the same side again
            // redraws it instead of failing on views that still have a parent.
            for (int k = 0; k < 20; ++k) {
                if (fragment.handCards[k] != null) {
                    fragment.gameLayout.removeView(fragment.handCards[k]);
                }
            }

            RelativeLayout.LayoutParams params = PokerLayoutParams.createTopLeftParams();
            leftOpenMargin = DensityUtil.dip2px(14);
            params.leftMargin = leftOpenMargin;
            params.topMargin = DensityUtil.dip2px(12);

            fragment.gameLayout.addView(fragment.handCards[0], params);
            PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(2);
            if (gamer != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    if (poker != null && poker.getList() != null && poker.getList().size() > 0) {
                        PokerBean.Action.Gamers.Poker.ListDTO firstCard = poker.getList().get(0);
                        pokerCardTouchListener.setSmallPokeImage(fragment.handCards[0], firstCard.getPoint(), firstCard.getPattern());
                    }
                }
            }
        } else {
            for (int k = 0; k < 20; ++k) {
                if (fragment.handCardsBack[k] != null) {
                    fragment.gameLayout.removeView(fragment.handCardsBack[k]);
                }
            }

            RelativeLayout.LayoutParams params = PokerLayoutParams.createTopRightParams();
            PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(1);
            if (gamer != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    if (poker != null) {
                        // The right row is anchored on the right, so its starting margin depends
                        // on how many cards the first row holds, capped at 15. Example: 17 cards
                        // give 14dp plus getSeatSpacing(15), and the second row later restarts
                        // from getSeatSpacing(2).
                        int firstRowCount = poker.getCount() < 15 ? poker.getCount() : 15;

                        rightOpenMargin = DensityUtil.dip2px(14)
                                + PokerLayoutParams.getSeatSpacing(firstRowCount);
                        params.rightMargin = rightOpenMargin;
                        params.topMargin = DensityUtil.dip2px(12);

                        fragment.gameLayout.addView(fragment.handCardsBack[0], params);
                        if (poker.getList() != null && poker.getList().size() > 0) {
                            PokerBean.Action.Gamers.Poker.ListDTO firstCard = poker.getList().get(0);
                            pokerCardTouchListener.setSmallPokeImage(fragment.handCardsBack[0], firstCard.getPoint(), firstCard.getPattern());
                        }
                    }
                }
            }
        }

        // Both arrays are indexed by seat. shownCounts starts at 1 for every seat because card 0
        // is already placed. remainingCounts is count - 2 so that renderOpenCards, which draws
        // while the value is >= 0, places indices 1 through count - 1. Example: count 3 gives 1
        // (draw index 1), then 0 (draw index 2), then -1 (stop). A missing gamer or poker leaves
        // 0, which still counts as one more card.
        int[] shownCounts = new int[3];
        int[] remainingCounts = new int[3];

        for (int seat = 0; seat < 3; ++seat) {
            //cards shown
            shownCounts[seat]++;
            PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(seat);
            if (gamer != null) {
                PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
                if (actionGamer != null) {
                    PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                    if (poker != null) {
                        //cards left
                        remainingCounts[seat] = poker.getCount() - 2;
                    }
                }
            }
        }

        renderOpenCards(leftSide, shownCounts, remainingCounts);
    }

    /**
     * Adds the next open card of one side and repeats while any seat has cards left.
     */
    public final void renderOpenCards(boolean leftSide, int[] shownCounts, int[] remainingCounts) {
        // Adds one card per call and recurses synchronously; the two arrays and the side's running
        // margin carry the state between calls. hasMore checks all three seats, so recursion
        // continues while any seat still has cards, even after the drawn side is done; those extra
        // passes add nothing. Recursion depth is about the largest card count among the seats.
        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        if (leftSide) {
            if (remainingCounts[2] >= 0) {
                RelativeLayout.LayoutParams params = PokerLayoutParams.createTopLeftParams();
                int cardIndex = shownCounts[2];
                // Index 15 starts the second row 29dp from the top with the margin reset to 14dp,
                // placed like card 0 without sliding. Indices 0 to 14 form the first row at 12dp.
                // Example: card 16 is then laid out at 14dp and slides by overlapStep.
                if (cardIndex == 15) {
                    leftOpenMargin = DensityUtil.dip2px(14);
                    params.topMargin = DensityUtil.dip2px(29);
                } else if (cardIndex > 15) {
                    params.topMargin = DensityUtil.dip2px(29);
                } else {
                    params.topMargin = DensityUtil.dip2px(12);
                }

                params.leftMargin = leftOpenMargin;

                fragment.gameLayout.addView(fragment.handCards[cardIndex], params);
                PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(2);
                if (gamer != null) {
                    PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
                    if (actionGamer != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                        if (poker != null && poker.getList() != null && poker.getList().size() > cardIndex) {
                            PokerBean.Action.Gamers.Poker.ListDTO card = poker.getList().get(cardIndex);
                            pokerCardTouchListener.setSmallPokeImage(fragment.handCards[cardIndex], card.getPoint(), card.getPattern());
                        }
                    }
                }
                // Every card except the one starting a row is animated by animateMarginX from 0 to
                // overlapStep. The running margin then grows by the same step, so first-row card k
                // is laid out at 14dp plus (k - 1) steps before its slide.
                if (cardIndex != 15) {
                    PokerDealAnimations.animateMarginX(fragment.handCards[cardIndex], 0.0F, fragment.overlapStep, LandlordConfig.shortDuration, true);
                    leftOpenMargin += fragment.overlapStep;
                }
            }

            boolean hasMore = false;

            // All seats advance together, so shownCounts[seat] stays equal to the next card index
            // and remainingCounts[seat] to the cards still to draw after it.
            for (int seat = 0; seat < 3; ++seat) {
                shownCounts[seat]++;
                remainingCounts[seat]--;
                if (remainingCounts[seat] >= 0) {
                    hasMore = true;
                }
            }
            if (hasMore) {
                renderOpenCards(true, shownCounts, remainingCounts);
            }
        } else {
            // Mirrors the left branch for seat 1, except that the running margin is a right margin
            // that shrinks by overlapStep, and at index 15 it is recomputed from the second-row
            // count, count - 15. Nothing is added when seat 1's gamer, action gamer or poker can't
            // be found.
            if (remainingCounts[1] >= 0) {
                RelativeLayout.LayoutParams params = PokerLayoutParams.createTopRightParams();
                PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(1);
                if (gamer != null) {
                    PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
                    if (actionGamer != null) {
                        PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                        if (poker != null) {
                            int cardIndex = shownCounts[1];
                            if (cardIndex == 15) {
                                rightOpenMargin = DensityUtil.dip2px(14)
                                        + PokerLayoutParams.getSeatSpacing(poker.getCount() - 15);
                                params.topMargin = DensityUtil.dip2px(29);
                            } else if (cardIndex > 15) {
                                params.topMargin = DensityUtil.dip2px(29);
                            } else {
                                params.topMargin = DensityUtil.dip2px(12);
                            }

                            params.rightMargin = rightOpenMargin;

                            fragment.gameLayout.addView(fragment.handCardsBack[cardIndex], params);
                            if (poker.getList() != null && poker.getList().size() > cardIndex) {
                                PokerBean.Action.Gamers.Poker.ListDTO card = poker.getList().get(cardIndex);
                                pokerCardTouchListener.setSmallPokeImage(fragment.handCardsBack[cardIndex], card.getPoint(), card.getPattern());
                            }

                            if (cardIndex != 15) {
                                PokerDealAnimations.animateMarginX(fragment.handCardsBack[cardIndex], 0.0F, fragment.overlapStep, LandlordConfig.shortDuration, false);
                                rightOpenMargin -= fragment.overlapStep;
                            }
                        }
                    }
                }
            }

            boolean hasMore = false;

            for (int seat = 0; seat < 3; ++seat) {
                shownCounts[seat]++;
                remainingCounts[seat]--;
                if (remainingCounts[seat] >= 0) {
                    hasMore = true;
                }
            }
            if (hasMore) {
                renderOpenCards(false, shownCounts, remainingCounts);
            }
        }
    }

    /**
     * Attaches the fixed label to the bottom-left of the local player's last hand slot, index
     * count - 1. Like showLandlordIcon, it does nothing for a zero count and must come after
     * renderHandCards has laid out that slot.
     */
    public void showOpenDealLabel() {
        PokerBean.Gamers gamer = PokerRoomState.getInstance().findGamer(0);
        if (gamer != null) {
            PokerBean.Action.Gamers actionGamer = PokerRoomState.getInstance().findActionGamer(gamer.getUid());
            if (actionGamer != null) {
                PokerBean.Action.Gamers.Poker poker = actionGamer.getPoker();
                if (poker != null && poker.getCount() != 0) {
                    int lastIndex = poker.getCount() - 1;
                    TextView labelView = new TextView(fragment.getContext());
                    labelView.setText("明牌");
                    // One em wide, so the characters stack vertically.
                    labelView.setEms(1);
                    labelView.setTextColor(Color.parseColor("#E53840"));
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    labelView.setBackgroundResource(R.drawable.poker_bg_opendeal);
                    labelView.setGravity(Gravity.CENTER);
                    android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(DensityUtil.dip2px(19), DensityUtil.dip2px(35));
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.leftMargin = DensityUtil.dip2px(8);
                    params.bottomMargin = DensityUtil.dip2px(8);

                    fragment.handLayouts[lastIndex].addView(labelView, params);
                }
            }
        }
    }

    /**
     * Shows a fresh view styled by styleLandlordView with variant 1 for the seat, then hides and
     * removes it after 2000 ms. The removal is posted on gameLayout rather than handler, so
     * cancelPending does not stop it.
     */
    public final void showTimedEffect(final int seat) {
        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        final ImageView effectView = new ImageView(fragment.getContext());
        PokerLayoutParams.styleLandlordView(effectView, seat, 1);
        effectView.setVisibility(View.VISIBLE);
        fragment.gameLayout.removeView(effectView);
        fragment.gameLayout.addView(effectView);
        fragment.gameLayout.postDelayed(() -> {
            effectView.setVisibility(View.GONE);
            fragment.gameLayout.removeView(effectView);
        }, 2000L);
    }

    /**
     * Shows a fresh variant-2 view for the seat and plays an asset animation in it. The int the
     * animation reports is replaced by 4 before it reaches the caller's listener. Bool callbacks
     * are not forwarded, and a null listener is allowed.
     */
    public void showEffect(int seat, IntBoolListener listener) {
        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        ImageView iv = new ImageView(fragment.getContext());
        PokerLayoutParams.styleLandlordView(iv, seat, 2);
        iv.setVisibility(View.VISIBLE);
        fragment.gameLayout.removeView(iv);
        fragment.gameLayout.addView(iv);
        CatAnimController.getInstance().showAssetImage("POKER_WEBP_7.webp", iv, fragment.gameLayout, new IntBoolListener() {
            @Override
            public void onIntChanged(int i) {
                if (listener != null) {
                    listener.onIntChanged(4);
                }
            }

            @Override
            public void onBoolChanged(boolean b) {

            }
        });
    }

    // dealTask
    public class DealTask implements Runnable {
        /**
         * Holds the renderer and one own-seat play's data until the task runs on handler after
         * dealDelay.
         */
        private final PokerCardRenderer parent;
        private final PokerBean.Action.Gamers.Play play;
        private final PokerBean.Action.Gamers.Poker poker;
        private final PokerBean.Gamers mysself;


        private DealTask(final PokerCardRenderer parent, final PokerBean.Action.Gamers.Play play,
                         final PokerBean.Action.Gamers.Poker poker, final PokerBean.Gamers mysself) {
            this.parent = parent;
            this.play = play;
            this.poker = poker;
            this.mysself = mysself;
        }

        /**
         * For each played card, finds the hand slot whose card in parent.list has the same id.
         * This means list must still hold the hand from before the play, with indices matching
         * handLayouts. The matching selfDisplayCards view starts at that slot's window position
         * and flies and scales to the window position of the selfPlayCards view at the same index,
         * laid out by showPlayerPlay. A played card with no matching id is not animated. The
         * follow-up is posted after flyDuration, only when the play has a card list.
         */
        @Override
        public void run() {
            List<PokerBean.Action.Gamers.Play.ListDTO> playedCards = play.getList();
            if (playedCards != null) {
                for (int cardIndex = 0; cardIndex < playedCards.size(); ++cardIndex) {
                    PokerBean.Action.Gamers.Play.ListDTO card = playedCards.get(cardIndex);

                    for (int handIndex = 0; handIndex < parent.list.size(); ++handIndex) {
                        // Only the first matching slot is used; the break ends the search for this
                        // card.
                        if (parent.list.get(handIndex).getId() == card.getId()) {
                            int[] location1 = new int[2];
                            fragment.handLayouts[handIndex].getLocationInWindow(location1);

                            fragment.selfDisplayCards[cardIndex].setX(location1[0]);
                            fragment.selfDisplayCards[cardIndex].setY(location1[1]);
                            fragment.gameLayout.addView(fragment.selfDisplayCards[cardIndex], DensityUtil.dip2px(LandlordConfig.cardWidth), DensityUtil.dip2px(LandlordConfig.cardHeight));
                            // The slot's children are removed so the played card no longer shows
                            // in the hand while its copy flies.
                            if (fragment.handLayouts[handIndex].getChildCount() > 0) {
                                for (int i = fragment.handLayouts[handIndex].getChildCount() - 1; i >= 0; i--) {
                                    fragment.handLayouts[handIndex].removeViewAt(i);
                                }
                            }
                            String aboutXy = "" + fragment.handLayouts[handIndex].getX() + "=" + fragment.handLayouts[handIndex].getY() + "-----" + fragment.selfDisplayCards[cardIndex].getX() + "=" + fragment.selfDisplayCards[cardIndex].getY();
                            int[] location = new int[2];
                            fragment.selfPlayCards[cardIndex].getLocationInWindow(location);
                            String bboutXy = "X:" + location[0] + "==Y:" + location[1];
                            pokerCardTouchListener.setPokeImage(fragment.selfDisplayCards[cardIndex], card.getPoint(), card.getPattern());
                            PokerDealAnimations.moveAndScaleCard(fragment.selfDisplayCards[cardIndex], location1, location, LandlordConfig.flyDuration);
                            break;
                        }
                    }
                }
                parent.handler.postDelayed(new DealFollowUpTask(this), LandlordConfig.flyDuration);
            }
        }

        /**
         * Redraws the local hand from the poker's new card list once the flight has ended. A null
         * list takes the same path renderHandCards takes for an empty hand: the seat-0 effect
         * plays and both opponent hands are opened. A null poker does nothing.
         */
        public class DealFollowUpTask implements Runnable {
            private final DealTask task;

            private DealFollowUpTask(DealTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                PokerBean.Action.Gamers.Poker poker = this.task.poker;
                if (poker != null) {
                    List<PokerBean.Action.Gamers.Poker.ListDTO> cards = poker.getList();
                    if (cards != null) {
                        task.parent.renderHandCards(this.task.mysself, cards, this.task.play);
                    } else {
                        task.parent.showTimedEffect(0);
                        task.parent.renderHands(false);
                        task.parent.renderHands(true);
                    }
                }
            }
        }
    }

    /**
     * My hand cards.
     */
    public final void renderHandCards(PokerBean.Gamers gamers, List<PokerBean.Action.Gamers.Poker.ListDTO> cards, PokerBean.Action.Gamers.Play play) {
        // Rebuilds the local hand. Card i goes into handLayouts[i], laid out left to right from
        // getCardStartX in steps of cardSpacing rather than overlapStep, each with a fresh face
        // ImageView. An empty list ends the hand: the seat-0 effect plays and both opponent hands
        // are opened. Otherwise the open-deal label and landlord icon attach to the last slot.
        // play must be non-null because playSpecialEffect reads its kind.
        if (fragment.getContext() == null) {
            return;
        }
        if (!fragment.isShowing()) {
            return;
        }
        if (cards == null) {
            return;
        }

        // card start x
        int start = PokerLayoutParams.getCardStartX(fragment.getContext(), cards.size(), true);
        // clean all bottom hand cards
        for (int slot = 0; slot < 20; ++slot) {
            if (fragment.handLayouts[slot] != null && fragment.handLayouts[slot].getChildCount() > 0) {
                for (int child = 0; child < fragment.handLayouts[slot].getChildCount(); child++) {
                    fragment.handLayouts[slot].removeViewAt(child);
                }
            }
        }

        // All 20 slots are detached from gameLayout so that slots past the new card count
        // disappear. The loop below re-adds only the first cards.size() slots.
        for (int slot = 0; slot < 20; ++slot) {
            if (fragment.handLayouts[slot] != null) {
                fragment.gameLayout.removeView(fragment.handLayouts[slot]);
            }
        }


        for (int i = 0; i < cards.size(); ++i) {
            android.widget.RelativeLayout.LayoutParams params = PokerLayoutParams.createBottomLeftParams();
            params.leftMargin = start;

            // add by index
            if (fragment.handLayouts[i].getParent() != null) {
                ((ViewGroup) fragment.handLayouts[i].getParent()).removeView(fragment.handLayouts[i]);
            }
            // The slot was detached from any earlier parent just above, because addView throws for
            // a view that still has one.
            fragment.gameLayout.addView(fragment.handLayouts[i], params);
            // Any children left in the slot are cleared, so it ends up holding only the new face
            // image.
            if (fragment.handLayouts[i].getChildCount() > 0) {
                fragment.handLayouts[i].removeAllViews();
            }
            ImageView imageView = new ImageView(fragment.getContext());
            fragment.handLayouts[i].addView(imageView);
            pokerCardTouchListener.setPokeImage(imageView, cards.get(i).getPoint(), cards.get(i).getPattern());
            start += fragment.cardSpacing;
        }

        // Zero cards means the local player has emptied the hand. Both opponent hands are opened,
        // where an opponent emptying their hand in showPlayerPlay opens only the other opponent's.
        if (cards.size() == 0) {
            showTimedEffect(0);
            renderHands(false);
            renderHands(true);
        } else {
            if (gamers != null && gamers.isOvert()) {
                showOpenDealLabel();
            }
            showLandlordIcon(gamers);
        }

        playSpecialEffect(0, play);

        showMultiple(0, play);

    }

    /**
     * Static, and holding only a weak reference to the renderer, so messages waiting in the queue
     * do not keep the renderer and its fragment reachable.
     */
    public static class RenderHandler extends Handler {
        public final WeakReference<PokerCardRenderer> weakReference;

        public RenderHandler(PokerCardRenderer pokerCardRenderer) {
            weakReference = new WeakReference<>(pokerCardRenderer);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() != null) {
                int what = msg.what;
            }
        }
    }
}
