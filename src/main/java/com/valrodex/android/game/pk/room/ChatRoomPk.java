/*
 * Shows a PK ranking bar for a room. The first three entries of a snapshot's top list each go to
 * one progress view, with the second and third placed horizontally by how their score compares
 * with the leader's, and a text line counts down to the snapshot's end time. pkRoomStart resets
 * the views, fills them and starts the countdown. pkRoomUpdateData can then be called alone to
 * refresh scores, and pkRoomStop hides everything and cancels the timer. Only one RxTimer is held,
 * and any running one is cancelled before a new one is made.
 */
package com.valrodex.android.game.pk.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.RxTimer;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.pk.PKSnapshot;
import com.valrodex.android.game.R;

import java.util.List;

public class ChatRoomPk extends RelativeLayout {

    public PKProgressView   pkProgressView1;
    public PKProgressView   pkProgressView2;
    public PKProgressView   pkProgressView3;
    public TextView         pk_timeline;

    public ChatRoomPk(Context context) {
        super(context);
        initView();
    }

    public ChatRoomPk(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomPk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ChatRoomPk(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_pk,this);

        pkProgressView1 = view.findViewById(R.id.pk_progress_no1);
        pkProgressView2 = view.findViewById(R.id.pk_progress_no2);
        pkProgressView3 = view.findViewById(R.id.pk_progress_no3);
        pk_timeline = view.findViewById(R.id.pk_timeline);

    }

    /**
     * Current countdown; null when none is running. stopTimeLine cancels and clears it.
     */
    public RxTimer rxTimer = null;

