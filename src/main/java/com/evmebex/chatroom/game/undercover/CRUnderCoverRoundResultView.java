/*
 * Shows the result of one elimination round in the undercover game: an animation from the app
 * assets, a title built from the command's out_id, the player's avatar and a tag image for their
 * side. Each constructor inflates the layout into this view and caches the four children.
 * showRoundResultView then hides all four children and shows them again from a single toast
 * command. Every child is made visible whenever a non-null command arrives, even when its own
 * field is empty; in that case it keeps its previous content.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class CRUnderCoverRoundResultView extends CRUnderCoverBaseView {

    public CRUnderCoverRoundResultView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverRoundResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverRoundResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverRoundResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public ImageView game_undercover_round_aniview;
    public TextView game_undercover_round_title;
    public CircleImageView game_undercover_round_avatar;
    public ImageView game_undercover_round_tag;

    /**
     * Called at the start of each showRoundResultView call, so every child is reset before it is
     * shown again.
     */
    private void hiddenAllViews() {

        if (game_undercover_round_aniview != null) {
            game_undercover_round_aniview.setVisibility(View.GONE);
        }
        if (game_undercover_round_title != null) {
            game_undercover_round_title.setVisibility(View.GONE);
        }

        if (game_undercover_round_avatar != null) {
            game_undercover_round_avatar.setVisibility(View.GONE);
        }

        if (game_undercover_round_tag != null) {
            game_undercover_round_tag.setVisibility(View.GONE);
        }
    }


    private void initView(Context context) {

        // The layout is inflated with this view as its parent, so findViewById on this view
        // reaches the new children.
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_roundresult_layout, this, true);

        game_undercover_round_aniview = (ImageView) findViewById(R.id.game_undercover_round_aniview);

        game_undercover_round_title = (TextView) findViewById(R.id.game_undercover_round_title);

        game_undercover_round_avatar = (CircleImageView) findViewById(R.id.game_undercover_round_avatar);

        game_undercover_round_tag = (ImageView) findViewById(R.id.game_undercover_round_tag);

    }


    public void showRoundResultView(UnderCoverCMDToast data) {

        // A null command leaves the current display untouched.
        if (data == null) {
            return;
        }
        hiddenAllViews();
        if (game_undercover_round_aniview != null) {
            game_undercover_round_aniview.setVisibility(View.VISIBLE);
            ImageRequestBuilder imageRequest = ImageManager.loadUrl(SourceWrapper.assets("undercover_result.webp")).getStyleBuilder();
            imageRequest.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader3 imageLoader3 = imageRequest.build();
            // Unlike the avatar load below, this request keeps caching on, fits the image to the
            // view and calls chain() before loading.
            imageLoader3.chain();
            imageLoader3.load3(game_undercover_round_aniview);

        }


        if (game_undercover_round_title != null) {
            game_undercover_round_title.setVisibility(View.VISIBLE);
            int out_id = data.getOut_id();
            // The title is shown even when out_id is zero or negative, but then its text is not
            // changed, so it keeps what it showed before. For out_id 3, the text is "3" followed
            // by the fixed suffix.
            if (out_id > 0) {
                game_undercover_round_title.setText(out_id + "号死亡");
            }
        }


        if (game_undercover_round_avatar != null) {
            // The avatar view is made visible for every command. With an empty URL, no request is
            // made and the previous image stays.
            game_undercover_round_avatar.setVisibility(View.VISIBLE);
            String avatar = data.getAvatar();
            if (!StringUtils.isEmpty(avatar)) {
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(avatar).getStyleBuilder();
                imageRequest.setNoCache();
                imageRequest.build().load3(game_undercover_round_avatar);
            }
        }


        if (game_undercover_round_tag != null) {
            game_undercover_round_tag.setVisibility(View.VISIBLE);
            String identity = data.getIdentity();
            if (!StringUtils.isEmpty(identity)) {
                // Only "spy" and "farmer" choose a drawable. Any other identity leaves the tag
                // visible with its previous image.
                if (identity.equals("spy")) {
                    game_undercover_round_tag.setImageResource(R.drawable.undercover_game_wodi);
                } else if (identity.equals("farmer")) {
                    game_undercover_round_tag.setImageResource(R.drawable.undercover_game_pinmin);
                }
            }
        }


    }

}
