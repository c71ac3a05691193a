/*
 * Shows a list of BlankEntity rows, each with an avatar and a user name, using BaseListAdapter's
 * recycle-and-bind flow. createView inflates the row layout and caches its child views in a
 * BlacklistViewHolder stored as the view tag. bindView reads that holder back and fills it for the
 * given position.
 */
package app.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.android.friends.R;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;

import java.util.ArrayList;

public class BlacklistAdapter extends BaseListAdapter {

    public BlacklistAdapter(Context context, ListView listView, ArrayList<BlankEntity> items) {
        super(context, listView, items);
    }

    @Override
    public View createView() {
        View v = inflater.inflate(R.layout.row_black_item, null);

        BlacklistViewHolder holder = new BlacklistViewHolder();
        holder.userName = (TextView) v.findViewById(R.id.user_name);
        holder.avatar = (CircleImageView) v.findViewById(R.id.avatar);
        holder.topDivider = (TextView) v.findViewById(R.id.top_divider);
        v.setTag(holder);

        return v;
    }

    @Override
    public void bindView(Object tag, Object item, int position, ViewGroup parent) {
        BlacklistViewHolder holder = (BlacklistViewHolder) tag;
        // A null item is logged with its position, and the row keeps whatever content it was last
        // bound with.
        if (item == null) {
            LogUtils.e("FriendListAdapter", "数据集里有null的值:" + position);
            return;
        }

        final BlankEntity entity = (BlankEntity) item;

        //top divider
        if (position == 0) {
            // Only the first row hides its top divider, so dividers appear between rows but not
            // above the list. Both branches set visibility because a recycled row keeps its
            // previous state.
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        // The image helper receives the row's user id, the session's user id from
        // UserSession.getHxUserId(), and the entity's update time.
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(holder.avatar, entity.getUser_id(), UserSession.getHxUserId(), entity.getUpdate_time());
        holder.userName.setText(entity.getUsername());
    }

    /**
     * Holder stored in the row's tag so bindView can reach child views without repeated
     * findViewById calls.
     */
    public class BlacklistViewHolder {
        public TextView userName;
        public TextView topDivider;
        public CircleImageView avatar;
    }
}
