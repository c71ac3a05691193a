/*
 * Header view that inflates msg_head_view into itself and relays clicks from its tip view and tab
 * view to a single MessageHeadViewListener. Every constructor runs initUI, which finds both child
 * views and wires their listeners only if the layout contains them. The refresh and show methods
 * likewise do nothing when the matching child is absent. The outer listener may be set or replaced
 * at any time, because the inner callbacks read the field on each click and drop the event while
 * it is null.
 */
package com.evmebex.android.main.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmebex.message.view.MessageTabView;
import com.evmebex.message.view.MessageTipView;
import com.evmebex.oss.R;

import java.util.Map;

public class MessageHeadView extends RelativeLayout {

    public MessageTipView messageTipView;

    public MessageTabView messageTabView;

    public MessageHeadViewListener messageHeadViewListener;

    public MessageHeadView(Context context) {
        super(context);
        initUI(context);
    }

    public MessageHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public MessageHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public MessageHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context){
        // Passing this as root with attach set to true adds the inflated layout as children of
        // this view, so the returned view is this layout itself and the lookups below search
        // inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_head_view,this,true);
        messageTipView = view.findViewById(R.id.message_tip_view);
        if(null != messageTipView) {
            messageTipView.setMessageTipViewListener(new MessageTipView.MessageTipViewListener() {
                @Override
                public void onTipClick() {
                    if (null != messageHeadViewListener) {
                        messageHeadViewListener.onTipClicked();
                    }
                }
            });
        }
        messageTabView = view.findViewById(R.id.message_tab_view);
        if(null != messageTabView){
            messageTabView.setMessageTabViewListener(new MessageTabView.MessageTabViewListener() {
                @Override
                public void onTabClick(String hsFlag) {
                    if(null != messageHeadViewListener){
                        // The tab's flag string is forwarded unchanged to onTabSelected.
                        messageHeadViewListener.onTabSelected(hsFlag);
                    }
                }
            });
        }
    }

    public MessageHeadViewListener getMessageHeadViewListener() {
        return messageHeadViewListener;
    }

    /**
     * The map is handed straight to the tab view; without a tab view the counts are dropped.
     */
    public void refreshUnReadCount(Map<String,Integer> countMap){
        if(messageTabView != null){
            messageTabView.refreshUnReadCount(countMap);
        }
    }

    public void setMessageHeadViewListener(MessageHeadViewListener messageHeadViewListener) {
        this.messageHeadViewListener = messageHeadViewListener;
    }

    public void showOpenNoticeLayout()
    {
        // Without a tip view this call has no effect.
        if(messageTipView != null)
        {
            messageTipView.showOpenNoticeLayout();
        }
    }

    public interface MessageHeadViewListener{
        void onTipClicked();
        void onTabSelected(String hsFlag);
    }
}
