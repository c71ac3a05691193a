/*
 * Builds one banner cell for a banner widget. createView inflates the item layout and stores the
 * view and its image view in fields. bindView then loads the banner's image URL into that stored
 * image view, center-cropped, so createView must run first.
 */
package app.comment.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.play.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.BannerViewHolder;

public class BannerHolder implements BannerViewHolder<PlayChatBanner> {
    public View itemView;
    public ImageView bannerImage;
    @Override
    public View createView(Context context, PlayChatBanner data) {
        // Inflated with a null parent, so the layout params of the XML root are not applied
        // against any container.
        itemView = LayoutInflater.from(context).inflate(R.layout.chatroom_holder_banner_item,null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, PlayChatBanner data) {
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(data.getImg()).getStyleBuilder();
        requestBuilder.setBorderColor(R.drawable.game_area_image_bg);
        requestBuilder.setEnterAnim(R.drawable.game_area_image_bg);
        requestBuilder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        requestBuilder.build().load3(bannerImage);
    }
}
