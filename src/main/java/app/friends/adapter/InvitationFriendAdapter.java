/*
 * Lists friends for multi-selection with alphabetical letter headers, where a section is the
 * upper-cased first character of name_cn. No constructor sets state, so callers assign items,
 * inflater, entities, selectedUserIds, disabledUserIds, listener and context before the list is
 * shown. getCount and the bound item come from items, while the section methods read entities, so
 * both must hold the same rows in the same order. bindView restores checkbox state from
 * selectedUserIds, shows a header on the first row of each letter group, and attaches handlers
 * that toggle the user's id and report the whole selection to listener.
 */
package app.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.friends.R;
import com.evmebex.android.friends.inter.IMemberInfo;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;

import java.util.ArrayList;

public class InvitationFriendAdapter extends SimpleListAdapter implements SectionIndexer {
    public ArrayList<FriendsEntity> entities;
    /**
     * Ids of currently checked users; the click handlers add and remove ids here and pass this
     * same list instance to listener.
     */
    public ArrayList<String> selectedUserIds;
    /**
     * Ids of users who cannot be selected; null means every user is selectable.
     */
    public ArrayList<String> disabledUserIds;
    public SelectionListener listener;

    /**
     * Passed to the focus module when the avatar is tapped.
     */
    public Context context;

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first index whose upper-cased name_cn starts with the section character, -1
        // when none does, or 0 when entities is empty. Every name_cn must be non-null and
        // non-empty because charAt(0) is read directly.
        if (entities.size() > 0) {
            for (int i = 0; i < getCount(); i++) {
                FriendsEntity entity = entities.get(i);
                char firstChar = entity.getName_cn().toUpperCase().charAt(0);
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
        // Returns the first character code of the upper-cased name, so "carl" yields 'C' = 67.
        if (entities.size() > 0) {
            FriendsEntity entity = entities.get(position);
            return entity.getName_cn().toUpperCase().charAt(0);
        } else {
            return 0;
        }
    }

    /**
     * Child views of one row; rowView is kept so bindView can attach a click handler to the whole
     * row.
     */
    public class InvitationViewHolder {
        public View rowView;
        public CheckBox checkBox;
        public TextView nameText;
        public TextView alreadyInText;
        public CircleImageView avatar;
        public TextView headerText;
        public TextView topDivider;
    }

    @Override
    public View createView() {
        View v = inflater.inflate(R.layout.row_invitation_friend_item, null);
        v.setBackgroundResource(R.color.dark_bg);

        InvitationViewHolder holder = new InvitationViewHolder();
        holder.checkBox = (CheckBox) v.findViewById(R.id.friend_check);
        holder.nameText = (TextView) v.findViewById(R.id.friend_name);
        holder.avatar = (CircleImageView) v.findViewById(R.id.friend_avatar);
        holder.alreadyInText = (TextView) v.findViewById(R.id.friend_already_in);
        holder.headerText = (TextView) v.findViewById(R.id.header);
        holder.topDivider = (TextView) v.findViewById(R.id.top_divider);
        holder.rowView = v;

        v.setTag(holder);

        return v;
    }

    @Override
    public void bindView(Object tag, Object item, int position, ViewGroup parent) {
        InvitationViewHolder holder = (InvitationViewHolder) tag;
        if (item == null) {
            return;
        }

        final FriendsEntity entity = (FriendsEntity) item;
        //设置checkbox的初始值
        holder.checkBox.setVisibility(View.VISIBLE);
        // The enabled state, visibility and already-in label are reset on every bind because a
        // recycled row may have been disabled for another user.
        holder.checkBox.setEnabled(true);
        holder.alreadyInText.setVisibility(View.GONE);

        // selectedUserIds is read here without a null check, so it must be set before rows are
        // bound, even though the click handlers create it when it is null.
        if (selectedUserIds.contains(entity.getUser_id())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        int mSection = getSectionForPosition(position);//显示的头部是根据当前位置的section返回的字符串
        String name = entity.getName_cn();
        // 判断是否是各个section的第一个显示
        if (position == getPositionForSection(mSection)) {
            if ("".equals(name) || name == null) {
                holder.headerText.setVisibility(View.GONE);
            } else {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(name.substring(0, 1).toUpperCase());
            }
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.headerText.setVisibility(View.GONE);
        }

        // FRIEND members use getUserPathForSelfAlt with the session's id, PUBLIC members use
        // getPhotoPath, and other types keep the empty URL. The getDefaultSmallAvatar resource is
        // passed twice to displayImageWithDefault.
        String avatarUrl = "";
        if (entity.getMemberType() == IMemberInfo.EMemberType.FRIEND) {
            avatarUrl = ImageDisplayHelper.getInstance().getUserPathForSelfAlt(entity.getUser_id(), UserSession.getHxUserId(), entity.getUpdate_time());
        } else if (entity.getMemberType() == IMemberInfo.EMemberType.PUBLIC) {
            avatarUrl = ImageDisplayHelper.getInstance().getPhotoPath(entity.getUser_id(), entity.getUpdate_time());
        }
        int defImageRes = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(entity.getUser_id());
        ImageDisplayHelper.getInstance().displayImageWithDefault(avatarUrl, holder.avatar, defImageRes, defImageRes);
        holder.nameText.setText(entity.getUsername());

        // Tapping the avatar calls focusUserOrCancel for this user when ModuleHolder provides a
        // focus module, independent of selection. The click is then reported to the analytics
        // auto-track helper.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if(focusModule != null){
                    focusModule.focusUserOrCancel(context, entity.getUser_id(), "", false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Selection handlers are attached unless disabledUserIds contains this user. Users in the
        // list get a hidden, disabled checkbox and the already-in label.
        if (disabledUserIds != null && disabledUserIds.contains(entity.getUser_id())) {
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.checkBox.setEnabled(false);
                holder.alreadyInText.setVisibility(View.VISIBLE);
                // Clearing the row listener stops a recycled row from toggling a disabled user.
                holder.rowView.setOnClickListener(null);
            } else {
                // The row and checkbox listeners run the same toggle: an id already present is
                // removed and the box unchecked, otherwise the id is added and the box checked.
                // Setting the checkbox explicitly keeps it matching the list whichever view was
                // tapped. Each bind installs fresh listeners that capture this row's entity and
                // holder.
                holder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (selectedUserIds == null) {
                            selectedUserIds = new ArrayList<>();
                        }

                        if (selectedUserIds.contains(entity.getUser_id())) {
                            selectedUserIds.remove(entity.getUser_id());
                            holder.checkBox.setChecked(false);
                        } else {
                            selectedUserIds.add(entity.getUser_id());
                            holder.checkBox.setChecked(true);
                        }

                        // listener receives the shared selectedUserIds list itself after every
                        // toggle.
                        if (listener != null) {
                            listener.onSelectionChanged(selectedUserIds);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (selectedUserIds == null) {
                            selectedUserIds = new ArrayList<>();
                        }

                        if (selectedUserIds.contains(entity.getUser_id())) {
                            selectedUserIds.remove(entity.getUser_id());
                            holder.checkBox.setChecked(false);
                        } else {
                            selectedUserIds.add(entity.getUser_id());
                            holder.checkBox.setChecked(true);
                        }

                        if (listener != null) {
                            listener.onSelectionChanged(selectedUserIds);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        }
    }
}
