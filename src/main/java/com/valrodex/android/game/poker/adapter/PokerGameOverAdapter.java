/*
 * Binds one row per player of a finished game's results board. Each row shows a circular avatar,
 * the name, counters that depend on the game mode, and a signed, colored score. It then shows
 * either a self label or a follow toggle. Mode 5 shows lord and bomb counts, while mode 6 shows
 * the bomb count and a multiplier. A successful follow or unfollow flips isFollowed on the item
 * itself and swaps the icon, so later rebinds show the new state. Avatar taps go to whoever
 * registered through setOnBoardClickListener.
 */
package com.valrodex.android.game.poker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.game.poker.PokerGameResult;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.valrodex.android.game.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.List;

public class PokerGameOverAdapter extends BaseQuickAdapter<PokerGameResult.BoardDTO, BaseViewHolder> {
    /**
     * Set at construction. Values 5 and 6 choose which counters appear and which game name goes
     * with follow requests; any other value writes no counter text.
     */
    public int gameMode;
    /**
     * Receives avatar taps. While it is null, taps are only reported to analytics.
     */
    public PokerGameOverAdapter.OnBoardClickListener listener;

    public PokerGameOverAdapter(@Nullable List<PokerGameResult.BoardDTO> data, int gameMode) {
        super(R.layout.item_poker_game_over, data);
        this.gameMode = gameMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PokerGameResult.BoardDTO item) {
        ImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_count_1 = helper.getView(R.id.tv_count_1);
        TextView tv_count_2 = helper.getView(R.id.tv_count_2);
        TextView tv_count_3 = helper.getView(R.id.tv_count_3);
        ImageView iv_focus = helper.getView(R.id.iv_focus);
        TextView tv_username = helper.getView(R.id.tv_username);
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(item.getUserIcon()).getStyleBuilder();
        imageRequestBuilder.asCircle();
        imageRequestBuilder.build().load3(iv_user_avatar);
        tv_username.setText(item.getUserName());
        if (gameMode == 5) {
            tv_count.setText("地主" + item.getLordCount() + "次");
            tv_count_1.setText("炸弹" + item.getBombCount() + "次");
        } else if (gameMode == 6) {
            tv_count.setText("炸弹" + item.getBombCount() + "次");
            tv_count_1.setText(item.getGameTimes() + "倍");
        }
        // Positive scores get one color and a leading plus sign; zero and negative scores get the
        // other color and no added sign. For example, 12 shows as "+12", -5 as "-5" and 0 as "0".
        tv_count_2.setTextColor(ResUtil.getColor(item.getScore() > 0 ? R.color.color_CA8B59 : R.color.color_5D92C3));
        tv_count_2.setText((item.getScore() > 0 ? "+" : "") + item.getScore() + "分");
        // The current user's own row hides the follow button and shows a self label instead, so
        // there is no follow toggle on that row.
        if (item.getUid() == UserSession.getHxUserIdAsLong()) {
            tv_count_3.setVisibility(View.VISIBLE);
            tv_count_3.setText("我");
            iv_focus.setVisibility(View.GONE);
        } else {
            tv_count_3.setVisibility(View.GONE);
            iv_focus.setVisibility(View.VISIBLE);
            // isFollowed 0 means the player is not followed yet, so the icon offers to follow; any
            // other value shows the unfollow icon.
            if (item.getIsFollowed() == 0) {
                iv_focus.setImageResource(R.drawable.poker_item_ic_focus);
            } else {
                iv_focus.setImageResource(R.drawable.poker_item_ic_unfocus);
            }
        }
        iv_focus.setOnClickListener((v) -> {
            // Fast repeated taps are dropped here, but the analytics call at the end of the
            // listener still runs for them.
            if(!DoubleClickCheck.isFastDoubleClick()) {
                FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
                if (!TextUtils.isEmpty("" + item.getUid())) {
                    String name;
                    // Game name sent with both follow and unfollow requests; every mode other than
                    // 6 uses the mode-5 name.
                    if (gameMode == 6) {
                        name = "干瞪眼";
                    } else {
                        name = "斗地主";
                    }
                    if (item.getIsFollowed() == 0) {
                        // Follow request. Only a non-null result marks the item followed, swaps
                        // the icon and shows a toast.
                        focusModule.observeFocus(ValueOf.toString(item.getUid()), name , 0, new QuietObserver<>(null, focusState -> {
                            if (null != focusState) {
                                item.setIsFollowed(1);
                                iv_focus.setImageResource(R.drawable.poker_item_ic_unfocus);
                                ToastUtil.s("关注成功");
                            }
                        }, e -> {
                            // When the follow fails with error code 80003, an unfollow request is
                            // sent for the same user with no observer, and the row is left
                            // unchanged.
                            if (e.getErrorCode() == 80003) {
                                FocusModule focusModule1 = ModuleHolder.getInstance().getFocusModule();
                                if (null != focusModule1) {
                                    focusModule1.observeUnfocus(ValueOf.toString(item.getUid()), name, null);
                                }
                            }
                        }));
                    } else {
                        // Unfollow request. A non-null result sets isFollowed back to 0 and
                        // restores the follow icon; errors are ignored.
                        focusModule.observeFocusPair(ValueOf.toString(item.getUid()), name, new QuietObserver<FocusonState>(null, focusState -> {
                            if (null != focusState) {
                                item.setIsFollowed(0);
                                iv_focus.setImageResource(R.drawable.poker_item_ic_focus);
                                ToastUtil.s("取关成功");
                            }
                        }, e -> {
                        }));
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        iv_user_avatar.setOnClickListener(v->{
            if (listener != null) {
                // Avatar taps are always reported with type 2.
                listener.onBoardClick(2, item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnBoardClickListener(PokerGameOverAdapter.OnBoardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps; this adapter only ever passes type 2.
     */
    public interface OnBoardClickListener {
        void onBoardClick(int type, PokerGameResult.BoardDTO item);
    }
}
