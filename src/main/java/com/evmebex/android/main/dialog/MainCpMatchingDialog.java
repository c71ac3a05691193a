package com.evmebex.android.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.entity.UserMatchEntity;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.mvp.contract.MatchPresenter;
import app.mvp.contract.MatchView;
import app.presenter.ChatRoomMatchPresenter;
import app.push.helper.TextAnimator;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

/**
 * Shows the current user's CP match result. If the user's gender is still 0, it opens
 * MainCpSexSelectionDialog and closes itself instead of matching.
 */
public class MainCpMatchingDialog extends BaseMvpDialogFragment<MatchView, MatchPresenter> implements
    MatchView {
  public static final String TAG = MainCpMatchingDialog.class.getSimpleName();

  public View closeButton;
  public View cancelButton;
  public View placeholderView;
  public View resultView;

  public TextView matchLabel;
  public TextView matchPercent;
  public TextView matchLink;

  public ImageView avatarImage;
  public ImageView genderImage;

  public static MainCpMatchingDialog newInstance() {
    return new MainCpMatchingDialog();
  }

  /**
   * Puts default portraits in both image views and hides the label, percentage and link.
   */
  public final void showDefaultState() {
    final int defaultResId = R.drawable.ic_cp_portrait_default;
    final ImageRequestBuilder defaultImageRequest = ImageManager.loadUrl(
        SourceWrapper.res(defaultResId))
        .getStyleBuilder();
    defaultImageRequest.asCircle();
    defaultImageRequest.build().load3(avatarImage);

    final int defaultSexImageResId = R.drawable.ic_cp_portrait_small_default;
    final ImageRequestBuilder defaultSexImageRequest = ImageManager.loadUrl(
        SourceWrapper.res(defaultSexImageResId))
        .getStyleBuilder();
    defaultSexImageRequest.asCircle();
    defaultSexImageRequest.build().load3(genderImage);

    placeholderView.setVisibility(View.VISIBLE);
    resultView.setVisibility(View.VISIBLE);

    matchLabel.setVisibility(View.GONE);
    matchPercent.setVisibility(View.GONE);
    matchLink.setVisibility(View.GONE);
  }

  public final void showMatchResult(UserMatchEntity entity) {
    final ImageRequestBuilder portraitImageRequest = ImageManager.loadUrl(entity.getAvatar())
        .getStyleBuilder();
    portraitImageRequest.asCircle();
    portraitImageRequest.setFallback(Color.parseColor("#f2f2f2"));
    portraitImageRequest.setWidth(DensityUtil.dip2px(1.0F));
    portraitImageRequest.setBorderColor(R.drawable.ic_cp_portrait_default);
    portraitImageRequest.build().load3(avatarImage);

    // Gender 1 gets the boy icon. Every other value, including 0, gets the girl icon.
    final int genderImageResId = entity.getGender() == 1
        ? R.drawable.icon_gender_boy_max
        : R.drawable.icon_gender_girl_max;
    final ImageRequestBuilder genderImageRequest = ImageManager.loadUrl(
        SourceWrapper.res(genderImageResId))
        .getStyleBuilder();
    genderImageRequest.asCircle();
    genderImageRequest.setBorderColor(entity.getGender() == 1 ?
        R.drawable.icon_gender_boy_max : R.drawable.icon_gender_girl_max);
    genderImageRequest.build().load3(genderImage);

    final String matchCaption = entity.getMatch();
    if (!StringUtils.isEmptyOrNullStr(matchCaption)) {
      // Every "%" is removed before parsing, so "87.5%" becomes 87.5, which is animated over 1500
      // ms. A null or empty caption shows "0.00%" with no animation.
      double number = ValueOf.toDouble(matchCaption.replaceAll("%", ""));
      TextAnimator.animateNumber(matchPercent, number, 1500L);
    } else {
      matchPercent.setText("0.00%");
    }
    matchLabel.setVisibility(View.VISIBLE);
    matchPercent.setVisibility(View.VISIBLE);
    matchLink.setVisibility(View.VISIBLE);

    // The URL is kept as a view tag so onClick can read it later without holding the entity.
    matchLink.setTag(R.id.view_url_target_tag, entity.getUrl());

    placeholderView.setVisibility(View.GONE);
    resultView.setVisibility(View.GONE);
  }


  @Override
  public String getFragmentTag() {
    return TAG;
  }

  public final void initDialogStyle() {
    final Dialog dialog = getDialog();
    if (dialog != null) {
      final Window window = dialog.getWindow();
      // Full screen width and full height, centred. This is applied in onStart and skipped when
      // getDialog() returns null.
      window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    // Cancel and close only dismiss.
    if (id == R.id.fl_cancel || id == R.id.fl_close) {
      dismissAllowingStateLoss();
    } else if (id == R.id.tv_goto_match) {
      // Opens the gift dialog only when a URL is stored and the gift module exists. The tag is
      // cleared afterwards, and the dialog is dismissed either way.
      final String url = ValueOf.toString(matchLink.getTag(R.id.view_url_target_tag));
      if (!StringUtils.isEmptyOrNullStr(url)) {
        GiftModule module = ModuleHolder.getInstance().getGiftModule();
        if (module != null) {
          module.showGiftDialog(getContext(), url);
        }
      }
      matchLink.setTag(R.id.view_url_target_tag, "");
      dismissAllowingStateLoss();
    }

    // Tracking runs for every click, after it has been handled.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    initDialogStyle();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    closeButton = view.findViewById(R.id.fl_close);
    cancelButton = view.findViewById(R.id.fl_cancel);
    placeholderView = view.findViewById(R.id.fl_placeholder);
    resultView = view.findViewById(R.id.fl_result);

    matchLabel = view.findViewById(R.id.tv_label);
    matchPercent = view.findViewById(R.id.tv_match);
    matchLink = view.findViewById(R.id.tv_goto_match);

    avatarImage = view.findViewById(R.id.iv_portrait);
    genderImage = view.findViewById(R.id.iv_sex);

    cancelButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    matchLink.setOnClickListener(this);

    // Without a known gender, ask for it first instead of matching
    if (UserSession.getUserSex() == 0) {
      // The selection dialog is shown through this fragment's manager before this dialog is
      // dismissed.
      MainCpSexSelectionDialog dialog = MainCpSexSelectionDialog.newInstance();
      dialog.show(getFragmentManager(), "MainCpSexSelectionDialog");
      dismissAllowingStateLoss();
    } else {
      if (null != presenter) {
        // The user's sex is passed to the presenter as the level. With no presenter, nothing is
        // requested.
        presenter.setLevel(UserSession.getUserSex());
      }
    }
  }

  @Override
  public ChatRoomMatchPresenter createPresenter() {
    return new ChatRoomMatchPresenter();
  }

  @Override
  public int getResourceId() {
    return R.layout.fragment_main_cp_matching;
  }

  @Override
  public void showMatch(UserMatchEntity entity) {
    if (entity != null) {
      showMatchResult(entity);
    } else {
      // With no entity, the dialog is dismissed and its views are reset to the defaults.
      dismissAllowingStateLoss();
      showDefaultState();
    }
  }

  @Override
  public void showMatchEmpty() {
    dismissAllowingStateLoss();
  }
}
