/*
 * Feeds a gift picker that scrolls as an endless wheel: the adapter reports Integer.MAX_VALUE
 * items and maps each position onto the gift list with position % size. setGifts stores the list
 * and a mode and rebinds everything. onBindViewHolder then picks the price, the free-gift
 * countdown and the privilege tag for each gift from its action list. Countdowns live in the view
 * holders: they stop when a row leaves the window and restart from a fresh expiry time when it
 * returns. Clicks and countdown ends go to one GiftItemListener set by the caller.
 */
package com.evmebex.chatroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.gift.ConfigPrivilege;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroomres.R;
import com.evmebex.widgets.countdown.CountdownView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ui.tabs.ChatRoomTabManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import gift.manage.GiftManager;

import java.util.List;

public class GiftWheelAdapter extends RecyclerView.Adapter<GiftWheelAdapter.GiftViewHolder> {

    /**
     * Read on every bind and attach; a null or empty list makes both return without touching the
     * row.
     */
    public List<GiftEntity> gifts;
    /**
     * Only mode 4 lets the privilege tag stay visible, as the end of onBindViewHolder shows.
     */
    public int mode;

    public GiftItemListener listener;

    public GiftWheelAdapter(Context context) {

    }

    /**
     * Replaces the list and the mode together and redraws every row, since a wheel position has no
     * fixed gift.
     */
    public void setGifts(List<GiftEntity> gifts, int mode) {
        this.gifts = gifts;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(GiftViewHolder holder) {
        if (holder.countdown.getVisibility() == View.VISIBLE) {
            holder.countdown.stop();
        }
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_wheel, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftViewHolder holder, int position) {
        // With 5 gifts, position 12 binds gift 12 % 5 = 2, so the list repeats along the wheel.
        int count = gifts == null ? 0 : gifts.size();
        if (count == 0) return;
        final GiftEntity gift = gifts.get(position % count);
        holder.name.setText(gift.getName());
        holder.price.setText(gift.getGl_text());
        List<Integer> actions = gift.getActionList();
        // Action 7 marks the free gift. While GiftManager reports remaining, the price text is set
        // to the free string and hidden behind the countdown, so it reads as free when
        // startCountdown or the end listener shows it again. Otherwise the day-end text is shown
        // and the countdown is stopped.
        if (actions.contains(7)) {
            if (GiftManager.getInstance().hasRemaining()) {

                holder.price.setVisibility(View.GONE);
                holder.countdown.setVisibility(View.VISIBLE);
                holder.price.setText(ResUtil.getString(R.string.chat_room_gift_free));
                long remainingTime = ChatRoomTabManager.getInstance().getRemainingTime();
                // The views swap back only when a listener is set; without one, the finished
                // countdown stays on screen.
                holder.countdown.setOnCountdownEndListener(view -> {
                    if (listener != null) {
                        listener.onCountdownEnd();
                        holder.price.setVisibility(View.VISIBLE);
                        holder.countdown.setVisibility(View.GONE);
                    }
                });
                holder.startCountdown(remainingTime);
            } else {
                holder.countdown.stop();
                holder.price.setText(ResUtil.getString(R.string.chat_room_gift_free_day_end));
                holder.price.setVisibility(View.VISIBLE);
                holder.countdown.setVisibility(View.GONE);
            }
            holder.tips.setVisibility(View.GONE);

        } else if (actions.contains(9) || actions.contains(8)) {
            holder.price.setVisibility(View.VISIBLE);
            holder.countdown.setVisibility(View.GONE);
            holder.tips.setVisibility(View.VISIBLE);
            // The tag's background has to be a GradientDrawable for this cast to succeed.
            GradientDrawable background = (GradientDrawable) holder.tips.getBackground();
            ConfigPrivilege configPrivilege = gift.getConfigPrivilege();
            if (configPrivilege == null || StringUtils.isEmpty(configPrivilege.getBgColor()) || StringUtils.isEmpty(configPrivilege.getDesc())) {
                holder.tips.setVisibility(View.GONE);
            } else {
                holder.tips.setText(configPrivilege.getDesc());

                try {
                    // Sendable gifts use bgColor and other gifts use dbgColor. A leading # is
                    // added when missing, so "FFAA00" and "#FFAA00" parse the same. An empty
                    // colour or any parse failure falls back to the fixed grey.
                    if (gift.isCanSend()) {
                        String bgColor = configPrivilege.getBgColor();
                        if (!StringUtils.isEmptyOrNullStr(bgColor)) {
                            if (bgColor.startsWith("#")) {
                                background.setColor(Color.parseColor(bgColor));
                            } else {
                                background.setColor(Color.parseColor("#" + bgColor));
                            }
                        } else {
                            background.setColor(Color.parseColor("#ADADAD"));
                        }
                    } else {
                        if (!StringUtils.isEmpty(configPrivilege.getDbgColor())) {
                            if (configPrivilege.getDbgColor().startsWith("#")) {
                                background.setColor(Color.parseColor(configPrivilege.getDbgColor()));
                            } else {
                                background.setColor(Color.parseColor("#" + configPrivilege.getDbgColor()));
                            }
                        } else {
                            background.setColor(Color.parseColor("#ADADAD"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    background.setColor(Color.parseColor("#ADADAD"));
                }
            }
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.countdown.setVisibility(View.GONE);
            holder.tips.setVisibility(View.GONE);

        }
        // Action 12 toggles the crit icon, independently of the price and tag branches above.
        if (actions.contains(12)) {
            holder.critIcon.setVisibility(View.VISIBLE);
        } else {
            holder.critIcon.setVisibility(View.GONE);
        }
        // Mode 4 keeps whatever tag visibility the branches above chose; any other mode hides the
        // tag.
        if (4 == mode) {
            if (holder.tips.getVisibility() == View.VISIBLE) {
                holder.tips.setVisibility(View.VISIBLE);
            } else {
                holder.tips.setVisibility(View.GONE);
            }
        } else {
            holder.tips.setVisibility(View.GONE);
        }

        // gid -1 loads sl_https with a default placeholder. Other gifts load sl_https only when
        // gift_status is 3, and otherwise load the local material file found by mid and sl.
        if (gift.getGid() == -1) {
            ImageRequestBuilder builder = ImageManager.loadUrl(gift.getSl_https())
                    .getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setBorderColor(R.drawable.icon_gift_default);
            builder.setEnterAnim(R.drawable.icon_gift_default);
            builder.build()
                    .load3(holder.icon);
        } else {
            ImageRequestBuilder builder = ImageManager.loadUrl(gift.getGift_status() == 3
                    ? gift.getSl_https()
                    : SourceWrapper.file(GiftManager.getInstance().findMaterialFile(gift.getMid(), gift.getSl())))
                    .getStyleBuilder();
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER);
            builder.setEnterAnim(R.drawable.icon_gift_default);
            builder.build()
                    .load3(holder.icon);
        }

        // The listener receives the raw wheel position, not the list index; the gift argument
        // carries the resolved gift.
        holder.rootView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGiftClick(holder, holder.getAdapterPosition(), gift, holder.rootView);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // A practically endless count lets the wheel scroll without end, and binding relies on
        // position % size to stay inside the list.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onViewAttachedToWindow(GiftViewHolder holder) {
        int position = holder.getAdapterPosition();
        int count = gifts == null ? 0 : gifts.size();
        if (count == 0) return;
        GiftEntity gift = gifts.get(position % count);
        List<Integer> actions = gift.getActionList();
        // A visible countdown is restarted from the expiry time minus now, so time spent off
        // screen is counted.
        if (holder.countdown.getVisibility() == View.VISIBLE) {
            holder.startCountdown(ChatRoomTabManager.getInstance().getExpireTime() - System.currentTimeMillis());
        }
    }

    public void setListener(GiftItemListener listener) {
        this.listener = listener;
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView icon;
        public TextView name;
        public TextView price;
        public TextView tips;
        public CountdownView countdown;
        public ImageView critIcon;

        public GiftViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.gift_icon);
            name = itemView.findViewById(R.id.gift_name);
            price = itemView.findViewById(R.id.gift_price);
            tips = itemView.findViewById(R.id.gift_send_tips_tv);
            countdown = itemView.findViewById(R.id.cv_countdownView);
            critIcon = itemView.findViewById(R.id.ivCrit);
            rootView = itemView;
        }

        /**
         * A positive duration starts the countdown. Zero or a negative value shows the price,
         * hides and stops the countdown and sets its digits to zero.
         */
        public void startCountdown(long expired) {
            if (expired > 0) {
                countdown.start(expired);
            } else {
                price.setVisibility(View.VISIBLE);
                countdown.setVisibility(View.GONE);
                countdown.stop();
                countdown.allShowZero();
            }
        }
    }

    /**
     * onCountdownEnd fires only from a countdown started for an action-7 gift; onGiftClick fires
     * on every row tap.
     */
    public interface GiftItemListener {
        void onGiftClick(GiftViewHolder holder, int guidePos, GiftEntity gift, View rootView);

        void onCountdownEnd();
    }

}
