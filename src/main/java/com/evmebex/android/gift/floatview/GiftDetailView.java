/*
 * Builds a floating gift detail area from three panels placed in a ViewFlipper: a text-and-link
 * panel, a level-upgrade panel and a big dear-gift panel. updateDetailLayout resets everything,
 * adds the text panel when there is a title or scheme and the upgrade panel when GiftManager has a
 * level for the gift, and flips between them every 3000 ms. For gifts whose action list contains
 * 31, it also requests a GiftDear, and that answer replaces the other panels with the big one.
 * Later level changes arrive through a "giftLevelUpgrade" broadcast, and the shown state is
 * announced on the "gift_detailview_show" action. currentGiftId and receiverRegistered carry the
 * state shared between these steps.
 */
package com.evmebex.android.gift.floatview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.gift.bean.GiftDear;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.lib.broadcast.BroadcastCenter;

import gift.callback.GiftTextCallback;
import app.gift.combine.GiftManager;
import app.gift.model.GiftModel2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GiftDetailView extends RelativeLayout {

    /**
     * The three panels are looked up by id in initUI, and they are the only children the methods
     * below add to viewFlipper.
     */
    public GiftFloatNormalView floatNormalView;
    public GiftFloatUpgradeView  floatUpgradeView;
    public GiftFloatBigGiftView floatBigGiftView;

    public ViewFlipper viewFlipper;

    public GiftDetailView(Context context) {
        super(context);
        this.initUI(context);
    }

    public GiftDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initUI(context);
    }

    public GiftDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initUI(context);
    }

    public GiftDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initUI(context);
    }

    private void initUI(Context context) {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the layout inflated under it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.gift_detail_view_layout, this, true);

        viewFlipper = rootView.findViewById(R.id.float_viewflipper);

        floatNormalView = rootView.findViewById(R.id.gift_float_normal);
        floatUpgradeView = rootView.findViewById(R.id.gift_float_upgrade);
        floatBigGiftView = rootView.findViewById(R.id.gift_float_biggift);
    }


    /**
     * Runs first in every update: it unregisters the receiver, hides each panel and its children,
     * and empties the flipper so the update methods start from no children.
     */
    public void hiddenAllViews(){
        destroyView();
        if(floatNormalView != null){
            floatNormalView.hiddenAllViews();
            floatNormalView.setVisibility(GONE);
        }
        if(floatUpgradeView != null){
            floatUpgradeView.hiddenAllViews();
            floatUpgradeView.setVisibility(GONE);
        }
        if(floatBigGiftView != null){
            floatBigGiftView.hiddenAllViews();
            floatBigGiftView.setVisibility(GONE);
        }
        if(viewFlipper != null){
            viewFlipper.clearFocus();
            viewFlipper.stopFlipping();
            viewFlipper.removeAllViews();
        }
    }

    /**
     * Only the text-and-link panel is given the callback; it is the panel with the clickable link.
     */
    public void setGiftDetailViewListener(GiftTextCallback callback) {
        if(floatNormalView != null){
            floatNormalView.setGiftDetailViewListener(callback);
        }
    }


    public void updateDetailLayout(GiftEntity giftEntity,long giftId, String surl, String giftTitle, String scheme,String lnk) {
        hiddenAllViews();
        // Registered after hiddenAllViews has removed any earlier registration; the flag is set so
        // destroyView knows there is something to undo.
        BroadcastCenter.getInstance().registerReceiver(broadcastReceiver, "giftLevelUpgrade");
        receiverRegistered = true;

        // Stored before the dear-gift request starts so that its onNext can drop responses for a
        // different gift.
        currentGiftId = giftId;

        // An image URL alone does not show the text panel; it needs a title or a scheme, the same
        // test GiftFloatNormalView.updateDetailLayout uses.
        boolean isShowNormalView = !TextUtils.isEmpty(giftTitle) || !TextUtils.isEmpty(scheme);

        if(!isShowNormalView){
            //不展示 normal 视图
        }else {
            if(viewFlipper != null && floatNormalView != null){
                viewFlipper.addView(floatNormalView);
                floatNormalView.setVisibility(VISIBLE);
                floatNormalView.updateDetailLayout(surl, giftTitle, scheme,lnk);
            }
        }

        GiftLevel giftLevel = GiftManager.getInstance().findLevelByGiftId(giftId);
        if(giftLevel != null) {
            //展示升级视图
            if(viewFlipper != null && floatUpgradeView != null){
                viewFlipper.addView(floatUpgradeView);
                floatUpgradeView.setVisibility(VISIBLE);
                floatUpgradeView.updateDetailLayout(giftLevel);
            }
            // At this point the big panel is still hidden by hiddenAllViews, so flipping starts
            // only when the text panel sits in the flipper beside the upgrade panel; a lone
            // upgrade panel stays still.
            if((floatNormalView != null && floatNormalView.getVisibility() == VISIBLE)
                    || (floatBigGiftView != null && floatBigGiftView.getVisibility() == VISIBLE)){
                if(viewFlipper != null){
                    viewFlipper.setFlipInterval(3000);
                    viewFlipper.startFlipping();
                }
            }
        }

        // Nothing later in this method waits for the dear-gift result; its panel is handled
        // entirely in the observer.
        if(isDearGift(giftEntity)){
            updateDearGiftDetailLayout(giftId);
        }

        // If the dear-gift observer adds its panel after this check, its onNext sets this view
        // visible itself, so a GONE decided here does not keep that panel hidden.
        if(floatUpgradeView.getVisibility() == GONE
                && floatNormalView.getVisibility() == GONE
                && floatBigGiftView.getVisibility() == GONE){
            //三个子视图都隐藏时，隐藏整个详情视图
            setVisibility(GONE);
            BroadcastCenter.getInstance().action("gift_detailview_show").put("gift_detailview_show", false).broadcast();
        }else {
            setVisibility(VISIBLE);
            BroadcastCenter.getInstance().action("gift_detailview_show").put("gift_detailview_show", true).broadcast();
        }

    }


    /**
     * Reacts only to the "giftLevelUpgrade" action with a non-null "giftLevel" parcelable extra,
     * and hands that level to updateLeveDetailLayout.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action != null && action.equals("giftLevelUpgrade")) {
                GiftLevel giftLevelUpgrade = intent.getParcelableExtra("giftLevel");
                if(giftLevelUpgrade != null) {
                    updateLeveDetailLayout(giftLevelUpgrade);
                }
            }
        }
    };


    /**
     * Zero until the first update; compared with GiftDear.getGift_id() in the dear-gift observer.
     */
    public long currentGiftId = 0;

    /**
     * True only between the registration in updateDetailLayout and the next destroyView.
     */
    private boolean receiverRegistered = false;

    /**
     * Removes the upgrade panel before adding it again, so the flipper never holds it twice; a
     * null level leaves it removed. This view's own visibility is not changed here; only the show
     * broadcast is sent.
     */
    public void updateLeveDetailLayout(GiftLevel giftLevel){
        //礼物升级
        //如果是升级提示，先消息再显示升级
        if(viewFlipper != null){
            viewFlipper.clearFocus();
            viewFlipper.stopFlipping();
            if(floatUpgradeView != null){
                viewFlipper.removeView(floatUpgradeView);
            }
        }
        if(giftLevel == null) return;

        //展示升级视图
        if(viewFlipper != null && floatUpgradeView != null){
            viewFlipper.addView(floatUpgradeView);
            floatUpgradeView.setVisibility(VISIBLE);
            floatUpgradeView.updateDetailLayout(giftLevel);
            BroadcastCenter.getInstance().action("gift_detailview_show").put("gift_detailview_show", true).broadcast();
        }
        // The same rule as in updateDetailLayout: flipping needs another visible panel beside the
        // upgrade one, here the text panel or the big panel.
        if((floatNormalView != null && floatNormalView.getVisibility() == VISIBLE)
                || (floatBigGiftView != null && floatBigGiftView.getVisibility() == VISIBLE)){
            if(viewFlipper != null){
                viewFlipper.setFlipInterval(3000);
                viewFlipper.startFlipping();
            }
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下是超级礼物大提示的东西
    ///////////////////////////////////////////////////////////////////////////

    private boolean isDearGift(GiftEntity giftEntity) {
        // A null entity or a null action list counts as not a dear gift.
        return giftEntity != null && giftEntity.getActionList() != null && giftEntity.getActionList().contains(31);

    }


    /**
     * The request passes a null first argument and the gift id, and the observer makes all the
     * view changes.
     */
    private void updateDearGiftDetailLayout(long giftId){
        //请求数据
        GiftModel2.getInstance().loadGiftDear(null, giftId, new Observer<GiftDear>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GiftDear value) {
                // Responses for another gift, or empty ones, leave the panels untouched.
                if(value == null || currentGiftId != value.getGift_id()) return;
                // The upgrade and text panels are hidden and detached so that the big panel ends
                // up as the only child.
                if(viewFlipper != null){
                    viewFlipper.clearFocus();
                    viewFlipper.stopFlipping();
                    if(floatUpgradeView != null){
                        floatUpgradeView.setVisibility(GONE);
                        viewFlipper.removeView(floatUpgradeView);
                    }
                    if(floatNormalView != null){
                        floatNormalView.setVisibility(GONE);
                        viewFlipper.removeView(floatNormalView);
                    }
                }
                if(value != null && currentGiftId == value.getGift_id()) {
                    value.toString();

                    if(floatBigGiftView != null){
                        // Removing before adding keeps a single copy in the flipper even if onNext
                        // is delivered more than once.
                        viewFlipper.removeView(floatBigGiftView);
                        viewFlipper.addView(floatBigGiftView);
                        floatBigGiftView.setVisibility(VISIBLE);
                        floatBigGiftView.updateDetailLayout(value);
                        setVisibility(VISIBLE);
                        BroadcastCenter.getInstance().action("gift_detailview_show").put("gift_detailview_show", true).broadcast();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the upgrade panel is taken out; the text panel and this view's
                // visibility stay as updateDetailLayout left them.
                if(viewFlipper != null){
                    viewFlipper.clearFocus();
                    viewFlipper.stopFlipping();
                    if(floatUpgradeView != null){
                        floatUpgradeView.setVisibility(GONE);
                        viewFlipper.removeView(floatUpgradeView);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Also reached through hiddenAllViews at the start of every update.
     */
    public void destroyView() {
        // The registered flag makes repeat calls do nothing.
        if(broadcastReceiver != null && receiverRegistered){
            BroadcastCenter.getInstance().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
    }
}
