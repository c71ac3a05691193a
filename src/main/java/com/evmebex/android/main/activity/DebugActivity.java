/*
 * Hosts a developer test screen whose handlers each fire one isolated feature: deep links, gift
 * sync, countdown widgets, avatar loading, an APNG animation, an unread-message query, a forced
 * crash and a main-thread stall. onCreate closes the screen for the product build type, wires a
 * long press that opens the clipboard text as a link, and fills a four-column grid with ten
 * placeholder items. Link-opening handlers go through openUrl, which hands the URL to
 * DeepLinkParser and, when it is not handled, asks the gift module to remove it. Back presses
 * first close the drawing panel when it is showing.
 */
package com.evmebex.android.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.progress.ArcProgressLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ClipboardUtils;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.UnreadMessagerEntity;
import com.evmebex.message.activity.SysMessagesActivity;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.avatar.IrregularAvatarView;
import com.evmebex.widgets.progress.RoundRectProgressBar;

import app.chat.support.DeepLinkParser;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import apng.frame.FrameConfig;
import app.apng.ApngBuilder;
import app.apng.AnimationListenerAdapter;
import app.media.image.AnimationEvent;
import gift.manage.GiftSyncController;
import app.db.DaoProvider;
import app.cache2.UnreadMessageCache;
import app.image.ImageManager;
import app.config.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 调试功能页面，product 包下直接关闭
 */
