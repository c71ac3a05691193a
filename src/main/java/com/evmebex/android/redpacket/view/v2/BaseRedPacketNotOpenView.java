/*
 * Base for the unopened red-packet dialog. Subclasses supply the layout, two asset animation names
 * and the broadcast action, and init() inflates that layout, binds the views and builds one
 * LoadingObserver that every open request reuses. setData() fills in the sender, the type label
 * and a highlighted condition line. Tapping open shows a loading animation and requests the packet
 * by id. The observer then either hands codes 1 and 2 to the manager's ReceiveListener, or writes
 * this user's status and award into the manager's current wrapper, broadcasts the result and opens
 * the current packet.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.android.redpacket.bean.v2.RedPacketUserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.syvedor.callback.CloseListener;
import app.syvedor.callback.ReceiveListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.syvedor.repository.RedPacketModel;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRedPacketNotOpenView extends RelativeLayout implements View.OnClickListener {

    public LoadingObserver dataObserver;
    public TextView mTvUsername;
    public TextView mTvRedPacketType;
    public TextView mTvCondition;
    public ImageView mImgAnimBg;
    public ImageView mImgAnimLoading;
    public CloseListener dismissListener;
    public RedPacketBeanWrapper beanWrapper;
    public long chatRoomId;

    private void init() {
        // Passing this as the root attaches the inflated views as children, so the lookups below
        // search the subclass layout. img_close and open are used without null checks, while
        // img_anim_loading is checked at each use.
        LayoutInflater.from(getContext()).inflate(getResourceId(), this);
        mTvUsername = findViewById(R.id.tv_username);
        mTvRedPacketType = findViewById(R.id.tv_type);
        mTvCondition = findViewById(R.id.tv_condition);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.open).setOnClickListener(this);
        mImgAnimBg = findViewById(R.id.img_anim_bg);
        mImgAnimLoading = findViewById(R.id.img_anim_loading);
        initObserver();
        initAnimBg();
    }

    /**
     * Called from init() inside the base constructor, so a subclass's own fields are not yet
     * initialised when this runs; the same holds for getNotOpenAnimResource.
     */
    public abstract int getResourceId();

    public abstract String getNotOpenAnimResource();

    public abstract String getLoadingAnimResource();

    private void initAnimBg() {
        // The not-open animation is loaded from app assets with placeholder -1 and stretched by
        // FIT_XY to fill mImgAnimBg.
        ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(getNotOpenAnimResource())).getStyleBuilder();
        builder.setPlaceholder(-1);
        builder.setScaleType(ImageView.ScaleType.FIT_XY);
        builder.build().load3(mImgAnimBg);
    }


    public BaseRedPacketNotOpenView(Context context) {
        super(context);
        init();
    }

    public BaseRedPacketNotOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRedPacketNotOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initObserver() {
        // The first argument is null. The second lambda handles a parsed response and the third an
        // ApiException.
        dataObserver = new LoadingObserver<>(null, (ReceiveRedPacketEntity entity) -> {
            // Both callbacks hide the loading image first, so it goes away after any reply,
            // including a null entity or an error.
            if (mImgAnimLoading != null) {
                mImgAnimLoading.setVisibility(GONE);
            }
            if (entity == null) {
                return;
            }

            // Codes 1 and 2 go only to the manager's receive listener, and are dropped if none is
            // set. Any other code is treated as this user's result and merged into the packet's
            // user map.
            if (entity.getCode() == 1 || entity.getCode() == 2) {
                ReceiveListener receiveListener = RedPacketManager.getInstance().getReceiveListener();
                if (receiveListener != null) {
                    receiveListener.onReceive(entity);
                }
            } else {
                // This local shadows the beanWrapper field: the update goes to the manager's
                // current wrapper, which must be non-null and hold a red packet bean.
                RedPacketBeanWrapper beanWrapper = RedPacketManager.getInstance().getCurrentWrapper();

                // Users are keyed by UserSession.getHxUserId(). An existing entry has its status
                // and award overwritten, a missing entry is added, and a null map is replaced by a
                // new HashMap holding only this user.
                Map<String, RedPacketUserBean> users = beanWrapper.getRedPacketBean().getUsers();
                if (users != null) {
                    RedPacketUserBean bean = users.get(UserSession.getHxUserId());
                    if (bean != null) {
                        bean.setStatus(entity.getStatus());
                        bean.setAward(entity.getAward());
                    } else {
                        bean = new RedPacketUserBean();
                        bean.setAward(entity.getAward());
                        bean.setStatus(entity.getStatus());
                        users.put(UserSession.getHxUserId(), bean);
                    }
                } else {
                    RedPacketUserBean userBean = new RedPacketUserBean();
                    userBean.setAward(entity.getAward());
                    userBean.setStatus(entity.getStatus());
                    users = new HashMap<>();
                    users.put(UserSession.getHxUserId(), userBean);
                    beanWrapper.getRedPacketBean().setUsers(users);
                }


                // The map is updated before the broadcast and before openCurrentPacket, so both
                // run after the current wrapper already holds this user's award. The entity
                // travels under the key "result" on the subclass's action.
                BroadcastCenter.getInstance()
                        .put("result", entity)
                        .action(getReceiveAction())
                        .broadcast();
                RedPacketManager.getInstance().openCurrentPacket();
            }
        }, (ApiException cb) -> {
            if (mImgAnimLoading != null) {
                mImgAnimLoading.setVisibility(GONE);
            }
            // A null exception only hides the loading image; otherwise its message is shown as a
            // short toast.
            if (cb != null) ToastUtil.s(cb.getErrorMsg());
        });
    }

    public abstract String getReceiveAction();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // setCloseListener must have been called before close is tapped, since the listener is
        // used without a check.
        if (v.getId() == R.id.img_close) {
            dismissListener.onClose();
        } else if (v.getId() == R.id.open && beanWrapper != null) {
            // The loading animation plays only when the layout has img_anim_loading, but the
            // request is sent either way.
            if (mImgAnimLoading != null) {
                mImgAnimLoading.setVisibility(VISIBLE);
                ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(getLoadingAnimResource())).getStyleBuilder();
                builder.setPlaceholder(-1);
                builder.setScaleType(ImageView.ScaleType.FIT_XY);
                builder.build().load3(mImgAnimLoading);
            }
            // The reply comes back through the shared dataObserver.
            RedPacketModel.getInstance().receiveRedPacketV2(dataObserver, beanWrapper.getRedPacketBean().getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void setCloseListener(CloseListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setData(RedPacketBeanWrapper beanWrapper) {
        this.beanWrapper = beanWrapper;
        chatRoomId = RedPacketManager.getInstance().getRaffleTime();
        mTvUsername.setText(this.beanWrapper.getRedPacketBean().getSender_name());
        // Type 1 gets the ordinary-packet label and 2 the lucky-draw label; any other value, 0
        // included, gets the raffle label.
        int redPaperType = this.beanWrapper.getRedPacketBean().getType();

        if (redPaperType == 1) {
            mTvRedPacketType.setText("送出的 普通红包");
        } else if (redPaperType == 2){
            mTvRedPacketType.setText("送出的 拼手气红包");
        } else {
            mTvRedPacketType.setText("送出的 抽奖红包");
        }


        String desc = beanWrapper.getRedPacketBean().getDesc();
        if (!TextUtils.isEmpty(desc)) {
            SpannableString spannableString = new SpannableString(desc);
            // The highlight needs a 「 after index 0 and a later 」. It covers the first 「 through
            // the last 」, with +1 because the span end is exclusive. For example, with 需「关注主播」 the
            // indexes are 1 and 6, giving span [1,7). A description that starts with 「 gets no
            // highlight.
            if (desc.indexOf("「") > 0 && desc.lastIndexOf("」") > desc.indexOf("「")) {
                // ARGB 0xFFFFEE98 is an opaque light yellow.
                ForegroundColorSpan colorWhiteSpan = new ForegroundColorSpan(0xFFFFEE98);
                spannableString.setSpan(colorWhiteSpan
                        , desc.indexOf("「")
                        , desc.lastIndexOf("」") + 1
                        , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            mTvCondition.setVisibility(VISIBLE);
            mTvCondition.setText(spannableString);

        } else {
            // A null or empty description hides the condition line entirely.
            mTvCondition.setVisibility(GONE);
        }
    }
}
