/*
 * Shows a horizontal list of candidate card groups the player can play. Tapping a group's card row
 * sends that group's card ids, together with the round stored by setData, through
 * GameRequestSender.selectCards, with a listener that receives this view. setData must run before
 * taps so the round sent is current.
 */
package com.evmebex.chatroom.game.stare.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.stare.StarePokerDeck;
import com.evmebex.android.game.stare.StarePokers;
import com.evmebex.chatroom.R;

import app.game.stare.StareOutcardPokerSelectListener;
import app.game.doudizhu.GameRequestSender;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc   :出牌牌组选择
 * </pre>
 */
public class StareOutcardPokerSelect extends LinearLayout {
    public StareOutcardPokerSelectAdapter stareOutcardPokerSelectAdapter;
    /**
     * Round number sent with each selection; set by setData and 0 until then.
     */
    public int curRound;

    public StareOutcardPokerSelect(Context context) {
        super(context);
        initView(context);
    }

    public StareOutcardPokerSelect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public StareOutcardPokerSelect(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public StareOutcardPokerSelect(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.outcard_poker_select, this, true);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is assigned inline so the click handler below can read items from it.
        recyclerView.setAdapter(stareOutcardPokerSelectAdapter = new StareOutcardPokerSelectAdapter());
        stareOutcardPokerSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only clicks on the card row reach here; the adapter registers that child for clicks
            // in convert.
            if (view.getId() == R.id.ll_cardList) {
                StarePokerDeck pokerDeck = stareOutcardPokerSelectAdapter.getItem(position);
                List<StarePokers> pokerList = pokerDeck.getPokers();
                // A group with a null card list sends nothing. An empty list sends an empty id
                // list.
                if (pokerList != null) {
                    List<Integer> pokers = new ArrayList<>();
                    for (StarePokers poker : pokerList) {
                        pokers.add(poker.getId());
                    }
                    GameRequestSender.getInstance().selectCards(curRound, pokers, new StareOutcardPokerSelectListener(this));
                }
            }
        });

    }

    /**
     * Stores the round, shows this view and replaces all rows with data.
     */
    public void setData(List<StarePokerDeck> data,int curRound) {
        this.curRound = curRound;
        setVisibility(View.VISIBLE);
        stareOutcardPokerSelectAdapter.setNewData(data);
    }
}
