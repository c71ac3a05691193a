package com.evmebex.chatroom.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.GameInfoEntity;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.entity.BottomMenuEntity;

import app.cache.MmkvHelper;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

/**
 * Bottom menu grid. A row shows either a game icon loaded from a URL or a local icon resource,
 * plus a red point or an unread badge depending on the menu type.
 */
public class MenuAdapter extends BaseQuickAdapter<BottomMenuEntity, BaseViewHolder> {

    public MenuAdapter(@Nullable List<BottomMenuEntity> data) {
        super(R.layout.item_chatroom_menu_layout, data);
    }

    /**
     * Bundle keys for partial updates delivered as payloads. Each value is read as an int.
     */
    public static final String PK_VISIBILITY = "pkVisibility";
    public static final String ICON = "icon";
    public static final String UNREADCOUNT = "unReadCount";

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, BottomMenuEntity item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only the first payload is read, and it must be a Bundle. Keys other than these three are
        // ignored.
        Bundle bundle = (Bundle) payloads.get(0);
        for (String key : bundle.keySet()) {
            if (key.equals(ICON)) {
                setMenuIcon(helper, (int) bundle.get(key));
            }
            if(key.equals(PK_VISIBILITY)){
                setRedPointVisibility(helper,(int)bundle.get(key));
            }
            if(key.equals(UNREADCOUNT)){
                setUnReadCount(helper,(int)bundle.get(key));
            }
        }
    }
    public final void setRedPointVisibility(BaseViewHolder helper, int pkVisibility) {
        View redPoint = helper.getView(R.id.red_point);
        redPoint.setVisibility(pkVisibility);
    }
    public final void setUnReadCount(BaseViewHolder helper,int unReadCount){
        TextView messageCountView = (TextView)helper.getView(R.id.tv_message_count);
        if (unReadCount > 0) {
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText(formatUnReadCount(unReadCount));
        } else {
            messageCountView.setVisibility(View.GONE);
        }
    }

    public final void setMenuIcon(BaseViewHolder helper,int icon){
        ImageView iconView = (ImageView)helper.getView(R.id.iv_menu_icon);
        iconView.setImageResource(icon);
    }


    @Override
    public void convert(BaseViewHolder helper, BottomMenuEntity item) {
        TextView menuNameView = (TextView) helper.getView(R.id.tv_menu_name);
        ImageView iconView = (ImageView) helper.getView(R.id.iv_menu_icon);
        TextView statusView = (TextView) helper.getView(R.id.tv_status);
        menuNameView.setText(item.getName());

        GameInfoEntity gameInfoEntity = item.getGameInfoEntity();
        if (gameInfoEntity != null) {
            GameInfoEntity entity = item.getGameInfoEntity();
            // Prefers the getGame_n image and falls back to getGame_h only when that is null.
            ImageRequestBuilder builder = ImageManager.loadUrl(entity.getGame_n() != null ? entity.getGame_n() : entity.getGame_h()).getStyleBuilder();
            builder.asCircle();
            builder.build().load3(iconView);
            if(entity!=null&&!StringUtils.isEmptyOrNullStr(entity.getPlayStatus())){
                // These play statuses show the in-progress label. Any other non-empty status hides
                // it.
                if(entity.getPlayStatus().equals("4")||entity.getPlayStatus().equals("1000")||entity.getPlayStatus().equals("1001")||entity.getPlayStatus().equals("1002")||entity.getPlayStatus().equals("1004")
                        ||entity.getPlayStatus().equals("1472142747708284929")||entity.getPlayStatus().equals("1461227817776713818")
                ){
                    statusView.setText("进行中");
                    statusView.setVisibility(View.VISIBLE);
                }else{
                    statusView.setVisibility(View.GONE);
                }

                // A subset of the statuses above also replaces the menu name.
                if(entity.getPlayStatus().equals("1004")||entity.getPlayStatus().equals("1472142747708284929")||entity.getPlayStatus().equals("1461227817776713818")){
                    menuNameView.setText("点击关闭");
                }
            }else{
                statusView.setVisibility(View.GONE);
            }
        } else {
            iconView.setImageResource(item.getIcon());
        }
        // Badge and red point start hidden for every bind, so recycled holders drop the previous
        // row's state.
        TextView messageCountView = (TextView) helper.getView(R.id.tv_message_count);
        messageCountView.setVisibility(View.GONE);
        View redPoint = helper.getView(R.id.red_point);
        redPoint.setVisibility(View.GONE);
        if (item.getType() == BottomMenuEntity.MenuType.PERSONAL_PK || item.getType() == BottomMenuEntity.MenuType.TEAM_PK) {
            redPoint.setVisibility(item.getPkVisibility() == 1 ? View.VISIBLE : View.GONE);
        } else if (item.getType() == BottomMenuEntity.MenuType.MESSAGE) {
            // Only visibility is set here; the count text is set only through the UNREADCOUNT
            // payload.
            if (item.getUnReadCount() > 0) {
                messageCountView.setVisibility(View.VISIBLE);
            } else {
                messageCountView.setVisibility(View.GONE);
            }
        } else if(item.getType() == BottomMenuEntity.MenuType.APPOINTMENT_VIDEO){
            redPoint.setVisibility(View.VISIBLE);
            // This second call decides the final visibility.
            redPoint.setVisibility(item.getAppointVisibility() == 1 ? View.VISIBLE : View.GONE);
        } else if(item.getType() == BottomMenuEntity.MenuType.COMPAREPK){
            String string = MmkvHelper.getString("hotDot_clicked");
            // Shows the red point for a new item whose tag differs, ignoring case, from the stored
            // hotDot_clicked value.
            if(item.isNew()&&!string.equalsIgnoreCase(item.getNewTag())){
                redPoint.setVisibility(View.VISIBLE);
            }
        }else {
            redPoint.setVisibility(View.GONE);
            messageCountView.setVisibility(View.GONE);
        }
        String game_guide_clicked = MmkvHelper.getString("game_guide_clicked");
        // For new game items, the red point is shown when no game id is stored, or when the stored
        // id differs from this game's id. This step can only turn the red point on, never off.
        if(item.isNew()&&item.getGameInfoEntity()!=null){

            if(StringUtils.isEmptyOrNullStr(game_guide_clicked)){
                redPoint.setVisibility(View.VISIBLE);
            }else{
                if(item.getGameInfoEntity()!=null){
                    String game_id = item.getGameInfoEntity().getGame_id();
                    if(!StringUtils.isEmptyOrNullStr(game_id)&&!game_id.equals(game_guide_clicked)){
                        redPoint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


    }

    /**
     * Caps the badge text: 100 gives "99+", 99 gives "99".
     */
    public final String formatUnReadCount(int count) {
        if (count > 99) {
            return "99+";
        } else {
            return Integer.toString(count);
        }
    }

}
