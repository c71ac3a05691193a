/*
 * Variant of the match overlay for the order layout. It keeps the parent class's behaviour and
 * changes only which layout is inflated, the offset and which views are bound. init inflates the
 * order layout, sets offset to 85 dp plus the notch height, and binds the compere, eight numbered
 * seats and their combo views, with no boss view.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import com.evmebex.android.lib.utils.DensityUtil;

public class SeatsLayoutCoverAnim4Order extends SeatsLayoutCoverAnim4Match {

    /**
     * The constructors only forward to the parent; none of them calls init in this class.
     */
    public SeatsLayoutCoverAnim4Order(Context context) {
        super(context);
    }

    public SeatsLayoutCoverAnim4Order(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatsLayoutCoverAnim4Order(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeatsLayoutCoverAnim4Order(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Replaces the parent's init entirely without calling super.init, so only the steps written
     * here run. The fields it assigns are declared in an ancestor class.
     */
    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seats_layout_cover_anim_4_order, this, true);

        offset = DensityUtil.dp2px(85) + NotchScreenUtil.getNotchSizeHeight(getContext());

        // Any id missing from the order layout leaves its field null.
        this.seatCompere =  findViewById(R.id.seatCompere);
        this.seat0 =  findViewById(R.id.seat0);
        this.seat1 =  findViewById(R.id.seat1);
        this.seat2 =  findViewById(R.id.seat2);
        this.seat3 =  findViewById(R.id.seat3);
        this.seat4 =  findViewById(R.id.seat4);
        this.seat5 =  findViewById(R.id.seat5);
        this.seat6 =  findViewById(R.id.seat6);
        this.seat7 =  findViewById(R.id.seat7);

        this.seatCompereCombo =  findViewById(R.id.seatCompereCombo);
        this.seat0Combo =  findViewById(R.id.seat0Combo);
        this.seat1Combo =  findViewById(R.id.seat1Combo);
        this.seat2Combo =  findViewById(R.id.seat2Combo);
        this.seat3Combo =  findViewById(R.id.seat3Combo);
        this.seat4Combo =  findViewById(R.id.seat4Combo);
        this.seat5Combo =  findViewById(R.id.seat5Combo);
        this.seat6Combo =  findViewById(R.id.seat6Combo);
        this.seat7Combo =  findViewById(R.id.seat7Combo);
    }

}
