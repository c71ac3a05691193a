package com.evmebex.android.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.oss.R;

/**
 * Small popup showing a message count. It is not focusable and not touchable outside, so it does
 * not take key focus from the window below.
 */
public class MainPopupMessagesNumber extends PopupWindow {

  public TextView numberText;

  public MainPopupMessagesNumber(Context context) {
    super(context);
    View contentView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_main_popup_message_number, null);
    setContentView(contentView);
    setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
    setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable());
    setFocusable(false);
    setOutsideTouchable(false);
    update();
    bindViews(contentView);
  }

  public final void bindViews(View view) {
    numberText = view.findViewById(R.id.tv_number);
  }

  /**
   * Does nothing before the views are bound. Counts above 99 show "99+", so 150 shows "99+" while
   * 42 shows "42". Zero and negative values are shown as they are.
   */
  public void setNumber(int number) {
    if (numberText != null) {
      final String numberDisplay = number > 99 ? "99+" : ValueOf.toString(Integer.valueOf(number));
      numberText.setText(numberDisplay);
    }
  }
}
