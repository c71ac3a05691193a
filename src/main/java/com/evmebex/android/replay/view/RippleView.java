/*
 * Draws a pulsing backdrop of expanding stroked rings and heartbeat icons, and cycles batches of
 * avatar photos that pop up at random spots inside a circle around the view's centre. init builds
 * the five icons and the four ring views with their endless scale and fade animators, and defers
 * the geometry (centre and radii) to the first pre-draw pass. setUserPhoto appends URLs and starts
 * a Handler loop: UserListRunnable asks getCurShowList for the next batch of up to five,
 * addViewPhoto places and staggers them through PhotoShowRunnable, then reposts the loop.
 * onHiddenChanged and destroy stop the loop by clearing the Handler, and destroy also sets
 * isHidden so startShowUserList refuses to restart it until onHiddenChanged(false).
 */
package com.evmebex.android.replay.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 圆形扩散效果的控件
 */
public class RippleView extends FrameLayout {

    public LayoutInflater mInflater;
    public static final String TAG = RippleView.class.getSimpleName();
    public Context mContext;
    /**
     * 边框颜色
     */
    public int rippleColor = ResUtil.getColor(R.color.white);
    /**
     * 边框宽度
     */
    public float rippleStrokeWidth = 5f;
    /**
     * 内圆半径
     */
    public float rippleRadius = getResources().getDimension(R.dimen.lyg_padding_26);
    public boolean animationRunning = false;
    public ArrayList<RipplView> rippleViewList = new ArrayList<RipplView>();
    public AnimatorSet animatorSet;
    public Paint                      paint;
    /**
     * 扩散时长
     */
    public int rippleDurationTime = 4000;
    /**
     * 扩散数量
     */
    public int rippleAmount = 4;
    /**
     * Gap between ring start times, set in init as rippleDurationTime / rippleAmount: 4000 / 4 =
     * 1000 ms, so the four rings start at 0, 1000, 2000 and 3000 ms and stay evenly spaced through
     * each 4000 ms cycle.
     */
    public int rippleDelay;

    public int[] mList;

    public Animation[] animPoints;
    public Animation[] animPhotos;

    /**
     * Centre and radii used to place avatars, filled in by a pre-draw listener once the view has a
     * size; they stay 0 before that, which setUserPhoto checks. radiusP is an avatar's radius,
     * radiusC sets the clear band around the centre, and radiusB is the outer limit for avatar
     * centres.
     */
    public int pointCX;
    public int pointCY;
    public int radiusB;
    public int radiusC;
    public int radiusP;

    /**
     * Paging cursor for getCurShowList: page counts full batches taken since the last wrap, and
     * lastNum is how many items from the list's head the wrapping batch already used.
     */
    public int page = 0;
    public int lastNum = 0;
    public static final int showNum = 5;
    /**
     * True while the photo loop runs or is about to start; setUserPhoto then only appends photos
     * instead of restarting the loop.
     */
    public boolean isAddShowing = false;

