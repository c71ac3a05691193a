/*
 * Builds the add-friend screen: a search entry, an invite line, and a row of share buttons that
 * all reuse one share payload. onCreate runs the base setup and then initShareEntity. That method
 * parses the share link stored in UserSession, or fills a ShareEntity from string resources when
 * the link is empty. initWidgets sets this activity as click listener on every button, and onClick
 * routes each id either to SearchActivity or to a ShareHelper call with that payload. onDestroy
 * releases ShareHelper's WeChat API after the base teardown.
 */
package com.evmebex.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.search.SearchActivity;
import com.evmebex.oss.R;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.share.ShareHelper;
import app.config.UserSession;
import app.base.content.parser.ShareUrlParser;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseActivity implements View.OnClickListener {
    public View searchLayout;//搜索
    public View wechatShareLayout;//微信好友
    public View wechatMomentsShareLayout;//微信朋友圈
    public View qqShareLayout;//QQ
    public View weiboShareLayout;//微博
    public View copyLinkLayout;//复制链接
    public View smsShareLayout;//短信
    public View saveImageLayout;//保存图片
    public TextView inviteCodeText;//邀请码

    /**
     * Share payload read by every share and copy branch of onClick; it is built once in onCreate,
     * so a share URL saved to the session later is only picked up when the activity is created
     * again.
     */
    public ShareEntity shareEntity;
    @Override
    public int getResourceId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initHeader() {
        // The title bar view comes from the reactnative resource package, and the inherited
        // titleBar field must be assigned before it is handed to super.setTitleBar.
        titleBar = findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        setTitleWithBackInterceptor(getString(R.string.add_friend_title), ()-> false);
        titleBar.setLineVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShareEntity();
    }

    @Override
    public void immersive() {
        // Both colour arguments use the same dark_bg value, resolved through the application
        // context rather than this activity.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                false);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void initWidgets(){
        searchLayout = findViewById(R.id.layput_search);
        searchLayout.setOnClickListener(this);
        inviteCodeText = findViewById(R.id.tv_invite_code);
        // The invite line is shown only when the session holds a non-empty value; its text is the
        // gouhao_prefix string followed directly by that value, for example the prefix plus "123".
        // Otherwise the view is set to GONE and takes no space in the layout.
        String userGouhao = UserSession.getUserGouhao();
        if(!StringUtils.isEmpty(userGouhao)){
            inviteCodeText.setVisibility(View.VISIBLE);
            inviteCodeText.setText(getResources().getString(R.string.gouhao_prefix)+userGouhao);
        }else{
            inviteCodeText.setVisibility(View.GONE);
        }
        wechatShareLayout = findViewById(R.id.layout_wechat_share);
        wechatShareLayout.setOnClickListener(this);
        wechatMomentsShareLayout = findViewById(R.id.layout_wechat_moments_share);
        wechatMomentsShareLayout.setOnClickListener(this);
        qqShareLayout = findViewById(R.id.layout_qq_share);
        weiboShareLayout = findViewById(R.id.layout_weibo_share);
        copyLinkLayout = findViewById(R.id.layout_copy_link);
        smsShareLayout = findViewById(R.id.layout_sms_share);
        saveImageLayout = findViewById(R.id.layput_save_image);
        qqShareLayout.setOnClickListener(this);
        weiboShareLayout.setOnClickListener(this);
        copyLinkLayout.setOnClickListener(this);
        smsShareLayout.setOnClickListener(this);
        saveImageLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ShareHelper's WeChat API registration is released each time this screen is destroyed,
        // after the base class has done its own teardown.
        ShareHelper.unregisterWxApi();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        // Each branch matches one view id; the integer passed as the third argument to sharePerson
        // differs by button and is forwarded as is, together with a null last argument.
        switch (v.getId()) {
            case com.evmebex.reactnative.R.id.iv_title_left:
                finish();
                break;
            case R.id.layput_search:
                intent = new Intent(this,SearchActivity.class);
                intent.putExtra("search_type",1);
                startActivity(intent);
                break;
            case R.id.layout_wechat_share:
                ShareHelper.sharePerson(this,shareEntity,2,null);
                break;
            case R.id.layout_wechat_moments_share:
                ShareHelper.sharePerson(this,shareEntity,1,null);
                break;
            case R.id.layout_qq_share:
                ShareHelper.sharePerson(this,shareEntity,4,null);
                break;
            case R.id.layout_weibo_share:
                ShareHelper.sharePerson(this,shareEntity,3,null);
                break;
            case R.id.layout_copy_link:
                ShareHelper.copyShareUrl(this,shareEntity);
                break;
            case R.id.layout_sms_share:
                ShareHelper.sharePerson(this,shareEntity,2,null);
                break;
            case R.id.layput_save_image:
                ShareHelper.sharePerson(this,shareEntity,3,null);
                break;
            default:
                break;
        }
        // Reached after every branch, including unmatched ids, so each click is reported to
        // Sensors analytics exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initShareEntity(){
        // A non-empty stored URL is parsed into the payload; an empty one falls back to defaults
        // from string resources for both image URLs, the title, the content and the link.
        String share_url = UserSession.getUserShareUrl();

        if (!StringUtils.isEmpty(share_url)){
            shareEntity = ShareUrlParser.parse(share_url);
        }else{
            shareEntity = new ShareEntity();

            shareEntity.setImageurl(getResources().getString(R.string.default_share_image_url));
            shareEntity.setImageurl_sina(getResources().getString(R.string.default_share_image_url_sina));
            shareEntity.setTitle(getResources().getString(R.string.default_share_title));
            shareEntity.setShare_content(getResources().getString(R.string.default_share_content));
            shareEntity.setShare_url(getResources().getString(R.string.default_share_url));
        }
    }
}
