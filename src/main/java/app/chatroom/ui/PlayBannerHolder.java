/*
 * Banner holder that shows a PlayChatBanner image in a circular image view. createView inflates
 * the layout and keeps the view, and bind loads the banner's image URL into it with only a border
 * set on the request. bind uses the bannerImage field, so createView must be called first.
 */
package app.chatroom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.chatroom.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.BannerViewHolder;

public class PlayBannerHolder implements BannerViewHolder<PlayChatBanner> {

    public View itemView;
    /**
     * 图片
     */
    public CircleImageView bannerImage;

    @Override
    public View createView(Context context, PlayChatBanner data) {
        // Inflated with no parent, so the banner widget decides where the root is added.
        itemView = LayoutInflater.from(context).inflate(R.layout.play_holder_banner_item, null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bind(Context context, int position, PlayChatBanner data) {
        ImageRequestBuilder builder = ImageManager.loadUrl(data.getImg()).getStyleBuilder();
        builder.setBorderColor(R.drawable.game_area_image_bg);
        builder.build().load3(bannerImage);
    }
}