    /**
     * A null snapshot acts as a stop. Otherwise any old countdown is cancelled before the data and
     * the new countdown are applied.
     */
    public void pkRoomStart(PKSnapshot pkSnapshot) {
        if (null == pkSnapshot) {
            pkRoomStop();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        restPKStatus(0);
        stopTimeLine();
        pkRoomUpdateData(pkSnapshot);

        pkTimeLine(pkSnapshot.getEndAt());

    }

    public void pkRoomStop() {
        restPKStatus(0);
        stopTimeLine();
        setVisibility(GONE);
    }

    /**
     * Entries past the third are ignored. The usable width is the screen width minus 50dp, and the
     * leader's score is the reference for the others' offsets.
     */
    public void pkRoomUpdateData(PKSnapshot pkSnapshot) {
        if (null == pkSnapshot) {
            return;
        }
        List<PKSnapshot.PKRankBean> results = pkSnapshot.getTopList();
        int size = (results != null) ? results.size() : 0;
        restPKStatus(size);
        int ScreenWidth = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(50);
        if (size == 1) {
            updateLevel1(results.get(0));
        } else if (size == 2) {
            double agl1 = updateLevel1(results.get(0));
            updateLevel2(results.get(1), agl1,ScreenWidth, size);
        } else if (size >= 3){
            double agl1 = updateLevel1(results.get(0));
            double agl2 = updateLevel2(results.get(1), agl1,ScreenWidth, size);
            updateLevel3(results.get(2), agl1,ScreenWidth, agl2);
        }
    }

    /**
     * The first view always stays visible; with no entries it is reset with a null bean at rank 1.
     * The second view shows only for two or more entries, the third for three or more.
     */
    private void restPKStatus(int size) {
        if (null != pkProgressView1) {
            pkProgressView1.setVisibility(VISIBLE);
            if (size == 0) {
                pkProgressView1.updateProgressWithBean(null, 1);
            }
        }
        if (null != pkProgressView2) {
            pkProgressView2.setVisibility(size > 1 ? VISIBLE : GONE);
        }
        if (null != pkProgressView3) {
            pkProgressView3.setVisibility(size > 2 ? VISIBLE : GONE);
        }

    }

    /**
     * endAt is compared in seconds with the server time, which is converted from milliseconds. A
     * missing or past end time leaves the countdown hidden.
     */
    private void pkTimeLine(long endAt) {
        stopTimeLine();
        if (endAt <= 0) return;
        long currentTime = TimeManager.getInstance().getServiceTime() / 1000L;
        final long count = endAt - currentTime;
        if (count <= 0) {
            stopTimeLine();
            return;
        }

        if (null != pk_timeline) {
            pk_timeline.setVisibility(VISIBLE);
        }
        rxTimer = new RxTimer();
        rxTimer.downtimer(count, new RxTimer.RxAction(){
            @Override
            public void next(long number) {
                // Splits the tick value into two two-digit fields: for 125 the fields read 02 and
                // 05.
                final long hour = number / 60L;
                final long minute = number % 60L;
                final String timeLine = String.format("PK倒计时 %02d:%02d",hour,minute);

                if (null != pk_timeline) {
                    pk_timeline.setVisibility(VISIBLE);
                    pk_timeline.setText(timeLine);
                }
            }

            @Override
            public void complete() {
                stopTimeLine();
            }
        });

    }

    /**
     * Cancels the timer and returns the line to hidden with a zero reading.
     */
    private void stopTimeLine() {
        if (null != rxTimer) {
            rxTimer.cancel();
            rxTimer = null;
        }
        if (null != pk_timeline) {
            pk_timeline.setVisibility(GONE);
            pk_timeline.setText("PK倒计时 00:00");
        }
    }

    /**
     * Returns the leader's score, which updateLevel2 and updateLevel3 divide by; a null entry
     * returns 0.
     */
    private double updateLevel1(PKSnapshot.PKRankBean pkRankBean) {
        if (null == pkRankBean) {
            return 0;
        }
        if (null != pkProgressView1) {
            pkProgressView1.setVisibility(VISIBLE);
            pkProgressView1.updateProgressWithBean(pkRankBean, 1);
        }
        return ValueOf.toDouble(pkRankBean.getPkz());
    }

    /**
     * Places the second view at width × (1 − score / leader score): width 1000px, leader 2000 and
     * second 500 give 750px. The offset is then kept at least 50dp from the left (75dp for scores
     * of 1000 or more) and at most width minus 65dp, or minus 120dp or 140dp when a third entry
     * follows; the upper bound wins if the two cross. A leader score of 0 makes the ratio infinite
     * or NaN, and the clamps then settle the offset. Returns the final left offset.
     */
    private double updateLevel2(PKSnapshot.PKRankBean pkRankBean,double maxAgl, int ScreenWidth ,int size) {
        if (null == pkRankBean) {
            return 0;
        }
        double agl = pkRankBean.getPkz();
        int left = (int)(ScreenWidth * (1 - agl / maxAgl));


        int minWidth = DensityUtil.dip2px(100f * 0.5f);
        if (agl >= 1000) {
            minWidth = DensityUtil.dip2px(150f * 0.5f);
        }
        left = left > minWidth ? left : minWidth;

        int maxWidth = DensityUtil.dip2px(130f * 0.5f);
        if (size > 2) {
            maxWidth = agl >= 1000 ? DensityUtil.dip2px(280f * 0.5f) : DensityUtil.dip2px(240f * 0.5f);
        }
        maxWidth = ScreenWidth - maxWidth;
        left = left < maxWidth ? left : maxWidth;

        if (null != pkProgressView2) {
            pkProgressView2.setVisibility(VISIBLE);
            pkProgressView2.updateProgressWithBean(pkRankBean, 2);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pkProgressView2.getLayoutParams();
            params.leftMargin = left;
            pkProgressView2.setLayoutParams(params);
        }
        return left;
    }

    /**
     * Uses the same formula for the third view, but its minimum is the second view's offset plus
     * 50dp (75dp for scores of 1000 or more), and its maximum is width minus 65dp. Because the
     * second view's bound is lower, the third always ends up right of it.
     */
    private double updateLevel3(PKSnapshot.PKRankBean pkRankBean,double maxAgl, int ScreenWidth, double preWidth) {
        if (null == pkRankBean) {
            return 0;
        }
        double agl = pkRankBean.getPkz();
        int left = (int)(ScreenWidth * (1 - agl / maxAgl));


        int minWidth = (int) (preWidth + DensityUtil.dip2px(100f * 0.5f));
        if (agl >= 1000) {
            minWidth = (int) (preWidth + DensityUtil.dip2px(150f * 0.5f));
        }
        left = left > minWidth ? left : minWidth;

        int maxWidth = DensityUtil.dip2px(130f * 0.5f);
        maxWidth = ScreenWidth - maxWidth;
        left = left < maxWidth ? left : maxWidth;

        if (null != pkProgressView3) {
            pkProgressView3.setVisibility(VISIBLE);
            pkProgressView3.updateProgressWithBean(pkRankBean, 3);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pkProgressView3.getLayoutParams();
            params.leftMargin = left;
            pkProgressView3.setLayoutParams(params);
        }

        return left;
    }

}
