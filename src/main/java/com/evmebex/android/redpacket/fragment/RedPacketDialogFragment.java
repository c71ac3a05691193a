/*
 * Shows a red-packet dialog whose open button starts a receive request and an open animation at
 * the same time, then moves to the red-packet detail page once both have finished and a response
 * has arrived. Arguments packed by newInstance are read back in onViewCreated, where the packet
 * type picks one of two themes: type 2 or any other value. The inherited flags isRequestFinished
 * and isAnimationFinished are the state shared by the network callback and the animation callback.
 * Both callbacks call finishIfReady, which acts only when every condition holds.
 */
package com.evmebex.android.redpacket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketInfoBean;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.mvp.observer.LoadingObserver;
import app.syvedor.repository.RedPacketModel;
import app.redpacket.navigation.RedPacketNavigator;
import app.image.ImageManager;
import app.core.module.redpacket.manager.RedPacketPendantManager;

public class RedPacketDialogFragment extends BaseRedPacketDialogFragment {

    public RedPacketPushBean redPacketBean;
    public LoadingObserver<RedPacketReceiveNetBean> receiveCallback;
    /**
     * Defaults to 2, the rocket theme, and keeps that value when no redPacketBean argument is
     * present.
     */
    public int type = 2;
    public String redPackageId;
    public String chatRoomId;
    public String mold;
    public String roomName;
    public RedPacketReceiveNetBean receiveBean;

