/*
 * A banner that cycles through up to three ranking panels (a guard row, a love row and a CP pair),
 * fading each one in beneath a matching animated asset and title. initTopUserAvatar() fills the
 * avatars, records which panels have data in startList and starts the cycle. The main-thread
 * handler then advances currentIndex every 3 seconds and wraps back to the start. Detaching from
 * the window pauses the cycle, and reattaching resumes it only if it was running. A click reports
 * the panel type at currentIndex to the item listener.
 */
package com.evmebex.chatroom.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.chatroom.ChatRoomHomeTopCp;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.chatroom.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomRankView extends RelativeLayout {

    /**
     * Indexed by panel type (0 guard, 1 love, 2 CP), the same values put into startList.
     */
    public String[] rankAnim = new String[]{"chatroom_rank_gxb.webp", "chatroom_rank_ca.webp", "chatroom_rank_cp.webp"};
    public String rightAvatar1;
    public String rightAvatar2;
    public String rightAvatar3;
    public String leftAvatar1;
    public String leftAvatar2;
    public String leftAvatar3;
    public ImageView guardIV;
    public TextView rankTV;

    public ChatRoomOverlapHead overlapHeadGuard;
    public ChatRoomOverlapHead overlapHeadLove;
    public ChatRoomCpHead overlapHeadCp;

    /**
     * This is a position in startList, not a panel type; it is -1 between restartAnim() and the
     * first handled message.
     */
    public int currentIndex;  // 当前要出现的动画
    /**
     * Panel types in display order, rebuilt on every initTopUserAvatar() call.
     */
    public List<Integer> startList = new ArrayList<>();
    public boolean isAnimation;

    /**
     * restartAnim() does nothing until the first data load sets this.
     */
    public boolean hasInitData; //是否初始化过顶部数据

    /**
     * Records at detach whether the cycle was running, so onAttachedToWindow() resumes only a
     * cycle that the detach stopped.
     */
    private boolean resumeOnAttach;

    public final int START_ANIM = 100;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Advances and wraps. With startList [0, 2] and index 1, the next tick gives 2, which
            // wraps to 0 and shows type 0 again. An empty list keeps the index at 0, and no panel
            // text is set.
            currentIndex++;
            if (currentIndex >= startList.size())
                currentIndex = 0;
            resetAlpha();
            showRankLayout();
            // Each tick schedules the next one, so the loop runs until pauseAnim() removes the
            // pending message.
            handler.sendEmptyMessageDelayed(START_ANIM, 3000);
        }
    };

    //顶部的点击对象
    public ItemClickListener onItemClickListener;

    public void pauseAnim() {
        isAnimation = false;
        handler.removeMessages(START_ANIM);
    }


    public void restartAnim() {
        // Ignored while already running, so a new data load keeps the current timing and the
        // updated startList is read on the next tick.
        if (isAnimation || !hasInitData) return;
        handler.removeMessages(START_ANIM);
        isAnimation = true;
        // Starting at -1 makes the first message's increment land on index 0.
        currentIndex = -1;
        handler.sendEmptyMessage(START_ANIM);
    }


    public ChatRoomRankView(Context context) {
        super(context);
        initView();
    }

    public ChatRoomRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.chat_room_rank, this);
        guardIV = contentView.findViewById(R.id.guardIV);
        rankTV = contentView.findViewById(R.id.tv_contribute_rank);
        overlapHeadGuard = contentView.findViewById(R.id.overlap_head_guard);
        overlapHeadLove = contentView.findViewById(R.id.overlap_head_love);
        overlapHeadCp = contentView.findViewById(R.id.overlap_head_cp);
        contentView.setOnClickListener(v -> {
            // The index check skips clicks made before the first tick and clicks made after
            // startList shrank below the current index.
            if (onItemClickListener != null && currentIndex >= 0 && currentIndex < startList.size()) {
                int position = startList.get(currentIndex);
                onItemClickListener.onItemClick(position);
            }
        });
    }

    //设置最新的排行榜数据
    public void initTopUserAvatar(List<ChatRoomUserEntity> guardUserList, List<ChatRoomUserEntity> loveUserList, ChatRoomHomeTopCp chatRoomCPEntity) {
        hasInitData = true;
        startList.clear();
        initData();
        // Example: on a 1080 px screen where 50 dp is 150 px, the image is 930 px wide and 148 px
        // high, the height being 16% of the width truncated.
        int width = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(50);
        int height = (int) (0.16f * width);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        guardIV.setLayoutParams(layoutParams);

        //守护的用户
        if (guardUserList != null) {
            // Only lists of one to three users fill slots. An empty list, or one longer than
            // three, leaves all three slots as the empty strings set by initData().
            if (guardUserList.size() == 3) {
                leftAvatar1 = guardUserList.get(0).getAvatar();
                leftAvatar2 = guardUserList.get(1).getAvatar();
                leftAvatar3 = guardUserList.get(2).getAvatar();
            } else if (guardUserList.size() == 2) {
                leftAvatar1 = guardUserList.get(0).getAvatar();
                leftAvatar2 = guardUserList.get(1).getAvatar();
            } else if (guardUserList.size() == 1) {
                leftAvatar1 = guardUserList.get(0).getAvatar();
            }
        }
        // A non-null guard list makes its panel visible and adds it to the cycle even when the
        // list is empty.
        if (null == guardUserList) {
            overlapHeadGuard.setVisibility(GONE);
        } else {
            overlapHeadGuard.setVisibility(VISIBLE);
            startList.add(0);
        }


        //心爱的用户
        if (loveUserList != null) {
            if (loveUserList.size() == 3) {
                rightAvatar1 = loveUserList.get(0).getAvatar();
                rightAvatar2 = loveUserList.get(1).getAvatar();
                rightAvatar3 = loveUserList.get(2).getAvatar();
            } else if (loveUserList.size() == 2) {
                rightAvatar1 = loveUserList.get(0).getAvatar();
                rightAvatar2 = loveUserList.get(1).getAvatar();
            } else if (loveUserList.size() == 1) {
                rightAvatar1 = loveUserList.get(0).getAvatar();
            }
        }
        if (loveUserList == null) {
            overlapHeadLove.setVisibility(GONE);
        } else {
            overlapHeadLove.setVisibility(VISIBLE);
            startList.add(1);
        }


        //cp
        if (chatRoomCPEntity == null) {
            overlapHeadCp.setVisibility(GONE);
        } else {
            // CP joins the cycle whenever the entity is non-null, even if both sides are empty and
            // the panel stays hidden.
            startList.add(2);
            if (TextUtils.isEmpty(chatRoomCPEntity.getLeft()) && TextUtils.isEmpty(chatRoomCPEntity.getRight())) {
                overlapHeadCp.setVisibility(GONE);
            } else {
                overlapHeadCp.setVisibility(VISIBLE);
            }
        }

        overlapHeadGuard.setHeadImageNone(0, leftAvatar1);
        overlapHeadGuard.setHeadImageNone(1, leftAvatar2);
        overlapHeadGuard.setHeadImageNone(2, leftAvatar3);
        overlapHeadLove.setHeadImageNone(0, rightAvatar1);
        overlapHeadLove.setHeadImageNone(1, rightAvatar2);
        overlapHeadLove.setHeadImageNone(2, rightAvatar3);
        overlapHeadCp.setHeadImage(0, chatRoomCPEntity != null ? chatRoomCPEntity.getLeft() : "");
        overlapHeadCp.setHeadImage(1, chatRoomCPEntity != null ? chatRoomCPEntity.getRight() : "");

        //重启动画
        restartAnim();
    }

    /**
     * 初始化默认值
     */
    private void initData() {
        rightAvatar1 = "";
        rightAvatar2 = "";
        rightAvatar3 = "";
        leftAvatar1 = "";
        leftAvatar2 = "";
        leftAvatar3 = "";
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            restartAnim();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Captured before pauseAnim() clears isAnimation.
        resumeOnAttach = isAnimation;
        pauseAnim();
    }

    /**
     * 重置透明度
     */
    private void resetAlpha() {
        // Every panel starts transparent, so only the one faded in by setTextStyle() becomes
        // visible.
        rankTV.setAlpha(0f);
        overlapHeadGuard.setAlpha(0f);
        overlapHeadLove.setAlpha(0f);
        overlapHeadCp.setAlpha(0f);
    }

    /**
     * 开始排行数据动画
     */
    private void showRankLayout() {
        String url = getCurrentRankAnim();
        setTextStyle();
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(url).getStyleBuilder();
        imageRequestBuilder.setPlaceholder(1);
        imageRequestBuilder.build().load3(guardIV);
    }


    private void setTextStyle() {
        int type = -1;
        // Only the upper bound is checked; an out-of-range index leaves type at -1, and the switch
        // changes nothing.
        if (currentIndex < startList.size()) {
            type = startList.get(currentIndex);
        }

        switch (type) {
            case 0:
                rankTV.setText(R.string.chat_room_day_rank_gongxian);
                rankTV.setTextColor(Color.parseColor("#e89215"));
                startAnimContent(rankTV, overlapHeadGuard);
                break;
            case 1:
                rankTV.setText(R.string.chat_room_day_rank_chongai);
                rankTV.setTextColor(Color.parseColor("#8870e4"));
                startAnimContent(rankTV, overlapHeadLove);
                break;
            case 2:
                rankTV.setText(R.string.chat_room_rank_cp);
                rankTV.setTextColor(Color.parseColor("#f58e8e"));
                startAnimContent(rankTV, overlapHeadCp);
                break;
        }
    }

    /**
     * 头像的动画
     *
     * @param views 头像布局
     */
    private void startAnimContent(View... views) {
        List<Animator> objectAnimatorList = new ArrayList<>();
        for (View view : views) {
            // Fades from 0.1 to full alpha over 500 ms, with the title and the panel animating
            // together.
            ObjectAnimator alphaOpen = ObjectAnimator.ofFloat(view, "alpha", 0.1f, 1.0f);
            objectAnimatorList.add(alphaOpen);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.setDuration(500);
        animatorSet.start();
    }


    private String getCurrentRankAnim() {
        // Returns an empty string when the index is past the end of the list, for example when
        // startList is empty.
        if (currentIndex < startList.size()) {
            int animType = startList.get(currentIndex);
            return SourceWrapper.assets(rankAnim[animType]);
        } else {
            return "";
        }
    }


    //头像推荐的点击事件
    public interface ItemClickListener {
        /**
         * Receives the panel type (0, 1 or 2), not the position in startList.
         */
        void onItemClick(int type);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
