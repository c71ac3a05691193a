/*
 * Overlay for a ten-seat room that places one image and one combo view over each seat of a
 * SeatLayout. init inflates the layout, computes the vertical offset and binds the compere, the
 * boss, the eight numbered seats and their combo views. attach hands the layout to the parent
 * class, which supplies the inherited positions list. It then moves every view to its entry,
 * shifted up by offset, and moves combo views up by a further combo padding. findView and
 * findComboView turn seat numbers 0 to 9 into those views, and destroy releases the views declared
 * here after the parent's cleanup.
 */
package com.evmebex.chatroom.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.NotchScreenUtil;
import com.evmebex.chatroom.R;

import app.chatroom.navigation.SeatLayout;
import com.evmebex.android.lib.utils.DensityUtil;

public class SeatsLayoutCoverAnim4NewNorm10 extends SeatsLayoutCoverAnim {

    /**
     * The compere and boss seats take seat numbers 0 and 1 in this layout, so the inherited seat0
     * to seat7 take numbers 2 to 9.
     */
    public ImageView seatCompere;
    public SeatsComboCoverAnimView seatCompereCombo;
    public ImageView seatBoss;
    public SeatsComboCoverAnimView seatBossCombo;


    /**
     * Every constructor runs init right after the parent constructor, so the views are inflated
     * and bound as soon as the object exists.
     */
    public SeatsLayoutCoverAnim4NewNorm10(Context context) {
        super(context);
        init();
    }

