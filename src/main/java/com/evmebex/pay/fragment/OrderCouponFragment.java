/*
 * Shows the pay screen's price, coupon or discount line, recharge balance, a matching gift and the
 * selected game account. Selections from OrderInfoFragment and OrderInfo2Fragment are copied into
 * the shared request. The CouponChangeListener is then told with sameList false. showPrice draws a
 * PlayPriceBean; showRankPrice draws a RankPriceBean whose amounts are fee units. The account row
 * opens a picker with request code 100, and the chosen or stored GameAccount is pushed to the pay
 * listener by refreshAccount. EventBus registration spans onCreate to onDestroy.
 */
package com.evmebex.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.MoneyUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.RankPriceBean;
import com.evmebex.android.replay.bean.RequestBean;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.DirectionalGamesEntity;
import com.evmebex.android.replay.entity.IdNameBean;
import com.evmebex.android.replay.entity.NewPlayPriceBean;
import com.evmebex.android.replay.entity.OrderActivityEntity;
import com.evmebex.android.replay.entity.PlayGift4Pay;
import com.evmebex.android.replay.entity.PlayPriceBean;
import com.evmebex.pay.R;
import com.evmebex.pay.activity.NewPayActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.order.contract.PlayPriceView;
import app.order.contract.PlayPriceContract;
import app.core.pay.contract.OrderSelectListener;
import app.order.presenter2.PlayPricePresenter;
import app.config.UserSession;
import app.esports.prefs.PrefsReader;
import app.image.ImageManager;
import app.social.order.event.PayEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both upstream listener interfaces so order and region selections arrive here and
 * refill the price request.
 */
public class OrderCouponFragment extends BasePayFragment<PlayPriceView, PlayPriceContract> implements PlayPriceView, OrderInfoFragment.OrderChangeListener, OrderInfo2Fragment.RegionSelectedListener,OrderSelectListener {
    public TextView priceView;
    public TextView chargeView;
    public PlayPriceBean priceBean;
    public GameAccount gameAccount;
    public View accountIdView;
    public TextView accountView;
    public View accountLayout;
    public TextView oldPriceView;
    public TextView couponDelView;
    public ImageView giftImage;
    public ImageView giftGoImage;
    public TextView giftNameView;
    public TextView giftPriceView;
    public PlayGift4Pay gift;
    public LinearLayout couponLayout;
    /**
     * When 1, the coupon layout and divider are hidden and both price methods end by showing the
     * plain price; it is copied into request.isPrivilege on each selection.
     */
    public int privilege;
    public View couponLine;
    /**
     * Final and shared across the selection callbacks, which overwrite its region, god, game,
     * hours and privilege fields in place before the listener is told.
     */
    public final RequestBean request = new RequestBean();

    /**
     * Both selection callbacks and onPriceLoadFailed report with sameList false; no path in this
     * class passes true.
     */
    public interface CouponChangeListener {
        void onChanged(boolean sameList);
    }

    public CouponChangeListener listener;

