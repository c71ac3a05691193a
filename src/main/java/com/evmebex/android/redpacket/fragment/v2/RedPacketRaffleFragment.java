/*
 * Shows a raffle red packet passed in through arguments, first as its unopened view or its opened
 * result view, and switches between them when an open broadcast arrives. createWithBean stores the
 * wrapper under "bean". onCreate reads it back, caches the packet and registers a receiver for
 * "red_packet_raffle_open". onViewCreated finds both views and passes the wrapper to updateView.
 * The receiver plays an open animation and, once it has loaded, shows the result from the intent.
 * Closing clears the cache, and onDestroy releases the open view and the receiver.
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
import com.evmebex.android.redpacket.view.v2.RedPacketRaffleNotOpenView;
import com.evmebex.android.redpacket.view.v2.RedPacketRaffleOpenView;

import app.syvedor.callback.CloseListener;
import app.syvedor.repository.RedPacketCache;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

public class RedPacketRaffleFragment extends BaseRedPacketFragment implements CloseListener {

    public RedPacketBeanWrapper beanWrapper;
    public RedPacketRaffleNotOpenView notOpenView;
    public RedPacketRaffleOpenView openView;
    public ImageView animImage;

    public EventReceiver receiver;


    public static RedPacketRaffleFragment createWithBean( RedPacketBeanWrapper data) {
        RedPacketRaffleFragment fragment = new RedPacketRaffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_red_packet_raffle;
    }

    @Override
    public String getFragmentTag() {
        return RedPacketRaffleFragment.class.getName();
    }


    /**
     * With no arguments, nothing happens here: there is no dismissal, no receiver, and the wrapper
     * stays null, so updateView only logs. When the arguments hold no wrapper, or a wrapper
     * without a bean, dismissal is requested instead.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null ){
            beanWrapper = bundle.getParcelable("bean");
            if (beanWrapper != null && beanWrapper.getRedPacketBean() != null){

                // Caches the packet for other components to read, and onClose resets the cache to
                // null.
                RedPacketCache.getInstance().setBean(beanWrapper.getRedPacketBean());
                receiver = new EventReceiver();
                BroadcastCenter.getInstance().registerReceiver(receiver, "red_packet_raffle_open");

            }else{
                dismissAllowingStateLoss();
            }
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
        notOpenView = (RedPacketRaffleNotOpenView) this.findViewById(R.id.rp_not_open);
        // Both views report a close back through onClose.
        notOpenView.setCloseListener(this);
        openView = (RedPacketRaffleOpenView) this.findViewById(R.id.rp_open);
        openView.setCloseListener(this);
        updateView(beanWrapper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The open view is released before the receiver is unregistered. receiver is null whenever
        // onCreate did not register it.
        if (openView != null) openView.destroy();
        if (receiver != null) BroadcastCenter.getInstance().unregisterReceiver(receiver);
    }


    @Override
    public void onClose() {
        // Dismisses without the state check, then clears the cached packet.
        this.dismissAllowingStateLoss();
        RedPacketCache.getInstance().setBean(null);

    }


    /**
     * Expects both views to have been found already, so it is only safe to call after
     * onViewCreated. A null wrapper only logs an error and changes no views.
     */
    public void updateView(RedPacketBeanWrapper bean) {
        if (bean != null) {
            int status = RedPacketManager.getInstance().getStatus2(bean);
            //未拆，否则已拆
            if (status == 1) {
                notOpenView.setVisibility(View.VISIBLE);
                notOpenView.setData(bean);
                openView.setVisibility(View.GONE);
            } else {
                notOpenView.setVisibility(View.GONE);
                openView.setVisibility(View.VISIBLE);
                openView.setResultData(null, bean);
            }
        } else {
            LogUtils.e("jdoe : 红包状态异常");

        }
    }

    /**
     * 红包开启
     */
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The broadcast is acted on only when the animation view exists. Otherwise the views
            // do not switch.
            if (animImage != null){

                animImage.setVisibility(View.VISIBLE);
                ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(SourceWrapper.assets("red_packet_open_raffle.webp")).getStyleBuilder();
                imageRequestBuilder.setPlaceholder(1);
                imageRequestBuilder.setScaleType(ImageView.ScaleType.FIT_XY);
                imageRequestBuilder.build().load2(animImage, new DrawableCallback() {
                    @Override
                    public void onPlaceholder(Drawable placeholderDrawable) {
                        super.onPlaceholder(placeholderDrawable);
                        // On the placeholder stage the animation view is hidden again.
                        animImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoaded(Drawable loadedDrawable) {
                        super.onLoaded(loadedDrawable);
                        // The wrapper that came from the arguments is replaced here by the
                        // manager's current wrapper. After an open, this field may therefore
                        // differ from the one passed to createWithBean.
                        beanWrapper = RedPacketManager.getInstance().getCurrentWrapper();
                        // The receiver is registered only for this action. A missing "result"
                        // extra gives a null entity, the same input used for the already-opened
                        // path.
                        if (intent.getAction().equals("red_packet_raffle_open")) {
                            ReceiveRedPacketEntity entity = intent.getParcelableExtra("result");
                            if (notOpenView != null)
                                notOpenView.setVisibility(View.GONE);
                            if (openView != null) {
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
