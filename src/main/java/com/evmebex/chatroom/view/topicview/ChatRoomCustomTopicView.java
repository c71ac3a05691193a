/*
 * Compound view that inflates a single topic label and lets callers either show it with text and a
 * click handler or hide it.
 */
package com.evmebex.chatroom.view.topicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;

public class ChatRoomCustomTopicView extends RelativeLayout {
    public ChatRoomCustomTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public ChatRoomCustomTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public ChatRoomCustomTopicView(Context context) {
        super(context);
        initUI(context);
    }

    /**
     * This is null if the inflated layout has no cr_topic_name, which is why both methods check it
     * before use.
     */
    public TextView cr_topic_name;

    private void initUI(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.cr_topicview_layout, this);
        cr_topic_name = (TextView) findViewById(R.id.cr_topic_name);
    }

    public void hiddenTopicView() {

        if (cr_topic_name != null) {
            cr_topic_name.setVisibility(GONE);
        }
    }

    /**
     * A null or empty topic returns early without changing visibility, so a label shown earlier
     * stays visible with its old text; call hiddenTopicView to clear it. Each call replaces the
     * previous click listener, and passing null removes it.
     */
    public void showTopicView(String topic, OnClickListener listener) {

        if (StringUtils.isEmptyOrNullStr(topic)) {
            return;
        }
        if (cr_topic_name != null) {
            cr_topic_name.setVisibility(VISIBLE);
            cr_topic_name.setText(topic);
            cr_topic_name.setOnClickListener(listener);
        }
    }


}
