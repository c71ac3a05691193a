/*
 * Floats small rounded text labels up from the bottom center of this layout, using a
 * FloatingBubbleAnimator. The constructor reads the enter and curve durations and the label corner
 * radius from XML attributes. It then builds a default three-color palette and one shared 90x20 dp
 * layout params anchored bottom center. Each addFavor call makes a RoundTextView with the next
 * palette color in turn and a randomly picked text, and hands it to the animator with this view as
 * parent. Size and measure passes keep the animator's end position equal to this view's bounds.
 */
package com.evmebex.chatroom.game.drawsomething.likeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;

import app.chatroom.game.anim.FloatingBubbleAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameLikeView extends RelativeLayout {
    public final String TAG = GameLikeView.class.getName();

    /**
     * Holds the label texts, not drawables. addLike replaces the whole list with one entry, while
     * both addLikes overloads append.
     */
    public List<String> mLikeDrawables;
    public List<Integer> mLikeColor;
    public FloatingBubbleAnimator mPathAnimator;
    public LayoutParams mLayoutParams;
    /**
     * Counts labels created so far and only grows. addFavor reduces it modulo currentColorIndex,
     * so with three colors the fourth label uses 3 % 3 = 0, the first color again.
     */
    public int colorIndex = 0;
    /**
     * Palette size used as the modulus in addFavor. It is set here and again by addColors so it
     * matches mLikeColor.
     */
    public int currentColorIndex;

    public float textRadius;

    public GameLikeView(Context context) {
        this(context, null);
    }

    public GameLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.GameLikeView);
        int enterDuration = array.getInteger(R.styleable.GameLikeView_game_enter_duration, 1500);
        int curveDuration = array.getInteger(R.styleable.GameLikeView_game_curve_duration, 4500);
        // getDimension returns pixels, so a dp value in XML is already converted. The 5.0f default
        // is taken as raw pixels.
        textRadius = array.getDimension(R.styleable.GameLikeView_game_text_radius, 5.0f);
        array.recycle();

        init("", enterDuration, curveDuration);
    }

    private void init(String imageRes, int enterDuration, int curveDuration) {
        mLikeDrawables = new ArrayList<>();

        mLikeColor = new ArrayList<>();
        mLikeColor.clear();
        mLikeColor.add(R.color.color_A386FF);
        mLikeColor.add(R.color.color_65BFFF);
        mLikeColor.add(R.color.color_FFB33F);
        // Entries are color resource ids; addFavor resolves them through ResUtil.getColor when
        // each label is made.
        currentColorIndex = mLikeColor.size();

        // The label size doubles as the animator's start position.
        int width = DensityUtil.dp2px(90);
        int height = DensityUtil.dp2px(20);

        mLayoutParams = new LayoutParams(width, height);
        mLayoutParams.addRule(CENTER_HORIZONTAL);
        mLayoutParams.addRule(ALIGN_PARENT_BOTTOM);

        mPathAnimator = new FloatingBubbleAnimator(enterDuration, curveDuration);
        mPathAnimator.setStartPosition(width, height);
    }

    public void addLike(String drawable) {
        mLikeDrawables.clear();
        this.mLikeDrawables.add(drawable);
    }

    public void addLikes(String[] drawables) {
        this.mLikeDrawables.addAll(Arrays.asList(drawables));
    }

    public void addLikes(List<String> list) {
        this.mLikeDrawables.addAll(list);
    }

    /**
     * Discards the old palette; entries are resolved the same way as the default R.color ids. The
     * array must be non-empty, because its length becomes the modulus in addFavor.
     */
    public void addColors(Integer[] integers) {
        mLikeColor = new ArrayList<>();
        mLikeColor.clear();
        mLikeColor.addAll(Arrays.asList(integers));
        currentColorIndex = integers.length;
    }

    public void addFavor() {
        RoundTextView roundTextView = new RoundTextView(getContext());
        roundTextView.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.white));
        roundTextView.setTextSize(10f);
        roundTextView.setLines(1);
        roundTextView.setGravity(Gravity.CENTER);
        roundTextView.setRtvRadius(textRadius);
        // The color is picked before colorIndex is incremented, so colors cycle in list order
        // starting from the first.
        roundTextView.setBackgroungColor(ResUtil.getColor(mLikeColor.get((colorIndex) % currentColorIndex)));
        colorIndex++;

        // The index is drawn from the animator's own random source over the current text count. A
        // label is only shown when the index is in range.
        int index = Math.abs(mPathAnimator.random.nextInt(mLikeDrawables.size()));

        if (index < mLikeDrawables.size()) {
            roundTextView.setText(mLikeDrawables.get(index));
            mPathAnimator.show(roundTextView, this, mLayoutParams);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed after every size change so labels travel to the current bounds.
        mPathAnimator.setEndPosition(getWidth(), getHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Also set after each measure pass, so the end position is current before the first size
        // change is reported.
        mPathAnimator.setEndPosition(getWidth(), getHeight());
    }
}
