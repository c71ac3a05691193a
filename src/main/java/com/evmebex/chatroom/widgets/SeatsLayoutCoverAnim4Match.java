/*
 * Shows per-seat overlay animations for a nine-seat room: a host image plus eight seat images,
 * each with a matching combo view, all pinned over seat coordinates from the base class's
 * positions list. attach copies those coordinates onto the views, shifted up by offset, and
 * findView or findComboView turn a position index into a view. flyHeart runs a chain of steps: it
 * repositions the two views, loads the heart-in animation, starts a linear flight from one seat to
 * another, and when the flight ends it loads the heart-out animation. The fields flyHeartSet,
 * flyHeartIn and flyHeartOut hold the running animation so that the next flyHeart call or destroy
 * can cancel or stop it.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 直播房 座位覆盖动效图层 (9个位置)
 */
public class SeatsLayoutCoverAnim4Match extends SeatsLayoutCoverAnim {
    /**
     * Image view for position index 0. Both findView and attach treat it as the first entry of
     * positions, ahead of seat0 to seat7.
     */
    public ImageView seatCompere;
    /**
     * Combo view for position index 0. It is placed comboPading pixels higher than seatCompere.
     */
    public SeatsComboCoverAnimView seatCompereCombo;


    public SeatsLayoutCoverAnim4Match(Context context) {
        super(context);
        // Every constructor calls init after super, so the seat views exist before attach or
        // findView can run.
        init();
    }

