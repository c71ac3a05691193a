/*
 * Shows large emoji items, one per grid cell, and reports a tap to a listener. layoutType, set
 * through setLayoutType before any views are created, picks one of four cell layouts in
 * onCreateViewHolder and sets the cell height in ExpressionViewHolder; style only changes the name
 * colour. On a tap the adapter notifies the listener, moves the checked flag to the tapped item,
 * redraws the list and then calls the listener's onDismiss.
 */
package app.chatroom.bigexpression;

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

import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.List;

public class BigExpressionAdapter extends BaseRecyclerViewAdapter<BigExpression, BigExpressionAdapter.ExpressionViewHolder> {

    /**
     * Read each time a holder is created, so changing it after cells exist only affects cells
     * created later.
     */
    public int layoutType;
    public OnExpressionClickListener listener;
    public int style;

    public BigExpressionAdapter(Context mContext, List<BigExpression> mData, int style) {
        super(mContext, mData);
        this.style = style;
    }

    @Override
    public ExpressionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 and any value other than 1, 2 or 3 fall to the default layout.
        switch (layoutType) {
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_big_emoji, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_play_big_emoji, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_poker_big_emoji, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chatroom_stare_big_emoji, parent, false);
                break;
        }
        ExpressionViewHolder holder = new ExpressionViewHolder(view);
        return holder;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(ExpressionViewHolder holder, int position) {
        BigExpression item = getData(position);

        holder.nameText.setText(item.getName());
        // The thumbnail URL comes from getSlt, and the image is loaded into the cell with a
        // transparent border.
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(item.getSlt()).getStyleBuilder();
        requestBuilder.setBorderColor(ResUtil.getColor(R.color.transparent));
        requestBuilder.build().load3(holder.image);

        // Only style 1 sets a colour; for other styles the text keeps the colour from the inflated
        // layout.
        if (style == 1) {
            holder.nameText.setTextColor(ResUtil.getColor(R.color.color_2E3033));
        }
        // position and item are captured at bind time, so the click reports the index the cell had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap changes no checked state, and only the tracking call
            // runs.
            if (listener != null) {
                listener.onItemClick(position, item);
                // Clearing every item first leaves only the tapped item checked;
                // notifyDataSetChanged then rebinds all cells.
                int count = getDatas().size();
                for (int i = 0; i < count; i++) {
                    getData(i).setChecked(false);
                }
                item.setChecked(true);
                notifyDataSetChanged();

                // 是否立即关闭弹窗
                if (listener != null) {
                    listener.onDismiss();
                }
            }
            // Reports the tap to the Sensors Data auto-track helper on every click, whether or not
            // a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setListener(OnExpressionClickListener listener) {
        this.listener = listener;
    }

    public interface OnExpressionClickListener {
        void onItemClick(int position, BigExpression data);

        void onDismiss();
    }

    public class ExpressionViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public RelativeLayout container;
        public ImageView image, selectorBg;
        public TextView nameText;
        public ImageView lockIcon;
        public ImageView playLockIcon;
        public ImageView iconLock;

        public ExpressionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.big_emoji_image);
            nameText = itemView.findViewById(R.id.emoji_name_text);
            selectorBg = itemView.findViewById(R.id.iv_selector_bg);
            lockIcon = itemView.findViewById(R.id.iv_lock);
            playLockIcon = itemView.findViewById(R.id.ivChatRoomPlayLock);
            iconLock = itemView.findViewById(R.id.iv_icon_lock);

            // The cast relies on the layout params the root view received when it was inflated
            // with the RecyclerView as parent.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (layoutType == 2 || layoutType == 3) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Types 0 and 1 use a fifth of the screen width, so a screen 1080 px wide gives
                // cells 216 px tall; types 2 and 3 size to their content.
                params.height = DeviceUtils.getScreenWidth(itemView.getContext()) / 5;
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
