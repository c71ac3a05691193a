/*
 * Composite avatar view that inflates a layout holding an avatar image, a surrounding frame image
 * and a VIP badge, then fills them from URLs or from resource ids. The id-based show looks up the
 * frame resource through VipResourceHelper and, from the frame URL, calls updateLayout to pad the
 * avatar and move the ConstraintLayout guidelines so the avatar fits the frame. The four-argument
 * overloads load the avatar first and then delegate to the two-argument ones. Child views are
 * looked up once in init; updateLayout null-checks them, the show methods do not.
 */
package com.evmebex.vip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;

import app.callback.Callback2;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.vip.display.VipResourceHelper;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.VipResource;
import com.evmebex.widgets.R;

public class VIPHeaderImageView extends RelativeLayout {

    public ImageView avatar;
    public ImageView circle;
    public ImageView vip;
    /**
     * Percent guidelines framing the avatar (head) and placing the badge (vip); updateLayout
     * rewrites their percentages, so values from the layout XML hold only until it runs.
     */
    public Guideline top_guideline_head,bottom_guideline_head,left_guideline_head,right_guideline_head;
    public Guideline start_guideline_vip,bottom_guideline_vip;

    public VIPHeaderImageView(Context context) {
        super(context);
        init(null);
    }

    public VIPHeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VIPHeaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(21)
    public VIPHeaderImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_header_view, this, true);
        avatar = findViewById(R.id.avatar);
        circle = findViewById(R.id.circle);
        vip = findViewById(R.id.vip);
         top_guideline_head = findViewById(R.id.top_guideline_head);
         bottom_guideline_head = findViewById(R.id.bottom_guideline_head);
         left_guideline_head = findViewById(R.id.left_guideline_head);
         right_guideline_head = findViewById(R.id.right_guideline_head);
         start_guideline_vip = findViewById(R.id.start_guideline_vip);
         bottom_guideline_vip= findViewById(R.id.bottom_guideline_vip);
    }

    public ImageView getAvatarView() {
        return avatar;
    }

    public ImageView getVipView() {
        return vip;
    }

    @Deprecated
    public void show(String circleUrl, String vipUrl) {
        if (StringUtils.isEmptyOrNullStr(circleUrl)) {
            // An empty frame URL makes the frame INVISIBLE so it still takes space in the layout;
            // the badge below uses GONE instead and drops out of layout.
            circle.setVisibility(INVISIBLE);
        } else {
            circle.setVisibility(VISIBLE);
            ImageManager.loadUrl(circleUrl).getStyleBuilder().dontAnimate().load3(circle);
        }
        if (StringUtils.isEmptyOrNullStr(vipUrl)) {
            vip.setVisibility(GONE);
        } else {
            vip.setVisibility(VISIBLE);
            ImageManager.loadUrl(vipUrl).getStyleBuilder().dontAnimate().load3(vip);
        }
    }

    @Deprecated
    public void show(String key, String url, String circleUrl, String vipUrl) {
        ImageRequestBuilder2 builder = ImageManager.loadUrl(url);
        builder.setKey(key);
        builder.disableThumbnail();
        builder.load(avatar);
        show(circleUrl, vipUrl);
    }

    public void show(String key, String url, long circleId, long vipId) {
        // Same avatar loading as the URL overload: the cache key is set and thumbnails are
        // disabled before loading into avatar, then the frame and badge are resolved from their
        // ids.
        ImageRequestBuilder2 builder = ImageManager.loadUrl(url);
        builder.setKey(key);
        builder.disableThumbnail();
        builder.load(avatar);
        show(circleId,vipId);
    }

    public void show(String key, String url, long circleId) {
        // Passing 0 as vipId makes the badge GONE.
        show(key,url,circleId,0);
    }

    /**
     * Shows the avatar frame and the VIP badge; an id of 0 hides the respective view.
     *
     * @param circleId   avatar frame resource id
     * @param vipId  VIP badge resource id
     */
    public void show(long circleId,long vipId) {
        if(circleId!=0){
            circle.setVisibility(VISIBLE);
            // The frame URL is known only once the resource reaches the callback, so layout
            // adjustment and frame loading both happen there; a null resource returns early,
            // leaving the frame visible with whatever image it already had.
            VipResourceHelper.loadResource(circleId, new Callback2<VipResource>() {
                @Override
                public void invoke(VipResource vipResource) {
                    if(vipResource==null)
                        return;
                    String url = vipResource.getContent();
                    // The frame URL picks the fit: one containing "&scale=2&" gives level 1, one
                    // containing "&scale=2.09375&" gives level 2, and an empty URL or any other
                    // gives the non-VIP layout with zero avatar padding.
                    if(!StringUtils.isEmptyOrNullStr(url)&&url.contains("&scale=2&")){
                        updateLayout(true, 1);
                    }else if(!StringUtils.isEmptyOrNullStr(url)&&url.contains("&scale=2.09375&")){
                        updateLayout(true, 2);
                    }else{
                        updateLayout(false, 0);
                    }
                    ImageManager.loadUrl(url).load(circle);
                }
            });
        }else{
            circle.setVisibility(INVISIBLE);
        }
        if(vipId!=0){
            vip.setVisibility(VISIBLE);
            VipResourceHelper.showResource(vip,vipId, ValueOf.toString(vipId));
        }else{
            vip.setVisibility(GONE);
        }
    }

    /**
     * Level matters only when vip is true: 1 pads the avatar 5 px on three sides and 10 px at the
     * bottom, 2 pads 15 px and 22 px, and any other level keeps the current padding. The guideline
     * percentages depend on vip alone, e.g. vip true narrows the head box horizontally to
     * 0.2558–0.7542 from 0.1458–0.8542.
     */
    public void updateLayout(boolean vip, int level) {
        if (vip) {
            if (avatar != null) {
                if (level == 1) avatar.setPadding(5, 5, 5, 11 - 1);
                else if (level == 2) avatar.setPadding(15, 15, 15, 23 - 1);
            }
        } else {
            if (avatar != null) {
                avatar.setPadding(0, 0, 0, 0);
            }
        }

        if (top_guideline_head != null) {
            top_guideline_head.setGuidelinePercent(vip ? 0.161f : 0.1791f);
        }
        if (bottom_guideline_head != null) {
            bottom_guideline_head.setGuidelinePercent(vip ? 0.8875f : 0.8875f);
        }

        if (left_guideline_head != null) {
            left_guideline_head.setGuidelinePercent(vip ? 0.2558f : 0.1458f);
        }

        if (right_guideline_head != null) {
            right_guideline_head.setGuidelinePercent(vip ? 0.7542f : 0.8542f);
        }

        if (start_guideline_vip != null) {
            start_guideline_vip.setGuidelinePercent(vip ? 0.702f : 0.722f);
        }

        if (bottom_guideline_vip != null) {
            bottom_guideline_vip.setGuidelinePercent(vip ? 0.903f : 0.923f);
        }
    }
}
