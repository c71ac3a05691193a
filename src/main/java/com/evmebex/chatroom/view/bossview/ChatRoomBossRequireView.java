/*
 * Wraps a single text label whose visibility the show and hide methods toggle, and whose trailing
 * drawable serves as an up or down arrow.
 */
package com.evmebex.chatroom.view.bossview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomBossRequireBean;

public class ChatRoomBossRequireView extends RelativeLayout {
    public TextView cr_boss_require_name;

    public ChatRoomBossRequireView(Context context) {
        super(context);
        initUI(context);
    }

    public ChatRoomBossRequireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ChatRoomBossRequireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.cr_boss_requireview_layout, this);
        cr_boss_require_name = this.findViewById(R.id.cr_boss_require_name);
    }

    /**
     * Only the label is hidden here and the container keeps its own visibility; the label must
     * already have been bound by initUI.
     */
    public void hiddenBossRequireView() {
        cr_boss_require_name.setVisibility(View.GONE);
    }

    public void showBossRequireView(ChatRoomBossRequireBean data) {
        cr_boss_require_name.setVisibility(View.VISIBLE);
    }

    /**
     * true puts cr_boss_require_up at the right end of the label and false puts
     * cr_boss_require_down. The Boolean is unboxed, so a null argument throws
     * NullPointerException.
     */
    public void bossViewArrowState(Boolean requireViewStatus) {
        if (cr_boss_require_name != null) {
            if (requireViewStatus) {
                cr_boss_require_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cr_boss_require_up, 0);
            } else {
                cr_boss_require_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cr_boss_require_down, 0);
            }
        }
    }
}
