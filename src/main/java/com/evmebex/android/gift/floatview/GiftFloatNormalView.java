/*
 * Shows the plain gift detail: an image from surl, a scrolling introduction from giftTitle and a
 * link labelled with lnk. updateDetailLayout hides all three children, stores the scheme, then
 * reveals each child whose data is non-empty, and it hides the whole panel when both title and
 * scheme are empty. A click on the link hands the most recently stored scheme to the
 * GiftTextCallback set through setGiftDetailViewListener.
 */
package com.evmebex.android.gift.floatview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.gift.R;
import com.evmebex.android.lib.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import gift.callback.GiftTextCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class GiftFloatNormalView extends RelativeLayout {

    public ImageView giftDetailImage;
    public TextView giftDetailIntroduction;
    public TextView giftDetailLink;
    /**
     * Replaced on every updateDetailLayout and read at click time, so a click reports the scheme
     * of the last update, which may be null.
     */
    public String currentScheme = "";

    public GiftTextCallback giftDetailViewListener;


    public GiftFloatNormalView(Context context) {
        super(context);
        this.initUI(context);
    }

    public GiftFloatNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initUI(context);
    }

    public GiftFloatNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initUI(context);
    }

    public GiftFloatNormalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initUI(context);
    }

    private void initUI(Context context) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_float_normal_view_layout, this, true);
        giftDetailImage = rootView.findViewById(R.id.gift_window_image);
        giftDetailIntroduction = rootView.findViewById(R.id.gift_window_text_detail);
        giftDetailLink = rootView.findViewById(R.id.gift_window_text_link);
        // The callback runs only when the scheme is non-empty and a listener is set; the analytics
        // tracking call runs on every click either way.
        giftDetailLink.setOnClickListener(view -> {
            if (currentScheme != null && !StringUtils.isEmptyOrNullStr(currentScheme)) {
                if(giftDetailViewListener != null) {
                    giftDetailViewListener.onText(currentScheme);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void hiddenAllViews(){
        if(giftDetailImage != null){
            giftDetailImage.setVisibility(GONE);
        }
        if(giftDetailIntroduction != null){
            giftDetailIntroduction.setVisibility(GONE);
        }
        if(giftDetailLink != null){
            giftDetailLink.setVisibility(GONE);
        }
    }

    public void setGiftDetailViewListener(GiftTextCallback callback) {
        giftDetailViewListener = callback;
    }


    public void updateDetailLayout(String surl, String giftTitle, final String scheme,String lnk) {
        hiddenAllViews();

        // Stored before the empty test, so an update with no scheme also clears what a later click
        // would report.
        currentScheme = scheme;

        if(TextUtils.isEmpty(giftTitle) && TextUtils.isEmpty(scheme)){
            //不展示信息，都隐藏
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            // With a scheme but an empty lnk, the link keeps whatever text it already had, from
            // the layout or an earlier update.
            if (scheme == null || StringUtils.isEmptyOrNullStr(scheme)) {
                if(giftDetailLink != null) {
                    giftDetailLink.setVisibility(GONE);
                }
            }else {
                if(giftDetailLink != null) {
                    giftDetailLink.setVisibility(VISIBLE);
                    if(!TextUtils.isEmpty(lnk)){
                        giftDetailLink.setText(lnk);
                    }
                }
            }
            if(!TextUtils.isEmpty(giftTitle)){
                if(giftDetailIntroduction != null){
                    giftDetailIntroduction.setVisibility(VISIBLE);
                    giftDetailIntroduction.setText(giftTitle);
                    // Selecting the introduction lets a marquee-ellipsized TextView scroll its
                    // text.
                    giftDetailIntroduction.setSelected(true);
                }
            }else {
                if(giftDetailIntroduction != null){
                    giftDetailIntroduction.setVisibility(GONE);
                }
            }

            // An image URL alone shows nothing, because this branch is reached only when a title
            // or a scheme is present.
            if(!TextUtils.isEmpty(surl)  && giftDetailImage != null){
                giftDetailImage.setVisibility(VISIBLE);
                try {
                    Context context = getContext();
                    if(context instanceof Activity){
                        // isDestroyed needs API 17, hence the version check; returning here leaves
                        // the image view visible but unloaded, and load failures below are printed
                        // and swallowed.
                        if(((Activity) context).isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())) return;
                    }
                    ImageRequestBuilder imageRequest = ImageManager.loadUrl(surl).getStyleBuilder();
                    imageRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageRequest.build().load3(giftDetailImage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
