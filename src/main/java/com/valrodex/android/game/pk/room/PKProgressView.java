/*
 * Shows one ranked PK entry as a badge background, an avatar frame, a circular avatar and a title,
 * all from the inflated layout_room_pk_progress layout. initView runs from every constructor and
 * binds the four child views. updateProgressWithBean then fills them from a PKSnapshot.PKRankBean
 * and a rank type of 1, 2 or 3. A null bean switches to defaultView, which shows an empty-seat
 * state instead. The title set at the end of one update is read at the start of the next, to
 * decide whether the frame first loads pk_progress.webp.
 */
package com.valrodex.android.game.pk.room;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.pk.PKSnapshot;
import com.valrodex.android.game.R;

import app.image.DrawableCallback;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

/**
 *
 * Desc: PK进度条
 *
 */
public class PKProgressView extends RelativeLayout{


    /**
     * Child views bound once in initView; every method checks each one for null before touching
     * it.
     */
    public ImageView pk_progress_bg;
    public ImageView pk_avatar_bg;
    public ImageView pk_avatar;
    public TextView pk_title;

    public PKProgressView(Context context) {
        super(context);
        initView();
    }

    public PKProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PKProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PKProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search them; all four fields stay null until this runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_pk_progress, this);
        pk_progress_bg =  view.findViewById(R.id.pk_progress_bg);
        pk_avatar_bg = view.findViewById(R.id.pk_avatar_bg);
        pk_avatar =  view.findViewById(R.id.pk_avatar);
        pk_title = view.findViewById(R.id.pk_title);
    }

    /**
     *  更新数据
     * @param pkRankBean
     */
    public void updateProgressWithBean(PKSnapshot.PKRankBean pkRankBean,int type){
        // The view is made visible for both outcomes: a null bean shows the empty-seat state,
        // anything else the ranked entry.
        setVisibility(VISIBLE);
        if(pkRankBean == null){
            defaultView();
        } else{
            if(pk_progress_bg != null){
                pk_progress_bg.setVisibility(VISIBLE);
                // Type picks the badge for ranks 1 to 3; any other value leaves whatever
                // background was set before.
                if(type == 1){
                    pk_progress_bg.setBackgroundResource(R.drawable.pk_room_no_1);
                } else if(type == 2){
                    pk_progress_bg.setBackgroundResource(R.drawable.pk_room_no_2);
                } else if(type == 3){
                    pk_progress_bg.setBackgroundResource(R.drawable.pk_room_no_3);
                }
            }
            if(pk_avatar_bg != null){
                pk_avatar_bg.setVisibility(VISIBLE);
                // Starts as the rank-1 frame so that a type outside 1 to 3 still loads a frame.
                String  assentPath = "pk_avatar_no1.webp";
                if(type == 1){
                    assentPath = "pk_avatar_no1.webp";
                } else if(type == 2){
                    assentPath = "pk_avatar_no2.webp";
                } else if(type == 3){
                    assentPath = "pk_avatar_no3.webp";
                }
                // A copy that is never reassigned, since the anonymous callback below can only
                // capture an effectively final local and assentPath is assigned more than once.
                String finalUrl1 = assentPath;
                // pk_title still holds the previous entry's text here because setText comes last.
                // When that text is non-empty and not equal to the new getPkzS value,
                // pk_progress.webp is loaded first and the rank frame follows from its placeholder
                // or failure callback. On a first fill, an empty title or unchanged text, the
                // frame loads directly.
                if(pk_title != null && !StringUtils.isEmptyOrNullStr(pk_title.getText().toString()) && !pk_title.getText().equals(pkRankBean.getPkzS())){
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("pk_progress.webp")).getStyleBuilder();
                    builder.setPlaceholder(1);
                    builder.build().load2(pk_avatar_bg, new DrawableCallback() {
                        @Override
                        public void onPlaceholder(Drawable placeholderDrawable) {
                            super.onPlaceholder(placeholderDrawable);
                            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(finalUrl1)).getStyleBuilder();
                            builder.setPlaceholder(-1);
                            builder.build().load3(pk_avatar_bg);
                        }
                        @Override
                        public void onLoadFailed(String failMsg) {
                            super.onLoadFailed(failMsg);
                            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(finalUrl1)).getStyleBuilder();
                            builder.setPlaceholder(-1);
                            builder.build().load3(pk_avatar_bg);
                        }
                    });
                } else {
                    ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets(assentPath)).getStyleBuilder();
                    builder.setPlaceholder(-1);
                    builder.build().load3(pk_avatar_bg);
                }
            }
            if(pk_avatar != null){
                pk_avatar.setVisibility(VISIBLE);
                // Loaded from the bean's own avatar URL and drawn as a circle.
                ImageRequestBuilder builder = ImageManager.loadUrl(pkRankBean.getAvatar()).getStyleBuilder();
                builder.setBorderColor(R.drawable.default_avatar);
                builder.asCircle();
                builder.build().load3(pk_avatar);
            }
            if(pk_title != null){
                pk_title.setVisibility(VISIBLE);
                pk_title.setText(pkRankBean.getPkzS());
            }
        }
    }

    /**
     * Empty-seat state: loads the pk_progress_no1.webp asset into the badge, resets the frame,
     * hides the avatar and shows a fixed title.
     */
    private void defaultView(){
        if(pk_progress_bg != null){
            pk_progress_bg.setVisibility(VISIBLE);
            ImageRequestBuilder builder = ImageManager.loadUrl(SourceWrapper.assets("pk_progress_no1.webp")).getStyleBuilder();
            builder.setPlaceholder(-1);
            builder.build().load3(pk_progress_bg);
        }
        if(pk_avatar_bg != null){
            pk_avatar_bg.setVisibility(VISIBLE);
            // Clearing the image drawable removes any frame loaded by an earlier update, so the
            // pk_avatar background resource shows.
            pk_avatar_bg.setImageDrawable(null);
            pk_avatar_bg.setBackgroundResource(R.drawable.pk_avatar);
        }
        if(pk_avatar != null){
            pk_avatar.setImageDrawable(null);
            // INVISIBLE rather than GONE keeps the avatar's space, so the surrounding layout does
            // not shift.
            pk_avatar.setVisibility(View.INVISIBLE);
        }
        if(pk_title != null){
            pk_title.setVisibility(VISIBLE);
            pk_title.setText("虚位以待");
        }
    }

}
