/*
 * Renders the combined search page as a RecyclerView in which each list entry is one result
 * section (local matches, users, groups, news, posts or chat rooms), each model class mapped to
 * its own numeric view type. onBindViewHolder casts the section model, copies its header values
 * into shared adapter fields and calls addResultItem once per item, which inflates a row, fills it
 * and appends it to the holder's container. The same number is stored as the row's view tag, and
 * ResultClickListener switches on it to open a group card, toggle a follow or join a chat room.
 * The section's more button passes its stored title, type and name to ResultActionListener. The
 * item count is read straight from the list given to setData.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.search.entity.ChatRoomItemBean;
import com.evmebex.android.search.entity.ChatRoomSearch;
import com.evmebex.android.search.entity.DynamicItemsBean;
import com.evmebex.android.search.entity.FeedInfoBean;
import com.evmebex.android.search.entity.GroupInfoBean;
import com.evmebex.android.search.entity.GroupItemsBean;
import com.evmebex.android.search.entity.NewsItemsBean;
import com.evmebex.android.search.entity.SearchChatRoomResultModel;
import com.evmebex.android.search.entity.SearchDynamicResultModel;
import com.evmebex.android.search.entity.SearchGroupResultModel;
import com.evmebex.android.search.entity.SearchLocalUserResultModel;
import com.evmebex.android.search.entity.SearchNewsResultModel;
import com.evmebex.android.search.entity.SearchUserResultModel;
import com.evmebex.android.search.entity.TagInfoBean;
import com.evmebex.android.search.entity.UserItemsBean;
import com.evmebex.component.R;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ChatRoomManager;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.vip.display.VipResourceHelper;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;

import java.util.List;

/**
 * <p>Description:全部搜索结果 Adapter</p>
 */
public class SearchAllAdapter extends RecyclerView.Adapter<SearchAllAdapter.ResultViewHolder> {
    /**
     * Obtained once in the constructor from the context's layout inflater service and reused for
     * both section and row inflation.
     */
    public LayoutInflater inflater;
    /**
     * Scratch values written by onBindViewHolder for the section being bound and read back at the
     * end of the same call; they are shared by all positions, so their values only mean anything
     * inside one bind.
     */
    public String title;
    public int type;
    public String name;
    public String moreTitle;
    /**
     * Number of further results reported for the section; a value above zero, together with a
     * non-local view type, shows the more button.
     */
    public int moreCount;
    /**
     * Parsed from the string update time of user entries and later handed to the avatar loader as
     * a string.
     */
    public int updateTime;
    public String gouhao;
    public String desc;
    public String userId;
    public Context context;
    /**
     * Mixed list of section models; the class of each element decides the view type returned by
     * getItemViewType.
     */
    public List<Object> data;
    public ResultActionListener listener;

    /**
     * Click handler attached to every result row; it keeps the row's id, group title and chat room
     * template, while the action is chosen from the Integer view tag that addResultItem sets to
     * the row's result type.
     */
    public class ResultClickListener implements View.OnClickListener {
        public String targetId;
        public String title;
        public int template;

