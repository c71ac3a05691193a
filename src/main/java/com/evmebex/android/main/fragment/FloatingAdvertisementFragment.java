/*
 * Shows a cached splash ad image at full width, counts down once per second and reports how the ad
 * ended through an OnFinishListener. newInstance packs the config entity into the arguments, and
 * onActivityCreated reads it back and decodes the cached picture with loadBitmap on an IO thread.
 * On the main thread it sizes the image, tracks a view event and starts tickCountdown, which
 * CountdownHandler calls again every second. Most endings (no entity, no bitmap, countdown over,
 * skip, click while logged in) go through finishAd, so setListener must be called before the ad
 * ends or the outcome is lost.
 */
package com.evmebex.android.main.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.R;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.mvpbase.BaseFragment;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.support.UserRelationHelper;
import app.chat.support.DeepLinkParser;
import app.chat.support.SplashDownloader;
import app.image2.ImageUtils;
import analytics.SensorsTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;

public class FloatingAdvertisementFragment extends BaseFragment implements View.OnClickListener {

    public ImageView adImage;
    public ImageView adClickView;
    /**
     * Set only in onActivityCreated from the arguments; the click listeners read it for the URL
     * and the tracking ID.
     */
    public V2SplashConfigEntity adEntity;
    public TextView skipView;
    /**
     * Remaining seconds; taken from the entity's show time in onNext and lowered by one on each
     * tick.
     */
    public int countdown = 0;
    /**
     * Created in onCreate, so it is null before then; tickCountdown and finishAd check for that.
     */
    public CountdownHandler handler;
    /**
     * Becomes true once onNext or onError runs, so onComplete finishes the ad only when nothing
     * else has.
     */
    public boolean loaded;
    public OnFinishListener listener;

    public FloatingAdvertisementFragment() {

    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_adtertisement_view;
    }

    @Override
    public String getFragmentTag() {
        return FloatingAdvertisementFragment.class.getSimpleName();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        adImage = (ImageView) findViewById(R.id.ad_image);
        adClickView = (ImageView) findViewById(R.id.ad_click_view);
        skipView = (TextView) findViewById(R.id.ad_ignore);
        skipView.setVisibility(View.GONE);
        // Only the overlay view takes ad clicks; the image itself has no listener.
        adClickView.setOnClickListener(new SplashClickListener());
        skipView.setOnClickListener(new SkipClickListener());
    }

