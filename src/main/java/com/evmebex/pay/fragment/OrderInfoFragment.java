/*
 * Shows an order's service type (a game), its region and area, and the order count. It asks the
 * presenter once for the user's selectable games, then fills in defaults in onGamesLoaded from the
 * first game, a requested game id, or quick-order data. Taps on the type and region rows hand
 * lists to payListener, which shows the pickers; the choices come back through onGameSelected and
 * onRegionSelected. Each change is reported to orderChangeListener. Fixed mode (fixedType 1) and
 * quick-order mode hide or lock parts of the form.
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.MaxOrderNumEntity;
import com.evmebex.pay.bean.PeriodOfTime4Order;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.order.contract.OrderInfoPresenter;
import app.order.contract.PayOrderView;
import app.order.presenter2.OrderTimePresenter;
import app.core.pay.contract.OrderSelectListener;

import java.util.List;

/**
 * Implements both the presenter's view contract and the picker callbacks, so the game list and the
 * selections all arrive at this one object.
 */
public class OrderInfoFragment extends BasePayFragment<PayOrderView, OrderInfoPresenter> implements
        PayOrderView,OrderSelectListener {

    public View serviceTypeRow;
    public TextView serviceTypeText;
    public ImageView typeArrow;
    public LinearLayout serviceNumRow;
    public LinearLayout serviceUnitRow;
    public View serviceRegionRow;
    public View serviceRegionLine;
    public TextView serviceRegionText;
    public TextView serviceNumUnitText;
    public TextView orderNumText;
    public TextView countUnitText;
    public ImageView orderNumDelButton;
    public ImageView orderNumAddButton;

    public LinearLayout countRow;
    public QuickOrderPayView quickOrderView;
    public QuickGodOrderBean quickGodOrder;


    public List<DirectionalGamesEntity> games;

    public DirectionalGamesEntity selectedGame;
    public IdNameBean selectedArea;
    /**
     * The plus and minus buttons keep this between 1 and 23, but fixed mode and quick order can
     * overwrite it with values from outside that range.
     */
    public int orderCount = 1;
    public ImageView regionArrow;
    public OrderChangeListener orderChangeListener;

    // 固定服务类型
    public int fixedType; // 为1的时候才有效，才是固定的
    /**
     * Must parse as an int whenever fixedType is 1, because applyFixedCount passes it to
     * Integer.parseInt, which throws NumberFormatException otherwise.
     */
    public String fixedCount; // 固定服务类型时的固定数量
    /**
     * When true, onClick ignores every row, and quickGodOrder must be non-null before
     * onGamesLoaded runs.
     */
    public boolean fromQuickOrder = false;

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_info;
    }

    @Override
    public String getFragmentTag() {
        return OrderInfoFragment.class.getName();
    }

    @Override
    public OrderTimePresenter createPresenter() {
        return new OrderTimePresenter();
    }

    public interface OrderChangeListener {
        void onOrderChanged(DirectionalGamesEntity game, IdNameBean area, int count);

        void onFixedModeChanged(boolean isFixed);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Every exit path calls trackViewOnClick exactly once, so ignored taps are recorded as
        // well; here a second tap within 400 ms is dropped.
        if (DoubleClickCheck.isFastDoubleClick(400)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (fromQuickOrder) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.service_type_row) {
            if (fixedType == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Nothing happens until onGamesLoaded has stored the list.
            if (payListener != null && games != null) {
                payListener.onGamesLoaded(games);
            }
        } else if (id == R.id.service_region_row) {
            if (payListener != null && selectedGame != null) {
                // All top-level regions of the selected game are offered to the picker.
                payListener.onRegionsLoaded(selectedGame.getRegion1());
            }
        } else if (id == R.id.order_num_del) {
            if (fixedType == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The lower bound is 1: at a count of 1, minus changes nothing and the listener is not
            // called.
            if (orderCount > 1) {
                orderCount--;
                updateCountViews();
                if (orderChangeListener != null) {
                    orderChangeListener.onOrderChanged(selectedGame, selectedArea, orderCount);
                }
            }
        } else if (id == R.id.order_num_add) {
            if (fixedType == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The upper bound is 23: at a count of 23, plus changes nothing. updateCountViews
            // switches the icons at these same two values.
            if (orderCount < 23) {
                orderCount++;
                updateCountViews();
                if (orderChangeListener != null) {
                    orderChangeListener.onOrderChanged(selectedGame, selectedArea, orderCount);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        serviceTypeRow = view.findViewById(R.id.service_type_row);
        serviceTypeText = view.findViewById(R.id.service_type);
        serviceNumRow = view.findViewById(R.id.service_num_row);
        serviceUnitRow = view.findViewById(R.id.service_unit_row);

        serviceRegionRow = view.findViewById(R.id.service_region_row);
        serviceRegionText = view.findViewById(R.id.service_region);
        serviceNumUnitText = view.findViewById(R.id.service_num_unit);
        orderNumText = view.findViewById(R.id.order_num);
        orderNumDelButton = view.findViewById(R.id.order_num_del);
        orderNumAddButton = view.findViewById(R.id.order_num_add);

        typeArrow = view.findViewById(R.id.img_type_right);
        regionArrow = view.findViewById(R.id.img_region);

        countRow = view.findViewById(R.id.ll_count);
        quickOrderView = view.findViewById(R.id.quick_order_view);
        countUnitText = view.findViewById(R.id.tv_count_unit);
        serviceRegionLine = view.findViewById(R.id.service_region_line);

        // Only the two rows and the two stepper buttons get this fragment as their click listener,
        // so onClick can only see these four ids.
        serviceTypeRow.setOnClickListener(this);
        serviceRegionRow.setOnClickListener(this);

        orderNumDelButton.setOnClickListener(this);
        orderNumAddButton.setOnClickListener(this);

        // No game is selected yet at this point, so the type label stays as laid out and the
        // region label shows the placeholder string.
        updateServiceLabels();
        updateCountViews();
        updateUnitLabel();

        // 只在首次时请求可选的游戏列表
        if (dismissible) {
            if (presenter != null && payListener != null) {
                presenter.requestDirectionalGames(payListener.getUserId());
            }
            dismissible = false;
        }

        // Runs last so that, in fixed mode, the fixed count replaces whatever the update calls
        // left behind.
        applyFixedCount();
    }

    /**
     * Has no effect unless fixedType is 1, and it never restores the views it hides. Each update
     * method calls it, so in fixed mode any count change is overwritten. For example, fixedCount
     * "3" sets orderCount to 3 and the unit row text to "3".
     */
    public final void applyFixedCount() {
        if (fixedType == 1) {
            orderCount = Integer.parseInt(fixedCount);
            typeArrow.setVisibility(View.GONE);
            countUnitText.setText(fixedCount);
            serviceNumRow.setVisibility(View.GONE);
            serviceUnitRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bean, an empty game list, or a first game with no first region or no areas in that
     * region all lead to the same toast and close the activity.
     */
    @Override
    public void onGamesLoaded(DirectionalGamesBean gamesBean) {
        if(gamesBean == null) {
            ToastUtil.s(getString(R.string.a_2131));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        games = gamesBean.getGames();
        if (games == null || games.isEmpty()) {
            ToastUtil.s(getString(R.string.a_2131));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        if (games.get(0).getRegion1() == null
                || games.get(0).getRegion1().isEmpty()
                || games.get(0).getRegion1().get(0) == null
                || games.get(0).getRegion1().get(0).getRegion2() == null
                || games.get(0).getRegion1().get(0).getRegion2().isEmpty()) {
            ToastUtil.s(getString(R.string.a_2131));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // The default selection is the first game and the first area of its first region; the
        // check above guarantees both exist.
        selectedGame = games.get(0);
        List<RegionBean> region1 = selectedGame.getRegion1();
        if (region1 != null && region1.size() > 0) {
            List<IdNameBean> region2 = region1.get(0).getRegion2();
            if (region2 != null && region2.size() > 0) {
                selectedArea = region2.get(0);
            }
        }
        //如果传了游戏id 就直接选中对应游戏
        if (payListener != null) {
            // If no game has a matching id, the default selection stays. If one matches, the area
            // resets to that game's first area, or to null when the game has none.
            int uid = payListener.getGameId();
            if (uid > 0) {
                for (DirectionalGamesEntity v : games) {
                    if (v.getGame_id() == uid) {
                        selectedGame = v;
                        List<RegionBean> tmpRegion1 = selectedGame.getRegion1();
                        if (tmpRegion1 != null && tmpRegion1.size() > 0) {
                            List<IdNameBean> tmpRegion2 = tmpRegion1.get(0).getRegion2();
                            if (tmpRegion2 != null && tmpRegion2.size() > 0) {
                                selectedArea = tmpRegion2.get(0);
                            } else {
                                selectedArea = null;
                            }
                        } else {
                            selectedArea = null;
                        }
                        break;
                    }
                }
            }
        }
        // Overrides any game chosen from getGameId. If the quick-order game id is not in the list,
        // the earlier selection stays.
        if (fromQuickOrder) {
            //传了速成陪的id，就直接选中对应的游戏以及区服
            int gameId = quickGodOrder.getGame().getId();
            if (gameId > 0) {
                for (DirectionalGamesEntity v : games) {
                    if (v.getGame_id() == gameId) {
                        selectedGame = v;
                        List<RegionBean> tmpRegion1 = selectedGame.getRegion1();
                        if (tmpRegion1 != null && tmpRegion1.size() > 0) {
                            List<IdNameBean> tmpRegion2 = tmpRegion1.get(0).getRegion2();
                            if (tmpRegion2 != null && tmpRegion2.size() > 0) {
                                selectedArea = tmpRegion2.get(0);
                            } else {
                                selectedArea = null;
                            }
                            // Starts from the first area, then looks for the region matching
                            // getRegionId and, inside it, the area matching getAreaId. If several
                            // match, the last one wins.
                            for (RegionBean regionBean : tmpRegion1){
                                if(regionBean.getId() == quickGodOrder.getGame().getRegionId()){
                                    for(IdNameBean idNameBean : regionBean.getRegion2()){
                                        if(idNameBean.getId() == quickGodOrder.getGame().getAreaId()){
                                            selectedArea = idNameBean;
                                        }
                                    }
                                }
                            }
                        } else {
                            selectedArea = null;
                        }
                        break;
                    }
                }
            }
        }
        //如果是来自陪玩首页速成陪的下单

        if (fromQuickOrder) {
            // For example, a count of 2 and a unit of "h" give the unit row the text "2h".
            orderCount = quickGodOrder.getCount();
            typeArrow.setVisibility(View.GONE);
            regionArrow.setVisibility(View.GONE);
            if (quickOrderView != null) {
                quickOrderView.initView(quickGodOrder);
            }
            countUnitText.setText(orderCount + quickGodOrder.getUnit());
        }

        // Quick order shows only the read-only unit row; the normal mode shows the region row, its
        // separator line and the stepper instead.
        serviceRegionRow.setVisibility(fromQuickOrder ? View.GONE : View.VISIBLE);
        serviceNumRow.setVisibility(fromQuickOrder ? View.GONE : View.VISIBLE);
        serviceUnitRow.setVisibility(fromQuickOrder ? View.VISIBLE: View.GONE);
        serviceRegionLine.setVisibility(fromQuickOrder ? View.GONE : View.VISIBLE);

        updateServiceLabels();
        updateCountViews();
        updateUnitLabel();
        // onFixedModeChanged is passed fromQuickOrder, not fixedType, so fixed mode alone reports
        // false here.
        if (orderChangeListener != null) {
            orderChangeListener.onOrderChanged(selectedGame, selectedArea, orderCount);
            orderChangeListener.onFixedModeChanged(fromQuickOrder);
        }
        // After the list is handed on, the coupon lookup receives the final selected game and
        // area, which may be null.
        if (payListener != null){
            if (games != null){
                payListener.onDirectionalGamesLoaded(games);
            }
        }
        if (payListener != null){
            payListener.updateCouponGame(selectedGame,selectedArea);
        }
        // The update calls above have already applied fixed mode, so when both modes are on, the
        // fixed count replaces the quick-order count and unit text.
        applyFixedCount();
    }

    /**
     * The view contract requires this callback; the data is ignored here.
     */
    @Override
    public void setMaxOrderNum(MaxOrderNumEntity data) {
    }

    @Override
    public void onActivitySelected(OrderActivityEntity controlEntity) {
    }

    /**
     * Closes the screen first, then shows the server message as a toast.
     */
    @Override
    public void showError10(int code, String msg) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        ToastUtil.s(msg);
    }

    @Override
    public void onPeriodOfTimeLoaded(PeriodOfTime4Order data, boolean hasPeriodOfTime) {

    }

    /**
     * Applies fixed mode first. The type label changes only when a game is selected, and the
     * region label falls back to a placeholder string when no area is selected.
     */
    public final void updateServiceLabels() {
        applyFixedCount();
        if (serviceTypeText != null && selectedGame != null) {
            serviceTypeText.setText(selectedGame.getService_name());
        }
        if (serviceRegionText != null) {
            if (selectedArea != null) {
                serviceRegionText.setText(selectedArea.getName());
            } else {
                serviceRegionText.setText(R.string.s_0093);
            }
        }
    }

    /**
     * Needs the views found in onViewCreated. At a count of 1 the minus button uses its alternate
     * icon, and at 23 the plus button does; every other count uses the normal pair.
     */
    public final void updateCountViews() {
        applyFixedCount();
        orderNumText.setText(String.valueOf(orderCount));
        if (orderCount == 1) {
            orderNumDelButton.setImageResource(R.drawable.icon_order_num_del_2);
            orderNumAddButton.setImageResource(R.drawable.icon_order_num_add);
        } else if (orderCount == 23) {
            orderNumAddButton.setImageResource(R.drawable.icon_order_num_add_2);
            orderNumDelButton.setImageResource(R.drawable.icon_order_num_del);
        } else {
            orderNumDelButton.setImageResource(R.drawable.icon_order_num_del);
            orderNumAddButton.setImageResource(R.drawable.icon_order_num_add);
        }
    }

    /**
     * Gets the unit from the ReplayModule's rank game with the same game id. If there is no
     * module, no match or no label, the previous text stays.
     */
    public final void updateUnitLabel() {
        applyFixedCount();
        ReplayModule module = ModuleHolder.getInstance().getReplayModule();
        if (selectedGame != null && module != null && serviceNumUnitText != null) {
            RankGamesEntity rankGame = module.getRankGame(selectedGame.getGame_id());
            if (rankGame != null) {
                String unit = rankGame.getUnit();
                serviceNumUnitText.setText(getString(R.string.a_2400, unit));
            }
        }
    }

    /**
     * Always resets the area to the new game's first area, so a region chosen earlier is
     * discarded. The count is kept and reported unchanged.
     */
    @Override
    public void onGameSelected(DirectionalGamesEntity data) {
        // data must be non-null. If the new game has no usable area list, selectedArea is cleared.
        selectedGame = data;
        if (serviceTypeText != null) {
            serviceTypeText.setText(data.getService_name());
        }
        selectedArea = null;
        List<RegionBean> region1 = data.getRegion1();
        if (region1 != null && region1.size() > 0) {
            List<IdNameBean> region2 = region1.get(0).getRegion2();
            if (region2 != null && region2.size() > 0) {
                selectedArea = region2.get(0);
            }
        }
        updateServiceLabels();
        updateUnitLabel();
        updateCountViews();
        if (orderChangeListener != null) {
            orderChangeListener.onOrderChanged(data, selectedArea, orderCount);
        }
        applyFixedCount();
    }

    /**
     * Keeps the game and the count as they are; only the area and the labels that depend on it
     * change before the listener is told.
     */
    @Override
    public void onRegionSelected(IdNameBean data) {
        selectedArea = data;
        updateServiceLabels();
        updateUnitLabel();
        updateCountViews();
        if (orderChangeListener != null) {
            orderChangeListener.onOrderChanged(selectedGame, data, orderCount);
        }
        applyFixedCount();
    }

}
