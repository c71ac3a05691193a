/*
 * Banner holder for PlayChatBanner items: createView inflates the item layout once and keeps its
 * image view, and bind later loads the banner's image URL into that view with centre-crop scaling.
 * createView must run before bind, because bind writes into the bannerImage field that createView
 * sets.
 */
package app.chatroom.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.chatroom.PlayChatBanner;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.BannerViewHolder;

public class ListBannerHolder implements BannerViewHolder<PlayChatBanner> {

    public View itemView;
    /**
     * 图片
     */
    public ImageView bannerImage;

    @Override
    public View createView(Context context, PlayChatBanner data) {
        // Inflated with a null parent, so the root is not attached here and the banner widget adds
        // it itself.
        itemView = LayoutInflater.from(context).inflate(R.layout.chatroom_list_holder_banner_item, null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bind(Context context, int position, PlayChatBanner data) {
        // A null banner leaves whatever image the view already shows.
        if (data == null) return;
        ImageRequestBuilder builder = ImageManager.loadUrl(data.getImg()).getStyleBuilder();
        builder.setBorderColor(R.drawable.game_area_image_bg);
        builder.setEnterAnim(R.drawable.game_area_image_bg);
        builder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        builder.build().load3(bannerImage);
    }
}