public class DebugActivity extends BaseMvpActivity {
    @Override
    public int getResourceId() {
        return R.layout.activity_debug;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the rest of onCreate still runs before the
        // activity goes away in that build.
        if ("product".equals(AppMaster.getInstance().getBuildType())) {
            finish();
        }
        this.findViewById(R.id.webView).setOnLongClickListener(v -> {
            // Long-pressing the webView button reads whatever text is on the clipboard and passes
            // it to openUrl; returning true consumes the press.
            String paste = ClipboardUtils.paste();
            openUrl(paste);
            return true;
        });

        RecyclerView recycler = this.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets depend on grid position: the column index is position % 4 and the row
                // index is position / 4. Position 7, for example, is column 3 in row 1, so it is
                // shifted left by three times dip2px(-4) and gets a top gap of dip2px(4). Items in
                // column 0 keep a zero left offset, and items in row 0 keep a zero top offset.
                if (parent.getChildLayoutPosition(view) % 4 > 0) {
                    outRect.left = DensityUtil.dip2px(-4) * (parent.getChildLayoutPosition(view) % 4);
                }
                if (parent.getChildLayoutPosition(view) / 4 > 0) {
                    outRect.top = DensityUtil.dip2px(4);
                }
            }
        });
        // Ten strings "0" to "9" give three rows of 4, 4 and 2 items; GridAdapter ignores their
        // text.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(Integer.toString(i));
        }
        recycler.setAdapter(new GridAdapter(list));
    }

    /**
     * 假讯息跳到系统讯息
     */
    public void onTestClick(View view) {
        // Both the context for the intent and the activity that starts it are the topmost activity
        // tracked by AppManager, which may not be this one.
        Intent intent = new Intent(AppManager.getAppManager().topActivity(), SysMessagesActivity.class);
        AppManager.getAppManager().topActivity().startActivity(intent);
    }

    public void onH5Click(View view) {
        IntentManager.get().setClass(this, DebugH5Activity.class).startActivity(this);
    }

    public void onCrashClick(View view) {
        int[] i = {1};
        // Reading index 2 of a one-element array throws ArrayIndexOutOfBoundsException, which goes
        // uncaught on the main thread.
        int y = i[2];
    }

    public void onGiftUpdateClick(View view) {
        // Runs the UI-triggered sync with this activity's context and true, then requests an
        // immediate sync with the application context.
        GiftSyncController.getInstance().syncGiftsFromUi(getContext(), true);
        GiftSyncController.getInstance().requestGiftSyncNow(AppMaster.getInstance().getAppContext());
    }

    /**
     * 测试动画点击
     */
    public void onClickArc(View view) {
        if (view instanceof ArcProgressLayout) {
            ArcProgressLayout layout = (ArcProgressLayout) view;
            layout.startTimerDown(TimeUnit.SECONDS, 3, 30, 3);
        }
    }

    public void onAnrClick(View view) {
        try {
            // Sleeps three seconds on the calling UI thread, blocking input and drawing for that
            // time; an interrupt only prints the stack trace.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onClickProgressBar(View view) {
        if (view instanceof RoundRectProgressBar) {
            RoundRectProgressBar bar = (RoundRectProgressBar) view;
            // A fresh listener is set on every click; it shows a toast when the countdown starts,
            // at each tip with the remaining and total time, and when it finishes.
            bar.setCountDownListener(new RoundRectProgressBar.CountDownListenerAdapter() {
                @Override
                public void onFinished(boolean interrupt) {
                    super.onFinished(interrupt);
                    ToastUtil.s("动画结束了哦");
                }

                @Override
                public void onStarted() {
                    super.onStarted();
                    ToastUtil.s("动画开始了哦");
                }

                @Override
                public void onTip(float progress, long remainMills, long totalTime) {
                    super.onTip(progress, remainMills, totalTime);
                    ToastUtil.s("动画倒计时, remaining: " + remainMills + ", total: " + totalTime);
                }
            });
            // Each click toggles the bar: a running countdown is interrupted, otherwise
            // startTimerDown begins a new one counted in seconds.
            if (bar.isCountDowning()) {
                bar.interruptTimeDown();
            } else {
                bar.startTimerDown(TimeUnit.SECONDS, 0, 30, 0);
            }
        }

    }

    public void onClickIrregularAvatarView(View view) {
        if (view instanceof IrregularAvatarView) {
            IrregularAvatarView avatar = (IrregularAvatarView) view;
            // The session avatar is loaded into the inner view returned by getAvatarView, not into
            // the outer IrregularAvatarView.
            ImageManager.loadUrl(UserSession.getUserAvatar())
                    .load(avatar.getAvatarView());
        }

    }

    public void onClickIrregularImageView(View view) {
        // The view is cast without a check, so this handler works only for an ImageView and throws
        // ClassCastException otherwise.
        ImageManager.loadUrl(UserSession.getUserAvatar())
                .load(((ImageView) view));
    }

    public void onClickQuery(View view) {
        DaoProvider.getUserDao();
        // Unread entries are looked up with the current user id as parent id, and logged as JSON
        // only when the list is non-null and non-empty.
        List<UnreadMessagerEntity> cache = UnreadMessageCache.findByParentId(AppMaster.getInstance().getUserId_2());
        if (cache != null && !cache.isEmpty()) {
            LogUtils.i("onClickQuery", GSON.create().json(cache));
        }
    }

    public void onDrawingPanel(@NonNull View view) {
    }

    @SuppressLint("CheckResult")
    public void onAddCalendarClick(View view) {
    }

    public void native2Rn(View view) {
    }

    public void onWebViewClick(View view) {
        openUrl("https://h5-test.example/faraway/dist/springsong2021.html#/home?lygdiynav=&locale=zh-cn");
    }

    public void onX5Click(View view) {
        openUrl("http://debugtbs.qq.com/");
    }

    public void onApngClick(View view) {
        // The animation file is read from the assets folder and, with auto-play on, starts as soon
        // as it is shown on the game_home_mvp_sdv view.
        String path = SourceWrapper.assets("anim_am_success.png");
        ApngBuilder builder = ApngBuilder.create();
        builder.setPath(path);
        builder.setType(1);
        builder.setDelay(6);
        builder.setAutoPlay(true);
        builder.showOn(this.findViewById(R.id.game_home_mvp_sdv), new AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(AnimationEvent animationEvent) {

                    }

                    @Override
                    public void onAnimationStop(FrameConfig config) {
                    }

                    @Override
                    public void onAnimationFrame(FrameConfig config, int position, int repeated) {
                        super.onAnimationFrame(config, position, repeated);

                    }

                    @Override
                    public void onLoadFail(FrameConfig config) {
                        // On a load failure the cached entry for this path is cleared.
                        ApngBuilder.clearCache(path);
                    }
                });
    }

    public void onNinePatchClick(View view) {
        IntentManager.get().setClass(this, NinePatchActivity.class).startActivity(this);
    }

    public void openUrl(String url) {
        // handleLink reports whether the URL was handled; only when it returns false and a gift
        // module exists is the same URL passed to removeGift.
        boolean isOpened = DeepLinkParser.handleLink(this, url);
        if (!isOpened) {
            GiftModule module = ModuleHolder.getInstance().getGiftModule();
            if (module != null) {
                module.removeGift(url);
            }
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The back key first hides a visible drawing panel and stops there; the activity closes
        // only when the panel is already hidden. onBack goes through the same check.
        View drawing = findViewById(R.id.drawing_panel_flt);
        if (drawing.getVisibility() == View.VISIBLE) {
            drawing.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binds each item to item_grid_4 and shows the launcher icon in game_bg_sdv, whatever the
     * item's string is.
     */
    public class GridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GridAdapter(@Nullable List<String> data) {
            super(R.layout.item_grid_4, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            ImageView game = helper.getView(R.id.game_bg_sdv);
            ImageManager.loadResource(R.drawable.ic_launcher)
                    .load(game);
            game.setVisibility(View.VISIBLE);
        }
    }
}
