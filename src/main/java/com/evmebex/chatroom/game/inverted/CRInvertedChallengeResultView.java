/*
 * Shows the end-of-game ranking as a RelativeLayout that holds a close button and a vertical
 * RecyclerView backed by CRInvertedChallengeResultAdapter. show makes the view visible and loads
 * the results, and dismiss only hides it. The list field keeps its own copy of the rows. That copy
 * lets an avatar tap be mapped from adapter position to an item and passed to the registered
 * ResultDialogListener. It also lets updateFollowState change one row's friend flag and rebind.
 */
package com.evmebex.chatroom.game.inverted;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.InvertedChallengeResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CRInvertedChallengeResultView extends RelativeLayout {

    public RecyclerView recyclerView = null;
    public ImageView game_result_close = null;
    public CRInvertedChallengeResultAdapter mAdapter;
    /**
     * Holds a copy of the rows last given to show. It starts empty and is the data the adapter
     * receives at startup and after updateFollowState.
     */
    public List<InvertedChallengeResult> list = new ArrayList<>();

    /**
     * Optional. Avatar taps are dropped while it is null.
     */
    public ResultDialogListener resultDialogListener;

    public interface ResultDialogListener {
        void onAvatarClick(InvertedChallengeResult item);
    }

    public void setResultDialogListener(ResultDialogListener resultDialogListener) {
        this.resultDialogListener = resultDialogListener;
    }

    public CRInvertedChallengeResultView(Context context) {
        super(context);
        initView(context);
    }

    public CRInvertedChallengeResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRInvertedChallengeResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRInvertedChallengeResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the dialog layout into this view, wires the close button to dismiss, sets up the
     * vertical list, and binds the empty list so the adapter has data before show is called.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_inverted_challenge_result_dialog, this,true);

        game_result_close = findViewById(R.id.game_result_close);
        if (null != game_result_close) {
            game_result_close.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        recyclerView = findViewById(R.id.game_result_recyclerview);

        mAdapter = new CRInvertedChallengeResultAdapter();
        LinearLayoutManager lm = new WrapContentLinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        // Child clicks other than the avatar are ignored. A position past the end of list is
        // ignored too, so list.get is called only with an index it holds.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//头像回调
                if (view.getId() == R.id.game_result_avatar) {
                    if (position < list.size()) {
                        InvertedChallengeResult item = list.get(position);
                        if (null != item) {
                            if (null != resultDialogListener) {
                                resultDialogListener.onAvatarClick(item);
                            }
                        }
                    }
                }
            }
        });
        if (null != mAdapter) {
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @desc 更新数据
     */
    public void show(List<InvertedChallengeResult> msg) {
        setVisibility(View.VISIBLE);
        if (msg == null || msg.size() <= 0) {
            return;
        }
        this.list.clear();
        this.list.addAll(msg);

        if (null != mAdapter) {
            mAdapter.setNewData(msg);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only hides the view. The rows and the listener are kept for the next show.
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * Matches rows by user id and copies only the friend flag, to the first matching row. A result
     * with no match changes nothing but still rebinds every row from list.
     */
    public void updateFollowState(InvertedChallengeResult result) {
        if (result == null) return;
        for (InvertedChallengeResult invertedChallengeResult : list) {
            if (invertedChallengeResult.getUser_id() == result.getUser_id()) {
                invertedChallengeResult.setIs_friend(result.getIs_friend());
                break;
            }
        }

        if (null != mAdapter) {
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
