/*
 * Shows one side of an undercover game result: a side image, a three-column grid of that side's
 * users and, when winner is 1, an MVP prompt with a countdown. updateLayoutView stores the result,
 * winner and key, sets the prompt and timer, picks the image by whether key is "farmer", and loads
 * the matching side's users into the adapter. Voting comes from the result's can_vote only when
 * winner is 1. Tapping a visible MVP button, or an avatar while voting is allowed, sends a pickMvp
 * request and plays an animation. The animation's placeholder callback makes this view rebind the
 * stored result with voting 0.
 */
package com.evmebex.chatroom.game.undercover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverResult;
import com.evmebex.chatroom.cmd.bean.UnderCoverResultSide;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.game.undercover.UnderCoverRequests;
import app.game.undercover.UnderCoverManager;
import app.image.DrawableCallback;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class UnderCoverResultSubView extends CRUnderCoverBaseView{
    /**
     * Replaced on each refresh by getSideUsers, so it can become null when no side matches the
     * key.
     */
    public List<UnderCoverResultSide.SideUser> sideUserList = new ArrayList<>();
    public UnderCoverResultSubAdapter underCoverResultSubAdapter;
    public RelativeLayout relativeLayout_1;
    public ImageView game_undercover_result_wodi;
    public TextView game_undercover_wodi_text;
    public TextView game_undercover_wodi_timer;
    public RecyclerView game_undercover_wodi_recyclerview;
    public OnCountdownFinishListener resultSubListener;
    /**
     * The last result, key and winner are kept so the animation-end callback can rebuild the grid
     * from the same data.
     */
    public UnderCoverResult mUnderCoverResult;
    public String mKey;
    public int mWinner;

    public UnderCoverResultSubView(Context context) {
        super(context);
        initView(context);
    }

    public UnderCoverResultSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnderCoverResultSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UnderCoverResultSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.game_undercover_result_sub_view, this, true);
        relativeLayout_1 = root.findViewById(R.id.relativeLayout_1);
        game_undercover_result_wodi = root.findViewById(R.id.game_undercover_result_wodi);
        game_undercover_wodi_text = root.findViewById(R.id.game_undercover_wodi_text);
        game_undercover_wodi_timer = root.findViewById(R.id.game_undercover_wodi_timer);
        game_undercover_wodi_recyclerview = root.findViewById(R.id.game_undercover_wodi_recyclerview);
        underCoverResultSubAdapter = new UnderCoverResultSubAdapter();
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

        game_undercover_wodi_recyclerview.setLayoutManager(gridLayoutManager);
        game_undercover_wodi_recyclerview.setHasFixedSize(true);
        game_undercover_wodi_recyclerview.setAdapter(underCoverResultSubAdapter);
        // After an MVP pick animation the grid is rebound with canVote 0, which hides every MVP
        // button until updateLayoutView runs again with a can_vote of 1.
        underCoverResultSubAdapter.setListener(new UnderCoverResultSubAdapter.OnAnimationEndListener() {
            @Override
            public void onAnimEnd() {
                updateRecycleView(mUnderCoverResult, mWinner, mKey, 0);
            }
        });
    }

    /**
     * Returns the user list of the first side whose getSide equals key. For example, with sides
     * "farmer" and another, key "farmer" returns the first side's list. It returns null when
     * result, key or the side list is missing or empty, or when no side matches.
     */
    private List<UnderCoverResultSide.SideUser> getSideUsers(UnderCoverResult result, String key){
        if(result != null){
            if(!StringUtils.isEmptyOrNullStr(key)){
                List<UnderCoverResultSide> sides = result.getResult();
                if(sides != null ){
                    for (UnderCoverResultSide side : sides) {
                        if(side.getSide().equals(key)){
                            return side.getList();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * canVote is set before setNewData so the rebind triggered here already reads the new value;
     * notifyDataSetChanged then forces every visible row to rebind.
     */
    private void updateRecycleView(UnderCoverResult result, int winner, String key,int canVote){
        if(underCoverResultSubAdapter != null){
            sideUserList = getSideUsers(result,key);
            underCoverResultSubAdapter.setCanVote(canVote);
            underCoverResultSubAdapter.setNewData(sideUserList);
            underCoverResultSubAdapter.notifyDataSetChanged();
        }
    }

    public void updateLayoutView(UnderCoverResult result, int winner, String key){
        this.mUnderCoverResult = result;
        this.mKey = key;
        this.mWinner = winner;
        // Only a winner value of 1 shows the prompt and starts the countdown; any other value
        // hides both views.
        if(winner == 1){
            if(game_undercover_wodi_text != null){
                game_undercover_wodi_text.setVisibility(VISIBLE);
                game_undercover_wodi_text.setText("请在以下用户中选出你心目中MVP");
            }
            if(game_undercover_wodi_timer != null){
                game_undercover_wodi_timer.setVisibility(VISIBLE);
                int second = 0;
                // The seat checks match CRUnderCoverWhoView, but here getDuration is read instead
                // of getRemainingSeconds. The session user's id is used only when in a seat and
                // not self-seated; otherwise the fixed id "9".
                if(isInSeat() && !UnderCoverManager.getInstance().isSelfSeated()){
                    second = UnderCoverManager.getInstance().getDuration(UserSession.getHxUserId());
                }else {
                    second = UnderCoverManager.getInstance().getDuration("9");
                }
                // The timer is started with whatever second holds, with no check that it is above
                // zero.
                underCoverDownTimer(second, new CountdownCallback() {
                    @Override
                    public void onTick4(int second) {
                        // Each tick shows the seconds in parentheses, for example "(12s)".
                        game_undercover_wodi_timer.setText("("+second+"s)");
                    }

                    @Override
                    public void onFinish() {
                        // At the end the text is forced to "(0s)" before the finish listener, if
                        // set, is notified.
                        game_undercover_wodi_timer.setText("(0s)");
                        if(resultSubListener != null){
                            resultSubListener.onFinished();
                        }
                    }
                });
            }
        }else {
            if(game_undercover_wodi_text != null){
                game_undercover_wodi_text.setVisibility(GONE);
            }
            if(game_undercover_wodi_timer != null){
                game_undercover_wodi_timer.setVisibility(GONE);
            }
        }

        if(game_undercover_result_wodi != null){
            // Only the exact key "farmer" selects the first image; every other key gets the
            // second.
            if(key.equals("farmer")){
                game_undercover_result_wodi.setImageResource(R.drawable.game_undercover_result_pinmin);
            }else{
                game_undercover_result_wodi.setImageResource(R.drawable.game_undercover_result_wodi);
            }
        }

        // Voting is taken from the result only for winner 1; for winner 0, or any other value,
        // canVote is always 0.
        if(winner == 1){
            updateRecycleView(result, winner, key, result.getCan_vote());
        }else{
            updateRecycleView(result, winner, key, 0);
        }
    }

    public void setResultSubListener(OnCountdownFinishListener listener){
        this.resultSubListener = listener;
    }

    public static class UnderCoverResultSubAdapter extends BaseQuickAdapter<UnderCoverResultSide.SideUser, BaseViewHolder> {
        /**
         * 1 shows each row's MVP button and enables avatar taps; any other value hides the button
         * and makes avatar taps do nothing.
         */
        public int canVote = 0;
        public OnAnimationEndListener listener;

        public UnderCoverResultSubAdapter() {
            super(R.layout.game_undercover_result_sub_item);
        }

        public void setCanVote(int canVote) {
            this.canVote = canVote;
        }

        public void setListener(OnAnimationEndListener listener){
            this.listener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, final UnderCoverResultSide.SideUser user) {
            final CircleImageView avatarImage = helper.getView(R.id.sub_item_avatar);
            final String avatarUrl = user.getAvatar();
            // An empty avatar URL skips the load; otherwise the builder is set to no-cache before
            // loading into the avatar.
            if(!StringUtils.isEmpty(avatarUrl)){
                ImageRequestBuilder builder =  ImageManager.loadUrl(avatarUrl).getStyleBuilder();
                builder.setNoCache();
                builder.build().load3(avatarImage);
            }
            final TextView avatar_out = helper.getView(R.id.sub_item_avatar_out);
            // is_out of 1 shows the out label; any other value hides it.
            if(user.getIs_out() == 1){
                avatar_out.setVisibility(VISIBLE);
            }else{
                avatar_out.setVisibility(GONE);
            }

            final TextView nickname = helper.getView(R.id.sub_item_nickname);
            String nicknamestr = user.getNickname();
            // An empty nickname leaves the text view as it is.
            if(!StringUtils.isEmpty(nicknamestr)){
                nickname.setText(nicknamestr);
            }

            final TextView ygb = helper.getView(R.id.sub_item_ygb);
            String ygbstr = user.getYgb();
            if(!StringUtils.isEmpty(ygbstr)){
                ygb.setText(ygbstr);
            }

            final TextView number = helper.getView(R.id.sub_item_number);
            // micro_id is cast to int and shown as plain text.
            int num = (int) user.getMicro_id();
            number.setText(""+num);

            final ImageView owner = helper.getView(R.id.sub_item_owner);
            if(user.getIs_owner() == 1){
                owner.setVisibility(VISIBLE);
                owner.setImageResource(R.drawable.undercover_sub_item_owner);
            }else{
                owner.setVisibility(GONE);
            }

            final ImageView mvp = helper.getView(R.id.sub_item_mvp);
            // The MVP button is visible only when the adapter's canVote is 1.
            if(canVote == 1){
                mvp.setVisibility(VISIBLE);
                mvp.setImageResource(R.drawable.undercover_sub_item_mvp);
            }else{
                mvp.setVisibility(GONE);
            }

            // This listener has no canVote check of its own; the button can only be tapped while
            // it is visible, which needs canVote 1.
            mvp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fast second tap is dropped before any request is sent.
                    if(DoubleClickCheck.isFastDoubleClick()){return;}
                    UnderCoverRequests.pickMvp(AppMaster.getInstance().getAppContext(), user.getUser_id(), null);
                    String path = SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_in.webp");
                    ImageRequestBuilder builder = ImageManager.loadUrl(path).getStyleBuilder();
                    builder.setPlaceholder(1);
                    builder.build().load2(mvp, new DrawableCallback() {
                        @Override
                        public void onLoaded(Drawable drawable) {
                            super.onLoaded(drawable);
                        }

                        @Override
                        public void onPlaceholder(Drawable placeHolder) {
                            super.onPlaceholder(placeHolder);
                            if(mvp != null){
                                mvp.setVisibility(GONE);
                            }
                            if(listener != null){
                                listener.onAnimEnd();
                            }
                        }

                        @Override
                        public void onLoadFailed(String error) {
                            super.onLoadFailed(error);
                        }
                    });
                }
            });

            if(avatarImage != null){
                // When voting is allowed, tapping the avatar sends the same pickMvp request and
                // plays the same animation on the MVP view as tapping the button.
                avatarImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An avatar tap does nothing unless voting is allowed, and it is also
                        // dropped on a fast double tap.
                        if(canVote != 1){return;}
                        if(DoubleClickCheck.isFastDoubleClick()){return;}
                        UnderCoverRequests.pickMvp(AppMaster.getInstance().getAppContext(), user.getUser_id(), null);
                        String path = SourceWrapper.assets("anim_chatroom_jy_xdxz_heart_in.webp");
                        // Unlike the button's handler, this one checks mvp for null before
                        // starting the animation.
                        if(mvp != null){
                            ImageRequestBuilder builder = ImageManager.loadUrl(path).getStyleBuilder();
                            builder.setPlaceholder(1);
                            builder.build().load2(mvp, new DrawableCallback() {
                                @Override
                                public void onLoaded(Drawable drawable) {
                                    super.onLoaded(drawable);
                                }

                                @Override
                                public void onPlaceholder(Drawable placeHolder) {
                                    super.onPlaceholder(placeHolder);
                                    if(mvp != null){
                                        mvp.setVisibility(GONE);
                                    }
                                    if(listener != null){
                                        listener.onAnimEnd();
                                    }
                                }

                                @Override
                                public void onLoadFailed(String error) {
                                    super.onLoadFailed(error);
                                }
                            });
                        }
                    }
                });
            }

        }

        /**
         * Static accessor that returns the listener set on the given adapter.
         */
        public static OnAnimationEndListener getListener(UnderCoverResultSubAdapter adapter) {
            return adapter.listener;
        }

        /**
         * Called when an MVP pick animation reaches its placeholder callback.
         */
        public interface OnAnimationEndListener{
            void onAnimEnd();
        }
    }

    /**
     * Fired when the MVP countdown started in updateLayoutView finishes.
     */
    public interface OnCountdownFinishListener{
        void onFinished();
    }

}
