/*
 * List adapter that draws one row per TagWithState. inflateItemView builds a row and stores its
 * ViewHolder as the view tag, and bindView receives that holder back together with the item to
 * fill. The top label shows only on the first row and the subtitle is always hidden. The avatar
 * comes from the tag's picture URL, or, when that is empty, from a built-in drawable chosen by tag
 * type.
 */
package app.tag.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.bridge.ListAdapterBase;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;

public class TagAdapter extends ListAdapterBase {
    public TagAdapter(Context context, ListView listview, ArrayList arrayList) {
        super(context, listview, arrayList);
    }

    @Override
    public View inflateItemView() {
        View v = inflater.inflate(R.layout.tag_item_listview_layout, null);
        ViewHolder vh = new ViewHolder();
        vh.container = (RelativeLayout) v.findViewById(R.id.rl_container);
        vh.avatar = (com.evmebex.widgets.imageview.CircleImageView) v.findViewById(R.id.iv_tag_icon);
        vh.nameView = (TextView) v.findViewById(R.id.friend_name);
        vh.tagLabel = (TextView) v.findViewById(R.id.tag_label);
        vh.subtitleView = (TextView) v.findViewById(R.id.member_counts_view);
        v.setTag(vh);
        return v;
    }

    @Override
    public void bindView(Object tag, Object item, int position, ViewGroup parent) {
        ViewHolder viewHolder = (ViewHolder) tag;
        final TagWithState tagWithState = (TagWithState) item;
        // Only row 0 shows tagLabel; positions 1 and later hide it with GONE, so it takes no space
        // there.
        if (position == 0) {
            viewHolder.tagLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagLabel.setVisibility(View.GONE);
        }
        viewHolder.subtitleView.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(tagWithState.getTaginfo().getPic())) {
            // Remote picture: self groups pass the group icon resource to setBorderColor and every
            // other type passes the default tag icon, then load3 draws into the avatar.
            if (tagWithState.getTagType() == TagType.SELF_GROUP) {
                ImageRequestBuilder requestBuilder = ImageManager.loadUrl(tagWithState.getTaginfo().getPic()).getStyleBuilder();
                requestBuilder.setBorderColor(com.evmebex.oss.R.drawable.icon_msg_group);
                requestBuilder.build().load3(viewHolder.avatar);
            } else {
                ImageRequestBuilder requestBuilder = ImageManager.loadUrl(tagWithState.getTaginfo().getPic()).getStyleBuilder();
                requestBuilder.setBorderColor(com.evmebex.oss.R.drawable.icon_tag_default);
                requestBuilder.build().load3(viewHolder.avatar);
            }
        } else {
            // No picture: friends and strangers get the big default avatar, self groups get the
            // group icon, and any other type gets the default tag icon.
            if (tagWithState.getTagType() == TagType.FRIENDS || tagWithState.getTagType() == TagType.STRANGER) {
                viewHolder.avatar.setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), com.evmebex.oss.R.drawable.icon_default_bigavatar1));
            } else if (tagWithState.getTagType() == TagType.SELF_GROUP) {
                viewHolder.avatar.setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), com.evmebex.oss.R.drawable.icon_msg_group));
            } else {
                viewHolder.avatar.setImageDrawable(ResUtil.getDrawable(AppMaster.getInstance().getAppContext(), com.evmebex.oss.R.drawable.icon_tag_default));
            }
        }
        viewHolder.nameView.setText(tagWithState.getTaginfo().getName());
    }

    public class ViewHolder {
        public RelativeLayout container;
        public TextView tagLabel;
        public CircleImageView avatar;
        public TextView nameView;
        public TextView subtitleView;
    }
}