    public void setListener(CouponChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getFragmentTag() {
        return OrderCouponFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_order_coupon;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        priceView = view.findViewById(R.id.price);
        oldPriceView = view.findViewById(R.id.price_old);
        couponDelView = view.findViewById(R.id.coupon_del);

        chargeView = view.findViewById(R.id.tvCharge);
        giftGoImage = view.findViewById(R.id.ivGiftGo);
        giftImage = view.findViewById(R.id.ivGift);
        giftNameView = view.findViewById(R.id.tvGiftName);
        giftPriceView = view.findViewById(R.id.tvGiftPrice);

        couponLayout = view.findViewById(R.id.coupon_layout);
        couponLine = view.findViewById(R.id.coupon_line);
        updateCouponVisibility();
        // The gift arrow and the balance text behave alike: they first close the current screen
        // when it is a NewPayActivity, then open the subscribe dialog with the same fixed
        // arguments.
        giftGoImage.setOnClickListener(v -> {
            if (AppManager.getAppManager().currentActivity() instanceof NewPayActivity){

                AppManager.getAppManager().currentActivity().finish();
            }
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getContext(),0L,0L,2,"充值");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        chargeView.setOnClickListener(v -> {
            if (AppManager.getAppManager().currentActivity() instanceof NewPayActivity){

                AppManager.getAppManager().currentActivity().finish();
            }
            ModuleHolder.getInstance().getSubscribeHelper().
                    showSubscribeDialog(getContext(),0L,0L,2,"充值");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        accountLayout = view.findViewById(R.id.layoutAccount);
        accountIdView = view.findViewById(R.id.view_id);
        accountView = view.findViewById(R.id.tvAccount);
        // prepareAccountSelect runs before the games are read, and the picker starts with request
        // code 100, which onActivityResult matches to take back the chosen account.
        accountLayout.setOnClickListener(v -> {
            if (payListener != null){
                payListener.prepareAccountSelect();
            }
            List gameTypes = null;
            if (payListener != null){
                gameTypes = payListener.getDirectionalGames();
            }
            IntentManager.get()
                    .target(getActivity(), "TARGET_GAME_ACCOUNT")
                    .put("gameTypes", gameTypes)
                    .startActivityForResult(getActivity(),100);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Order types 1 and 2 carry a ready RankPriceBean in the pay params under ext_price_bean,
        // so it is drawn as soon as the views exist.
        if (payListener != null){
            int orderType = payListener.getOrderType();
            if (orderType == 2 || orderType == 1){
                HashMap<String, Object> data = payListener.getPayParams();
                if (data.containsKey("ext_price_bean")){
                    showRankPrice((RankPriceBean)data.get("ext_price_bean"));
                }
            }
        }

        // A priceBean assigned before the view existed is drawn now that the text views are bound.
        if (priceBean != null){
            showPrice(priceBean);
        }
    }

    @Override
    public PlayPriceContract createPresenter() {
        return new PlayPricePresenter();
    }

    /**
     * OrderInfo2Fragment calls this with its default or picked region. A null region leaves
     * request untouched and sends nothing; otherwise the listener hears of it only when a
     * presenter exists.
     */
    @Override
    public void onRegionSelected(IdNameBean data, int godId, int gameId, int hours) {
        if (data == null)
            return;
        this.request.regionId2 = data.getId();
        this.request.godId = godId;
        this.request.gameId = gameId;
        this.request.hours = hours;
        this.request.isPrivilege = this.privilege;

        if (presenter != null) {
            if (listener != null)
                listener.onChanged(false);
        }
    }

    @Override
    public void onOrderChanged(DirectionalGamesEntity game, IdNameBean data, int hours) {
        if (game == null || data == null)
            return;

        // Without a pay listener the god id becomes -1 rather than keeping the value from an
        // earlier selection.
        if (payListener != null){
            this.request.godId = payListener.getUserId();
        }else {
            this.request.godId = -1;
        }
        this.request.gameId = game.getGame_id();
        this.request.hours = hours;
        this.request.regionId2 = data.getId();
        this.request.isPrivilege = this.privilege;

        if (presenter != null) {
            if (listener != null)
                listener.onChanged(false);
        }
    }

    /**
     * The null checks let this run before onViewCreated has bound the views; the layout and its
     * divider always get the same visibility.
     */
    public final void updateCouponVisibility() {
        // 用于控制是否显示优惠券选项
        if (privilege == 1) {
            if (couponLayout != null)
                couponLayout.setVisibility(View.GONE);
            if (couponLine != null)
                couponLine.setVisibility(View.GONE);
        } else {
            if (couponLayout != null)
                couponLayout.setVisibility(View.VISIBLE);
            if (couponLine != null)
                couponLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the coupon line in two passes. The second pass rewrites the coupon text, colour and
     * paint flags on every branch, so it decides what the line shows; the first pass only matters
     * through oldPriceView visibility. The struck-through original price is thus visible only when
     * discountActivityDesc is non-empty and glDiscount, discountActivity and originPrice are all
     * above zero. Example: glDiscount 5 with originPrice 0 shows s_0039 and hides the old price.
     */
    public final void showPrice(PlayPriceBean data) {
        // With privilege 1 and non-null data, this zero text is replaced again at the end of the
        // method.
        if (data == null || priceView == null || privilege == 1) {
            priceView.setText(getString(R.string.a_2477, "0.00"));
        } else {
            String priceTemp = data.price;
            priceView.setText(getString(R.string.s_0104, priceTemp));
            oldPriceView.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(data.discountActivityDesc) || data.glDiscount <= 0) {
                couponDelView.setText(R.string.s_0039);
                couponDelView.setTextColor(ResUtil.getColor(R.color.color_b8bdc6));
                // setFlags replaces the whole flag set, so 0 removes bold and strike-through
                // together with any other paint flag.
                couponDelView.getPaint().setFlags(0);
                oldPriceView.setVisibility(View.INVISIBLE);
            } else {
                couponDelView.setVisibility(View.VISIBLE);
                priceTemp = getString(R.string.s_0104, ValueOf.toString(data.glDiscount));
                couponDelView.setText(priceTemp);
                couponDelView.setTextColor(ResUtil.getColor(R.color.color_ff6767));
                couponDelView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                priceTemp = getString(R.string.s_0104, ValueOf.toString(data.glOriginPrice));
                oldPriceView.setText(priceTemp);
                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            if (data.discountActivity <= 0 || data.originPrice <= 0) {
                couponDelView.setText(R.string.s_0039);
                couponDelView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                couponDelView.getPaint().setFlags(0);
                oldPriceView.setVisibility(View.INVISIBLE);
            } else {
                if (data.glDiscount > 0) {
                    couponDelView.setVisibility(View.VISIBLE);
                    priceTemp = getString(R.string.s_0104, ValueOf.toString(data.glDiscount));
                    couponDelView.setText(priceTemp);
                    couponDelView.setTextColor(ResUtil.getColor(R.color.dark_text));
                    couponDelView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                    priceTemp = getString(R.string.s_0104, ValueOf.toString(data.glOriginPrice));
                    oldPriceView.setText(priceTemp);
                    oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    couponDelView.setText(R.string.s_0039);
                    couponDelView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                    couponDelView.getPaint().setFlags(0);
                    oldPriceView.setVisibility(View.INVISIBLE);
                }

            }

            // The balance is written only on the normal pricing path; privilege 1 or null data
            // leaves the previous balance text.
            if (chargeView != null){
                chargeView.setText(data.glBalance);
            }
        }

        updateCouponVisibility();

        // Privilege orders end showing data.price through s_0104 with an empty old price,
        // overriding the zero text drawn above.
        if (privilege == 1 && data != null) {
            oldPriceView.setText("");
            String price = data.price;
            priceView.setText(getString(R.string.s_0104, price));
        }
        // loadGifts matches against priceBean.unitPrice, not against the data argument passed
        // here.
        loadGifts();
    }

    /**
     * Same two-pass layout as showPrice, for RankPriceBean amounts held in fee units and converted
     * by MoneyUtils.feeToYuan. The discount is formatted with s_0040 and prices with a_2477.
     * Unlike showPrice it neither writes the balance nor loads gifts.
     */
    public final void showRankPrice(RankPriceBean data){
        if (data == null || priceView == null || privilege == 1){
            priceView.setText(getString(R.string.a_2477, "0.00"));
        }else {
            String priceTemp = MoneyUtils.feeToYuan(data.getPrice());
            priceView.setText(getString(R.string.a_2477, priceTemp));
            oldPriceView.setVisibility(View.VISIBLE);

            // 优惠券优惠
            if (TextUtils.isEmpty(data.getDiscount_activity_desc()) || data.getDiscount() <= 0){
                couponDelView.setText(R.string.s_0039);
                couponDelView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                couponDelView.getPaint().setFlags(0);
                oldPriceView.setVisibility(View.INVISIBLE);
            }else {
                couponDelView.setVisibility(View.VISIBLE);
                priceTemp = getString(R.string.s_0040, MoneyUtils.feeToYuan(data.getDiscount()));
                couponDelView.setText(priceTemp);
                couponDelView.setTextColor(ResUtil.getColor(R.color.dark_text));
                couponDelView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                priceTemp = getString(R.string.a_2477, MoneyUtils.feeToYuan(data.getOrigin_price()));
                oldPriceView.setText(priceTemp);
                oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // 折扣优惠
            if (data.getDiscount_activity() <= 0 || data.getOrigin_price() <= 0){
                couponDelView.setText(R.string.s_0039);
                couponDelView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                couponDelView.getPaint().setFlags(0);
                oldPriceView.setVisibility(View.INVISIBLE);
            }else {
                if (data.getDiscount() > 0){
                    couponDelView.setVisibility(View.VISIBLE);
                    priceTemp = getString(R.string.s_0040, MoneyUtils.feeToYuan(data.getDiscount()));
                    couponDelView.setText(priceTemp);
                    couponDelView.setTextColor(ResUtil.getColor(R.color.dark_text));
                    couponDelView.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
                    priceTemp = getString(R.string.a_2477, MoneyUtils.feeToYuan(data.getOrigin_price()));
                    oldPriceView.setText(priceTemp);
                    oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    couponDelView.setText(R.string.s_0039);
                    couponDelView.setTextColor(ResUtil.getColor(R.color.dark_main_text));
                    couponDelView.getPaint().setFlags(0);
                    oldPriceView.setVisibility(View.INVISIBLE);
                }

            }

        }

        updateCouponVisibility();

        if (privilege == 1 && data != null){
            oldPriceView.setText("");
            priceView.setText(getString(R.string.a_2477, MoneyUtils.feeToYuan(data.getPrice())));
        }
    }

    /**
     * Shows the server message and still notifies the coupon listener with sameList false, as a
     * selection change does.
     */
    @Override
    public void onPriceLoadFailed(int code, String errMsg) {
        ToastUtil.s(errMsg);
        if (listener != null)
            listener.onChanged(false);
    }

    /**
     * Parses the gift list stored as JSON under Gifts4Pay and picks one. A gift whose price equals
     * priceBean.unitPrice wins over a type-2 gift, and the type-2 gift is used only when no price
     * match is found.
     */
    public final void loadGifts() {
        String giftStr = PrefsReader.getStringOrEmpty("Gifts4Pay");
        GSON.create()
                .data(giftStr)
                .get(new TypeToken<List<PlayGift4Pay>>(){}.getType(), (List<PlayGift4Pay> o) -> {
                    PlayGift4Pay t = null;
                    PlayGift4Pay target = null;
                    // The scan runs from the end and stops once both kinds are found, so a type-2
                    // entry met later in the scan overwrites t. Example: [A type 2, B price match,
                    // C type 2] gives t = C and target = B, and B is shown.
                    for (int i = o.size() - 1; i >= 0; i--){
                        PlayGift4Pay egg = o.get(i);
                        if (egg == null)
                            continue;
                        if (egg.getType() == 2){
                            t = egg;
                        }
                        if (egg.getPrice() == priceBean.unitPrice){
                            target = egg;
                        }
                        if (t != null && target != null)
                            break;
                    }

                    if (target != null){
                        gift = target;
                    }else {
                        gift = t;
                    }
                    // The view updates are posted through UIHandler because this parse call,
                    // unlike the one in onGameSelected, does not ask for callbackInUI. With no
                    // choice, the gift views keep what they showed before.
                    UIHandler.get().post(() -> {
                        if (gift == null)
                            return;
                        ImageManager.loadUrl(gift.getImg()).load(giftImage);
                        giftNameView.setText(StringUtils.isEmptyOrNullStr(gift.getName())?"":gift.getName());
                        // A type-2 gift shows the order's unit price instead of its own price.
                        giftPriceView.setText(ValueOf.toString(gift.getType() != 2?gift.getPrice():priceBean.unitPrice));
                    });
                });
    }


    @Override
    public void onFixedModeChanged(boolean hidden) {
        // The account row and the view_id view always get opposite visibilities.
        accountLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        accountIdView.setVisibility(!hidden ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Code 100 is the account picker's request; only RESULT_OK with a gameAccount extra
        // replaces the current account.
        if (requestCode == 100){
            Bundle bundle = data.getExtras();
            if (resultCode == Activity.RESULT_OK){
                if (bundle != null && bundle.containsKey("gameAccount")){
                    gameAccount = bundle.getParcelable("gameAccount");
                    refreshAccount();
                }
            }
        }
    }

    /**
     * Shows the account name, or empty text when there is no account or name. It then hands the
     * same account, possibly null, to the pay listener so the screen and the order agree.
     */
    public final void refreshAccount() {
        if (accountView != null){
            accountView.setText(gameAccount != null && gameAccount.getAccount() != null ?gameAccount.getAccount():"");
        }
        if (payListener != null)
            payListener.setGameAccount(gameAccount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so PayEvent delivery covers the whole
        // fragment lifetime, including while the view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        MvpPresenter current = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRegionSelected(IdNameBean idNameBean) {

    }

    /**
     * Restores the account last stored for this user and game, keyed by key_game_account plus the
     * user id and game id. callbackInUI lets the result update views directly, and a null game
     * changes nothing.
     */
    @Override
    public void onGameSelected(DirectionalGamesEntity gamesEntity) {
        if (gamesEntity != null) {
            String account = PrefsReader.getStringOrEmpty("key_game_account" + UserSession.getHxUserId() + String.valueOf(gamesEntity.getGame_id()));
            GSON.create(this)
                    .callbackInUI()
                    .data(account)
                    .get(GameAccount.class, gameAccount -> {
                        this.gameAccount = gameAccount;
                        refreshAccount();
                    });
        }
    }

    @Override
    public void onPriceLoaded(NewPlayPriceBean newPlayPriceBean) {

    }

    @Override
    public void onActivitySelected(OrderActivityEntity orderActivityEntity) {

    }
}