    public SeatsLayoutCoverAnim4NewNorm10(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatsLayoutCoverAnim4NewNorm10(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public SeatsLayoutCoverAnim4NewNorm10(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * init reads the layout through this method, so a subclass can return another layout and still
     * reuse the binding and positioning code. That layout must still contain every id that init
     * looks up.
     */
    public int getLayoutResId() {
        return R.layout.chatroom_widget_seats_layout_cover_anim_4_match_10;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);

        // attach subtracts this value from the y of every position: 60 dp converted by
        // DensityUtil, plus the notch height.
        offset = DensityUtil.dp2px(60) + NotchScreenUtil.getNotchSizeHeight(getContext());

        // findViewById returns null for an id that is absent from the inflated layout, which is
        // why attach checks every seat except the compere before moving it.
        this.seatCompere = findViewById(R.id.seatCompere);
        this.seatBoss =  findViewById(R.id.seatBoss);
        this.seat0 =  findViewById(R.id.seat0);
        this.seat1 =  findViewById(R.id.seat1);
        this.seat2 =  findViewById(R.id.seat2);
        this.seat3 =  findViewById(R.id.seat3);
        this.seat4 =  findViewById(R.id.seat4);
        this.seat5 =  findViewById(R.id.seat5);
        this.seat6 =  findViewById(R.id.seat6);
        this.seat7 =  findViewById(R.id.seat7);

        this.seatCompereCombo = findViewById(R.id.seatCompereCombo);
        this.seatBossCombo = findViewById(R.id.seatBossCombo);
        this.seat0Combo = findViewById(R.id.seat0Combo);
        this.seat1Combo = findViewById(R.id.seat1Combo);
        this.seat2Combo = findViewById(R.id.seat2Combo);
        this.seat3Combo = findViewById(R.id.seat3Combo);
        this.seat4Combo = findViewById(R.id.seat4Combo);
        this.seat5Combo = findViewById(R.id.seat5Combo);
        this.seat6Combo = findViewById(R.id.seat6Combo);
        this.seat7Combo = findViewById(R.id.seat7Combo);
    }

    /**
     * Seat numbers run compere 0, boss 1, then seat0 to seat7 as 2 to 9, so seatNum 5 returns
     * seat3. Any other number, negatives included, falls through the switch and returns null.
     */
    @Override
    public View findView(int seatNum) {
        View view = null;
        switch (seatNum) {
            case 0:
                view = seatCompere;
                break;
            case 1:
                view = seatBoss;
                break;
            case 2:
                view = seat0;
                break;
            case 3:
                view = seat1;
                break;
            case 4:
                view = seat2;
                break;
            case 5:
                view = seat3;
                break;
            case 6:
                view = seat4;
                break;
            case 7:
                view = seat5;
                break;
            case 8:
                view = seat6;
                break;
            case 9:
                view = seat7;
                break;
        }
        return view;
    }

    /**
     * Uses the same numbering as findView, so a seat and its combo view always share one seat
     * number; unknown numbers return null.
     */
    @Override
    public View findComboView(int seatNum) {
        View view = null;
        switch (seatNum) {
            case 0:
                view = seatCompereCombo;
                break;
            case 1:
                view = seatBossCombo;
                break;
            case 2:
                view = seat0Combo;
                break;
            case 3:
                view = seat1Combo;
                break;
            case 4:
                view = seat2Combo;
                break;
            case 5:
                view = seat3Combo;
                break;
            case 6:
                view = seat4Combo;
                break;
            case 7:
                view = seat5Combo;
                break;
            case 8:
                view = seat6Combo;
                break;
            case 9:
                view = seat7Combo;
                break;
        }
        return view;
    }

    /**
     * Adds nothing to the parent check; attach relies on it to make repeated calls return early.
     */
    @Override
    public boolean isAttached() {
        return super.isAttached();

    }

    /**
     * Ignores a null layout and returns early when already attached, so positions are applied once
     * per attachment. super.attach must run first because it supplies the positions read below.
     */
    @Override
    public void attach(SeatLayout seatLayout) {
        if (seatLayout == null) {
            return;
        }
        if (isAttached()) {
            return;
        }
        super.attach(seatLayout);
        // A null or empty list leaves every view where the layout put it. The compere is moved
        // without a size guard because a non-empty list always has index 0.
        if(positions == null || positions.isEmpty()){
            return;
        }
        seatCompere.setX(positions.get(0)[0]);
        seatCompere.setY(positions.get(0)[1]-offset);
        // Each later seat moves only when the list reaches its index, so a list of four entries
        // moves the compere, the boss, seat0 and seat1 and leaves seat2 to seat7 untouched. For
        // example, entry 3 at {300, 900} with an offset of 240 puts seat1 at (300, 660).
        if(seatBoss!=null && positions.size()>1){
            seatBoss.setX(positions.get(1)[0]);
            seatBoss.setY(positions.get(1)[1]-offset);
        }
        if(seat0!=null && positions.size()>2){
            seat0.setX(positions.get(2)[0]);
            seat0.setY(positions.get(2)[1]-offset);
        }
        if(seat1!=null && positions.size()>3){
            seat1.setX(positions.get(3)[0]);
            seat1.setY(positions.get(3)[1]-offset);
        }
        if(seat2!=null && positions.size()>4){
            seat2.setX(positions.get(4)[0]);
            seat2.setY(positions.get(4)[1]-offset);
        }
        if(seat3!=null && positions.size()>5){
            seat3.setX(positions.get(5)[0]);
            seat3.setY(positions.get(5)[1]-offset);
        }
        if(seat4!=null && positions.size()>6){
            seat4.setX(positions.get(6)[0]);
            seat4.setY(positions.get(6)[1]-offset);
        }
        if(seat5!=null && positions.size()>7){
            seat5.setX(positions.get(7)[0]);
            seat5.setY(positions.get(7)[1]-offset);
        }
        if(seat6!=null && positions.size()>8){
            seat6.setX(positions.get(8)[0]);
            seat6.setY(positions.get(8)[1]-offset);
        }
        if(seat7!=null && positions.size()>9){
            seat7.setX(positions.get(9)[0]);
            seat7.setY(positions.get(9)[1]-offset);
        }

        // combo views sit above their seats by the combo padding
        int o = offset + getComboPading();

        // Each combo view takes its seat's x and is guarded by the same size checks; only its y
        // uses o in place of offset.
        seatCompereCombo.setX(positions.get(0)[0]);
        seatCompereCombo.setY(positions.get(0)[1]-o);
        if(seatBossCombo!=null && positions.size()>1){
            seatBossCombo.setX(positions.get(1)[0]);
            seatBossCombo.setY(positions.get(1)[1]-o);
        }
        if(seat0Combo!=null && positions.size()>2){
            seat0Combo.setX(positions.get(2)[0]);
            seat0Combo.setY(positions.get(2)[1]-o);
        }
        if(seat1Combo!=null && positions.size()>3){
            seat1Combo.setX(positions.get(3)[0]);
            seat1Combo.setY(positions.get(3)[1]-o);
        }
        if(seat2Combo!=null && positions.size()>4){
            seat2Combo.setX(positions.get(4)[0]);
            seat2Combo.setY(positions.get(4)[1]-o);
        }
        if(seat3Combo!=null && positions.size()>5){
            seat3Combo.setX(positions.get(5)[0]);
            seat3Combo.setY(positions.get(5)[1]-o);
        }
        if(seat4Combo!=null && positions.size()>6){
            seat4Combo.setX(positions.get(6)[0]);
            seat4Combo.setY(positions.get(6)[1]-o);
        }
        if(seat5Combo!=null && positions.size()>7){
            seat5Combo.setX(positions.get(7)[0]);
            seat5Combo.setY(positions.get(7)[1]-o);
        }
        if(seat6Combo!=null && positions.size()>8){
            seat6Combo.setX(positions.get(8)[0]);
            seat6Combo.setY(positions.get(8)[1]-o);
        }
        if(seat7Combo!=null && positions.size()>9){
            seat7Combo.setX(positions.get(9)[0]);
            seat7Combo.setY(positions.get(9)[1]-o);
        }
    }

    /**
     * Runs the parent cleanup first, then stops animations on the four views declared here and
     * calls onDestory on the two combo views. It nulls each reference so a second call skips them,
     * and after this findView(0) and findView(1) return null. synchronized keeps two destroy calls
     * on this object from interleaving.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
        if (seatCompere != null) {
            seatCompere.clearAnimation();
            seatCompere = null;
        }
        if (seatBoss != null) {
            seatBoss.clearAnimation();
            seatBoss = null;
        }
        if (seatCompereCombo != null) {
            seatCompereCombo.clearAnimation();
            seatCompereCombo.onDestory();
            seatCompereCombo = null;
        }
        if (seatBossCombo != null) {
            seatBossCombo.clearAnimation();
            seatBossCombo.onDestory();
            seatBossCombo = null;
        }
    }
}
