/*
 * Shows the luck red packet that the manager currently holds, first as its unopened view or its
 * opened result view, and switches between the two when an open broadcast arrives. onCreate caches
 * the packet and registers a receiver for "red_packet_luck_open". onViewCreated chooses the view
 * from the packet's status. The receiver plays an open animation and, once that animation has
 * loaded, shows the result carried in the intent. Closing from either view dismisses the dialog
 * and clears the cached packet, and onDestroy unregisters the receiver.
 */
package com.evmebex.android.redpacket.fragment.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.android.redpacket.view.v2.RedPacketLuckNotOpenView;
import com.evmebex.android.redpacket.view.v2.RedPacketLuckOpenView;

import app.syvedor.callback.CloseListener;
import app.syvedor.repository.RedPacketCache;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class RedPacketLuckFragment extends BaseRedPacketFragment implements CloseListener {

    /**
     * Set from RedPacketManager in onCreate, and set again when the open animation loads, so it
     * follows whichever wrapper the manager holds at that moment.
     */
    public RedPacketBeanWrapper beanWrapper;
    public RedPacketLuckNotOpenView notOpenView;
    public RedPacketLuckOpenView openView;
    public ImageView animImage;

    public EventReceiver receiver;

    public static RedPacketLuckFragment newInstance() {
        return new RedPacketLuckFragment();
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_red_packet_luck;
    }

    @Override
    public String getFragmentTag() {
        return RedPacketLuckFragment.class.getName();
    }


    /**
     * With no current wrapper, or a wrapper with no packet bean, dismissal is requested and no
     * receiver is registered. onViewCreated still runs afterwards and logs the error branch only
     * when the wrapper itself is null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beanWrapper = RedPacketManager.getInstance().getCurrentWrapper();
        if (beanWrapper == null || beanWrapper.getRedPacketBean() == null){
            dismissAllowingStateLoss();
        }else{
            // Caches the packet for other components to read, and onClose resets the cache to
            // null.
            RedPacketCache.getInstance().setBean(beanWrapper.getRedPacketBean());
            receiver = new EventReceiver();
            BroadcastCenter.getInstance().registerReceiver(receiver, "red_packet_luck_open");
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        animImage = (ImageView) this.findViewById(R.id.img_anim_open);
        notOpenView = (RedPacketLuckNotOpenView) this.findViewById(R.id.rp_not_open);
        // Both views report a close back through onClose, so either one can end the dialog.
        notOpenView.setCloseListener(this);
        openView = (RedPacketLuckOpenView) this.findViewById(R.id.rp_open);
        openView.setCloseListener(this);
        if (beanWrapper != null ){
            // Status 1 shows the unopened view. Status 3 or 4 shows the opened view with no
            // receive result. Any other status leaves both views as the layout declares them.
            int status = RedPacketManager.getInstance().getStatus2(beanWrapper);
            //未拆，否则已拆
            if (status == 1){
                notOpenView.setVisibility(View.VISIBLE);
                notOpenView.setData(beanWrapper);
                openView.setVisibility(View.GONE);
            }else if (status == 3 || status == 4){
                notOpenView.setVisibility(View.GONE);
                openView.setVisibility(View.VISIBLE);
                openView.setResultData(null, beanWrapper);
            }
        }else{
            LogUtils.e("jdoe : 红包状态异常");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver stays null when onCreate dismissed early, so the receiver is only unregistered
        // if it was registered.
        if (receiver != null) BroadcastCenter.getInstance().unregisterReceiver(receiver);
    }


    @Override
    public void onClose() {
        // Dismisses without the state check, then clears the cached packet so that no stale bean
        // remains after the dialog closes.
        this.dismissAllowingStateLoss();
        RedPacketCache.getInstance().setBean(null);

    }

    /**
     * 红包开启
     */
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The broadcast is acted on only when the animation view exists. Otherwise it is
            // ignored and the views do not switch.
            if (animImage != null){

                animImage.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("red_packet_open_luck.webp")).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                imageRequestBuilder.build().load2(animImage, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholderDrawable) {
                        super.onPlaceholder(placeholderDrawable);
                        // On the placeholder stage the animation view is hidden again, so only the
                        // loaded animation is shown over the packet.
                        animImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoaded(Drawable loadedDrawable) {
                        super.onLoaded(loadedDrawable);
                        // Refreshes the wrapper from the manager so the result view gets the
                        // current packet rather than the one read in onCreate.
                        beanWrapper = RedPacketManager.getInstance().getCurrentWrapper();
                        // The receiver is registered only for this action. If the "result" extra
                        // is absent, the entity is null, which is the same input the
                        // already-opened path passes to setResultData.
                        if (intent.getAction().equals("red_packet_luck_open")){
                            ReceiveRedPacketEntity entity = intent.getParcelableExtra("result");
                        if (notOpenView != null) notOpenView.setVisibility(View.GONE);
                            if (openView != null){
                                openView.setVisibility(View.VISIBLE);
                                openView.setResultData(entity, beanWrapper);
                            }
                        }
                    }
                });
            }
        }
    }
}
