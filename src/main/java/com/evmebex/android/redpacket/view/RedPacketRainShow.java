/*
 * Plays queued red-packet rain animations one at a time as an APNG on a child image view. Beans
 * arrive through addBigAnim, which this view receives once setChatRoomEntity registers it with the
 * RedPacketManager singleton. The first bean starts playback at once and later ones wait in a
 * bounded queue. A load failure, a playback stop, a missing file or a null resource calls
 * keepOnPlay, which polls the next bean or, when the queue is empty, clears the showing flag and
 * hides the view. destory empties the queue, stops playback and unregisters the listener.
 */
package com.evmebex.android.redpacket.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.resource.ResourceRedPacket;

import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.asset.ChatRoomResourceManager;
import apng.frame.FrameConfig;
import app.core.module.redpacket.manager.BigAnimListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RedPacketRainShow extends RelativeLayout implements BigAnimListener {
    public static final String TAG = RedPacketRainShow.class.getSimpleName();
    /**
     * 大红包动画队列，最多缓存 MAX_SIZE 个
     */
    public ConcurrentLinkedQueue<RedPacketPushBean> mRedAnimQueue;

    public Context mContext;
    /**
     * Supplies the rain animation path. While it is null, every bean is polled and skipped without
     * playing.
     */
    public ResourceRedPacket mResourceRedPacket;
    public ApngImageView svgaImageView;
    /**
     * Set true when addBigAnim starts a bean and false only when keepOnPlay finds the queue empty.
     * While it is true, new beans only wait in the queue.
     */
    public boolean redPacketShowing = false;

    public int colorHide;

    public long roomId;

    public RedPacketRainShow(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketRainShow(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainShow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRedAnimQueue = new ConcurrentLinkedQueue<>();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        redPacketShowing = false;
        // Inflating attaches the layout to this view, so initView can find the image child right
        // after.
        inflate(mContext, R.layout.view_red_packet_rain_anim, this);
        initView(this);

        colorHide = Color.TRANSPARENT;
    }

    private void initView(View root) {
        svgaImageView =root.findViewById(R.id.show_red_rain_view);
        setClipChildren(false);
    }

    /**
     * 动画播放完成后处理
     */
    private void keepOnPlay() {
        if (mRedAnimQueue != null && !mRedAnimQueue.isEmpty()) {
            showRedPacket(mRedAnimQueue.poll());
        } else {
            redPacketShowing = false;
            releaseResetMemory();
        }
    }

    public static final int MAX_SIZE = 25;
    public static final long BIG_GIFT_MULTIPLE = 5;


    @Override
    public void addBigAnim(RedPacketPushBean bean) {
        // At most MAX_SIZE (25) beans wait. A bean that arrives while 25 are queued is dropped,
        // but playback still starts if the view is idle.
        if (mRedAnimQueue.size() < MAX_SIZE) {
            mRedAnimQueue.offer(bean);
        }
        if (!redPacketShowing) {//当前没有红包动画在播放，直接播放
            redPacketShowing = true;
            // Because the bean is offered before the poll, the bean just added plays immediately
            // when the queue was empty.
            RedPacketPushBean redPacketBean = mRedAnimQueue.poll();
            showRedPacket(redPacketBean);
        }
    }

    private void reRedPacketListener() {
        RedPacketManager.getInstance().setBigAnimListener(this);
    }

    private void showRedPacket(RedPacketPushBean bean) {
        if (bean == null) {
            releaseResetMemory();
            return;
        }
        // The background is reset to transparent before each attempt, so nothing tints the layout
        // while the file loads.
        setBackgroundColor(colorHide);
        if (svgaImageView == null){
            setVisibility(GONE);
            return;
        }
        if (mResourceRedPacket != null) {
            // Playback only starts when the resolved file exists on disk. Otherwise the next
            // queued bean is tried.
            String giftAnim = mResourceRedPacket == null ? null : ChatRoomResourceManager.getNullPath(mResourceRedPacket.getRainAnim());
            // The path is resolved from the resource's rain animation. Playback needs the file to
            // exist on disk; otherwise the next bean is tried at once.
            if (giftAnim != null && FileUtils.isFileExists(giftAnim)){
                final String path = SourceWrapper.file(giftAnim);
                try {
                    ApngBuilder apngBuilder= ApngBuilder.create();
                    apngBuilder.setPath(path);
                    apngBuilder.setType(1);
                    apngBuilder.showOn(svgaImageView, new AnimationListenerAdapter(){

                        @Override
                        public void onLoadFail(FrameConfig frameConfig) {
                            super.onLoadFail(frameConfig);
                            // Evicts this path from the builder cache so a later bean reloads the
                            // file, then moves on.
                            ApngBuilder.clearCache(path);
                            keepOnPlay();
                        }

                        @Override
                        public void onAnimationStart(FrameConfig frameConfig) {
                            super.onAnimationStart(frameConfig);
                            // The layout is shown only when frames start, because
                            // releaseResetMemory leaves it GONE between runs.
                            setVisibility(VISIBLE);
                            svgaImageView.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationStop(FrameConfig frameConfig) {
                            super.onAnimationStop(frameConfig);
                            // A finished animation chains straight into the next queued bean.
                            keepOnPlay();
                        }
                    });
                }catch (Exception e){
                }
            } else {
                keepOnPlay();
            }
        } else {
            keepOnPlay();
        }
    }

    /**
     * Hides the layout, resets the background and stops the image view. It runs when the queue
     * runs dry, when a null bean arrives, and from destory.
     */
    private void releaseResetMemory() {
        setVisibility(GONE);
        setBackgroundColor(colorHide);
        releaseSVGAMemory();
    }

    private void releaseSVGAMemory() {
        if (svgaImageView == null){
            return;
        }
        svgaImageView.stop();
    }

    /**
     * Stops playback and clears the queue before the reset, so no queued bean is left to play.
     * Unregistering stops further addBigAnim calls from the manager.
     */
    public void destory(){
        svgaImageView.stop();
        mRedAnimQueue.clear();
        releaseResetMemory();
        RedPacketManager.getInstance().setBigAnimListener(null);
    }

    public long getRoomId(){
        return roomId;
    }

    /**
     * Must be called after construction for beans to arrive, since it is what registers the
     * listener.
     */
    public void setChatRoomEntity(long roomId){
        this.roomId = roomId;
        initGravity();
        reRedPacketListener();
    }

    private void initGravity() {
        // The image view gets the full screen width and a height of width*8/5 in integer math; for
        // example, 1080 px wide gives 1728 px tall, pinned to the parent's bottom.
        RelativeLayout.LayoutParams params = new LayoutParams(DeviceUtils.getScreenWidth(getContext()),
                    DeviceUtils.getScreenWidth(getContext())*8/5);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        svgaImageView.setLayoutParams(params);

    }
}
