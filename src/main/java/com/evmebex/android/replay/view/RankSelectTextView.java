/*
 * A text view that stores up to two selection ids and two scores, with -1 meaning unset. The id
 * getters turn unset into 0, while the score getters return the raw value, including -1.
 * isSelected is true when either id is positive, and invalidId returns all four fields to unset.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RankSelectTextView extends AppCompatTextView {
    public static final int INVALIDE_ID = -1;
    public int selectId1 = INVALIDE_ID;
    public int selectId2 = INVALIDE_ID;
    public int score1 = INVALIDE_ID;
    public int score2 = INVALIDE_ID;
    public RankSelectTextView(Context context) {
        super(context);
    }

    public RankSelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScore1() {
        return score1;
    }

    public int getScore2() {
        return score2;
    }

    public int getSelectId1() {
        // For example, an unset id of -1 is returned as 0, the same value as an explicit 0 id.
        return selectId1 == INVALIDE_ID ? 0 : selectId1;
    }

    public int getSelectId2() {
        return selectId2 == INVALIDE_ID ? 0 : selectId2;
    }

    public void invalidId(){
        score1 = INVALIDE_ID;
        score2 = INVALIDE_ID;
        selectId1 = INVALIDE_ID;
        selectId2 = INVALIDE_ID;
    }

    public boolean isSelected(){
        // Ids of 0 or below count as not selected, so an id of 0 never marks the view selected.
        if(selectId1 > 0 || selectId2 > 0){
            return true;
        }
        return false;
    }

    /**
     * Single-value setters reset the second slot to unset.
     */
    public void setScore(int score){
        this.setScore(score,INVALIDE_ID);
    }

    public void setScore(int score1,int score2){
        this.score1 = score1;
        this.score2 = score2;
    }

    public void setSelectId(int selectId){
        this.setSelectId(selectId,INVALIDE_ID);
    }

    public void setSelectId(int selectId1,int selectId2){
        this.selectId1 = selectId1;
        this.selectId2 = selectId2;
    }
}
