/*
 * Shows a short status tip: a background image from the assets with either a title and content
 * pair or a single guessing line. The parent view makes this view visible and then calls one of
 * the two show methods; both hide all four children first, so the pair and the guessing line are
 * never visible together.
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

import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 状态提示视图：标题、内容提示及猜词提示
 */
public class CRUnderCoverStateView extends CRUnderCoverBaseView {
    // 状态提示
    public ImageView game_undercover_state_aniview;
    public TextView game_undercover_state_title;
    public TextView game_undercover_state_content;
    // 猜词状态
    public TextView game_undercover_state_guess;


    public CRUnderCoverStateView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Any id missing from the layout leaves its field null, which is why every method below checks
     * each child before use.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_state_layout, this, true);
        game_undercover_state_aniview =  findViewById(R.id.game_undercover_state_aniview);
        game_undercover_state_title =  findViewById(R.id.game_undercover_state_title);
        game_undercover_state_content =  findViewById(R.id.game_undercover_state_content);
        game_undercover_state_guess =  findViewById(R.id.game_undercover_state_guess);
    }

    /**
     * Only hides; the texts keep their old values until the next show call overwrites them.
     */
    private void hiddenAllViews() {
        if (game_undercover_state_aniview != null){
            game_undercover_state_aniview.setVisibility(View.GONE);
        }
        if (game_undercover_state_title != null){
            game_undercover_state_title.setVisibility(View.GONE);
        }
        if (game_undercover_state_content != null){
            game_undercover_state_content.setVisibility(View.GONE);
        }
        if (game_undercover_state_guess != null){
            game_undercover_state_guess.setVisibility(View.GONE);
        }
    }

    /**
     * Both strings must be non-empty; if either is empty the method returns before hiding
     * anything, so whatever this view showed before stays as it was. Otherwise the image, title
     * and content become visible and the guessing line stays hidden.
     */
    public void showStateView(String title,String content){
        if (StringUtils.isEmpty(title)){
            return;
        }
        if (StringUtils.isEmpty(content)){
            return;
        }
        hiddenAllViews();
        if (game_undercover_state_aniview != null){
            game_undercover_state_aniview.setVisibility(View.VISIBLE);
            // The background image is loaded from the bundled assets and fitted centred;
            // showGuessStateView repeats the same steps.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets("undercover_tips.webp")).getStyleBuilder();
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader3 loader3 = requestBuilder.build();
            loader3.chain();
            loader3.load3(game_undercover_state_aniview);
        }
        if (game_undercover_state_title != null){
            game_undercover_state_title.setVisibility(View.VISIBLE);
            game_undercover_state_title.setText(title);
        }
        if (game_undercover_state_content != null){
            game_undercover_state_content.setVisibility(View.VISIBLE);
            game_undercover_state_content.setText(content);
        }

    }

    /**
     * Unlike showStateView there is no emptiness check: the text is set as given, so an empty
     * string shows the image with a blank line, while title and content stay hidden.
     */
    public void showGuessStateView(String guess){
        hiddenAllViews();
        if (game_undercover_state_aniview != null){
            game_undercover_state_aniview.setVisibility(View.VISIBLE);
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets("undercover_tips.webp")).getStyleBuilder();
            requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader3 loader3 = requestBuilder.build();
            loader3.chain();
            loader3.load3(game_undercover_state_aniview);
        }
        if (game_undercover_state_guess != null){
            game_undercover_state_guess.setVisibility(View.VISIBLE);
            game_undercover_state_guess.setText(guess);
        }
    }
}
