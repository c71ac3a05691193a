/*
 * Cycles a banner through rank config entries fetched for the current chat room, showing one at a
 * time in a CRRollingSubView. directlyRequest stops any rotation, hides the sub view, then asks
 * ChatRoomModel for entries using the room id and template from ChatRoomSeatManager. When entries
 * arrive, onNext replaces rollingList, resets currentIndex to 0, shows the first entry and posts
 * runnable. runnable advances the index with wraparound, shows that entry and reposts itself every
 * TIME_INTERVAL ms until stopTimer removes it. A click on the sub view passes the shown entry and
 * the whole list to RollingViewListener.
 */
package com.evmebex.chatroom.view.rollingview;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RankConfigBean;

import app.animation.AnimationEndListener;
import app.animation.ViewAnimations;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;
import lifecycle.LifecycleProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomRollingView extends RelativeLayout {

    public static final long TIME_INTERVAL = 5000L;//5秒切换一次
    public CRRollingSubView rollingSubView;
    /**
     * Shared by the click listener, handlerRolling and runnable; onNext clears and refills it on
     * each response.
     */
    public List<RankConfigBean> rollingList = new ArrayList<>();
    /**
     * Index into rollingList of the entry on screen; onNext resets it to 0 and runnable advances
     * it.
     */
    public int currentIndex = 0;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the view, normally the main thread.
     */
    public Handler handler = new Handler();
    public RollingViewListener rollingViewListener;

    public ChatRoomRollingView(Context context) {
        super(context);
        initui(context);
    }

    public ChatRoomRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initui(context);
    }

    public ChatRoomRollingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initui(context);
    }

    public ChatRoomRollingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initui(context);
    }

    private void initui(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.cr_rollingview_layout, this);
        rollingSubView = (CRRollingSubView) findViewById(R.id.rolling_subview);
        if (rollingSubView != null) {
            rollingSubView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Covers the moment after onNext has cleared the list: with an empty list,
                    // index 0 >= size 0 and the click is ignored.
                    if (currentIndex >= rollingList.size()) {
                        return;
                    }
                    RankConfigBean entity = rollingList.get(currentIndex);
                    if (rollingViewListener != null) {
                        // The cast relies on rollingList being the ArrayList it is initialized
                        // with.
                        rollingViewListener.onItemClick(entity, (ArrayList)rollingList);
                    }
                }
            });
        }
    }

    //获取滚动列表数据
    private void rankConfigHandler() {
        int chatroomId = ValueOf.toInt(ChatRoomSeatManager.getInstance().getRoomId());
        int tempLate = ChatRoomSeatManager.getInstance().getTemplate2();

        // The lifecycle host is null when the context does not implement LifecycleProvider.
        ChatRoomModel.getInstance().getRoomRankConfig(getLifecycleProvider(getContext()), chatroomId,
                tempLate, new Observer<List<RankConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<RankConfigBean> list) {
                        // Reset and clear happen before the empty check, so a null or empty
                        // response leaves an empty list and, with the timer already stopped by
                        // requestData, nothing rotates.
                        currentIndex = 0;
                        rollingList.clear();
                        if (list == null || list.size() <= 0) {
                            return;
                        }

                        rollingList.addAll(list);

                        if (rollingList != null && rollingList.size() > 0) {
                            setVisibility(VISIBLE);
                            rollingSubView.setVisibility(VISIBLE);

                            // handlerRolling shows entry 0 at once; startTimer schedules the first
                            // advance TIME_INTERVAL ms later.
                            handlerRolling();
                            startTimer();
                        } else {
                            stopTimer();
                            if (rollingSubView != null) {
                                setVisibility(GONE);
                                rollingSubView.setVisibility(GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The sub view stays hidden from requestData's destory, so a failed
                        // request leaves no entry shown.
                        stopTimer();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void requestData(boolean forceRefresh) {
        // Stopping first ends the old rotation before the new request, so the old runnable chain
        // does not overlap the new one.
        destory();
        rankConfigHandler();
    }

    private void handlerRolling() {
        if (rollingList == null || rollingList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        // A single entry is shown whatever currentIndex holds; runnable still fires and replays
        // the slide-in every TIME_INTERVAL ms.
        if (rollingList.size() == 1) {
            //只有一条时直接显示第一条
            showRollingView(rollingList.get(0));
            return;
        }

        RankConfigBean entity = rollingList.get(currentIndex);
        if (entity != null) {
            showRollingView(entity);
        }
    }

    private void startTimer() {
        if (handler != null) {
            // Posts runnable once; runnable reposts itself, so one call starts a chain that lasts
            // until stopTimer.
            handler.postDelayed(runnable, TIME_INTERVAL);
        }
    }

    private void stopTimer() {
        if (handler != null) {
            // removeCallbacks drops every pending post of runnable, so one call ends the chain.
            handler.removeCallbacks(runnable);
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with three entries: currentIndex goes 0, 1, 2, then 3 >= 3 wraps it back to
            // 0.
            currentIndex++;
            if (currentIndex >= rollingList.size()) {
                currentIndex = 0;
            }

            handlerRolling();
            startTimer();
        }
    };

    private void showRollingView(RankConfigBean entity) {
        if (entity == null) {
            return;
        }
        if (rollingSubView != null) {
            rollingSubView.setVisibility(VISIBLE);
            rollingSubView.refreshUI(entity);
        }
        // The slide-in plays on every show, after the content has been refreshed; its end listener
        // does nothing.
        ViewAnimations.slideInFromLeftDecelerate(rollingSubView, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    /**
     * Only an instanceof check on the given context: a ContextWrapper around a LifecycleProvider
     * is not unwrapped and yields null.
     */
    public static LifecycleProvider getLifecycleProvider(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof LifecycleProvider) {
            return (LifecycleProvider) context;
        }
        return null;
    }

    /**
     * Hides only the sub view; this view's own visibility and rollingList stay as they were. Until
     * this runs, the reposting runnable keeps the view referenced from the handler's queue.
     */
    public void destory() {
        stopTimer();
        if (rollingSubView != null) {
            rollingSubView.setVisibility(GONE);
        }
    }

    /**
     * Each call starts over: rotation stops, the sub view hides and a new request is sent.
     */
    public void directlyRequest(boolean boo) {
        requestData(boo);
    }

    public void setRollingViewListener(RollingViewListener rollingViewListener) {
        this.rollingViewListener = rollingViewListener;
    }

    public interface RollingViewListener {
        void onItemClick(RankConfigBean entity, ArrayList<RankConfigBean> list);
    }
}
