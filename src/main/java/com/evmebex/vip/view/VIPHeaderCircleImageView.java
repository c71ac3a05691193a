/*
 * A VIPHeaderImageView variant that inflates a circular header layout and points the inherited
 * avatar, circle and vip fields at its views. The border colour and width setters pass their value
 * to the avatar only when it is a CircleImageView; otherwise they do nothing.
 */
package com.evmebex.vip.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.evmebex.widgets.R;
import com.evmebex.widgets.imageview.CircleImageView;

public class VIPHeaderCircleImageView extends VIPHeaderImageView {

    /**
     * Each constructor runs init after the superclass constructor, so once construction ends, the
     * three fields refer to views from this layout.
     */
    public VIPHeaderCircleImageView(Context context) {
        super(context);
        init(null);
    }

    public VIPHeaderCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VIPHeaderCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VIPHeaderCircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflates with attachToRoot set to true, adding the layout as children of this view before
     * looking up the three views by id.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vip_circle_header_view, this, true);
        avatar = (ImageView) findViewById(R.id.avatar);
        circle = (ImageView) findViewById(R.id.circle);
        vip = (ImageView) findViewById(R.id.vip);
    }

    /**
     * Does nothing when the avatar in the layout is not a CircleImageView.
     */
    public void setCircleBorderColor(int color) {
        if(avatar instanceof CircleImageView) {
            ((CircleImageView) avatar).setBorderColor(color);
        }
    }

    /**
     * Passes the width on unchanged; this too does nothing unless the avatar is a CircleImageView.
     */
    public void setCircleBorderWidth(int width) {
        if(avatar instanceof CircleImageView) {
            ((CircleImageView) avatar).setBorderWidth(width);
        }
    }
}
