/*
 * A popup layout that shows the current play-window tip: show() fills a name, avatar and price
 * from the tip held by BottomDialogPlayWindow's singleton and from the subscribe labels for the
 * tip's game id, then scales in, while dismiss() scales out and hides it. A touch or an unconsumed
 * click anywhere on the view dismisses it. Two click targets run the same checks on the tip's game
 * id and on the room owner from ChatRoomSeatManager. One opens a replay detail; the other opens
 * the owner's user page and then calls back into the fragment handed to show(). That fragment
 * reference is held only between show() and the next dismiss().
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogPlayWindow;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.entity.ChatRoomPlayWindowEntity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.widgets.TextViewCorner;
import com.evmebex.widgets.imageview.CircleImageView;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.config.UserSession;
import app.chatroom.ChatRoomSeatManager;
import app.upload.RequestParams;
import app.image.ImageManager;

public class ChatRoomPlayPopWindow extends RelativeLayout {

    public TextView play_username;
    public TextView play_price;
    public TextViewCorner play_ta;
    public CircleImageView imageView;
    public Animation mAnimation;
    /**
     * Set by show() and cleared by dismiss(); the profile click reads it so it can call
     * onBackPressed() after hiding.
     */
    public ChatRoomFragment chatRoomFragment;

    public ChatRoomPlayPopWindow(Context context) {
        super(context);
        init(context);
    }

    public ChatRoomPlayPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatRoomPlayPopWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ChatRoomPlayPopWindow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout and returns this view itself, so this
        // listener dismisses on any click that no child consumes.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_play_order, this);
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        play_username = (TextView) mView.findViewById(R.id.play_order_username);
        imageView = (CircleImageView) mView.findViewById(R.id.play_order_avatar);
        play_price = (TextView) mView.findViewById(R.id.play_order_price);
        play_ta = (TextViewCorner) mView.findViewById(R.id.play_order_ta);
        // Each child may be absent from the layout, so a listener is attached only when the lookup
        // found the view.
        if (play_ta != null) {
            play_ta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each failed check returns with the popup left open: no entity, no tip, a
                    // game id of zero or less, no room, or no owner.
                    if (BottomDialogPlayWindow.getInstance().entity == null) {
                        return;
                    }
                    ChatRoomPlayWindowEntity.PlayWindow playWindow = BottomDialogPlayWindow.getInstance().entity.getTip();
                    if (playWindow == null || playWindow.getGameId() <= 0) {
                        return;
                    }
                    ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                    if (chatRoomInfo == null || chatRoomInfo.getRoom() == null) {
                        return;
                    }
                    ChatRoomUserEntity owner = chatRoomInfo.getRoom().getOwner();

                    if (owner == null) {
                        return;
                    }
                    ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                    if (replayModule != null) {
                        // The popup hides only when the replay module exists; with no module the
                        // click does nothing.
                        replayModule.openReplayDetail(getContext(),
                                "陪玩聊天室", chatRoomInfo.getRoom().getId(), chatRoomInfo.getRoom().getTitle(),
                                (int) playWindow.getGameId(), owner.getId(), owner.getNickName(), "", 0, "");

                        dismiss();
                    }
                }
            });
        }

        RelativeLayout pop_layout = (RelativeLayout) mView.findViewById(R.id.play_order_layout);
        if (pop_layout != null) {
            pop_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BottomDialogPlayWindow.getInstance().entity == null) {
                        return;
                    }
                    ChatRoomPlayWindowEntity.PlayWindow playWindow = BottomDialogPlayWindow.getInstance().entity.getTip();
                    if (playWindow == null || playWindow.getGameId() <= 0) {
                        return;
                    }
                    ChatRoomInfo chatRoomInfo = ChatRoomSeatManager.getInstance().getRoomInfo();
                    if (chatRoomInfo == null || chatRoomInfo.getRoom() == null) {
                        return;
                    }
                    ChatRoomUserEntity owner = chatRoomInfo.getRoom().getOwner();

                    // playWindow is already known to be non-null from the earlier check, so only
                    // the owner test can fail here.
                    if (owner == null || playWindow == null) {
                        return;
                    }

                    UserModule userModule = ModuleHolder.getInstance().getUserModule();
                    Context context = getContext();

                    RequestParams requestParams = RequestParams.create();
                    requestParams.put("currUserId", owner.getId());
                    // isSelf is true when the logged-in user's id equals the room owner's id.
                    requestParams.put("isSelf", UserSession.getHxUserId().equals(owner.getId()));
                    requestParams.put("gameId", (int) playWindow.getGameId());
                    requestParams.put("godplayeSource", "订单橱窗");
                    requestParams.put("into", -1);

                    userModule.openUserPageWithTag(context, requestParams.toJson(), "SCENE_GOD_SKILLS");
                    // The fragment is read into a local first because dismiss() nulls
                    // chatRoomFragment; its back press then runs after the popup is hidden.
                    ChatRoomFragment fragment = chatRoomFragment;
                    dismiss();

                    if (fragment != null) {
                        fragment.onBackPressed();
                    }

                }
            });
        }
    }


    /**
     * Does nothing for a null fragment. Otherwise it stores the fragment even when the popup is
     * already visible, and in that case the content is not rebound and no animation plays.
     */
    public void show(ChatRoomFragment chatRoomFragment) {
        if (chatRoomFragment == null) {
            return;
        }
        this.chatRoomFragment = chatRoomFragment;
        if (getVisibility() == VISIBLE) {
            setVisibility(VISIBLE);
            return;
        }
        // With no entity, or a tip whose game id is zero or less, the popup is dismissed instead
        // of shown.
        if (BottomDialogPlayWindow.getInstance().entity == null) {
            dismiss();
            return;
        }
        ChatRoomPlayWindowEntity.PlayWindow playWindow = BottomDialogPlayWindow.getInstance().entity.getTip();
        if (playWindow != null && playWindow.getGameId() > 0) {
            // [0] is the avatar url, [1] the name shown in the popup
            String[] labels = ModuleHolder.getInstance().getSubscribeHelper().getSubscribeLabels((int) playWindow.getGameId());
            // Any other length leaves the name and avatar views showing what they held before; an
            // empty name, avatar or price likewise keeps the old text or image.
            if (labels.length == 2) {
                String avatar = labels[0];
                String username = labels[1];
                if (play_username != null && !StringUtils.isEmpty(username)) {
                    play_username.setText(username);
                }
                if (imageView != null && !StringUtils.isEmpty(avatar)) {
                    ImageManager.loadUrl(avatar).getStyleBuilder().build().load3(imageView);
                }
            }
            if (play_price != null && !StringUtils.isEmpty(playWindow.getGamePriceDesc())) {
                play_price.setText(playWindow.getGamePriceDesc());
            }
            // The play_ta button is hidden when getRole2() returns 2 and shown for any other
            // value.
            if(ChatRoomSeatManager.getInstance().getRole2()==2){
                if(play_ta!=null){
                    play_ta.setVisibility(GONE);
                }
            }else {
                if(play_ta!=null){
                    play_ta.setVisibility(VISIBLE);
                }
            }
            setVisibility(VISIBLE);
            // The scale-in animation is loaded fresh on each show and stored in mAnimation, which
            // dismiss() later overwrites.
            mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.play_pop_scale_in);
            startAnimation(mAnimation);
        } else {
            dismiss();
        }

    }

    /**
     * Always drops the fragment reference first. When the view is already GONE it returns without
     * animating; otherwise it starts the scale-out and sets GONE in the same call.
     */
    public void dismiss() {
        if (chatRoomFragment != null) {
            chatRoomFragment = null;
        }
        if (getVisibility() == View.GONE) {
            setVisibility(GONE);
            return;
        }
        mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.play_pop_scale_out);
        startAnimation(mAnimation);
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches this view dismisses it, and returning false leaves the gesture
        // unconsumed here.
        dismiss();
        return false;
    }
}
