/*
 * Fills the order's service row. For order type 128 it shows the master's avatar, name, hours and
 * region, and loads game info through the presenter. For other types it shows the texts passed in
 * the pay params. The first region2 of the first region1 becomes the default and is reported to
 * RegionSelectedListener with godId, gameId and hours. Tapping the row hands the region list to
 * the pay listener, whose choice returns through onRegionSelected(IdNameBean), which redraws the
 * row and reports again.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.order.contract.GamesInfoPayView;
import app.order.contract.GamesInfoPayContract;
import app.core.pay.contract.OrderSelectListener;
import app.order.presenter2.GamesInfoPayPresenter;
import app.image.loader.ImageDisplayHelper;

import java.util.HashMap;
import java.util.Map;

public class OrderInfo2Fragment extends BasePayFragment<GamesInfoPayView, GamesInfoPayContract> implements GamesInfoPayView, OrderSelectListener {
    /**
     * gameId comes from the game_id pay param for type 128; godId and hours are read by
     * refreshServiceInfo and sent with each region notification.
     */
    public int gameId;
    public int godId;
    /**
     * The current region; whenever it is set, refreshServiceInfo shows its name.
     */
    public IdNameBean region;
    public GamesInfoPayBean gamesInfo;
    public int hours;

    @Override
    public String getFragmentTag() {
        return OrderInfo2Fragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_info_2;
    }

    @Override
    public GamesInfoPayPresenter createPresenter() {
        return new GamesInfoPayPresenter();
    }
    /**
     * Takes the first region2 of the first region1 as the default. Each list and element on that
     * path must be present and non-empty; otherwise the activity is finished instead of showing an
     * order without a region.
     */
    @Override
    public void onGamesInfoLoaded(GamesInfoPayBean gamesInfoPayBean) {
        this.gamesInfo = gamesInfoPayBean;
        if (gamesInfo != null && gamesInfo.getRegion1() != null && !gamesInfo.getRegion1().isEmpty() && gamesInfo.getRegion1().get(0) != null &&
                gamesInfo.getRegion1().get(0).getRegion2() != null && !gamesInfo.getRegion1().get(0).getRegion2().isEmpty()) {
            this.region = gamesInfo.getRegion1().get(0).getRegion2().get(0);
            refreshServiceInfo();
            if (listener != null)
                listener.onRegionSelected(region, godId,gameId,hours);
        } else {
            finishPage();
        }
    }

    @Override
    public void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Receives region, godId, gameId and hours; OrderCouponFragment implements it to refill its
     * price request.
     */
    public RegionSelectedListener listener;

    public void setListener(RegionSelectedListener listener) {
        this.listener = listener;
    }

    public View masterRow;
    public ImageView logoImage;
    public TextView nameView;
    public View serviceRegionRow;
    public TextView serviceRegionView;
    public ImageView serviceRegionArrow;
    public TextView serviceNumView;
    public TextView serviceNumUnitView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        masterRow = view.findViewById(R.id.master_row);
        nameView = view.findViewById(R.id.name);
        logoImage = view.findViewById(R.id.logo);
        serviceRegionRow = view.findViewById(R.id.service_region_row);
        serviceRegionView = view.findViewById(R.id.service_region);
        serviceRegionArrow = view.findViewById(R.id.service_region_arrow);
        serviceNumUnitView = view.findViewById(R.id.service_num_unit);
        serviceNumView = view.findViewById(R.id.service_num);
        serviceRegionRow.setOnClickListener(this);

        // dismissible is cleared after the first pass, so the game info request is sent only on
        // the first view creation; later recreations only redraw from the current fields.
        if (dismissible) {

            if (presenter != null && payListener != null) {
                if (payListener.getOrderType() == 128){
                    gameId = ValueOf.toInt(payListener.getPayParams().get("game_id"));
                    presenter.requestGamesInfoPay(gameId);
                }else {
                    refreshServiceInfo();
                }
            }
            dismissible = false;
        } else {
            refreshServiceInfo();
        }
    }

    /**
     * For type 128 the pay params must hold Integer god_id and hours and a String god_name. The
     * count reads as hours followed by the game's unit, for example 3 with unit h gives 3h, and
     * s_0046 is used when the unit is empty. Other types hide the master row and arrow and show
     * ext_region, ext_info and ext_info_key when present.
     */
    public final void refreshServiceInfo() {
        if (presenter != null && payListener != null) {
            if (payListener.getOrderType() == 128) {
                Map data = payListener.getPayParams();
                String name;
                godId = (Integer) data.get("god_id");
                name = (String) data.get("god_name");
                hours = (Integer) data.get("hours");
                masterRow.setVisibility(View.VISIBLE);
                ImageDisplayHelper.getInstance().displayUserImage(logoImage, String.valueOf(godId), null);
                nameView.setText(name);
                String unit;
                ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                if (replayModule != null) {
                    unit = replayModule.getRankGame(gameId).getUnit();
                    if (StringUtils.isEmptyOrNullStr(unit))
                        unit = getString(R.string.s_0046);
                    serviceNumUnitView.setText(getString(R.string.s_0074) + unit);
                    serviceNumView.setText(hours + unit);
                }
            } else {
                masterRow.setVisibility(View.GONE);
                serviceRegionArrow.setVisibility(View.GONE);
                HashMap<String, Object> data = payListener.getPayParams();
                if (data.containsKey("ext_region")){
                    String region = (String) data.get("ext_region");
                    serviceRegionView.setText(region);
                }
                if (data.containsKey("ext_info")){
                    String ext_info = (String) data.get("ext_info");
                    serviceNumView.setText(ext_info);
                }
                if (data.containsKey("ext_info_key")){
                    String ext_info_key = (String) data.get("ext_info_key");
                    serviceNumUnitView.setText(ext_info_key);
                }
            }
            // This runs for every order type, so a selected region's name replaces any ext_region
            // text.
            if (serviceRegionView != null && region != null)
                serviceRegionView.setText(region.getName());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // The picker opens only for type 128 once game info has loaded; taps before
        // onGamesInfoLoaded do nothing.
        if (view.getId() == R.id.service_region_row){
            if (payListener != null && payListener.getOrderType() == 128 && gamesInfo != null){
                // All region1 entries are offered to the picker.
                payListener.onRegionsLoaded(gamesInfo.getRegion1());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface RegionSelectedListener {
        void onRegionSelected(IdNameBean data, int godId, int gameId, int hours);
    }

    /**
     * Called with the picker's choice. The row is redrawn for every order type, but the listener
     * is told only for type 128, with the godId, gameId and hours read by that redraw.
     */
    @Override
    public void onRegionSelected(IdNameBean region) {
        this.region = region;
        refreshServiceInfo();
        if (listener != null && payListener.getOrderType() == 128)
            listener.onRegionSelected(region,godId,gameId,hours);
    }

    @Override
    public void onGameSelected(DirectionalGamesEntity gamesEntity) {

    }

    @Override
    public void onActivitySelected(OrderActivityEntity orderActivityEntity) {

    }
}