    /**
     * The room name is stored under the key "mRoomName", and onViewCreated must read it back with
     * that same key.
     */
    public static RedPacketDialogFragment newInstance(RedPacketPushBean redPacketBean, String chatRoomId, String mold,  String redPackageId, String roomName) {
        RedPacketDialogFragment dialog = new RedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("redPacketBean", redPacketBean);
        bundle.putString("redPackageId", redPackageId);
        bundle.putString("chatRoomId", chatRoomId);
        bundle.putString("mold", mold);
        bundle.putString("mRoomName",roomName);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void createReceiveCallback() {
        // On success the bean is stored before the flag is set, so finishIfReady sees a non-null
        // receiveBean when it checks.
        receiveCallback = new LoadingObserver<>(null, bean -> {
            receiveBean = bean;
            isRequestFinished = true;
            finishIfReady();
        }, error -> {
            // On failure the open icon is restored and the request is marked finished, but
            // receiveBean stays null. finishIfReady therefore never navigates or dismisses, and
            // the user can tap again after the animation ends.
            if (openAnimImage != null) openAnimImage.setImageResource(R.drawable.icon_red_packet_open);
            isRequestFinished = true;
            if(error != null) {
                ToastUtil.s(error.getErrorMsg());
            }
        });
    }

    @Override
    public void onOpenAnimationFinished(ImageView openAnimImage) {
        if (openAnimImage != null) {
            resetOpenState(openAnimImage);
        }
        // Clicks are turned back on only here, so a new request cannot start until the running
        // open animation has ended.
        this.openAnimImage.setClickable(true);
        isAnimationFinished = true;
        finishIfReady();
    }

    // Opens the details page once both the request and the open animation have finished.
    public void finishIfReady() {
        if (isRequestFinished && isAnimationFinished && receiveBean != null) {
            // Passes the receive status to the pendant manager, or 0 when the response has no
            // red_package.
            RedPacketPendantManager.getInstance().updateReceiveStatus(receiveBean.getRed_package()==null?0:receiveBean.getRed_package().getReceive_status());
            if (getActivity() != null)
                RedPacketNavigator.startRedPacketDetail(getActivity(), redPackageId, chatRoomId, mold, type);
            // Dismisses even when there is no activity, so the dialog closes without navigating.
            dismiss();
        }

    }

    public final void requestOpenPacket() {
        // The same observer object is reused, so any earlier use of it is cancelled before it is
        // handed to the new request.
        if (receiveCallback != null) {
            receiveCallback.cancel();
        }
        // The string IDs are converted here: chatRoomId to long, and mold and redPackageId to int.
        RedPacketModel.getInstance()
                .receiveRedPacket(this, ValueOf.toLong(chatRoomId), ValueOf.toInt(mold)
                        , ValueOf.toInt(redPackageId), roomName, receiveCallback);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_red_packet;
    }

    @Override
    public String getFragmentTag() {
        return "RedPacketDialog";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the close button reference once the fragment is destroyed.
        if (closeImage != null) {
            closeImage = null;
        }
        if (openAnimImage != null) {
            // Resets the open button so a running open animation does not continue after
            // destruction.
            resetOpenState(openAnimImage);
        }
        if (colouredImage != null) {
           // Stops the coloured APNG animation started by the delayed task in onViewCreated.
           stopAnimation(colouredImage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart rather than at creation, once the base class has its dialog ready to
        // style.
        initDialogStyle();
    }

    public TextView detailsText;
    public ImageView openAnimImage;
    public ApngImageView colouredImage;
    public ImageView closeImage;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mold = bundle.getString("mold");
            chatRoomId = bundle.getString("chatRoomId");
            redPackageId = bundle.getString("redPackageId");
            roomName = bundle.getString("mRoomName");
            redPacketBean = bundle.getParcelable("redPacketBean");
            // Without a push bean, type keeps its default of 2.
            if (redPacketBean != null) {
                type = redPacketBean.getType();
            }
        }
        CircleImageView ivUserAvatar = view.findViewById(R.id.iv_user_avatar);
        TextView tvUsername = view.findViewById(R.id.tv_username);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        RelativeLayout rlContainer = view.findViewById(R.id.rl_container);
        openAnimImage = view.findViewById(R.id.iv_open_anim);
        closeImage = view.findViewById(R.id.iv_close);
        colouredImage =  view.findViewById(R.id.iv_coloured);
        detailsText= view.findViewById(R.id.tv_details_red_packet);
        // The header fields are filled only when the push bean carries a red_package, and the
        // username becomes empty when it has no user info.
        RedPacketInfoBean redPackageBean = redPacketBean == null ? null : redPacketBean.getRed_package();
        if (redPackageBean != null) {
            UserInfoBean userinfo = redPackageBean == null ? null : redPackageBean.getUser_info();
            tvUsername.setText(userinfo == null ? "" : userinfo.getUsername());
            tvDesc.setText(redPackageBean.getDesc());
            tvTips.setText(redPackageBean.getType_desc());
            if (userinfo != null) {
                ImageManager.loadUrl(userinfo.getAvatar()).getStyleBuilder().build().load3(ivUserAvatar);
            }
        }
        // Must run before the click listener can fire, so requestOpenPacket always has an observer
        // to pass and cancel.
        createReceiveCallback();
        if (type == 2) {
            rlContainer.setBackground(ResUtil.getDrawable(R.drawable.open_red_packet_rocket_bg));
            openAnimImage.setImageResource(R.drawable.icon_red_packet_open_rocket);
            tvUsername.setTextColor(ResUtil.getColor(R.color.color_be7e17));
            tvDesc.setTextColor(ResUtil.getColor(R.color.color_be7e17));
            tvTips.setTextColor(ResUtil.getColor(R.color.color_be7e17));
            detailsText.setTextColor(ResUtil.getColor(R.color.color_fff2af));
            closeImage.setImageResource(R.drawable.icon_close_red_rocket_packet);
        }else{
            rlContainer.setBackground(ResUtil.getDrawable(R.drawable.open_red_packet_bg));
            openAnimImage.setImageResource(R.drawable.icon_red_packet_open);
            tvUsername.setTextColor(ResUtil.getColor(R.color.color_ffee98));
            tvDesc.setTextColor(ResUtil.getColor(R.color.color_ffee98));
            tvTips.setTextColor(ResUtil.getColor(R.color.color_ffee98));
            detailsText.setTextColor(ResUtil.getColor(R.color.color_ffee98));
            closeImage.setImageResource(R.drawable.icon_close_red_packet);
        }

        // The request starts before the animation, and the button is disabled until
        // onOpenAnimationFinished turns it back on, which blocks repeated taps.
        openAnimImage.setOnClickListener(v -> {
            requestOpenPacket();
            playOpenAnimation(openAnimImage);
            openAnimImage.setClickable(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeImage.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Opens the detail page without dismissing the dialog and without waiting for a receive
        // response.
        detailsText.setOnClickListener(v -> {
            if (getActivity() != null)
                RedPacketNavigator.startRedPacketDetail(getActivity(), redPackageId, chatRoomId, mold, type);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // After 300 ms, sets the open icon again to match the type and starts the coloured
        // animation for that type.
        colouredImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (type==2) {
                    openAnimImage.setImageResource(R.drawable.icon_red_packet_open_rocket);
                }else{
                    openAnimImage.setImageResource(R.drawable.icon_red_packet_open);
                }
                playAnimation(colouredImage, type);
            }
        }, 300);

    }
}
