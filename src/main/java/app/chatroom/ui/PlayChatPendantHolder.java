/*
 * A banner page holder that shows a chat pendant image. createView builds a 64dp square FIT_CENTER
 * ImageView in code, and bindView loads the pendant's image URL into it with a pendant background
 * style. The view is kept in a field, so bindView must follow createView on the same holder.
 */
package app.chatroom.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.PlayChatPendant;

import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.widget.BannerViewHolder;

public class PlayChatPendantHolder implements BannerViewHolder<PlayChatPendant> {
    public ImageView pendantView;

    @Override
    public View createView(Context context, PlayChatPendant data) {
        pendantView = new ImageView(context);
        pendantView.setLayoutParams(new ViewGroup.LayoutParams(ResUtil.getDimens(context, R.dimen.dp_64), ResUtil.getDimens(context, R.dimen.dp_64)));
        pendantView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return pendantView;
    }

    @Override
    public void bindView(Context context, int position, PlayChatPendant data) {
        // A null item leaves the image view showing whatever it held before.
        if(data != null){
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(data.getImg()).getStyleBuilder();
            imageRequestBuilder.setBorderColor(R.drawable.chatroom_pendant_image_bg);
            imageRequestBuilder.build().load3(pendantView);
        }

    }
}
