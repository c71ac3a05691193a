/*
 * Plays a chat room entrance effect for a user who enters, taking one of two paths from the bean's
 * entrance effect: an MP4 resource played into an MP4View with a dialog view laid over it, or an
 * APNG background shown behind the user's badges, name and tip text. enterAnim resolves the chosen
 * resource to a cache path. If that file is absent, it asks the download manager to fetch and
 * unzip it and ends at once, so the effect plays only on a later entry once the file is cached.
 * Both paths report progress through one registered AnimationCallback, with animationEnd as the
 * shared exit for every skip, failure and normal finish. The whole view stays hidden except
 * between an animation's start and end callbacks.
 */
package com.evmebex.chatroom.epf.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.JCTX;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import apng.frame.FrameConfig;
import app.core.anim.mp4.Mp4AnimListener;
import com.evmebex.android.epf.Mp4Player;
import gift.manage.GiftDownloadManager;
import app.chatroom.entrance.effect.EntranceAnimCallback;
import chatroom.jcdh.anim.AnimationCallback;
import app.vip.display.VipResourceHelper;

/**
 * Every constructor rebuilds the children through initView, so the view is ready whether it is
 * created in code or inflated from XML.
 */
public class GZJCDHView extends ConstraintLayout implements EntranceAnimCallback {

    /**
     * The view references are public and filled by initView; enterAnim and its callbacks still
     * null-check most of them before use.
     */
    public MP4View mp4JCDH;
    public View gzjcdhParentView;
    public ImageView gzVipIcon;
    public ImageView gzIcon;
    public TextView gzName;
    public TextView gzTips;
    public ApngImageView gzApngImageView;

    /**
     * Holds a value only while an MP4 entrance is showing; dismissJCDHDialogView clears it, and
     * destory calls that too.
     */
    public JCDHDialogView jcdhDialogView;
    /**
     * Records which path the latest enterAnim chose; the play step reads it to pick MP4 or APNG.
     */
    public boolean isMp4 = false;


    public GZJCDHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GZJCDHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GZJCDHView(Context context) {
        super(context);
        initView();
    }

    /**
     * With attachToRoot true, inflate returns the root, so gzjcdhParentView is this view itself,
     * and hiding it hides the whole component.
     */
    public void inflateLayout(){
        gzjcdhParentView = LayoutInflater.from(getContext()).inflate(R.layout.chatroom_viewsub_gz_user_enter_dh_view,this,true);
    }


    public void initView() {
        // Clearing the children first keeps a repeated initView from stacking a second copy of the
        // layout.
        removeAllViews();
        inflateLayout();
        mp4JCDH = findViewById(R.id.mp4JCDH);
        gzVipIcon = findViewById(R.id.gz_vip_icon);
        // Every overlay piece starts hidden; enterAnim decides which ones to show for each
        // entrance.
        gzVipIcon.setVisibility(GONE);
        gzIcon = findViewById(R.id.gz_icon);
        gzIcon.setVisibility(GONE);

        gzName = findViewById(R.id.gz_name);
        gzName.setVisibility(GONE);

        gzTips = findViewById(R.id.gz_tips);
        gzTips.setVisibility(GONE);

        gzApngImageView = findViewById(R.id.gz_jcdh_view);
        gzApngImageView.setVisibility(GONE);
        gzjcdhParentView.setVisibility(GONE);

    }

