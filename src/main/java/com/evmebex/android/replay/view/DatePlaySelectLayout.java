/*
 * Shows a list of games as selectable chips in a FlowLayout on a white panel, with a translucent
 * area below the panel that dismisses the selector when touched. setPlayListAndSelect is the entry
 * point: a list equal to the current one only moves the highlight, and any other list replaces
 * playList and rebuilds the chips through addDatePlayView. Each chip keeps its game in a TabHolder
 * tag, and a chip is highlighted by toggling the selected state of its text view. Picking a chip
 * reports it to the ItemClickListener, asks for dismissal and highlights the chip. An empty list
 * asks for dismissal without building anything.
 */
package com.evmebex.android.replay.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DatePlaySelectLayout extends LinearLayout {
    public static final String TAG = DatePlaySelectLayout.class.getSimpleName();
    public Context mContext;
    public LayoutInflater mInflater;
    public FlowLayout flowLayout;
    public ItemClickListener itemClickListener;
    public List<RankGamesEntity> playList;

    public DatePlaySelectLayout(Context context) {
        this(context, null);
    }

    public DatePlaySelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePlaySelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Vertical, so the chip panel sits above the dimming background view.
        this.setOrientation(VERTICAL);
        this.mInflater = LayoutInflater.from(this.mContext);
        // Animates children as they are added or removed.
        LayoutTransition transition = new LayoutTransition();
        this.setLayoutTransition(transition);
        this.initView();
    }

    private int getCount() {
        return this.playList == null ? 0 : this.playList.size();
    }

    private RankGamesEntity getData(int position) {
        int count = this.getCount();
        // Null for a position past the end or when there is no list.
        return count != 0 && position < count ? this.playList.get(position) : null;
    }

    private void initView() {
        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setBackgroundColor(ResUtil.getColor(R.color.lyg_white));
        int padding = ResUtil.getDimens(mContext, R.dimen.lyg_padding_15);
        contentLayout.setPadding(padding, 0, padding, padding);

        View lineView = new View(mContext);
        lineView.setBackgroundColor(ResUtil.getColor(R.color.lyg_color_gray_9));
        // The divider is half as tall as the lyg_padding_1 dimension, in integer pixels, so an odd
        // value rounds down.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ResUtil.getDimens(mContext, R.dimen.lyg_padding_1) / 2);
        contentLayout.addView(lineView, lineParams);

        flowLayout = new FlowLayout(mContext);
        LayoutParams flowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowParams.topMargin = ResUtil.getDimens(mContext, R.dimen.lyg_padding_9);
        contentLayout.addView(flowLayout, flowParams);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentLayout, layoutParams);

        View backgroundView = new View(mContext);
        // Fills the remaining height below the panel.
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundView.setBackgroundColor(ResUtil.getColor(R.color.color_1A333333));
        backgroundView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (itemClickListener != null) {
                    itemClickListener.onDismiss();
                }

                // Returning true consumes every touch event, so touches do not reach views behind
                // it; onDismiss is therefore called once for each event of a gesture, such as
                // down, move and up.
                return true;
            }
        });

        addView(backgroundView, backgroundParams);
    }

    public void addDatePlayView(RankGamesEntity selectGame) {
        int count = getCount();
        // An empty or missing list only asks for dismissal; chips already in place are left there.
        if (count <= 0) {
            if (itemClickListener != null) {
                itemClickListener.onDismiss();
            }

            return;
        }
        flowLayout.removeAllViews();
        int selectPosition = 0;
        boolean isSelected = false;
        for (int i = 0; i < count; i++) {
            RankGamesEntity rankGamesEntity = getData(i);
            // Null entries get no chip, so after a null, chip indexes are lower than list indexes.
            if (rankGamesEntity == null) {
                continue;
            }

            // selectPosition is the chip index of the first entry equal to selectGame; if nothing
            // matches, the first chip, index 0, is highlighted.
            if (!isSelected && selectGame != null && rankGamesEntity.equals(selectGame)) {
                isSelected = true;
                selectPosition = flowLayout.getChildCount();
            }

            TabHolder holder = new TabHolder();
            View view = mInflater.inflate(R.layout.view_dateplay_select_item, flowLayout, false);
            holder.nameText = view.findViewById(R.id.dateplay_name_text);
            holder.nameText.setText(rankGamesEntity.getGame_name());
            holder.entity = rankGamesEntity;
            // The listener receives the list index i, while the click highlight uses the chip's
            // child index; the two differ only when nulls were skipped.
            view.setOnClickListener(new TabClickListener(i));
            view.setTag(holder);
            flowLayout.addView(view);
        }
        setSelected(selectPosition);
    }

    public void setSelectGameInfo(RankGamesEntity info) {
        if (info == null || flowLayout == null) return;
        int count = flowLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = flowLayout.getChildAt(i);
            if(view == null) continue;
            TabHolder tabHolder = (TabHolder) view.getTag();
            if(tabHolder == null) continue;
            // Matches by equals on the stored entity; if nothing matches, every chip is cleared.
            if (info.equals(tabHolder.entity)) {
                tabHolder.nameText.setSelected(true);
            } else {
                tabHolder.nameText.setSelected(false);
            }
        }
    }

    private void setSelected(int position) {
        int count = flowLayout.getChildCount();
        // An out-of-range position returns without changing the current highlight.
        if (count <= 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View mView = flowLayout.getChildAt(i);
            TabHolder _holder = getTabHolder(mView);
            if (_holder != null) {
                if (position == i) {
                    _holder.nameText.setSelected(true);
                } else {
                    _holder.nameText.setSelected(false);
                }
            }
        }
    }

    private TabHolder getTabHolder(View view) {
        return view == null ? null : (TabHolder) view.getTag();
    }

    private RankGamesEntity getViewPlayEntity(View view) {
        TabHolder tabHolder = this.getTabHolder(view);
        return tabHolder == null ? null : tabHolder.entity;
    }

    public void destroy() {
        // Only the chips are removed and playList stays, so a later setPlayListAndSelect with an
        // equal list finds 0 chips against a nonzero count and rebuilds.
        this.flowLayout.removeAllViews();
    }

    public void setOnFlowItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPlayListAndSelect(List<RankGamesEntity> list, RankGamesEntity selectGame) {
        // Uses List.equals, so a different list holding equal elements in the same order counts as
        // the same and the existing chips are kept.
        if (this.playList != null && list != null && this.playList.equals(list)) {
            this.setPlayListSelected(selectGame);
        } else {
            this.playList = list;
            this.addDatePlayView(selectGame);
        }
    }

    private void setPlayListSelected(RankGamesEntity selectGame) {
        int selectChildCount = flowLayout.getChildCount();
        int dataCount = this.getCount();
        // A chip count that differs from the list size, e.g. 0 chips after destroy against 5
        // games, forces a full rebuild; when the counts are equal, each list index is also the
        // chip index.
        if (selectChildCount != dataCount || dataCount == 0) {
            this.addDatePlayView(selectGame);
        } else {
            for (int i = 0; i < dataCount; i++) {
                RankGamesEntity rankGamesEntity = this.getData(i);
                // With no match the highlight is left unchanged, unlike addDatePlayView, which
                // falls back to the first chip.
                if (rankGamesEntity != null && rankGamesEntity.equals(selectGame)) {
                    this.setSelected(i);
                    break;
                }
            }

        }
    }

    public interface ItemClickListener {
        //item选定
        void onItemClick(FlowLayout flowLayout, Object entity, int position);

        //点击了背景部分
        void onDismiss();
    }

    /**
     * Holds the list index assigned when the chips were built.
     */
    public class TabClickListener implements View.OnClickListener {
        public int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(flowLayout, getViewPlayEntity(v), this.position);
                // Dismissal is requested right after the selection is reported, and the highlight
                // is updated even when there is no listener.
                itemClickListener.onDismiss();
            }
            setSelected(flowLayout.indexOfChild(v));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class TabHolder {
        public AppCompatTextView nameText;
        public RankGamesEntity entity;
    }
}
