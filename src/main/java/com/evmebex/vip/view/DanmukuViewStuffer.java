/*
 * Draws each danmaku as an inflated view with a logo, a formatted user name, and content text with
 * emoji. It extends ViewCacheStuffer with a single view type. It reads the show bean and the
 * optional logo bitmap from the map that DanmuView stores on danmaku.tag. When the bitmap hasn't
 * loaded yet, it uses a default logo drawable.
 */
package com.evmebex.vip.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.cmd.bean.RoomSpeakerShowBean;
import com.evmebex.vip.R;
import com.evmebex.widgets.emoji.SmileUtils;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

public class DanmukuViewStuffer extends ViewCacheStuffer<DanmukuViewStuffer.SpeakerViewHolder> {

    public LayoutInflater inflater;

    public DanmukuViewStuffer(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SpeakerViewHolder onCreateViewHolder(int type) {
        // Every danmaku uses the same layout, inflated without a parent.
        return new SpeakerViewHolder(inflater.inflate(R.layout.layout_speaker_danmuku, null));
    }

    @Override
    public int getItemViewType(int type, BaseDanmaku danmaku) {
        // A single type, 0, so every danmaku shares one kind of view holder.
        return 0;
    }

    @Override
    public void onBindViewHolder(int type, SpeakerViewHolder viewHolder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig stringBuilder, TextPaint paint) {
        if (danmaku == null) {
            return;
        }
        Map<String, Object> map = (Map<String, Object>) danmaku.tag;
        if (map == null || !map.containsKey("data") || viewHolder == null) {
            return;
        }
        RoomSpeakerShowBean showBean = (RoomSpeakerShowBean) map.get("data");
        Bitmap logoBitmap = (Bitmap) map.get("logo_bitmap");
        if (logoBitmap != null) {
            viewHolder.logoImage.setImageBitmap(logoBitmap);
        } else {
            viewHolder.logoImage.setImageResource(R.drawable.icon_default_speaker_logo);
        }
        // The user name is inserted as the argument of the string resource s_0114.
        viewHolder.nameText.setText(ResUtil.getString(R.string.s_0114, showBean.getUserName()));
        bindContent(viewHolder.contentText.getContext(), viewHolder.contentText, showBean.getContent());
    }

    /**
     * Holds the three child views looked up once from each inflated item, so binding doesn't
     * search the layout again.
     */
    public class SpeakerViewHolder extends ViewCacheStuffer.ViewHolder {
        public View itemView;
        public ImageView logoImage;
        public TextView nameText;
        public TextView contentText;

        public SpeakerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            logoImage = itemView.findViewById(R.id.logo);
            nameText = itemView.findViewById(R.id.name);
            contentText = itemView.findViewById(R.id.content);
        }
    }

    /**
     * Wraps the message in a SpannableString and adds emoji spans only when the message is
     * non-empty.
     */
    public final void bindContent(Context context, TextView view, String msg) {
        StringBuilder builder = new StringBuilder();
        builder.append(msg);
        SpannableString spannableString = new SpannableString(builder);
        ForegroundColorSpan color = new ForegroundColorSpan(ResUtil.getColor(context, R.color.white));
        spannableString.setSpan(color, builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!StringUtils.isEmpty(msg)) {
            SmileUtils.addEmojiSmiles(context, spannableString);
        }
        view.setText(spannableString);
    }
}
