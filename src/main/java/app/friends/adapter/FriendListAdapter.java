/*
 * Shows friend rows grouped alphabetically, using SectionIndexer methods where a section is the
 * upper-cased first character of an entry's name_cn. For each row, bindView asks
 * getSectionForPosition for its section, then getPositionForSection for the first row in that
 * section; only that first row shows a letter header and hides its top divider. Headers mark a
 * group start only when rows sharing a first letter are adjacent. bindView also shows a bottom
 * divider on the last row, loads an avatar URL chosen by member type, and shows a badge when
 * user_v_icon is set.
 */
package app.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.inter.IMemberInfo;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;

import java.util.ArrayList;

public class FriendListAdapter<T extends IMemberInfo> extends BaseListAdapter implements SectionIndexer {


    public FriendListAdapter(Context context, ListView listView, ArrayList items) {
        super(context, listView, items);
    }

    @Override
    public View createView() {
        View v = inflater.inflate(R.layout.row_friend_item, null);

        FriendViewHolder holder = new FriendViewHolder();
        holder.userName = (TextView) v.findViewById(R.id.user_name);
        holder.header = (TextView) v.findViewById(R.id.header);
        holder.bottomDivider = (TextView) v.findViewById(R.id.bottom_divider);
        holder.avatar = (CircleImageView) v.findViewById(R.id.avatar);
        holder.topDivider = (TextView) v.findViewById(R.id.top_divider);
        holder.avatarFlag = (ImageView) v.findViewById(R.id.avatar_flag);

        v.setTag(holder);

        return v;
    }

    /**
     * Typed entry point that replaces the list through setItems, which notifies the ListView.
     */
    public void updateItems(ArrayList<T> friendList) {
        setItems(friendList);
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the mapping between positions and sections is used.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first index whose upper-cased name_cn starts with the section
        // character; a null or empty name counts as '\0'. Example: rows "amy", "bob", "ben" and
        // section 'B' (66) return 1. With rows but no match it returns -1, and with no rows it
        // returns 0.
        int count = getCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // Each item is cast to IMemberInfo, so the list must hold only such items, and a
                // null entry would fail at getName_cn.
                IMemberInfo info = (IMemberInfo) getItem(i);

                String name = info.getName_cn();
                char firstChar = name != null && name.length() > 0 ? name
                        .toUpperCase().charAt(0) : '\0';
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        int count = getCount();
        if (count > 0) {
            // Returns the upper-cased first character of name_cn as an int, so "ben" gives 'B' =
            // 66. A non-IMemberInfo item or an empty name gives 0, which matches the '\0' that
            // getPositionForSection uses for such names.
            Object item = getItem(position);
            if (item instanceof IMemberInfo) {
                IMemberInfo info = (IMemberInfo) item;
                if (!StringUtils.isEmptyOrNullStr(info.getName_cn())) {
                    return info.getName_cn().toUpperCase().charAt(0);
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public void bindView(Object tag, Object item, int position, ViewGroup parent) {
        FriendViewHolder holder = (FriendViewHolder) tag;
        if (item == null) {
            LogUtils.e("FriendListAdapter", "数据集里有null的值:" + position);
            return;
        }

        // Example with rows "amy", "bob", "ben": row 1 has section 66 and
        // getPositionForSection(66) returns 1, so it shows header "B". Row 2 also maps to 1, so it
        // gets a top divider and no header. Each bind repeats the linear scan, so the cost grows
        // with list length.
        final FriendsEntity entity = (FriendsEntity) item;
        int mSection = getSectionForPosition(position);//显示的头部是根据当前位置的section返回的字符串
        String name = entity.getName_cn();
        // 判断是否是各个section的第一个显示

        if (position == getPositionForSection(mSection)) {
            // A first-in-section row with an empty name still hides its top divider but shows no
            // header.
            if (StringUtils.isEmpty(name)) {
                holder.header.setVisibility(View.GONE);
            } else {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(name.substring(0, 1).toUpperCase());
            }
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.header.setVisibility(View.GONE);
        }

        // Only the final row shows the bottom divider; both branches set visibility because rows
        // are recycled.
        if (position == getCount() - 1) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        // FRIEND members get a path from getUserPathForSelfAlt, which uses the session's id;
        // PUBLIC members get getPhotoPath. Any other member type keeps the empty URL.
        String avatarUrl = "";
        if (entity.getMemberType() == IMemberInfo.EMemberType.FRIEND) {
            avatarUrl = ImageDisplayHelper.getInstance().getUserPathForSelfAlt(entity.getUser_id(), UserSession.getHxUserId(), entity.getUpdate_time());
        } else if (entity.getMemberType() == IMemberInfo.EMemberType.PUBLIC) {
            avatarUrl = ImageDisplayHelper.getInstance().getPhotoPath(entity.getUser_id(), entity.getUpdate_time());
        }
        int defImageRes = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(entity.getUser_id());
        // The resource from getDefaultSmallAvatar is passed to setBorderColor on the style builder
        // before load3 loads the image into the avatar view.
        ImageRequestBuilder builder = ImageManager.loadUrl(avatarUrl).getStyleBuilder();
        builder.setBorderColor(defImageRes);
        builder.build().load3(holder.avatar);
        holder.userName.setText(entity.getDisplayName());

        // The badge is hidden when user_v_icon is empty so a recycled row does not keep a previous
        // user's badge.
        if (StringUtils.isEmpty(entity.getUser_v_icon())) {
            holder.avatarFlag.setVisibility(View.GONE);
        } else {
            holder.avatarFlag.setVisibility(View.VISIBLE);
            ImageDisplayHelper.getInstance().displayWithError(entity.getUser_v_icon(), holder.avatarFlag, 0, 0);

        }
    }

    /**
     * Cached child views of one row, stored as the view tag by createView.
     */
    public class FriendViewHolder {
        public TextView userName;
        public TextView topDivider;
        public CircleImageView avatar;
        public TextView header;
        public TextView bottomDivider;
        public ImageView avatarFlag;   //用户 Avatar 的标识
    }
}