    public List<String> mGodHeadPhoto = new ArrayList<>();
    public CircleImageView[] imageViews;
    public Handler mHandler = new Handler();
    /**
     * While true, startShowUserList will not start the photo loop.
     */
    public boolean isHidden;
    public ObjectAnimator[] animator;
    /**
     * Delay before the next batch; it is static, so all instances share and overwrite one value.
     * showNextUserList sets 1000 ms for an instance's first batch and 3800 ms afterwards.
     */
    public static long delayMillis = 4 * 1000;
    /**
     * Cleared after the first scheduled batch so only that batch uses the short delay; nothing
     * sets it back to true.
     */
    public boolean flag = true;
    public UserListRunnable userRunnable;
    public AnimationProgressListener mAnimationProgressListener;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        isHidden = false;
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(mContext);
        setBackground(ResUtil.getDrawable(R.drawable.bg_timely_manner));
        rippleDelay = rippleDurationTime / rippleAmount;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(ResUtil.getDimens(mContext, R.dimen.lyg_padding_1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(rippleColor);
        // setAlpha has to follow setColor, because setColor replaces the alpha with the colour's
        // own; 100 out of 255 makes the rings translucent.
        paint.setAlpha(100);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(rippleDurationTime);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        mList = new int[]{R.drawable.icon_secect_1, R.drawable.icon_secect_2, R.drawable.icon_secect_3, R.drawable.icon_secect_4,
                R.drawable.icon_secect_5};
        int count = mList.length;
        final ImageView[] os = new ImageView[count];
        animPoints = new Animation[os.length];
        FrameLayout.LayoutParams params;
        // Each icon gets fixed margins by index; indexes 0, 1 and 4 use Gravity.RIGHT, so their
        // margin counts from the right edge, while 2 and 3 count from the left. Every icon runs
        // the same heartbeat animation and reports its start and end to the progress listener.
        for (int i = 0; i < count; i++) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                params.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_140);
                params.gravity = Gravity.RIGHT;
                params.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_380);
            } else if (i == 1) {
                params.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_75);
                params.gravity = Gravity.RIGHT;
                params.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_89);
            } else if (i == 2) {
                params.leftMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_17);
                params.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_150);
            } else if (i == 3) {
                params.leftMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_39);
                params.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_240);
            } else if (i == 4) {
                params.rightMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_112);
                params.gravity = Gravity.RIGHT;
                params.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_224);
            }
            os[i] = new ImageView(getContext());
            os[i].setImageResource(mList[i]);
            addView(os[i], params);
            final int j = i;
            animPoints[i] = AnimationUtils.loadAnimation(getContext(), R.anim.anim_the_heartbeat);
            os[i].startAnimation(animPoints[i]);
            animPoints[i].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != mAnimationProgressListener) {
                        mAnimationProgressListener.onEnd();
                    }
                    // Guarded because stopRippleAnimation and destroy set animPoints to null.
                    if (null != animPoints && null != animPoints[j]) {
                        animPoints[j].cancel();
                    }
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if (null != mAnimationProgressListener) {
                        mAnimationProgressListener.onStart();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // With rippleStrokeWidth 5 the ring view's side is (rippleRadius + 15) * 2, leaving room
        // so the stroked circle drawn by RipplView is not clipped; all rings share these centred
        // LayoutParams.
        int rippleDiameter = (int) ((rippleRadius + rippleStrokeWidth * 3) * 2);
        params = new LayoutParams(rippleDiameter, rippleDiameter);
        params.gravity = Gravity.CENTER;
        //改变宽高、透明度
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < rippleAmount; i++) {
            RipplView rippleView = new RipplView(getContext());
            addView(rippleView, params);
            rippleViewList.add(rippleView);
            // Each ring grows from 1x to 6x while fading from opaque to transparent, restarting
            // forever; its three animators share one start delay so growth and fade stay in step.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, 6.0f);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, 6.0f);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(scaleYAnimator);
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            animatorList.add(alphaAnimator);

        }
        // The twelve animators (three per ring, four rings) run together under the set's 4000 ms
        // duration and easing; the set is only started by startRippleAnimation.
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (null != mAnimationProgressListener) {
                    mAnimationProgressListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (null != mAnimationProgressListener) {
                    mAnimationProgressListener.onEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        // Runs once, just before the first draw, when width and height are known; it removes
        // itself first so later frames do not recompute. If the dimens resolve to 16 and 20 px, a
        // width of 1080 gives radiusB = 540 - 16 - 20 = 504, so an avatar centred at the limit
        // still clears the side edge by 20 px.
        this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                RippleView.this.getViewTreeObserver().removeOnPreDrawListener(this);

                int w = RippleView.this.getWidth();
                int h = RippleView.this.getHeight();
                radiusP = ResUtil.getDimens(mContext, R.dimen.lyg_padding_16);
                radiusC = ResUtil.getDimens(mContext, R.dimen.lyg_padding_36);
                int radiusMarginLR = ResUtil.getDimens(mContext, R.dimen.lyg_padding_20);
                radiusB = w / 2 - radiusP - radiusMarginLR;
                pointCX = w / 2;
                pointCY = h / 2;
                return true;
            }
        });


    }

    /**
     * Shows one avatar: a square of side 2 * radiusP, placed by left and top margins so its centre
     * lands on (posX, posY), loaded from the URL, popped in, then faded out over 150 ms and
     * hidden. index picks its slot in imageViews, animPhotos and animator, which addViewPhoto
     * sized for the current batch.
     */
    public class PhotoShowRunnable implements Runnable {

        public String photoUrl;

        public PhotoShowRunnable(String photoUrl, int index, int posX, int posY) {
            this.photoUrl = photoUrl;
            this.index = index;
            this.posX = posX;
            this.posY = posY;
        }

        public int index;
        public int posX;
        public int posY;

        @Override
        public void run() {
            FrameLayout.LayoutParams params;
            params = new LayoutParams(radiusP * 2, radiusP * 2);
            params.leftMargin = posX - radiusP;
            params.topMargin = posY - radiusP;
            imageViews[index] = (CircleImageView) mInflater.inflate(R.layout.view_comment_circleimageview, null);
            addView(imageViews[index], params);
            int size = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(posX + "");
            ImageDisplayHelper.getInstance().displayImageWithDefault(
                    photoUrl, imageViews[index],
                    size,
                    size);

            animPhotos[index] = AnimationUtils.loadAnimation(getContext(), R.anim.player_double_click_animation);
            imageViews[index].startAnimation(animPhotos[index]);
            animPhotos[index].setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (null != mAnimationProgressListener) {
                        mAnimationProgressListener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (null != mAnimationProgressListener) {
                        mAnimationProgressListener.onEnd();
                    }
                    // Null checks cover stopShowUserList or destroy having dropped the arrays
                    // while the pop-in was still running.
                    if (null != imageViews && null != imageViews[index]) {
                        animator[index] = ObjectAnimator.ofFloat(imageViews[index], "alpha", 1.0f, 0f).setDuration(150);
                        animator[index].start();
                        animator[index].addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                if (null != imageViews && null != imageViews[index]) {
                                    imageViews[index].setVisibility(GONE);
                                }
                                if (null != RippleView.this.animator && null != RippleView.this.animator[index]) {
                                    RippleView.this.animator[index].cancel();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                    }

                    if (null != animPhotos && null != animPhotos[index]) {
                        animPhotos[index].cancel();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    /**
     * One tick of the photo loop: fetch the next batch and show it; addViewPhoto reposts this same
     * instance, so the loop goes on until a batch comes back empty or the Handler is cleared.
     */
    public class UserListRunnable implements Runnable {

        @Override
        public void run() {
            addViewPhoto(radiusP, radiusC, radiusB
                    , pointCX, pointCY, getCurShowList());
        }
    }

    /**
     * for getting rndm values
     */
    private int getRandomInt(int max) {
        // Returns a value from 0 inclusive to max exclusive; max must be positive, and a new
        // Random is built on each call.
        Random rand = new Random();
        return rand.nextInt(max);
    }

    /**
     * 取出当前要显示的数据
     */
    private List<String> getCurShowList() {
        // No photos gives null, which addViewPhoto treats as an empty batch and ends the loop.
        if (null == mGodHeadPhoto || mGodHeadPhoto.isEmpty()) {
            return null;
        }
        int size = mGodHeadPhoto.size();
        // Five or fewer photos: every batch is the whole backing list itself, not a copy.
        if (size <= showNum) {
            page = 0;
            lastNum = size;
            return mGodHeadPhoto;
        }
        // With 12 photos: the first call has start 0 and end 5, returns items 0 to 4 and sets page
        // to 1; the next returns 5 to 9 with page 2; the third has start 10 and end 15, past 12,
        // so page resets to 0, lastNum becomes 3 and the batch is items 10, 11, 0, 1, 2; the
        // fourth then starts at 3 + 0 = 3.
        int start = lastNum + (page * showNum);
        if (start >= size) {
            return null;
        }
        int end = lastNum + ((page + 1) * showNum);
        if (end >= size) {
            page = 0;
            // A batch ending exactly at the list's end wraps nothing: lastNum becomes 0 and the
            // next call begins at item 0.
            if (end == size) {
                lastNum = 0;
                return mGodHeadPhoto.subList(start, size);
            } else {
                lastNum = end - size;
            }
        } else {
            page++;
            return mGodHeadPhoto.subList(start, end);
        }

        // Wrapped batch: the tail from start plus the first lastNum items, joined in a new list so
        // both pieces form one batch.
        List<String> mList = new ArrayList<>();
        mList.addAll(mGodHeadPhoto.subList(start, size));
        mList.addAll(mGodHeadPhoto.subList(0, lastNum));
        return mList;
    }

    /**
     * Appends and never replaces; null or empty input changes nothing. If the loop already runs,
     * the new photos simply join the rotation; otherwise paging resets and the loop starts now or
     * after the next pre-draw pass.
     */
    public void setUserPhoto(List<String> godHeadPhoto) {
        LogUtils.e(TAG, "setUserPhoto==11==" + (null == godHeadPhoto ? 0 : godHeadPhoto.size()));
        if (null != godHeadPhoto && !godHeadPhoto.isEmpty()) {
            mGodHeadPhoto.addAll(godHeadPhoto);
        } else {
            return;
        }

        LogUtils.e(TAG, "setUserPhoto==22==" + mGodHeadPhoto.size() + "==isAddShowing==" + isAddShowing);
        if (isAddShowing) {
            return;
        }
        page = lastNum = 0;
        isAddShowing = true;
        //开始显示头像
        if (radiusP > 0 && radiusC > 0 && radiusB > 0 && pointCX > 0 && pointCY > 0) {
            startShowUserList(true);
        } else {
            this.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    RippleView.this.getViewTreeObserver().removeOnPreDrawListener(this);

                    int w = RippleView.this.getWidth();
                    int h = RippleView.this.getHeight();
                    radiusP = ResUtil.getDimens(mContext, R.dimen.lyg_padding_16);
                    radiusC = ResUtil.getDimens(mContext, R.dimen.lyg_padding_36);
                    int radiusMarginLR = ResUtil.getDimens(mContext, R.dimen.lyg_padding_20);
                    radiusB = w / 2 - radiusP - radiusMarginLR;
                    pointCX = w / 2;
                    pointCY = h / 2;
                    //开始显示头像
                    startShowUserList(true);
                    return true;
                }
            });
        }

    }

    /**
     * 添加头像
     */
    private void addViewPhoto(int radiusP, int radiusC, int radiusB, int pointCX, int pointCY, List<String> listUserPhoto) {
        // A null batch counts as size 0.
        int size = listUserPhoto == null ? 0 : listUserPhoto.size();
        LogUtils.e(TAG, "addViewPhoto==" + size + "==lastNum==" + lastNum + "==page==" + page + "==mGodHeadPhoto.size==" + mGodHeadPhoto.size());
        //先清空旧的图片
        if (null != imageViews) {
            for (int i = 0; i < imageViews.length; i++) {
                if (null != imageViews[i]) {
                    removeView(imageViews[i]);
                }
            }
        }
        if (null != userRunnable) {
            mHandler.removeCallbacks(userRunnable);
        }

        // An empty batch ends the loop: isAddShowing goes false so the next setUserPhoto restarts
        // it.
        if (size == 0) {
            isAddShowing = false;
            animPhotos = null;
            imageViews = null;
            return;
        }

        animPhotos = new Animation[size];
        imageViews = new CircleImageView[size];
        animator = new ObjectAnimator[size];
        int mLeft;
        int mRight;
        int mTop;
        int mBottom;
        int radius = radiusP;
        int radiusOut = radiusC;
        int radiusIn = radiusB;
        int x;
        int y;
        boolean flagMatch = true;
        // The first four avatars go to the four corners of the square of half-side radiusB around
        // the centre, kept radiusP off the vertical centre line and radiusC + radiusP above or
        // below the centre; later ones take the left or right band at random, within radiusC -
        // radiusP of the centre vertically. Each range needs a positive width and height, so
        // radiusB must exceed radiusC + radiusP and radiusC must exceed radiusP, because the
        // modulo below divides by them.
        for (int count = 0; count < size; count++) {
            flagMatch = true;
            if (count == 0) {
                mLeft = pointCX - radiusIn;
                mRight = pointCX - radius;
                mTop = pointCY - radiusIn;
                mBottom = pointCY - radiusOut - radius;
            } else if (count == 1) {
                mLeft = pointCX + radius;
                mRight = pointCX + radiusIn;
                mTop = pointCY - radiusIn;
                mBottom = pointCY - radiusOut - radius;
            } else if (count == 2) {
                mLeft = pointCX - radiusIn;
                mRight = pointCX - radius;
                mTop = pointCY + radiusOut + radius;
                mBottom = pointCY + radiusIn;
            } else if (count == 3) {
                mLeft = pointCX + radius;
                mRight = pointCX + radiusIn;
                mTop = pointCY + radiusOut + radius;
                mBottom = pointCY + radiusIn;
            } else {
                if (getRandomInt(Integer.MAX_VALUE) % 2 == 0) {
                    mLeft = pointCX - radiusIn;
                    mRight = pointCX - radiusOut - radius;
                    mTop = pointCY - radiusOut + radius;
                    mBottom = pointCY + radiusOut - radius;
                } else {
                    mLeft = pointCX + radiusOut + radius;
                    mRight = pointCX + radiusIn;
                    mTop = pointCY - radiusOut + radius;
                    mBottom = pointCY + radiusOut - radius;
                }
            }

            x = 0;
            y = 0;
            // Rejection sampling: a random point in the rectangle, repeated until isCricle puts it
            // strictly within radiusB of the centre, so rectangle corners outside the circle are
            // never used. The right and bottom edges are excluded, since the offset stays below
            // the width or height.
            while (flagMatch) {
                x = getRandomInt(Integer.MAX_VALUE) % (mRight - mLeft) + mLeft;
                y = getRandomInt(Integer.MAX_VALUE) % (mBottom - mTop) + mTop;
                if (isCricle(x, y)) {
                    flagMatch = false;
                }
            }
            String photo = listUserPhoto.get(count);
            // Avatars are staggered: avatar n appears n * 180 ms after this call, so the fifth
            // shows at 720 ms; the next tick is then scheduled.
            mHandler.postDelayed(new PhotoShowRunnable(photo, count, x, y), count * 180);
        }
        showNextUserList();
    }

    /**
     * 显示下一组用户列表
     */
    private void showNextUserList() {
        // One runnable instance is reused so the removeCallbacks call in addViewPhoto can find and
        // cancel it.
        if (null == userRunnable) {
            userRunnable = new UserListRunnable();
        }

        if (flag) {
            delayMillis = 1 * 1000;
            flag = false;
        } else {
            delayMillis = 3800;
        }
        mHandler.postDelayed(userRunnable, delayMillis);
    }

    /**
     * 开始显示列表
     *
     * @param isStart 是否重新开始
     */
    private void startShowUserList(boolean isStart) {
        // A hidden view only marks the loop as stopped.
        if (isHidden) {
            isAddShowing = false;
            return;
        }
        // isStart forces scheduling, which setUserPhoto needs because it has already set
        // isAddShowing; with false the loop starts only when stopped, which is the case after
        // stopShowUserList.
        if (isStart || !isAddShowing) {
            isAddShowing = true;
            showNextUserList();
        }
    }

    /**
     * 停止显示用户列表
     */
    private void stopShowUserList() {
        isAddShowing = false;
        // Clearing the Handler drops the pending tick and any avatar not yet shown. page, lastNum
        // and flag stay as they are, so a later restart continues with the next batch after 3800
        // ms.
        mHandler.removeCallbacksAndMessages(null);

        if (null != imageViews) {
            for (int i = 0; i < imageViews.length; i++) {
                if (null != imageViews[i]) {
                    removeView(imageViews[i]);
                }
            }
            imageViews = null;
        }

        if (null != animator) {
            for (int i = 0; i < animator.length; i++) {
                if (null != animator[i]) {
                    animator[i].cancel();
                }
            }
            animator = null;
        }

        if (null != animPhotos) {
            for (int i = 0; i < animPhotos.length; i++) {
                if (null != animPhotos[i]) {
                    animPhotos[i].reset();
                }
            }
            animPhotos = null;
        }
    }

    /**
     * 不再使用时必须调用，清除 handler 中延迟的消息
     */
    public void destroy() {
        // Call once the view is no longer used. Paging resets, stored photos are cleared, pending
        // callbacks are dropped and the ring set is cancelled and released; isHidden blocks
        // startShowUserList, and the null animatorSet keeps startRippleAnimation from starting
        // anything.
        page = lastNum = 0;
        isAddShowing = false;
        mHandler.removeCallbacksAndMessages(null);
        userRunnable = null;
        isHidden = true;
        if (null != mGodHeadPhoto) {
            mGodHeadPhoto.clear();
        }
        imageViews = null;
        if (null != animatorSet) {
            animatorSet.cancel();
        }
        animatorSet = null;
        animPoints = null;
        animPhotos = null;
        animator = null;
    }

    public boolean isCricle(int x, int y) {
        // Strictly inside: a point exactly radiusB from the centre is rejected. It reads the
        // fields, which hold the same values addViewPhoto receives.
        if (Math.hypot(x - pointCX, y - pointCY) < radiusB) {
            return true;
        }
        return false;
    }

    /**
     * 在Fragment 开关时会回调
     *
     * @param isHidden 是否隐藏
     */
    public void onHiddenChanged(boolean isHidden) {
        // Hiding stops the rings and the photo loop and removes the avatars; showing restarts
        // both, resuming paging where it stopped.
        this.isHidden = isHidden;
        if (this.isHidden) {
            String log = "CustomerWaitFragment  onHiddenChanged  stop" + isHidden;
            stopRippleAnimation();
            stopShowUserList();
        } else {
            String log = "CustomerWaitFragment  onHiddenChanged  start" + isHidden;
            startRippleAnimation();
            startShowUserList(false);
        }
    }

    public void setAnimationProgressListener(AnimationProgressListener mListener) {
        this.mAnimationProgressListener = mListener;
    }

    public void startRippleAnimation() {
        // Rings are created invisible and only shown here; the set is started only if not already
        // running.
        for (RipplView rippleView : rippleViewList) {
            rippleView.setVisibility(VISIBLE);
        }
        animationRunning = true;
        if (null != animatorSet && !animatorSet.isRunning()) {
            animatorSet.start();
        }
    }

    public void stopRippleAnimation() {
        for (RipplView rippleView : rippleViewList) {
            rippleView.setVisibility(INVISIBLE);
        }
        animationRunning = false;
        // end() jumps the animators to their end values and reports onEnd to the listener. The
        // heartbeat animations are reset and the array dropped; startRippleAnimation does not
        // recreate them.
        if (null != animatorSet) {
            animatorSet.end();
        }
        if (null != animPoints) {
            for (int i = 0; i < animPoints.length; i++) {
                if (null != animPoints[i]) {
                    animPoints[i].reset();
                }
            }
            animPoints = null;
        }
    }

    public class RipplView extends View {

        public RipplView(Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The circle is centred at (radius, radius) and inset by rippleStrokeWidth: a 100 px
            // ring view gets a circle of radius 45 centred at 50. The line width comes from the
            // shared paint's dimen, not from rippleStrokeWidth.
            int width = getWidth();
            int height = getHeight();
            int radius = Math.min(width, height) / 2;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }
    }

    /**
     * Receives onStart and onEnd from the ring set, each heartbeat icon and each avatar pop-in
     * alike, with no sign of which one sent them.
     */
    public interface AnimationProgressListener {
        void onStart();

        void onEnd();
    }
}
