/*
 * Layout that plays queued gift particle bursts over a target view. emitter(View, ParticleItem)
 * queues an item and starts a 160 ms repeating RxTimer. Each tick starts at most one RxUtils.io
 * task, which polls one item, loads its image through Glide and emits particles with it in onNext.
 * When the queue is empty and the timer value passes 500, the timer stops, the queue is cleared
 * and the view hides; onDestoryParticleView forces the same shutdown.
 */
package com.evmebex.android.leonids;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.RxUtils;

import app.particle.ParticleSystem;
import app.particle.modifier.BounceModifier;
import app.image.loader.glide.GlideRequestManager;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

public class ParticleView extends RelativeLayout {
    /**
     * A concurrent queue, because callers of emitter offer items while the task's doSth polls
     * them.
     */
    public ConcurrentLinkedQueue<ParticleItem> linkedDeque = new ConcurrentLinkedQueue<>();
    public  RxTimer rxTimer = null;
    /**
     * Set on every emitter(View, ...) call, so all pending items play over the most recent target.
     */
    public View target;

    public ParticleView(Context context) {
        super(context);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ParticleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void runEmitterServiceExecutor(){
        // A running timer is reused, so repeated emitter calls do not stack timers.
        if(rxTimer != null && rxTimer.isRunning()){
            return;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(160, new RxTimer.RxAction() {
            @Override
            public void next(long number) {
                LogUtils.e("runEmitterServiceExecutor==延时任务====>" + linkedDeque.size() + "=====number===" + number);
                int size = linkedDeque.size();
                // While size is 0 the test reduces to number > 500. A non-empty queue always goes
                // on to emitterTask.
                if(size == 0 && (number - size) > 500){
                    exitEmitterServiceExecutor();
                    return;
                }
                emitterTask();
            }
        });
    }

    private void exitEmitterServiceExecutor(){
        LogUtils.e("exitEmitterServiceExecutor==关闭服务====>" + linkedDeque.size());
        if(rxTimer != null){
            rxTimer.cancel();
            rxTimer = null;
        }
        // Clearing drops items not yet played.
        if(linkedDeque!=null) {
            linkedDeque.clear();
        }
        setVisibility(View.GONE);
    }


    private void emitterTask(){
        try {
            boolean isEmptyLinkedDeque = linkedDeque != null && !linkedDeque.isEmpty();
            if(isEmptyLinkedDeque){
                LogUtils.e("runEmitterServiceExecutor==启动服务====>" + linkedDeque.size());
                RxUtils.io(null, new RxUtils.RxSimpleTask<ParticleItem>() {
                    @Override
                    public void onNext(ParticleItem clientDoingItem) {
                        // doSth returns null only when the poll found nothing, and that case also
                        // shuts the emitter down.
                        if(clientDoingItem == null){
                            exitEmitterServiceExecutor();
                            return;
                        }
                        emitter(clientDoingItem);
                    }
                    @NonNull
                    @Override
                    public ParticleItem doSth(Object... params) {
                        ParticleItem uploadFile = linkedDeque.poll();
                        if(uploadFile == null){
                            return null;
                        }
                        // Blocks on the Glide load; the drawable rides on the item to onNext.
                        uploadFile.setDrawable(getDrawableGlide(uploadFile.getGiftUrl()));
                        return uploadFile;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void emitter(ParticleItem object) {
        Drawable drawable = object.getDrawable();
        // A failed load leaves no drawable, and the item is dropped without emitting.
        if(drawable == null){
            return;
        }
        LogUtils.e("emitter===发射服务===>"+object.getCount());
        setVisibility(View.VISIBLE);
         int count = object.getCount();
         // Counts of 99 or more are capped: count 5 passes 5 and 1000 to emit, while count 150
         // passes 10 and 6000.
         if(count >= 99){
            getParticleSystem(drawable).emit(target, 10, 6 * 1000);
         }else {
             getParticleSystem(drawable).emit(target, count, 1000);
         }
    }
    public void emitter(View target, ParticleItem object) {
        this.target = target;
        // target has already been updated even when object is null.
        if(object == null){
            return;
        }
        if(linkedDeque!=null) {
            linkedDeque.offer(object);
        }
        LogUtils.e("runEmitterServiceExecutor==emitter====>" + linkedDeque.size());
        runEmitterServiceExecutor();
    }
    public void onDestoryParticleView(){
        exitEmitterServiceExecutor();
        if(linkedDeque!=null){
            linkedDeque.clear();
        }
        setVisibility(GONE);
    }

    public static Drawable getDrawableGlide(String giftUrl) {
        try {
            // submit(...).get() waits for the image at 80 dp square, caching both source and
            // result on disk. Glide forbids get() on the main thread, so this must run off it.
            // Returns null on ExecutionException or InterruptedException.
            return GlideRequestManager.with(AppMaster.getInstance().getAppContext())
                    .asDrawable()
                    .load(giftUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .submit(DensityUtil.dip2px(80.0f), DensityUtil.dip2px(80.0f))
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
    private ParticleSystem getParticleSystem(Drawable drawable) {
        // A new system is built for each emission, so each item's drawable gets its own speed,
        // angle, rotation, bounce and fade settings.
        ParticleSystem particleSystem = new ParticleSystem(this, 500, drawable, 2500L);
        particleSystem.setSpeedRange(-0.25f, 0.25f, -0.6f, -0.8f);
        particleSystem.setAcceleration(0.00001f, 90);
        particleSystem.setAngleRange(90.0f, 180.0f);
        particleSystem.setRotationRange(0, 360);
        particleSystem.addModifier(new BounceModifier());
        particleSystem.setFadeOut(500L, new DecelerateInterpolator());
        return particleSystem;
    }
}
