/*
 * Shows a horizontal strip of hot words taken from an InteractionBean and reports taps to a
 * listener. The constructors only inflate the layout, and the RecyclerView and adapter are looked
 * up and built in onAttachedToWindow. For that reason setContent stores the bean and applies it at
 * once only when an adapter already exists; otherwise initWidgets applies it on attach. A tap
 * passes the word to the listener and then records a "hotWord" analytics event.
 */
package com.evmebex.chatroom.widgets.quickinteraction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.SensorsTracker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.interaction.InteractionBean;
import com.evmebex.chatroom.R;

public class InteractionLayout extends FrameLayout {
    public OnHotWordClickListener mListener;

    public RecyclerView mRecycler;

    public InteractionAdapter mAdapter;

    /**
     * The last bean given to setContent, kept so that an adapter built later in initWidgets can be
     * filled from it.
     */
    public InteractionBean mRoomHotWordsBean;

    public InteractionLayout(@NonNull Context context) {
        this(context,null);
    }

    public InteractionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InteractionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr ,0);
    }

    public InteractionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.chat_room_interaction_layout,this);
    }

    /**
     * Runs on every attach. Each reattach builds a fresh adapter and click handler, sets them on
     * the same RecyclerView, and refills the new adapter from mRoomHotWordsBean.
     */
    private void initWidgets() {
        RecyclerView recycler = findViewById(R.id.recycler);
        InteractionAdapter adapter = new InteractionAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When no listener is set, the tap is dropped entirely, and no analytics event is
                // sent either.
                if (mListener == null) return;
                // The cast holds because this adapter is a BaseQuickAdapter whose items are
                // Strings.
                String hotWord = (String) adapter.getItem(position);
                mListener.onHotWordClick(hotWord);

                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("hotWord");
                sensorsTracker.addProperty("ButtonName1", hotWord);
                sensorsTracker.track();
            }
        });
        mAdapter = adapter;
        mRecycler = recycler;
        // Covers the case where setContent ran before attach, when mAdapter was still null.
        if (mRoomHotWordsBean != null) mAdapter.setNewData(mRoomHotWordsBean.getContents());
        mRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initWidgets();
    }

    /**
     * Before the first attach this only stores the bean. After attach it also replaces the
     * adapter's list with the bean's contents.
     */
    public void setContent(InteractionBean roomHotWordsBean) {
        mRoomHotWordsBean = roomHotWordsBean;
        if (mAdapter != null) mAdapter.setNewData(mRoomHotWordsBean.getContents());
    }

    public void setListener(@Nullable OnHotWordClickListener listener) {
        mListener = listener;
    }

    public interface OnHotWordClickListener {
        void onHotWordClick(@NonNull String hotWord);
    }
}
