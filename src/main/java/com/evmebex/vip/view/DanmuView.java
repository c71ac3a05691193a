/*
 * Hosts a DanmakuFlameMaster danmaku view that scrolls custom-drawn items, each built from a show
 * bean. initDanmu inflates the layout, configures the DanmakuContext, and prepares the view with a
 * parser that yields no items; once the view is prepared, playback starts. playDanmuku stores the
 * bean in a map on danmaku.tag and queues it 200 ms ahead of the current time. When the library
 * prepares a danmaku for drawing, notifyDanmaku loads a logo bitmap on an IO thread, puts it into
 * the same map and invalidates the danmaku, so DanmukuViewStuffer can draw it with the logo.
 * destroy releases the view and sets mDanmakuView to null, which lets initDanmu run again.
 */
package com.evmebex.vip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.VipResource;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.common.R;

import app.vip.display.VipResourceHelper;
import app.image.loader.ImageDisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.json.JSONException;
import org.json.JSONObject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * T must be a RoomSpeakerShowBean because preDanmukuBitmap casts the "data" entry to that type.
 */
public class DanmuView<T extends RoomSpeakerShowBean> extends RelativeLayout {
    public IDanmakuView mDanmakuView;
    public BaseDanmakuParser mParser;
    public DanmakuContext mDanmakuContext;

    public DanmuView(Context context) {
        super(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Does nothing while a view already exists. It must run before playDanmuku, because
     * addTextImage returns early while mDanmakuContext is null.
     */
    public void initDanmu() {
        if (mDanmakuView != null) {
            return;
        }
        final RelativeLayout danmuContainer = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.danmuku_view, this);
        mDanmakuView = (IDanmakuView) danmuContainer.findViewById(R.id.danmuku);
        //设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        // The keys are danmaku types: type 1, which addTextImage creates, is limited to 2 lines.
        maxLinesPair.put(1, 2);

        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        // Overlapping is disabled for the same type 1.
        overlappingEnablePair.put(1, false);

        mDanmakuContext = DanmakuContext.create();
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            float frameRate = display.getRefreshRate();
            // Gives the frame time in whole milliseconds: a 60 Hz display gives 1000 / 60 = 16.67,
            // which the cast truncates to 16, and a 90 Hz display gives 11.
            int cycle = (int) (1000 / frameRate);
            mDanmakuContext.b(cycle);
        }

        mDanmakuContext.setDanmakuStyle(2, new float[]{3f});
        mDanmakuContext.setDuplicateMergingEnabled(false);
        mDanmakuContext.setScrollSpeedFactor(1.5f);
        mDanmakuContext.setScaleTextSize(1f);
        // The first callback hands each danmaku to notifyDanmaku, which ignores those without a
        // data map. The second callback sets danmaku.tag to null, so its show bean and logo bitmap
        // are no longer referenced from the danmaku.
        mDanmakuContext.setCacheStuffer(new DanmukuViewStuffer(getContext()), new BaseCacheStuffer.Proxy() {
            @Override
            public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
                notifyDanmaku(danmaku);
            }

            @Override
            public void releaseResource(BaseDanmaku danmaku) {
                if (danmaku.tag != null) {
                    danmaku.tag = null;
                }
            }
        });//设置自定义绘制
        mDanmakuContext.setMaximumLines(maxLinesPair);//设置最大显示行数
        mDanmakuContext.preventOverlapping(overlappingEnablePair);//设置是否禁止重叠
        // The gap between danmakus comes from a dimension resource, so it scales with screen
        // density.
        mDanmakuContext.setDanmakuMargin(ResUtil.getDimens(getContext(), R.dimen.lyg_padding_5));

