/*
 * Shows one rank-level banner image and title chosen from a list of rank configs. updateLevel asks
 * getHotConfigBean for the first config with a non-empty big background URL. It loads that URL
 * into the icon and sets the title from the config's text; if no entry qualifies, the whole view
 * is hidden.
 */
package com.evmebex.chatroom.view.rankview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RankConfigBean;

import app.image.ImageManager;

import java.util.ArrayList;

public class RankLevelView extends RelativeLayout {
    public TextView rank_leve_title;
    public ImageView rank_leve_icon;

    public RankLevelView(Context context) {
        super(context);
        initView(context);
    }

    public RankLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RankLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the level layout into this view and caches the icon and title.
     */
    private void initView(Context context){
        LayoutInflater.from(getContext()).inflate(R.layout.view_rank_level_layout,this);
        rank_leve_icon = findViewById(R.id.rank_leve_icon);
        rank_leve_title = findViewById(R.id.rank_leve_title);
    }


    /**
     * A null or empty list returns without touching visibility, so the view keeps its previous
     * state; a non-empty list with no usable entry hides the view.
     */
    public void updateLevel(ArrayList<RankConfigBean> call) {
        if(call ==null || call.size() == 0){
            return;
        }

        final RankConfigBean config = getHotConfigBean(call);
        if(config == null){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            if(rank_leve_icon != null){
                rank_leve_icon.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(config.getBg_big()).getStyleBuilder().build().load3(rank_leve_icon);
            }
            if(rank_leve_title != null){
                rank_leve_title.setVisibility(View.VISIBLE);
                rank_leve_title.setText(config.getCon());
            }
        }
    }

    /**
     * Linear scan that stops at the first match, so list order decides the winner; entries with
     * URLs "", "a", "b" yield the second entry.
     */
    private RankConfigBean getHotConfigBean(ArrayList<RankConfigBean> call) {
        if(call == null || call.size() == 0){
            return null;
        }
        RankConfigBean phot = null;
        for(RankConfigBean item : call){
            if(item.getBg_big() != null && !TextUtils.isEmpty(item.getBg_big())){
                phot = item;
                break;
            }
        }

        return phot;
    }

}
