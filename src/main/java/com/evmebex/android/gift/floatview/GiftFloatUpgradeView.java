/*
 * Shows a gift level's upgrade details in a floating view made of an image, a banner text and a
 * progress text. updateDetailLayout drives everything. It first resets all three children through
 * hiddenAllViews, then hides the whole view if the level has nothing to show. Otherwise it turns
 * each child back on only when its field is filled. Banner text gets colored spans for each
 * highlight title found in it, and the image loads from a URL unless the hosting Activity is going
 * away.
 */
package com.evmebex.android.gift.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.cmd.bean.HighLight;

import gift.callback.GiftTextCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class GiftFloatUpgradeView extends RelativeLayout {

    public GiftTextCallback giftDetailViewListener;
    public String currentScheme = "";
    public ImageView giftDetailImage;
    public TextView giftDetailIntroduction;
    public TextView giftDetailLink;

    public GiftFloatUpgradeView(Context context) {
        super(context);
        initUI(context);
    }

    public GiftFloatUpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public GiftFloatUpgradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public GiftFloatUpgradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Inflates with attachToRoot set, so the three children are added under this view and looked
     * up once here; other methods null-check these fields rather than finding the views again.
     */
    private void initUI(Context context) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.gift_float_upgrade_view_layout, this, true);
        giftDetailImage = mView.findViewById(R.id.gift_window_image);
        giftDetailIntroduction = mView.findViewById(R.id.gift_window_text_detail);
        giftDetailLink = mView.findViewById(R.id.gift_window_text_link);
    }

    /**
     * Sets every child to GONE and clears both texts, so nothing from a previously shown level
     * stays visible; updateDetailLayout calls this first and re-enables only what the new level
     * fills in.
     */
    public void hiddenAllViews() {
        if (giftDetailImage != null) {
            giftDetailImage.setVisibility(GONE);
        }

        if (giftDetailIntroduction != null) {
            giftDetailIntroduction.setVisibility(GONE);
            giftDetailIntroduction.setText("");
        }

        if (giftDetailLink != null) {
            giftDetailLink.setVisibility(GONE);
            giftDetailLink.setText("");
        }
    }

    public void setGiftDetailViewListener(GiftTextCallback listener) {
        giftDetailViewListener = listener;
    }

    public void updateDetailLayout(final GiftLevel  levels) {
        hiddenAllViews();
        // A null level leaves the children hidden but does not change this view's own visibility.
        if(levels == null) return;
        // The whole view is hidden only when image, banner text and progress are all empty; any
        // one of them is enough to show it.
        if (TextUtils.isEmpty(levels.getGift_img()) &&
                TextUtils.isEmpty(levels.getBanner_copy()) &&
                TextUtils.isEmpty(levels.getUpgrade_progress())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The progress text is shown only when it passes both the null check and
        // StringUtils.isEmptyOrNullStr.
        if (levels.getUpgrade_progress() != null && !StringUtils.isEmptyOrNullStr(levels.getUpgrade_progress())) {
            if (giftDetailLink != null) {
                giftDetailLink.setVisibility(VISIBLE);
                giftDetailLink.setText(levels.getUpgrade_progress());
            }
        } else {
            if (giftDetailLink != null) {
                giftDetailLink.setVisibility(GONE);
            }
        }
        if (!TextUtils.isEmpty(levels.getBanner_copy())) {
            if (giftDetailIntroduction != null) {
                giftDetailIntroduction.setVisibility(VISIBLE);
                String text = levels.getBanner_copy();
                SpannableString builder = new SpannableString(text);
                if (levels.getHighlight() != null) {
                    int nextIndex = 0;
                    // Titles are searched in list order, each starting where the previous match
                    // ended, so a repeated title colors the next occurrence. For example, with
                    // banner "Send 10 roses" and titles "10" then "roses", "10" spans 5..7, the
                    // search moves to 7, and "roses" spans 8..13. A title that is not found leaves
                    // nextIndex unchanged and adds no span.
                    for (HighLight detail : levels.getHighlight()) {
                        if(StringUtils.isEmptyOrNullStr(detail.getTitle())) continue;
                        int length = detail.getTitle().length();
                        if (nextIndex > text.length()) break;
                        int start = text.indexOf(detail.getTitle(), nextIndex);
                        int end = start + length;
                        if (start >= 0) nextIndex = end;
                        // The color is prefixed with "#", so it must be a string that
                        // Color.parseColor accepts in that form.
                        if (start >= 0 && end <= text.length())
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#" + detail.getColor())), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
                giftDetailIntroduction.setText(builder);
                giftDetailIntroduction.setSelected(true);
            }
        } else {
            if (giftDetailIntroduction != null) {
                giftDetailIntroduction.setVisibility(GONE);
            }
        }

        if (!TextUtils.isEmpty(levels.getGift_img())) {
            if (giftDetailImage != null) {
                giftDetailImage.setVisibility(VISIBLE);
                try {
                    Context context = getContext();
                    // Skips the image load while the hosting Activity is finishing or, from API 17
                    // on, destroyed; the image view has already been made visible at this point.
                    if(context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if(activity.isFinishing() || ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (activity.isDestroyed())) {
                            return;
                        }
                    }
                    ImageRequestBuilder request = ImageManager.loadUrl(levels.getGift_img()).getStyleBuilder();
                    request.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    request.build().load3(giftDetailImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
