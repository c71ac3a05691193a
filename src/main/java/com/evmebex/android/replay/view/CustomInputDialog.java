/*
 * Shows a centered text-input dialog with one field and cancel and commit buttons, and reports the
 * result to an InputListener. The constructor inflates the layout and wires the views. Callers
 * then set a title resource, optional starting text and a listener before showing it. A click on
 * either button first notifies the listener, passing the trimmed text on commit, and then
 * dismisses the dialog, and every dismissal hides the soft keyboard first.
 */
package com.evmebex.android.replay.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomInputDialog extends Dialog implements View.OnClickListener {
    public TextView titleText;
    public Button cancelButton;
    public Button commitButton;
    public EditText contentEdit;
    public InputListener inputListener;

    public CustomInputDialog(Context context) {
        super(context, R.style.Theme_dialog);
        initViews();
    }

    public void setTitleRes(int resId) {
        if (this.titleText != null) {
            // The string is resolved through the application context, not through the dialog's own
            // context.
            this.titleText.setText(ResUtil.getString(AppMaster.getInstance().getAppContext(), resId));
        }
    }

    public String getInputText() {
        String result = "";
        if (this.contentEdit != null) {
            // Surrounding whitespace is removed, so input made only of spaces yields an empty
            // string; without a field the result is also empty.
            String content = contentEdit.getText().toString().trim();
            result = TextUtils.isEmpty(content) ? "" : content;
        }
        return result;
    }

    public final void initViews() {
        setContentView(R.layout.dialog_play_account);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is three quarters of the screen width in integer arithmetic, e.g. 1080 becomes
        // 810; height follows the content.
        attributes.width = DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext()) * 3 / 4;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        titleText = findViewById(R.id.tv_title);
        cancelButton = findViewById(R.id.btn_cancel);
        commitButton = findViewById(R.id.btn_commit);
        contentEdit = findViewById(R.id.et_name);
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Focus goes to the field so typing starts there once the dialog is shown.
        contentEdit.requestFocus();
    }

    @Override
    public void dismiss() {
        // Placed in dismiss so that every way of closing, button clicks included, also hides the
        // keyboard before the dialog goes away.
        hideKeyboard();
        super.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel) {
            if (inputListener != null) {
                inputListener.onCancel();
            }
        } else if (viewId == R.id.btn_commit) {
            if (inputListener != null) {
                String content = getInputText();
                inputListener.onConfirm(content);
            }
        }
        // Any click handled here closes the dialog after the listener has been told; with a null
        // listener it just closes.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on each start, so the mode is applied to the live window every time the dialog is
        // shown.
        this.getWindow().setSoftInputMode(5);
    }

    public void setInputText(String content) {
        // Null or empty text is ignored, so this method cannot clear input that is already there.
        if (TextUtils.isEmpty(content) || contentEdit == null) return;
        contentEdit.setText(content);
        // Puts the cursor after the last character of the new text.
        contentEdit.setSelection(content.length());
    }

    public final void hideKeyboard() {
        if (this.contentEdit != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        }
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public interface InputListener {
        void onCancel();

        void onConfirm(String content);
    }

}
