/*
 * Renders a list of filter groups as rows of selectable tags and keeps the selection in the
 * FiltersEntity and OptionsEntity objects it is given, not in separate state. bindData creates one
 * FilterHolder per group. Each holder may insert a default option, builds one tag view per option
 * and maps taps back to option indexes through the view tag. Select flags are changed on the
 * entities first and then copied onto the views by refreshSelection. The reset and confirm buttons
 * hand the same filters list to the MenuClickListener, and visibility changes reach it as show and
 * dismiss events.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.SensorsTracker;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.FiltersEntity;
import com.evmebex.android.replay.entity.OptionsEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FilterPlayGameWindow extends RelativeLayout implements View.OnClickListener{

    public View window;
    public TextView btn_reset, btn_ok;
    public LinearLayout optionList;
    /**
     * Same list object that was passed to bindData; holders and option taps change its entries in
     * place.
     */
    public List<FiltersEntity> filters;
    public MenuClickListener onMenuClickListener;
    /**
     * One holder per entry of filters, in the same order, rebuilt on every bindData call.
     */
    public List<FilterHolder> holders;

    public FilterPlayGameWindow(Context context) {
        super(context);
        init(context);
    }

    public FilterPlayGameWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterPlayGameWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        window = LayoutInflater.from(context).inflate(R.layout.layout_filter_search_game, this);
        btn_reset = (TextView) window.findViewById(R.id.btn_reset);
        btn_ok = (TextView) window.findViewById(R.id.btn_ok);
        optionList = (LinearLayout) window.findViewById(R.id.option_list);

        btn_reset.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        // Registering a listener makes the root clickable; onClick has no branch for its id, so a
        // tap on it only reaches the analytics call at the end.
        window.findViewById(R.id.id_ll_root).setOnClickListener(this);
    }


    /**
     * Replaces every row: old views and holders are dropped before anything is built, so a null or
     * empty list leaves the panel with no rows.
     */
    public void bindData(List<FiltersEntity> filters){
        this.filters = filters;
        if(optionList!=null){
            optionList.removeAllViews();
        }

        if (holders==null){
            holders = new ArrayList<>();
        }
        holders.clear();

        if(filters==null || filters.isEmpty()){
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for(int i=0,size=filters.size();i<size;i++){
            // With a null parent, the layout attributes on the child's root are not applied;
            // addView gives the row the container's default layout params.
            View view = layoutInflater.inflate(R.layout.layout_filter_search_game_child, null);
            FilterHolder holder = new FilterHolder(view);
            holder.bindFilter(filters.get(i));
            // Needed right after binding so the views show the entities' flags, including the
            // default option that bindFilter may have just marked selected.
            holder.refreshSelection();

            if(optionList!=null){
                optionList.addView(view);
            }
            holders.add(holder);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_reset) {
            if (holders!=null){
                for (FilterHolder holder:holders){
                    holder.clearSelection();
                    // Index 0 exists in every bound group because bindFilter guarantees at least
                    // one option, so each group ends with only its first option selected.
                    holder.selectOption(0,true);
                    holder.refreshSelection();
                }
            }

            if(onMenuClickListener!=null){
                // The panel stays open after a reset. The listener first gets false to drop its
                // highlighted state, then the list with every group back at its first option.
                onMenuClickListener.onResetAndSelector(false);
                onMenuClickListener.onSelectorResult(filters);
            }

        } else if (vId == R.id.btn_ok) {
            if(onMenuClickListener!=null){
                onMenuClickListener.onSelectorResult(filters);
            }
            // Goes through the override below, so the listener receives onDismissPop after
            // onSelectorResult.
            setVisibility(GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(filters!=null) {
            // Empties the list object that was passed to bindData, the same one the listener
            // received, not a copy.
            filters.clear();
        }
        if(holders!=null) {
            holders.clear();
        }
    }

    public void setOnMenuClickListener(MenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            if(onMenuClickListener!=null){
                onMenuClickListener.onShowPop();
            }
        }else if(visibility==View.GONE){
            if(onMenuClickListener!=null){
                onMenuClickListener.onDismissPop();
            }
        }
    }

    /**
     * Owns one group row; optionViews is index-aligned with filterEntity's option list, and every
     * selection method works by that shared index.
     */
    public class FilterHolder{
        public FiltersEntity filterEntity;
        public TextView titleView;
        public FlowLayout flowLayout;
        public List<TextView> optionViews;
        public FilterHolder(View view){
            titleView = (TextView) view.findViewById(R.id.option);
            flowLayout = (FlowLayout) view.findViewById(R.id.flow);
            optionViews = new ArrayList<>();
        }

        /**
         * Changes the entity itself: a null option list is replaced by an empty one, and a default
         * option may be inserted at index 0 before any view is built.
         */
        public void bindFilter(final FiltersEntity filter){
            this.filterEntity = filter;
            titleView.setText(filter.getText());
            flowLayout.removeAllViews();
            optionViews.clear();

            LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
            if(filter.getOptions()==null){
                filter.setOptions(new ArrayList<OptionsEntity>());
            }
            // Prepend a selected default option without value unless the first option already has none
            if(filter.getOptions().size()==0||!StringUtils.isEmpty(filter.getOptions().get(0).getValue())){
                OptionsEntity optionsEntity = new OptionsEntity();
                optionsEntity.setSelect(true);
                optionsEntity.setValue(null);
                optionsEntity.setText(ResUtil.getString(R.string.a_0672));
                filter.getOptions().add(0,optionsEntity);
            }

            for (int i=0;i<filter.getOptions().size();i++){
                final OptionsEntity optionsEntity = filter.getOptions().get(i);
                TextView checkBox = (TextView) inflater.inflate(R.layout.item_play_label_tag_2,flowLayout,false);
                checkBox.setText(optionsEntity.getText());
                // The index, read back on click, points into the option list as it is after the
                // insertion above.
                checkBox.setTag(i);
                checkBox.setOnClickListener(new OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        // Index 0 is the default option, so tapping it leaves only that option
                        // selected in this group.
                        if (position == 0){
                            clearSelection();
                            selectOption(0,true);
                            refreshSelection();
                        }else {
                            // Radio filters allow a single choice, others toggle independently
                            if (ValueOf.toInt(filter.getRadio())>0){
                                clearSelection();
                                selectOption(position,true);
                                refreshSelection();
                            }else {
                                selectOption(0,false);
                                toggleOption(position);
                                refreshSelection();
                            }

                        }

                        // Sent for every option tap, carrying the group's text.
                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("GodFilterButton");
                        tracker.addProperty("ButtonName1",filter.getText());
                        tracker.track();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                flowLayout.addView(checkBox);

                optionViews.add(checkBox);

            }

        }

        /**
         * Reads the option list by view index, so options added to the entity after bindFilter get
         * no view and are not shown.
         */
        public void refreshSelection(){
            if(optionViews!=null && !optionViews.isEmpty()){
                for (int i=0;i<optionViews.size();i++){
                    TextView optionsView = optionViews.get(i);
                    if(optionsView!=null) {
                        optionsView.setSelected(filterEntity.getOptions().get(i).isSelect());
                    }
                }
            }
        }

        public void clearSelection(){
            if(filterEntity!=null && filterEntity.getOptions()!=null) {
                for (int i = 0; i < filterEntity.getOptions().size(); i++) {
                    filterEntity.getOptions().get(i).setSelect(false);
                }
            }
        }

        public void selectOption(int position,boolean selected){
            // A position past the end of the list is ignored rather than throwing.
            if(filterEntity!=null && filterEntity.getOptions()!=null && filterEntity.getOptions().size()>=position+1) {
                filterEntity.getOptions().get(position).setSelect(selected);
            }
        }

        public void toggleOption(int position){
            if(filterEntity!=null && filterEntity.getOptions()!=null && filterEntity.getOptions().size()>=position+1) {
                filterEntity.getOptions().get(position).setSelect(!filterEntity.getOptions().get(position).isSelect());
            }
        }

    }

    /**
     * Callbacks from the panel; the panel itself only ever passes false to onResetAndSelector.
     */
    public interface MenuClickListener{
        void onShowPop();
        void onDismissPop();
        void onSelectorResult(List<FiltersEntity> filters);
        void onResetAndSelector(boolean selectOn);
    }

    /**
     * Implements each callback as a no-op, so a subclass can override only the ones it needs.
     */
    public static class EmptyMenuClickListener implements FilterPlayGameWindow.MenuClickListener {

        @Override
        public void onSelectorResult(List<FiltersEntity> filters) {

        }

        @Override
        public void onResetAndSelector(boolean selectOn) {

        }

        @Override
        public void onShowPop() {

        }

        @Override
        public void onDismissPop() {

        }

    }

}
