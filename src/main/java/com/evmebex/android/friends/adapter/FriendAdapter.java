package com.evmebex.android.friends.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.ImageManager;
import app.social.control.FocusModule;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.vip.display.VipResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 我的好友
 */
public class FriendAdapter extends BaseQuickAdapter<FocusonBean, FriendAdapter.FriendViewHolder> {

    /**
     * Holds the one confirmation dialog shared by all rows; a new avatar click dismisses any open
     * one before showing another.
     */
    public CommonDialog dialog = null;

    public FriendAdapter() {
        super(R.layout.adapter_focuson_child);
    }

    @Override
    public void convert(FriendViewHolder holder, FocusonBean item) {
        holder.userName.setText(item.getDisplayName());
        // A non-empty user_icon shows the flag with cate_desc text; otherwise the signature is
        // shown, or the text is hidden when there is no signature.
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
        // An icon_id of 0 hides the VIP badge.
        if (item.getIcon_id() != 0) {//不等于0显示
            holder.vipIcon.setVisibility(View.VISIBLE);
            long idName = item.getIcon_id();
            VipResourceHelper.showResource(holder.vipIcon, idName, item.getMid());
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Both indicators are reset before status 0 or 3 turns one on, so recycled rows don't keep
        // an earlier row's state.
        holder.onlineStatus.setVisibility(View.GONE);
        holder.onlineStatusOnline.setVisibility(View.GONE);
        int onlineStatus = item.getOnline_status();
        if (onlineStatus == 0) {
            holder.onlineStatusOnline.setVisibility(View.VISIBLE);

        } else if (onlineStatus == 3) {
            holder.onlineStatus.setVisibility(View.VISIBLE);
            ImageManager.loadUrl(SourceWrapper.assets("room_seat.webp")).load(holder.onlineStatus);
        }
        if (TextUtils.isEmpty(item.getAvatar())) {
            // With no avatar URL, the image is loaded by mid and photo through the timestamped
            // loader.
            ImageManager.loadUrlWithTimestamp(item.getMid(), item.getPhoto()).getStyleBuilder().build().load3(holder.avatar);
        } else {
            ImageManager.loadUrl(item.getAvatar()).getStyleBuilder().build().load3(holder.avatar);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // A second tap within the guard's window is still reported to analytics but does
                // nothing else.
                if (DoubleClickCheck.isFastDoubleClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String jump_url = item.getJump_url();
                if (jump_url == null || TextUtils.isEmpty(jump_url)) {
                    FocusModule module = ModuleHolder.getInstance().getFocusModule();
                    if (module != null) {
                        // An empty or null jump URL opens the user with the friend label.
                        module.focusUserOrCancel(mContext, "" + item.getMid(), "好友", true);
                    }
                } else {
                    // Plain substring match, so any URL containing this scheme and path asks for
                    // confirmation first.
                    if (jump_url.contains("evmebex://enterChatroom")) {
                        // Closes a dialog left open from an earlier tap so only one is ever shown.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                        builder.setDarkTheme(true);
                        builder.setTitle("提示");
                        builder.setContent("确认要进入聊天室吗？");
                        builder.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                                if (giftModule != null) {
                                    // When showGiftTip returns false, removeGift is called with
                                    // the same URL.
                                    if (!giftModule.showGiftTip(mContext, jump_url)) {
                                        giftModule.removeGift(jump_url);
                                    }
                                }
                                if (dialog != null)
                                    dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        builder.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the field at click time, so it closes the dialog stored by
                                // the show call.
                                if (dialog != null)
                                    dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        // The dialog returned by show is stored so later taps and both buttons can
                        // close it.
                        dialog = builder.show();
                    } else {
                        // Other jump URLs go to GiftModule at once, with no confirmation.
                        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                        if (giftModule != null) {
                            if (!giftModule.showGiftTip(mContext, jump_url)) {
                                giftModule.removeGift(jump_url);
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The row click ignores jump_url and has no double-tap guard; it always opens the user
        // with the friend label.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                FocusModule module = ModuleHolder.getInstance().getFocusModule();
                if (module != null) {
                    module.focusUserOrCancel(mContext, "" + item.getMid(), "好友", true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Looks up the same child views as the follow and fans holder. The itemView field is the
     * item_view child and hides the inherited root itemView.
     */
    public class FriendViewHolder extends BaseViewHolder {
        public RelativeLayout itemView;
        public CircleImageView avatar;
        public TextView userName;
        public ImageView vipIcon;
        public ImageView userFlag;
        public TextView cateDesc;
        public ImageView focusInfo;
        public AppCompatImageView onlineStatus, onlineStatusOnline;

        public FriendViewHolder(View view) {
            super(view);
            itemView = (RelativeLayout) view.findViewById(R.id.item_view);
            avatar = (CircleImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.user_name);
            vipIcon = (ImageView) view.findViewById(R.id.ivVip);
            userFlag = (ImageView) view.findViewById(R.id.user_falg);
            cateDesc = (TextView) view.findViewById(R.id.cate_desc);
            focusInfo = (ImageView) view.findViewById(R.id.mFocuson_info);
            onlineStatus = (AppCompatImageView) view.findViewById(R.id.ivOnlineStatus);
            onlineStatusOnline = (AppCompatImageView) view.findViewById(R.id.ivOnlineStatusOnline);
        }
    }
}
