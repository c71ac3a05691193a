/*
 * Binds recommended rooms into cards with a title and a round avatar and passes taps to an
 * optional listener. Padding depends on where the card sits: the first card gets a 16dp start pad,
 * the others 11dp, and the last one also gets a 16dp end pad. The avatar is loaded through
 * ImageManager with the room's id and t as the request's timestamp key. Each tap is also reported
 * to SensorsData click tracking, whether or not a listener is set.
 */
package com.evmebex.android.replay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

public class RecommendRoomAdapter extends BaseRecyclerViewAdapter<ChatRoomEntity, RecommendRoomAdapter.RoomViewHolder> {

    /**
     * May stay null; taps are then only tracked, not forwarded.
     */
    public OnRoomClickListener roomClickListener;

    public interface OnRoomClickListener {
        void onRoomClick(int position, ChatRoomEntity bean);
    }

    public void setRoomClickListener(OnRoomClickListener roomClickListener) {
        this.roomClickListener = roomClickListener;
    }

    public RecommendRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder viewholder, final int position) {

        final ChatRoomEntity bean = getData(position);
        // Returns without binding when there is no item at this position or the list is empty.
        if (bean == null || getDatas() == null || getDatas().size() == 0) {
            return;
        }

        // With 5 items: position 0 gets start 16dp, position 4 gets start 11dp and end 16dp,
        // positions 1 to 3 get start 11dp. A single item hits the first branch only, so it gets no
        // end pad.
        if (position == 0) {
            RoomViewHolder.getItemLayout(viewholder).setPadding(DensityUtil.dip2px(16.0F), 0, 0, 0);
        } else if (position == getDatas().size() - 1) {
            RoomViewHolder.getItemLayout(viewholder).setPadding(DensityUtil.dip2px(11.0F), 0, DeviceUtils.dip2px(16), 0);
        } else {
            RoomViewHolder.getItemLayout(viewholder).setPadding(DensityUtil.dip2px(11.0F), 0, 0, 0);
        }
        RoomViewHolder.getTitleView(viewholder).setText(bean.getTitle());
        ImageRequestBuilder2 requestBuilder2 = ImageManager.loadUrl(bean.getAvatar());
        requestBuilder2.setTimestampKey(bean.getId(), bean.getT());
        requestBuilder2.load(RoomViewHolder.getAvatarView(viewholder));
        // The listener field is read when the tap happens, so a listener set after binding still
        // receives taps; the item is fetched again by the bound position.
        viewholder.itemView.setOnClickListener(view -> {
            OnRoomClickListener listener = roomClickListener;
            if (listener != null) {
                ChatRoomEntity entity = getData(position);
                listener.onRoomClick(position, entity);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so RecyclerView supplies the item's layout params when it
        // attaches the view.
        return new RoomViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_layout_chat_room_recommend, null));
    }

    /**
     * Looks up the layout's container, avatar and title views once, so that binding does not
     * search the view tree again; the static getters just return these fields.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public CircleImageView avatarView;
        public TextView titleView;

        public RoomViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            avatarView = itemView.findViewById(R.id.recommendIV);
            titleView = itemView.findViewById(R.id.recommendTV);
        }

        public static LinearLayout getItemLayout(RoomViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getTitleView(RoomViewHolder holder) {
            return holder.titleView;
        }

        public static CircleImageView getAvatarView(RoomViewHolder holder) {
            return holder.avatarView;
        }
    }
}
