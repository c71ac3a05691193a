/*
 * Requests the play price for the current order selection and draws the returned promotion items
 * into a list. Selection changes arrive through onOrderChanged or the four-argument
 * onRegionSelected; both fill one reused request object and ask the PlayPricePresenter for a
 * price, telling the price listener the selection is unchecked until the result comes. A loaded
 * price is stored, drawn and reported with a true selection, while a failure shows the message and
 * reports false. The fragment is on the default EventBus from onCreate to onDestroy, so a
 * PriceRefreshEvent sends the last request again.
 */
package com.evmebex.pay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.velnedor.EmptyUtils;
import app.order.presenter2.PlayPricePresenter;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.gameaccount.NewRequestPriceBean;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.pay.R;
import com.evmebex.pay.bean.ModifyPlayOrder;

import app.order.contract.PlayPriceContract;
import app.order.contract.PlayPriceView;
import app.modules.pay.event.PriceRefreshEvent;
import app.core.pay.contract.OrderSelectListener;
import app.core.pay.contract.OrderSelectPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderCouponFragment extends BasePayFragment<PlayPriceView, PlayPriceContract> implements PlayPriceView, NewOrderInfoFragment.OrderChangeListener, OrderInfo2Fragment.RegionSelectedListener, OrderSelectListener {

    /**
     * Null until onViewCreated, so renderActivities draws nothing before the view exists.
     */
    public LinearLayout addLayout;

    public PriceListener priceListener;

    /**
     * The last loaded price, kept so a recreated view can draw it again.
     */
    public NewPlayPriceBean playPrice;

    public ModifyPlayOrder modifyOrder;

    /**
     * A single request reused for every call. Fields a caller does not set keep their old values,
     * e.g. onRegionSelected leaves the activity id from the last onOrderChanged.
     */
    public final NewRequestPriceBean requestPrice = new NewRequestPriceBean();


    /**
     * The root fragment listens here: onPriceChanged gets each loaded price, and
     * onSelectionChanged gets false while a request is pending and true once it succeeds.
     */
    public interface PriceListener {
        void onPriceChanged(NewPlayPriceBean priceBean);

        void onSelectionChanged(boolean isChecked);
    }


    @Override
    public int getResourceId() {
        return R.layout.fragment_order_coupon_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events keep arriving while only the view is
        // destroyed; the handler uses only the presenter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void setModifyOrder(ModifyPlayOrder modifyOrder) {
        this.modifyOrder = modifyOrder;
    }

    public void setCouponsVisible(boolean visible) {

    }


    public void setPageSource(String pageSource) {

    }


    @Override
    public PlayPriceContract createPresenter() {
        return new PlayPricePresenter();
    }

    @Override
    public void onPriceLoaded(NewPlayPriceBean priceBean) {
        // Stored before drawing so onViewCreated can draw it later if the view does not exist yet.
        playPrice = priceBean;
        renderActivities(priceBean);
        if (null != priceListener) {
            priceListener.onPriceChanged(playPrice);
            // The price is reported before the selection is set to true.
            priceListener.onSelectionChanged(true);
        }
    }

    @Override
    public void onPriceLoadFailed(int code, String msg) {
        // The server message is shown as is, and the selection is reported false.
        ToastUtil.s(msg);
        if (null != priceListener) {
            priceListener.onSelectionChanged(false);
        }
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceRefreshEvent event) {
        if (null != presenter) {
            presenter.requestPlayPrice(requestPrice);
            if (null != priceListener) {
                priceListener.onSelectionChanged(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLayout = view.findViewById(R.id.add_layout);
        // Draws a price that arrived before the view was created.
        if( null != playPrice) {
            renderActivities(playPrice);
        }
    }


    public final void renderActivities(NewPlayPriceBean priceBean) {
        if (null != addLayout) {
            // Clearing first keeps repeated price loads from stacking duplicate rows.
            addLayout.removeAllViews();
            if (EmptyUtils.isNotEmpty(priceBean.getActList())) {
                for (NewPlayPriceBean.ActivityItem activityItem : priceBean.getActList()) {
                    // Inflated without a parent, so the row's root layout params from XML are not
                    // applied.
                    View contentView = getLayoutInflater().inflate(R.layout.item_cell_coupon_layout, null);
                    TextView tvTitle = contentView.findViewById(R.id.tv_title);
                    TextView tvContent = contentView.findViewById(R.id.tv_content);
                    StringUtils.fillSafeContent(tvTitle, activityItem.getTitle());
                    StringUtils.fillSafeContent(tvContent, activityItem.getTxt());
                    // Only items with a non-empty color string change the content text color;
                    // others keep the layout color.
                    if (EmptyUtils.isNotEmpty(activityItem.getTxtColor())) {
                        int color = StringUtils.formatColorWithString(activityItem.getTxtColor(),
                                Color.parseColor("#2E3033"));
                        tvContent.setTextColor(color);
                    }
                    addLayout.addView(contentView);
                }
            }
        }
    }


    @Override
    public void onGameSelected(DirectionalGamesEntity gamesEntity) {

    }

    @Override
    public void onQuickOrderToggled(boolean selected) {

    }

    @Override
    public void onActivitySelected(OrderActivityEntity activityEntity) {

    }

    @Override
    public void onOrderChanged(DirectionalGamesEntity gamesEntity, IdNameBean regionEntity,
                               OrderActivityEntity activityEntity,
                               int counts) {
        OrderSelectPresenter listener = null;
        // A null game stops here, before the request is changed.
        if (gamesEntity == null) return;
        //更新价格信息
        if( (listener = payListener) != null) {
            requestPrice.setGodId(listener.getUserId());
        } else {
            // Without a presenter the god id is sent as -1.
            requestPrice.setGodId(-1);
        }
        if (null != activityEntity) {
            requestPrice.setActivityId(activityEntity.getActId());
        } else {
            // No selected activity sends activity id 0.
            requestPrice.setActivityId(0);
        }
        requestPrice.setGameId(gamesEntity.getGame_id());
        requestPrice.setNum(counts);
        // A request is made only when the presenter exists; the listener then gets false until
        // onPriceLoaded sets it back to true.
        if (null != presenter) {
            presenter.requestPlayPrice(requestPrice);
            if (null != priceListener) {
                priceListener.onSelectionChanged(false);
            }
        }
    }

    @Override
    public void onRegionSelected(IdNameBean regionEntity) {

    }

    @Override
    public void onRegionSelected(IdNameBean regionEntity, int godId, int gameId, int orderCount) {
        // A null region is ignored; unlike onOrderChanged, this path leaves the activity id
        // unchanged.
        if (regionEntity == null) return;
        //更新价格信息
        requestPrice.setGodId(godId);
        requestPrice.setGameId(gameId);
        requestPrice.setNum(orderCount);
        if (null != presenter) {
            presenter.requestPlayPrice(requestPrice);
            if (null != priceListener) {
                priceListener.onSelectionChanged(false);
            }
        }

    }


    @Override
    public String getFragmentTag() {
        return NewOrderCouponFragment.class.getName();
    }


}
