/*
 * Shows a red packet as a dialog. The sender's name, avatar, tip and type text come from the
 * RedPacketPushBean in the arguments, and a decorative animation starts shortly after the view is
 * built. Tapping the open image sends the receive request through receiveObserver and plays the
 * open animation at the same time. The request's success callback and onOpenAnimationFinished each
 * set one of the flags isRequestFinished and isAnimationFinished and call dismissIfReady, which
 * opens the detail page and dismisses only when both flags are set and a response is stored.
 * Create it with newInstance, since onViewCreated reads every value from the arguments Bundle.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketInfoBean;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.redpacket.bean.RedPacketReceiveNetBean;
import com.evmebex.android.redpacket.fragment.BaseRedPacketDialogFragment;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.redpacket.navigation.RedPacketNavigator;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.syvedor.repository.RedPacketModel;
import app.image.loader.ImageDisplayHelper;
import app.mvp.observer.LoadingObserver;

public class RedPacketRocketFragment extends BaseRedPacketDialogFragment {
    public ImageView openAnimView;
    public ImageView closeView;
    public TextView detailsView;
    public ApngImageView colouredAnimView;
    public String redPackageId;
    public String chatRoomId;
    public String mold;
    public String roomName;
    public RedPacketPushBean redPacketBean;
    public RedPacketReceiveNetBean receiveBean;

    /**
     * The Bundle keys written here must match the ones read in onViewCreated. The room name is
     * stored under "mRoomName" although the field is roomName, so renaming only one side loses the
     * value.
     */
    public static RedPacketRocketFragment newInstance(RedPacketPushBean redPacketInfo, String chatRoomId, String mold, String redPackageId, String roomName) {
        RedPacketRocketFragment fragment = new RedPacketRocketFragment();
        Bundle args = new Bundle();
        args.putParcelable("redPacketBean", redPacketInfo);
        args.putString("redPackageId", redPackageId);
        args.putString("chatRoomId", chatRoomId);
        args.putString("mold", mold);
        args.putString("mRoomName", roomName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_rocket_packet;
    }

    @Override
    public String getFragmentTag() {
        return RedPacketRocketFragment.class.getName();
    }

    /**
     * The null checks cover a fragment destroyed before onViewCreated assigned these views. The
     * open image is reset and the coloured animation stopped as part of teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeView != null) {
            closeView = null;
        }
        if (openAnimView != null) {
            resetOpenState(openAnimView);
        }
        if (colouredAnimView != null) {
            stopAnimation(colouredAnimView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog styling is applied on every start, so it is reapplied each time the fragment
        // becomes started again.
        initDialogStyle();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance. The fields then
        // stay null and the header is not filled.
        Bundle args = getArguments();
        if (args != null) {
            mold = args.getString("mold");
            chatRoomId = args.getString("chatRoomId");
            redPackageId = args.getString("redPackageId");
            roomName = args.getString("mRoomName");
            redPacketBean = args.getParcelable("redPacketBean");
        }

        final CircleImageView userAvatarView = view.findViewById(R.id.img_user_avatar);
        TextView userNameView = view.findViewById(R.id.tv_username);
        TextView tvTipsView = view.findViewById(R.id.tv_tips);
        TextView tvTypeView = view.findViewById(R.id.tv_desc);
        openAnimView = view.findViewById(R.id.img_open_anim);
        closeView = view.findViewById(R.id.img_close);
        colouredAnimView = view.findViewById(R.id.iv_coloured);
        detailsView = view.findViewById(R.id.tv_details_red_packet);
        // Each step tolerates null. With no push bean or no red_package, the name, tips and avatar
        // stay as laid out. A missing user_info gives empty strings instead.
        RedPacketInfoBean redPacketInfo = redPacketBean == null ? null : redPacketBean.getRed_package();
        if (redPacketInfo != null) {
            UserInfoBean userInfo = redPacketInfo.getUser_info();
            userNameView.setText(userInfo == null ? "" : userInfo.getUsername());
            tvTipsView.setText(redPacketInfo.getDesc());
            tvTypeView.setText(redPacketInfo.getType_desc());
            ImageDisplayHelper.getInstance().displayUserImageOrDefault(userAvatarView, userInfo == null ? "" : userInfo.getAvatar(), userInfo == null ? "" : userInfo.getUserId(), userInfo != null ? userInfo.getUpdate_time() : "");
        }
        // The observer must exist before the open click can fire, because requestRedPacket passes
        // it to the request.
        initReceiveObserver();
        openAnimView.setOnClickListener(v -> {
            // The request starts before the animation so both run together. Clicks stay disabled
            // until onOpenAnimationFinished re-enables them, which blocks a second request during
            // the animation.
            requestRedPacket();
            playOpenAnimation(openAnimView);
            openAnimView.setClickable(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        detailsView.setOnClickListener(v -> {
            if (getActivity() != null) {
                RedPacketNavigator.startRedPacketDetail(getActivity(), redPackageId, chatRoomId, mold, 2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The coloured animation starts 300 ms after the view is set up rather than immediately.
        colouredAnimView.postDelayed(() -> playAnimation(colouredAnimView, 2), 300);
    }

    public LoadingObserver receiveObserver;

    public final void initReceiveObserver() {
        // On success the response is kept and dismissIfReady runs. If the animation is still
        // playing nothing happens yet, and onOpenAnimationFinished completes the hand-off.
        receiveObserver = new LoadingObserver<RedPacketReceiveNetBean>(null, t -> {
            receiveBean = t;
            isRequestFinished = true;
            dismissIfReady();
        }, e -> {
            // On failure the open image is set back to icon_red_packet_open and the flag is set.
            // receiveBean keeps its previous value and dismissIfReady is not called on this path,
            // so no navigation happens.
            if (openAnimView != null) {
                openAnimView.setImageResource(R.drawable.icon_red_packet_open);
            }
            isRequestFinished = true;
            if (e != null) {
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    @Override
    public void onOpenAnimationFinished(ImageView imageView) {
        if (imageView != null) {
            resetOpenState(imageView);
        }
        // Re-enabling the click lets the user tap again after a failed request. requestRedPacket
        // cancels receiveObserver before sending a new request.
        openAnimView.setClickable(true);
        isAnimationFinished = true;
        dismissIfReady();
    }

    // Opens the detail page once both the request and the open animation are done.
    public void dismissIfReady() {
        if (isRequestFinished && isAnimationFinished && receiveBean != null) {
            // A missing red_package reports receive status 0 to RedPacketManager.
            RedPacketManager.getInstance().updateReceiveStatus(this.receiveBean.getRed_package() == null ? 0 : receiveBean.getRed_package().getReceive_status());
            if (getActivity() != null) {
                RedPacketNavigator.startRedPacketDetail(getActivity(), redPackageId, chatRoomId, mold, 2);
            }
            dismiss();
        }
    }


    public final void requestRedPacket() {
        if (this.receiveObserver != null) {
            this.receiveObserver.cancel();
        }
        // chatRoomId, mold and redPackageId arrive as strings in the arguments. They are converted
        // with ValueOf to the long and int values that receiveRedPacket takes.
        RedPacketModel.getInstance().receiveRedPacket(this, ValueOf.toLong(chatRoomId), ValueOf.toInt(mold), ValueOf.toInt(redPackageId), roomName, this.receiveObserver);
    }


}
