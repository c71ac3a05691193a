/*
 * Banner page holder: createView inflates one banner item and keeps its root and image view in
 * fields, and bindView loads the entry's short image URL into that image view. createView must run
 * on the same holder before bindView, because bindView uses the stored image view.
 */
package app.play.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evmebex.android.common.entity.BannerEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.image.ImageManager;
import app.image.ImageLoader3;
import app.image.ImageRequestBuilder;
import app.widget.banner.BannerHolder;

public class BannerViewHolder implements BannerHolder<BannerEntity> {

    public View itemView;
    public CircleImageView bannerImage;

    @Override
    public View createView(Context context, BannerEntity bannerEntity) {
        itemView = LayoutInflater.from(context).inflate(R.layout.play_holder_banner_item,null);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        return itemView;
    }

    @Override
    public void bindView(Context context, int position, BannerEntity data) {
        ImageRequestBuilder requestBuilder = ImageManager.loadUrl(data.getImageShort()).getStyleBuilder();
        requestBuilder.setBorderColor(R.drawable.game_area_image_bg);
        ImageLoader3 request = requestBuilder.build();
        request.load3(bannerImage);
    }
}
