/*
 * Shows a user avatar with an optional ring image and a badge icon, all inflated from one layout
 * into this RelativeLayout. Each constructor calls init, which inflates the layout and caches the
 * child views and guidelines. The show overloads first load the avatar URL and then call
 * show(resId, badgeId). That method fetches the ring resource through a callback and, once a
 * non-null resource arrives, calls updateLayout before loading the ring image. A zero id hides the
 * ring (INVISIBLE) or the badge (GONE).
 */
package com.evmebex.chatroom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.VipResource;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.callback.Callback2;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;

public class VIPAvatarImageView extends RelativeLayout {
    public CircleImageView avatar;
    public ImageView circle, vip;
    /**
     * Guidelines that bound the avatar inside the frame; updateLayout moves them by percent of the
     * parent.
     */
    public Guideline top_guideline_head, bottom_guideline_head, left_guideline_head, right_guideline_head;
    /**
     * Guidelines that place the badge icon.
     */
    public Guideline start_guideline_vip, bottom_guideline_vip;

    public VIPAvatarImageView(Context context) {
        super(context);
        init(null);
    }

    public VIPAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);


    }

    public VIPAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VIPAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);

    }


    /**
     * Inflating with attachToRoot true puts the layout's views under this view, so the
     * findViewById calls below find them; the fields are assigned only here.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_avatar_view, this, true);
        avatar = (CircleImageView) findViewById(R.id.avatar);
        circle = (ImageView) findViewById(R.id.circle);
        vip = (ImageView) findViewById(R.id.vip);
        top_guideline_head = (Guideline) findViewById(R.id.top_guideline_head);
        bottom_guideline_head = (Guideline) findViewById(R.id.bottom_guideline_head);
        left_guideline_head = (Guideline) findViewById(R.id.left_guideline_head);
        right_guideline_head = (Guideline) findViewById(R.id.right_guideline_head);
        start_guideline_vip = (Guideline) findViewById(R.id.start_guideline_vip);
        bottom_guideline_vip = (Guideline) findViewById(R.id.bottom_guideline_vip);
    }


    public CircleImageView getAvatarView() {
        return avatar;
    }

    public ImageView getVipView() {
        return vip;
    }


    /**
     * The ring layout change and the ring image load happen inside the callback, and only after a
     * non-null resource arrives. Exceptions thrown while this method runs are caught and printed.
     */
    public void show(long resId, long badgeId) {
        try {

            // The ring is made visible before the resource arrives; if the resource comes back
            // null, the callback returns early and the ring stays visible with whatever it showed
            // before.
            if (resId != 0) {
                circle.setVisibility(VISIBLE);
                VipResourceHelper.loadResource(resId, new Callback2<VipResource>() {
                    @Override
                    public void invoke(VipResource vipResource) {
                        if (null == vipResource)
                            return;
                        String url = vipResource.getContent();
                        if (!StringUtils.isEmptyOrNullStr(url)) {
                            // A content URL containing "&scale=" selects the inset VIP geometry;
                            // any other URL, including an empty or null one, selects the plain
                            // geometry.
                            if (url.contains("&scale=")) {
                                updateLayout(true);
                            } else {
                                updateLayout(false);
                            }
                        } else {
                            updateLayout(false);
                        }

                        ImageManager.loadUrl(url).load(circle);
                    }
                });
            } else {
                // INVISIBLE keeps the ring's space in the layout, unlike the badge below, which
                // uses GONE.
                circle.setVisibility(INVISIBLE);
            }

            if (badgeId != 0) {
                vip.setVisibility(VISIBLE);
                // The badge id is passed twice, once as a number and once as its string form.
                VipResourceHelper.showResource(vip, badgeId, ValueOf.toString(badgeId));
            } else {

                vip.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Switches between two fixed geometries. With isVIP true the avatar spans 0.2558 to 0.7542 of
     * the width (about 0.498) and 0.1591 to 0.8575 of the height. With false it spans 0.1458 to
     * 0.8542 (about 0.708) and 0.1791 to 0.8875. Both badge guidelines sit 0.02 further out in
     * plain mode. The null checks let this run even if a guideline is absent from the layout.
     */
    public void updateLayout(boolean isVIP) {

        if (isVIP) {
            if (null != avatar) {
                // Padding is given in raw pixels, not dp.
                avatar.setPadding(5, 5, 5, 5);
            }

        } else {

            if (null != avatar) {
                avatar.setPadding(0, 0, 0, 0);
            }
        }

        if (top_guideline_head != null) {
            top_guideline_head.setGuidelinePercent(isVIP ? (float) 0.1591 : (float) 0.1791);
        }
        if (bottom_guideline_head != null) {
            bottom_guideline_head.setGuidelinePercent(isVIP ? (float) 0.8575 : (float) 0.8875);
        }
        if (left_guideline_head != null) {
            left_guideline_head.setGuidelinePercent(isVIP ? (float) 0.2558 : (float) 0.1458);
        }
        if (right_guideline_head != null) {
            right_guideline_head.setGuidelinePercent(isVIP ? (float) 0.7542 : (float) 0.8542);
        }

        if (start_guideline_vip != null) {
            start_guideline_vip.setGuidelinePercent(isVIP ? (float) 0.702 : (float) 0.722);

        }
        if (bottom_guideline_vip != null) {
            bottom_guideline_vip.setGuidelinePercent(isVIP ? (float) 0.903 : (float) 0.923);
        }
    }


    /**
     * A width above 0 gives the avatar a white border of that width; 0 or a negative width leaves
     * the current border unchanged. The avatar loads before show(resId, badgeId) handles the ring
     * and badge.
     */
    public void show(String url, long resId, long badgeId, int width) {
        if (width > 0 && null != avatar) {
            avatar.setBorderColor(Color.parseColor("#ffffff"));
            avatar.setBorderWidth(width);
        }
        // Logs the URL at error level on every call.
        LogUtils.e("VipResourceManager===========>" + url);
        ImageManager.loadUrl(url).load(avatar);
        show(resId, badgeId);
    }

    /**
     * Works like the four-argument show, but also issues a second request for the same URL, tagged
     * with key through setKey, into the avatar.
     */
    public void show(String key, String url, long resId, long badgeId, int width) {
        if (width > 0 && null != avatar) {
            avatar.setBorderColor(Color.parseColor("#ffffff"));
            avatar.setBorderWidth(width);
        }
        LogUtils.e("VipResourceManager===========>" + url);
        ImageManager.loadUrl(url).load(avatar);

        ImageRequestBuilder2 requestBuilder2 = ImageManager.loadUrl(url);
        requestBuilder2.setKey(key);
        requestBuilder2.load(avatar);

        show(resId, badgeId);
    }

}
