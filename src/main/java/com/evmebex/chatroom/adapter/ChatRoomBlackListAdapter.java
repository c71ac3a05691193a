/*
 * Binds blocked chat-room users into rows showing avatar, nickname, a date label and an optional
 * checkbox. All public fields are set by the caller: in select mode the checkbox shows the state
 * held in checkedStates under the row's layout position. Toggling a box updates both the item's
 * selected flag and that map, then calls selectionCallback. Taps on the avatar or name come back
 * through onItemChildClick, which opens the subscribe tip for that user. checkedStates must be
 * non-null whenever selectMode is on, and selectionCallback whenever a box is toggled.
 */
package com.evmebex.chatroom.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.ui.decoration.Refreshable;
import app.image.ImageRequestBuilder2;
import app.image.ImageManager;

public class ChatRoomBlackListAdapter extends BaseQuickAdapter<ChatRoomUserEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Context passed to the subscribe tip in onItemChildClick.
     */
    public Context context;
    /**
     * When true, convert shows each row's checkbox and restores its state; when false the box is
     * hidden.
     */
    public boolean selectMode;
    /**
     * Maps layout position to checked; unchecking deletes the key, so only checked positions stay
     * in the map.
     */
    public SparseBooleanArray checkedStates;
    /**
     * Selects the date format string: 3 and 4 each use their own resource, and any other value
     * writes no date text.
     */
    public int type;
    /**
     * Refreshed after every checkbox toggle, so the caller can recount selections.
     */
    public Refreshable selectionCallback;

    @Override
    public void convert(BaseViewHolder helper, final ChatRoomUserEntity item) {
        final CheckBox cbx = ((CheckBox) helper.getView(R.id.checkbox));
        ImageView ivAvatar = ((ImageView) helper.getView(R.id.iv_user_avatar));
        TextView tvName = (TextView) helper.getView(R.id.tv_username);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);
        // The position is stored on the checkbox tag so the listener reads the row it was bound
        // for, not a captured value.
        final int position = helper.getLayoutPosition();
        cbx.setTag(position);
        // Avatar and name clicks are reported as item child clicks, which reach onItemChildClick
        // when this adapter is set as that listener.
        helper.addOnClickListener(R.id.iv_user_avatar);
        helper.addOnClickListener(R.id.tv_username);
        if (item != null) {
            if (selectMode) {
                cbx.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked; otherwise restoring state on a
                // recycled row would fire the previous binding's listener and write into
                // checkedStates and the wrong item.
                cbx.setOnCheckedChangeListener(null);
                cbx.setChecked(checkedStates.get(position, false));
            } else {
                cbx.setVisibility(View.GONE);
            }
            tvName.setText(item.getNickName());
            // Dates of at least 10 characters are cut to their first 10, so a 19-character value
            // shows only its leading 10; shorter values are used whole.
            if (!StringUtils.isEmpty(item.getDate()) && item.getDate().length() > 9) {
                if (3 == type) {
                    tvDate.setText(ResUtil.getString(R.string.resString1000198, item.getDate().substring(0, 10)));
                } else if (4 == type) {
                    tvDate.setText(ResUtil.getString(R.string.resString1000199, item.getDate().substring(0, 10)));
                }
            } else {
                if (3 == type) {
                    tvDate.setText(ResUtil.getString(R.string.resString1000198, item.getDate()));
                } else if (4 == type) {
                    tvDate.setText(ResUtil.getString(R.string.resString1000199, item.getDate()));
                }
            }
            // The avatar request is keyed on the user id together with getT before loading into
            // the row.
            ImageRequestBuilder2 rb = ImageManager.loadUrl(item.getAvatar());
            rb.setKeyWithTimestamp(item.getId(), item.getT());
            rb.load(ivAvatar);

            // Attached after the restored state is set, so only real user toggles reach it; it
            // stays attached even when the box is hidden.
            cbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int position1 = (int) buttonView.getTag();
                if (isChecked) {
                    item.setSelected(true);
                    checkedStates.put(position1, true);
                } else {
                    item.setSelected(false);
                    checkedStates.delete(position1);
                }
                selectionCallback.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_user_avatar || view.getId() == R.id.tv_username) {
            ChatRoomUserEntity item = getData().get(position);
            // Uses the clicked row's user id with a fixed source label.
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeTip(context, item.getId(), "其他");
        }
    }

    protected ChatRoomBlackListAdapter() {
        // Passes 0 as the layout resource to the base adapter.
        super(0);
    }
}
