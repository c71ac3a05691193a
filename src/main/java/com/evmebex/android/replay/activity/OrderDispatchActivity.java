/*
 * Screen for placing one order with the providers (gods) passed in through the intent bundle, for
 * a single game. onCreate builds the list with its header and footer and then reads the bundle, so
 * the adapter and header views exist before initData fills them. PlayPriceView callbacks feed
 * results back into the screen. showPayInfo builds region tags. Picking a region, or changing the
 * gods in the list, rebuilds priceRequest and asks for a new price, which showPlayPrice then
 * displays. The buy button pays through PayUtils, using requestBean, the adapter's gods and the
 * last price, and priceLoading/priceFailed gate it.
 */
package com.evmebex.android.replay.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.common.entity.GodInOrder;
import com.evmebex.android.common.entity.PDGodList;
import com.evmebex.android.events.replay.EventMessageSwitchPage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.replay.adapter.OrderGodListAdapter;
import com.evmebex.android.replay.bean.DirectionalGamesBean;
import com.evmebex.android.replay.bean.GameZoneBean;
import com.evmebex.android.replay.bean.GamesInfoPayBean;
import com.evmebex.android.replay.bean.OrderPlaceBean;
import com.evmebex.android.replay.bean.PlayDiscountInfo;
import com.evmebex.android.replay.bean.ReqGod;
import com.evmebex.android.replay.bean.RequestBean;
import com.evmebex.android.replay.bean.RequestPriceBean;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.PlayPriceBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.entity.RegionBean;
import com.evmebex.android.replay.view.RankSelectTextView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.pay.bean.PayOrderInfo;
import com.evmebex.pay.events.EventPlayPushPopup;
import com.evmebex.pay.utils.PayUtils;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.ViewShadow;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.homepage.godfall.contract.PlayPricePresenter;
import app.homepage.godfall.contract.PlayPriceView;
import app.play.presenter.OrderPricePresenter;
import app.social.control.ChatRoomManager;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.core.order.pay.PayCallback;
import app.cache2.RankGamesDao;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDispatchActivity extends BaseMvpActivity<PlayPriceView, PlayPricePresenter> implements PlayPriceView {

    /**
     * View references: the title bar, list and shadow button come from the activity layout; the
     * rest come from the list header and footer inflated in initListHeader and initFooter.
     */
    public TitleBarWhite titleBar;
    public RecyclerView godsRecycler;
    public ViewShadow shadowView;
    public TextView expandMoreView;
    public FlowLayout platformFlowLayout;
    public CircleImageView avatarView;
    public TextView nameView;
    public RankSelectTextView currentRankView, targetRankView;
    public TextView sumPriceView, discountPriceView, originalPriceView;
    public TextView footerButton;

    /**
     * Launch data read in initData; gameId stays 0 when the bundle has no pdGodList, which makes
     * initData close the screen.
     */
    public int gameId;
    public long roomId;
    public String orderPage;
    public String pdId;
    public String roomName;
    /**
     * First-level regions from the last showPayInfo; only the first entry's second-level list is
     * ever shown as tags.
     */
    public List<RegionBean> regions;
    /**
     * Tag views in the same order as the list passed to showRegions, so a tag's index tag also
     * indexes that list.
     */
    public List<TextView> regionViews;
    /**
     * Last price accepted by showPlayPrice; startPay reads its price and orderName.
     */
    public PlayPriceBean playPrice;

    /**
     * Cap on how many region tags showPayInfo shows before it offers the expand link.
     */
    public static int MAX_REGION_COUNT = 11;

    /**
     * Carries the game and chosen region into the pay request built in startPay.
     */
    public final RequestBean requestBean = new RequestBean();
    /**
     * Carries game, pd id, region and the gods with hours to the presenter for each price request.
     */
    public final RequestPriceBean priceRequest = new RequestPriceBean();
    public OrderGodListAdapter adapter;

    public PayCallback payCallback;

    /**
     * The adapter reports the current god list; each entry becomes a ReqGod with its id and hours,
     * and a new price is requested. A null or empty list is ignored, so priceRequest keeps its
     * previous gods.
     */
    public OrderGodListAdapter.GodsChangeListener godsListener = new OrderGodListAdapter.GodsChangeListener() {

        @Override
        public void onGodsChanged(List<GodInOrder> gods) {
            if (gods != null && gods.size() > 0) {
                List<ReqGod> gs = new ArrayList<>();
                for(GodInOrder g: gods) {
                    ReqGod god = new ReqGod();
                    god.setGod_id(g.getId());
                    god.setHours(g.getTimes());
                    gs.add(god);
                }
                priceRequest.gods = gs;
                requestPrice();
            }
        }
    };
    /**
     * Starts true, so buying is blocked until the first price answer arrives. requestPrice sets it
     * again for every new request, and showPlayPrice or showPlayPriceWarning clears it.
     */
    public boolean priceLoading = true;
    /**
     * Set by showPlayPriceWarning. The next buy tap then retries the price request instead of
     * paying.
     */
    public boolean priceFailed = false;

    @Override
    public void hidePriceLoading()
    {
        dismissLoadingDialog();
    }

    /**
     * The footer holds the price texts, while the buy button is the shadow view's text view
     * outside the list. Clicks reach onClick, which matches the button by its id.
     */
    public final void initFooter() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_dispatch_footer,null);
        sumPriceView = view.findViewById(R.id.sum_price_tv);
        discountPriceView = view.findViewById(R.id.discount_price);
        originalPriceView = view.findViewById(R.id.original_price);
        footerButton = shadowView.getTextView();
        footerButton.setText(getString(R.string.a_1607));
        shadowView.setTextViewOpenShadowBackground(true);
        footerButton.setOnClickListener(this);
        adapter.addFooterView(view);
    }

    /**
     * The header holds the game avatar and name, the region flow layout, the expand link and the
     * two rank selectors.
     */
    public final void initListHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_dispatch_header, null);
        expandMoreView = view.findViewById(R.id.tv_expand_more);
        platformFlowLayout = view.findViewById(R.id.flow_platform);
        avatarView = view.findViewById(R.id.order_user_info_avatar_IV);
        nameView = view.findViewById( R.id.order_user_info_name_TV);
        currentRankView = view.findViewById(R.id.rank_current_select_tv);
        targetRankView = view.findViewById(R.id.rank_target_select_tv);
        expandMoreView.setOnClickListener(this);
        adapter.addHeaderView(view);
    }


    /**
     * Builds a pay callback and a parameter map, then opens the pay dialog. The map holds the
     * game, entry page, room, pd id, the chosen region and the gods as a JSON array of {god_id,
     * hours}. The price and order name come from playPrice.
     */
    public final void startPay() {
        payCallback = new PayCallback() {
            @Override
            public void onPaySuccess(EventPlayPushPopup event, String result, PayOrderInfo orderInfo) {
                if (adapter != null) {
                    List<GodInOrder> list = adapter.getData();
                    if (list != null && list.size() > 0) {
                        // With several gods the chat room state is cleared and a page switch is
                        // posted. With exactly one god a chat is opened with that god instead.
                        if (list.size() > 1) {
                            ChatRoomManager chatRoom = ModuleHolder.getInstance().getChatRoomManager();
                            if( chatRoom != null) {
                                chatRoom.clearRoomState();
                            }
                            EventBus.getDefault().post(new EventMessageSwitchPage());
                        } else {
                            GodInOrder order = list.get(0);
                            if (order != null) {
                                List<String> sub_order_ids = orderInfo.getSub_order_ids();
                                // Uses the first sub order id, or an empty string when the pay
                                // result has none.
                                String orderId = sub_order_ids != null && sub_order_ids.size() > 0 ? sub_order_ids.get(0) : "";
                                FriendsManager friendsModule = ModuleHolder.getInstance().getFriendsManager();
                                if (friendsModule != null) {
                                    friendsModule.openFriendChat(OrderDispatchActivity.this, orderId, String.valueOf(order.getId()), order.getNickname(), 0);
                                }
                            }
                        }
                    }
                }
                // After a successful payment the selectors and prices are cleared and the screen
                // closes.
                resetViews();
                OrderDispatchActivity.this.finish();
            }

            @Override
            public void onPayFail(EventPlayPushPopup event, String result) {
            }

            @Override
            public void onPayCancel() {
            }
        };
        // Keys are the names the pay request expects. Values may be null when the bundle lacked
        // them, for example room_name.
        HashMap<String, Object> paraListOrder = new HashMap<>();
        paraListOrder.put("game_id", requestBean.gameId);
        paraListOrder.put("orderpage", orderPage);
        paraListOrder.put("room_id", roomId);
        paraListOrder.put("room_name", roomName);
        paraListOrder.put("pd_id", pdId);
        paraListOrder.put("region_id", requestBean.regionId2);

        if( adapter != null) {
            List<GodInOrder> list = adapter.getData();
            if (list != null && list.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (GodInOrder order : list) {
                    JSONObject object = new JSONObject();
                    object.put("god_id", order.getId());
                    object.put("hours", order.getTimes());
                    jsonArray.add(object);
                }

                paraListOrder.put("gods", JSON.toJSON(jsonArray));
            }
        }

        // startPay is only reached when priceLoading and priceFailed are both false. That state
        // follows only showPlayPrice, so playPrice is set by then.
        PayUtils.getInstance().startPayDialog(this, 1 << 10, paraListOrder,  String.valueOf(playPrice.price),
                playPrice.orderName, payCallback);
    }

    /**
     * Order of checks: no network shows a toast; a pending price shows a toast; a failed price
     * shows a toast and starts a retry, marking it as loading. Only a settled, successful price
     * goes on to payment.
     */
    public final void onBuyClick() {
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.s(getString(R.string.a_0210));
            return;
        }
        if (priceLoading) {
            ToastUtil.s(getString(R.string.a_2109));
            return;
        }

        if (priceFailed) {
            ToastUtil.s(getString(R.string.a_2109));
            priceLoading = true;
            mPresenter.requestPlayPrice(priceRequest);
            return;
        }

        startPay();
    }

    @Override
    public void showGameZones(GameZoneBean beans) {

    }
    @Override
    public void showPlayPrice(PlayPriceBean price) {
        // Clears both flags so the next buy tap can pay, then keeps the bean for startPay and
        // showPrice.
        priceLoading = false;
        priceFailed = false;
        playPrice = price;
        showPrice(price);
    }

    @Override
    public void onPriceEmpty() {}

    /**
     * A price error closes the screen, not just the dialog.
     */
    @Override
    public void onPriceError() {
        dismissLoadingDialog();
       finish();
    }
    @Override
    public void showPlayDiscount(PlayDiscountInfo info) {

    }
    @Override
    public void onPriceUpdated() {}

    /**
     * Error codes 5, 302 and 307 close the screen. The message toast is shown for every code,
     * including those.
     */
    @Override
    public void showPriceFailure(int errorCode, String msg) {
        if(errorCode == 5 ||
                errorCode == 302 ||
                errorCode == 307){

            finish();
        }

        ToastUtil.s(msg);
    }

    /**
     * The flag is set after the request is handed to the presenter, so a tap on buy in the
     * meantime only shows the waiting toast.
     */
    public final void requestPrice() {
        mPresenter.requestPlayPrice(priceRequest);
        priceLoading = true;
    }


    /**
     * Clears both rank selectors, with id -1 as no selection, sets the total back to zero and
     * hides the original price. Each view is null-checked, since resetViews may run from the pay
     * callback.
     */
    public final void resetViews() {
        if( currentRankView != null ) {
            currentRankView.setText("");
            currentRankView.setSelectId(-1);
        }

        if( targetRankView != null ) {
            targetRankView.setText("");
            targetRankView.setSelectId(-1);
        }

        if( sumPriceView != null) {
            sumPriceView.setText("￥0.00");
        }
        if( discountPriceView != null) {
            discountPriceView.setText("");
        }

        if( originalPriceView != null ) {
            originalPriceView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isOpenImmersive()
    {
       return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_order_dispatch;
    }

    @Override
    public void immersive() {
        // The status and navigation bars both use the dark background colour.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ContextCompat.getColor(getContext(), R.color.dark_bg),
                ContextCompat.getColor(getContext(), R.color.dark_bg), false);

    }
    /**
     * Closes the screen when the bundle is missing or yields no positive game id. A missing
     * pdGodList leaves gameId at 0 and also closes the screen, so the later pdGodList calls always
     * have an object.
     */
    public final void initData() {
        BundleData bundles = IntentManager.get().getData(getIntent());
        if( bundles == null) {
            finish();
            return;
        }

        PDGodList pdGodList = (PDGodList)bundles.get("pdGodList");
        if( pdGodList != null) {
            gameId = ValueOf.toInt(pdGodList.getGameId());
        }

        if( gameId <= 0) {
            finish();
            return;
        }

        orderPage = (String) bundles.get("point");
        // roomId defaults to -1 when the bundle has no room id.
        roomId = bundles.get("room_id", -1L);
        roomName = (String) bundles.get("room_name");
        pdId = (String) bundles.get("pd_id");
        // An empty pd id from the bundle falls back to the one in pdGodList.
        if( StringUtils.isEmptyOrNullStr(pdId)) {
            pdId = pdGodList.getPd_id();
        }

        requestBean.gameId = gameId;
        priceRequest.gameId = gameId;

        // Every god starts at 1 hour, so the first price request and the pay parameters both use
        // hours of 1 until the adapter changes them.
        requestBean.hours = 1;
        priceRequest.setPdId(pdId);
        ArrayList<GodInOrder> gods = pdGodList.getGods();
        if( gods != null && gods.size() > 0) {
            for( GodInOrder god : gods) {
                god.setTimes(1);
            }
        }
        // The game icon, name and unit come from the local rank-games cache. The unit stays empty
        // when the game is not cached or has no unit.
        RankGamesEntity game = RankGamesDao.getInstance().findByGameId(gameId);
        String unitLabel = "";
        if( game != null) {
            ImageManager.loadUrl(game.getGame_icon()).getStyleBuilder().centerCrop().load3(avatarView);
            nameView.setText(game.getGame_name());
            if( !TextUtils.isEmpty(game.getUnit())) {
                unitLabel = game.getUnit();
            }
        }
        adapter.setSelectedKey(unitLabel);
        adapter.setNewData(gods);
        // Asks the presenter for this game's data. The region tags are built later in showPayInfo
        // when that data comes back.
        mPresenter.loadPlayPrice(gameId);
    }

    /**
     * The header and footer must be added before the footer's originalPriceView is used below.
     * showPrice(null) then starts the footer at zero with the discount lines hidden.
     */
    public final void initView() {
        adapter = new OrderGodListAdapter(godsListener);
        godsRecycler.setHasFixedSize(true);
        godsRecycler.setFocusable(false);
        ((SimpleItemAnimator)godsRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        godsRecycler.setLayoutManager(manager);
        initListHeader();
        initFooter();

        godsRecycler.setAdapter(adapter);
        // Strike-through marks the original price. The last call sets both the strike-through and
        // anti-alias flags together.
        originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        showPrice(null);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The buy button is the shadow view's text view. The expand link shows every region of the
        // first first-level region, with the link itself hidden.
        if( id == R.id.btn_view ) {
            onBuyClick();
        } else if( id == R.id.tv_expand_more) {
            if( this.regions != null && this.regions.size() > 0) {
                List<com.evmebex.android.replay.entity.IdNameBean> region2 = this.regions.get(0).getRegion2();
                if( region2 != null) {
                    showRegions(region2, false);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        titleBar = findViewById(R.id.directional_title);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);

        godsRecycler = findViewById(R.id.recycle_gods_list);
        shadowView = findViewById(R.id.view_shadow);
        // The left button closes the screen. The right button passes a help page path to the gift
        // module when that module exists.
        titleBar.setTitleBarWithLeftAndRightImage(getString(R.string.a_1796),
                ContextCompat.getDrawable(getContext(), R.drawable.my_wallet_help),
                new TitleBarWhite.OnLeftClickListener() {
                    @Override
                    public boolean onLeftButtonClick() {
                        finish();
                        return false;
                    }
                }, new TitleBarWhite.OnRightClickListener() {
                    @Override
                    public void onRightButtonClick(View view) {
                        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                        if (null != giftModule) {
                            giftModule.removeGift("/x/event/help.html");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        initView();
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pay callback so the pay flow no longer holds this activity through it.
        payCallback = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showDirectionalGames(DirectionalGamesBean beans) {}

    /**
     * Used only for the no-price state, together with the zero total in showPrice.
     */
    public final void hidePrices() {
        originalPriceView.setVisibility(View.GONE);
        discountPriceView.setVisibility(View.GONE);
        discountPriceView.setVisibility(View.GONE);
        originalPriceView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the region tags from beans, one per entry, tagged with its index. It then selects
     * the first region and requests a price, with the gods copied from the adapter. Re-running it,
     * for example from the expand link, resets the choice to the first region.
     */
    public final void showRegions(List<com.evmebex.android.replay.entity.IdNameBean> beans, boolean expandMore) {
        regionViews  = new ArrayList<>();
        platformFlowLayout.removeAllViews();
        expandMoreView.setVisibility(expandMore ? View.VISIBLE : View.GONE);
        for (int i = 0; i < beans.size(); i++) {
            TextView text = (TextView) LayoutInflater.from(this).inflate(R.layout.item_play_platform_label_tag, platformFlowLayout, false);
            regionViews.add(text);
            text.setText(beans.get(i).getName());
            text.setTag(i);
            // Every tag is cleared and then the tapped one is toggled. The tapped tag therefore
            // always ends selected, even if it was selected before. Its region id goes to both
            // requests and a new price is fetched.
            text.setOnClickListener((v) -> {
                for (TextView textView : regionViews) {
                    if (textView.isSelected()) {
                        textView.setSelected(false);
                    }
                }
                v.setSelected(!v.isSelected());
                int pos = 0;
                // A missing tag falls back to the first region.
                if (v.getTag() != null) {
                    pos = (int) v.getTag();
                }
                com.evmebex.android.replay.entity.IdNameBean nameBean = beans.get(pos);
                this.requestBean.regionId2 = nameBean.getId();
                priceRequest.regionId = nameBean.getId();
                requestPrice();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            platformFlowLayout.addView(text);
        }
        // Default choice: beans.get(0) fills both region ids before the first price request, so
        // startPay has a region even if the user never taps a tag.
        if( beans != null && beans.size() > 0) {
            com.evmebex.android.replay.entity.IdNameBean nameBean = beans.get(0);
            nameBean.setChecked(true);
            this.requestBean.regionId2 = nameBean.getId();
            priceRequest.regionId = nameBean.getId();
            List<GodInOrder> gods = adapter.getData();
            if( gods != null && gods.size() > 0) {
                List<ReqGod> gs = new ArrayList<>();
                for(GodInOrder g: gods)
                {
                    ReqGod god = new ReqGod();
                    god.setGod_id(g.getId());
                    god.setHours(g.getTimes());
                    gs.add(god);
                }
                priceRequest.gods = gs;

            }
            requestPrice();

            regionViews.get(0).setSelected(true);
        }

    }

    @Override
    public void showPayInfo(GamesInfoPayBean beans) {
        // Null pay info shows a toast and closes the screen. An empty first-level region list
        // leaves the tags empty with no message.
        if( beans == null) {
            ToastUtil.s(getString(R.string.a_1976));
            this.finish();
            return;
        }
        regions = beans.getRegion1();
        if( regions != null && regions.size() > 0) {
            List<com.evmebex.android.replay.entity.IdNameBean> regions2 = this.regions.get(0).getRegion2();
            // A first region with no second-level entries shows a toast, and no tags are built.
            if( regions2 == null || regions2.size() == 0) {
                ToastUtil.s(getString(R.string.a_2131));
                return ;
            }
            boolean expandMore = false;
            // Worked case: 15 regions are cut to the first 11, with the expand link shown; tapping
            // it later shows all 15. With 11 or fewer, all are shown and the link is hidden.
            if( regions2.size() > MAX_REGION_COUNT) {
                regions2 = regions2.subList(0, MAX_REGION_COUNT);
                expandMore = true;
                expandMoreView.setVisibility(View.VISIBLE);
            } else {
                expandMoreView.setVisibility(View.GONE);
            }
            showRegions(regions2, expandMore);

        }
    }

    @Override
    public void showPlayPriceWarning(int code,String msg) {
        // Marks the price as failed but settled, so the next buy tap retries the request instead
        // of waiting.
        priceFailed = true;
        priceLoading = false;
        ToastUtil.s(msg);}

    @Override
    public void showOrderPlace(OrderPlaceBean beans) {
        dismissLoadingDialog();
    }

    /**
     * showPrice is only called from initView with null and from showPlayPrice after playPrice was
     * set to the same bean. So playPrice and priceBean are one object here, and glPrice also
     * becomes the pay price.
     */
    public final void showPrice(PlayPriceBean priceBean) {
        if( priceBean != null) {
            playPrice.price = priceBean.glPrice;
            sumPriceView.setText(ResUtil.getString(R.string.red_packet_what, priceBean.glPrice));
            originalPriceView.setVisibility(View.VISIBLE);
            // The first branch fills the discount and original texts when a discount description
            // exists. Otherwise it hides both.
            if(!TextUtils.isEmpty(priceBean.discountActivityDesc)) {
                discountPriceView.setVisibility(View.VISIBLE);
                String gl = ResUtil.getString(R.string.red_packet_what, playPrice.glDiscount);
                String str = ResUtil.getString(R.string.play_origin_gl,
                        priceBean.glOriginPrice);
               discountPriceView.setText(getString(R.string.a_2384, priceBean.discountActivityDesc, gl));
               originalPriceView.setText(str);
            }  else {
                discountPriceView.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.GONE);
            }

            // This check decides the final discount visibility, and the original price stays
            // visible only if both checks passed. Example: a description with discountActivity 0
            // ends with both lines hidden. discountActivity 1 with originPrice 20 and a
            // description shows both.
            if (priceBean.discountActivity > 0 && priceBean.originPrice > 0) {

                discountPriceView.setVisibility(View.VISIBLE);
                String gl = ResUtil.getString(R.string.red_packet_what, playPrice.glDiscount);
                discountPriceView.setText(getString(R.string.a_2384, priceBean.discountActivityDesc, gl));
            } else {
                discountPriceView.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.GONE);
            }
        } else {
            // No price yet: a zero total with the discount lines hidden.
            sumPriceView.setText("￥0.00");
           hidePrices();
        }

    }

    @Override
    public PlayPricePresenter createPresenter() {
        // The screen's presenter is OrderPricePresenter, which receives every price and load
        // request made here.
        return new OrderPricePresenter();
    }


}
