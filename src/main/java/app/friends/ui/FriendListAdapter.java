/*
 * Adapter that shows one friend per row, with an avatar and a username. inflateItemView builds a
 * row from item_friends and stores a ViewHolder as its tag. bindView takes that tag and the row's
 * FriendsEntity and fills the holder's views. How the avatar is loaded depends on the type given
 * at construction.
 */
package app.friends.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.bridge.ListAdapterBase;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;

public class FriendListAdapter extends ListAdapterBase {

    /**
     * Avatar mode: 1 loads the entity's avatar URL with a border set from a drawable resource, and
     * any other value loads the avatar by user id and update time.
     */
    public int type;

    public FriendListAdapter(Context context, ListView mListView, ArrayList<FriendsEntity> mlist, int type) {
        super(context, mListView, mlist);
        this.type=type;
    }

    @Override
    public View inflateItemView() {
        // Inflating with a null parent returns the item layout itself as the row view.
        View convertView = inflater.inflate(com.evmebex.reactnative.R.layout.item_friends, null);
        ViewHolder holder = new ViewHolder();
        holder.nameText = convertView.findViewById(com.evmebex.reactnative.R.id.tv_name);
        holder.avatarImage = convertView.findViewById(R.id.avatar);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void bindView(Object tag, Object alias, int position, ViewGroup parent) {
        ViewHolder holder = (ViewHolder) tag;
        // A null item returns before any view is set, so the row keeps whatever name and image it
        // showed before.
        if(alias==null)
            return;
        FriendsEntity item = (FriendsEntity) alias;
        if(type==1){
            ImageRequestBuilder request = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
            request.setBorderColor(com.evmebex.oss.R.drawable.icon_gift_default);
            request.build().load3(holder.avatarImage);
            holder.nameText.setText(item.getUsername());
        }else {
            // Builds the image request from the user id and update time instead of an avatar URL,
            // with the default style builder and no border setting.
            ImageManager.loadUrlWithTimestamp(item.getUser_id(),item.getUpdate_time()).getStyleBuilder().build().load3(holder.avatarImage);
            holder.nameText.setText(item.getUsername());
        }
    }

    /**
     * Caches the row's views on the row's tag so binding does not search the layout again.
     */
    private class ViewHolder {
        private TextView nameText;
        private CircleImageView  avatarImage;
    }
}