        // Null here only when the inflated layout has no view with the id R.id.danmuku; in that
        // case the context is configured but nothing is prepared.
        if (mDanmakuView != null) {
            //设置解析器
            mParser = createParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                // Playback starts as soon as preparation finishes, so callers don't need to call
                // danmuPlay after initDanmu.
                @Override
                public void prepared() {
                    danmuPlay();
                }
            });

            // The callback is set before prepare, so it is already registered when prepared()
            // fires.
            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * The parser always returns an empty Danmakus, so nothing is preloaded; every item comes from
     * addDanmaku at runtime.
     */
    private BaseDanmakuParser createParser() {
        BaseDanmakuParser tmpParser = new BaseDanmakuParser() {
            @Override
            public Danmakus parse() {
                return new Danmakus();
            }
        };
        return tmpParser;

    }

    /**
     * Unregisters the context callbacks, releases the parser, then clears and releases the view
     * before setting it to null. Any exception is caught and printed, so destroy never throws.
     * mDanmakuContext and mParser keep their values, so a later addTextImage passes the context
     * check but returns because mDanmakuView is null.
     */
    private void danmuStop() {
        try {
            if (mDanmakuContext != null) {
                mDanmakuContext.unregisterAllConfigChangedCallbacks();
            }
            if (mParser != null) {
                mParser.release();
            }
            if (mDanmakuView != null) {
                mDanmakuView.removeAllDanmakus(true);
                mDanmakuView.release();
                mDanmakuView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the view is prepared.
     */
    public void danmuPause() {
        if (mDanmakuView != null) {
            if (mDanmakuView.isPrepared()) {
                mDanmakuView.pause();
            }
        }
    }

    /**
     * Resumes only a view that is both prepared and paused.
     */
    public void danmuResume() {
        if (mDanmakuView != null) {
            if (mDanmakuView.isPrepared()) {
                if (mDanmakuView.isPaused()) {
                    mDanmakuView.resume();
                }
            }
        }
    }

    /**
     * Has no prepared check; initDanmu calls it from the prepared() callback.
     */
    public void danmuPlay() {
        if (mDanmakuView != null) {
            mDanmakuView.start();
        }
    }

    public void destroy() {
        danmuStop();
    }

    /**
     * Called from the cache stuffer's prepareDrawing, which may run on a worker thread. The whole
     * bitmap load, including the invalidate, runs on Schedulers.io. The emitter never emits or
     * completes, and the observer's methods are empty, so an exception thrown by preDanmukuBitmap
     * reaches onError and is dropped.
     */
    public void notifyDanmaku(final BaseDanmaku vipDanmuku) {
        if (vipDanmuku == null || vipDanmuku.tag == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                DanmuView.this.preDanmukuBitmap(vipDanmuku);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void playDanmuku(final T showBean) {
        addTextImage(showBean);
    }

    /**
     * The danmaku is created with type 1; if the factory's single-argument call returns null, the
     * call that also takes the context is tried. Its text stays empty and its size is 0 because
     * DanmukuViewStuffer draws the look from the bean.
     */
    private void addTextImage(final T showBean) {
        if (mDanmakuContext == null) {
            return;
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(1, mDanmakuContext);
        }
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("data", showBean);
        // The stuffer reads this map under "data", and preDanmukuBitmap later adds "logo_bitmap"
        // to it.
        danmaku.tag = map;
        danmaku.textSize = 0;
        danmaku.text = "";
        danmaku.priority = 1;
        danmaku.isLive = true;
        // Sets the show time 200 ms after the view's current time; at 5000 ms the item is timed
        // for 5200 ms.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 200);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        danmaku.textColor = -1;
        danmaku.textShadowColor = 0;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Runs on an IO thread. It looks up a VipResource by the bean's title icon id, parses the
     * resource content as JSON, reads the "icon" URL and loads the bitmap synchronously. Only a
     * bitmap that is non-null and not recycled is stored. JSON, interrupted and execution errors
     * are printed, and the danmaku is still invalidated, so it keeps the default logo.
     */
    private void preDanmukuBitmap(final BaseDanmaku danmaku) {
        if (danmaku == null || danmaku.tag == null) {
            return;
        }
        // The tag must be a Map; any other type throws a ClassCastException, which goes to the Rx
        // onError.
        Map map = (Map) danmaku.tag;
        if (map == null) {
            return;
        }
        RoomSpeakerShowBean showBean = (RoomSpeakerShowBean) map.get("data");
        if (showBean == null) {
            return;
        }
        try {
            VipResource resource = VipResourceHelper.findResource(ValueOf.toLong(showBean.getTitleIconId()));
            if (resource != null) {
                JSONObject jsonObject = new JSONObject(resource.getContent());
                String logoUrl = jsonObject.optString("icon");
                if (!StringUtils.isEmpty(logoUrl)) {
                    Bitmap bitmap = ImageDisplayHelper.loadBitmapSync(getContext(), logoUrl);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        map.put("logo_bitmap", bitmap);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // Puts the map back only while the tag is still set, so a danmaku that releaseResource has
        // already cleared stays cleared.
        if (danmaku.tag != null) {
            danmaku.tag = map;
        }
        // Asks the view to process this danmaku again so that it is drawn with the logo now in its
        // map.
        if (mDanmakuView != null) {
            mDanmakuView.invalidateDanmaku(danmaku, false);
        }
    }
}
