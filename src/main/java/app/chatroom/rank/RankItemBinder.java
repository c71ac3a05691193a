/*
 * Fills the rank screen's item views from ChatRoomUserEntity data. bindRankList spreads a
 * three-user header row across bindTop1, bindTop2 and bindTop3, which fill the same kind of
 * widgets under their own top1_, top2_ and top3_ view ids, while bindListItem fills one ordinary
 * row below them. Each binder follows the same steps: an avatar tap handler, name, gender,
 * contribution text, avatar image, then four decoration icons through VipResourceHelper. A user's
 * rank-visibility value hides gender details when it is 1, and together with the viewer's role
 * from ChatRoomSeatManager decides whether an avatar tap opens the subscribe tip.
 */
package app.chatroom.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.view.ChatroomGenderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder2;
import app.social.control.ModuleHolder;
import app.vip.display.VipResourceHelper;

import java.util.List;

public class RankItemBinder {


    /**
     * Needs a users list of at least three entries: indexes 0, 1 and 2 go to the first, second and
     * third slot, and a shorter list makes List.get throw IndexOutOfBoundsException. Entries after
     * the third are not read here.
     */
    public static void bindRankList(BaseViewHolder helper, ChatRoomRankItem rankItem, int position) {
        List<ChatRoomUserEntity> list = rankItem.getUsers();
        bindTop1(helper, list.get(0), position);
        bindTop2(helper, list.get(1), position);
        bindTop3(helper, list.get(2), position);
    }

