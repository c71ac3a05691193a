/*
 * Shows the player's status area for the undercover game. Before the game it shows a waiting icon;
 * during play it shows a viewer icon or the player's own word. Each updateLayout first hides all
 * four child views, then makes visible only those that fit the bean's stage. Seat status comes
 * from the base isInSeat check. The word comes from UnderCoverManager, looked up by the current
 * user's id.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverPersonal;

import app.game.undercover.UnderCoverManager;
import app.config.UserSession;

/**
 * 根据不同的状态控制其内部的布局状态
 *
 */
public class CRUnderCoverControlView extends CRUnderCoverBaseView {
    /**
     * Visible only while the stage is 1.
     */
    public ImageView game_undercover_waiting_icon;
    /**
     * Visible in every stage other than 1.
     */
    public RelativeLayout game_undercover_control_bg;
    /**
     * Shows either the viewer image or the word background, depending on seat and word.
     */
    public ImageView game_undercover_control_icon;
    /**
     * Visible only for a seated player whose word is non-empty.
     */
    public TextView game_undercover_control_title;

    public CRUnderCoverControlView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the layout's children become children of this view;
        // every lookup below may be null and is checked before use.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_control_layout, this, true);
        game_undercover_waiting_icon = contentView.findViewById(R.id.game_undercover_waiting_icon);
        game_undercover_control_bg = contentView.findViewById(R.id.game_undercover_control_bg);
        game_undercover_control_icon = contentView.findViewById(R.id.game_undercover_control_icon);
        game_undercover_control_title = contentView.findViewById(R.id.game_undercover_control_title);
    }

    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean bean) {
        super.updateLayout(bean);
        // A null bean leaves the current visibility as it is.
        if (bean == null) {
            return;
        }
        // Hiding everything first keeps views from an earlier stage from staying on screen.
        hiddenAllViews();

        // Any stage value other than 1, including unknown ones, is handled as a game in progress.
        if (bean.getStage() == 1) {//游戏未开始
            if (game_undercover_waiting_icon != null) {
                game_undercover_waiting_icon.setVisibility(View.VISIBLE);
            }
        } else {//游戏过程中
            if (game_undercover_control_bg != null) {
                game_undercover_control_bg.setVisibility(View.VISIBLE);
            }
            // Players without a seat always see the viewer icon.
            if (!isInSeat()) {//如果没有上坐-既是观看者
                if (game_undercover_control_icon != null) {
                    game_undercover_control_icon.setVisibility(View.VISIBLE);
                    game_undercover_control_icon.setImageResource(R.drawable.game_undercover_control_viewer);
                }
            } else {//如果上坐了,显示自己的词语
                // Looks up the per-player record by the current user's id.
                UnderCoverPersonal personal = UnderCoverManager.getInstance().getPersonal(UserSession.getHxUserId());
                // A missing record or an empty word falls back to the viewer icon, the same as for
                // a player without a seat.
                if (personal != null && !StringUtils.isEmptyOrNullStr(personal.getW())) {
                    //设置词语背景
                    if (game_undercover_control_icon != null) {
                        game_undercover_control_icon.setVisibility(View.VISIBLE);
                        game_undercover_control_icon.setImageResource(R.drawable.game_undercover_control_bg);
                    }
                    //设置title
                    if (game_undercover_control_title != null) {
                        game_undercover_control_title.setVisibility(View.VISIBLE);
                        // For example, a word "apple" yields the title "你的词语：apple".
                        game_undercover_control_title.setText("你的词语：".concat(personal.getW()));
                    }

                } else {//没有词语时显示观看者图标
                    if (game_undercover_control_icon != null) {
                        game_undercover_control_icon.setVisibility(View.VISIBLE);
                        game_undercover_control_icon.setImageResource(R.drawable.game_undercover_control_viewer);
                    }
                }
            }

        }
    }



    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private void hiddenAllViews() {
        if (game_undercover_waiting_icon != null) {
            game_undercover_waiting_icon.setVisibility(View.GONE);
        }
        if (game_undercover_control_bg != null) {
            game_undercover_control_bg.setVisibility(View.GONE);
        }
        if (game_undercover_control_icon != null) {
            game_undercover_control_icon.setVisibility(View.GONE);
        }
        if (game_undercover_control_title != null) {
            game_undercover_control_title.setVisibility(View.GONE);
        }
    }

    /**
     * 清除ui及相关数据
     */
    public void clearUIAndData(){
        // Only cancels the countdown through the base class; the shown views keep their
        // visibility.
        super.clearUIAndData();
    }

}
