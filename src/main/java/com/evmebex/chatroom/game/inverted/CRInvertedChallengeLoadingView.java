/*
 * Shows a static loading layout for the inverted challenge game. Each constructor calls initView,
 * which inflates the loading layout into this view, and nothing else is added.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.game.drawsomething.CRPlayGameBaseView;

public class CRInvertedChallengeLoadingView extends CRPlayGameBaseView {
    public CRInvertedChallengeLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached directly to this view, so its return value is not kept.
        inflater.inflate(R.layout.chatroom_inverted_challenge_loading, this, true);
    }
}
