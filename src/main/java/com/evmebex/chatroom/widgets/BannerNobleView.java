/*
 * Shows noble-open broadcasts as a horizontally auto-scrolling marquee banner that slides in and
 * out. enterAnim acts only while the banner is INVISIBLE. It wraps the bean between two
 * placeholder beans with room ID -1, gives the list to the adapter, slides the view in and starts
 * the marquee once the slide ends. When the last item reaches the left edge, the scroll listener
 * checks the ChatRoomBannerQueue noble show list. A non-empty list becomes a new adapter so the
 * banner keeps running; otherwise it slides left, stops, hides and notifies mBannerAnimListener.
 * The context must be a BasicActivity, because both slide animations cast it.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.NobleBroadcastAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobleShowBean;
import com.evmebex.widgets.marqueen.AutoPollByRecyclerView;

import app.animation.ViewAnimations;
import app.chatroom.banner.BannerEnterListener;
import app.chatroom.animation.AnimationEndListener;
import app.chatroom.ChatRoomBannerQueue;

import java.util.ArrayList;
import java.util.List;

public class BannerNobleView extends RelativeLayout implements BannerEnterListener<ChatRoomOpenNobleShowBean> {
    public AutoPollByRecyclerView marqueeView;
    /**
     * Reused between broadcasts and cleared on each load, so it holds the two placeholders plus at
     * most one bean.
     */
    public List<ChatRoomOpenNobleShowBean> nobleShowBeans;
    public NobleBroadcastAdapter nobleBroadcastAdapter;
    /**
     * inflate with attachToRoot true returns the root, so this is this view and its visibility
     * controls the whole banner.
     */
    public View mView;
    public AnimationEndListener mBannerAnimListener;

    public BannerNobleView(Context context) {
        this(context, null);
    }

    public BannerNobleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerNobleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initView();
    }

    /**
     * Keeps the same list instance rather than replacing it, so an adapter still holding it sees
     * the cleared contents.
     */
    private void initNobleList() {
        if (nobleShowBeans == null) {
            nobleShowBeans = new ArrayList<>();
        } else {
            nobleShowBeans.clear();
        }
    }

    public AnimationEndListener getmBannerAnimListener() {
        return mBannerAnimListener;
    }

    public void inflateLayout() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.chat_room_layout_noble_open_broadcast, this, true);
    }

    public void initView() {
        marqueeView = (AutoPollByRecyclerView) findViewById(R.id.marqueeView);
        nobleBroadcastAdapter = new NobleBroadcastAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        marqueeView.setLayoutManager(linearLayoutManager);
        marqueeView.setNestedScrollingEnabled(false);
        marqueeView.setAdapter(nobleBroadcastAdapter);
        marqueeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastPosition = manager.findLastVisibleItemPosition();
                    // Acts only once the final item is on screen.
                    if (lastPosition == manager.getItemCount() - 1) {
                        View lastView = manager.findViewByPosition(lastPosition);
                        // The run ends when the last item's left edge is within 5 pixels of the
                        // left edge. For example, x = 2 ends it and x = 60 does not.
                        if (lastView != null && lastView.getX() <= 5) {
                            nobleBroadcastAdapter = null;
                            // Because the field was just cleared, the inner null check always
                            // passes. A non-empty queue list then becomes a fresh adapter, without
                            // stopping the marquee or hiding the banner.
                            List<ChatRoomOpenNobleShowBean> list = ChatRoomBannerQueue.getInstance().getNobleShowList();
                            if (list != null && list.size() > 0) {
                                if (nobleBroadcastAdapter == null) {
                                    nobleBroadcastAdapter = new NobleBroadcastAdapter(list);
                                    marqueeView.setAdapter(nobleBroadcastAdapter);
                                }
                            } else {
                                // The cast requires this view to be created with a BasicActivity
                                // context. The banner slides out to the left over 500 ms.
                                ViewAnimations.hideToLeft((BasicActivity) getContext(), mView, 500);
                                marqueeView.stop();
                                nobleBroadcastAdapter = null;
                                // INVISIBLE is the state enterAnim waits for. Here it is set
                                // whether or not a listener is registered, so the banner is always
                                // re-armed.
                                mView.setVisibility(View.INVISIBLE);
                                if (mBannerAnimListener != null) {
                                    mBannerAnimListener.onAnimationEnd();
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    public void setBannerAnimListener(AnimationEndListener mBannerAnimListener) {
        this.mBannerAnimListener = mBannerAnimListener;
    }

    /**
     * Example: bean N gives [placeholder, N, placeholder], each placeholder with room ID -1, while
     * a null bean leaves the list empty.
     */
    public List<ChatRoomOpenNobleShowBean> loadNobleData(ChatRoomOpenNobleShowBean nobleShowBean) {
        initNobleList();
        if (nobleShowBean != null) {
            nobleShowBeans.add(nobleShowBean);
            ChatRoomOpenNobleShowBean nobleShowBean2 = new ChatRoomOpenNobleShowBean();
            nobleShowBean2.setRoomID(-1);
            nobleShowBeans.add(0, nobleShowBean2);
            ChatRoomOpenNobleShowBean nobleShowBean1 = new ChatRoomOpenNobleShowBean();
            nobleShowBean1.setRoomID(-1);
            nobleShowBeans.add(nobleShowBeans.size(), nobleShowBean1);
        }
        return nobleShowBeans;
    }

    @Override
    public void enterAnim(ChatRoomOpenNobleShowBean nobleShowBean) {
        if (mView == null) return;
        // Only an INVISIBLE banner accepts a new bean. While it is VISIBLE or GONE the bean is
        // dropped.
        if (mView.getVisibility() == View.INVISIBLE) {
            mView.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        List<ChatRoomOpenNobleShowBean> chatRoomOpenNobleShowBeans = loadNobleData(nobleShowBean);
        // The adapter is null after a finished run, so a new one is built and set on the marquee.
        if (nobleBroadcastAdapter == null) {
            nobleBroadcastAdapter = new NobleBroadcastAdapter(chatRoomOpenNobleShowBeans);
            marqueeView.setAdapter(nobleBroadcastAdapter);
        } else {
            nobleBroadcastAdapter.setNewData(chatRoomOpenNobleShowBeans);
        }
        // The marquee starts only when the 500 ms slide-in completes, so scrolling never begins
        // mid-slide. The isRunning check avoids starting it twice.
        ViewAnimations.slideInWithCallback((BasicActivity) getContext(), mView, 500, animator -> {
            if (!marqueeView.isRunning()) {
                marqueeView.start();
            }
        });
    }

}
