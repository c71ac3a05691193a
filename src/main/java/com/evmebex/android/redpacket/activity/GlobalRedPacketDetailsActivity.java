/*
 * Shows a detail page for a global red packet that arrives whole as a Parcelable Intent extra, so
 * nothing is fetched and no presenter is created. initWidgets reads the extra, closes the page if
 * it is missing, binds the views and then calls initData. initData switches on the packet's type
 * string: "1" shows a coin icon with the value as text, "2" treats the value as a gift id and
 * shows that gift's image and name, and "0" hides the gift area and shows the value as an
 * empty-state message. The sender's avatar and nickname are filled afterwards only when both are
 * present.
 */
package com.evmebex.android.redpacket.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.GlobalRedPackageDetail;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.empty.LygEmptyView;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import gift.manage.GiftManager;
import app.image.loader.AvatarManager;
import app.image.ImageRequestBuilder2;
import app.image.ImageRequestBuilder;

public class GlobalRedPacketDetailsActivity extends BaseMvpActivity{

    /**
     * Null until initWidgets reads the Intent; initData assumes it is set.
     */
    public GlobalRedPackageDetail redPackage;
    public TitleBarWhite titleBar;

    public CircleImageView giftAvatar;
    public TextView giftName;
    public LygEmptyView emptyView;
    public CircleImageView userAvatar;
    public TextView userName;


    @Override
    public int getResourceId() {
        return R.layout.activity_global_red_packet_details;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(getContext(), R.color.red_picket_bg),
                ContextCompat.getColor(getContext(),R.color.color_231F32), false);
    }

    @Override
    public void initHeader() {
        super.initHeader();
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(ResUtil.getString(R.string.global_red_packet_title));
        titleBar.setTitleColor(ResUtil.getColor(R.color.white));
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_white_back));
        titleBar.setTitleBarBackground(ResUtil.getColor(R.color.red_picket_bg));
        // Closes the page first, then reports the click to the analytics SDK.
        titleBar.setLeftOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // The key must match the one the launching code uses, and the extra must be a
        // GlobalRedPackageDetail Parcelable.
        redPackage = getIntent().getParcelableExtra("redPackage");
        // finish only schedules closing, so the return is what stops the view binding and initData
        // from running with a null packet.
        if (null == redPackage) {
            finish();
            return;
        }
        giftAvatar = findViewById(R.id.iv_gift_avatar);
        giftName = findViewById(R.id.tv_gift_name);
        emptyView = findViewById(R.id.empty_view);
        userAvatar = findViewById(R.id.iv_user_avatar);
        userName = findViewById(R.id.tv_user_name);
        initData();
    }

    public final void initData(){
        // Each branch compares with a literal's equals, so a null type matches no branch and the
        // gift area keeps its layout state.
        String type = redPackage.getType();
        if ("1".equals(type)) {
            giftAvatar.setImageDrawable(ResUtil.getDrawable(R.drawable.icon_red_package_coni_def));
            giftName.setText(redPackage.getValue());
        }else if ("2".equals(type)) {
            // 送礼
            GiftEntity giftEntity = GiftManager.getInstance().getGiftById(ValueOf.toLong(redPackage.getValue()));
            if (null != giftEntity) {
                String sl = giftEntity.getSl();
                ImageRequestBuilder2 requestBuilder = ImageRequestBuilder2.create();
                // The image is a local material file located from the gift's mid and sl, not a
                // network URL.
                requestBuilder.setUrl(SourceWrapper.file(GiftManager.getInstance().findMaterialFileAt(ValueOf.toInt(giftEntity.getMid()),sl)));
                ImageRequestBuilder styleBuilder = requestBuilder.getStyleBuilder();
                // The same default gift drawable goes to both style setters, just as the avatar
                // load below uses one placeholder for both.
                styleBuilder.setBorderColor(R.drawable.icon_gift_default);
                styleBuilder.setEnterAnim(R.drawable.icon_gift_default);
                styleBuilder.build().load3(giftAvatar);

                giftName.setText(giftEntity.getName());
            }else {
                // No matching gift: the request is built with an empty file path and giftName
                // keeps its layout text.
                ImageRequestBuilder2 requestBuilder = ImageRequestBuilder2.create();
                requestBuilder.setUrl(SourceWrapper.file(""));
                ImageRequestBuilder styleBuilder = requestBuilder.getStyleBuilder();
                styleBuilder.setBorderColor(R.drawable.icon_gift_default);
                styleBuilder.setEnterAnim(R.drawable.icon_gift_default);
                styleBuilder.build().load3(giftAvatar);
            }
        }else if ("0".equals(type)) {
            // Type "0" has no gift, so the success label, icon and name are hidden and the value
            // becomes the empty view's message.
            findViewById(R.id.tv_gift_succ).setVisibility(View.GONE);
            giftAvatar.setVisibility(View.GONE);
            giftName.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // A transparent background lets the page background show behind the empty
            // view.
            emptyView.getEmptyLayout().setBackgroundColor(Color.TRANSPARENT);
            emptyView.setTextAndImage(redPackage.getValue(),
                    ResUtil.getDrawable(AppMaster.getInstance().getAppContext(),R.drawable.icon_no_data));
        }
        // Both fields must be non-empty; if either is missing, userName and userAvatar keep
        // whatever the layout shows.
        if (!StringUtils.isEmpty(redPackage.getHeaderURL()) && !StringUtils.isEmpty(redPackage.getNickName())) {
            userName.setText(redPackage.getNickName());
            // The placeholder is picked with the fixed key "0", not the sender's id.
            int placeholder = AvatarManager.getInstance().getDefaultBigAvatar("0");
            ImageRequestBuilder2 requestBuilder = ImageRequestBuilder2.create();
            requestBuilder.setUrl(redPackage.getHeaderURL());
            ImageRequestBuilder styleBuilder = requestBuilder.getStyleBuilder();
            styleBuilder.setBorderColor(placeholder);
            styleBuilder.setEnterAnim(placeholder);
            styleBuilder.build().load3(userAvatar);
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returning null works here because the page makes no requests; all data comes from the
        // Intent.
        return null;
    }

    @Override
    public boolean isAlived() {
        // Reports the page as alive until finish has been called.
        return !isFinishing();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }


}
