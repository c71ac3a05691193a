/*
 * Binds crit broadcast entries to item_crit_broadcast. An entry flagged empty shows only a
 * background view sized to the screen width. Any other entry shows its title, with each highlight
 * string coloured where it first appears in the title.
 */
package com.evmebex.chatroom.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritShowBean;

import java.util.List;

public class CritBroadcastAdapter extends BaseQuickAdapter<ChatRoomCritShowBean, BaseViewHolder> {

    public CritBroadcastAdapter(@Nullable List<ChatRoomCritShowBean> data) {
        super(R.layout.item_crit_broadcast, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatRoomCritShowBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        RelativeLayout rl_container = helper.getView(R.id.rl_container);
        TextView tv_bg = helper.getView(R.id.tv_bg);
        // The background view's width is set to the screen width on every bind, before the empty
        // check, so both kinds of row share that sizing.
        int width = DeviceUtils.getScreenWidth(helper.itemView.getContext());
        tv_bg.getLayoutParams().width = width;
        if (item.isEmpty()) {
            rl_container.setVisibility(View.GONE);
            tv_bg.setVisibility(View.VISIBLE);
        } else {
            rl_container.setVisibility(View.VISIBLE);
            tv_bg.setVisibility(View.GONE);
            String title = item.getTitle();
            List<String> hight = item.getHight();
            // A null or empty highlight list, or an empty title, gives plain text with no spans.
            if (hight == null || hight.isEmpty() || StringUtils.isEmpty(title)) {
                tv_content.setText(title);
            } else {
                try {
                    SpannableString spannableString = new SpannableString(title);
                    // indexOf finds only the first match, so a highlight that occurs twice is
                    // coloured once. For example, with title "big crit x10 now" and highlight
                    // "x10", the span covers indices 9 to 12.
                    for (String s : hight) {
                        if (!StringUtils.isEmpty(title)) {
                            int index = title.indexOf(s);
                            // skip highlights that do not occur in the title
                            if (index < 0) {
                                continue;
                            }
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7DBA")), index, index + s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    tv_content.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
