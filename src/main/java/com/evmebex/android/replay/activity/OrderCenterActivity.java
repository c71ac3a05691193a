/*
 * Shows the order center: a list of OrderCenterEntity read from PlayOrderModel 20 at a time, plus
 * two menu rows. initWidgets loads page 0 synchronously and attaches a scroll listener that
 * fetches and appends the next page. onCreate and onDestroy both delete the lyg_order_center entry
 * from the user DAO, and onDestroy also posts EventRefreshTagList on EventBus. No presenter is
 * used.
 */
package com.evmebex.android.replay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.entity.OrderCenterEntity;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.RnConfigLoader;
import app.db.DaoProvider;
import app.order.model.PlayOrderModel;
import app.order.time.ComProtocolJson;
import app.replay.ui.OrderCenterAdapter;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderCenterActivity extends BaseMvpActivity {

    private TitleBarWhite titleBar;
    private RecyclerView orderList;
    private RelativeLayout myOrderItem,helpItem;

    private OrderCenterAdapter orderAdapter;
    /**
     * Index of the last page fetched. It starts at 0, and nextPage raises it before each later
     * fetch.
     */
    private int page = 0;

    @Override
    public int getResourceId() {
        return R.layout.activity_order_center;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        int statusbarColor = ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.lyg_colorPrimary);
        int navigationbarColor = ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation);
        ImmersiveModeUtils.immersiveAboveAPI23(this, statusbarColor, navigationbarColor, true);
    }



    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = findViewById(R.id.fragment_container_TB);
        orderList = findViewById(R.id.list_orders);
        myOrderItem = findViewById(R.id.menu_item_1);
        helpItem = findViewById(R.id.menu_item_2);

        orderList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        orderList.setItemAnimator(new DefaultItemAnimator());
        // The first page is read on the calling thread before the adapter is built, so the list is
        // filled as soon as it is attached.
        List<OrderCenterEntity> orderCenters = PlayOrderModel.getInstance().getOrderCenterList(page,20);
        orderAdapter = new OrderCenterAdapter(this,orderCenters);
        orderList.setAdapter(orderAdapter);
        // loads the next page once the list rests on its last item
        orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                WrapContentLinearLayoutManager manager = (WrapContentLinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int last = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // The childCount check covers an empty list. There, findLastVisibleItemPosition
                // returns -1, which equals itemCount - 1 when itemCount is 0, and the fetch would
                // otherwise run.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && last == itemCount -1 && childCount > 0){
                    List<OrderCenterEntity> orderCenters = PlayOrderModel.getInstance().getOrderCenterList(nextPage(),20);
                    // A null or empty page leaves the list unchanged, but page has already been
                    // raised by nextPage.
                    if(null==orderCenters || orderCenters.isEmpty()) return;
                    orderAdapter.addOrders(orderCenters);
                }
            }
        });

        myOrderItem.setOnClickListener(this);
        helpItem.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.menu_item_1){
            RnEntity rnEntity = RnConfigLoader.getRnListConfig().getMyOrder();
            // The order page opens only when the config entry exists with status 1, and only if a
            // user module is available. Its endpoint is passed on with the built protocol.
            if (null != rnEntity && rnEntity.getStatus() == 1) {
                UserModule userModule = ModuleHolder.getInstance().getUserModule();
                if (null != userModule) {
                    userModule.openUserPageWithTag(this, ComProtocolJson.buildHeroProtocol("",""),rnEntity.getEndpoint());
                }
            }

        }else if(id == R.id.menu_item_2){
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            // When a gift module is available, the help row passes this path to its removeGift.
            if(null != giftModule) giftModule.removeGift("/x/event/help.html");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar is assigned in initWidgets, so that must already have run by the time it is
        // passed here.
        setTitleBar(titleBar);
        setTitleBarWithLeftImage(getResources().getString(R.string.a_1605), new BaseMvpActivity.LeftClickCallback() {
            @Override
            public boolean onLeftClick() {
                return false;
            }
        });
        // The lyg_order_center entry is removed both on entry here and again in onDestroy.
        DaoProvider.getUserDao().deleteById("lyg_order_center");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DaoProvider.getUserDao().deleteById("lyg_order_center");
        // Listeners on EventBus receive EventRefreshTagList once this screen is destroyed.
        EventBus.getDefault().post(new EventRefreshTagList());
    }

    private int nextPage(){
        // Pre-increment, so the first call after the initial page 0 returns 1.
        return ++ page;
    }

}
