/*
 * Backs a RecyclerView of search results that mixes users, groups, tags, feeds and chat rooms in
 * one list, giving each class a numeric view type code. Every type uses the same row layout.
 * onBindViewHolder casts each item by its code and passes its fields into bindItem, which sets
 * which widgets show, loads images and renders highlighted text. bindItem also stores the code as
 * the row's view tag and attaches a SearchResultClickListener, which reads that tag on click to
 * follow a user or join a chat room. setData swaps the list and redraws every row.
 */
package app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.search.entity.ChatRoomSearch;
import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.android.search.entity.GroupInfoBean;
import com.evmebex.android.search.entity.TagInfoBean;
import com.evmebex.component.R;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.social.control.ChatRoomManager;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.vip.display.VipResourceHelper;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    public Context context;
    /**
     * Raw objects whose class decides the row type; setData replaces this reference.
     */
    public List<Object> data;
    public LayoutInflater inflater;

    public SearchResultAdapter(Context context, List<Object> data) {
        this.context = context;
        this.data = data;
        // Fetched once here and reused by onCreateViewHolder for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Object> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Type codes are chat room 100000000, user 10000000, group 1000000, tag 100000 and feed 10000.
     * Any other class falls back to the default type, which onBindViewHolder skips, leaving the
     * row as it was.
     */
    @Override
    public int getItemViewType(int position) {
        Object type = getData().get(0);

        if (type instanceof UserInfoBean) {
            return 10000000;
        }

        if (type instanceof GroupInfoBean) {
            return 1000000;
        }

        if (type instanceof TagInfoBean) {
            return 100000;
        }
        if (type instanceof FeedInfoBean) {
            return 10000;
        }

        if (type instanceof ChatRoomSearch) {
            return 100000000;
        }
        return super.getItemViewType(position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item change information is
     * computed.
     */
    public void setData(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        Object item = getData().get(position);

        //根据位置判断是否隐藏顶部的线
        holder.topLine.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);


        // Each case passes fields positionally into bindItem, with empty strings or null for
        // fields the type lacks. Only chat rooms pass a nonzero template, and their room id fills
        // both the id text and the click id.
        switch (getItemViewType(position)) {
            case 10000000://个人信息
                UserInfoBean userInfoBean = (UserInfoBean) item;
                // For users the update time goes into the hxid slot, which bindItem hands to the
                // avatar loader together with the user id.
                bindItem(userInfoBean, 10000000, userInfoBean.getAvatar(), userInfoBean.getName_hl(), userInfoBean.getGouhao_hl(), "", userInfoBean.getUserId(), userInfoBean.getUpdate_time(), userInfoBean.getGame_icons(), "", 0, holder);
                break;
            case 1000000:
                GroupInfoBean groupInfoBean = (GroupInfoBean) item;
                // The group update time is converted to a String here, because the bindItem
                // parameter is a String.
                bindItem(null, 1000000, groupInfoBean.getAvatar(), groupInfoBean.getName_hl(), groupInfoBean.getGouhao_hl(), groupInfoBean.getDesc(), groupInfoBean.getGroup_id(), String.valueOf(groupInfoBean.getUpdate_time()), null, groupInfoBean.getTitle(), 0, holder);
                break;
            case 100000:
                TagInfoBean tagInfoBean = (TagInfoBean) item;
                bindItem(null, 100000, tagInfoBean.getThumb_img(), tagInfoBean.getName_hl(), "", "", tagInfoBean.getInformation_id(), "", null, "", 0, holder);
                break;
            case 10000:
                FeedInfoBean feedInfoBean = (FeedInfoBean) item;
                bindItem(null, 10000, feedInfoBean.getBg_img(), feedInfoBean.getName_hl(), "", "", feedInfoBean.getFeed_id(), "", null, "", 0, holder);
                break;
            case 100000000:
                ChatRoomSearch room = (ChatRoomSearch) item;
                bindItem(null, 100000000, room.getImg(), room.getName(), ValueOf.toString(room.getRoomid()), "", ValueOf.toString(room.getRoomid()), "", null, "", room.getTemplate(), holder);
                break;
            default:
                break;
        }
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types inflate one layout, so the per-type differences are applied later in
        // bindItem through visibility and content.
        View itemView = inflater.inflate(R.layout.row_search_result_item, parent, false);
        return new SearchResultViewHolder(itemView, viewType);
    }

    /**
     * Holders are recycled across types, so each call sets the description, id and type-label
     * visibility again from the type code. Otherwise a row would keep the state of the item it
     * last showed.
     */
    public final void bindItem(UserInfoBean user, int type, String avatarUrl, String name, String gouhao, String desc, String updateid, String hxid, List<String> gameICons, String tagName, int template, SearchResultViewHolder holder) {
        // SearchResultClickListener reads this tag to pick its action. Without it a click resolves
        // to type 0 and does nothing.
        holder.itemView.setTag(type);
        holder.itemView.setOnClickListener(new SearchResultClickListener(updateid, tagName, avatarUrl, template));
        // Tags and feeds hide the description and the id. Only users, groups and chat rooms show
        // the type label.
        holder.descText.setVisibility(type == 10000 || type == 100000 ? View.GONE : View.VISIBLE);
        holder.gouhaoText.setVisibility(type == 10000 || type == 100000 ? View.GONE : View.VISIBLE);
        holder.typeText.setVisibility(type == 10000000 || type == 1000000 || type == 100000000 ? View.VISIBLE : View.GONE);
        // Placeholder for images that are missing or fail to load. Tags and feeds switch it to the
        // feed image below.
        int defaultDrawableID = R.drawable.icon_tag_default;

        String tag = "";

        switch (type) {
            case 10000000:
                tag = context.getString(R.string.user_gouhao_label);

                if (user != null) {
                    ImageManager.loadUrl(user.getUser_label()).load(holder.identityIcon);
                    // The fans text is filled in every time, but it only shows when the count
                    // string is non-empty.
                    holder.fansNumText.setVisibility(StringUtils.isEmptyOrNullStr(user.getFans_num()) ? View.GONE : View.VISIBLE);
                    holder.fansNumText.setText(ResUtil.getString(R.string.search_fans_num, user.getFans_num()));
                    // Each decoration icon shows only when decorate info exists and its id is
                    // nonzero. Otherwise it is hidden, which clears icons left on a recycled row.
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getNobilityIconId() != 0) {
                        holder.nobilityIcon.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(holder.nobilityIcon, user.getDecorateInfo().getNobilityIconId(), user.getUserId());//贵族特权标识id
                    } else {
                        holder.nobilityIcon.setVisibility(View.GONE);
                    }
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getPersonalIconId() != 0) {
                        holder.medalIcon.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(holder.medalIcon, user.getDecorateInfo().getPersonalIconId(), user.getUserId());
                    } else {
                        holder.medalIcon.setVisibility(View.GONE);
                    }
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getVipIconId() != 0) {
                        holder.vipIcon.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(holder.vipIcon, user.getDecorateInfo().getVipIconId(), user.getUserId());
                    } else {
                        holder.vipIcon.setVisibility(View.GONE);
                    }

                }
                // Joining the age to "" makes a String, so TextView does not treat the int as a
                // resource id.
                holder.sexText.setText("" + user.getAge());
                int gender = user.getGender();
                // Gender 2 selects the female background and icon. Any other value, including 0,
                // gets the male style.
                holder.sexText.setBackgroundResource(gender == 2 ? R.drawable.chat_room_woman_bg : R.drawable.chat_room_male_bg);
                holder.sexText.setCompoundDrawablesRelativeWithIntrinsicBounds(gender == 2 ? R.drawable.icon_chatrooom_woman : R.drawable.icon_chatrooom_male, 0, 0, 0);

                break;
            case 1000000:
                tag = context.getString(R.string.group_gouhao_label);
                break;
            case 100000:
            case 10000:
                defaultDrawableID = R.drawable.image_feed_default;
                // A tag or feed with no image url hides the avatar entirely, instead of showing
                // the placeholder.
                holder.avatar.setVisibility(TextUtils.isEmpty(avatarUrl) ? View.GONE : View.VISIBLE);
                break;
            case 100000000:
                tag = context.getString(R.string.chat_room_id);
                break;
        }

        // Users, groups and rooms get radius 0. Tags and feeds get 8dp converted to pixels for the
        // current screen density.
        holder.avatar.setmCornerRadius(type == 10000000 || type == 1000000 || type == 100000000 ? 0 : DeviceUtils.dip2px(holder.itemView.getContext(), 8));


        if (type == 10000000) {//个人图像单独处理
            // User avatars go through the owner-aware loader, which takes the user id, the
            // session's own id and the hxid value. All other types load avatarUrl as a thumbnail.
            ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(holder.avatar, updateid, UserSession.getHxUserId(), hxid);
        } else {
            ImageDisplayHelper.getInstance().displayThumbnail(avatarUrl, holder.avatar, defaultDrawableID, defaultDrawableID, false);
        }

        // Matched text arrives wrapped in <lyg-hl> tags, which are turned into font tags with a
        // fixed color for Html.fromHtml. For example, "a<lyg-hl>bc</lyg-hl>" renders "abc" with
        // "bc" colored.
        if (!StringUtils.isEmpty(name)) {
            name = name.replace("<lyg-hl>", "<font color=\"#209E89\">");
            name = name.replace("</lyg-hl>", "</font>");
            holder.nameText.setText(Html.fromHtml(name));
        } else {
            holder.nameText.setText("");
        }

        // The type label is set only alongside a non-empty id, so the label and the id are blanked
        // together.
        if (!StringUtils.isEmpty(gouhao)) {
            gouhao = gouhao.replace("<lyg-hl>", "<font color=\"#209E89\">");
            gouhao = gouhao.replace("</lyg-hl>", "</font>");
            holder.gouhaoText.setText(Html.fromHtml(gouhao));
            holder.typeText.setText(tag);
        } else {
            holder.gouhaoText.setText("");
            holder.typeText.setText("");
        }

        // Set for every type. It only shows for types whose description view bindItem left
        // visible.
        holder.descText.setText(desc);
    }


    /**
     * Holds the click id and room template captured at bind time. The action is chosen from the
     * clicked view's tag.
     */
    public class SearchResultClickListener implements View.OnClickListener {

        public String roomId;
        public int template;

        /**
         * Only updateid and template are kept; the other arguments are not stored.
         */
        public SearchResultClickListener(String updateid, String tagName, String avatarUrl, int template) {
            this.roomId = updateid;
            this.template = template;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            int type = 0;
            Object tag = v.getTag();
            // A row with no tag stays at type 0 and no action runs.
            if (tag != null) {
                type = (int) tag;
            }
            switch (type) {
                case 10000000:
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule != null) {
                        // For users, roomId holds the user id, which is passed with a fixed source
                        // string to the focus module.
                        focusModule.focusUserOrCancel(context, roomId, "其他", false);
                    }
                    break;
                case 100000000:
                    // Builds a room entity from the parsed id, the template and the current
                    // service time as a string. It joins only if a manager is registered. Then it
                    // falls into default, which only breaks.
                    ChatRoomEntity room = new ChatRoomEntity();
                    room.setId(ValueOf.toLong(this.roomId));
                    room.setTemplate(this.template);
                    room.setT(TimeManager.getInstance().getServiceTime() + "");

                    ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                    if (chatRoomManager != null) {
                        chatRoomManager.joinRoom(context, room);
                    }
                default:
                    break;
            }
            // The analytics click is recorded after every click, whatever the type.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    /**
     * Caches the row's view lookups once per inflated row. Type label, id and description start
     * hidden until bindItem sets their visibility.
     */
    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemBg;
        public CircleImageView avatar;
        public TextView nameText, gouhaoText, descText, topLine, fansNumText;
        public TextView typeText;
        public ImageView vipIcon, nobilityIcon, medalIcon, identityIcon;
        public TextView sexText;

        public SearchResultViewHolder(View itemView, int type) {
            super(itemView);
            itemBg = (RelativeLayout) itemView.findViewById(R.id.item_bg);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_result_avatar);
            nameText = (TextView) itemView.findViewById(R.id.txt_result_name);
            typeText = (TextView) itemView.findViewById(R.id.result_type);
            typeText.setVisibility(View.GONE);
            gouhaoText = (TextView) itemView.findViewById(R.id.txt_gouhao);
            gouhaoText.setVisibility(View.GONE);
            descText = (TextView) itemView.findViewById(R.id.txt_desc);
            descText.setVisibility(View.GONE);
            topLine = (TextView) itemView.findViewById(R.id.top_line);
            identityIcon = (ImageView) itemView.findViewById(R.id.iv_identity);
            fansNumText = itemView.findViewById(R.id.txt_fans_num);

            vipIcon = itemView.findViewById(R.id.ivVip);
            nobilityIcon = itemView.findViewById(R.id.ivNobility);
            medalIcon = itemView.findViewById(R.id.ivMedal);

            sexText = itemView.findViewById(R.id.tv_sex);
        }
    }
}
