/*
 * Shows an error layout with a reconnect button. A tap on that button calls onReconnect on the
 * listener registered through setGameExceptionListener, or does nothing if no listener is set.
 */
package com.evmebex.chatroom.game.drawsomething;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.chatroom.R;

public class CRPlayGameExceptionView extends CRPlayGameBaseView implements View.OnClickListener {
    public RelativeLayout game_reconnect_btn;
    public ImageView game_reconnect_webp;

    public GameExceptionListener gameExceptionListener;

    public CRPlayGameExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameExceptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameExceptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameExceptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the error layout into this view; the button gets this as its click handler only if
     * the layout contains it.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.chatroom_game_error_layout, this, true);
        game_reconnect_webp = (ImageView) view.findViewById(R.id.game_reconnect_webp);
        game_reconnect_btn = (RelativeLayout) view.findViewById(R.id.game_reconnect_btn);
        if(null!= game_reconnect_btn){
            game_reconnect_btn.setOnClickListener(this);
        }
    }

    /**
     * Only the reconnect button's id is handled; the null check means a tap before a listener is
     * set is ignored.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.game_reconnect_btn){
            if(null != gameExceptionListener){
                gameExceptionListener.onReconnect();
            }
        }
    }

    public void setGameExceptionListener(GameExceptionListener gameExceptionListener) {
        this.gameExceptionListener = gameExceptionListener;
    }

    /**
     * Implemented by whoever owns the game session, so it can retry the connection when the player
     * asks.
     */
    public static interface GameExceptionListener{
        void onReconnect();
    }
}
