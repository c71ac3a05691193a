/*
 * Plays a single-loop animated image from a URL inside one of four image slots inflated from a
 * layout. showHitAniView wraps the URL in an AnimGiftBean and sets its flag from isZhongDaJiang on
 * the name. runExecutorWithoutQueue then shows this view, sends flagged gifts to hit_jiang and the
 * rest to one of the other three slots chosen at random, and starts the load. A slot hides itself
 * when its load fails or shows a placeholder, and setViewHidden hides the whole view once all four
 * slots are GONE.
 */
package com.evmebex.android.effect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.effect.bean.AnimGiftBean;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.StringUtils;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.Random;

public class HitAnimView extends RelativeLayout {

    public Context mContext;

    public ImageView hit_jiang;
    public ImageView hit_anim_1;
    public ImageView hit_anim_2;
    public ImageView hit_anim_3;

    /**
     * Seeded from the clock at construction and used only to choose among the three ordinary
     * slots.
     */
    public Random ran = new Random(System.currentTimeMillis());

    public HitAnimView(Context context) {
        super(context);
        init(context);
    }

    public HitAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Attaching to this layout makes the returned view the layout itself, so the lookups below
        // search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.hit_anim_view_layout, this, true);
        hit_jiang = (ImageView) view.findViewById(R.id.hit_jiang);
        hit_anim_1 = (ImageView) view.findViewById(R.id.hit_anim_1);
        hit_anim_2 = (ImageView) view.findViewById(R.id.hit_anim_2);
        hit_anim_3 = (ImageView) view.findViewById(R.id.hit_anim_3);
    }

    /**
     * True only for a non-empty name that has none of "×", "x" or "X": "Rocket" gives true,
     * "Rocket x10" gives false, and a null or empty name gives false.
     */
    private boolean isZhongDaJiang(String name) {
        if (StringUtils.isEmptyOrNullStr(name)) return false;
        return !name.contains("×") && !name.contains("x") && !name.contains("X");
    }

    private void runExecutorWithoutQueue(AnimGiftBean giftBean) {
        if (giftBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        try {
            final ImageView target;
            if (giftBean.getJiang()) {
                target = hit_jiang;
            } else {
                // pick one of the three ordinary animation slots at random
                int rangInt = ran.nextInt(3);
                // nextInt(3) yields 0, 1 or 2, which map to slots 1, 2 and 3 in that order.
                if (rangInt <= 0) {
                    target = hit_anim_1;
                } else if (rangInt <= 1) {
                    target = hit_anim_2;
                } else if (rangInt <= 2) {
                    target = hit_anim_3;
                } else {
                    target = hit_anim_1;
                }
            }
            // Only the chosen slot is made visible here; the other slots keep whatever visibility
            // they already had.
            target.setVisibility(VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(giftBean.getGiftUrl()).getStyleBuilder();
            builder.setLoopCount(1);
            builder.build().load2(target, new DrawableCallback() {
                @Override
                public void onLoadFailed(String error) {
                    super.onLoadFailed(error);
                    // The slot is hidden first so that setViewHidden can count it as GONE.
                    target.setVisibility(GONE);
                    setViewHidden();
                }

                @Override
                public void onPlaceholder(Drawable placeholder) {
                    // A placeholder is handled like a failure: the slot hides, and the whole view
                    // may hide with it.
                    super.onPlaceholder(placeholder);
                    target.setVisibility(GONE);
                    setViewHidden();
                }
            });
        } catch (Exception e) {
            // Any exception while choosing the slot or loading the image hides the whole view.
            e.printStackTrace();
            setVisibility(GONE);
        }
    }

    private void setViewHidden() {
        // This view hides only when all four slots exist and are GONE; a slot left INVISIBLE or
        // VISIBLE keeps it shown.
        if (null != hit_jiang && GONE == hit_jiang.getVisibility() &&
                null != hit_anim_1 && GONE == hit_anim_1.getVisibility() &&
                null != hit_anim_2 && GONE == hit_anim_2.getVisibility() &&
                null != hit_anim_3 && GONE == hit_anim_3.getVisibility()
                ) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only this layout is hidden on detach; the slots keep their own visibility.
        setVisibility(GONE);
    }

    public void showHitAniView(final String frontName, final String giftUrl) {
        // A null or empty URL returns without changing any visibility.
        if (StringUtils.isEmptyOrNullStr(giftUrl))
            return;
        AnimGiftBean animGiftBean = new AnimGiftBean();
        animGiftBean.setGiftUrl(giftUrl);
        animGiftBean.setJiang(isZhongDaJiang(frontName));
        runExecutorWithoutQueue(animGiftBean);
    }
}
