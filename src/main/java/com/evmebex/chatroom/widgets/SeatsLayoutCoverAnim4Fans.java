/*
 * Keeps all behaviour of SeatsLayoutCoverAnim4Radio and only supplies a different layout resource.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evmebex.chatroom.R;

public class SeatsLayoutCoverAnim4Fans extends SeatsLayoutCoverAnim4Radio {


    public SeatsLayoutCoverAnim4Fans(Context context) {
        super(context);
    }

    public SeatsLayoutCoverAnim4Fans(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayoutCoverAnim4Fans(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsLayoutCoverAnim4Fans(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getResourceId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_fans;
    }
}
