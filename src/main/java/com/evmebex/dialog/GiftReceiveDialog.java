/*
 * Shows a gift dialog whose views are built in the constructor, so callers can set texts and the
 * listener right after creating it. init sizes the window and inflates the layout. It also makes
 * the dialog cancelable by a back press or an outside touch. bindViews then finds the views and
 * wires the close, receive and long-press handlers. Each handler first notifies the listener, when
 * one is set, and then dismisses the dialog.
 */
package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GiftReceiveDialog extends Dialog {

    public Context context;
    public RelativeLayout promptLayout;
    public TextView promptText, titleText, codeText, msgText, receiveButton;
    public ImageView closeButton;
    /**
     * May stay null. Each handler checks it and still dismisses the dialog.
     */
    public GiftReceiveListener listener;

    public GiftReceiveDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public GiftReceiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        Window window = getWindow();
        // Clearing the decor padding lets the content use the full width set below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is four fifths of the screen, with the integer division done first. A 1080
        // pixel screen gives 216 * 4 = 864 pixels.
        params.width = (DeviceUtils.getScreenWidth(this.context) / 5) * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.listDialogWindowAnim);
        window.setAttributes(params);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_receive, null);
        setContentView(view);

        // Unlike the other common dialogs, this one closes on an outside touch or a back press.
        // The listener's onClose is not called in that case.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        bindViews(view);
    }

    public final void bindViews(View view) {
        promptLayout = (RelativeLayout) view.findViewById(R.id.gift_prompt_layout);
        promptText = (TextView) view.findViewById(R.id.gift_prompt_text);
        closeButton = (ImageView) view.findViewById(R.id.fork_dialog_btn);
        titleText = (TextView) view.findViewById(R.id.gift_title_text);
        codeText = (TextView) view.findViewById(R.id.gift_code_text);
        msgText = (TextView) view.findViewById(R.id.gift_msg_text);
        receiveButton = (TextView) view.findViewById(R.id.gift_receive_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                // Tracking runs after dismiss and still receives the clicked view.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReceive();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A long press on the code also closes the dialog. Returning true marks the press as
        // handled, so no click follows it.
        codeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onCodeLongPress();
                }
                dismiss();
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface GiftReceiveListener {
        void onReceive();

        void onClose();

        void onCodeLongPress();
    }

}