    public SeatsLayoutCoverAnim4Match(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Match(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatsLayoutCoverAnim4Match(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_match, this, true);
        // Vertical correction subtracted from every seat y: 80 dp plus the notch height. For
        // example, if offset is 200 px, a seat at (300, 900) is drawn at (300, 700).
        offset = DensityUtil.dp2px(80) + NotchScreenUtil.getNotchSizeHeight(getContext());

        seatCompere = view.findViewById(R.id.seatCompere);
        // seat0 to seat7 hold position indices 1 to 8, so seatN always maps to index N + 1.
        seat0 = view.findViewById(R.id.seat0);
        seat1 = view.findViewById(R.id.seat1);
        seat2 = view.findViewById(R.id.seat2);
        seat3 = view.findViewById(R.id.seat3);
        seat4 = view.findViewById(R.id.seat4);
        seat5 = view.findViewById(R.id.seat5);
        seat6 = view.findViewById(R.id.seat6);
        seat7 = view.findViewById(R.id.seat7);

        seatCompereCombo = view.findViewById(R.id.seatCompereCombo);
        seat0Combo = view.findViewById(R.id.seat0Combo);
        seat1Combo = view.findViewById(R.id.seat1Combo);
        seat2Combo = view.findViewById(R.id.seat2Combo);
        seat3Combo = view.findViewById(R.id.seat3Combo);
        seat4Combo = view.findViewById(R.id.seat4Combo);
        seat5Combo = view.findViewById(R.id.seat5Combo);
        seat6Combo = view.findViewById(R.id.seat6Combo);
        seat7Combo = view.findViewById(R.id.seat7Combo);
    }

    @Override
    public View findView(int pos) {
        // Maps index 0 to the host view and 1 to 8 to seat0 to seat7. For example, pos 3 returns
        // seat2. Any other index leaves view null.
        View view = null;
        switch (pos) {
            case 0:
                view = seatCompere;
                break;
            case 1:
                view = seat0;
                break;
            case 2:
                view = seat1;
                break;
            case 3:
                view = seat2;
                break;
            case 4:
                view = seat3;
                break;
            case 5:
                view = seat4;
                break;
            case 6:
                view = seat5;
                break;
            case 7:
                view = seat6;
                break;
            case 8:
                view = seat7;
                break;
        }

        return view;
    }

    /**
     * Heart-in drawable taken from the onLoaded callback. It is kept so that a new flyHeart call
     * or destroy can stop it.
     */
    public WebpDrawable flyHeartIn;
    public WebpDrawable flyHeartOut;
    /**
     * The flight animator that is currently running. A new flyHeart call replaces it, and destroy
     * clears it.
     */
    public AnimatorSet flyHeartSet;

    /**
     * from and to are position indices in the range 0 to 8. The views returned for them are cast
     * to ImageView and used without a null check, so both indices must map to a view.
     */
    public void flyHeart(SeatLayout seatLayout, int from, int to) {
        LogUtils.d("========== from:" + from + " to:" + to);
        // attach returns at once when already attached, so calling it on every flight only costs
        // the check.
        attach(seatLayout);

        if (flyHeartSet != null) {
            // Cancelling the previous set fires its cancel listener, which hides the previous
            // flying view before this flight reuses a view.
            flyHeartSet.cancel();
        }
        if (flyHeartIn != null) {
            flyHeartIn.stop();
        }
        if (flyHeartOut != null) {
            flyHeartOut.stop();
        }


        final ImageView fromView = (ImageView) findView(from);
        ImageView toView = (ImageView) findView(to);
        // The index check guards positions.get, because attach may have received fewer than nine
        // coordinates.
        if (from < positions.size()) {
            fromView.setX(positions.get(from)[0]);
            fromView.setY(positions.get(from)[1] - offset);
            fromView.invalidate();
        }
        if (to < positions.size()) {
            toView.setX(positions.get(to)[0]);
            toView.setY(positions.get(to)[1] - offset);
            toView.invalidate();
        }

        // Clears both the background and the image to a transparent resource, so the seat shows
        // nothing until the heart animation loads.
        fromView.setBackgroundResource(R.drawable.trans_1px);
        fromView.setImageResource(R.drawable.trans_1px);
        flyHeartIn(fromView, toView, from, to);
    }

    private void flyHeartIn(final ImageView fromView, final ImageView toView, final int from, final int to) {
        // Also returns when an index fell outside 0 to 8 and findView gave null.
        if (fromView == null || toView == null) return;

        String url = SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_in.webp");
        try {

            if (fromView != null && fromView.getVisibility() != VISIBLE) {
                fromView.setVisibility(VISIBLE);
            }

            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            // The placeholder value is required here: the flight below is started from
            // onPlaceholder, not from onLoaded.
            requestBuilder.setPlaceholder(1);
            requestBuilder.build()
                    .load2(fromView, new DrawableCallback() {
                        @Override
                        public void onLoaded(Drawable webp) {
                            super.onLoaded(webp);
                            if (fromView != null && fromView.getVisibility() != VISIBLE) {
                                fromView.setVisibility(VISIBLE);
                            }
                            // Keeps the loaded drawable so that it can be stopped later. The cast
                            // assumes the asset decodes to an animated WebP.
                            flyHeartIn = (WebpDrawable) webp;
                        }


                        @Override
                        public void onPlaceholder(Drawable placeholder) {
                            super.onPlaceholder(placeholder);
                            // Both indices must be inside positions, because flyHeartSet reads
                            // positions.get(from) and positions.get(to) directly.
                            if (from >= positions.size() || to >= positions.size()) return;
                            // A duration of 1000 ms gives one second of linear movement from the
                            // start seat to the target seat.
                            flyHeartSet = flyHeartSet(fromView, toView, from, to, 1000);
                            flyHeartSet.start();
                        }

                        @Override
                        public void onLoadFailed(String message) {
                            super.onLoadFailed(message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Second stage of the flight, started from the flight's onAnimationEnd. It plays the heart-out
     * animation on the same view that flew.
     */
    private void flyHeartOut(final ImageView fromView) {
        if (fromView == null) return;
        String url = SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_out.webp");
        try {

            if (fromView != null && fromView.getVisibility() != VISIBLE) {
                fromView.setVisibility(VISIBLE);
            }

            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
            // Uses the same placeholder setting as the heart-in request, but here the placeholder
            // callback hides the view instead of starting an animation.
            requestBuilder.setPlaceholder(1);
            requestBuilder.build()
                    .load2(fromView, new DrawableCallback() {
                        @Override
                        public void onLoaded(Drawable webp) {
                            super.onLoaded(webp);
                            if (fromView != null && fromView.getVisibility() != VISIBLE) {
                                fromView.setVisibility(VISIBLE);
                            }
                            // Kept so that flyHeart or destroy can stop the heart-out drawable
                            // while it is still playing.
                            flyHeartOut = (WebpDrawable) webp;
                        }


                        @Override
                        public void onPlaceholder(Drawable placeholder) {
                            super.onPlaceholder(placeholder);
                            if (fromView != null && fromView.getVisibility() != INVISIBLE) {
                                // While the placeholder is showing, the view is made invisible so
                                // that no static frame stays at the target seat.
                                fromView.setVisibility(INVISIBLE);
                            }
                        }

                        @Override
                        public void onLoadFailed(String message) {
                            super.onLoadFailed(message);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Builds, but does not start, a set that moves fromView from seat from to seat to over time
     * milliseconds. It also stores the set in flyHeartSet, and the caller assigns the same object
     * again. Callers must first check both indices against positions.
     */
    private AnimatorSet flyHeartSet(final ImageView fromView, ImageView toView, int from, int to, int time) {
        //region 心形动画
        //  从出来到飞出
        fromView.setImageResource(R.drawable.chatroom_icon_jy_xdxz_heart_fly);
        fromView.setBackgroundResource(R.drawable.trans_1px);
        if (fromView != null && toView != null) {
            //-------- 起终点位置初始化
            fromView.setX(positions.get(from)[0]);
            fromView.setY(positions.get(from)[1] - offset);
            toView.setX(positions.get(to)[0]);
            toView.setY(positions.get(to)[1] - offset);

            //-------- 动效 从完全不可见到可见
            ObjectAnimator alpha = ObjectAnimator.ofFloat(fromView, "alpha", 0.f, 1.f);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.setDuration(100);

            //------- 动效 起终点位置
            LogUtils.d("========== moveX:" + (positions.get(to)[0] - positions.get(from)[0]) + " moveY:" + (positions.get(to)[1] - positions.get(from)[1]));
            // Animates translationX between the two seat x values. For example, from x = 100 to x
            // = 400 moves the view 300 px in one second at constant speed.
            ObjectAnimator moveX = ObjectAnimator.ofFloat(fromView, "translationX", positions.get(from)[0], positions.get(to)[0]);
            moveX.setInterpolator(new LinearInterpolator());
            moveX.setDuration(time);
            // Applies the same offset to both y ends, so the vertical travel equals the raw
            // difference between the two seat y values.
            ObjectAnimator moveY = ObjectAnimator.ofFloat(fromView, "translationY", positions.get(from)[1] - offset, positions.get(to)[1] - offset);
            moveY.setInterpolator(new LinearInterpolator());
            moveY.setDuration(time);

            //------- 动效集合
            flyHeartSet = new AnimatorSet();
            flyHeartSet.playTogether(
                    moveX,
                    moveY
            );
            flyHeartSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    // Makes the flying view visible when the movement starts, even if an earlier
                    // cancel had hidden it.
                    fromView.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // When the flight finishes, the heart-out animation starts on the same view.
                    flyHeartOut(fromView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    // A cancelled flight hides the view and skips the heart-out stage. This
                    // happens when flyHeart starts a new flight or the set is cancelled.
                    if (fromView != null && fromView.getVisibility() != INVISIBLE) {
                        fromView.setVisibility(INVISIBLE);
                    }
                }
            });
            // endregion 心形动画
        }
        return flyHeartSet;
    }

    @Override
    public boolean isAttached() {
        // The view counts as attached only when the base class reports it and exactly nine
        // coordinates are present. With fewer coordinates, every flyHeart call runs attach again.
        return super.isAttached() && positions.size() == 9;
    }

    @Override
    public void attach(SeatLayout layout) {
        // Returns without changes for a null layout or an already complete layout, so repeated
        // calls do not move views that are in flight.
        if (layout == null) return;
        if (isAttached()) return;
        super.attach(layout);
        // Positions are read only after super.attach, and an empty list leaves every view where it
        // was.
        if (positions == null || positions.isEmpty()) return;

        // Index 0 is set without a size check, because the empty case has already returned.
        seatCompere.setX(positions.get(0)[0]);
        seatCompere.setY(positions.get(0)[1] - offset);

        if (seat0 != null) {
            // Each seat is placed only when positions has an entry for it. With seven coordinates,
            // seat6 and seat7 keep their layout positions.
            if (positions.size() > 1) {
                seat0.setX(positions.get(1)[0]);
                seat0.setY(positions.get(1)[1] - offset);
            }
        }
        if (seat1 != null) {
            if (positions.size() > 2) {
                seat1.setX(positions.get(2)[0]);
                seat1.setY(positions.get(2)[1] - offset);
            }
        }
        if (seat2 != null) {
            if (positions.size() > 3) {
                seat2.setX(positions.get(3)[0]);
                seat2.setY(positions.get(3)[1] - offset);
            }
        }
        if (seat3 != null) {
            if (positions.size() > 4) {
                seat3.setX(positions.get(4)[0]);
                seat3.setY(positions.get(4)[1] - offset);
            }
        }
        if (seat4 != null) {
            if (positions.size() > 5) {
                seat4.setX(positions.get(5)[0]);
                seat4.setY(positions.get(5)[1] - offset);
            }
        }
        if (seat5 != null) {
            if (positions.size() > 6) {
                seat5.setX(positions.get(6)[0]);
                seat5.setY(positions.get(6)[1] - offset);
            }
        }
        if (seat6 != null) {
            if (positions.size() > 7) {
                seat6.setX(positions.get(7)[0]);
                seat6.setY(positions.get(7)[1] - offset);
            }
        }
        if (seat7 != null) {
            if (positions.size() > 8) {
                seat7.setX(positions.get(8)[0]);
                seat7.setY(positions.get(8)[1] - offset);
            }
        }

        // Combo views sit an extra getComboPading() pixels higher than their seat. For example,
        // with offset 200 and padding 30, a seat at y = 900 puts its combo at y = 670.
        int comboOffset = offset + getComboPading();

        seatCompereCombo.setX(positions.get(0)[0]);
        seatCompereCombo.setY(positions.get(0)[1] - comboOffset);

        if (seat0Combo != null) {
            if (positions.size() > 1) {
                seat0Combo.setX(positions.get(1)[0]);
                seat0Combo.setY(positions.get(1)[1] - comboOffset);
            }
        }
        if (seat1Combo != null) {
            if (positions.size() > 2) {
                seat1Combo.setX(positions.get(2)[0]);
                seat1Combo.setY(positions.get(2)[1] - comboOffset);
            }
        }
        if (seat2Combo != null) {
            if (positions.size() > 3) {
                seat2Combo.setX(positions.get(3)[0]);
                seat2Combo.setY(positions.get(3)[1] - comboOffset);
            }
        }
        if (seat3Combo != null) {
            if (positions.size() > 4) {
                seat3Combo.setX(positions.get(4)[0]);
                seat3Combo.setY(positions.get(4)[1] - comboOffset);
            }
        }
        if (seat4Combo != null) {
            if (positions.size() > 5) {
                seat4Combo.setX(positions.get(5)[0]);
                seat4Combo.setY(positions.get(5)[1] - comboOffset);
            }
        }
        if (seat5Combo != null) {
            if (positions.size() > 6) {
                seat5Combo.setX(positions.get(6)[0]);
                seat5Combo.setY(positions.get(6)[1] - comboOffset);
            }
        }
        if (seat6Combo != null) {
            if (positions.size() > 7) {
                seat6Combo.setX(positions.get(7)[0]);
                seat6Combo.setY(positions.get(7)[1] - comboOffset);
            }
        }
        if (seat7Combo != null) {
            if (positions.size() > 8) {
                seat7Combo.setX(positions.get(8)[0]);
                seat7Combo.setY(positions.get(8)[1] - comboOffset);
            }
        }
    }

    @Override
    public synchronized void destroy() {
        if (flyHeartSet != null) {
            // Listeners are removed before cancel, so the cancel callback does not touch views
            // that are being released.
            flyHeartSet.removeAllListeners();
            flyHeartSet.cancel();
            flyHeartSet = null;
        }
        if (flyHeartIn != null) {
            // Stops the WebP drawables directly, because cancelling the set does not affect
            // drawables that are already playing.
            flyHeartIn.stop();
        }
        if (flyHeartOut != null) {
            flyHeartOut.stop();
        }
        super.destroy();
        if (seatCompere != null) {
            // The host views belong only to this class, so they are cleared here and not by
            // super.destroy.
            seatCompere.clearAnimation();
            seatCompere = null;
        }
        if (seatCompereCombo != null) {
            seatCompereCombo.clearAnimation();
            // The combo view gets its own teardown through onDestory before the reference is
            // dropped.
            seatCompereCombo.onDestory();
            seatCompereCombo = null;
        }
    }

    @Override
    public View findComboView(int pos) {
        // Uses the same index mapping as findView: 0 returns the host combo view, 1 to 8 return
        // seat0Combo to seat7Combo, and any other index returns null.
        View view = null;
        switch (pos) {
            case 0:
                view = seatCompereCombo;
                break;
            case 1:
                view = seat0Combo;
                break;
            case 2:
                view = seat1Combo;
                break;
            case 3:
                view = seat2Combo;
                break;
            case 4:
                view = seat3Combo;
                break;
            case 5:
                view = seat4Combo;
                break;
            case 6:
                view = seat5Combo;
                break;
            case 7:
                view = seat6Combo;
                break;
            case 8:
                view = seat7Combo;
                break;
        }

        return view;
    }
}
