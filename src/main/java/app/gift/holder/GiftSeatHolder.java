/*
 * Binds one chat-room seat row in the gift panel: the round avatar, an animated "selected"
 * overlay, a seat label and a host-name line. bindView must run before bindData, because bindData
 * writes to the views found there. Which text is shown depends on the seat description, on whether
 * the room reports an online count of 103 and is open, on the party id, and on whether the adapter
 * holds one seat or several.
 */
package app.gift.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.gift.R;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;

import app.gift.factory.ChatRoomUserAdapter;
import app.image.ImageLoader3;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.main.widget.recycler.controller.ItemViewHolder;

public class GiftSeatHolder implements ItemViewHolder<ChatRoomUserEntity> {

    public final ChatRoomUserAdapter adapter;
    public ImageView avatarView;
    public ImageView breathView;
    public TextView seatDescView;
    public TextView hostNameView;
    public GiftSeatHolder(ChatRoomUserAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The adapter's item count, or 0 without an adapter. bindData uses it to choose between the
     * multi-seat and the single-seat text layout.
     */
    public final int getSeatCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    public View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_seat;
    }

    @Override
    public void bindView(@NonNull View convertView) {
        rootView = convertView;
        seatDescView = convertView.findViewById(R.id.tv_gift_seat_sequence);
        hostNameView = convertView.findViewById(R.id.seat_host_name);
        avatarView = convertView.findViewById(R.id.iv_gift_seat_avatar);
        breathView = convertView.findViewById(R.id.seat_avatar_breath);

        // The overlay animation is loaded once per view here from a bundled asset and stretched to
        // the view bounds; bindData only toggles its visibility.
        ImageRequestBuilder lb2Builder = ImageManager.loadUrl(SourceWrapper.assets("icon_gift_seat_avatar_selected.webp")).getStyleBuilder();
        lb2Builder.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        ImageLoader3 breathLoader = lb2Builder.build();
        breathLoader.asAnimated();
        breathLoader.load3(breathView);
    }

    @Override
    public void bindData(ChatRoomUserEntity data, int position) {
        boolean selected = data.isSelected();
        // The root's selected state drives any selector drawables in the row, including the label
        // backgrounds chosen below.
        rootView.setSelected(selected);

        String seatDescContent = data.getSeatDesc();
        if (!StringUtils.isEmptyOrNullStr(seatDescContent) && seatDescContent.length() != 0) {
            final ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
            // The colored backgrounds apply only when a chat room manager exists and its online
            // count is exactly 103. Otherwise the label is shown with its text and no background
            // is set.
            if (chatRoomManager != null && 103 == chatRoomManager.getRoomOnlineCount()) {
                if (chatRoomManager.isRoomOpen()) {
                    seatDescView.setVisibility(View.VISIBLE);
                    // Party ids 1, 2 and 3 choose the green, yellow and blue selectors. Any other
                    // positive id sets no background, and an id of 0 or less uses the default
                    // selector.
                    if (data.getPartyId() > 0) {
                        if (data.getPartyId() == 1) {
                            seatDescView.setBackgroundResource(R.drawable.tv_seat_sequence_green_selector);
                        } else if (data.getPartyId() == 2) {
                            seatDescView.setBackgroundResource(R.drawable.tv_seat_sequence_yellow_selector);
                        } else if (data.getPartyId() == 3) {
                            seatDescView.setBackgroundResource(R.drawable.tv_seat_sequence_blue_selector);
                        }
                    } else {
                        seatDescView.setBackgroundResource(R.drawable.tv_seat_sequence_selector);
                    }
                } else {
                    seatDescView.setVisibility(View.GONE);
                }
            } else {
                seatDescView.setVisibility(View.VISIBLE);
            }
            seatDescView.setText(seatDescContent);
        } else {
            seatDescView.setVisibility(View.GONE);
        }
        // These three seat labels move into the host-name line and hide the label. With several
        // seats the line reads "label | "; with one seat it reads "label：nickname", so a label D
        // and a nickname N give "D：N".
        if (!TextUtils.isEmpty(data.getSeatDesc()) &&
                ("主持".equals(data.getSeatDesc()) || "房主".equals(data.getSeatDesc()) || "司仪".equals(data.getSeatDesc()))) {
            seatDescView.setVisibility(View.GONE);
            hostNameView.setVisibility(View.VISIBLE);
            if (getSeatCount() > 1) {
                hostNameView.setText(data.getSeatDesc() + " | ");
            } else {
                hostNameView.setText(data.getSeatDesc() + "：" + data.getNickName());
            }
        } else {
            // For other labels, several seats hide the host line. A single seat hides the label
            // set above and shows only the nickname.
            if (getSeatCount() > 1) {
                hostNameView.setText("");
                hostNameView.setVisibility(View.GONE);
            } else {
                seatDescView.setVisibility(View.GONE);
                hostNameView.setVisibility(View.VISIBLE);
                hostNameView.setText(data.getNickName());
            }
        }

        // The avatar URL is loaded as a circle on every bind, so a recycled row never keeps the
        // previous user's image.
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(data.getAvatar()).getStyleBuilder();
        imageRequestBuilder.setBorderColor(R.drawable.icon_gift_seat_host);
        imageRequestBuilder.asCircle();
        imageRequestBuilder.build().load3(avatarView);


        // INVISIBLE rather than GONE keeps the overlay's space, so the avatar does not shift when
        // the selection changes.
        if (selected) {
            if (seatDescView != null)
                seatDescView.setSelected(true);
            breathView.setVisibility(View.VISIBLE);
        } else {
            if (seatDescView != null)
                seatDescView.setSelected(false);
            breathView.setVisibility(View.INVISIBLE);
        }
    }
}
