/*
 * A RelativeLayout that rotates between up to three ranking panels: type 0 uses the left list and
 * the guard head, type 1 the right list and the love head, type 2 the cp pair. initTopUserAvatar
 * fills the avatar heads, builds startList from the types whose data is non-null and then calls
 * restartAnim. restartAnim starts a main-thread Handler loop that moves currentIndex through
 * startList. On each tick the asset banner and the colored label are swapped and faded in. A click
 * reports the type at currentIndex, and attaching to or detaching from the window resumes or stops
 * the loop.
 */
package com.evmebex.android.replay.widget;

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
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class PlayChatRoomRankView extends RelativeLayout{

    public ImageView guardIV;
    public TextView rankTV;
    public PlayChatRoomCpHead overlapHeadCp;
    public PlayChatRoomOverlapHead overlapHeadLove;
    public PlayChatRoomOverlapHead overlapHeadGuard;

    public ItemClickListener onItemClickListener;
    /**
     * Ordered rank types present in the current data, each one of 0, 1 or 2 and used as an index
     * into rankAnim; for example, a null left list with a right list and a cp object gives [1, 2],
     * so currentIndex 0 shows rankAnim[1].
     */
    public List<Integer> startList = new ArrayList<>();
    /**
     * Indexed by rank type, so the order must stay gongxian (0), chongai (1), cp (2) to match
     * setTextStyle.
     */
    public String[] rankAnim = new String[]{
            "chatroom_rank_gxb.webp",
            "chatroom_rank_ca.webp",
            "chatroom_rank_cp.webp"
    };

    /**
     * The six avatar slots are cleared to "" by initData on every initTopUserAvatar call, so a
     * shorter list leaves its trailing slots empty rather than stale.
     */
    public String leftAvatar1;
    public String leftAvatar2;
    public String leftAvatar3;

    public String rightAvatar1;
    public String rightAvatar2;
    public String rightAvatar3;
    /**
     * True while the tick loop should run; onAttachedToWindow reads it to resume, and restartAnim
     * reads it to avoid starting a second loop.
     */
    public boolean isAnimation;
    /**
     * Set once data arrives; until then restartAnim refuses to start the loop.
     */
    public boolean hasInitData;
    public final int START_ANIM = 100;
    /**
     * A position in startList, not a rank type; it is -1 between restartAnim and the first tick.
     */
    public int currentIndex;

    public PlayChatRoomRankView(Context context) {
        super(context);
        initView();
    }

    public PlayChatRoomRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayChatRoomRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initData() {
        rightAvatar1 = "";
        rightAvatar2 = "";
        rightAvatar3 = "";
        leftAvatar1 = "";
        leftAvatar2 = "";
        leftAvatar3 = "";
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.play_chat_room_rank, this);
        guardIV = view.findViewById(R.id.guardIV);
        rankTV = view.findViewById(R.id.tv_contribute_rank);
        overlapHeadGuard = view.findViewById(R.id.overlap_head_guard);
        overlapHeadLove = view.findViewById(R.id.overlap_head_love);
        overlapHeadCp = view.findViewById(R.id.overlap_head_cp);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The bounds check covers the -1 set by restartAnim before the first tick and an
                // index left over after startList was rebuilt with fewer entries.
                if (onItemClickListener != null && currentIndex >= 0 && currentIndex < startList.size()) {
                    int currentType = startList.get(currentIndex);
                    onItemClickListener.onItemClick(currentType);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void initTopUserAvatar(List<ChatRoomUserEntity> leftList, List<ChatRoomUserEntity> rightList, ChatRoomHomeTopCp chatRoomHomeTopCp) {
        hasInitData = true;
        startList.clear();

        initData();
        // The banner is as wide as the screen minus 50dp and 16% as tall; for example, a 1080px
        // screen where 50dp is 150px gives 930px by 148px.
        int leftScreenWidth = DeviceUtils.getScreenWidth() - DensityUtil.dip2px(50);
        int leftMargin = (int) (0.16f * leftScreenWidth);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftScreenWidth, leftMargin);
        guardIV.setLayoutParams(params);
        if (leftList != null){
            // Only sizes 1 to 3 are read; any other size, including an empty list, leaves all
            // three slots as "".
            if(leftList.size() == 3){
                leftAvatar1 = leftList.get(0).getAvatar();
                leftAvatar2 = leftList.get(1).getAvatar();
                leftAvatar3 = leftList.get(2).getAvatar();
            }else if(leftList.size() == 2){
                leftAvatar1 = leftList.get(0).getAvatar();
                leftAvatar2 = leftList.get(1).getAvatar();
            }else if(leftList.size() == 1){
                leftAvatar1 = leftList.get(0).getAvatar();
            }
        }

        if (leftList == null){
            overlapHeadGuard.setVisibility(GONE);
        }else {
            // A non-null list joins the rotation even when it is empty.
            startList.add(0);
            overlapHeadGuard.setVisibility(VISIBLE);
        }

        if (rightList != null){
            if(rightList.size() == 3){
                rightAvatar1 = rightList.get(0).getAvatar();
                rightAvatar2 = rightList.get(1).getAvatar();
                rightAvatar3 = rightList.get(2).getAvatar();
            }else if(rightList.size() == 2){
                rightAvatar1 = rightList.get(0).getAvatar();
                rightAvatar2 = rightList.get(1).getAvatar();
            }else if(rightList.size() == 1){
                rightAvatar1 = rightList.get(0).getAvatar();
            }
        }

        if (rightList == null){
            overlapHeadLove.setVisibility(GONE);
        }else {
            startList.add(1);
            overlapHeadLove.setVisibility(VISIBLE);
        }

        if (chatRoomHomeTopCp == null){
            overlapHeadCp.setVisibility(GONE);
        }else {
            // Type 2 joins the rotation whenever the cp object is non-null, whether or not the
            // head below ends up visible.
            startList.add(2);
            if (TextUtils.isEmpty(chatRoomHomeTopCp.getLeft()) && TextUtils.isEmpty(chatRoomHomeTopCp.getRight())){
                overlapHeadCp.setVisibility(GONE);
            }else {
                overlapHeadCp.setVisibility(VISIBLE);
            }
        }

        overlapHeadGuard.setHeadImageNone(0, leftAvatar1);
        overlapHeadGuard.setHeadImageNone(1, leftAvatar2);
        overlapHeadGuard.setHeadImageNone(2, leftAvatar3);

        overlapHeadLove.setHeadImageNone(0, rightAvatar1);
        overlapHeadLove.setHeadImageNone(1, rightAvatar2);
        overlapHeadLove.setHeadImageNone(2, rightAvatar3);

        // A null cp object passes "" for both sides.
        overlapHeadCp.setHeadImage(0, chatRoomHomeTopCp != null ? chatRoomHomeTopCp.getLeft() : "");
        overlapHeadCp.setHeadImage(1, chatRoomHomeTopCp != null ? chatRoomHomeTopCp.getRight() : "");
        // If the loop is already running, this call returns at once. The new startList is then
        // picked up on the next tick, which wraps currentIndex if the list shrank.
        restartAnim();
    }

    /**
     * Resolves the banner for the current type, updates and fades in the label and its head, then
     * loads the banner into guardIV with placeholder argument 1.
     */
    private void showRankLayout() {
        String currentRankAnim = getCurrentRankAnim();
        setTextStyle();

        ImageRequestBuilder builder = ImageManager.loadUrl(currentRankAnim).getStyleBuilder();
        builder.setPlaceholder(1);
        builder.build().load3(guardIV);
    }

    /**
     * Returns "" when currentIndex is past the end of startList, for example when startList is
     * empty.
     */
    private String getCurrentRankAnim() {
        if (currentIndex < startList.size()){
            int index = startList.get(currentIndex);
            return SourceWrapper.assets(rankAnim[index]);
        }
        return "";
    }

    private void setTextStyle() {
        // -1 matches no case, so with an empty startList the label keeps its previous text and
        // nothing fades in.
        int currentIndexType = -1;
        if (currentIndex < startList.size()){
            currentIndexType = startList.get(currentIndex);
        }
        switch (currentIndexType) {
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
     * All heads drop to alpha 0 before each tick's fade-in, so only the head faded in by
     * setTextStyle becomes visible.
     */
    private void resetAlpha(){
        rankTV.setAlpha(0f);
        overlapHeadGuard.setAlpha(0f);
        overlapHeadLove.setAlpha(0f);
        overlapHeadCp.setAlpha(0f);
    }

    /**
     * Fades the label and the chosen head together from 0.1 to 1 over 500ms; the listener
     * callbacks add nothing beyond the superclass.
     */
    private void startAnimContent(View defaultView, View clickView) {
        ObjectAnimator o1 = ObjectAnimator.ofFloat(defaultView,"alpha", 0.1f, 1f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(clickView ,"alpha", 0.1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(o1, o2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    // Cycles through the available rank types every 3 seconds
    public Handler handler = new Handler(Looper.getMainLooper()){
        // Increments before showing, so the first tick after restartAnim moves -1 to 0. With two
        // types, the index goes 0, 1, 0, 1 on successive ticks.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            currentIndex += 1;
            if (currentIndex >= startList.size()){
                currentIndex = 0;
            }
            resetAlpha();
            showRankLayout();
            // The tick reschedules itself, so the loop only ends through pauseAnim, restartAnim or
            // detaching from the window removing START_ANIM.
            handler.sendEmptyMessageDelayed(START_ANIM, 3 * 1000);
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAnimation) {
            handler.removeMessages(START_ANIM);
            handler.sendEmptyMessage(START_ANIM);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(START_ANIM);
    }

    /**
     * Starts the rotation from the first type; it does nothing while a loop is running or before
     * initTopUserAvatar has run.
     */
    public void restartAnim(){
        if (isAnimation || !hasInitData){
            return;
        }
        handler.removeMessages(START_ANIM);
        isAnimation = true;
        // -1 so the immediate tick increments to 0 and shows startList's first type.
        currentIndex = -1;
        handler.sendEmptyMessage(START_ANIM);
    }

    /**
     * Clearing isAnimation also stops onAttachedToWindow from resuming, and it lets the next
     * restartAnim call start again.
     */
    public void pauseAnim() {
        isAnimation = false;
        handler.removeMessages(START_ANIM);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The type passed is the startList value, 0, 1 or 2, for the panel shown when the view was
     * clicked.
     */
    public interface ItemClickListener {
        void onItemClick(int type);
    }
}
