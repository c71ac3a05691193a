/*
 * Header widget that shows a member count and up to three circular avatars for a room.
 * updateRoomMember stores the member and makes the widget visible. When the count text is
 * non-empty, it fills the number and loads each avatar slot. Slots two and three go through
 * handleViewAnimation, which grows a slot in when it gets an entry, shrinks it away when its entry
 * disappears and fades it when the avatar URL differs. An empty or missing count hides the number
 * and resets it to "0", leaving the avatars as they are.
 */
package com.evmebex.chatroom.view.compere;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.RoomMember;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;

import java.util.List;

public class ChatRoomCompereTop3View extends RelativeLayout {

    public CircleImageView compere_topview_1;
    public CircleImageView compere_topview_2;
    public CircleImageView compere_topview_3;
    public TextView compere_topview_number;
    public RoomMember roomMember;

    public ChatRoomCompereTop3View(Context context) {
        super(context);
        initui(context);
    }

    public ChatRoomCompereTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initui(context);
    }

    public ChatRoomCompereTop3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initui(context);
    }

    public ChatRoomCompereTop3View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initui(context);
    }


    /**
     * Decision table: a visible slot with an entry fades only if the builder URL differs from the
     * avatar (case ignored); a visible slot without an entry closes; a hidden slot with an entry
     * opens; a hidden slot without one is left alone. The builder is read only when an entry
     * exists, so callers pass null for both together.
     */
    private void handleViewAnimation(RoomMember.MemberTop3 membertTop3,View view, ImageRequestBuilder2 imageRequestBuilder) {
        if (view.getVisibility() == View.VISIBLE) {

            if (membertTop3 != null) {
                if (!imageRequestBuilder.getUrl().equalsIgnoreCase(membertTop3.getAvatar())) {
                    onChange(view);
                }
            }else{
                onClose(view);
            }
        }else {
            if (membertTop3 != null)
                onOpen(view);
        }
    }


    private void initui(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.compere_topview_layout, this);

        compere_topview_1 = (CircleImageView) findViewById(R.id.compere_topview_1);
        compere_topview_2 = (CircleImageView) findViewById(R.id.compere_topview_2);
        compere_topview_3 = (CircleImageView) findViewById(R.id.compere_topview_3);

        compere_topview_number = (TextView) findViewById(R.id.compere_topview_number);
    }


    private void onClose(final View a) {
        // Shrinks the view to half size about its centre over 300 ms, then sets it GONE in the end
        // callback, so the slot collapses only after the shrink finishes.
        ScaleAnimation fadeOut = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, a.getWidth() / 2.0f, a.getHeight() / 2.0f);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(a != null)
                a.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        a.startAnimation(fadeOut);
    }

    private void onOpen(final View a) {
        // Grows the view from half to full size about its centre over 300 ms; fill-after keeps the
        // final full-size frame, and the view is made visible both at start and at end.
        ScaleAnimation fadeIn = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f,a.getWidth()/2.0f,a.getHeight()/2.0f);
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(a != null)
                    a.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(a != null)
                    a.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        a.startAnimation(fadeIn);
    }

    /**
     * Fades from 0.1 to full opacity over 300 ms; the animation is attached with setAnimation
     * rather than started directly, so it plays once the view is next drawn.
     */
    private void onChange(View view) {
        AlphaAnimation alpha = new AlphaAnimation(0.1f,1.0f);
        alpha.setDuration(300);
        if(view != null)
        view.setAnimation(alpha);
    }

    /**
     * Precondition: whenever the count text is non-empty, getTop3 must return a list with at least
     * one entry, because the first slot reads index 0 without checking the size.
     */
    public void updateRoomMember(RoomMember roomMember){
        this.roomMember = roomMember;
        setVisibility(VISIBLE);
        if(roomMember != null && !StringUtils.isEmptyOrNullStr(roomMember.getCountFormat())){
            if(null != compere_topview_number){
                compere_topview_number.setVisibility(View.VISIBLE);
                compere_topview_number.setText(""+roomMember.getCountFormat());
            }
           List<RoomMember.MemberTop3> membertop3s = roomMember.getTop3();
            int membertop3size = membertop3s.size();
            // The first slot is always made visible and loaded directly, without the open or close
            // animation used for the other two slots.
            if (compere_topview_1 != null) {
                RoomMember.MemberTop3 membertop3 = membertop3s.get(0);

                compere_topview_1.setVisibility(VISIBLE);

                ImageRequestBuilder2 headerImageBuilder = ImageManager.loadUrl(membertop3.getAvatar());
                ImageRequestBuilder rb = headerImageBuilder.getStyleBuilder();
                rb.asCircle();
                rb.build().load3(compere_topview_1);

                if(!headerImageBuilder.getUrl().equalsIgnoreCase(membertop3.getAvatar()))
                    onChange(compere_topview_1);

            }

            if (compere_topview_2 != null) {
                // Slot two uses index 1 only when the list has at least two entries; otherwise it
                // is passed null so a visible slot animates closed.
                if (membertop3size > 1) {
                    RoomMember.MemberTop3 membertop3 = membertop3s.get(1);

                    ImageRequestBuilder2 headerImageBuilder = ImageManager.loadUrl(membertop3.getAvatar());

                    ImageRequestBuilder rb = headerImageBuilder.getStyleBuilder();
                    rb.asCircle();
                    rb.build().load3(compere_topview_2);

                    handleViewAnimation(membertop3, compere_topview_2,headerImageBuilder);

                }else{
                    handleViewAnimation(null, compere_topview_2,null);
                }
            }

            if (compere_topview_3 != null) {
                // Same rule for slot three: a list of two entries leaves it empty and closes it if
                // it was showing.
                if (membertop3size > 2) {
                    RoomMember.MemberTop3 membertop3 = membertop3s.get(2);

                    ImageRequestBuilder2 headerImageBuilder= ImageManager.loadUrl(membertop3.getAvatar());

                    ImageRequestBuilder rb = headerImageBuilder.getStyleBuilder();
                    rb.asCircle();
                    rb.build().load3(compere_topview_3);

                    handleViewAnimation(membertop3, compere_topview_3,headerImageBuilder);

                }else{
                    handleViewAnimation(null, compere_topview_3,null);
                }
            }

        }else{
            // Only the number is hidden and reset here; avatar slots keep whatever they showed
            // before.
            if(null != compere_topview_number){
                compere_topview_number.setVisibility(View.GONE);
                compere_topview_number.setText("0");
            }
        }
    }
}