    /**
     * Binds the first-place slot on the top1_ view ids; bindTop2 and bindTop3 repeat this body on
     * their own ids, so a change here usually needs the same change in both.
     */
    public static void bindTop1(BaseViewHolder helper, final ChatRoomUserEntity entity, int position) {
        ImageView avatarView = helper.getView(R.id.top1_iv_user_avatar);
        // The role is read when the tap happens, not when the row is bound, so a later role change
        // takes effect without rebinding. Besides the role, the tip also needs rank visibility
        // exactly 0; every tap, whether or not the tip opens, is reported to the tracking helper.
        avatarView.setOnClickListener(v -> {

            //仅角色 4、2、3 可点击头像
            int role = ChatRoomSeatManager.getInstance().getRole2();
            if ((role == 4 ||
                    role == 2 ||
                    role == 3) && entity.getRankVisible() == 0) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), entity.getId(), "其他");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView username = helper.getView(R.id.top1_tv_username);
        ImageView gender = helper.getView(R.id.top1_tv_sex);
        TextView shz_caz = helper.getView(R.id.top1_tv_shz_caz_tag);

        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getNickName())) {
            username.setText(entity.getNickName());
        }

        // Only the value 1 hides gender, while the tap rule needs exactly 0; for example a value
        // of 2 leaves the gender icon shown but still blocks the subscribe tip.
        boolean rankVisible = entity.getRankVisible() == 1;

        //性别
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getGender()) && !rankVisible) {
            // Only "2" selects the girl icon; any other non-empty value shows the boy icon. With
            // visibility 1 or no gender, the background is cleared.
            gender.setBackgroundResource("2".equals(entity.getGender()) ?
                    R.drawable.icon_gender_girl_high : R.drawable.icon_gender_boy_high);
        } else {
            gender.setBackgroundResource(0);
        }
        //贡献值
        if (entity != null) {
            String shz = entity.getShz();
            String caz = entity.getCaz();
            // shz takes priority over caz; if both are empty the label is cleared.
            if (!StringUtils.isEmptyOrNullStr(shz)) {
                // For shz "1200" with caz "300" this shows "贡献值 1200"; with shz empty and caz
                // "300" the next branch shows "贡献值 300".
                shz_caz.setText("贡献值 " + shz);
            } else if (!StringUtils.isEmptyOrNullStr(caz)) {
                shz_caz.setText("贡献值 " + caz);
            } else {
                shz_caz.setText("");
            }
        }
        //头像
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getAvatar())) {
            ImageRequestBuilder2 imgRequestBuilder = ImageManager.loadUrl(entity.getAvatar());
            imgRequestBuilder.setKeyWithTimestamp(entity.getId(), entity.getT());
            imgRequestBuilder.load(avatarView);
        } else {
            // Clearing the image drawable first removes any picture left from an earlier bind of
            // this reused view, so the default avatar background underneath is what shows.
            avatarView.setImageDrawable(null);
            avatarView.setBackgroundResource(R.drawable.top3_default_avatar);
        }
        if (null != entity) {
            // Each of the four decoration slots is shown only when getDecorateInfo() is non-null
            // and its id is not 0, and is handed to VipResourceHelper with the user id as a
            // string; a null DecorateInfo hides all four.
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getVipIconId() != 0) {
                ((ImageView) helper.getView(R.id.top1_ivVip)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top1_ivVip), entity.getDecorateInfo().getVipIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top1_ivVip)).setVisibility(View.GONE);
            }
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getPersonalIconId() != 0) {
                ((ImageView) helper.getView(R.id.top1_ivPersonalLabel)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top1_ivPersonalLabel), entity.getDecorateInfo().getPersonalIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top1_ivPersonalLabel)).setVisibility(View.GONE);
            }
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getNobilityIconId() != 0) {
                ((ImageView) helper.getView(R.id.top1_ivNobility)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top1_ivNobility), entity.getDecorateInfo().getNobilityIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top1_ivNobility)).setVisibility(View.GONE);
            }
            // The avatar frame uses INVISIBLE instead of GONE, so its view keeps its layout space
            // when empty while the other three icons collapse.
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getAvatarFrameId() != 0) {
                ((ImageView) helper.getView(R.id.top1_ivVipCircle5)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top1_ivVipCircle5), entity.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top1_ivVipCircle5)).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Second-place slot: the same steps as bindTop1, on the top2_ ids.
     */
    public static void bindTop2(BaseViewHolder helper, final ChatRoomUserEntity entity, int position) {
        ImageView avatarView = helper.getView(R.id.top2_iv_user_avatar);
        // Role and visibility are checked at tap time, as in the first slot; the tracking call
        // runs on every tap.
        avatarView.setOnClickListener(v -> {

            //仅角色 4、2、3 可点击头像
            int role = ChatRoomSeatManager.getInstance().getRole2();
            if ((role == 4 ||
                    role == 2 ||
                    role == 3) && entity.getRankVisible() == 0) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), entity.getId(), "其他");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView username = helper.getView(R.id.top2_tv_username);
        ImageView gender = helper.getView(R.id.top2_tv_sex);
        TextView shz_caz = helper.getView(R.id.top2_tv_shz_caz_tag);

        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getNickName())) {
            username.setText(entity.getNickName());
        }

        boolean rankVisible = entity.getRankVisible() == 1;

        //性别
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getGender()) && !rankVisible) {
            // A gender of "1" with visibility 0 shows the boy icon; the same gender with
            // visibility 1 reaches the else branch and clears the background.
            gender.setBackgroundResource("2".equals(entity.getGender()) ?
                    R.drawable.icon_gender_girl_high : R.drawable.icon_gender_boy_high);
        } else {
            gender.setBackgroundResource(0);
        }
        //贡献值
        if (entity != null) {
            String shz = entity.getShz();
            String caz = entity.getCaz();
            // shz wins over caz; with both empty the label is cleared.
            if (!StringUtils.isEmptyOrNullStr(shz)) {
                shz_caz.setText("贡献值 " + shz);
            } else if (!StringUtils.isEmptyOrNullStr(caz)) {
                shz_caz.setText("贡献值 " + caz);
            } else {
                shz_caz.setText("");
            }
        }

        //头像
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getAvatar())) {
            ImageRequestBuilder2 imgRequestBuilder = ImageManager.loadUrl(entity.getAvatar());
            imgRequestBuilder.setKeyWithTimestamp(entity.getId(), entity.getT());
            imgRequestBuilder.load(avatarView);
        } else {
            // The drawable is cleared before the placeholder background is set, as in the first
            // slot.
            avatarView.setImageDrawable(null);
            avatarView.setBackgroundResource(R.drawable.top3_default_avatar);
        }


        if (null != entity) {
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getVipIconId() != 0) {
                ((ImageView) helper.getView(R.id.top2_ivVip)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top2_ivVip), entity.getDecorateInfo().getVipIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top2_ivVip)).setVisibility(View.GONE);
            }
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getPersonalIconId() != 0) {
                ((ImageView) helper.getView(R.id.top2_ivPersonalLabel)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top2_ivPersonalLabel), entity.getDecorateInfo().getPersonalIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top2_ivPersonalLabel)).setVisibility(View.GONE);
            }
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getNobilityIconId() != 0) {
                ((ImageView) helper.getView(R.id.top2_ivNobility)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top2_ivNobility), entity.getDecorateInfo().getNobilityIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top2_ivNobility)).setVisibility(View.GONE);
            }
            // As in the first slot, the frame becomes INVISIBLE rather than GONE so the layout
            // keeps its space.
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getAvatarFrameId() != 0) {
                ((ImageView) helper.getView(R.id.top2_ivVipCircle5)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top2_ivVipCircle5), entity.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top2_ivVipCircle5)).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Third-place slot: the same steps as bindTop1, on the top3_ ids; all three slots share the
     * top3_default_avatar placeholder.
     */
    public static void bindTop3(BaseViewHolder helper, final ChatRoomUserEntity entity, int position) {
        ImageView avatarView = helper.getView(R.id.top3_iv_user_avatar);
        avatarView.setOnClickListener(v -> {

            //仅角色 4、2、3 可点击头像
            int role = ChatRoomSeatManager.getInstance().getRole2();
            if ((role == 4 ||
                    role == 2 ||
                    role == 3) && entity.getRankVisible() == 0) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), entity.getId(), "其他");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView username = helper.getView(R.id.top3_tv_username);
        ImageView gender = helper.getView(R.id.top3_tv_sex);
        TextView shz_caz = helper.getView(R.id.top3_tv_shz_caz_tag);

        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getNickName())) {
            username.setText(entity.getNickName());
        }

        boolean rankVisible = entity.getRankVisible() == 1;

        //性别
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getGender()) && !rankVisible) {
            gender.setBackgroundResource("2".equals(entity.getGender()) ?
                    R.drawable.icon_gender_girl_high : R.drawable.icon_gender_boy_high);
        } else {
            gender.setBackgroundResource(0);
        }
        //贡献值
        if (entity != null) {
            String shz = entity.getShz();
            String caz = entity.getCaz();
            // shz wins over caz; with both empty the label is cleared.
            if (!StringUtils.isEmptyOrNullStr(shz)) {
                shz_caz.setText("贡献值 " + shz);
            } else if (!StringUtils.isEmptyOrNullStr(caz)) {
                shz_caz.setText("贡献值 " + caz);
            } else {
                shz_caz.setText("");
            }
        }

        //头像
        if (entity != null && !StringUtils.isEmptyOrNullStr(entity.getAvatar())) {
            ImageRequestBuilder2 imgRequestBuilder = ImageManager.loadUrl(entity.getAvatar());
            imgRequestBuilder.setKeyWithTimestamp(entity.getId(), entity.getT());
            imgRequestBuilder.load(avatarView);
        } else {
            avatarView.setImageDrawable(null);
            avatarView.setBackgroundResource(R.drawable.top3_default_avatar);
        }
        // Decorations use the same non-null DecorateInfo and non-zero id test as the other two
        // slots.
        if (null != entity) {
            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getVipIconId() != 0) {
                ((ImageView) helper.getView(R.id.top3_ivVip)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top3_ivVip), entity.getDecorateInfo().getVipIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top3_ivVip)).setVisibility(View.GONE);
            }

            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getPersonalIconId() != 0) {
                ((ImageView) helper.getView(R.id.top3_ivPersonalLabel)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top3_ivPersonalLabel), entity.getDecorateInfo().getPersonalIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top3_ivPersonalLabel)).setVisibility(View.GONE);
            }

            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getNobilityIconId() != 0) {
                ((ImageView) helper.getView(R.id.top3_ivNobility)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top3_ivNobility), entity.getDecorateInfo().getNobilityIconId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top3_ivNobility)).setVisibility(View.GONE);
            }

            if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getAvatarFrameId() != 0) {
                ((ImageView) helper.getView(R.id.top3_ivVipCircle5)).setVisibility(View.VISIBLE);
                VipResourceHelper.showResource(helper.getView(R.id.top3_ivVipCircle5), entity.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(entity.getId()));
            } else {
                ((ImageView) helper.getView(R.id.top3_ivVipCircle5)).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds one row below the top three. It assumes a non-null entity, since the entity is
     * dereferenced without checks, and it passes the avatar URL to ImageManager with no emptiness
     * test and no placeholder branch.
     */
    public static void bindListItem(BaseViewHolder helper, final ChatRoomUserEntity entity, int position) {
        TextView rankPosition = helper.getView(R.id.tv_position);
        // The shown rank is the adapter position plus 3, so a row at adapter position 1 reads 4
        // and one at position 2 reads 5; the number comes from where the row sits in the adapter,
        // not from the position argument.
        rankPosition.setText(String.valueOf(helper.getAdapterPosition() + 3));
        ImageView avatarView = helper.getView(R.id.iv_user_avatar);
        TextView username = helper.getView(R.id.tv_username);
        ChatroomGenderView genderView = helper.getView(R.id.gender_view);
        TextView shz_caz = helper.getView(R.id.tv_shz_caz_tag);
        TextView shzCazView = helper.getView(R.id.tv_shz_caz);

        RelativeLayout avatarPlace = helper.getView(R.id.avatarPlace);

        // The tap target is the avatarPlace container rather than the avatar image, with the same
        // role and visibility rule as the top slots.
        avatarPlace.setOnClickListener(v -> {

            //仅角色 4、2、3 可点击头像
            int role = ChatRoomSeatManager.getInstance().getRole2();
            if ((role == 4 ||
                    role == 2 ||
                    role == 3) && entity.getRankVisible() == 0) {
                ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(helper.itemView.getContext(), entity.getId(), "其他");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        username.setText(entity.getNickName());

        // Here visibility 1 makes the combined gender-and-age view INVISIBLE, so its space is kept
        // and the row layout does not shift; otherwise the view gets the gender and age.
        boolean rankVisible = entity.getRankVisible() == 1;

        //性别 + 年龄
        if (!rankVisible) {
            genderView.setVisibility(View.VISIBLE);
            genderView.setData(entity.getGender(), entity.getAge());
        } else {
            genderView.setVisibility(View.INVISIBLE);
        }

        //贡献值
        String shz = entity.getShz();
        String caz = entity.getCaz();
        // Label and number go to separate views; with both shz and caz empty, both are cleared.
        if (!StringUtils.isEmptyOrNullStr(shz)) {
            shz_caz.setText("贡献值");
            shzCazView.setText(shz);
        } else if (!StringUtils.isEmptyOrNullStr(caz)) {
            shz_caz.setText("贡献值");
            // Reached only when shz is empty or null: shz "" with caz "85" gives the label "贡献值"
            // and the number "85".
            shzCazView.setText(caz);
        } else {
            shz_caz.setText("");
            shzCazView.setText("");
        }

        //头像
        ImageRequestBuilder2 imgRequestBuilder = ImageManager.loadUrl(entity.getAvatar());
        imgRequestBuilder.setKeyWithTimestamp(entity.getId(), entity.getT());
        imgRequestBuilder.load(avatarView);

        // Same decoration rule as the top slots, but on the unprefixed ivVip, ivNobility,
        // ivPersonalLabel and ivVipCircle ids; the frame again uses INVISIBLE.
        if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getVipIconId() != 0) {
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVip), entity.getDecorateInfo().getVipIconId(), ValueOf.toString(entity.getId()));
        } else {
            ((ImageView) helper.getView(R.id.ivVip)).setVisibility(View.GONE);
        }

        if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getNobilityIconId() != 0) {
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivNobility), entity.getDecorateInfo().getNobilityIconId(), ValueOf.toString(entity.getId()));
        } else {
            ((ImageView) helper.getView(R.id.ivNobility)).setVisibility(View.GONE);
        }
        if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getPersonalIconId() != 0) {
            ((ImageView) helper.getView(R.id.ivPersonalLabel)).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivPersonalLabel), entity.getDecorateInfo().getPersonalIconId(), ValueOf.toString(entity.getId()));
        } else {
            ((ImageView) helper.getView(R.id.ivPersonalLabel)).setVisibility(View.GONE);
        }
        if (null != entity.getDecorateInfo() && entity.getDecorateInfo().getAvatarFrameId() != 0) {
            ((ImageView) helper.getView(R.id.ivVipCircle)).setVisibility(View.VISIBLE);
            VipResourceHelper.showResource(helper.getView(R.id.ivVipCircle), entity.getDecorateInfo().getAvatarFrameId(), ValueOf.toString(entity.getId()));
        } else {
            ((ImageView) helper.getView(R.id.ivVipCircle)).setVisibility(View.INVISIBLE);
        }
    }
}
