/*
 * Shows the network-error state of the reverse-playback challenge with a reconnect image. Tapping
 * the image calls the registered GameExceptionListener's onReconnect, unless no listener is set or
 * the tap is a fast repeat.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameBaseView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 语音房 倒放挑战牛 网络异常情况
 */
public class CRInvertedChallengeExceptionView extends CRPlayGameBaseView {
    public ImageView mImgReconnection;
    public GameExceptionListener exceptionListener;

    public CRInvertedChallengeExceptionView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeExceptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the error layout into this view; the reconnect click handler is attached only if
     * the image id is found.
     */
    private void initView(final Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_inverted_challenge_excption, this, true);
        mImgReconnection = (ImageView) findViewById(R.id.img_reconnection);
        if (mImgReconnection != null) {
            mImgReconnection.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (exceptionListener != null) {
                        // Rapid repeat taps are dropped so one outage does not trigger several
                        // reconnect attempts; tracking is called before returning because the
                        // return skips the final call.
                        if (DoubleClickCheck.isFastDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        exceptionListener.onReconnect();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Passing null turns the reconnect tap into a no-op, because the click handler checks for a
     * listener first.
     */
    public void setGameExceptionListener(GameExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    /**
     * Implemented by the owner of this view to restart the game connection when the user taps
     * reconnect.
     */
    public interface GameExceptionListener {
        void onReconnect();
    }
}
