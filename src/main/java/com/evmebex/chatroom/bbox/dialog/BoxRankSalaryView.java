/*
 * Shows rank rewards as a horizontally scrolling list. Every constructor calls initUI, which
 * inflates the layout into this view and attaches one adapter. showView makes the view visible and
 * swaps in a new list, and hiddenView removes it from the layout.
 */
package com.evmebex.chatroom.bbox.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo;

import java.util.List;

public class BoxRankSalaryView extends RelativeLayout {

    public RecyclerView rank_salary_recycleview;
    public BoxRankSalaryAdapter boxRankSalaryAdapter;

    public BoxRankSalaryView(Context context) {
        super(context);
        initUI(context);
    }

    public BoxRankSalaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public BoxRankSalaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public BoxRankSalaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Inflating with this as the root adds the layout's children directly to this RelativeLayout.
     */
    private void initUI(Context context){
        LayoutInflater.from(context).inflate(R.layout.box_rank_salary_view, this);
        rank_salary_recycleview = findViewById(R.id.rank_salary_recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rank_salary_recycleview.setLayoutManager(linearLayoutManager);
        boxRankSalaryAdapter = new BoxRankSalaryAdapter();
        rank_salary_recycleview.setAdapter(boxRankSalaryAdapter);
    }

    public void hiddenView(){
        // GONE also frees the space the view took in its parent, unlike INVISIBLE.
        setVisibility(GONE);
    }

    public void showView(List<ChatRoomBoxRankInfo.Rewards> list){
        setVisibility(VISIBLE);
        // Replaces the adapter's whole data set rather than appending to it.
        boxRankSalaryAdapter.setNewData(list);
    }



}
