/*
 * Shows a pair's two round avatars and a ring image side by side. The layout is inflated into this
 * view by each constructor, and loadAvatar then loads the three URLs into their image views.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class CpHeadHorizontalView extends RelativeLayout {

    public ImageView ivCpTo;
    public ImageView ivCpFrom;
    public ImageView ivRing;

    public CpHeadHorizontalView(Context context) {
        super(context);
        initView();
    }

    public CpHeadHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CpHeadHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Passing this as the parent attaches the inflated layout directly to the view, so the
        // three lookups below search that layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_room_cp_head_horizontal, this);
        ivCpTo = view.findViewById(R.id.iv_cp_to);
        ivCpFrom = view.findViewById(R.id.iv_cp_from);
        ivRing = view.findViewById(R.id.iv_ring);
    }

    public void loadAvatar(String cpToAvatarUrl,String cpFromAvatarUrl,String ringAvatarUrl){
        // Each image gets its own request builder. Both avatars are cropped to circles, while the
        // ring image is only fitted to the center without cropping.
        ImageRequestBuilder requestTo = ImageManager.loadUrl(cpToAvatarUrl).getStyleBuilder();
        requestTo.asCircle();
        requestTo.setBorderColor(R.drawable.icon_default_smallavatar1);
        requestTo.build().load3(ivCpTo);

        ImageRequestBuilder requestFrom = ImageManager.loadUrl(cpFromAvatarUrl).getStyleBuilder();
        requestFrom.asCircle();
        requestFrom.setBorderColor(R.drawable.icon_default_smallavatar1);
        requestFrom.build().load3(ivCpFrom);

        ImageRequestBuilder requestRing = ImageManager.loadUrl(ringAvatarUrl).getStyleBuilder();
        requestRing.setScaleType(ImageView.ScaleType.FIT_CENTER);
        requestRing.build().load3(ivRing);
    }

}
