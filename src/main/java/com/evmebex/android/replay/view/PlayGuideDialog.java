/*
 * Shows a dialog with a swipeable banner of four guide images, a page indicator and a close
 * button. onCreate hands a list of drawable resource ids to the banner. The banner asks the
 * creator for a GuideImageHolder for each page. Each holder builds its ImageView in createView and
 * sets the page's image in bindView. Closing dismisses the dialog and reports the click to
 * analytics.
 */
package com.evmebex.android.replay.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.widget.BannerViewHolder;
import com.evmebex.widgets.banner.CBViewHolderCreator;

import com.evmebex.play.R;
import com.evmebex.widgets.banner.ConvenientBanner;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayGuideDialog extends AlertDialog {

    public PlayGuideDialog(@NonNull Context context) {
        super(context);
    }

    public PlayGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_play_guide);
        // findViewById resolves only after setContentView, so the banner lookup and the listener
        // wiring below must stay after it.
        ConvenientBanner cb_images = (ConvenientBanner) findViewById(R.id.banner);

        // List order is page order, and each entry is a drawable resource id that reaches bindView
        // as its Integer data.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.icon_play_guide1);
        list.add(R.drawable.icon_play_guide2);
        list.add(R.drawable.icon_play_guide3);
        list.add(R.drawable.icon_play_guide4);
        // The creator returns a new holder on every call, so each holder owns exactly one
        // ImageView.
        cb_images.setPages(new CBViewHolderCreator<GuideImageHolder>() {
                    @Override
                    public GuideImageHolder createHolder() {
                        return new GuideImageHolder();
                    }
                }, list)
                .setPageIndicator(new int[]{R.drawable.unselected_radius, R.drawable.selected_radius})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        findViewById(R.id.view_play_guide_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The holder keeps the ImageView built in createView so bindView can reach it; bindView needs
     * createView to have run first on the same holder, or imageView is still null.
     */
    public class GuideImageHolder implements BannerViewHolder<Integer> {

        public ImageView imageView;

        public GuideImageHolder() {

        }

        @Override
        public View createView(Context context, Integer data) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return imageView;
        }

        @Override
        public void bindView(Context context, int position, Integer data) {
            // 数据绑定
            imageView.setImageResource(data);
        }
    }
}
