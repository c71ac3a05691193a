/*
 * Binds follow or fans list rows from FocusonBean into the shared row layout. Each bind sets the
 * name, an optional flag image with category text or else the signature, an online indicator, the
 * avatar, a VIP badge and, if enabled, a follow-state button. The two flags should be set before
 * binding: showFollowButton shows that button, and followMode picks both the state-to-icon mapping
 * and the label passed to FocusModule. Avatar clicks prefer the item's jump URL through the
 * listener. Row clicks log an analytics event and open the user through FocusModule, and
 * follow-button clicks are handed to the listener with the row position.
 */
package com.evmebex.android.friends.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import analytics.SensorsTracker;
import app.config.UserSession;
import app.vip.display.VipResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FocusonAdapter extends BaseQuickAdapter<FocusonBean, FocusonAdapter.FocusonViewHolder> {

    /**
     * Receives follow-button and jump-URL clicks; while it is null, those clicks do nothing beyond
     * analytics tracking.
     */
    public OnItemActionListener listener;
    /**
     * When false, the follow-state button is hidden on every row.
     */
    public boolean showFollowButton = false;
    /**
     * True for a follow list and false for a fans list; it decides the icon mapping and the label
     * sent to FocusModule.
     */
    public boolean followMode;

    public FocusonAdapter() {
        super(R.layout.adapter_focuson_child);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setShowFollowButton(boolean showFollowButton) {
        this.showFollowButton = showFollowButton;
    }

    public void setFollowMode(boolean followMode) {
        this.followMode = followMode;
    }

    @Override
    public void convert(FocusonViewHolder holder, FocusonBean item) {
        holder.userName.setText(item.getDisplayName());
        // A non-empty user_icon shows the flag image with cate_desc text. Otherwise the flag is
        // hidden and the signature is shown, or the text is hidden when there is no signature.
        if (!StringUtils.isEmpty(item.getUser_icon())) {
            holder.userFlag.setVisibility(View.VISIBLE);
            holder.cateDesc.setVisibility(View.VISIBLE);
            holder.cateDesc.setText(item.getCate_desc());
            ImageManager.loadUrl(item.getUser_icon()).getStyleBuilder().build().load3(holder.userFlag);
        } else {
            holder.userFlag.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(item.getSignature())) {//个性签名
                holder.cateDesc.setText(item.getSignature());
                holder.cateDesc.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.cateDesc.getLayoutParams();
                if (StringUtils.isEmpty(item.getUser_icon())) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(DeviceUtils.dip2px(AppMaster.getInstance().getAppContext(), 5), 0, 0, 0);
                }
                holder.cateDesc.setLayoutParams(layoutParams);
            } else {
                holder.cateDesc.setVisibility(View.GONE);
            }
        }
        // Both indicators are hidden first so a recycled row drops the previous row's state.
        // Status 0 shows the plain online icon, 3 shows the room_seat asset, and any other value
        // shows neither.
        holder.onlineStatus.setVisibility(View.GONE);
        holder.onlineStatusOnline.setVisibility(View.GONE);
        int onlineStatus = item.getOnline_status();
        if (onlineStatus == 0) {
            holder.onlineStatusOnline.setVisibility(View.VISIBLE);

        } else if (onlineStatus == 3) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
            ImageManager.loadUrl(SourceWrapper.assets("room_seat.webp")).load(holder.onlineStatus);
        }
        // With no avatar URL, ImageDisplayHelper builds the image from the mid, the session user
        // id and the photo field.
        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(holder.avatar, item.getMid(), UserSession.getHxUserId(), item.getPhoto());
        } else {
            ImageManager.loadUrl(item.getAvatar()).getStyleBuilder().build().load3(holder.avatar);
        }

        // A new listener is set on each bind, so it always captures the row's current item.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getJump_url())) {
                    if (listener != null) {
                        listener.onJumpUrlClick(item.getJump_url());
                    }
                } else {
                    FocusModule module = ModuleHolder.getInstance().getFocusModule();
                    if (module != null) {
                        // Sends the follow label when followMode is set, otherwise the fans label.
                        module.focusUserOrCancel(mContext, "" + item.getMid(), followMode ? "关注" : "粉丝", true);
                    }
                }
                // Reports the click to SensorsData auto-tracking; every handler here ends with
                // this call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // An icon_id of 0 hides the badge; any other id is passed to VipResourceHelper with the
        // user's mid.
        if (item.getIcon_id() != 0) {//不等于0显示
            holder.vipIcon.setVisibility(View.VISIBLE);
            long idName = item.getIcon_id();
            VipResourceHelper.showResource(holder.vipIcon, idName, item.getMid());
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }


        if (showFollowButton) {
            // State arrives as a string and is parsed to an int each bind.
            int state = Integer.parseInt(item.getState());
            String mHxId = UserSession.getHxUserId();
            // The signed-in user's own row gets no button; if the session id is empty, the button
            // shows on every row.
            if (!TextUtils.isEmpty(mHxId) && mHxId.equals(item.getMid())) {
                holder.focusInfo.setVisibility(View.GONE);
            } else {
                holder.focusInfo.setVisibility(View.VISIBLE);
                //我的关注
                if (followMode) {
                    // Follow mode: 1 or 4 gives the follow icon, 2 followed, 3 friends, and any
                    // other value followed. In fans mode below, an unknown state falls back to the
                    // follow icon instead. For example, state 0 shows followed in follow mode but
                    // follow in fans mode.
                    if (state == 1 || state == 4) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_follow);
                    } else if (state == 2) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_followedd);
                    } else if (state == 3) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_friends);
                    } else {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_followedd);
                    }
                } else {
                    //我的粉丝
                    if (state == 4) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_follow);
                    } else if (state == 3) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_friends);
                    } else if (state == 2) {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_followedd);
                    } else {
                        holder.focusInfo.setBackgroundResource(R.drawable.icon_follow);
                    }
                }

                holder.focusInfo.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it reflects inserts or
                        // removals since the bind; RecyclerView returns NO_POSITION (-1) for a row
                        // being removed.
                        if (null != listener)
                            listener.onItemFollowClick(holder.getAdapterPosition(), item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            holder.focusInfo.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Logs event n_fo_cl with ButtonName1 set to the nickname label before opening the
                // user. Unlike the avatar, the row ignores jump_url.
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("n_fo_cl");
                tracker.addProperty("ButtonName1", "昵称");
                tracker.track();

                FocusModule module = ModuleHolder.getInstance().getFocusModule();
                if (module != null) {
                    module.focusUserOrCancel(mContext, "" + item.getMid(), followMode ? "关注" : "粉丝", true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Implemented by the screen hosting the list; follow clicks pass the row position and bean so
     * the caller can update that row.
     */
    public interface OnItemActionListener {
        void onItemFollowClick(int position, FocusonBean bean);

        void onJumpUrlClick(String url);
    }

    /**
     * Looks up each child view once per created view. This itemView is the item_view child found
     * by id, and it hides the inherited root itemView field.
     */
    public class FocusonViewHolder extends BaseViewHolder {
        public RelativeLayout itemView;
        public CircleImageView avatar;
        public TextView userName;
        public ImageView vipIcon;
        public ImageView userFlag;
        public TextView cateDesc;
        public ImageView focusInfo;
        public AppCompatImageView onlineStatus, onlineStatusOnline;

        public FocusonViewHolder(View view) {
            super(view);
            itemView = (RelativeLayout) view.findViewById(R.id.item_view);
            avatar = (CircleImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.user_name);
            userFlag = (ImageView) view.findViewById(R.id.user_falg);
            vipIcon = (ImageView) view.findViewById(R.id.ivVip);
            cateDesc = (TextView) view.findViewById(R.id.cate_desc);
            focusInfo = (ImageView) view.findViewById(R.id.mFocuson_info);
            onlineStatus = (AppCompatImageView) view.findViewById(R.id.ivOnlineStatus);
            onlineStatusOnline = (AppCompatImageView) view.findViewById(R.id.ivOnlineStatusOnline);
        }
    }
}
