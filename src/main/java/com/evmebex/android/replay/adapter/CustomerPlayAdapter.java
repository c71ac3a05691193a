/*
 * Lists god cards in a grid, each showing price, icon, voice clip length, order counts and a role
 * image, and handles taps on the card and on its voice area. A card tap enters the god's chat room
 * when it has one with status 4; otherwise it opens the replay screen with a position derived from
 * how far the list has been scrolled. A voice tap toggles one shared voice player and tracks each
 * card's playStatus (0 stopped, 1 playing, 2 loading), redrawing the whole list after each change.
 * While a clip plays, the chat room is muted if the current user is its admin.
 */
package com.evmebex.android.replay.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.entity.GodsBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.VoiceCallController;
import app.config.UserSession;
import analytics.SensorsTracker;
import app.cache2.RankGamesDao;
import app.image.loader.ImageDisplayHelper;
import app.voice.IjkVoicePlayer;

import java.util.List;

public class CustomerPlayAdapter extends BaseQuickAdapter<GodsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Handed to the chat room or replay screen opened from a card tap; it is set through
     * setSource.
     */
    public String source;

    /**
     * Taken from the RecyclerView when this adapter is attached and read by the scroll listener,
     * so the list must use a GridLayoutManager or the cast throws.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * The highest last-visible position seen since attach; it never decreases, and the card tap
     * halves it to pick the position handed to the replay screen.
     */
    public int lastVisiblePosition = 0;

    /**
     * The list is also kept as gods, and the adapter registers itself as its own child-click
     * listener, so clicks on the views registered in convert reach onItemChildClick.
     */
    public CustomerPlayAdapter(Activity activity, @Nullable List<GodsBean> data) {
        super(R.layout.item_customer_play, data);
        this.activity = activity;
        gods = data;
        setOnItemChildClickListener(this);
    }

    /**
     * Used for string resources in convert and as the context for the replay screen and the voice
     * player.
     */
    public Activity activity;
    /**
     * Starts as the constructor's list; onItemChildClick reassigns it from getData() before use,
     * and stopAllPlaying iterates it.
     */
    public List<GodsBean> gods;


    /**
     * A null or empty god name is shown as an empty string.
     */
    public final void bindUsername(BaseViewHolder helper, GodsBean item) {
        String user_name = item.getGod_name();
        helper.setText(R.id.tv_username, TextUtils.isEmpty(user_name) ? "" : user_name);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView != null) {
            gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int currentLastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    // Math.max keeps the furthest position reached, so scrolling back does not
                    // lower it; for example, reaching position 9 and then returning to 3 leaves 9.
                    lastVisiblePosition = Math.max(currentLastVisiblePosition, lastVisiblePosition);

                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void convert(BaseViewHolder helper, GodsBean item) {
        if (null == item) return;
        // The formatted price text is reused below, and its length bounds the styled range.
        String price = PlayUtil.formatVersion(item.getUniprice());

        String priceformat;

        // The unit comes from the local rank-games cache; a missing row or an empty unit selects
        // the template without a unit.
        RankGamesEntity rankGamesEntity = RankGamesDao.getInstance().findByGameId(item.getGame_id());
        String unit = "";
        if (null != rankGamesEntity && !TextUtils.isEmpty(rankGamesEntity.getUnit())) {
            unit = rankGamesEntity.getUnit();
        }
        ImageView iv_play = helper.getView(R.id.iv_play);

        if (!TextUtils.isEmpty(unit)) {
            priceformat = String.format(activity.getResources().getString(R.string.stringResource2399), price, unit);
        } else {
            priceformat = String.format(activity.getResources().getString(R.string.stringResource2035), price);
        }

        TextView tvPrice = helper.getView(R.id.tv_price);
        // fontSmall gets the factor 1.4 over the range 1 to price length + 1; for example, a price
        // of "30" gives the range 1 to 3.
        StringUtils.fontSmall(tvPrice, priceformat, 1.4f, 1, price.length() + 1);

        ImageDisplayHelper.getInstance().displayImageWithDefault(item.getGod_icon(), (ImageView) helper.getView(R.id.iv_god_icon), R.color.transparent, R.color.transparent);
        // The card and the voice area are registered as child-click views so that taps on them
        // reach onItemChildClick.
        helper.setText(R.id.tv_time, String.format(mContext.getResources().getString(R.string.stringResource2043), item.getVoice_duration())).addOnClickListener(R.id.rl_customer_play).addOnClickListener(R.id.rl_voice);

        bindUsername(helper, item);
        bindOrders(helper, item);
        bindReceivedNum(helper, item);

        bindRoleIcon((CircleImageView) helper.getView(R.id.role_icon_img), item);

        ImageView iv_voice = helper.getView(R.id.iv_voice);

        // playStatus 0 resets both icons, 1 shows the playing icon and starts the small voice
        // animation, and 2 puts a progress drawable on the play icon while leaving the voice icon
        // unchanged; any other value changes nothing.
        switch (item.getPlayStatus()) {
            case 0:
                iv_play.setImageResource(R.drawable.icon_voice_stop);
                iv_voice.setImageResource(R.drawable.icon_small_voice_first_frame);
                break;
            case 1:
                iv_play.setImageResource(R.drawable.icon_voice_play);
                iv_voice.setImageResource(R.drawable.icon_voice_small_anim);
                // The cast relies on icon_voice_small_anim being an AnimationDrawable, and the
                // animation is started again on every bind while the status is 1.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
                animationDrawable.start();
                break;

            case 2:
                iv_play.setImageResource(R.drawable.progress_daisy_ani);

                break;
            default:
                break;
        }
    }


    /**
     * A positive order count shows the count's text description through the template; zero or a
     * negative count falls back to a fixed string.
     */
    public final void bindReceivedNum(BaseViewHolder holder, GodsBean item) {
        int orderNum = item.getOrder_cnt();
        String orderStrNum = item.getOrder_cnt_desc();
        if (orderNum > 0) {
            holder.setText(R.id.tv_received_num, mContext.getString(R.string.stringResource2485, orderStrNum));
        } else {
            holder.setText(R.id.tv_received_num, ResUtil.getString(R.string.stringResource2296));
        }
    }

    // Shows the order label only while the status is 2.
    public final void bindOrders(BaseViewHolder holder, GodsBean item) {
        // A status of 1 or below is treated as 1, so only an exact 2 shows the label; for example,
        // 0 becomes 1 and hides it, and 3 stays 3 and hides it.
        int status = item.getStatus();
        status = status > 1 ? item.getStatus() : 1;
        TextView tvOrders = holder.getView(R.id.tv_orders);

        if (status == 2) {
            tvOrders.setVisibility(View.VISIBLE);
            tvOrders.setText(mContext.getString(R.string.stringResource2516));
        } else {
            tvOrders.setVisibility(View.GONE);
        }

    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's current data replaces gods, and the bounds check drops clicks whose
        // position is no longer in the list.
        List<GodsBean> data = adapter.getData();

        gods = data;

        if (null == gods || gods.isEmpty() || gods.size() <= position) return;

        int i = view.getId();
        if (i == R.id.rl_customer_play) {
            // Rapid repeated taps on the card are ignored.
            if (DoubleClickCheck.isFastDoubleClick()) {
                return;
            }
            GodsBean god = gods.get(position);
            final int godId = god.getGod_id();
            final String nickName = god.getGod_name();
            final long room_id = god.getRoom_id();
            int status = god.getStatus();

            // A positive room id together with status 4 sends the user into that chat room; any
            // other card opens the replay screen.
            if (room_id > 0 && status == 4) {
                ChatRoomManager roomManager = ModuleHolder.getInstance().getChatRoomManager();
                if (null != roomManager)
                    roomManager.enterRoom(mContext, room_id, source);
            } else {
                // Integer halving of the furthest scrolled position plus one; for example,
                // lastVisiblePosition 7 gives 4, and 0 gives 0.
                int showCousPosition = (lastVisiblePosition + 1) / 2;
                ReplayModule module = ModuleHolder.getInstance().getReplayModule();
                if (null != module)
                    module.openReplay(activity, godId, nickName, god.getGame_id(), god.getSex(), source, showCousPosition);
            }

            // The stored play-fragment location is set to -1 after either branch.
            UserSession.setPlayFragmentLocation(-1);
        } else if (i == R.id.rl_voice) {
            VoiceCallController bannerModule = ModuleHolder.getInstance().getBannerModule();
            ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
            // While a call is active, the voice clip is not toggled and a toast is shown instead.
            if (null != bannerModule && bannerModule.isCallActive()) {
                ToastUtil.l(R.string.stringResource0030);
                return;
            }
            GodsBean godsBean = gods.get(position);
            // Tapping the card that is playing stops it: its status goes back to 0, the shared
            // player is reset, and the room is unmuted when the current user is its admin.
            if (godsBean.getPlayStatus() == 1) {
                godsBean.setPlayStatus(0);
                IjkVoicePlayer.getInstance().reset();
                if (null != chatRoomManager) {
                    boolean flag = chatRoomManager.isRoomAdmin(UserSession.getHxUserId());
                    if (flag) {
                        chatRoomManager.setRoomMuted(false);
                    }
                }
                notifyDataSetChanged();
            } else {
                // Every card that is playing or loading goes back to 0 first, so after this step
                // only the tapped card shows as active.
                stopAllPlaying();
                // The tapped card shows as loading until the player reports back.
                godsBean.setPlayStatus(2);
                notifyDataSetChanged();
                // The room is muted during playback when the current user is its admin.
                if (null != chatRoomManager) {
                    boolean flag = chatRoomManager.isRoomAdmin(UserSession.getHxUserId());
                    if (flag) {
                        chatRoomManager.setRoomMuted(true);
                    }
                }
                // The shared player is initialized with the clip's aac and voice values and the
                // god id as text, and then started with a callback that updates this card.
                IjkVoicePlayer.getInstance().initialize(activity, godsBean.getAac(), godsBean.getVoice(), String.valueOf(godsBean.getGod_id()));
                IjkVoicePlayer.getInstance().play(new IjkVoicePlayer.PlayerCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        // Success marks the card as playing; failure resets it to 0 and unmutes
                        // the room for an admin.
                        godsBean.setPlayStatus(isSuccess ? 1 : 0);
                        notifyDataSetChanged();
                        if (!isSuccess) {
                            if (null != chatRoomManager) {
                                boolean flag = chatRoomManager.isRoomAdmin(UserSession.getHxUserId());
                                if (flag) {
                                    chatRoomManager.setRoomMuted(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoading(boolean startLoading) {
                        // When loading stops, the card is set back to 0 and the list is redrawn.
                        if (!startLoading) {
                            godsBean.setPlayStatus(0);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        ToastUtil.showToast(mContext, errorMessage);
                    }
                });
                // A voice event with the god's id and name is tracked each time playback is
                // requested, before the player reports a result.
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("voice");
                sensorsTracker.addProperty("voiceway", "外");
                sensorsTracker.addProperty("godplayeID", String.valueOf(godsBean.getGod_id()));
                sensorsTracker.addProperty("godplayeName", godsBean.getGod_name());
                sensorsTracker.track();
            }
        }
    }

    /**
     * Only cards that are playing (1) or loading (2) are reset; the list is not redrawn here, so
     * callers notify afterwards.
     */
    public final void stopAllPlaying() {
        for (GodsBean bean : gods) {
            int playStatus = bean.getPlayStatus();
            if (playStatus == 1 || playStatus == 2) {
                bean.setPlayStatus(0);
            }
        }

    }

    // Loads the god's first image, skipping the load when the tagged URL is unchanged.
    public final void bindRoleIcon(CircleImageView roleIcon, GodsBean item) {
        List<String> imgs = item.getImgs();
        if (null != imgs && imgs.size() > 0) {
            String url = imgs.get(0);
            if (roleIcon.getTag() != null) {
                String urlTag = (String) roleIcon.getTag(R.id.image_tag);
                if (!TextUtils.isEmpty(urlTag) && urlTag.equals(url)) {
                    return;
                }
            }
            // The URL is stored under image_tag so that a later bind with the same URL can skip
            // the load.
            roleIcon.setTag(R.id.image_tag, url);
            ImageDisplayHelper.getInstance().displayImageWithDefault(url,roleIcon,R.drawable.customer_play_loding_default,R.drawable.customer_play_error_default);
        } else {
            //默认
            roleIcon.setImageResource(R.drawable.customer_play_error_default);
        }
    }

    /**
     * Each item's id is its position, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
