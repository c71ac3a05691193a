/*
 * Shows a privacy-consent dialog and reports the user's choice to a PrivacyListener. The
 * constructor inflates the layout and wires four buttons. showWithListener then hides the tools
 * section, shows the privacy section, sets the consent text and displays the dialog. Agree and
 * exit store the choice through PrivacyPrefs, notify the listener and dismiss. The leave and ok
 * buttons only forward to the listener and leave the dialog open.
 */
package com.evmebex.privacy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.common.R;

import app.privacy2.PrivacyListener;
import app.privacy2.PrivacyPrefs;

public class PermissionTipDialog extends Dialog {
    public TextView okButton;
    public TextView leaveButton;
    public TextView nextButton;
    public TextView exitButton;
    public LinearLayout recToolsLayout;
    public LinearLayout privacyLayout;
    /**
     * Read at click time, so the listener set by showWithListener also applies to buttons wired
     * earlier in initViews.
     */
    public PrivacyListener listener = null;
    public TextView titleView;
    /**
     * Still empty when initViews runs from the constructor, so the title starts blank until
     * showWithListener sets it.
     */
    public String tipText = "";

    public PermissionTipDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void dismiss() {
        // Exceptions from super.dismiss are logged and dropped, such as when the host window is no
        // longer attached.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the constructor and assigns every view field. The four button ids must exist in
     * the layout, because their click listeners are set without a null check.
     */
    public final void initViews(Context context) {
        setContentView(View.inflate(context, R.layout.permission_dialog_layout, null));
        // Touches outside do not close the dialog; cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full screen width and height fitted to the
        // content.
        getWindow().setLayout(-1, -2);
        // A fully transparent background removes the default dialog frame so only the layout's own
        // drawing shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        recToolsLayout = findViewById(R.id.protol_rec_tools);
        privacyLayout = findViewById(R.id.protol_privacy_layout);
        titleView = (TextView)findViewById(R.id.title_content);
        leaveButton = findViewById(R.id.protol_leave);
        // Calls onRetry without saving a choice or dismissing.
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        okButton = findViewById(R.id.protol_ok);
        // Calls cancel on the listener and leaves the dialog showing.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        exitButton =  findViewById(R.id.protol_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProtocolChoice(false);
            }
        });
        nextButton = findViewById(R.id.protol_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProtocolChoice(true);
            }
        });
        if(titleView != null){
            titleView.setText(tipText);
        }
    }



    /**
     * The choice is saved before the listener runs. true calls onRetry and false calls onStart.
     * dismiss runs even when no listener is set.
     */
    public void onProtocolChoice(boolean choice) {
        PrivacyPrefs.setPrivacyStatus(choice);
        if (listener != null) {
            if (choice) {
                // 同意协议
                listener.onRetry();
            } else {
                listener.onStart();
            }
        }

        dismiss();
    }


    public void showWithListener(PrivacyListener listener) {
        // A second call while showing returns early and keeps the first listener and text.
        if (isShowing()) {
            return;
        }

        if (recToolsLayout != null) {
            recToolsLayout.setVisibility(View.GONE);
        }

        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }

        this.listener = listener;
        // Overwrites any earlier tipText with this fixed consent message before show makes the
        // dialog visible.
        tipText = "示例应用仅会将您的信息用于提供服务和改善体验，我们将会全力保障您的信息安全，请同意后使用。\n若您不同意本隐私政策，很遗憾我们将无法为您提供服务。";
        if(titleView != null){
            titleView.setText(tipText);
        }
        show();
    }
}
