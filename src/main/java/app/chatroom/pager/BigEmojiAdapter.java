/*
 * Binds a list of BigExpression items into a RecyclerView grid and picks one of four item layouts
 * by layoutType. A tap passes the item to the EmojiSelectListener and moves the checked mark to
 * the tapped item. It then redraws the list and asks the listener to dismiss. The view holder
 * reads layoutType while it is built, so setLayoutType must run before the first holder is
 * created.
 */
package app.chatroom.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.adapter.BaseRecyclerViewAdapter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.entity.BigExpression;
import com.evmebex.chatroomres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class BigEmojiAdapter extends BaseRecyclerViewAdapter<BigExpression, BigEmojiAdapter.EmojiViewHolder> {
    /**
     * layoutType sets both the inflated layout and the item height. It is read in
     * onCreateViewHolder, in onBindViewHolder and in the holder constructor.
     */
    public int layoutType;

    /**
     * When style is 1, names are drawn in a fixed dark color; any other value keeps the layout's
     * own color.
     */
    public int style;
    public EmojiSelectListener listener;

    public BigEmojiAdapter(Context context, List<BigExpression> datas, int style) {
        super(context, datas);
        this.style = style;
    }

    @Override
    public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // layoutType: 1 play, 2 poker, 3 stare, otherwise default
        View itemView = null;
        if (layoutType == 1) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_play_big_emoji, parent, false);
        } else if (layoutType == 2) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_poker_big_emoji, parent, false);
        }else if(layoutType == 3){
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_stare_big_emoji, parent, false);
        }
        else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_big_emoji, parent, false);
        }
        return new EmojiViewHolder(itemView);
    }

    public void setListener(EmojiSelectListener listener) {
        this.listener = listener;
    }
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(EmojiViewHolder holder, int position) {
        BigExpression bigExpression = getData(position);
        holder.nameText.setText(bigExpression.getName());
        // Loads the image at getSlt() through the image manager, with the border color set to
        // transparent.
        ImageRequestBuilder builder = ImageManager.loadUrl(bigExpression.getSlt()).getStyleBuilder();
        builder.setBorderColor(ResUtil.getColor(R.color.transparent));
        builder.build().load3(holder.emojiImage);
        if (style == 1) {
            holder.nameText.setTextColor(ResUtil.getColor(R.color.color_2E3033));
        }
        // Layout type 1 never touches the selector background, so whatever its layout sets stays
        // as it is.
        if (layoutType != 1) {
            holder.selectorBg.setVisibility(bigExpression.isChecked() ? View.VISIBLE : View.INVISIBLE);
        }
        // The lambda captures this bind's position and item, so the listener receives the values
        // from the most recent bind of this row.
        holder.itemView.setOnClickListener(v -> {
            // Without a listener, a tap changes nothing except the click tracking below.
            if (listener != null) {
                listener.onItemSelected(position, bigExpression);
                // 取消其他item的选中状态
                for (int i = 0, length = getDatas().size(); i < length; i++) {
                    getData(i).setChecked(false);
                }
                // 设置当前item为选中状态,并更新页面
                bigExpression.setChecked(true);
                // Redraws all rows so that each selector background matches its item's checked
                // flag.
                notifyDataSetChanged();
                // 收起弹窗
                if (listener != null) {
                    listener.onDismiss();
                }
            }
            // Reports the click to the analytics SDK whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The holder is a non-static inner class so its constructor can read the adapter's layoutType.
     */
    public class EmojiViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public RelativeLayout container;
        public ImageView emojiImage;
        public ImageView selectorBg;
        public TextView nameText;
        public ImageView lockIcon;
        public ImageView playLockIcon;
        public ImageView iconLock;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            container = itemView.findViewById(R.id.container);
            emojiImage = itemView.findViewById(R.id.big_emoji_image);
            nameText = itemView.findViewById(R.id.emoji_name_text);
            selectorBg = itemView.findViewById(R.id.iv_selector_bg);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            playLockIcon = itemView.findViewById(R.id.ivChatRoomPlayLock);
            iconLock = itemView.findViewById(R.id.iv_icon_lock);

            // The cast relies on the view having RecyclerView layout params, which it gets because
            // onCreateViewHolder inflates it with the parent.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutType == 2 || layoutType == 3) {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            } else {
                // Example: on a 1080-pixel-wide screen each item is 216 pixels tall. That is one
                // fifth of the width, matching the five-column grid BigEmojiPagerAdapter uses for
                // these layout types.
                params.height = DeviceUtils.getScreenWidth(itemView.getContext()) / 5;
            }
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Receives the tapped item and its position first, then a dismiss call once the new selection
     * has been redrawn.
     */
    public interface EmojiSelectListener {
        void onItemSelected(int position, BigExpression expression);
        void onDismiss();
    }

}
