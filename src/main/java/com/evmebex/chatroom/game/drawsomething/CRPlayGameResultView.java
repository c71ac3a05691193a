/*
 * Shows a game's result ranking as an in-place overlay: the view inflates its own layout, hosts a
 * RecyclerView driven by CRPlayGameResultAdapter, and toggles its own visibility instead of
 * opening a separate window. show fills the list and makes the view visible, while dismiss and the
 * close button hide it. updateFollowState patches one player's follow flag and rebinds the rows.
 * Avatar taps are resolved by position against the list field and reported through
 * ResultDialogListener.
 */
package com.evmebex.chatroom.game.drawsomething;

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
import com.evmebex.chatroom.entity.ChatRoomGameResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CRPlayGameResultView extends RelativeLayout {

    public RecyclerView recyclerView = null;
    public CRPlayGameResultAdapter mAdapter;

    public ImageView game_result_close = null;

    /**
     * Holds the rows currently shown; avatar clicks look up the tapped player here by adapter
     * position.
     */
    public List<ChatRoomGameResult> list = new ArrayList<>();

    public ResultDialogListener resultDialogListener;

    public CRPlayGameResultView(Context context) {
        super(context);
        initView(context);
    }

    public CRPlayGameResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRPlayGameResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRPlayGameResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with attachToRoot true puts the layout inside this view, so v is this view and
        // the findViewById calls search the inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.play_game_result_dialog,this ,true);

        game_result_close = v.findViewById(R.id.game_result_close);

        if (game_result_close != null) {
            game_result_close.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Closing only hides the view and keeps the list and adapter, so a later show
                    // can reuse them.
                    CRPlayGameResultView.this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        recyclerView = v.findViewById(R.id.game_result_recyclerview);
        mAdapter = new CRPlayGameResultAdapter();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only avatar taps are reported, and the size check keeps a tap from indexing past
                // the end of the list.
                if(view.getId() == R.id.game_result_avatar && position < list.size()){
                    ChatRoomGameResult chatRoomGameResult = list.get(position);
                    if(chatRoomGameResult != null && resultDialogListener != null){
                        resultDialogListener.onResultClick(chatRoomGameResult);
                    }
                }
            }
        });

        if(mAdapter != null) {
            // Binds the still-empty list, so the RecyclerView starts with no rows until show is
            // called.
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void dismiss(){
        setVisibility(GONE);
    }

    public void setResultDialogListener(ResultDialogListener resultDialogListener) {
        this.resultDialogListener = resultDialogListener;
    }

    public void show(List<ChatRoomGameResult> data){
        setVisibility(VISIBLE);

        // A null or empty data list leaves the previous rows in place, so the view reappears with
        // the last results.
        if(data != null && data.size() > 0){
            list.clear();
            list.addAll(data);
            if(mAdapter != null){
                // The adapter gets the caller's list while the list field keeps a copy. Both hold
                // the same result objects, so a follow flag changed on an item is seen by both.
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void updateFollowState(ChatRoomGameResult chatRoomGameResult){
        if(chatRoomGameResult == null) return;

        // Players are matched by user id, and only the first match is updated. A user id that is
        // not in the list changes nothing, but the rows are still rebound.
        for(ChatRoomGameResult crgr: list){
            if(crgr.getUser_id().equals(chatRoomGameResult.getUser_id())){
                crgr.setIs_followed(chatRoomGameResult.getIs_followed());
                break;
            }
        }


        if(mAdapter != null){
            // Rebinding from the list field redraws every row, so the changed player's follow
            // button is shown or hidden to match the new flag.
            mAdapter.setNewData(list);
            mAdapter.notifyDataSetChanged();
        }
    }



    public interface ResultDialogListener{
        void onResultClick(ChatRoomGameResult result);
    }

}