        public ResultClickListener(String targetId, String title, int template) {
            this.targetId = targetId;
            this.title = title;
            this.template = template;
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent intent = new Intent();
            // The tag is the type argument of addResultItem, so post rows (10000) and news rows
            // (100000) reach empty cases here.
            switch ((Integer) v.getTag()) {
                case 10000:
                    break;
                case 100000:
                    break;
                // Group rows from the group section and local group entries (101) share this
                // branch; title is the remark passed to addResultItem and the avatar path is
                // derived from the group id.
                case 1000000:
                case 101://群组
                        intent.setClassName(SearchAllAdapter.getContext(SearchAllAdapter.this), "com.evmebex.android.regroup.activity.GroupCardActivity");
                        intent.putExtra("group_id", targetId);
                        intent.putExtra("group_title", title);
                        intent.putExtra("group_avatar", ImageDisplayHelper.getInstance().getGroupPath(targetId, ""));
                        SearchAllAdapter.getContext(SearchAllAdapter.this).startActivity(intent);
                    break;
                // User rows toggle the follow state of targetId; nothing happens when the holder
                // has no focus module.
                case 10000000:
                    FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                    if (focusModule != null) {
                        focusModule.focusUserOrCancel(SearchAllAdapter.getContext(SearchAllAdapter.this), targetId, "其他", false);
                    }
                    break;
                case 100000000:
                    // Builds a minimal room entity: targetId is converted to a long room id, the
                    // template comes from the search item, and the t field is the current server
                    // time as a string.
                    ChatRoomEntity chatRoomEntity = new ChatRoomEntity();
                    chatRoomEntity.setId(ValueOf.toLong(targetId));
                    chatRoomEntity.setTemplate(template);
                    chatRoomEntity.setT(TimeManager.getInstance().getServiceTime() + "");
                    ChatRoomManager roomManager = ModuleHolder.getInstance().getChatRoomManager();
                    if (roomManager != null) {
                        roomManager.joinRoom(SearchAllAdapter.getContext(SearchAllAdapter.this), chatRoomEntity);
                    }
                    break;
                default:
                    break;
            }
            // Reported to the analytics helper after the switch, whichever branch was taken.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Static accessor the inner click listener uses to reach the adapter's context.
     */
    public static Context getContext(SearchAllAdapter adapter) {
        return adapter.context;
    }


    /**
     * The context is kept for string lookups and activity starts, and supplies the layout
     * inflater.
     */
    public SearchAllAdapter(Context context, ResultActionListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Object> getData() {
        return data;
    }


    public void onItemUpdated(int position) {
    }

    @Override
    public int getItemCount() {
        // Counts sections, not individual results; each section expands into several rows inside
        // one item view.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getData().get(position);
        if (object instanceof SearchLocalUserResultModel) {
            return 0;
        } else if (object instanceof SearchUserResultModel) {
            return 10000000;
        } else if (object instanceof SearchGroupResultModel) {
            return 1000000;
        } else if (object instanceof SearchNewsResultModel) {
            return 100000;
        } else if (object instanceof SearchDynamicResultModel) {
            return 10000;
        }  else if (object instanceof SearchChatRoomResultModel) {
            return  100000000;
        }

        return super.getItemViewType(position);
    }

    /**
     * Replaces the list reference and redraws everything; there is no per-item diffing.
     */
    public void setData(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Object object = getData().get(position);
        int viewType = getItemViewType(position);
        // Holders are recycled, so rows added for a previous section must be cleared before new
        // ones are appended, or they would pile up.
        holder.tagContainer.removeAllViews();
        switch (viewType) {
            case 0:
                //获取本地用户实体的各个字段
                SearchLocalUserResultModel model = (SearchLocalUserResultModel) object;
                // The local case sets only title, so type, name, moreCount and moreTitle keep
                // whatever the previous bind left in the shared fields; the more button stays
                // hidden because the view type is 0.
                title = model.getTitle();
                List<UserInfoBean> list = model.getLocalList();
                if (list != null) {
                    for (UserInfoBean bean : list) {
                        // Local entries of type 101 become rows of type 101, which
                        // ResultClickListener treats as a group and addResultItem draws with the
                        // group icon.
                        if (bean.getType() == 101) {//群组类型的本地搜索结果
                            gouhao = bean.getGouhao();
                            desc = bean.getDesc();
                            userId = bean.getUserId();
                            String update_time = bean.getUpdate_time();
                            // An empty update time becomes 0; otherwise the string is read as a
                            // decimal int, e.g. "1700" gives 1700.
                            updateTime = TextUtils.isEmpty(update_time) ? 0 : Integer.parseInt(update_time);
                            addResultItem(bean, 101, "", bean.getName_hl(), gouhao, desc, userId, updateTime, null, title, 0, holder.tagContainer);
                        } else {
                            String update_time = bean.getUpdate_time();
                            updateTime = TextUtils.isEmpty(update_time) ? 0 : Integer.parseInt(update_time);
                            // Other local entries are drawn as user rows with the highlighted id
                            // as the second line and no description.
                            addResultItem(bean, 10000000, bean.getAvatar(), bean.getName_hl(), bean.getGouhao_hl(), "", bean.getUserId(), updateTime, bean.getGame_icons(), "", 0, holder.tagContainer);
                        }
                    }
                }
                break;
            case 10000:
                //获取帖子搜索结果类的各个字段
                SearchDynamicResultModel dynamicResultModel = (SearchDynamicResultModel) object;
                title = dynamicResultModel.getTitle();
                moreCount = dynamicResultModel.getMore();
                type = dynamicResultModel.getType();
                name = dynamicResultModel.getName();
                moreTitle = dynamicResultModel.getMore_title();
                List<DynamicItemsBean> dynamicList = dynamicResultModel.getItems();
                if (dynamicList != null) {
                    for (DynamicItemsBean _sdrModel : dynamicList) {
                        // Only the feed info is used: its image, highlighted name and feed id; as
                        // row type 10000 the description and second line are hidden.
                        FeedInfoBean feedInfoBean = _sdrModel.getFeedinfo();
                        //循环解析实体属性并且更新动态搜索结果

                        addResultItem(null, 10000, feedInfoBean.getBg_img(), feedInfoBean.getName_hl(), "", "", feedInfoBean.getFeed_id(), 0, null, "", 0, holder.tagContainer);
                    }
                }
                break;
            case 100000:
                //获取资讯搜索结果类的各个字段
                SearchNewsResultModel newsResultModel = (SearchNewsResultModel) object;
                title = newsResultModel.getTitle();
                moreCount = newsResultModel.getMore();
                type = newsResultModel.getType();
                name = newsResultModel.getName();
                moreTitle = newsResultModel.getMore_title();
                List<NewsItemsBean> newsList = newsResultModel.getItems();
                if (newsList != null) {
                    for (NewsItemsBean _snrModel : newsList) {
                        TagInfoBean taginfo = _snrModel.getTaginfo();
                        // News items use the thumbnail, highlighted name and information id, drawn
                        // as row type 100000 like posts.
                        addResultItem(null, 100000, taginfo.getThumb_img(), taginfo.getName_hl(), "", "", taginfo.getInformation_id(), 0, null, "", 0, holder.tagContainer);
                    }
                }
                break;
            case 1000000:
                //获取群组搜索结果类各个字段
                SearchGroupResultModel groupResultModel = (SearchGroupResultModel) object;
                title = groupResultModel.getTitle();
                moreCount = groupResultModel.getMore();
                type = groupResultModel.getType();
                name = groupResultModel.getName();
                moreTitle = groupResultModel.getMore_title();
                List<GroupItemsBean> groupList = groupResultModel.getItems();
                if (groupList != null) {
                    for (GroupItemsBean _sgrModel : groupList) {
                        GroupInfoBean groupinfo = _sgrModel.getGroupinfo();

                        // Group rows carry the group title as remark, which the click handler
                        // sends as the card title, and pass the group's update time unchanged.
                        addResultItem(null, 1000000, groupinfo.getAvatar(), groupinfo.getName_hl(), groupinfo.getGouhao_hl(), groupinfo.getDesc(), groupinfo.getGroup_id(), groupinfo.getUpdate_time(), null, groupinfo.getTitle(), 0, holder.tagContainer);
                    }
                }
                break;
            case 10000000:
                //获取用户搜索结果类各个字段
                SearchUserResultModel userModel = (SearchUserResultModel) object;
                title = userModel.getTitle();
                type = userModel.getType();
                name = userModel.getName();
                moreCount = userModel.getMore();
                moreTitle = userModel.getMore_title();
                List<UserItemsBean> userList = userModel.getItems();
                if (userList != null) {
                    for (UserItemsBean _suiModel : userList) {
                        UserInfoBean userInfoBean = _suiModel.getUserinfo();
                        String update_time = userInfoBean.getUpdate_time();
                        // Same empty-to-zero conversion as the local case.
                        updateTime = TextUtils.isEmpty(update_time) ? 0 : Integer.parseInt(update_time);
                        addResultItem(userInfoBean, 10000000, userInfoBean.getAvatar(), userInfoBean.getName_hl(), userInfoBean.getGouhao_hl(), "", userInfoBean.getUserId(), updateTime, userInfoBean.getGame_icons(), "", 0, holder.tagContainer);
                    }
                }
                break;
            case 100000000:
                SearchChatRoomResultModel chatRoomResultModel = (SearchChatRoomResultModel) object;
                title = chatRoomResultModel.getTitle();
                moreCount = chatRoomResultModel.getMore();
                type = chatRoomResultModel.getType();
                name = chatRoomResultModel.getName();
                moreTitle = chatRoomResultModel.getMore_title();
                List<ChatRoomItemBean> rooms = chatRoomResultModel.getItems();
                if (rooms != null) {
                    for (ChatRoomItemBean bean : rooms) {
                        ChatRoomSearch chatRoomSearch = bean.getChatroom();
                        // The room id is passed twice: as text for the second line, so the type
                        // label shows, and as the id for the click handler, along with the room
                        // template.
                        addResultItem(null, 100000000, chatRoomSearch.getImg(), chatRoomSearch.getName(), ValueOf.toString(chatRoomSearch.getRoomid()), "", chatRoomSearch.getRoomid() + "", 0, null, "", chatRoomSearch.getTemplate(), holder.tagContainer);
                    }
                }

                break;
        }
        // Header values are stored on the button itself so the click handler reads this section's
        // values, not the shared fields that later binds overwrite.
        holder.moreButton.setTag(R.id.tag_id1, title);
        holder.moreButton.setTag(R.id.tag_id2, type);
        holder.moreButton.setTag(R.id.tag_id3, name);
        // Example: a user section with more 3 shows the button; a local section never does,
        // whatever moreCount holds.
        holder.moreButton.setVisibility((moreCount > 0) && (viewType != 0) ? View.VISIBLE : View.GONE);
        holder.moreButton.setText(moreTitle);
        holder.titleView.setText(title);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // section.
        holder.moreButton.setOnClickListener(v -> {
                    if (listener != null) {
                        String title = (String) v.getTag(R.id.tag_id1);
                        int type = (int) v.getTag(R.id.tag_id2);
                        String name = (String) v.getTag(R.id.tag_id3);
                        listener.onResultClick(title, type, name);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, as RecyclerView expects; one section
        // layout serves every view type.
        View itemView = inflater.inflate(R.layout.search_all_layout, parent, false);
        ResultViewHolder holder = new ResultViewHolder(itemView);
        return holder;
    }

    /**
     * 向布局中添加一条搜索结果
     *
     * @param user          用户实体bean
     * @param type          结果类型
     * @param avatar        头像
     * @param userName      名字
     * @param userHao       搜索结果用户所属的二级标题
     * @param desc          搜索结果用户的简介
     * @param userId        结果的id，点击时使用
     * @param updateTime    头像更新的时间
     * @param icons         游戏图标
     * @param remark        点击群组时传入的标题
     * @param template      聊天室模板
     * @param topListLayout 要添加结果的布局
     */
    public final void addResultItem(UserInfoBean user, int type, String avatar, String userName, String userHao, String desc, String userId, int updateTime, List<String> icons, String remark, int template, LinearLayout topListLayout) {
        // Each row is inflated without a parent and added to topListLayout at the end, so a
        // section holds as many rows as its item list.
        View itemView = inflater.inflate(R.layout.row_search_result_item, null);
        ImageView identity = itemView.findViewById(R.id.iv_identity);
        TextView fansNum = itemView.findViewById(R.id.txt_fans_num);
        CircleImageView avatarView = itemView.findViewById(R.id.iv_result_avatar);
        TextView userNameView = itemView.findViewById(R.id.txt_result_name);
        TextView userHaoView = itemView.findViewById(R.id.txt_gouhao);
        TextView searchResultType = itemView.findViewById(R.id.result_type);
        TextView userDescView = itemView.findViewById(R.id.txt_desc);
        RelativeLayout relativeLayout = itemView.findViewById(R.id.item_bg);
        ImageView ivVip = itemView.findViewById(R.id.ivVip);
        ImageView ivNobility = itemView.findViewById(R.id.ivNobility);
        ImageView ivMedal = itemView.findViewById(R.id.ivMedal);
        TextView tvAge = itemView.findViewById(R.id.tv_sex);

        // Badge and age views start visible only for user rows; for other types they are hidden
        // and stay hidden.
        if (type == 10000000) {
            ivVip.setVisibility(View.VISIBLE);
            ivNobility.setVisibility(View.VISIBLE);
            ivMedal.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
            ivNobility.setVisibility(View.GONE);
            ivMedal.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
        }
        // The row type becomes the view tag that ResultClickListener switches on.
        relativeLayout.setTag(type);
        relativeLayout.setOnClickListener(new ResultClickListener(userId, remark, template));
        // Post and news rows hide the second line and the description.
        userDescView.setVisibility(type == 10000 || type == 100000 ? View.GONE : View.VISIBLE);
        userHaoView.setVisibility(type == 10000 || type == 100000 ? View.GONE : View.VISIBLE);
        searchResultType.setVisibility(type == 10000000 || type == 1000000 || type == 100000000 || type == 101 ? View.VISIBLE : View.GONE);
        fansNum.setVisibility(type == 10000000 ? View.VISIBLE : View.GONE);
        int resId = R.drawable.icon_tag_default;
        // Square corners for user, group, local group and chat room avatars; post and news images
        // get 6 dp rounding.
        avatarView.setmCornerRadius((type == 10000000 || type == 1000000 || type == 100000000 || type == 101) ? 0 : DeviceUtils.dip2px(topListLayout.getContext(), 6));
        String typeText = "";
        switch (type) {
            case 10000:
            case 100000:
                //动态和资讯结果使用默认配图，没有图片时不显示头像
                resId = R.drawable.image_feed_default;
                // Post and news rows hide the image entirely when no URL is given; otherwise the
                // feed default image becomes the placeholder.
                avatarView.setVisibility(TextUtils.isEmpty(avatar) ? View.GONE : View.VISIBLE);
                break;
            case 1000000:
            case 101:
                typeText = context.getString(R.string.a_0633);
                break;
            case 10000000:
                typeText = context.getString(R.string.a_0128);
                // Fans count, badges, age and gender come only from the bean; a user row built
                // without one keeps the layout's own values for these views.
                if (user != null) {
                    ImageManager.loadUrl(user.getUser_label()).load(identity);
                    //粉丝数

                    if (!StringUtils.isEmptyOrNullStr(user.getFans_num())) {
                        fansNum.setText(ResUtil.getString(R.string.search_fans_num, user.getFans_num()));
                    } else {
                        fansNum.setText("");
                    }
                    //尊贵
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getNobilityIconId() != 0) {
                        ivNobility.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(ivNobility, user.getDecorateInfo().getNobilityIconId(), user.getUserId());

                    } else {
                        ivNobility.setVisibility(View.GONE);
                    }

                    //勋章
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getPersonalIconId() != 0) {
                        ivMedal.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(ivMedal, user.getDecorateInfo().getPersonalIconId(), user.getUserId());
                    } else {
                        ivMedal.setVisibility(View.GONE);
                    }

                    //Vip
                    if (user.getDecorateInfo() != null && user.getDecorateInfo().getVipIconId() != 0) {
                        ivVip.setVisibility(View.VISIBLE);
                        VipResourceHelper.showResource(ivVip, user.getDecorateInfo().getVipIconId(), user.getUserId());
                    } else {
                        ivVip.setVisibility(View.GONE);
                    }
                    tvAge.setText(user.getAge() + "");
                    int sex = user.getGender();
                    // Gender 2 selects the female background and icon; any other value gets the
                    // male ones.
                    tvAge.setBackgroundResource(sex == 2 ? (R.drawable.chat_room_woman_bg) : R.drawable.chat_room_male_bg);
                    tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(sex == 2 ? (R.drawable.icon_chatrooom_woman) : R.drawable.icon_chatrooom_male, 0, 0, 0);
                }

                break;
            case 100000000:
                //聊天室
                typeText = context.getString(R.string.chat_room_id);
                break;
        }

        // User avatars are resolved by user id with the update time as a string; local group rows
        // load by id with the group icon as placeholder and error image; all other types load the
        // given URL as a thumbnail with resId as placeholder.
        if (type == 10000000) {
            ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(avatarView, userId, UserSession.getHxUserId(), updateTime + "");
        } else if (type==101){
            ImageDisplayHelper.getInstance().displayUrlWithSize(avatarView,userId,"",R.drawable.icon_msg_group,R.drawable.icon_msg_group);
        } else {
            ImageDisplayHelper.getInstance().displayThumbnail(avatar, avatarView, resId, resId, false);
        }
        if (!StringUtils.isEmpty(userName)) {

            // Highlight markers are swapped for an HTML font tag with a fixed color before
            // parsing, e.g. "a<lyg-hl>b</lyg-hl>" shows b in that color.
            userNameView.setText(Html.fromHtml(userName.replace("<lyg-hl>", "<font color=\"#209E89\">").replace("</lyg-hl>", "</font>")));
        } else {
            userNameView.setText("");
        }
        // The type label is shown only next to a non-empty second line; with no second line both
        // are cleared.
        if (!StringUtils.isEmpty(userHao)) {
            userHaoView.setText(Html.fromHtml(userHao.replace("<lyg-hl>", "<font color=\"#209E89\">").replace("</lyg-hl>", "</font>")));
            searchResultType.setText(typeText);
        } else {
            userHaoView.setText("");
            searchResultType.setText("");
        }
        userDescView.setText(desc);
        topListLayout.addView(itemView);
    }


    public class ResultViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container that receives one row per result; cleared at the start of each bind.
         */
        public LinearLayout tagContainer;
        public TextView moreButton;
        public TextView titleView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.tag_content);
            moreButton = (TextView) itemView.findViewById(R.id.tag_more);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives the section's title, type and name when its more button is clicked.
     */
    public interface ResultActionListener {
        void onResultClick(String title, int type, String name);
    }

}
