/*
 * Header for a comment list that shows the comment count, a star rating and one chip per tag with
 * its count. Inflating with attachToRoot set makes rootView this view itself, so setViewVisibility
 * shows or hides the whole header. The header starts hidden and becomes visible only when
 * setHeaderData gets non-null data; null hides it again.
 */
package com.evmebex.android.replay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.replay.entity.MasterCommentBean;
import com.evmebex.android.replay.entity.MasterCommentTag;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;

import java.util.List;

public class MasterCommentHeadView extends FrameLayout {
    public Context mContext;
    public View rootView;

    public TextView commentNumText;
    public RatingBar commentRating;
    public FlowLayout mFlowComment;

    public MasterCommentHeadView(Context context) {
        this(context, null);
    }

    public MasterCommentHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterCommentHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_master_comment_header, this, true);

        commentNumText   = (TextView) rootView.findViewById(R.id.comment_num_text);
        commentRating    = (RatingBar) rootView.findViewById(R.id.comment_rating);
        mFlowComment    = (FlowLayout) rootView.findViewById(R.id.flow_comment);

        // Hidden until data arrives, so an empty header takes no space.
        setViewVisibility(GONE);
    }

    public void setHeaderData(MasterCommentBean data){
        if (data == null) {
            setViewVisibility(GONE);
            return;
        }
        setViewVisibility(VISIBLE);
        commentNumText.setText(String.valueOf(data.getComment_num()));
        // The rating bar gets the score exactly as returned, without rounding or clamping here.
        commentRating.setRating(data.getScore());
        initDataTags(data.getTags());
    }

    private void initDataTags(List<MasterCommentTag> tagsBeen) {
        // Returning before removeAllViews leaves any chips from an earlier call on screen when the
        // new tag list is null.
        if (tagsBeen == null) {
            return;
        }
        mFlowComment.removeAllViews();
        for (MasterCommentTag bean : tagsBeen) {
            // Passing the container as parent without attaching keeps the chip layout's own layout
            // params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_master_comdes, mFlowComment, false);
            TextView describeText = (TextView) view.findViewById(R.id.describe_text);
            TextView peopleNumText = (TextView) view.findViewById(R.id.people_num_text);
            describeText.setText(bean.getName());
            // Fills the a_2064 format string with the tag's count as its single argument.
            peopleNumText.setText(mContext.getString(R.string.a_2064, bean.getNum()));
            mFlowComment.addView(view);
        }
    }

    public void setViewVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }
}
