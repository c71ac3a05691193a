/*
 * Builds and fills one banner page for a PlayHomeBanner. createView inflates the layout and keeps
 * its image view, and bindView then loads the banner's image URL into that view. createView must
 * run first, because bindView uses the stored view.
 */
package app.replay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evmebex.android.replay.entity.PlayHomeBanner;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.loader.ImageDisplayHelper;
import app.widget.BannerViewHolder;

public class PlayBannerHolder implements BannerViewHolder<PlayHomeBanner> {

    public View itemView;

    public CircleImageView bannerImage;

    @Override
    public View createView(Context context, PlayHomeBanner banner) {
        // Inflated with a null parent, so layout params from the root element are not applied.
        itemView = LayoutInflater.from(context).inflate(R.layout.play_holder_banner_item, null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, PlayHomeBanner banner) {
        // game_area_image_bg is passed for both drawable slots.
        ImageDisplayHelper.getInstance().displayImageWithDefault(banner.getImg(), bannerImage, R.drawable.game_area_image_bg, R.drawable.game_area_image_bg);
    }
}
