/*
 * Shows up to three circular avatars from the current room's rank list held by
 * ChatRoomSeatManager, or a title view when there are none. Every constructor inflates the same
 * layout into this view. showTop3View reads the room info anew on each call and fills the slots
 * from the right: one entry uses slot 3, two use slots 2 and 3, and three or more use all three.
 * hiddenTop3View hides the whole view.
 */
package com.evmebex.chatroom.view.top3view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.GuardRank;
import com.evmebex.widgets.imageview.CircleImageView;

import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;

import java.util.List;

public class ChatRoomTop3View extends RelativeLayout {

    public CircleImageView cr_topview_1, cr_topview_2, cr_topview_3;
    public TextView cr_topview_title;

    public ChatRoomTop3View(Context context) {
        super(context);
        initui(context);
    }

    public ChatRoomTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initui(context);
    }

    public ChatRoomTop3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initui(context);
    }

    public ChatRoomTop3View(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initui(context);
    }

    private void initui(Context context) {
        // Inflating into this view lets the findViewById calls below resolve the child ids.
        LayoutInflater.from(getContext()).inflate(R.layout.cr_topview_layout, this);
        cr_topview_1 = (CircleImageView) findViewById(R.id.cr_topview_1);
        cr_topview_2 = (CircleImageView) findViewById(R.id.cr_topview_2);
        cr_topview_3 = (CircleImageView) findViewById(R.id.cr_topview_3);
        cr_topview_title = (TextView) findViewById(R.id.cr_topview_title);
    }

    /**
     * This hides the whole view; only showTop3View with a non-empty list makes it visible again.
     */
    public void hiddenTop3View() {
        this.setVisibility(GONE);
    }

    public void showTop3View() {
        ChatRoomInfo info = ChatRoomSeatManager.getInstance().getRoomInfo();
        // This path shows the title and hides the avatars without changing this view's own
        // visibility, so a view hidden earlier stays hidden.
        if(info == null || info.getShrb() == null || info.getShrb().size()<=0){
            cr_topview_title.setVisibility(VISIBLE);
            cr_topview_1.setVisibility(GONE);
            cr_topview_2.setVisibility(GONE);
            cr_topview_3.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        List<GuardRank> shrb = info.getShrb();
        if (shrb == null || shrb.size() == 0) {
            cr_topview_title.setVisibility(VISIBLE);
            cr_topview_1.setVisibility(GONE);
            cr_topview_2.setVisibility(GONE);
            cr_topview_3.setVisibility(GONE);
        }
        // Index 0 goes to slot 1, index 1 to slot 2 and index 2 to slot 3; entries past the third
        // are ignored.
        if (shrb.size() >= 3) {
            cr_topview_title.setVisibility(GONE);
            cr_topview_1.setVisibility(VISIBLE);
            cr_topview_2.setVisibility(VISIBLE);
            cr_topview_3.setVisibility(VISIBLE);

            GuardRank guardRank_3 = shrb.get(2);
            // A null entry or an empty avatar URL loads nothing, so that slot keeps whatever image
            // it showed before.
            if (guardRank_3 != null && !StringUtils.isEmptyOrNullStr(guardRank_3.getAvatar()))
                ImageManager.loadUrl(guardRank_3.getAvatar()).getStyleBuilder().build().load3(cr_topview_3);

            GuardRank guardRank_2 = shrb.get(1);
            if (guardRank_2 != null && !StringUtils.isEmptyOrNullStr(guardRank_2.getAvatar()))
                ImageManager.loadUrl(guardRank_2.getAvatar()).getStyleBuilder().build().load3(cr_topview_2);

            GuardRank guardRank_1 = shrb.get(0);
            if (guardRank_1 != null && !StringUtils.isEmptyOrNullStr(guardRank_1.getAvatar()))
                ImageManager.loadUrl(guardRank_1.getAvatar()).getStyleBuilder().build().load3(cr_topview_1);
        } else if (shrb.size() >= 2) {
            cr_topview_title.setVisibility(GONE);
            cr_topview_1.setVisibility(GONE);
            cr_topview_2.setVisibility(VISIBLE);
            cr_topview_3.setVisibility(VISIBLE);

            GuardRank guardRank_3 = shrb.get(1);
            if (guardRank_3 != null && !StringUtils.isEmptyOrNullStr(guardRank_3.getAvatar()))
                ImageManager.loadUrl(guardRank_3.getAvatar()).getStyleBuilder().build().load3(cr_topview_3);

            GuardRank guardRank_2 = shrb.get(0);
            if (guardRank_2 != null && !StringUtils.isEmptyOrNullStr(guardRank_2.getAvatar()))
                ImageManager.loadUrl(guardRank_2.getAvatar()).getStyleBuilder().build().load3(cr_topview_2);


        } else if (shrb.size() >= 1) {
            cr_topview_title.setVisibility(GONE);
            cr_topview_1.setVisibility(GONE);
            cr_topview_2.setVisibility(GONE);
            cr_topview_3.setVisibility(VISIBLE);
            GuardRank guardRank_3 = shrb.get(0);
            if (guardRank_3 != null && !StringUtils.isEmptyOrNullStr(guardRank_3.getAvatar()))
                ImageManager.loadUrl(guardRank_3.getAvatar()).getStyleBuilder().build().load3(cr_topview_3);
        }else{
            cr_topview_title.setVisibility(VISIBLE);
            cr_topview_1.setVisibility(GONE);
            cr_topview_2.setVisibility(GONE);
            cr_topview_3.setVisibility(GONE);
        }
    }
}