    /**
     * Returns null when the name is empty, the cache path is empty, the file is missing or
     * decoding throws; otherwise decodes the cached file, scaling it to the screen size when the
     * app reports low memory.
     */
    public final Bitmap loadBitmap(String pic) {
        if (StringUtils.isEmpty(pic)) return null;
        String filePath = SplashDownloader.getSplashFilePath(getContext(), pic, true);
        if (!StringUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    if (!MyApplication.getInstance().isLowMemory()) {
                        return BitmapFactory.decodeFile(filePath);
                    } else {

                        int height = DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext());
                        int width = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext());
                        return ImageUtils.loadScaledRotatedBitmap(filePath, width, height);
                    }
                }
            } catch (Exception e) {
                // a broken cache file just means there is no ad image
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null && getArguments().getParcelable("FLOATING_ADVERTISEMENT_ENTITY") != null) {
            V2SplashConfigEntity entity = getArguments().getParcelable("FLOATING_ADVERTISEMENT_ENTITY");
            if (entity == null) {
                finishAd(true, false);
                return;
            }
            this.adEntity = entity;
            // The splash is marked as shown as soon as an entity is present, even if its image
            // later fails to load.
            MyApplication.getInstance().setSplashShown(true);
            // The bitmap is decoded off the main thread and the views are touched only in the
            // observer, which runs on the main thread.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    loaded = false;
                    String cachePath = SplashDownloader.getSplashFilePath(getContext(), adEntity.getPic(), true);
                    if (!TextUtils.isEmpty(cachePath)) {
                        Bitmap localBitmap = loadBitmap(adEntity.getPic());
                        if (localBitmap != null)
                            emitter.onNext(localBitmap);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            loaded = true;
                            int height = DeviceUtils.getScreenHeight(AppMaster.getInstance().getAppContext());
                            int width = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext());
                            if (bitmap != null && !bitmap.isRecycled()) {
                                // Scales the height to keep the aspect ratio at screen width, e.g.
                                // a 1080x1920 bitmap on a 720-wide screen gives 1920*720/1080 =
                                // 1280.
                                int realHeight = (int) ((float) bitmap.getHeight() * width / bitmap.getWidth());
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight);
                                adImage.setLayoutParams(params);
                                adImage.setVisibility(View.VISIBLE);
                                adImage.setImageBitmap(bitmap);
                                if (adEntity != null) {
                                    countdown = adEntity.getShow_time();
                                    // Show times outside 1..10 fall back to 3 seconds, so 0 or 15
                                    // give 3 while 5 stays 5.
                                    if (countdown <= 0 || countdown > 10) countdown = 3;
                                }

                                SensorsTracker sensorsTracker = new SensorsTracker();
                                sensorsTracker.setEventName("SplashView");
                                sensorsTracker.addProperty("splashID", FloatingAdvertisementFragment.this.adEntity.getId());
                                sensorsTracker.track();
                                // The first tick runs at once, showing the full count before the
                                // first one-second delay.
                                tickCountdown();
                            } else {
                                // A null or recycled bitmap counts as a failed load.
                                finishAd(true, false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loaded = true;
                            finishAd(true, false);
                        }

                        @Override
                        public void onComplete() {
                            // The stream completed with no bitmap, e.g. when there is no cache
                            // path or the decode returned null. It ends with failed = true.
                            if (!loaded) {
                                LogUtils.e("onNext--------------->");
                                finishAd(true, false);
                                loaded = true;
                            }
                        }
                    });
        } else {
            finishAd(true, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new CountdownHandler(this);
    }

    /**
     * With a start of 3 the label shows 3, 2, then 1 a second apart; the call after that finds 0
     * and ends the ad as neither failed nor skipped.
     */
    public final void tickCountdown() {
        if (countdown <= 0) {
            finishAd(false, false);
            return;
        }
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.setText("跳过" + (countdown > 0 ? countdown : ""));
        }
        // Message code 3 is the only one CountdownHandler acts on, so each tick posts the next
        // one.
        if (handler != null) handler.sendEmptyMessageDelayed(3, 1000);
        countdown--;
    }

    /**
     * Clears every pending handler message first, so no late tick can run tickCountdown after the
     * listener has been told.
     */
    public final void finishAd(boolean failed, boolean skip) {
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onFinish(failed, skip);
        }
    }

    public void setListener(@Nonnull OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * The entity travels through the arguments bundle, which onActivityCreated reads under the
     * same key.
     */
    public static FloatingAdvertisementFragment newInstance(@NonNull V2SplashConfigEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("FLOATING_ADVERTISEMENT_ENTITY", entity);
        FloatingAdvertisementFragment fragment = new FloatingAdvertisementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class CountdownHandler extends Handler {
        /**
         * Held weakly so that delayed tick messages do not keep the fragment alive.
         */
        public final WeakReference<FloatingAdvertisementFragment> fragmentRef;
        public CountdownHandler(FloatingAdvertisementFragment fragment){
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null || fragmentRef.get() == null) return;
            FloatingAdvertisementFragment fragment = fragmentRef.get();
            // Ticks are dropped once the fragment is detached, has no context or has no bound
            // views.
            if (msg.what == 3 && fragment != null && !fragment.isDetached()
                    && fragment.getContext() != null && fragment.skipView != null) {
                fragment.tickCountdown();
            }
        }
    }

    public interface OnFinishListener {
        void onFinish(boolean fail, boolean skip);
    }

    /**
     * 广告点击
     */
    public class SplashClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // A click does nothing unless the ad has a URL.
            if (adEntity != null && !StringUtils.isEmpty(adEntity.getUrl())) {
                LogUtils.i(FloatingAdvertisementFragment.class.getSimpleName(), "SplashClick");
                if (getActivity() != null && getActivity().getWindow() != null) {
                    // Takes the host window out of full-screen before the app moves on from the
                    // splash.
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                if (handler != null) {
                    // Stops the countdown so it cannot end the ad while the click is being
                    // handled.
                    handler.removeCallbacksAndMessages(null);
                }

                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("SplashClick");
                sensorsTracker.addProperty("splashID", adEntity.getId());
                sensorsTracker.track();

                if (UserRelationHelper.isLoggedIn()) {
                    // The listener is told first, then the ad link is opened.
                    finishAd(false, false);
                    DeepLinkParser.handleLink(getContext(), adEntity.getUrl());
                } else {
                    // Logged-out users go to the login screen and the host activity finishes; the
                    // listener is not called on this path.
                    Intent intent = new Intent(getContext(), RegisterAndLoginActivity.class);
                    getContext().startActivity(intent);
                    getActivity().finish();
                }

            }
            // Reached on every click, including those with no URL.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class SkipClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Skipping cancels the countdown and reports the ad as skipped, not failed.
            LogUtils.i(FloatingAdvertisementFragment.class.getSimpleName(), "IgnoreClick");
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("SplashSkip");
            sensorsTracker.addProperty("splashID", adEntity.getId());
            sensorsTracker.track();
            finishAd(false, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
