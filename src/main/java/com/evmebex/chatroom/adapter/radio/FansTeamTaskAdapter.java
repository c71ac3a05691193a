/*
 * Binds fan-team tasks to rows whose action button is either a static label or a running
 * countdown, chosen by btn_type. The button's look and clickability come from click_type. Clicks
 * on the button go through the adapter's child-click mechanism and are not handled here. When a
 * countdown ends, the optional CountdownListener set through setListener is told.
 */
package com.evmebex.chatroom.adapter.radio;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.radio.bean.Task;

import app.chatroom.launch.CountdownTimer;
import app.syvedor.callback.CountDownCallback;
import app.image.ImageManager;

import java.text.DecimalFormat;
import java.util.List;

public class FansTeamTaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    /**
     * Receives onFinish from every countdown this adapter starts; it may be null, in which case
     * finished countdowns are ignored.
     */
    public CountdownListener listener;
    /**
     * Pads each countdown part to two digits, so 5 becomes "05".
     */
    public DecimalFormat timeFormat = new DecimalFormat("00");

    public interface CountdownListener {
        void onFinish();
    }

    public void setListener(CountdownListener l) {
        this.listener = l;
    }

    public FansTeamTaskAdapter(int layoutResId, @Nullable List<Task> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Task item) {

        ImageView img_icon = helper.getView(R.id.img_icon);
        TextView tv_task_name = helper.getView(R.id.tv_task_name);
        TextView tv_task_desc = helper.getView(R.id.tv_task_desc);
        TextView tv_do = helper.getView(R.id.tv_do);
        // Registers tv_do for BaseQuickAdapter's item-child click callback, so the button's action
        // is decided by whoever listens on the adapter.
        helper.addOnClickListener(R.id.tv_do);

        tv_task_name.setText(item.getTask_name());
        tv_task_desc.setText(item.getTask_desc());
        ImageManager.loadUrl(item.getLogo()).load(img_icon);


        if (item.getBtn_type() == 1) {
            tv_do.setText(item.getBtn_content());
            RelativeLayout.LayoutParams layoutParams;
            // Labels of five or more characters get a 75dp-wide button and shorter ones get 62dp,
            // both 28dp tall, right-aligned and vertically centred in the RelativeLayout row.
            if (item.getBtn_content().length() >= 5) {
                layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(75), DensityUtil.dp2px(28));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                tv_do.setLayoutParams(layoutParams);
            } else {
                layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(62), DensityUtil.dp2px(28));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                tv_do.setLayoutParams(layoutParams);
            }

        } else {

            // In this branch btn_content must hold a whole number, since Long.parseLong throws
            // NumberFormatException on anything else; a new countdown is started on every bind of
            // the row.
            CountdownTimer.getInstance().startCountdown(1L, Long.parseLong(item.getBtn_content()), item.getTime_max(), new CountDownCallback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining value is split by 60 into a leading and a trailing part, so
                    // 125 shows as "02:05".
                    long minTime = millisUntilFinished / 60;
                    long miTime = millisUntilFinished % 60;
                    tv_do.setText(timeFormat.format(minTime) + ":" + timeFormat.format(miTime));
                }

                @Override
                public void finish() {
                    if(listener != null)
                        listener.onFinish();
                }
            });
        }

        // click_type 0 and 7 disable the button and 1 through 6 enable it, with each group getting
        // its own background and text colour; other values leave the view's previous styling
        // unchanged.
        switch (item.getClick_type()) {
            case 0:
                tv_do.setBackgroundResource(R.drawable.icon_fans_team_task_three);
                tv_do.setTextColor(0xFFAAACB3);
                tv_do.setEnabled(false);
                break;
            case 1:
                tv_do.setBackgroundResource(R.drawable.icon_fans_team_task_four);
                tv_do.setTextColor(0xFFFFFFFF);
                tv_do.setEnabled(true);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                tv_do.setBackgroundResource(R.drawable.icon_fans_team_task_one);
                tv_do.setTextColor(0xFF882D1D);
                tv_do.setEnabled(true);
                break;
            case 7:
                tv_do.setBackgroundResource(R.drawable.icon_fans_team_task_two);
                tv_do.setTextColor(0xFFFFFFFF);
                tv_do.setEnabled(false);
                break;
        }
    }
}
