/*
 * Binds a list of master comments into a RecyclerView, one row per comment with user name,
 * formatted time, star rating and avatar. Rows come from the comments list, which stays null until
 * setDatas or addDatas first supplies data, so getItemCount reports 0 until then. Each row shows
 * either the free-text comment or, when that text is empty, a flow of tag chips built from the
 * item's tag list. A row tap is only reported to the analytics auto-tracker.
 */
package com.evmebex.android.replay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.entity.MasterCommentInfo;
import com.evmebex.play.R;
import com.evmebex.widgets.FlowLayout;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class MasterCommentAdapter extends RecyclerView.Adapter<MasterCommentAdapter.MasterCommentViewHolder> {
    /**
     * Backing list; null until data arrives, and setDatas keeps the caller's list object itself,
     * so later addDatas calls append into that same list.
     */
    public List<MasterCommentInfo> comments;
    public Context context;

    public MasterCommentAdapter(Context context){
        this.context = context;
    }

    /**
     * Empties the current list in place without notifying the view; callers that need a redraw
     * must follow with a notify or with addDatas or setDatas.
     */
    public void clearDatas(){
        if(comments != null){
            comments.clear();
        }
    }

    /**
     * A null argument is ignored without a refresh; otherwise the items are appended, creating the
     * list on first use, and the whole view is redrawn.
     */
    public void addDatas(List<MasterCommentInfo> list){
        if(list == null) return;
        if(comments == null){
            comments = new ArrayList<>();
        }
        comments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * The previous list is cleared in place before the reference is swapped, so any other holder
     * of that old list sees it emptied.
     */
    public void setDatas(List<MasterCommentInfo> list){
        clearDatas();
        comments = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MasterCommentAdapter.MasterCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_master_comment, viewGroup, false);
        return new MasterCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterCommentAdapter.MasterCommentViewHolder viewHolder, int position) {
        // Assumes comments is non-null here, which holds because the RecyclerView only binds
        // positions below getItemCount.
        final MasterCommentInfo item = comments.get(position);
        viewHolder.userName.setText(item.getUser_name());
        viewHolder.timeText.setText(DateUtil.getTimestampString(item.getTimestamp()));
        String commentInfo = item.getComment();
        // Text and tags are mutually exclusive: a non-empty comment hides the tag container, while
        // an empty or null comment shows tags instead.
        if(!StringUtils.isEmptyOrNullStr(commentInfo)){
            viewHolder.commentInfo.setVisibility(View.VISIBLE);
            viewHolder.tagsContainer.setVisibility(View.GONE);
            viewHolder.commentInfo.setText(commentInfo);
        }else{
            viewHolder.commentInfo.setVisibility(View.GONE);
            viewHolder.tagsContainer.setVisibility(View.VISIBLE);
            List<String> tags = item.getTags();
            // Old chips are removed before inflating new ones, so a recycled row never shows tags
            // from the item it displayed before.
            if(null != tags && tags.size() > 0){
                viewHolder.tagsContainer.removeAllViews();
                for (String tag :
                        tags) {
                    TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_text_master_comdes, viewHolder.tagsContainer, false);
                    tagView.setText(tag);
                    viewHolder.tagsContainer.addView(tagView);
                }
            }else{
                // With neither comment text nor tags, both areas stay hidden and the row shows
                // only name, time, rating and avatar.
                viewHolder.tagsContainer.setVisibility(View.GONE);
            }
        }
        viewHolder.ratingBar.setRating(item.getScore());
        ImageDisplayHelper imageHelper = ImageDisplayHelper.getInstance();
        // The placeholder avatar is picked from the user id, so a user without an uploaded image
        // gets a stable default each time.
        int defaultAvatar = imageHelper.getDefaultBigAvatar(item.getUser_id());
        ImageRequestBuilder request = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        request.setPlaceholder(defaultAvatar);
        request.build().load3(viewHolder.avatar);
        viewHolder.itemLayout.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }

    public class MasterCommentViewHolder extends RecyclerView.ViewHolder {
        public MasterCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layput);
            avatar = itemView.findViewById(R.id.iv_user_avatar);
            userName = itemView.findViewById(R.id.txt_user_name);
            timeText = itemView.findViewById(R.id.txt_user_time);
            ratingBar = itemView.findViewById(R.id.user_rating);
            commentInfo = itemView.findViewById(R.id.comment_info);
            tagsContainer = itemView.findViewById(R.id.flow_comment);
        }

        public RelativeLayout itemLayout;
        public CircleImageView avatar;
        public TextView userName;
        public TextView timeText;
        public RatingBar ratingBar;
        public TextView commentInfo;
        public FlowLayout tagsContainer;
    }
}
