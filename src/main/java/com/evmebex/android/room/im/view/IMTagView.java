package com.evmebex.android.room.im.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chat.constant.ChatConsts;

import java.util.List;

import app.db.DaoProvider;
import app.im.tag.listener.ImTagListener;

/**
 * The room private-chat screen's strip of chats: one tab for each recent private chat with a friend or
 * a stranger, newest first (the tags the screen saves). Tapping a tab selects that chat; switching to
 * the private-chat tab turns the strip on and selects the chosen chat again.
 */
public class IMTagView extends HorizontalScrollView {

    private final LinearLayout tagsLayout;
    private ImTagListener imTagViewListener;
    private IMTagBean selected;

    public IMTagView(Context context) {
        this(context, null);
    }

    public IMTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tagsLayout = new LinearLayout(context);
        tagsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tagsLayout);
    }

    public void setImTagViewListener(ImTagListener listener) {
        this.imTagViewListener = listener;
        loadTags();
    }

    /** Fills the strip with the recent friend and stranger chats. */
    public void loadTags() {
        tagsLayout.removeAllViews();
        List<TagWithState> recent = DaoProvider.getChatDao().loadRecent();
        if (recent == null) {
            return;
        }
        int padding = DensityUtil.dip2px(10);
        for (TagWithState state : recent) {
            Tags tag = state.getTaginfo();
            TagType type = state.getTagType();
            if (tag == null || (type != TagType.FRIENDS && type != TagType.STRANGER)) {
                continue;
            }
            IMTagBean bean = new IMTagBean();
            bean.userId = tag.getId();
            bean.userName = tag.getName();
            bean.chatType = type == TagType.FRIENDS ? ChatConsts.ChatType.Friend : ChatConsts.ChatType.Stranger;
            TextView tab = new TextView(getContext());
            tab.setText(bean.userName);
            tab.setTextColor(Color.WHITE);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(v -> select(bean));
            tagsLayout.addView(tab);
        }
    }

    private void select(IMTagBean bean) {
        selected = bean;
        if (imTagViewListener != null) {
            imTagViewListener.onTagSelected(bean);
        }
    }

    /** The private-chat tab is shown: the strip is on and the chosen chat is selected again. */
    public void tabSwitch() {
        if (imTagViewListener != null) {
            imTagViewListener.onEnabledChanged(true);
            if (selected != null) {
                imTagViewListener.onTagSelected(selected);
            }
        }
    }

    public void removeTagView() {
        tagsLayout.removeAllViews();
        imTagViewListener = null;
    }
}
