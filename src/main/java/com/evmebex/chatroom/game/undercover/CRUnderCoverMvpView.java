/*
 * Shows the winner overlay of the undercover game: an animated image bundled in the app assets,
 * plus the player avatar taken from a toast command. Each constructor inflates the layout into
 * this view and caches the two image views, so showMvp can be called any time after construction.
 * showMvp first hides both images and then reveals only the ones it has data for. A call with an
 * empty avatar therefore leaves the avatar hidden instead of showing an old one.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;

import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class CRUnderCoverMvpView extends CRUnderCoverBaseView {

    public CRUnderCoverMvpView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverMvpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverMvpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverMvpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public ImageView undercover_mvp_animview;

    public ImageView undercover_mvp_avatar;


    /**
     * Sets both images to GONE so that each showMvp call starts from a blank state.
     */
    private void hiddenAllViews(){
        if(undercover_mvp_animview!=null){
            undercover_mvp_animview.setVisibility(View.GONE);
        }

        if(undercover_mvp_avatar!=null){
            undercover_mvp_avatar.setVisibility(View.GONE);
        }

    }


    private void initView(Context context) {

        // Passing true attaches the layout to this view, so the returned view is this view itself
        // and the lookups below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_mvp_layout, this, true);

        undercover_mvp_animview = (ImageView) view.findViewById(R.id.undercover_mvp_animview);

        undercover_mvp_avatar = (ImageView) view.findViewById(R.id.undercover_mvp_avatar);

    }


    public void showMvp(UnderCoverCMDToast data){
        // A null command returns before anything is hidden, so whatever was shown last stays on
        // screen.
        if(data==null){
            return;
        }
        hiddenAllViews();
        if(undercover_mvp_animview!=null) {
            undercover_mvp_animview.setVisibility(View.VISIBLE);
            ImageRequestBuilder imageRequest = ImageManager.loadUrl(SourceWrapper.assets("undercover_game_mvp.webp")).getStyleBuilder();
            imageRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader3 imageLoader3 = imageRequest.build();
            imageLoader3.setFadeDuration(1);
            imageLoader3.load3(undercover_mvp_animview);
        }

        if(undercover_mvp_avatar!=null){
            String avatar = data.getAvatar();
            if(!StringUtils.isEmptyOrNullStr(avatar)){
                undercover_mvp_avatar.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(avatar).getStyleBuilder();
                // Caching is turned off, so the avatar is fetched again on every call. The avatar
                // becomes visible only when the URL is non-empty.
                imageRequest.setNoCache();
                imageRequest.build().load3(undercover_mvp_avatar);
            }
        }


    }

}
