/*
 * Shows a PK level badge made of two text views: one carries a score string on a level-specific
 * background, the other a level-specific background with an optional number. updatePkLevel fills
 * both and makes the whole badge visible on every call.
 */
package com.valrodex.android.game.pk.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrodex.android.game.R;

public class PKLevelView extends RelativeLayout {
    public TextView pk_level_pkz;
    public TextView pk_level_num;

    public PKLevelView(Context context) {
        super(context);
        initView(context);
    }

    public PKLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PKLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PKLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the badge layout into this view; either text view may be missing, which
     * updatePkLevel checks before each use.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_room_pk_level,this);

        pk_level_pkz = view.findViewById(R.id.pk_level_pkz);
        pk_level_num = view.findViewById(R.id.pk_level_num);
    }

    /**
     * Levels 1, 2 and 3 each get their own pair of backgrounds and leave the number text blank.
     * Any other level, including 0 or negative values, uses the fourth pair and writes the level
     * as text, so level 7 shows "7". Z is shown as given in every case.
     */
    public void updatePkLevel(int level, String Z) {
        switch (level) {
            case 1:
                setVisibility(VISIBLE);
                if (pk_level_pkz != null) {
                    pk_level_pkz.setVisibility(VISIBLE);
                    pk_level_pkz.setBackgroundResource(R.drawable.pk_room_level_1);
                    pk_level_pkz.setText(Z);
                }
                if (null != pk_level_num) {
                    pk_level_num.setVisibility(VISIBLE);
                    pk_level_num.setBackgroundResource(R.drawable.pk_room_10);
                    pk_level_num.setText("");
                }
                break;
            case 2:
                setVisibility(VISIBLE);
                if (pk_level_pkz != null) {
                    pk_level_pkz.setVisibility(VISIBLE);
                    pk_level_pkz.setBackgroundResource(R.drawable.pk_room_level_2);
                    pk_level_pkz.setText(Z);
                }
                if (null != pk_level_num) {
                    pk_level_num.setVisibility(VISIBLE);
                    pk_level_num.setBackgroundResource(R.drawable.pk_room_20);
                    pk_level_num.setText("");
                }
                break;
            case 3:
                setVisibility(VISIBLE);
                if (pk_level_pkz != null) {
                    pk_level_pkz.setVisibility(VISIBLE);
                    pk_level_pkz.setBackgroundResource(R.drawable.pk_room_level_3);
                    pk_level_pkz.setText(Z);
                }
                if (null != pk_level_num) {
                    pk_level_num.setVisibility(VISIBLE);
                    pk_level_num.setBackgroundResource(R.drawable.pk_room_30);
                    pk_level_num.setText("");
                }
                break;
            default:
                setVisibility(VISIBLE);
                if (pk_level_pkz != null) {
                    pk_level_pkz.setVisibility(VISIBLE);
                    pk_level_pkz.setBackgroundResource(R.drawable.pk_room_level_4);
                    pk_level_pkz.setText(Z);
                }
                if (null != pk_level_num) {
                    pk_level_num.setVisibility(VISIBLE);
                    pk_level_num.setBackgroundResource(R.drawable.pk_room_40);
                    pk_level_num.setText(level + "");
                }
                break;
        }
    }
}