    /**
     * Only one listener is held; when it is null, all start and end reports are dropped.
     */
    public AnimationCallback jcdhAnimListener;
    @Override
    public void enterAnim(final ChatRoomIntoOutBean bean) {
        // Any APNG still playing from an earlier entrance is stopped before the view is hidden and
        // reused.
        if(gzApngImageView != null){
            gzApngImageView.stop();
        }

        gzjcdhParentView.setVisibility(GONE);
        // bean must not be null, since it is read here without a check.
        JCTX jctx = bean.getJinChangTeXiao();

        if(jctx == null){
            animationEnd();
            return;
        }

        // An MP4 resource wins when it is present and mp4JCDH exists: every icon and text overlay
        // is hidden and only the video shows. Otherwise the APNG background resource is used
        // instead.
        String jcdhRes = jctx.getMp4();
        if(!StringUtils.isEmptyOrNullStr(jcdhRes) && mp4JCDH != null){
            if(gzVipIcon != null){
                gzVipIcon.setVisibility(GONE);
            }
            if(gzIcon != null){
                gzIcon.setVisibility(GONE);
            }
            if(gzName != null){
                gzName.setVisibility(GONE);
            }
            if(gzTips != null){
                gzTips.setVisibility(GONE);
            }
            if(gzApngImageView != null){
                gzApngImageView.setVisibility(GONE);
            }
            isMp4 = true;
        }else{
            isMp4 = false;
            jcdhRes = jctx.getJcdhBackground();
        }

        // With neither resource available, the entrance ends without showing anything.
        if(StringUtils.isEmptyOrNullStr(jcdhRes)){
            animationEnd();
            return;
        }

        String jcdhFilePath = VipResourceHelper.getCachePath(jcdhRes);

        // Resource not cached yet: start fetching it and skip this animation.
        if(!StringUtils.isEmptyOrNullStr(jcdhRes) && !FileUtils.isFileExists(jcdhFilePath)){
            String url  = jcdhRes;
            GiftDownloadManager.getInstance().unzipFile(jcdhFilePath, url);
            animationEnd();
            return;
        }

        if(!StringUtils.isEmptyOrNullStr(jcdhRes) && FileUtils.isFileExists(jcdhFilePath)){
            try{
                // isMp4 is true only when mp4JCDH was non-null at selection, so this branch plays
                // the video and the else branch the APNG.
                if (mp4JCDH != null && isMp4) {
                    String pathS = SourceWrapper.file(jcdhFilePath);
                    Mp4Player player = Mp4Player.create();
                    player.setPath(pathS);
                    player.play(mp4JCDH,new Mp4AnimListener(){

                        @Override
                        public void onMp4AnimationStart() {
                            // The view and the dialog appear only once the video actually starts,
                            // not when play is requested.
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(VISIBLE);
                            }

                            if(jcdhAnimListener != null){
                                jcdhAnimListener.onAnimationStart();
                            }
                            if(mp4JCDH != null){
                                mp4JCDH.setVisibility(VISIBLE);
                            }
                            // The dialog is positioned from mp4JCDH's location in the window and
                            // its layout height.
                            showJCDHDialogView(bean,mp4JCDH);
                        }

                        @Override
                        public void onMp4AnimationEnd() {
                            // End and load failure both dismiss the dialog and hide the view
                            // before reporting the end, so the next entrance starts from a hidden
                            // state.
                            dismissJCDHDialogView();
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(GONE);
                            }

                            animationEnd();
                        }

                        @Override
                        public void onMp4LoadFail(FrameConfig frameConfig) {
                            dismissJCDHDialogView();
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(GONE);
                            }
                            animationEnd();
                        }

                        @Override
                        public void onMp4NotifyOnLastFrame(int currentFrame,int totalFrame) {
                            // The dialog can be dismissed here before the end callback; because
                            // dismissJCDHDialogView nulls the field, the later call in
                            // onMp4AnimationEnd does nothing more.
                            if(totalFrame >= currentFrame - 1){
                                dismissJCDHDialogView();
                            }
                        }
                    });
                } else {
                    if (bean != null) {
                        DecorateInfo decorateInfo = bean.getDecorateInfo();
                        if(decorateInfo != null){
                            // A badge shows only for a plain entry (getIsOpenNoble() == 0) with a
                            // non-zero icon id. A noble-opening entry or a zero id sets it to
                            // GONE, and when decorateInfo is null neither badge's visibility is
                            // touched.
                            if(decorateInfo.getVipIconId() != 0 && bean.getIsOpenNoble() == 0){
                                gzVipIcon.setVisibility(VISIBLE);
                                VipResourceHelper.showResource(gzVipIcon, bean.getDecorateInfo().getVipIconId(),ValueOf.toString(bean.getUserId()));
                            }else{
                                gzVipIcon.setVisibility(GONE);
                            }

                            if(decorateInfo.getNobilityIconId() != 0 && bean.getIsOpenNoble() == 0){
                                gzIcon.setVisibility(VISIBLE);
                                VipResourceHelper.showResource(gzIcon, bean.getDecorateInfo().getNobilityIconId(),ValueOf.toString(bean.getUserId()));
                            }else{
                                gzIcon.setVisibility(GONE);
                            }
                        }

                    }

                    // The margin change edits gzName's existing params object in place rather than
                    // assigning new params.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gzName.getLayoutParams();

                    // Noble opening: the tip is a prefix string chosen by getOpenType (1 picks the
                    // alternate wording) followed by the bean's description, and the name gets no
                    // left margin. A plain entry shows the fixed enter tip with a 2dp left margin.
                    if(bean.getIsOpenNoble() == 1){
                        StringBuffer mBuffer = new StringBuffer();
                        if(bean.getOpenType() == 1){
                            mBuffer.append(ResUtil.getString(R.string.gz_open_noble_tips_type_one));
                        }else{
                            mBuffer.append(ResUtil.getString(R.string.gz_open_noble_tips));
                        }

                        mBuffer.append(bean.getDesc());

                        gzTips.setVisibility(VISIBLE);
                        gzTips.setText(mBuffer.toString());

                        layoutParams.setMargins(0,0,0,0);
                    }else{
                        gzTips.setVisibility(VISIBLE);
                        gzTips.setText(ResUtil.getString(R.string.gz_enter_tips));

                        layoutParams.setMargins(DeviceUtils.dip2px(getContext(),2),0,0,0);
                    }

                    gzName.setVisibility(VISIBLE);
                    gzName.setText(bean.getUsername());
                    String pathS = SourceWrapper.file(jcdhFilePath);
                    gzApngImageView.setVisibility(VISIBLE);
                    // The type and delay values are the same fixed numbers for every entrance.
                    ApngBuilder builder = ApngBuilder.create();
                    builder.setPath(pathS);
                    builder.setType(1);
                    builder.setDelay(7);
                    builder.showOn(gzApngImageView, new AnimationListenerAdapter() {
                        @Override
                        public void onLoadFail(FrameConfig config) {
                            super.onLoadFail(config);
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(GONE);
                            }
                            // A load failure hides the view and ends the entrance, so a broken
                            // cached file does not stall the queue behind it.
                            animationEnd();
                        }

                        @Override
                        public void onAnimationStart(FrameConfig config) {
                            super.onAnimationStart(config);
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(VISIBLE);
                            }
                            if(jcdhAnimListener != null){
                                jcdhAnimListener.onAnimationStart();
                            }
                        }

                        @Override
                        public void onAnimationStop(FrameConfig config) {
                            super.onAnimationStop(config);
                            // On stop, the end is reported before the view is hidden, so the
                            // listener sees the end while the view is still visible.
                            animationEnd();
                            if(gzjcdhParentView != null){
                                gzjcdhParentView.setVisibility(GONE);
                            }
                        }

                        @Override
                        public void onAnimationFrame(FrameConfig config, int loopIndex, int fps) {
                            super.onAnimationFrame(config, loopIndex, fps);
                            // Badges and text are hidden partway through, once loopIndex equals
                            // fps plus five; at 25 fps, for example, that is loop index 30. The
                            // APNG itself keeps playing until it stops.
                            if(loopIndex -5 == fps){
                                if(gzVipIcon != null){
                                    gzVipIcon.setVisibility(GONE);
                                }
                                if(gzIcon != null){
                                    gzIcon.setVisibility(GONE);
                                }
                                if(gzName != null){
                                    gzName.setVisibility(GONE);
                                }

                                if(gzTips != null){
                                    gzTips.setVisibility(GONE);
                                }

                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Setup errors are printed and reported as the end of this entrance.
                e.printStackTrace();
                animationEnd();
            }
        }
    }

