/*
 * Shows a one-button praise dialog. The constructor creates a PraiseContent holder, and callers
 * fill in its text, listener and cancelable fields. onCreate then inflates the layout, hands the
 * title, message and button views to that holder, and calls refresh to copy the fields onto them.
 * PraiseContent is an inner class, so refresh can reach the enclosing dialog for its context and
 * for both cancel settings. Fields must be set before the dialog is first shown, because that is
 * when onCreate runs; later changes appear only after another refresh call.
 */
package com.evmebex.android.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.oss.R;
import com.evmebex.widgets.emoji.SmileUtils;

public class CommonPraiseDialog extends Dialog {

    /**
     * Created in the constructor, so it is non-null by the time onCreate binds views into it.
     */
    public PraiseContent content = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_praise);

        // 设置组件
        PraiseContent.setTitleView(content, (TextView) findViewById(R.id.dialog_title));
        PraiseContent.setMessageView(content, (TextView) findViewById(R.id.dialog_message));
        PraiseContent.setButtonView(content, (TextView) findViewById(androidx.core.R.id.dialog_button));
        // Runs only after all three views are bound, because refresh skips any view that is still
        // null and would otherwise leave the layout untouched.
        PraiseContent.applyContent(content);
    }

    public CommonPraiseDialog(Context context) {
        super(context, R.style.common_dialog);
        content = new PraiseContent();
    }

    public static class Builder {
        public Builder(Context context) {
            new CommonDialogParams(context);
        }

        public static class CommonDialogParams {
            public CommonDialogParams(Context context) {

            }
        }

    }

    /**
     * The text fields default to empty and the listener to null, which refresh treats as "hide".
     * cancelable defaults to false, so a caller that never sets it gets a dialog that neither the
     * back key nor an outside touch closes.
     */
    public class PraiseContent {
        public String title = "";
        public String message = "";
        public String buttonText = "";
        public View.OnClickListener buttonListener = null;

        public TextView titleView = null;
        public TextView messageView = null;
        public TextView buttonView = null;

        public boolean cancelable = false;

        /**
         * Stores the view on the given holder and returns that same view, so the lookup result can
         * also be used inline.
         */
        public static TextView setTitleView(PraiseContent content, TextView titleView) {
            content.titleView = titleView;
            return content.titleView;
        }

        public static TextView setMessageView(PraiseContent content, TextView messageView) {
            content.messageView = messageView;
            return content.messageView;
        }

        public static TextView setButtonView(PraiseContent content, TextView buttonView) {
            content.buttonView = buttonView;
            return content.buttonView;
        }

        public static void applyContent(PraiseContent content) {
            content.refresh();
        }

        public final void refresh() {
            if (titleView != null) {
                // equalsIgnoreCase against "" matches only the empty string, so a title of " "
                // stays visible and is shown as a space.
                if (title == null || "".equalsIgnoreCase(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                }
            }

            // Emptiness here is decided by StringUtils.isEmpty, not by the null-or-"" test that
            // the title and button use.
            if (messageView != null) {
                // 设置message
                if (StringUtils.isEmpty(message)) {
                    messageView.setVisibility(View.GONE);
                } else {
                    messageView.setVisibility(View.VISIBLE);
                    // 对msg的表情符进行解析
                    Spannable span = SmileUtils.getSmiledText(getContext(),
                            message);
                    // getContext resolves to the enclosing dialog's context, and
                    // BufferType.SPANNABLE keeps the spans returned by SmileUtils attached to the
                    // text.
                    messageView.setText(span, TextView.BufferType.SPANNABLE);
                }
            }

            if (buttonView != null) {
                // The button needs both a non-empty label and a listener; missing either one hides
                // it. For example, text "OK" with a null listener is hidden.
                if (buttonText == null || "".equalsIgnoreCase(buttonText) || buttonListener == null) {
                    buttonView.setVisibility(View.GONE);
                } else {
                    buttonView.setText(buttonText);
                    buttonView.setOnClickListener(buttonListener);
                }
            }

            // A single flag drives both back-key and outside-touch cancelling, so the two are
            // always on or off together.
            CommonPraiseDialog.this.setCanceledOnTouchOutside(cancelable);
            CommonPraiseDialog.this.setCancelable(cancelable);
        }
    }
}
