/*
 * Shows a dialog at the bottom of the screen that lists game types and hands the tapped one to a
 * listener. newInstance stores the list in the fragment arguments, onCreateView reads it into
 * gameTypes, and initViews gives it to the adapter unchanged before onStart sizes the window. A
 * selection calls the listener and dismisses the dialog, while the close button only dismisses it.
 * The remaining lifecycle overrides forward events to the analytics tracking helper.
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
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.pay.adapter.GameTypeAdapter;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogGameTypeSelect extends DialogFragment {

    public RecyclerView recyclerView;
    public GameTypeAdapter adapter;
    /**
     * Null when newInstance received null, since no "data" key is then written.
     */
    public List<ApplyGameEntity> gameTypes;
    /**
     * A plain field that is not saved in the arguments, so after recreation it is null until
     * setListener is called again.
     */
    public OnGameTypeSelectListener listener;


    /**
     * The list is copied into an ArrayList because a Bundle stores parcelable lists only in that
     * form.
     */
    public static BottomDialogGameTypeSelect newInstance(List<ApplyGameEntity> data){
        Bundle bundle = new Bundle();
        if(data != null){
            bundle.putParcelableArrayList("data", new ArrayList<>(data));
        }
        BottomDialogGameTypeSelect f = new BottomDialogGameTypeSelect();
        f.setArguments(bundle);
        return f;
    }


    public final void initViews(View view){
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        adapter = new GameTypeAdapter();
        adapter.bindToRecyclerView(recyclerView);


        // Unlike the region dialog, the list is shown as given with no flattening, and gameTypes
        // is null here when no "data" argument was set.
        adapter.setNewData(gameTypes);


        // The lambda's adapter parameter shadows the field, so the check is on the clicked
        // adapter; dismissal happens whether or not a listener is set.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if(adapter != null){
                if(listener != null){
                    listener.onGameTypeSelected((ApplyGameEntity) adapter.getItem(position));
                }
            }
            dismissAllowingStateLoss();
        });

        TextView title = view.findViewById(R.id.title);

        title.setText(R.string.dialog_title_select_game_type);

        // Dismisses the dialog and records the click with the analytics helper, without notifying
        // the listener.
        View.OnClickListener l = view1 -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        };

        view.findViewById(R.id.close).setOnClickListener(l);
    }

    /**
     * Example: a 720 by 1280 pixel display gives a 720 by 768 window, because 1280 * 0.6 is 768,
     * and the window is anchored to the bottom edge.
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
        // The style must be set here, before the dialog is created from it.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments != null && arguments.containsKey("data")){
            gameTypes = arguments.getParcelableArrayList("data");
        }
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_fragment_game_region_select, container);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start because the dialog's window exists by then.
        initDialogStyle();
    }

    public void setListener(OnGameTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each override below calls super first and then reports the lifecycle event to the analytics
     * helper.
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
     * Receives the adapter's item at the tapped position, cast to ApplyGameEntity.
     */
    public interface OnGameTypeSelectListener{
        void onGameTypeSelected(ApplyGameEntity selected);
    }
}
