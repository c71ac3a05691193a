package com.evmebex.android.main.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.fragment.BaseMvpDialogFragment;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.profile.repo.ProfileModel;

/**
 * Asks for the user's gender. After a successful update it stores the gender and opens
 * MainCpMatchingDialog. It has no presenter.
 */
public class MainCpSexSelectionDialog extends BaseMvpDialogFragment {
  public static final String TAG = MainCpSexSelectionDialog.class.getSimpleName();

  public TextView confirmButton;

  public TextView boyOption;
  public TextView girlOption;

  /**
   * Set by the last option tapped, even when that tap deselects it. Only confirmButton's selected
   * state shows whether a choice is active. It is sent as 1 for boy and 2 for girl.
   */
  public boolean isBoy;

  public static MainCpSexSelectionDialog newInstance() {
    return new MainCpSexSelectionDialog();
  }

  /**
   * Flips the boy option and always clears the girl option. Confirm is selected exactly when boy
   * ends up selected. Selected text is dark and unselected text is grey.
   */
  public final void toggleBoy() {
    boyOption.setSelected(!boyOption.isSelected());
    boyOption.setTextColor(
        boyOption.isSelected() ? Color.parseColor("#1A1D20") : Color.parseColor("#7C7C7C"));
    girlOption.setSelected(false);
    girlOption.setTextColor(Color.parseColor("#7C7C7C"));
    confirmButton.setSelected(boyOption.isSelected());
  }

  public final void toggleGirl() {
    girlOption.setSelected(!girlOption.isSelected());
    girlOption.setTextColor(
        girlOption.isSelected() ? Color.parseColor("#1A1D20") : Color.parseColor("#7C7C7C"));
    boyOption.setSelected(false);
    boyOption.setTextColor(Color.parseColor("#7C7C7C"));
    confirmButton.setSelected(girlOption.isSelected());
  }

  /**
   * On success the dialog closes. The gender is stored and the matching dialog opened only when
   * the result has userInfo and the session user is current.
   */
  public final void submitGender() {
    ProfileModel.getInstance().updateSex(isBoy ? 1 : 2,
        new LoadingObserver<>(getMvpView(), result -> {
          dismissAllowingStateLoss();
          dismissLoading();
          if (result != null) {
            if (result.userInfo != null && UserSession.isCurrentUser(UserSession.getHxUserId())) {
              UserSession.setUserSex(result.userInfo.getGender());
              MainCpMatchingDialog dialog = MainCpMatchingDialog.newInstance();
              dialog.show(getFragmentManager(), "MainCpMatchingDialog");
            }
          }
        }, error -> {
          // An error with an empty message leaves this dialog and the loading indicator showing.
          if (error != null) {
            if (!StringUtils.isEmptyOrNullStr(error.getErrorMsg())) {
              showError(error.getErrorMsg());
              dismissAllowingStateLoss();
              dismissLoading();
            }
          }
        }));
  }

  @Override
  public String getFragmentTag() {
    return TAG;
  }

  public final void initDialogStyle() {
    final Dialog dialog = getDialog();
    if (dialog != null) {
      final Window window = dialog.getWindow();
      // Wrap-content height, unlike the full-height matching dialog.
      window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.tv_confirm) {
      // Confirm does nothing until one option is selected.
      if (confirmButton.isSelected()) {
        showLoading();
        submitGender();
      }
    } else if (id == R.id.tv_selection_boy) {
      toggleBoy();
      isBoy = true;
    } else if (id == R.id.tv_selection_girl) {
      toggleGirl();
      isBoy = false;
    }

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

    confirmButton = view.findViewById(R.id.tv_confirm);

    boyOption = view.findViewById(R.id.tv_selection_boy);
    girlOption = view.findViewById(R.id.tv_selection_girl);

    super.setOnClickListener(confirmButton, boyOption, girlOption);
  }

  @Override
  public MvpPresenter createPresenter() {
    return null;
  }

  @Override
  public int getResourceId() {
    return R.layout.fragment_main_cp_sex_selection;
  }
}
