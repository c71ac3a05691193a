/*
 * A banner page holder for PersonResultBanners. createView inflates one item layout and keeps its
 * image view in a field, and bindView then loads the banner's image URL into that view through the
 * app's image loader. bindView depends on createView having run first on the same holder.
 */
package app.chatroom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evmebex.android.chatroom.newplay.PersonResultBanners;
import com.evmebex.chatroom.R;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.BannerViewHolder;

public class PersonResultBannerHolder implements BannerViewHolder<PersonResultBanners> {

    public View itemView;
    public ImageView bannerImage;

    @Override
    public View createView(Context context, PersonResultBanners banners) {
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // applied until the banner attaches the view.
        itemView = LayoutInflater.from(context).inflate(R.layout.person_result_banner_item, null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, PersonResultBanners banners) {
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(banners.getImage()).getStyleBuilder();
        imageRequestBuilder.setBorderColor(R.drawable.game_area_image_bg);
        imageRequestBuilder.setEnterAnim(R.drawable.game_area_image_bg);
        imageRequestBuilder.build().load3(bannerImage);

    }
}
