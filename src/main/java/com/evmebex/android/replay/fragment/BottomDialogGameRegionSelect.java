/*
 * Shows a dialog at the bottom of the screen that lists second-level regions and reports the one
 * the user taps. newInstance puts the region list into the fragment arguments, and onCreateView
 * reads it back into regions before initViews flattens each region's second-level list into the
 * adapter. onStart then sizes the window to full width and 60% of the screen height. A tap calls
 * the listener given through setListener and dismisses the dialog, and the lifecycle overrides
 * also forward events to the analytics tracking helper.
 */
package com.evmebex.android.replay.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.pay.adapter.RegionAdapter;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogGameRegionSelect extends DialogFragment {
    public RecyclerView recyclerView;
    public RegionAdapter adapter;
    /**
     * Filled only in onCreateView from the "data" argument, so it stays null when newInstance
     * received null.
     */
    public List<RegionBean> regions;
    /**
     * A plain field that is not kept in the arguments, so a recreated dialog has no listener until
     * setListener is called again.
     */
    public OnRegionSelectListener listener;

    /**
     * Copies data into an ArrayList because a Bundle holds parcelable lists only as ArrayList;
     * with null data no "data" key is written.
     */
    public static BottomDialogGameRegionSelect newInstance(List<RegionBean> data){
        Bundle bundle = new Bundle();
        if(data != null){
            bundle.putParcelableArrayList("data", new ArrayList<>(data));
        }

        BottomDialogGameRegionSelect f = new BottomDialogGameRegionSelect();
        f.setArguments(bundle);
        return f;
    }

    public final void initViews(View view){
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new RegionAdapter();
        adapter.bindToRecyclerView(recyclerView);


        // flatten the second-level regions of every region into one list
        if(regions != null && regions.size() > 0){
            // Example: regions A with [x, y], B with a null second-level list and C with [z] give
            // [x, y, z]; when regions is null or empty, setNewData is skipped and the list keeps
            // whatever the new adapter starts with.
            List<IdNameBean> l = new ArrayList<>();
            for (RegionBean r : regions){
                List<IdNameBean> region2 = r.getRegion2();
                if(region2 != null){
                    l.addAll(region2);
                }
            }
            adapter.setNewData(l);
        }



        // The lambda's adapter parameter shadows the field, so the null check is on the adapter
        // that raised the click; the dialog closes even when no listener is set.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if(adapter != null){
                if(listener != null){
                    listener.onRegionSelected((IdNameBean) adapter.getItem(position));
                }
            }
            dismissAllowingStateLoss();
        });

        TextView title = view.findViewById(R.id.title);

        title.setText(R.string.dialog_title_select_region);

        // The close button only dismisses the dialog and records the click with the analytics
        // helper, with no callback to the listener.
        View.OnClickListener l = view1 -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        };

        view.findViewById(R.id.close).setOnClickListener(l);
    }

    /**
     * Example: on a 1080 by 2000 pixel display the window becomes 1080 by 1200; a fractional
     * height such as 1999 * 0.6 = 1199.4 is truncated to 1199 by the int cast.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, (int) (dm.heightPixels * 0.6));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built from it.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments != null && arguments.containsKey("data")){
            this.regions = arguments.getParcelableArrayList("data");
        }
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_fragment_game_region_select, container);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, once the dialog exists, so the size, gravity and animation apply to
        // its window.
        initDialogStyle();
    }

    public void setListener(OnRegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The overrides from here on only call super and then report the lifecycle event to the
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the adapter's item at the tapped position, which is one flattened second-level
     * region.
     */
    public interface OnRegionSelectListener{
        void onRegionSelected(IdNameBean region);
    }
}
