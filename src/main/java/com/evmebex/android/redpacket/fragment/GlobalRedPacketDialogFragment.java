/*
 * Shows an in-app red packet that the user opens with a tap, then moves on to the red-packet
 * detail screen. onViewCreated reads the newInstance arguments, notifies the chat listener, sends
 * an analytics event and prepares the detail observer. A tap both sends the detail request and
 * starts the open animation. Each of the two paths sets its own finished flag and calls
 * dismissIfReady, and whichever ends last navigates and closes the dialog, provided a detail
 * arrived.
 */
package com.evmebex.android.redpacket.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.GlobalRedPackageDetail;
import com.evmebex.android.redpacket.bean.GlobalRedPackageShow;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.social.control.ChatEventListener;
import app.social.control.ModuleHolder;
import app.redpacket.navigation.RedPacketNavigator;
import app.syvedor.repository.GlobalRedPacketModel;
import app.cache.MmkvHelper;
import app.image.loader.AvatarManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * @Description app内全局红包
 */
public class GlobalRedPacketDialogFragment extends BaseRedPacketDialogFragment {

    public ImageView openAnimView;
    public ApngImageView colouredAnimView;
    public GlobalRedPackageDetail packageDetail;
    public ImageView avatarView;
    public TextView usernameView;
    public String position;
    public String relationId;
    public GlobalRedPackageShow packageShow;
    /**
     * Created once by requestDetail and passed again by sendOpenRequest on every tap, after any
     * earlier request on it is cancelled.
     */
    public QuietObserver redPacketRequest;
    public ImageView closeView;

    /**
     * The bundle keys position, relationId and show must match the ones read back in
     * onViewCreated.
     */
    public static GlobalRedPacketDialogFragment newInstance(String position, String relationId, GlobalRedPackageShow packageShow) {
        GlobalRedPacketDialogFragment fragment = new GlobalRedPacketDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putString("relationId", relationId);
        bundle.putParcelable("show", packageShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only builds the observer; nothing is sent until sendOpenRequest. On an error the toast is
     * shown but packageDetail is left unchanged. With no earlier detail, dismissIfReady then does
     * not navigate, and the open button becomes clickable again once the animation ends.
     */
    public final void requestDetail() {
        redPacketRequest = new QuietObserver<GlobalRedPackageDetail>(
                null, detail -> {
            packageDetail = detail;
            isRequestFinished = true;
            dismissIfReady();
        }, exception -> {
            isRequestFinished = true;
            if (null != exception) {
                ToastUtil.s(exception.getErrorMsg());
            }
        });
    }

    @Override
    public void onOpenAnimationFinished(ImageView openAnim) {
        if (openAnim != null) {
            resetOpenState(openAnim);
        }
        openAnimView.setClickable(true);
        isAnimationFinished = true;
        dismissIfReady();
    }

    /**
     * Needs both flags and a detail. For example, if the detail arrives at 200 ms and the
     * animation ends at 800 ms, the call from the request does nothing, and the call from the
     * animation navigates and dismisses.
     */
    public void dismissIfReady() {
        if (isRequestFinished && isAnimationFinished && packageDetail != null) {
            if (getActivity() != null) {
                RedPacketNavigator.startGlobalRedPacketDetail(getActivity(), packageDetail);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * requestDetail must have run first, as onViewCreated ensures, so that an observer exists to
     * receive the result.
     */
    public final void sendOpenRequest() {
        if (redPacketRequest != null) {
            redPacketRequest.cancel();
        }
        GlobalRedPacketModel.getInstance().getGlobalRedPacketDetail(this, position, relationId, redPacketRequest);
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_global_red_packet;
    }

    /**
     * Maps position codes to analytics labels. Code 2 and unknown codes give an empty string,
     * which makes onViewCreated skip the tracking event. position must not be null, as switching
     * on a null String throws NullPointerException.
     */
    public final String getPositionName(String position){
        switch (position) {
            case "0":
                return "首页";
            case "1":
                return "聊天室";
            case "3":
                return "社区";
            case "4":
                return "充值";
            case "5":
                return "下单";
            case "6":
                return "搜索";
            case "7":
                return "ICON推荐首页";
            case "8":
                return "ICON推荐聊天室";
            case "9":
                return "ICON推荐社区";
            case "10":
                return "ICON推荐消息";
            case "11":
                return "ICON推荐我屏";
            default:
                return "";
        }
    }

    /**
     * Puts the open view back to its static icon and stops the cover animation as the fragment is
     * destroyed.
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
        initDialogStyle();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        if (null != bundle) {
            position = bundle.getString("position");
            relationId = bundle.getString("relationId");
            packageShow = bundle.getParcelable("show");
        }

        //清空预加载缓存
        MmkvHelper.saveString("RED_PACKET_PRELOAD_CACHE_" + UserSession.getHxUserId(), "");

        ChatEventListener chatEventListener = ModuleHolder.getInstance().getChatEventListener();
        if (chatEventListener != null) {
            chatEventListener.onNotice(position);
        }

        String positionName = getPositionName(position);
        if (!StringUtils.isEmptyOrNullStr(positionName)) {
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("TriggerHongbao");
            sensorsTracker.addProperty("TriggerHongbaoType", positionName);
            sensorsTracker.track();
        }

        openAnimView = view.findViewById(R.id.iv_open_anim);
        avatarView = view.findViewById(R.id.iv_user_avatar);
        usernameView = view.findViewById(R.id.tv_username);
        closeView = view.findViewById(R.id.iv_close);
        colouredAnimView = view.findViewById(R.id.iv_coloured);
        if ("6".equals(position)) {//搜索红包，展示对方名称和头像
            // The nickname and avatar are shown only when both are non-empty; otherwise the
            // layout's defaults remain.
            if(packageShow != null && !StringUtils.isEmpty(packageShow.getHeaderURL()) && !StringUtils.isEmpty(packageShow.getNickName())){
                usernameView.setText(packageShow.getNickName());
                int level = AvatarManager.getInstance().getDefaultBigAvatar("0");
                ImageRequestBuilder imageRequest = ImageManager.loadUrl(packageShow.getHeaderURL()).getStyleBuilder();
                imageRequest.setBorderColor(level);
                imageRequest.build().load3(avatarView);
            }
        }

        // Runs before the click listener is set, so redPacketRequest exists by the first tap.
        requestDetail();
        openAnimView.setImageResource(R.drawable.icon_red_packet_open);
        openAnimView.setOnClickListener(v -> {
            sendOpenRequest();
            playOpenAnimation(openAnimView);
            // Disabling clicks keeps a second tap from sending another request during the
            // animation; onOpenAnimationFinished enables clicks again.
            openAnimView.setClickable(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 300 ms after the view is created, the static icon is set again and the coloured cover
        // animation (type 1) starts.
        colouredAnimView.postDelayed(() -> {
            openAnimView.setImageResource(R.drawable.icon_red_packet_open);
            playAnimation(colouredAnimView, 1);
        }, 300);
    }

    @Override
    public String getFragmentTag() {
        return "GlobalRedPacketDialog";
    }
}
