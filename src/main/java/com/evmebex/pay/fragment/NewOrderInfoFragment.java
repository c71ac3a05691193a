/*
 * Drives the order-details form of the pay flow: it picks a game, an optional activity, a service
 * time and an order count, shows them, and asks the presenter for prices and limits. Loading
 * starts with a games request from onViewCreated or setQuickGodOrder. onGamesLoaded then chooses
 * the game, fixes the starting count and requests a create or modify price. Presenter callbacks
 * (onPeriodOfTimeLoaded, setMaxOrderNum, setPlayPrice) fill in the time row, the count cap and the
 * billing text. Each user change resets the state that depends on it, reruns the shared update*
 * refreshers and reports game, activity and count to OrderChangeListener. Three modes share all
 * fields: normal ordering, modifying an existing order (isModifying with modifyOrder, where the
 * count starts at 0) and quick order (isQuickOrder, where rows are locked or hidden).
 */
package com.evmebex.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.QuickGodOrderBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.MaxOrderNumEntity;
import com.evmebex.pay.bean.ModifyPlayOrder;
import com.evmebex.pay.bean.PeriodOfTime4Order;

import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.order.contract.OrderInfoPresenter;
import app.order.contract.PayOrderView;
import app.order.presenter2.OrderTimePresenter;
import app.core.pay.contract.OrderSelectListener;
import analytics.SensorsTracker;
import app.velnedor.EmptyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class NewOrderInfoFragment extends BasePayFragment<PayOrderView, OrderInfoPresenter> implements PayOrderView, OrderSelectListener {

    /**
     * Games from the last onGamesLoaded; a tap on the type row hands this same list to payListener
     * for picking.
     */
    public List<DirectionalGamesEntity> games;
    /**
     * Activities of the selected game; their checked flags mark the current pick and are cleared
     * or rewritten whenever the game or activity changes.
     */
    public ArrayList<OrderActivityEntity> activities;
    public DirectionalGamesEntity selectedGame;
    public OrderActivityEntity selectedActivity;
    public View billingWayRow;
    public View activityRow;
    public View serviceTimeRow;
    public View serviceRegionRow;
    public View serviceRegionLine;
    public View serviceTypeRow;
    public ImageView typeRightArrow;
    public ImageView serviceTimeArrow;
    public ImageView regionArrow;
    //服务类型取值
    public TextView serviceType;
    public TextView serviceTypeLabel;
    public TextView serviceNumUnitView;
    public TextView serviceRegion;
    public TextView activityContent;
    public LinearLayout serviceNumRow;
    public LinearLayout serviceUnitRow;
    public LinearLayout countRow;
    public QuickOrderPayView quickOrderView;
    //快捷下单次数
    public TextView countUnitView;
    public TextView orderNumView;

    public ImageView orderNumDelView;
    public ImageView orderNumAddView;
    /**
     * Count shown in the stepper. The buttons keep it within 1..23 for new orders and 0..23 for an
     * order being modified, but refreshPrice and quick orders set it directly from their own data.
     */
    public int orderCount = 1;

    /**
     * Chosen service time in milliseconds; 0 means nothing was chosen, which makes onViewCreated
     * rebuild the default time row instead of reapplying a pick.
     */
    public long selectedTime;
    /**
     * Last period data from the presenter; getNowTime is server time in seconds, and
     * getOpenReserve of 1 enables picking a time and the maxOrderNum cap.
     */
    public PeriodOfTime4Order periodOfTime;
    public ModifyPlayOrder modifyOrder;
    public NewPlayPriceBean playPrice;

    public OrderChangeListener listener;
    public boolean isQuickOrder = false;
    public QuickGodOrderBean quickGodOrder;

    /**
     * True only between a non-null setMaxOrderNum answer and the next requestPriceForTime, which
     * clears it; while true and reservations are open, the add button stops at maxOrderNum.
     */
    public boolean maxOrderNumLimited;
    public int maxOrderNum;

    /**
     * Makes the preselectedActivityId match apply at most once, so later refreshes keep the user's
     * own pick.
     */
    public boolean activityPreselected = false;
    public boolean isModifying;
    public String preselectedActivityId;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Taps arriving within 400 ms of the previous one are dropped before any row handling.
        if (DoubleClickCheck.isFastDoubleClick(400)) {
            return;
        }
        int id = view.getId();

        // In quick-order mode every row and both stepper buttons ignore taps; the game and count
        // there come from quickGodOrder.
        if (isQuickOrder) return;

        if (id == R.id.service_type_row) {
            if (payListener != null && games != null) {
                payListener.onGamesLoaded(games);
            }
        } else if (id == R.id.activity_raw) {
            if (isQuickOrder) {
                return;
            }
            if (payListener != null) {
                trackClickButton("请选择活动");
                ArrayList<OrderActivityEntity> activities = this.activities;
                payListener.showActivitySelect(activities);
            }
        } else if (id == R.id.service_time_row) {
            if (payListener != null && selectedGame != null) {
                trackClickButton("选择服务时间");
                // Captured so the callback formats against the period in effect when the picker
                // opened, even if a later load replaces periodOfTime.
                final PeriodOfTime4Order period = periodOfTime;
                if (period != null) {
                    // The picker reports through a Kotlin Function2 whose Unit result is returned
                    // as null. Only type 1 is acted on: the time is stored, and applyTime shows
                    // it, re-requests the count limit and resets the count.
                    payListener.showPeriodPicker(period, payListener.getUserId(), selectedGame.getGame_id(), new Function2<Integer, Long, Unit>() {
                        @Override
                        public Unit invoke(Integer type, Long time) {
                            if (type == 1) {
                                selectedTime = time;
                                applyTime(period, time, false);
                            }
                            return null;
                        }
                    });
                }
            }
        } else if (id == R.id.service_region_row) {
            if (payListener != null && selectedGame != null) {
                // Only the first entry of the game's region1 list is offered to the region picker.
                payListener.onRegionsLoaded(selectedGame.getRegion1().subList(0, 1));
            }
        } else if (id == R.id.order_num_del) {
            // A price setting with getCanEditNum of 0 fixes the count, so both stepper buttons do
            // nothing.
            if (playPrice != null && playPrice.getSetting() != null && playPrice.getSetting().getCanEditNum() == 0) return;
            // New orders cannot go below 1. An order being modified can go down to 0, the value it
            // starts from in onGamesLoaded.
            if (orderCount > 1 && !isModifying) {
                orderCount -= 1;
                updateOrderNumView();
                if (listener != null) {
                    listener.onOrderChanged(selectedGame, null,selectedActivity, orderCount);
                }
            } else if (orderCount > 0 && isModifying && modifyOrder != null) {
                orderCount -= 1;
                updateOrderNumView();
                if (listener != null) {
                    listener.onOrderChanged(selectedGame, null,selectedActivity, orderCount);
                }
            }
        } else if (id == R.id.order_num_add) {
            if (playPrice != null && playPrice.getSetting() != null && playPrice.getSetting().getCanEditNum() == 0) return;
            // 23 is the hard ceiling. When reservations are open and a limit has arrived,
            // maxOrderNum caps the count further: with maxOrderNum 3 and count 3, the tap only
            // shows the limit toast, and at 23 the same toast shows in any case.
            if (orderCount < 23) {
                if (periodOfTime != null && periodOfTime.getOpenReserve() == 1) {
                    if (orderCount >= maxOrderNum && maxOrderNumLimited) {
                        ToastUtil.s(ResUtil.getString(R.string.pay_god_accept_limit_not_add));
                        return;
                    }
                }
                orderCount += 1;
                updateOrderNumView();
                if (listener != null) {
                    listener.onOrderChanged(selectedGame, null,selectedActivity, orderCount);
                }
            } else {
                ToastUtil.s(ResUtil.getString(R.string.pay_god_accept_limit_not_add));
            }

        }
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_info_new;
    }

    public void ignoreMessage(String ignore) {

    }

    @Override
    public OrderTimePresenter createPresenter() {
        return new OrderTimePresenter();
    }

    @Override
    public void onGamesLoaded(DirectionalGamesBean data) {
        // A null answer or an empty game list closes the whole screen, since nothing can be
        // ordered.
        if (data == null) {
            ToastUtil.s(getString(R.string.pay_games_load_failed));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        games = data.getGames();
        if (games == null || games.isEmpty()) {
            ToastUtil.s(getString(R.string.pay_games_load_failed));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        //匹配游戏信息
        if (isModifying && modifyOrder != null) {
            //因为游戏不能改变所以再从请求列表中找对应游戏
            for (DirectionalGamesEntity gameSerialized : games) {
                if (gameSerialized.getGame_id() == modifyOrder.getGameId()) {
                    selectedGame = gameSerialized;
                    break;
                }
            }
            // The game of an order being modified is locked: the type row stops taking taps and
            // its arrow is hidden. If no game matches, selectedGame keeps its prior value.
            if (serviceTypeRow != null && typeRightArrow != null) {
                serviceTypeRow.setClickable(false);
                typeRightArrow.setVisibility(View.GONE);
            }
        } else {
            if (payListener != null) {
                // A positive game id from payListener selects that game, and if no game in the
                // list matches it, selectedGame is left as it was. A zero or negative id falls
                // back to the first game.
                int defaultGameId = payListener.getGameId();
                if (defaultGameId > 0) {
                    for (DirectionalGamesEntity game : games) {
                        if (game.getGame_id() == defaultGameId) {
                            selectedGame = game;
                            break;
                        }
                    }
                } else {
                    //设置默认游戏
                    selectedGame = games.get(0);
                }
            }
            if (selectedGame != null) {
                activities = selectedGame.getAct();
            } else {
                activities = null;
            }
            if (serviceTypeRow != null && typeRightArrow != null) {
                serviceTypeRow.setClickable(true);
                typeRightArrow.setVisibility(View.VISIBLE);
            }

        }

        // Quick order overrides whichever game was picked above with the game of quickGodOrder,
        // provided its id is positive and found in the list.
        if (isQuickOrder) {
            int quickGodGameId = quickGodOrder.getGame().getId();
            if (quickGodGameId > 0) {
                for (DirectionalGamesEntity game : games) {
                    if (game.getGame_id() == quickGodGameId) {
                        selectedGame = game;
                        break;
                    }
                }
            }
        }

        // Counts for an order being modified start at 0. A quick order takes its count from
        // quickGodOrder and shows it joined to that order's unit text, e.g. count 2 and unit U
        // give "2U".
        if (isModifying && modifyOrder != null) {
            orderCount = 0;
        }
        if (isQuickOrder) {
            orderCount = quickGodOrder.getCount();
            typeRightArrow.setVisibility(View.GONE);
            regionArrow.setVisibility(View.GONE);
            if (quickOrderView != null) {
                quickOrderView.initView(quickGodOrder);
            }
            countUnitView.setText(orderCount + quickGodOrder.getUnit());
        }
        // Views are refreshed from the new state before listeners and the presenter see it.
        // updateActivityView also applies a pending preselected activity, so getSelectedActivityId
        // below already includes it.
        updateServiceTypeName();
        updateBillingPrice();
        updateActivityView();
        updateOrderNumView();
        updateNumUnitText();
        if (listener != null) {
            listener.onOrderChanged(selectedGame, null, selectedActivity, orderCount);
            listener.onQuickOrderToggled(isQuickOrder);
        }

        if (payListener != null && games != null) {
            payListener.onDirectionalGamesLoaded(games);
        }

        if (payListener != null) {
            payListener.updateCouponGame(selectedGame, null);
        }

        updateServiceTypeVisibility();

        // With a game in place, a modification requests its price with the order's own number, and
        // a new order requests it with the current count and selected activity; both pass false as
        // the final flag.
        if (selectedGame != null) {
            //等一切的初始化后才是获取价格
            OrderInfoPresenter presenter = this.presenter;
            if (isModifying && modifyOrder != null) {
                presenter.requestModifyOrder(modifyOrder.getOrderId(), payListener.getUserId(), selectedGame.getGame_id(), modifyOrder.getNum(), false);
            } else {
                presenter.requestCreateOrder(payListener.getUserId(), selectedGame.getGame_id(), orderCount, getSelectedActivityId(), false);
            }
        }
    }

    /**
     * Quick orders hide the billing, time and activity rows, relabel the type row and show the
     * fixed unit row instead of the stepper; other orders get the stepper. Needs the views bound
     * in onViewCreated.
     */
    public final void updateServiceTypeVisibility() {
        if (isQuickOrder) {
            billingWayRow.setVisibility(View.GONE);
            serviceTimeRow.setVisibility(View.GONE);
            activityRow.setVisibility(View.GONE);
            serviceTypeLabel.setText(R.string.pay_service_type);
        }
        serviceNumRow.setVisibility(isQuickOrder ? View.GONE : View.VISIBLE);
        serviceUnitRow.setVisibility(isQuickOrder ? View.VISIBLE : View.GONE);
    }

    /**
     * Switching game drops the chosen time and activity and unchecks the old game's activities
     * before replacing the list. It then resets the count to 1, even for a modification, refreshes
     * the views, notifies the listener and re-requests the price.
     */
    @Override
    public void onGameSelected(DirectionalGamesEntity game) {
        selectedTime = 0;
        selectedGame = game;
        if (EmptyUtils.isNotEmpty(activities)) {
            //情况选中后活动列表处理
            for (OrderActivityEntity activity : activities) {
                activity.setChecked(false);
            }
        }

        selectedActivity = null;
        if (selectedGame != null) {
            activities = selectedGame.getAct();
        } else {
            activities = null;
        }

        if (serviceType != null) {
            serviceType.setText(game.getService_name());
        }

        orderCount = 1;
        updateServiceTypeName();
        updateBillingPrice();
        updateActivityView();
        updateOrderNumView();
        updateNumUnitText();
        if (listener != null) {
            listener.onOrderChanged(game, null, selectedActivity, orderCount);
        }
        OrderInfoPresenter presenter = this.presenter;
        if (game != null) {
            if (isModifying && modifyOrder != null) {
                presenter.requestModifyOrder(modifyOrder.getOrderId(), payListener.getUserId(), game.getGame_id(), modifyOrder.getNum(), false);
            } else {
                presenter.requestCreateOrder(payListener.getUserId(), game.getGame_id(), orderCount, getSelectedActivityId(), false);
            }
        }
    }

    @Override
    public void onActivitySelected(OrderActivityEntity activity) {
        selectedTime = 0;
        // The activity's own checked flag decides the outcome: a checked one becomes the
        // selection, an unchecked one clears it.
        if (activity.isChecked()) {
            selectedActivity = activity;
            if (activityContent != null)
                StringUtils.fillSafeContent(activityContent, activity.getActName());
        } else {
            selectedActivity = null;
        }

        // Keeps at most one checked entry: only the passed activity stays checked, and only if it
        // is checked itself.
        for (OrderActivityEntity foreachActivity : activities) {
            if (foreachActivity.equals(activity) && activity.isChecked()) {
                foreachActivity.setChecked(true);
            } else {
                foreachActivity.setChecked(false);
            }
        }
        // Count and chosen time are reset, and updateTimeRow then rebuilds the time row from the
        // stored period so the emptied selectedTime gets its default back.
        orderCount = 1;
        updateServiceTypeName();
        updateBillingPrice();
        updateActivityView();
        updateOrderNumView();
        updateNumUnitText();
        if (listener != null) {
            listener.onOrderChanged(selectedGame, null,selectedActivity, orderCount);
        }
        updateTimeRow(periodOfTime);
    }

    /**
     * The region is not stored; it only reaches the listener here, and every other onOrderChanged
     * call passes null for it.
     */
    @Override
    public void onRegionSelected(IdNameBean region) {
        updateServiceTypeName();
        updateBillingPrice();
        updateActivityView();
        updateOrderNumView();
        updateNumUnitText();
        if (listener != null) {
            listener.onOrderChanged(selectedGame, region,selectedActivity, orderCount);
        }
    }

    /**
     * A null answer leaves the cap off, because requestPriceForTime cleared it before asking.
     */
    @Override
    public void setMaxOrderNum(MaxOrderNumEntity data) {
        if (data != null) {
            maxOrderNumLimited = true;
            maxOrderNum = data.getNum();
        }
    }

    /**
     * Only a non-modifying load rebuilds the time row. When modifying, the period is just stored, unless
     * none was loaded yet: a price that answered first re-requests it and so cancels the first load.
     */
    @Override
    public void onPeriodOfTimeLoaded(PeriodOfTime4Order data, boolean isModifying) {
        boolean first = periodOfTime == null;
        periodOfTime = data;
        if (!isModifying || first) {
            updateTimeRow(data);
        }
    }

    /**
     * Closes the host activity and shows the server's message as a toast.
     */
    @Override
    public void showError10(int code, String errorInfo) {
        if (getActivity() != null) {
            getActivity().finish();;
        }
        ToastUtil.s(errorInfo);
    }

    public final void updateTimeRow(PeriodOfTime4Order data) {
        if (serviceTimeRow == null || data == null) {
            return;
        }

        // Server time is in seconds; the calendar works in the device's default time zone.
        long currentMillis = data.getNowTime() * 1000L;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        int minute = currentCalendar.get(Calendar.MINUTE);
        //取至少十分钟之后的整十分钟
        currentCalendar.add(Calendar.MINUTE, ((minute + 20) / 10 * 10) - minute);

        if (data.getOpenReserve() == 1) {
            serviceTimeRow.setClickable(true);
            if (serviceTimeArrow != null) {
                serviceTimeArrow.setVisibility(View.VISIBLE);
            }

            // For a modification, the order's own time is converted to milliseconds, shown and
            // selected, and the count limit is requested for it; the first enable time is not
            // used.
            if (isModifying && modifyOrder != null) {
                selectedTime = modifyOrder.getTime() * 1000L;
                StringBuilder timeText = buildTimeText(currentMillis, selectedTime);

                TextView serviceTimeView = serviceTimeRow.findViewById(R.id.service_time);
                if (serviceTimeView != null) {
                    serviceTimeView.setText(timeText.toString());
                    serviceTimeView.setTag(currentCalendar.getTimeInMillis());
                }
                requestPriceForTime(modifyOrder.getTime());
                return;
            }
            // A first enable time of -1 leaves placeholder text, locks the row and hides its
            // arrow; selectedTime is not changed.
            if (data.getFirstEnableTime() == -1) {
                TextView serviceTimeView = serviceTimeRow.findViewById(R.id.service_time);
                serviceTimeView.setText(R.string.pay_please_choice_service_times);
                serviceTimeView.setTag(currentCalendar.getTimeInMillis());
                serviceTimeRow.setClickable(false);
                if (serviceTimeArrow != null) {
                    serviceTimeArrow.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the first enable time, in seconds, becomes both the tag and the
                // selection in milliseconds, and the server's ready-made text is shown.
                TextView serviceTimeView = serviceTimeRow.findViewById(R.id.service_time);
                serviceTimeView.setText(data.getFirstEnableTimeText());
                serviceTimeView.setTag(data.getFirstEnableTime() * 1000L);
                selectedTime = data.getFirstEnableTime() * 1000L;
                serviceTimeRow.setClickable(true);
                if (serviceTimeArrow != null) {
                    serviceTimeArrow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without reservations the row is locked and shows the immediate-service text, and
            // getSelectedTimeSeconds returns 0.
            serviceTimeRow.setClickable(false);
            if (serviceTimeArrow != null) {
                serviceTimeArrow.setVisibility(View.GONE);
            }
            TextView serviceTimeView = serviceTimeRow.findViewById(R.id.service_time);
            serviceTimeView.setText(R.string.pay_now);
            serviceTimeView.setTag(currentCalendar.getTimeInMillis());
        }
    }

    /**
     * The isModifying parameter shadows the field. True, passed only from onViewCreated, keeps the
     * current count. False, a fresh pick, resets the count to 0 for an order being modified and to
     * 1 otherwise. The time is formatted against the server's now, and the count limit is
     * requested for timestamp converted to seconds.
     */
    public final void applyTime(PeriodOfTime4Order timeSpec, long timestamp, boolean isModifying) {
        long currentMillis = timeSpec.getNowTime() * 1000L;
        StringBuilder timeText = buildTimeText(currentMillis, timestamp);

        if (serviceTimeRow != null) {
            TextView serviceTimeView = serviceTimeRow.findViewById(R.id.service_time);
            if (serviceTimeView != null) {
                serviceTimeView.setText(timeText.toString());
            }
        }

        requestPriceForTime(timestamp / 1000);
        if (!isModifying) {
            if (this.isModifying && modifyOrder != null) {
                orderCount = 0;
            } else {
                orderCount = 1;
            }
        }
        updateOrderNumView();
        if (serviceTimeArrow != null) {
            serviceTimeArrow.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onOrderChanged(selectedGame, null,selectedActivity, orderCount);
        }
    }

    /**
     * Builds the label as day word, hour, ':' and minute. The day word is tomorrow only when
     * TimeUtils reports a span of exactly 1, measured in one-day units from midnight of the
     * server's today to the chosen time; any other span keeps today. Hour and minute go through
     * the same placeholder string, and both calendars use the device's default time zone.
     */
    public final StringBuilder buildTimeText(long nowMillis, long selectedMillis) {
        Calendar todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.setTimeInMillis(nowMillis);
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        todayStartCalendar.set(Calendar.MILLISECOND, 0);
        // 86400000 is one day in milliseconds.
        long timeSpan = TimeUtils.getTimeSpan(todayStartCalendar.getTimeInMillis(), selectedMillis, 86400000);
        String dayText = ResUtil.getString(R.string.pay_today);
        if (timeSpan == 1) {
            dayText = ResUtil.getString(R.string.pay_tomorrow);
        }

        StringBuilder builder = new StringBuilder();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(selectedMillis);
        return builder.append(dayText)
                .append(ResUtil.getString(R.string.pay_services_placeholder_period_time, instance.get(Calendar.HOUR_OF_DAY)))
                .append(":")
                .append(ResUtil.getString(R.string.pay_services_placeholder_period_time, instance.get(Calendar.MINUTE)));
    }

    @Override
    public String getFragmentTag() {
        return NewOrderInfoFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        serviceTypeRow = view.findViewById(R.id.service_type_row);
        billingWayRow = view.findViewById(R.id.billing_way_row);
        activityRow = view.findViewById(R.id.activity_raw);
        activityContent = view.findViewById(R.id.activity_content);
        serviceTimeRow = view.findViewById(R.id.service_time_row);
        serviceType = view.findViewById(R.id.service_type);
        serviceTypeLabel = view.findViewById(R.id.service_type_label);
        serviceNumRow = view.findViewById(R.id.service_num_row);
        serviceUnitRow = view.findViewById(R.id.service_unit_row);
        serviceRegionRow = view.findViewById(R.id.service_region_row);
        serviceRegion = view.findViewById(R.id.service_region);
        serviceNumUnitView = view.findViewById(R.id.service_num_unit);
        orderNumView = view.findViewById(R.id.order_num);
        orderNumDelView = view.findViewById(R.id.order_num_del);
        orderNumAddView = view.findViewById(R.id.order_num_add);
        typeRightArrow = view.findViewById(R.id.img_type_right);
        serviceTimeArrow = view.findViewById(R.id.iv_service_time_select);
        regionArrow = view.findViewById(R.id.img_region);
        countRow = view.findViewById(R.id.ll_count);
        quickOrderView = view.findViewById(R.id.quick_order_view);
        countUnitView = view.findViewById(R.id.tv_count_unit);
        serviceRegionLine = view.findViewById(R.id.service_region_line);

        // All clickable rows route to onClick, which tells them apart by view id.
        activityRow.setOnClickListener(this);
        serviceTypeRow.setOnClickListener(this);
        serviceTimeRow.setOnClickListener(this);
        serviceRegionRow.setOnClickListener(this);
        orderNumDelView.setOnClickListener(this);
        orderNumAddView.setOnClickListener(this);
        // The region row and its divider start hidden, and this class never makes them visible
        // again.
        serviceRegionRow.setVisibility(View.GONE);
        serviceRegionLine.setVisibility(View.GONE);

        updateServiceTypeName();
        updateBillingPrice();
        updateActivityView();
        updateOrderNumView();
        updateNumUnitText();
        // While dismissible is set, the games are requested once and the flag is cleared. A later
        // recreation of the view instead restores the time row from the kept periodOfTime: the
        // default when nothing was picked, or the stored pick with the count kept.
        if (dismissible) {
            OrderInfoPresenter presenter = this.presenter;
            if (presenter != null && payListener != null) {
                presenter.requestDirectionalGames(payListener.getUserId());
            }
            dismissible = false;
        } else {
            if (periodOfTime != null && selectedTime == 0) {
                updateTimeRow(periodOfTime);
            } else if (periodOfTime != null) {
                applyTime(periodOfTime, selectedTime, true);
            }
        }
    }

    /**
     * The label next to the stepper depends only on isModifying.
     */
    public final void updateNumUnitText() {
        if (serviceNumUnitView == null) {
            return;
        }
        if (isModifying) {
            serviceNumUnitView.setText(R.string.pay_buy_add_number);
        } else {
            serviceNumUnitView.setText(R.string.pay_buy_number);
        }
    }

    /**
     * Writes orderCount into the stepper text and sets both button images; needs the views bound
     * in onViewCreated.
     */
    public final void updateOrderNumView() {
        orderNumView.setText(String.valueOf(orderCount));
        if (orderCount == 1 && !isModifying) {
            orderNumDelView.setImageResource(R.drawable.icon_order_num_del_3);
            orderNumAddView.setImageResource(R.drawable.icon_order_num_add_3);
        } else if (orderCount == 0 && isModifying && modifyOrder != null) {
            orderNumDelView.setImageResource(R.drawable.icon_order_num_del_3);
            orderNumAddView.setImageResource(R.drawable.icon_order_num_add_3);
        } else if (orderCount == 23) {
            orderNumDelView.setImageResource(R.drawable.icon_order_num_del_3);
            orderNumAddView.setImageResource(R.drawable.icon_order_num_add_3);
        } else {
            orderNumDelView.setImageResource(R.drawable.icon_order_num_del_3);
            orderNumAddView.setImageResource(R.drawable.icon_order_num_add_3);
        }
    }

    /**
     * Sends one analytics event per call, with the given label as its ButtonName1 property, using
     * a new tracker each time.
     */
    public final void trackClickButton(String bName1) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("v_pt_cl");
        tracker.addProperty("ButtonName1", bName1);
        tracker.track();
    }

    /**
     * An order being modified never shows the activity row. Otherwise the row is disabled with a
     * tip when the list is empty and enabled with a prompt when it is not.
     */
    public final void updateActivityView() {
        if (isModifying && modifyOrder != null) {
            activityRow.setVisibility(View.GONE);
            return;
        }
        if (EmptyUtils.isEmpty2(activities)) {
            if (activityContent != null) {
                StringUtils.fillSafeContent(activityContent, ResUtil.getString(R.string.pay_empty_activities_tip));
            }
            if (activityRow != null) {
                activityRow.setEnabled(false);
                ImageView arrow = activityRow.findViewById(R.id.iv_activity_arrow);
                if (arrow != null) {
                    arrow.setVisibility(View.GONE);
                }
            }
        } else {
            if (activityContent != null) {
                StringUtils.fillSafeContent(activityContent, ResUtil.getString(R.string.pay_please_select_activity));
            }
            if (activityRow != null) {
                activityRow.setEnabled(true);
                ImageView arrow = activityRow.findViewById(R.id.iv_activity_arrow);
                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
            }
        }
        // A pending preselected id is compared with each activity id as a string, e.g. id 12
        // matches "12". The first match is checked and selected, and activityPreselected stops any
        // later call from matching again, even after a game change.
        if (activities != null && EmptyUtils.isNotEmpty(preselectedActivityId)) {
            for (OrderActivityEntity activity : activities) {
                if (Objects.equals(String.valueOf(activity.getActId()), preselectedActivityId) && !activityPreselected) {
                    activity.setChecked(true);
                    selectedActivity = activity;
                    activityPreselected = true;
                    break;
                }
            }
        }
        // A current selection replaces the prompt or tip just written with its name, in the main
        // text colour.
        if (activityContent != null) {
            OrderActivityEntity activity = this.selectedActivity;
            if (activity != null) {
                StringUtils.fillSafeContent(activityContent, activity.getActName());
                activityContent.setTextColor(ResUtil.getColor(R.color.dark_main_text));
            }
        }
    }

    /**
     * The unit text comes from the replay module's rank game for the selected game and stays empty
     * when either is missing. An activity of type 1 with a setting shows the pay price for the
     * forced count plus the unit, e.g. forced count 3 and unit U give "3U"; any other price shows
     * the unit price with the bare unit. Nothing is written until playPrice has arrived.
     */
    public final void updateBillingPrice() {
        RankGamesEntity rankGamesEntity;
        String time = "";
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        if (selectedGame != null && replayModule != null) {
            rankGamesEntity = replayModule.getRankGame(selectedGame.getGame_id());
            if (rankGamesEntity != null) {
                time = rankGamesEntity.getUnit();
            }
        }
        if (billingWayRow != null) {
            TextView textView = billingWayRow.findViewById(R.id.billing_content);
            NewPlayPriceBean playPrice = this.playPrice;
            if (textView != null && playPrice != null) {
                if (playPrice.getAct() != null && playPrice.getAct().getActType() == 1 && playPrice.getSetting() != null) {
                    textView.setText(ResUtil.getString(R.string.pay_order_unit_price, playPrice.getPrice().getPayPrice(), playPrice.getSetting().getForceNum() + time));
                } else {
                    textView.setText(ResUtil.getString(R.string.pay_order_unit_price, playPrice.getPrice().getUnitPrice(), time));
                }
            }
        }
    }

    public final void updateServiceTypeName() {
        if (serviceType != null && selectedGame != null) {
            serviceType.setText(selectedGame.getService_name());
        }
    }

    public void setListener(OrderChangeListener listener) {
        this.listener = listener;
    }

    public DirectionalGamesEntity getSelectedGame() {
        return selectedGame;
    }

    public PeriodOfTime4Order getPeriodOfTime() {
        return periodOfTime;
    }

    /**
     * Returns the pick in seconds only when reservations are open and the order is not quick,
     * otherwise 0; e.g. 1700000000500 ms gives 1700000000.
     */
    public long getSelectedTimeSeconds() {
        if (periodOfTime != null && periodOfTime.getOpenReserve() == 1 && !isQuickOrder) {
            return selectedTime / 1000;
        }
        return 0;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setModifyOrder(ModifyPlayOrder modifyOrder) {
        this.modifyOrder = modifyOrder;
    }

    /**
     * 0 stands for no activity in the price requests.
     */
    public int getSelectedActivityId() {
        OrderActivityEntity activity = this.selectedActivity;
        return activity != null ? activity.getActId() : 0;
    }

    /**
     * Asks the presenter for the maximum count at the given time in seconds, for the selected game
     * and user. It passes the order id for a modification and an empty id otherwise. The cap is
     * switched off until setMaxOrderNum answers, so an earlier limit does not block the add
     * button.
     */
    public final void requestPriceForTime(long currentTimeSeconds) {
        OrderInfoPresenter presenter = this.presenter;
        if (selectedGame != null && payListener != null) {
            if (isModifying && modifyOrder != null) {
                String orderId = modifyOrder.getOrderId();
                maxOrderNumLimited = false;
                presenter.requestMaxOrderNum(selectedGame.getGame_id(), currentTimeSeconds, payListener.getUserId(), orderId);
            } else {
                maxOrderNumLimited = false;
                presenter.requestMaxOrderNum(selectedGame.getGame_id(), currentTimeSeconds, payListener.getUserId(), "");
            }
        }
    }

    /**
     * Stores the price and redraws the billing text before refreshPrice may force the count and
     * request again.
     */
    public void setPlayPrice(NewPlayPriceBean playPrice) {
        this.playPrice = playPrice;
        updateBillingPrice();
        refreshPrice(playPrice);
    }

    /**
     * Expects a non-null price. A setting with getCanEditNum of 0 forces the count to getForceNum
     * and swaps the stepper for the fixed unit row, in any mode; otherwise non-quick orders get
     * the stepper back. The price is then requested again with true as the final flag, using the
     * possibly forced count.
     */
    public final void refreshPrice(NewPlayPriceBean entity) {
        if (entity.getSetting() != null && entity.getSetting().getCanEditNum() == 0) {
            if (countUnitView != null) {
                countUnitView.setText(String.valueOf(entity.getSetting().getForceNum()));
            }
            serviceNumRow.setVisibility(View.GONE);
            serviceUnitRow.setVisibility(View.VISIBLE);
            orderCount = entity.getSetting().getForceNum();
        } else if (!isQuickOrder) {
            serviceNumRow.setVisibility(View.VISIBLE);
            serviceUnitRow.setVisibility(View.GONE);
            if (countUnitView != null) {
                countUnitView.setText("");
            }
        }

        OrderInfoPresenter presenter = this.presenter;
        if (selectedGame != null) {
            if (isModifying && modifyOrder != null) {
                presenter.requestModifyOrder(modifyOrder.getOrderId(), payListener.getUserId(), selectedGame.getGame_id(), modifyOrder.getNum(), true);
            } else {
                presenter.requestCreateOrder(payListener.getUserId(), selectedGame.getGame_id(), orderCount, getSelectedActivityId(), true);
            }
        }
    }

    /**
     * A non-null quick order turns quick mode on for good and fetches the games when presenter and
     * payListener exist; otherwise the games come from onViewCreated's request while dismissible
     * is set. A null argument only stores null.
     */
    public void setQuickGodOrder(QuickGodOrderBean quickGodOrder) {
        this.quickGodOrder = quickGodOrder;
        if (quickGodOrder != null) {
            isQuickOrder = true;
            OrderInfoPresenter presenter = this.presenter;
            if (presenter != null && payListener != null) {
                presenter.requestDirectionalGames(payListener.getUserId());
            }
        }
    }

    public void setPreselectedActivityId(String preselectedActivityId) {
        this.preselectedActivityId = preselectedActivityId;
    }

    /**
     * Set together with setModifyOrder before games load: most modify checks need both isModifying
     * and modifyOrder, while the stepper label and the lower bound of 1 look at the flag alone.
     */
    public void setModifying(boolean modifying) {
        isModifying = modifying;
    }

    /**
     * Receives game, region, activity and count after each change; onQuickOrderToggled fires from
     * onGamesLoaded with the current mode.
     */
    public interface OrderChangeListener {

        void onOrderChanged(DirectionalGamesEntity game, IdNameBean region,OrderActivityEntity orderActivity, int count);

        void onQuickOrderToggled(boolean isQuick);

    }

}
