/*
 * Places a host seat and six seat images, plus one combo view per seat, over a room's seat layout,
 * and plays a heart that flies from one seat to another. The seven views are indexed 0 to 6, host
 * first. The same index is used in positions, findView and findComboView. attach copies each
 * seat's [x, y] entry from positions onto its views, raised by offset, and stops doing so once
 * seven positions are present. flyHeart starts a chain on the source seat's view: flyHeartIn plays
 * the heart-in image, flyHeartSet moves the view to the target seat's position, and flyHeartOut
 * plays the heart-out image and then hides the view.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

/**
 * Cover layer for the seat animations of a room with a host seat and six seats.
 * Index 0 is the host seat, indexes 1..6 are seat0..seat5.
 */
public class SeatsLayoutCoverAnim4Meet extends SeatsLayoutCoverAnim {

    /**
     * Host seat image, index 0 in positions and findView; it is declared here rather than among
     * the inherited seat fields, so this class's destroy releases it.
     */
    public ImageView seatCompere;
    /**
     * Combo view for the host seat, index 0 in findComboView; released by this class's destroy.
     */
    public SeatsComboCoverAnimView seatCompereCombo;

    /**
     * Every constructor runs init after the superclass constructor, so the layout is inflated and
     * all seat fields are bound before the view is used.
     */
    public SeatsLayoutCoverAnim4Meet(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean isAttached() {
        // Needs exactly seven positions, the host plus six seats; while fewer are present, each
        // attach call runs super.attach and re-places the views.
        return super.isAttached() && positions.size() == 7;
    }

    public SeatsLayoutCoverAnim4Meet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4Meet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4Meet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void init() {
        // Inflated into this view with attachToRoot true, so the findViewById calls below resolve
        // against the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_meet, this, true);
        // Subtracted from every seat Y below; for example, if 80 dp converts to 240 px and the
        // notch is 90 px, offset is 330.
        offset = DensityUtil.dp2px(80) + NotchScreenUtil.getNotchSizeHeight(getContext());
        seatCompere = findViewById(R.id.seatCompere);
        seat0 = findViewById(R.id.seat0);
        seat1 = findViewById(R.id.seat1);
        seat2 = findViewById(R.id.seat2);
        seat3 = findViewById(R.id.seat3);
        seat4 = findViewById(R.id.seat4);
        seat5 = findViewById(R.id.seat5);
        seatCompereCombo = findViewById(R.id.seatCompereCombo);
        seat0Combo = findViewById(R.id.seat0Combo);
        seat1Combo = findViewById(R.id.seat1Combo);
        seat2Combo = findViewById(R.id.seat2Combo);
        seat3Combo = findViewById(R.id.seat3Combo);
        seat4Combo = findViewById(R.id.seat4Combo);
        seat5Combo = findViewById(R.id.seat5Combo);
    }

    @Override
    public void attach(SeatLayout seatLayout) {
        // A null layout changes nothing, and an attached cover is not re-placed.
        if (seatLayout == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        super.attach(seatLayout);
        // Entry i of positions is an [x, y] pair: the host uses entry 0 and seatN uses entry N+1.
        // Each seat is placed only if its view exists and the list reaches its entry, so a short
        // list leaves later seats where they were. Y is raised by offset; y = 500 with offset 330
        // gives 170.
        if (positions != null && !positions.isEmpty()) {
            // The host seat has no null or size check; the non-empty test above is what guarantees
            // entry 0.
            seatCompere.setX(positions.get(0)[0]);
            seatCompere.setY(positions.get(0)[1]-offset);
            if (seat0 != null && positions.size()>1) {
                seat0.setX(positions.get(1)[0]);
                seat0.setY(positions.get(1)[1]-offset);
            }
            if (seat1 != null && positions.size()>2) {
                seat1.setX(positions.get(2)[0]);
                seat1.setY(positions.get(2)[1]-offset);
            }
            if (seat2 != null && positions.size()>3) {
                seat2.setX(positions.get(3)[0]);
                seat2.setY(positions.get(3)[1]-offset);
            }
            if (seat3 != null && positions.size()>4) {
                seat3.setX(positions.get(4)[0]);
                seat3.setY(positions.get(4)[1]-offset);
            }
            if (seat4 != null && positions.size()>5) {
                seat4.setX(positions.get(5)[0]);
                seat4.setY(positions.get(5)[1]-offset);
            }
            if (seat5 != null && positions.size()>6) {
                seat5.setX(positions.get(6)[0]);
                seat5.setY(positions.get(6)[1]-offset);
            }

            // combo views sit above their seats by the extra combo padding
            int p = offset + getComboPading();
            // Example: with offset 330 and a combo padding of 30, p is 360, so the combo for a
            // seat at y = 500 goes to 140, 30 px above the seat image.
            seatCompereCombo.setX(positions.get(0)[0]);
            seatCompereCombo.setY(positions.get(0)[1]-p);
            if (seat0Combo != null && positions.size()>1) {
                seat0Combo.setX(positions.get(1)[0]);
                seat0Combo.setY(positions.get(1)[1]-p);
            }
            if (seat1Combo != null && positions.size()>2) {
                seat1Combo.setX(positions.get(2)[0]);
                seat1Combo.setY(positions.get(2)[1]-p);
            }
            if (seat2Combo != null && positions.size()>3) {
                seat2Combo.setX(positions.get(3)[0]);
                seat2Combo.setY(positions.get(3)[1]-p);
            }
            if (seat3Combo != null && positions.size()>4) {
                seat3Combo.setX(positions.get(4)[0]);
                seat3Combo.setY(positions.get(4)[1]-p);
            }
            if (seat4Combo != null && positions.size()>5) {
                seat4Combo.setX(positions.get(5)[0]);
                seat4Combo.setY(positions.get(5)[1]-p);
            }
            if (seat5Combo != null && positions.size()>6) {
                seat5Combo.setX(positions.get(6)[0]);
                seat5Combo.setY(positions.get(6)[1]-p);
            }
        }
    }

    @Override
    public synchronized void destroy() {
        // The superclass is torn down first, then the two host views this class owns. Nulling the
        // fields makes a second destroy skip them, and findView(0) and findComboView(0) then
        // return null.
        super.destroy();

        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }

        if (seatCompereCombo != null) {
            seatCompereCombo.clearAnimation();
            seatCompereCombo.onDestory();
            seatCompereCombo = null;
        }
    }

    @Override
    public View findComboView(int index) {
        // Indexes 0 to 6 map to the host combo, then seat0Combo to seat5Combo. Any other index
        // returns null, as does a slot whose view is missing or already released.
        View view = null;
        switch (index) {
            case 0:
                view =  seatCompereCombo;
                break;
            case 1:
                view =  seat0Combo;
                break;
            case 2:
                view =  seat1Combo;
                break;
            case 3:
                view =  seat2Combo;
                break;
            case 4:
                view =  seat3Combo;
                break;
            case 5:
                view =  seat4Combo;
                break;
            case 6:
                view =  seat5Combo;
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public View findView(int index) {
        // Same index mapping as findComboView, over the seat images; out-of-range indexes return
        // null.
        View view = null;
        switch (index) {
            case 0:
                view =  seatCompere;
                break;
            case 1:
                view =  seat0;
                break;
            case 2:
                view =  seat1;
                break;
            case 3:
                view =  seat2;
                break;
            case 4:
                view =  seat3;
                break;
            case 5:
                view =  seat4;
                break;
            case 6:
                view =  seat5;
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Plays the heart animation flying from the seat at index {@code from} to the seat at index {@code to}.
     */
    public void flyHeart(SeatLayout seatLayout, int from, int to) {
        // from and to are indexes into positions. attach runs first so positions and the seat
        // placement are current before the views are read. The casts require the views at these
        // indexes to be ImageViews.
        LogUtils.d("========== from:"+from+" to:"+to);
        attach(seatLayout);
        ImageView fromView = (ImageView) findView(from);
        ImageView toView = (ImageView) findView(to);
        if (fromView == null) {
            return;
        }
        // Blanks the source seat's image and background before the heart-in animation plays over
        // it.
        fromView.setBackgroundResource(R.drawable.trans_1px);
        fromView.setImageResource(R.drawable.trans_1px);
        // A null target is checked inside flyHeartIn, after the source has already been blanked.
        flyHeartIn(fromView,toView,from,to);
    }

    /**
     * Plays the heart-in animation on the source seat, then starts the flight.
     */
    private void flyHeartIn(ImageView fromView, ImageView toView, int from, int to){
        if (fromView == null) {
            return;
        }
        if (toView == null) {
            return;
        }
        // The heart-in asset is loaded with a loop count of 1, so it plays once.
        String urlIn =  SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_in.webp");
        try {
            if (fromView.getVisibility() != View.VISIBLE) {
                fromView.setVisibility(View.VISIBLE);
            }

            ImageRequestBuilder builder = ImageManager.loadUrl(urlIn).getStyleBuilder();
            builder.setLoopCount(1);
            // The flight is started from onPlaceholder, not onLoaded. It therefore begins, with a
            // 1000 ms duration, as soon as the image library sets the placeholder, while the
            // heart-in image is still loading.
            builder.build().load2(fromView, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    // Keeps the source view shown once the heart-in drawable arrives.
                    if (fromView.getVisibility() != View.VISIBLE) {
                        fromView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    flyHeartSet(fromView,toView,from,to,1000);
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
     * Plays the heart-out animation on the given view and hides it afterwards.
     */
    private void flyHeartOut(ImageView fromView){
        if (fromView == null) {
            return;
        }
        // The heart-out asset plays once on the same view that carried the heart through its
        // flight.
        String urlIn =  SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_out.webp");
        try {
            if (fromView.getVisibility() != View.VISIBLE) {
                fromView.setVisibility(View.VISIBLE);
            }

            ImageRequestBuilder builder = ImageManager.loadUrl(urlIn).getStyleBuilder();
            builder.setLoopCount(1);
            builder.build().load2(fromView, new DrawableCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    super.onLoaded(drawable);
                    if (fromView.getVisibility() != View.VISIBLE) {
                        fromView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    super.onPlaceholder(placeholder);
                    // Both the placeholder and a failed load hide the view with INVISIBLE, which
                    // keeps its layout space. A loaded drawable makes it visible again.
                    if (fromView.getVisibility() != View.INVISIBLE) {
                        fromView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onLoadFailed(String message) {
                    super.onLoadFailed(message);
                    if (fromView.getVisibility() != View.INVISIBLE) {
                        fromView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Moves the heart image from the position of seat {@code from} to the position of seat {@code to}.
     */
    private void flyHeartSet(ImageView fromView, ImageView toView, int from, int to, int animationTime){
        if (fromView == null) {
            return;
        }
        if (toView == null) {
            return;
        }
        // Switches to the flying heart icon and keeps the background blank for the move.
        fromView.setImageResource(R.drawable.chatroom_icon_jy_xdxz_heart_fly);
        fromView.setBackgroundResource(R.drawable.trans_1px);

        // Translates from entry from to entry to, with Y raised by the same offset attach uses;
        // both indexes must be inside positions or get throws. Example: from (100, 600) to (300,
        // 400) with offset 200 animates translationX 100→300 and translationY 400→200.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fromView,
                PropertyValuesHolder.ofFloat("translationX",positions.get(from)[0],positions.get(to)[0]),
                PropertyValuesHolder.ofFloat("translationY",positions.get(from)[1]-offset,positions.get(to)[1]-offset)
                );
        animator.setDuration(animationTime);

        // Start shows the view and cancel hides it. End hands the view to flyHeartOut, which
        // completes the in, fly, out sequence on one view.
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (fromView.getVisibility() != View.INVISIBLE) {
                    fromView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flyHeartOut(fromView);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                fromView.setVisibility(View.VISIBLE);
            }
        });
        animator.start();

    }
}
