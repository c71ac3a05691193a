/*
 * Shows a full-width dialog where the user picks one reason from a radio group and submits it. The
 * listener constructor delegates to the theme constructor, which sizes the window, inflates the
 * layout and wires the buttons through initDialog and then init. The listener is assigned only
 * after that, which works because it is read only when commit is tapped. Commit hands the checked
 * button's text to the listener, or shows a toast when nothing is checked; cancel just dismisses.
 */
package app.comment.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拒绝订单 对话框
 */
public class RejectOrderDialog extends Dialog {
    public Context context;
    public TextView cancelButton, commitButton;
    public RadioGroup reasonGroup;
    public RejectReasonListener listener;

    public RejectOrderDialog(@NonNull Context context, RejectReasonListener listener) {
        this(context, R.style.common_dialog);
        this.listener = listener;
    }

    public RejectOrderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    public final void initDialog(Context context) {
        this.context = context;
        Window window = this.getWindow();
        View view = window.getDecorView();
        // Zero decor padding together with a MATCH_PARENT width lets the content span the full
        // window width.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.listDialogWindowAnim);
        window.setAttributes(params);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_reject_order, null);
        this.setContentView(contentView);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        init(contentView);
    }

    public final void init(View view) {
        cancelButton = view.findViewById(R.id.reject_order_cancel_TV);
        commitButton = view.findViewById(R.id.reject_order_commit_TV);
        reasonGroup = view.findViewById(R.id.reject_reason_RG);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String reason = "";
                // Treats every child of the radio group as a RadioButton and takes the first
                // checked one. A checked button with empty text counts as no choice.
                for (int i = 0; i < reasonGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) reasonGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        reason = radioButton.getText().toString();
                        break;
                    }
                }
                // A valid choice does not dismiss the dialog, so closing it after onReasonSelected
                // is up to the listener.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.showToast(context, "请选择一个拒绝原因");
                } else {
                    if (listener != null) {
                        listener.onReasonSelected(reason);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface RejectReasonListener {
        /**
         * 选择的拒绝原因
         *
         * @param reason 选择的拒绝原因
         */
        void onReasonSelected(String reason);
    }
}
