/*
 * Shows one crit broadcast as a horizontally auto-scrolling marquee banner. enterAnim, the
 * BannerEnterListener entry point, acts only while the banner is INVISIBLE. It shows the banner,
 * wraps the bean between two empty placeholder beans, hands that list to the adapter and starts
 * scrolling. The scroll listener detects when the last item has reached the left edge, stops the
 * marquee, drops the adapter and, if mBannerAnimListener is set, hides the banner and notifies it.
 * Without a listener the banner stays visible, so later enterAnim calls return early.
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

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.adapter.CritBroadcastAdapter;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritShowBean;
import com.evmebex.widgets.marqueen.AutoPollByRecyclerView;

import app.chatroom.banner.BannerEnterListener;
import app.chatroom.animation.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

public class BannerCritView extends RelativeLayout implements BannerEnterListener<ChatRoomCritShowBean> {
    public AutoPollByRecyclerView marqueeView;
    /**
     * Reused between broadcasts and cleared on each load, so it always holds the placeholders plus
     * at most one bean.
     */
    public List<ChatRoomCritShowBean> nobleShowBeans;
    public CritBroadcastAdapter mAdapter;
    /**
     * inflate with attachToRoot true returns the root, so this is this view and its visibility is
     * the whole banner's.
     */
    public View mView;
    public AnimationEndListener mBannerAnimListener;

    public BannerCritView(Context context) {
        this(context,null);
    }

    public BannerCritView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BannerCritView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        initView();
    }

    /**
     * Keeps the same list instance rather than replacing it, so an adapter still holding it sees
     * the cleared contents.
     */
    private void initNobleList() {
        if(nobleShowBeans == null) {
            nobleShowBeans = new ArrayList<>();
        } else {
            nobleShowBeans.clear();
        }
    }

    public void inflateLayout() {
        mView  = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_layout_crit_broadcast, this, true);
    }

    public void initView(){
        marqueeView = findViewById(R.id.marqueeView);
        // Starts with an empty adapter; enterAnim supplies the real list.
        mAdapter = new CritBroadcastAdapter(new ArrayList<>());
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager . setOrientation(LinearLayoutManager.HORIZONTAL);
        marqueeView.setLayoutManager(linearLayoutManager);
        marqueeView.setNestedScrollingEnabled(false);
        marqueeView.setAdapter(mAdapter);
        marqueeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager  layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager  manager = (LinearLayoutManager) layoutManager;
                    int  lastPosition = manager.findLastVisibleItemPosition();
                    // Acts only once the final item is on screen.
                    if(lastPosition==manager.getItemCount()-1){
                        View lastView = manager.findViewByPosition(lastPosition);
                        // The run is over when the last item's left edge is within 5 pixels of the
                        // left edge. For example, at x = 3 the run ends, but at x = 40 it keeps
                        // scrolling.
                        if(lastView != null && lastView.getX() <= 5){
                            // Clearing the adapter makes the next enterAnim build a fresh adapter
                            // and set it on the marquee.
                            mAdapter = null;
                            marqueeView.stop();
                            mAdapter = null;
                            if(mBannerAnimListener != null) {
                                // INVISIBLE is the state enterAnim waits for, so hiding here
                                // re-arms the banner for the next broadcast.
                                mView.setVisibility(View.INVISIBLE);
                                mBannerAnimListener.onAnimationEnd();
                            }
                        }
                    }
                }
            }
        });
    }


    public void setmBannerAnimListener(AnimationEndListener mBannerAnimListener) {
        this.mBannerAnimListener = mBannerAnimListener;
    }

    /**
     * Example: bean B gives [empty, B, empty], while a null bean leaves the list empty. Empty
     * beans are flagged through setEmpty(true).
     */
    public List<ChatRoomCritShowBean> loadNobleData(ChatRoomCritShowBean critShowBean) {
        initNobleList();
        if(critShowBean != null) {
            nobleShowBeans.add(critShowBean);
            ChatRoomCritShowBean nobleShowBean = new ChatRoomCritShowBean();
            nobleShowBean.setEmpty(true);
            nobleShowBeans.add(0, nobleShowBean);
            ChatRoomCritShowBean nobleShowBean1 = new ChatRoomCritShowBean();
            nobleShowBean1.setEmpty(true);
            nobleShowBeans.add(nobleShowBeans.size(), nobleShowBean1);
        }
        return nobleShowBeans;
    }

    @Override
    public void enterAnim(ChatRoomCritShowBean critShowBean) {
        if(mView == null) return;
        // Only an INVISIBLE banner accepts a new bean. While it is VISIBLE or GONE the bean is
        // dropped.
        if(mView.getVisibility() == View.INVISIBLE) {
            mView.setVisibility(View.VISIBLE);
        } else {
            return;
        }
        List<ChatRoomCritShowBean> chatRoomCritShowBeans = loadNobleData(critShowBean);
        // The adapter is null after a finished run, so a new one is created and set; otherwise the
        // existing one gets the list and a full refresh.
        if(mAdapter == null) {
            mAdapter = new CritBroadcastAdapter(chatRoomCritShowBeans);
            marqueeView.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(chatRoomCritShowBeans);
            mAdapter.notifyDataSetChanged();
        }
        // Guards against starting the marquee twice.
        if(!marqueeView.isRunning()){
            marqueeView.start();
        }
    }

}
