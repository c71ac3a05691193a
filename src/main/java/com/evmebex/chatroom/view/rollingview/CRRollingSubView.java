/*
 * Shows one rank entry as a background image, a scrolling caption and up to three circular
 * avatars, filled in by refreshUI from a RankConfigBean. initView inflates the layout and caches
 * the five child views. refreshUI updates only what the bean supplies, so an empty background or
 * caption leaves earlier content in place. Avatars occupy the last slots: three entries map
 * list[0..2] to top1..top3, two map list[0] and list[1] to top2 and top3, and one puts list[0] in
 * top3, hiding unused slots.
 */
package com.evmebex.chatroom.view.rollingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.RankConfigBean;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageManager;

import java.util.List;

public class CRRollingSubView extends RelativeLayout {

    public ImageView rolling_bg;//背景图
    public TextView rolling_name;//说明
    /**
     * Avatar slots; refreshUI sets their visibility without null checks, so the inflated layout
     * must contain all three ids.
     */
    public CircleImageView rolling_top1;
    public CircleImageView rolling_top2;
    public CircleImageView rolling_top3;

    public CRRollingSubView(Context context) {
        super(context);
        initView(context);
    }

    public CRRollingSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CRRollingSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CRRollingSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The two-argument inflate with a non-null root attaches the layout's views to this
        // RelativeLayout, so findViewById below finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.cr_rollingview_subview_layout, this);
        rolling_bg = (ImageView) findViewById(R.id.rolling_bg);
        rolling_name = (TextView) findViewById(R.id.rolling_name);
        rolling_top1 = (CircleImageView) findViewById(R.id.rolling_top1);
        rolling_top2 = (CircleImageView) findViewById(R.id.rolling_top2);
        rolling_top3 = (CircleImageView) findViewById(R.id.rolling_top3);
    }

    public void refreshUI(RankConfigBean entity) {
        // A null bean changes nothing, and the previous entry stays on screen.
        if (entity == null) {
            return;
        }

        // The background is loaded only when getV2_bg is non-empty. Otherwise the previous image
        // stays.
        if (entity.getV2_bg() != null && !StringUtils.isEmptyOrNullStr(entity.getV2_bg())) {
            ImageManager.loadUrl(entity.getV2_bg())
                    .getStyleBuilder().build().load3(rolling_bg);
        }

        // As with the background, an empty caption keeps the previous text.
        if (entity.getCon() != null && !StringUtils.isEmptyOrNullStr(entity.getCon())) {
            if (rolling_name != null) {
                rolling_name.setText(entity.getCon());
                rolling_name.setSelected(true);//获取焦点 跑马灯效果
            }
        }

        // A null or empty avatar list hides all three slots through the final else.
        if (entity.getAvatars() != null && entity.getAvatars().size() > 0) {

            List<String> list = entity.getAvatars();
            if (list == null || list.size() == 0) {
                rolling_top1.setVisibility(View.GONE);
                rolling_top2.setVisibility(View.GONE);
                rolling_top3.setVisibility(View.GONE);
            }
            // Branches test from the largest count down, so a list longer than three takes this
            // branch and ignores entries after index 2.
            if (list.size() >= 3) {
                rolling_top1.setVisibility(View.VISIBLE);
                rolling_top2.setVisibility(View.VISIBLE);
                rolling_top3.setVisibility(View.VISIBLE);

                // A slot is made visible before its URL is checked, so an empty URL leaves a
                // visible slot showing whatever image it last loaded.
                if (!StringUtils.isEmptyOrNullStr(list.get(2))) {
                    ImageManager.loadUrl(list.get(2)).getStyleBuilder().build().load3(rolling_top3);
                }
                if (!StringUtils.isEmptyOrNullStr(list.get(1))) {
                    ImageManager.loadUrl(list.get(1)).getStyleBuilder().build().load3(rolling_top2);
                }
                if (!StringUtils.isEmptyOrNullStr(list.get(0))) {
                    ImageManager.loadUrl(list.get(0)).getStyleBuilder().build().load3(rolling_top1);
                }
            } else if (list.size() >= 2) {
                // Slots without an entry are hidden, so none keeps an earlier refresh's avatar.
                rolling_top1.setVisibility(View.GONE);
                rolling_top2.setVisibility(View.VISIBLE);
                rolling_top3.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyOrNullStr(list.get(1))) {
                    ImageManager.loadUrl(list.get(1)).getStyleBuilder().build().load3(rolling_top3);
                }
                if (!StringUtils.isEmptyOrNullStr(list.get(0))) {
                    ImageManager.loadUrl(list.get(0)).getStyleBuilder().build().load3(rolling_top2);
                }
            } else if (list.size() >= 1) {
                // Example: avatars [a] fail both earlier tests and land here, so only top3 shows,
                // loaded with a.
                rolling_top1.setVisibility(View.GONE);
                rolling_top2.setVisibility(View.GONE);
                rolling_top3.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmptyOrNullStr(list.get(0))) {
                    ImageManager.loadUrl(list.get(0)).getStyleBuilder().build().load3(rolling_top3);
                }
            } else {
                rolling_top1.setVisibility(View.GONE);
                rolling_top2.setVisibility(View.GONE);
                rolling_top3.setVisibility(View.GONE);
            }
        } else {
            rolling_top1.setVisibility(View.GONE);
            rolling_top2.setVisibility(View.GONE);
            rolling_top3.setVisibility(View.GONE);
        }
    }

}
