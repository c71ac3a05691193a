/*
 * Shows the opening of an undercover round: an MP4 animation from the bundled assets plus an
 * optional tip panel with a background image, a title and a body text taken from a command toast.
 * The parent view makes this view visible and then calls updateCMDToastLayout, which first hides
 * and releases everything through hiddenAllViews and then rebuilds it, so each toast replaces the
 * previous one instead of stacking. clearUIAndData uses the same teardown.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.epf.MP4View;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomUnderCoverSyncBean;
import com.evmebex.chatroom.cmd.bean.UnderCoverCMDToast;

import com.evmebex.android.epf.Mp4Player;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 * 开局动画及开局提示（标题、内容）
 */
public class CRUnderCoverStartView extends CRUnderCoverBaseView {

    // 开局动画
    public MP4View start_mp4_animationview;
    // 开局提示
    public RelativeLayout start_desc_layout;
    public ImageView start_desc_view;
    public TextView start_title;
    public TextView start_content;

    public CRUnderCoverStartView(Context context) {
        super(context);
        initView(context);
    }

    public CRUnderCoverStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRUnderCoverStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRUnderCoverStartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors end here, so the child fields are set however the view is created;
     * inflating with attachToRoot true adds the layout as a child of this view, and an id absent
     * from the layout leaves its field null, which every later method checks.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_start_layout, this, true);
        start_mp4_animationview =  findViewById(R.id.start_mp4_animationview);
        start_desc_layout =  findViewById(R.id.start_desc_layout);
        start_desc_view =  findViewById(R.id.start_desc_view);
        start_title =  findViewById(R.id.start_title);
        start_content =  findViewById(R.id.start_content);
    }

    /**
     * Hides every child and releases the MP4 view through destory, so a later play starts from a
     * released view; the title and content are hidden individually, so a toast without a title
     * cannot show the previous title's text.
     */
    private void hiddenAllViews() {
        if (start_mp4_animationview != null){
            start_mp4_animationview.setVisibility(View.GONE);
            start_mp4_animationview.destory();
        }
        if (start_desc_layout != null){
            start_desc_layout.setVisibility(View.GONE);
        }
        if (start_desc_view != null){
            start_desc_view.setVisibility(View.GONE);
        }
        if (start_title != null){
            start_title.setVisibility(View.GONE);
        }
        if (start_content != null){
            start_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearUIAndData() {
        super.clearUIAndData();
        hiddenAllViews();
    }

    @Override
    public void updateLayout(ChatRoomUnderCoverSyncBean tempBean) {
        super.updateLayout(tempBean);
    }

    @Override
    public void updateCMDToastLayout(UnderCoverCMDToast cmdToast) {
        super.updateCMDToastLayout(cmdToast);
        // A null toast leaves whatever is shown in place, although the base class has already seen
        // it.
        if (cmdToast == null){
            return;
        }
        hiddenAllViews();
        if (start_mp4_animationview != null){
            start_mp4_animationview.setVisibility(View.VISIBLE);
            // The animation goes through the shared Mp4Player instance, which CRUnderCoverView
            // also uses, so the mode and this view's asset path are set again before every play.
            String  path = SourceWrapper.assets("undercover_game_start.mp4");
            Mp4Player player =  Mp4Player.getInstance();
            player.setMode(1);
            player.setPath(path);
            player.play(start_mp4_animationview,null);
        }
        // The tip panel appears only when the toast carries a message map; its title and content
        // then appear only for entries with non-empty text, e.g. a map holding just "title" shows
        // the background and title but keeps the content hidden.
        if (cmdToast.getMsg() != null){
            if (start_desc_layout != null){
                start_desc_layout.setVisibility(View.VISIBLE);
            }
            if (start_desc_view != null){
                start_desc_view.setVisibility(View.VISIBLE);
                // The tip background is loaded from the bundled assets and fitted centred inside
                // the image view.
                ImageRequestBuilder requestBuilder = ImageManager.loadUrl(SourceWrapper.assets("undercover_tips.webp")).getStyleBuilder();
                requestBuilder.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader3 loader3 = requestBuilder.build();
                loader3.chain();
                loader3.load3(start_desc_view);
            }
            UnderCoverCMDToast.CMDMsg msgTitle = cmdToast.getMsg().get("title");
            if (msgTitle != null){
                if (!StringUtils.isEmpty(msgTitle.getMsg())){
                    if (start_title != null){
                        start_title.setVisibility(View.VISIBLE);
                        start_title.setText(msgTitle.getMsg());
                    }
                }
            }
            UnderCoverCMDToast.CMDMsg msgContent = cmdToast.getMsg().get("content");
            if (msgContent != null){
                if (!StringUtils.isEmpty(msgContent.getMsg())){
                    if (start_content != null){
                        start_content.setVisibility(View.VISIBLE);
                        start_content.setText(msgContent.getMsg());
                    }
                }
            }
        }

    }
}
