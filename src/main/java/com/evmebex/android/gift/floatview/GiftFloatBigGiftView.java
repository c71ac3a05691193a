/*
 * Shows the dear-gift announcement: one line made of the sender's name, a fixed text and the gift
 * name, with the two names coloured, plus the sender's avatar drawn as a circle.
 * updateDetailLayout first hides both children, then reveals each one only when its data is there;
 * a null GiftDear hides the whole panel. The gift name is looked up by id through GiftManager, and
 * the avatar load is skipped while the hosting Activity is finishing or destroyed.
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

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftDear;
import com.evmebex.android.lib.utils.StringUtils;

import gift.callback.GiftTextCallback;
import gift.manage.GiftManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class GiftFloatBigGiftView extends RelativeLayout {

    public ImageView gift_big_image;
    public TextView gift_big_detail;

    public GiftTextCallback giftDetailViewListener;


    public GiftFloatBigGiftView(Context context) {
        super(context);
        this.initUI(context);
    }

    public GiftFloatBigGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initUI(context);
    }

    public GiftFloatBigGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initUI(context);
    }

    public GiftFloatBigGiftView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initUI(context);
    }

    private void initUI(Context context) {
        // inflate attaches the layout to this view, and getContext() here is the same context the
        // constructor received.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gift_float_biggift_view_layout, this, true);
        gift_big_image = rootView.findViewById(R.id.gift_big_image);
        gift_big_detail = rootView.findViewById(R.id.gift_big_detail);
    }

    public void hiddenAllViews(){
        if(gift_big_image != null){
            gift_big_image.setVisibility(GONE);
        }
        if(gift_big_detail != null){
            gift_big_detail.setVisibility(GONE);
        }
    }

    public void setGiftDetailViewListener(GiftTextCallback callback) {
        giftDetailViewListener = callback;
    }


    public void updateDetailLayout(GiftDear value) {
        hiddenAllViews();
        if(value == null){
            setVisibility(GONE);
            return;
        }else {
            setVisibility(VISIBLE);
        }

        String name = "";
        // If the gift is unknown or its name is empty, name stays "" and the gift-name span below
        // is skipped.
        GiftEntity giftEntity = GiftManager.getInstance().getGiftById(value.getGift_id());
        if(giftEntity != null && !StringUtils.isEmptyOrNullStr(giftEntity.getName())){
            name = giftEntity.getName();
        }
        String user_name = value.getUser_name();
        String detailStr = user_name + " 刚刚送出超级礼物 " + name;

        SpannableString SpannedString = new SpannableString(detailStr);
        // The string starts with user_name, so indexOf finds it at index 0 and the first span
        // covers exactly the name.
        int textStrLength1 = user_name.length();
        int startIndex1 = detailStr.indexOf(user_name, 0);
        if(textStrLength1 > 0 && startIndex1 < startIndex1 + textStrLength1)
            SpannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff15ffa3")), startIndex1, startIndex1 + textStrLength1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Example: user_name "Ann" and name "Rose" give 3 + 10 (the fixed text with its two
        // spaces) + 4 = 17 characters, so the second span runs from 13 to 17.
        int textStrLength = name.length();
        // The gift name ends the string, so its span is taken from the end.
        int startIndex = detailStr.length() - textStrLength;
        if(textStrLength > 0 && startIndex < startIndex + textStrLength)
            SpannedString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFECB49")), startIndex,
                    startIndex + textStrLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if(gift_big_detail != null){
            gift_big_detail.setVisibility(VISIBLE);
            gift_big_detail.setText(SpannedString);
            // Selection is what lets a TextView with marquee ellipsizing scroll, so a long
            // announcement can move across.
            gift_big_detail.setSelected(true);
        }

        if(!TextUtils.isEmpty(value.getUser_avatar()) && gift_big_image != null){
            gift_big_image.setVisibility(VISIBLE);
            try {
                Context context = getContext();
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the version check;
                // the early return leaves the avatar view visible but not loaded.
                if(context instanceof Activity){
                    if(((Activity) context).isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())) return;
                }
                // Any exception from building or starting the load is printed and swallowed, so
                // the text line stays shown.
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(value.getUser_avatar()).getStyleBuilder();
                imageRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageRequest.asCircle();
                imageRequest.build().load3(gift_big_image);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
