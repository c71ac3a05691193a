package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.evmebex.common.R;

/**
 * The notice the login screen shows for an account message from the server: the message (its links,
 * such as the customer-service one, can be tapped) and one button that closes it.
 */
public class AccountDialog extends Dialog {

    public AccountDialog(Context context) {
        super(context, R.style.common_dialog);
        setContentView(R.layout.common_com_dialog);
        setCancelable(false);
        findViewById(R.id.dialog_title).setVisibility(View.GONE);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private View.OnClickListener buttonListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** The message. */
        public Builder a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** What the button does. */
        public Builder a(View.OnClickListener listener) {
            this.buttonListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public AccountDialog a() {
            AccountDialog dialog = new AccountDialog(context);
            TextView messageView = dialog.findViewById(R.id.dialog_content_message);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(message);
            dialog.findViewById(R.id.dialog_button).setOnClickListener(buttonListener);
            dialog.show();
            return dialog;
        }
    }
}
