/*
 * A bottom-anchored dialog that collects a star rating and a comment, then submits them.
 * onViewCreated looks up the views, stores them in the public fields and wires the listeners, so
 * submitComment works only after the view exists. submitComment sends the star value and text
 * through CustomerHistoryModel, and a LoadingObserver routes the outcome to commitCallback or
 * errorCallback. A successful result shows a toast, calls listener.onCommit and dismisses the
 * dialog. The cancel button, the close button and the back key dismiss the dialog and call
 * listener.onDismiss.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bean.CustomerServiceHttpResult;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.factory.adapter.TextWatcherAdapter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.customer.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import customer.service.CustomerHistoryModel;

import widgets.StarCommentView;

public class CustomerStarDialog extends BasicDialogFragment {
    public TextView closeButton, warningText, cancelButton, commitButton;
    public StarCommentView starView;
    public EditText commentInput;
    /**
     * Optional; every call site checks it for null before use.
     */
    public CommitListener listener;

    public CustomerStarDialog() {
    }

    public interface CommitListener {
        void onCommit();

        void onDismiss();
    }

    public static CustomerStarDialog newInstance() {
        return new CustomerStarDialog();
    }

    @Override
    public int getResourceId() {
        return R.layout.customer_dialog_customer_star;
    }

    @Override
    public String getFragmentTag() {
        return "CustomerStarDialog";
    }

    /**
     * Results that arrive after the dialog has closed are ignored. A null result or a nonzero
     * error code leaves the dialog open with no message.
     */
    public PresenterCallbacks.ResultListener<CustomerServiceHttpResult<String>> commitCallback = new PresenterCallbacks.ResultListener<CustomerServiceHttpResult<String>>() {
        @Override
        public void onResult(CustomerServiceHttpResult<String> baseBean) {
            if (!isShowing()) {
                return;
            }
            if (null == baseBean || baseBean.getErrorCode() != 0) {
                return;
            }

            ToastUtil.s(getString(R.string.lyg_customer_comment_success));
            if (listener != null) {
                listener.onCommit();
            }
            CustomerStarDialog.this.dismiss();
        }
    };
    /**
     * Shows the API error message only while the dialog is still showing.
     */
    public PresenterCallbacks.ErrorListener errorCallback = new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException error) {
            if (!isShowing()) {
                return;
            }
            if (null != error) ToastUtil.s(error.getErrorMsg());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set here, before the dialog is created, for the no-title full-screen
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog starts, so size, position and animation are applied
        // here, on every start.
        initDialogStyle();
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null) {
            // The window spans the full screen width, wraps its content height and sits at the
            // bottom of the screen.
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView closeView = (TextView) findViewById(R.id.ivClose);
        StarCommentView starCommentView = (StarCommentView) findViewById(R.id.star_view);
        EditText commentView = (EditText) findViewById(R.id.et_comment);
        TextView warningView = (TextView) findViewById(R.id.tv_input_warning);
        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);
        TextView commitView = (TextView) findViewById(R.id.tv_commit);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        closeButton = closeView;
        starView = starCommentView;
        commentInput = commentView;
        cancelButton = cancelView;
        commitButton = commitView;
        warningText = warningView;

        // The counter starts at 0 of 100. The 100 is only passed to the displayed text; nothing
        // here limits how much can be typed.
        warningView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, new Object[]{0, 100}));
        commentView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The anonymous watcher reads the field through the static accessor.
                TextView warningView = getWarningText(CustomerStarDialog.this);
                // Empty text resets the counter to 0. Otherwise it shows the text length, so
                // typing "hello" gives 5 of 100.
                if (StringUtils.isEmpty(s.toString())) {
                    warningView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, new Object[]{0, 100}));
                    return;
                }

                String commit = s.toString();
                if (!StringUtils.isEmpty(commit)) {
                    warningView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, new Object[]{commit.length(), 100}));
                }
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is consumed, so the default cancel does not run. The dialog closes
                // and the listener hears onDismiss. Other keys return false and are handled
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    CustomerStarDialog.this.dismiss();
                    if (null != getListener(CustomerStarDialog.this)) getListener(CustomerStarDialog.this).onDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The superclass gets the click first; this class then adds its own handling by view id.
        super.onClick(v);

        int id = v.getId();
        // Cancel and close behave identically: dismiss first, then notify the listener.
        if (id == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (id == R.id.ivClose) {
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
        } else if (id == R.id.tv_commit) {
            submitComment();
        }
        // Every click is tracked, including clicks on ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void submitComment() {
        EditText commentView = commentInput;
        // With no level selected, the value of ONCE is sent. A selected level sends its own value
        // instead.
        StarCommentView.Level level = starView.takeCurrentFocus();
        int star = StarCommentView.Level.ONCE.getValue();
        if (null != level) {
            star = level.getValue();
        }
        String commit = commentView.getText().toString();

        // The first argument is null; success and failure go to the two callback fields.
        LoadingObserver<CustomerServiceHttpResult<String>> observer = new LoadingObserver<>(null, commitCallback, errorCallback);
        // The fragment itself is passed along with the star value and the raw comment, which may
        // be empty.
        CustomerHistoryModel.getInstance().fetchTicketStatus(this, star, commit, observer);
    }

    public void setListener(CommitListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by the anonymous listeners in onViewCreated.
     */
    public static TextView getWarningText(CustomerStarDialog dialog) {
        return dialog.warningText;
    }

    /**
     * Static accessor used by the back-key handler to reach the listener.
     */
    public static CommitListener getListener(CustomerStarDialog dialog) {
        return dialog.listener;
    }
}
