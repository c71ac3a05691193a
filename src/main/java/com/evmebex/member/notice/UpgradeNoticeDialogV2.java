package com.evmebex.member.notice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.VipPropNoticeBean;
import com.evmebex.android.vip.VipPropScheme;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.media.image.AnimationEvent;
import apng.frame.FrameConfig;
import app.apng.AnimationListenerAdapter;
import app.apng.ApngBuilder;
import app.social.control.ModuleHolder;
import analytics.SensorsTracker;
import app.core.vip.notice.VipNoticeManager;

public class UpgradeNoticeDialogV2 extends BasicDialogFragment {

    public ApngImageView startApngView;
    public ApngImageView endApngView;
    public ImageView numberOne;
    public ImageView numberTwo;
    public ImageView numberThree;
    public TextView tvUpRule;
    public View tvUpLine;
    public LinearLayout rlFrame;

    /**
     * Optional; set through setDismissListener and notified after the fragment's own dismiss
     * handling.
     */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss3();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_dialog_upgrade_notice_v2;
    }

    /**
     * Takes no arguments, because all level and link data is read from VipNoticeManager when the
     * animations run.
     */
    public static UpgradeNoticeDialogV2 newInstance() {
        return new UpgradeNoticeDialogV2();
    }

    /**
     * Called from onStart, once the dialog exists, to center its window.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate applies it before the dialog is created: no title bar and
        // the full-screen dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // getDialog is already available here because a DialogFragment builds its dialog before
        // onCreateView; clearing the window background leaves only the inflated layout drawn over
        // the screen behind it.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after super, so the fragment has finished its own dismiss handling
        // when it is notified.
        super.onDismiss(dialog);
        if (dismissListener != null){
            dismissListener.onDismiss3();
        }
    }

    @Override
    public void onStart() {
        // onStart runs every time the fragment is started, so returning to the dialog restarts the
        // sequence from the start animation.
        super.onStart();
        initDialogStyle();
        playStartAnimation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置apng动画
        startApngView = view.findViewById(R.id.start_apngView);
        // Tapping either animation dismisses with state loss allowed, so the tap does not throw if
        // the fragment's state has already been saved.
        if (startApngView != null) {
            startApngView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        endApngView = view.findViewById(R.id.end_apngView);
        if (endApngView != null) {
            endApngView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        //等级
        rlFrame = view.findViewById(R.id.rlFrame);
        numberOne = view.findViewById(R.id.number_one);
        numberTwo = view.findViewById(R.id.number_two);
        numberThree = view.findViewById(R.id.number_three);
        //去使用权益按钮
        tvUpRule = view.findViewById(R.id.tv_up_rule);

        tvUpLine = view.findViewById(R.id.tv_up_line);
    }

    /**
     * 开始
     */
    public final void playStartAnimation() {
        // Does nothing if the start view is missing from the layout.
        if (startApngView == null)
            return;
        // Resets both animations and the digit container to hidden, so only the start view becomes
        // visible.
        hideAllFrames();
        if (startApngView != null)
            startApngView.setVisibility(View.VISIBLE);

        // Deferred with post, so the asset is loaded and shown on a later turn of the UI thread,
        // after the visibility change.
        startApngView.post(new Runnable() {
            @Override
            public void run() {
                // Uses the alternate asset name, the one with the v21 suffix, picked by level.
                final String assetPath = SourceWrapper.assets(getAnimNameAlt());
                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(assetPath);
                builder.setType(1);
                builder.setDelay(6);
                builder.setAutoPlay(true);
                // The listener chains the stages: when the start animation stops, everything is
                // hidden again and the end animation begins.
                builder.showOn(startApngView, new AnimationListenerAdapter() {
                            @Override
                            public void onAnimationStop(FrameConfig config) {
                                hideAllFrames();
                                playEndAnimation();
                                // This asset's cache is cleared both after the animation stops and
                                // when it fails to load. A failed load never reaches
                                // playEndAnimation, so the dialog stays on the start view.
                                ApngBuilder.clearCache(assetPath);
                            }

                            @Override
                            public void onLoadFail(FrameConfig config) {
                                ApngBuilder.clearCache(assetPath);
                            }

                            @Override
                            public void onAnimationFrame(FrameConfig config, int alreadyPlayTime, int totalDuration) {
                                super.onAnimationFrame(config, alreadyPlayTime, totalDuration);
                            }

                            @Override
                            public void onAnimationStart(AnimationEvent event) {
                            }
                        });
            }
        });
    }

    /**
     * 等级结束
     */
    public final void playEndAnimation() {
        // Does nothing if the end view is missing, and in that case the digits are not shown
        // either.
        if (endApngView == null)
            return;

        if (endApngView != null)
            endApngView.setVisibility(View.VISIBLE);
        // Digits and link text appear together with the end view, before its animation has loaded.
        showLevelDigits();

        endApngView.post(new Runnable() {
            @Override
            public void run() {

                final String assetPath = SourceWrapper.assets(getAnimName());
                ApngBuilder builder = ApngBuilder.create();
                builder.setPath(assetPath);
                // Unlike the start stage, this resets the builder's defaults instead of setting a
                // type.
                builder.resetDefaults();
                builder.setDelay(6);
                builder.setAutoPlay(true);
                builder.showOn(endApngView, new AnimationListenerAdapter() {

                            @Override
                            public void onAnimationStart(AnimationEvent event) {
                            }
                            @Override
                            public void onAnimationStop(FrameConfig config) {

                            }
                            @Override
                            public void onLoadFail(FrameConfig config) {
                                ApngBuilder.clearCache(assetPath);
                            }
                            @Override
                            public void onAnimationFrame(FrameConfig config, int alreadyPlayTime, int totalDuration) {
                                super.onAnimationFrame(config, alreadyPlayTime, totalDuration);
                            }
                        });
            }
        });
    }

    /**
     * Picks the end-stage asset. A level string that converts to 100 or more selects the 50
     * variant; anything else, including a missing bean or an empty level, keeps the 49 variant.
     * E.g. "120" gives anim_upgrade_50_v2.png and "99" gives anim_upgrade_49_v2.png.
     */
    public final String getAnimName(){
        String animName = "anim_upgrade_49_v2.png";
        VipPropNoticeBean noticeBean = VipNoticeManager.getInstance().getNoticeBean();
        if (noticeBean != null){
            String levelStr = noticeBean.getLevel();
            if (!StringUtils.isEmptyOrNullStr(levelStr)){
                int level = ValueOf.toInt(levelStr);
                if (level >= 100){
                    animName = "anim_upgrade_50_v2.png";
                }
            }
        }
        return animName;
    }

    /**
     * Same level rule as getAnimName, applied to the start-stage asset with the v21 suffix.
     */
    public final String getAnimNameAlt(){
        String animName = "anim_upgrade_49_v21.png";
        VipPropNoticeBean noticeBean = VipNoticeManager.getInstance().getNoticeBean();
        if (noticeBean != null){
            String levelStr = noticeBean.getLevel();
            if (!StringUtils.isEmptyOrNullStr(levelStr)){
                int level = ValueOf.toInt(levelStr);
                if (level >= 100){
                    animName = "anim_upgrade_50_v21.png";
                }
            }
        }
        return animName;
    }

    /**
     * 隐藏两个动画和等级
     */
    public final void hideAllFrames() {
        if (startApngView != null)
            startApngView.setVisibility(View.GONE);
        if (endApngView != null)
            endApngView.setVisibility(View.GONE);
        if (rlFrame != null)
            rlFrame.setVisibility(View.GONE);
    }

    /**
     * Called from playEndAnimation. The digit container is shown before the bean is checked, so
     * with no bean or an empty level it appears with whatever digits and link it already held.
     */
    public void showLevelDigits() {
        if (rlFrame != null)
            rlFrame.setVisibility(View.VISIBLE);
        VipPropNoticeBean noticeBean = VipNoticeManager.getInstance().getNoticeBean();
        if (noticeBean != null) {
            String levelStr = noticeBean.getLevel();
            if(StringUtils.isEmptyOrNullStr(levelStr)){
                return;
            }
            // Each character of the level string feeds one digit image, left to right.
            char[] digits = levelStr.toCharArray();

            // All three digits are hidden first, so a shorter level never leaves a stale digit
            // from an earlier call visible.
            if (numberOne != null)
                numberOne.setVisibility(View.GONE);
            if (numberTwo != null)
                numberTwo.setVisibility(View.GONE);
            if (numberThree != null)
                numberThree.setVisibility(View.GONE);

            // One to three characters fill that many slots from the left, e.g. "57" puts its first
            // character in numberOne and its second in numberTwo. Longer strings show only their
            // first three characters.
            if (digits.length == 1) {
                if (numberOne != null) {
                    numberOne.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[0]);
                    numberOne.setImageResource(digitToResource(digit));
                }
            } else if (digits.length == 2) {
                if (numberOne != null) {
                    numberOne.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[0]);
                    numberOne.setImageResource(digitToResource(digit));
                }
                if (numberTwo != null) {
                    numberTwo.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[1]);
                    numberTwo.setImageResource(digitToResource(digit));
                }
            } else if (digits.length >= 3) {
                if (numberOne != null) {
                    numberOne.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[0]);
                    numberOne.setImageResource(digitToResource(digit));
                }
                if (numberTwo != null) {
                    numberTwo.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[1]);
                    numberTwo.setImageResource(digitToResource(digit));
                }
                if (numberThree != null) {
                    numberThree.setVisibility(View.VISIBLE);
                    int digit = ValueOf.toInt(digits[2]);
                    numberThree.setImageResource(digitToResource(digit));
                }
            }

            // The link row needs a scheme with non-empty content; otherwise tvUpRule and tvUpLine
            // are left unchanged here.
            VipPropScheme scheme = noticeBean.getScheme();
            if (scheme != null) {
                if (!StringUtils.isEmptyOrNullStr(scheme.getContent())) {
                    // Levels written with more than two characters use one color and shorter ones
                    // another. In each branch, the text color and the line view's color share the
                    // same ARGB value.
                    if (digits.length > 2) {
                        if (tvUpRule != null) {
                            tvUpRule.setVisibility(View.VISIBLE);
                            tvUpRule.setText(scheme.getContent());
                            tvUpRule.setTextColor(0xfffbb0ff);
                        }
                        if (tvUpLine != null) {
                            tvUpLine.setVisibility(View.VISIBLE);
                            tvUpLine.setBackgroundColor(Color.parseColor("#fffbb0ff"));
                        }
                    } else {
                        if (tvUpRule != null) {
                            tvUpRule.setVisibility(View.VISIBLE);
                            tvUpRule.setText(scheme.getContent());
                            tvUpRule.setTextColor(0xffffe472);
                        }
                        if (tvUpLine != null) {
                            tvUpLine.setVisibility(View.VISIBLE);
                            tvUpLine.setBackgroundColor(Color.parseColor("#ffffe472"));
                        }
                    }


                    // The listener captures this call's scheme and reads its link only when
                    // clicked.
                    if (tvUpRule != null) {
                        tvUpRule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                String url = scheme.getjUrl();
                                if (!StringUtils.isEmptyOrNullStr(url) && url.startsWith("app://")) {
                                    //添加神策
                                    SensorsTracker eventTracker = new SensorsTracker();
                                    eventTracker.setEventName("v_c_cl");
                                    eventTracker.addProperty("PageName1","VIP升级弹框");
                                    eventTracker.addProperty("ButtonName1","查看升级奖励");
                                    eventTracker.track();
                                    ModuleHolder.getInstance().getGiftModule().requestGift(getContext(), url, null);
                                }
                                dismissAllowingStateLoss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Maps 1 to 9 onto v_1 to v_9; 0 and any value outside 1 to 9, such as -1 or 12, fall back to
     * v_0.
     */
    public final int digitToResource(int digit) {
        int resId = R.drawable.v_0;
        switch (digit) {
            case 1:
                resId = R.drawable.v_1;
                break;
            case 2:
                resId = R.drawable.v_2;
                break;
            case 3:
                resId = R.drawable.v_3;
                break;
            case 4:
                resId = R.drawable.v_4;
                break;
            case 5:
                resId = R.drawable.v_5;
                break;
            case 6:
                resId = R.drawable.v_6;
                break;
            case 7:
                resId = R.drawable.v_7;
                break;
            case 8:
                resId = R.drawable.v_8;
                break;
            case 9:
                resId = R.drawable.v_9;
                break;
            default:
                break;
        }
        return resId;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public String getFragmentTag(){
        return "UpgradeNoticeDialogV2";
    }
}