    /**
     * This and palyEnd are empty implementations of EntranceAnimCallback; all the work happens in
     * enterAnim.
     */
    @Override
    public void attach(int value) {

    }

    @Override
    public void palyEnd() {

    }

    /**
     * Calling it again after a dismissal does nothing, since the field is nulled after destory.
     */
    private void dismissJCDHDialogView(){
        if(jcdhDialogView != null){
            jcdhDialogView.destory();
            jcdhDialogView = null;
        }
    }

    private void showJCDHDialogView(ChatRoomIntoOutBean dataBean,View view){
        // Without a view, the dialog gets location (0, 0) and height 600. With one, the height is
        // the raw layout value, which can be a negative constant such as MATCH_PARENT rather than
        // a measured size.
        int[] location = {0, 0};
        int height = 600;
        if(view != null){
            view.getLocationInWindow(location);
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            height = params.height;
        }

        jcdhDialogView = JCDHDialogView.newInstance(dataBean,3,location,height);
        // Resolve the hosting Activity, unwrapping theme wrappers if needed.
        Activity act = AppManager.getAppManager().topActivity();
        if((Object)act instanceof Activity){
            // The tag joins the current time in milliseconds with a fixed suffix, so shows in
            // different milliseconds get distinct tags.
            jcdhDialogView.show(act,System.currentTimeMillis() + "jcdhDialogView");
        }else if((Object) act instanceof ContextThemeWrapper){
            ContextThemeWrapper mWrapper = (ContextThemeWrapper) (Object) act;
            if(mWrapper.getBaseContext() instanceof Activity){
                jcdhDialogView.show((Activity)mWrapper.getBaseContext(),System.currentTimeMillis() + "jcdhDialogView");
            }
        }else if(act instanceof android.view.ContextThemeWrapper){
            if(act.getBaseContext() instanceof Activity){
                jcdhDialogView.show((Activity)act.getBaseContext(),System.currentTimeMillis() + "jcdhDialogView");
            }
        }
    }

    /**
     * This must be called before enterAnim for that entrance's start and end to be reported; a
     * later call replaces the earlier listener.
     */
    public void addJCDHAnimListener(AnimationCallback jcdhAnimListeners){
        this.jcdhAnimListener = jcdhAnimListeners;
    }

    /**
     * Every early exit, failure and normal finish in enterAnim passes through here; with no
     * listener set it does nothing.
     */
    public void animationEnd(){
        if(jcdhAnimListener != null){
            jcdhAnimListener.onAnimationEnd();
        }
    }

    /**
     * Releases the dialog and the APNG view. The MP4 player created for each entrance is not kept
     * in a field, so nothing here stops it.
     */
    public void destory(){
        dismissJCDHDialogView();
        if(gzApngImageView != null){
            gzApngImageView.destory();
        }
    }
}
