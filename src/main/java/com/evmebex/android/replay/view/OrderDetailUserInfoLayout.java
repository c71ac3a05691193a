/*
 * Custom RelativeLayout that inflates a fixed child layout and fills it from one of two entity
 * kinds: a master profile (name, level, accept count, score, comment link) or a plain user profile
 * (name and order count, with the master-only row hidden). Each binder writes texts and colors,
 * loads the avatar through the shared image helper using the user id, the session's chat user id
 * and the update time, and installs click listeners. The listeners fetch their module from
 * ModuleHolder at click time and do nothing when it is absent. Binders can be called again on the
 * same instance; views a binder does not touch keep whatever an earlier call set.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.OrderUserInfo;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;

public class OrderDetailUserInfoLayout extends RelativeLayout {
    /**
     * Bound once in the constructor from the inflated children and public so callers can reach
     * them directly; each is null if the layout lacks its id.
     */
    public CircleImageView orderUserInfoAvatarIV;
    public TextView orderChat;
    public TextView orderUserInfoNameTV;
    public TextView orderUserInfoLevelTV;
    public TextView orderUserInfoAcceptNumTV;
    public TextView orderUserInfoScoreTV;
    public TextView orderUserInfoCommentTV;
    public LinearLayout orderMasterInfoLayout;
    public LinearLayout mUserInfo;

    /**
     * Constructor used by XML inflation; passes defStyleAttr 0, so no default style attribute is
     * applied.
     */
    public OrderDetailUserInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailUserInfoLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the inflated children directly under this view, which is why the
        // findViewById lookups below can only run after this call.
        LayoutInflater.from(context).inflate(R.layout.order_detail_userinfo_layout, this, true);
        this.orderUserInfoAvatarIV = (CircleImageView) findViewById(R.id.order_user_info_avatar_IV);
        this.orderChat = (TextView) findViewById(R.id.tvb_chat);
        this.orderUserInfoNameTV = (TextView) findViewById(R.id.order_user_info_name_TV);
        this.orderUserInfoLevelTV = (TextView) findViewById(R.id.order_user_info_level_TV);
        this.orderUserInfoAcceptNumTV = (TextView) findViewById(R.id.order_user_info_accept_num_TV);
        this.orderUserInfoScoreTV = (TextView) findViewById(R.id.order_user_info_score_TV);
        this.orderUserInfoCommentTV = (TextView) findViewById(R.id.order_user_info_comment_TV);
        this.orderMasterInfoLayout = (LinearLayout) findViewById(R.id.order_master_info_layout);
        this.mUserInfo = (LinearLayout) findViewById(R.id.ll_user_info);
    }

    // Unwraps the context chain to find the hosting activity.
    private Activity getActivity(){
        Context context = getContext();
        // The walk stops at the first context that is not a ContextWrapper and returns null there,
        // e.g. an Activity wrapped in a theme wrapper is found after one getBaseContext step.
        while (context instanceof ContextWrapper){
            if (context instanceof Activity){
                return (Activity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Binds a master without focus handlers on the avatar or user row and leaves this view's own
     * visibility unchanged; chat is hidden before the null check, so even a null item hides it.
     * level is handed to the comment listener as its type.
     */
    public void setDirectionalMasterInfo(OrderMasterInfo item, int level) {
        orderChat.setVisibility(GONE);
        if(item == null) return;
        orderUserInfoNameTV.setText(item.getUser_name());
        orderUserInfoNameTV.setTextColor(ContextCompat.getColor(getContext(), R.color.lyg_font_color_7));
        orderMasterInfoLayout.setVisibility(VISIBLE);
        orderUserInfoLevelTV.setText(item.getHighest_level_desc());
        orderUserInfoLevelTV.setTextColor(ContextCompat.getColor(getContext(), R.color.lyg_font_color_15));
        orderUserInfoAcceptNumTV.setText(ResUtil.getString(R.string.accept_num_format,item.getAccept_num_desc()));
        try {
            orderUserInfoScoreTV.setText(ResUtil.getString(R.string.score_format,item .getScore()));
        }catch (Exception e){
            // formatting failure clears the score text
            orderUserInfoScoreTV.setText("");
        }
        orderUserInfoCommentTV.setOnClickListener(new CommentClickListener(item.getUser_id(), level));
        // The update time is turned into a string by concatenation and passed with the user id and
        // the session's chat user id.
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(orderUserInfoAvatarIV,item.getUser_id(), UserSession.getHxUserId(), item.getUpdate_time() + "");
    }

    /**
     * A null item hides the whole view; a non-null one makes it visible again, so one instance can
     * be rebound between the two states. Unlike the directional binder, the chat button keeps its
     * visibility and gets a listener carrying origin.
     */
    public void setOrderMasterInfo(final OrderMasterInfo item, String origin, int level) {
        if (item == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        orderUserInfoNameTV.setText(item.getUser_name());
        orderUserInfoNameTV.setTextColor(ContextCompat.getColor(getContext(), R.color.lyg_font_color_7));
        orderChat.setOnClickListener(new ChatClickListener(item.getUser_id(), item.getUser_name(), origin));
        orderMasterInfoLayout.setVisibility(VISIBLE);
        orderUserInfoLevelTV.setText(item.getHighest_level_desc());
        orderUserInfoLevelTV.setTextColor(ContextCompat.getColor(getContext(), R.color.lyg_font_color_15));

        orderUserInfoAcceptNumTV.setText(ResUtil.getString(R.string.accept_num_format,item.getAccept_num_desc()));
        try {
            orderUserInfoScoreTV.setText(ResUtil.getString(R.string.score_format,item .getScore()));
        }catch (Exception e){
            // formatting failure clears the score text
            orderUserInfoScoreTV.setText("");
        }
        orderUserInfoCommentTV.setOnClickListener(new CommentClickListener(item.getUser_id(), level));
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(orderUserInfoAvatarIV,item.getUser_id(), UserSession.getHxUserId(), item.getUpdate_time() + "");

        // Avatar and user-info row share the same handler, passing the literal "其他" and false
        // unchanged; the module is looked up per click, so nothing happens if it is not
        // registered.
        orderUserInfoAvatarIV.setOnClickListener(v -> {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null){
                focusModule.focusUserOrCancel(getContext(), item.getUser_id(), "其他", false);
            }
        });
        mUserInfo.setOnClickListener(v -> {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null){
                focusModule.focusUserOrCancel(getContext(), item.getUser_id(), "其他", false);
            }
        });
    }


    /**
     * A null item returns without hiding anything, leaving earlier contents on screen. The level
     * view is reused to show the order count, formatted with Context.getString instead of ResUtil,
     * and the comment listener is left as it was.
     */
    public void setOrderUserInfo(final OrderUserInfo item, String origin) {
        if (item == null) return;
        orderUserInfoNameTV.setText(item.getUser_name());
        orderUserInfoNameTV.setTextColor(ContextCompat.getColor(getContext(), R.color.lyg_color_blue_13));
        orderChat.setOnClickListener(new ChatClickListener(item.getUser_id(), item.getUser_name(), origin));
        orderMasterInfoLayout.setVisibility(GONE);
        orderUserInfoLevelTV.setText(getContext().getString(R.string.orders_num_format, item.getOrders_num()));
        orderUserInfoLevelTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7f));
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(orderUserInfoAvatarIV,item.getUser_id(), UserSession.getHxUserId(), item.getUpdate_time() + "");
        orderUserInfoAvatarIV.setOnClickListener(v -> {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null){
                focusModule.focusUserOrCancel(getContext(), item.getUser_id(), "其他", false);
            }
        });
        mUserInfo.setOnClickListener(v -> {
            FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
            if (focusModule != null){
                focusModule.focusUserOrCancel(getContext(), item.getUser_id(), "其他", false);
            }
        });
    }

    /**
     * Non-static inner class, so getContext() in onClick is the enclosing layout's context; type
     * holds the level given by the binder.
     */
    public class CommentClickListener implements OnClickListener {
        public String userId;
        public int type;

        public CommentClickListener(String userId, int type) {
            this.userId = userId;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            if (replayModule != null){
                replayModule.openReplayTab(getContext(), userId, type);
            }
        }
    }


    /**
     * Captures id, name and origin at bind time, so a later rebind must install a new listener to
     * change them; the trailing false is passed unchanged to the module.
     */
    public class ChatClickListener implements OnClickListener {
        public String userId;
        public String userName;
        public String origin;

        public ChatClickListener(String userId, String userName, String origin) {
            this.userId = userId;
            this.userName = userName;
            this.origin = origin;
        }

        @Override
        public void onClick(View view) {
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            if (replayModule != null){
                replayModule.openReplayWithFlag(getContext(), userId, userName, this.origin, false);
            }
        }
    }
}
