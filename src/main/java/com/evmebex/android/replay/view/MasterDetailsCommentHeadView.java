/*
 * Shows a comment summary header: the total comment count, the average rating and up to eight tag
 * chips in a flow layout. The view inflates its layout into itself and stays hidden until
 * setHeaderData receives a non-null entity. That call reveals the header, fills the text and
 * rating, and rebuilds the chips through initDataTags.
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

import com.evmebex.android.replay.entity.MasterCommentTag;
import com.evmebex.android.replay.entity.MasterDetailsEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MasterDetailsCommentHeadView extends FrameLayout {

    public TextView  commentNumText;//评论数
    public RatingBar commentRating;//评分
    public FlowLayout mFlowComment;//评论流式布局
    public View rootView;
    public Context mContext;


    public MasterDetailsCommentHeadView(Context context) {
        this(context, null);
    }

    public MasterDetailsCommentHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterDetailsCommentHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
          this.mContext=mContext;
          // With attachToRoot true the inflater returns this view itself, so rootView is the
          // header and setViewVisibility toggles the whole component.
          rootView= LayoutInflater.from(mContext).inflate(R.layout.view_master_details_comment_header,this ,true);
          commentNumText=rootView.findViewById(R.id.comment_num_text);
          commentRating=rootView.findViewById(R.id.comment_rating);
          mFlowComment=rootView.findViewById(R.id.flow_comment);
          // The header stays hidden from construction until setHeaderData receives data.
          setViewVisibility(GONE);
    }

    public void setHeaderData(MasterDetailsEntity details){
        // A null entity hides the header and leaves the previously bound text, rating and chips in
        // place.
        if (null==details){
            setViewVisibility(GONE);
            return;
        }
        setViewVisibility(VISIBLE);
        commentNumText.setText(String.valueOf(details.getComments_cnt()));//评论的总数
        commentRating.setRating(details.getScore());//平均值
        List<MasterCommentTag> tags=details.getTags();
        // Missing tags are treated as an empty list, so initDataTags still clears any old chips.
        if (null==tags){
            tags=new ArrayList<>();
        }
        int length=tags.size();
        // Only the first eight tags are shown: twelve tags become subList(0,8), while six tags
        // pass through unchanged.
        if (length>8){
            tags=tags.subList(0,8);
        }
        initDataTags(tags);
    }

    private void initDataTags(List<MasterCommentTag> lis){
        // Clearing first keeps repeated calls from stacking chips on top of those from earlier
        // data.
        mFlowComment.removeAllViews();
        for (MasterCommentTag entity : lis) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_master_details_comdes, mFlowComment, false);
            TextView describeText = itemView.findViewById(R.id.describe_text);
            TextView peopleNumText = itemView.findViewById(R.id.people_num_text);
            describeText.setText(entity.getName());
            peopleNumText.setText(mContext.getString(R.string.master_comment_tag_num,entity.getNum()));
            mFlowComment.addView(itemView);
        }
    }

    public void setViewVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }
}
