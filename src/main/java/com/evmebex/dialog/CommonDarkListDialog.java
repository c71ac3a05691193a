/*
 * Shows a bottom-anchored action sheet whose rows come from a static item list. The Builder
 * constructor stores the Context and a fresh list in the two static fields, addItem appends to
 * that list, and create() constructs and shows the dialog. Showing runs onCreate, which reads both
 * statics to inflate one row per non-null item or to reuse the item's own view. Because the fields
 * are static, a second Builder started before create() replaces the first one's items for every
 * instance. dismiss() clears both statics, so each built list is used for one dialog.
 */
package com.evmebex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommonDarkListDialog extends Dialog {

    public TextView cancelButton;
    public LinearLayout contentLayout;
    /**
     * Called only from the cancel button, before the dialog closes; tapping the backdrop or
     * calling dismiss() directly does not call it.
     */
    public CommonDarkListDialog.DarkDismissListener dismissListener;
    /**
     * Static and shared by every instance. It holds the Context used to inflate rows until
     * create() has shown the dialog or dismiss() sets it back to null.
     */
    public static Context dialogContext = null;
    /**
     * Filled by Builder.addItem and read by onCreate; it is null before any Builder exists and
     * again after dismiss(). Null entries are skipped but still advance the index passed to item
     * listeners.
     */
    public static List<CommonDarkListDialog.DarkListItem> items = null;
    /**
     * Read only in onCreate, so a change made after the dialog has first been shown does not
     * restyle the cancel button.
     */
    public boolean boldCancel = false;

    public CommonDarkListDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    public void dismiss() {
        // Clears the shared statics before closing, so a dialog built afterwards never inherits
        // rows from this one.
        items = null;
        dialogContext = null;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window fills the screen width, wraps its content height and sits at the bottom with
        // no decor padding, so the sheet spans edge to edge.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0.0F;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.listDialogWindowAnim);
        this.setContentView(R.layout.common_list_dark_dialog);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        // Tapping the root layout closes the sheet without notifying dismissListener.
        View parentLayout = this.findViewById(R.id.menu_base_content);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CommonDarkListDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.cancelButton = (TextView) this.findViewById(R.id.menu_cancel);
        if(this.boldCancel) {
            this.cancelButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        this.cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener runs before dismiss(), while the dialog is still showing and the
                // statics still hold the items.
                if (CommonDarkListDialog.this.dismissListener != null) {
                    CommonDarkListDialog.this.dismissListener.onDismiss();
                }

                CommonDarkListDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.contentLayout = (LinearLayout)this.findViewById(R.id.menu_content);
        View view;
        // A null or empty list leaves menu_content with no rows, so only the cancel button
        // appears.
        if (items != null && items.size() > 0) {
            for(int i = 0; i < items.size(); ++i) {
                CommonDarkListDialog.DarkListItem item = items.get(i);
                if (item != null) {
                    // Rows without their own view are inflated with dialogContext. This works
                    // because create() clears dialogContext only after show() returns, and the
                    // first show() runs onCreate.
                    if (item.getView() == null) {
                        view = View.inflate(dialogContext, R.layout.common_list_dark_dialog_item, null);
                        // button1 is the subtitle line; it stays hidden unless the item has a
                        // non-empty subtitle.
                        TextView button1 = (TextView)view.findViewById(R.id.menu_button1);
                        button1.setVisibility(View.GONE);
                        TextView button = (TextView)view.findViewById(R.id.menu_button);
                        button.setText(item.getTitle());
                        button.setTextColor(item.textColor);
                        // setPadding takes pixels, so 35 is raw pixels and not scaled by density.
                        button.setPadding(35, 0, 35, 0);
                        button.setGravity(Gravity.CENTER);
                        // bold true keeps whatever typeface the item layout sets; only false
                        // forces the normal style.
                        if(!item.bold) {
                            button.setPadding(35, 0, 35, 0);
                            button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        // A size of 0 means unset and keeps the layout's size; any other value is
                        // read as sp, so 16 gives 16sp.
                        if(item.textSize != 0) {
                            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)item.textSize);
                        }

                        if(!TextUtils.isEmpty(item.getSubtitle())) {
                            button1.setVisibility(View.VISIBLE);
                            button1.setText(item.getSubtitle());
                            button1.setTextColor(item.subtextColor);
                            button1.setPadding(20, 0, 20, 0);
                            button1.setGravity(Gravity.CENTER);
                            if(item.subtextSize != 0) {
                                button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)item.subtextSize);
                            }
                        }
                    } else {
                        // A custom view is added as it is; the title, colour and size fields do
                        // not apply to it.
                        view = item.getView();
                    }

                    // A tap runs only the item's own listener; the sheet stays open unless that
                    // listener dismisses it.
                    view.setOnClickListener(item.getClickListener());
                    // Runs once per row while the sheet is being built, not on tap. It receives
                    // item.getView(), which is null for inflated rows, and the index i, which
                    // counts null entries too.
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onItemClick(item.getView(), item, i);
                    }

                    this.contentLayout.addView(view);
                }
            }
        }

    }

    public static List getItems() {
        return items;
    }

    /**
     * Replaces the shared list and returns the argument. The raw List type accepts any element,
     * but onCreate casts each one to DarkListItem.
     */
    public static List setItems(List items) {
        CommonDarkListDialog.items = items;
        return items;
    }

    /**
     * Each constructor first writes the default colours, size 0 and bold true, then overwrites
     * only the fields it takes, so omitted values keep those defaults. Only the six-argument
     * constructor sets a subtitle. Items built from a view ignore every text field.
     */
    public static class DarkListItem {
        public String title;
        public int textColor;
        public int textSize;
        public String subtitle;
        public int subtextColor;
        public int subtextSize;
        public CommonDarkListDialog.DarkItemClickListener itemClickListener;
        public View view;
        public android.view.View.OnClickListener clickListener;
        public boolean bold;

        /**
         * This constructor sets no click listener, so a tap on the row runs nothing unless
         * setClickListener is called later.
         */
        public DarkListItem(String title, int textColor, int textSize, String subtitle, int subtextColor, int subtextSize) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.textColor = textColor;
            this.textSize = textSize;
            this.subtitle = subtitle;
            this.subtextColor = subtextColor;
            this.subtextSize = subtextSize;
        }

        public DarkListItem(String title, android.view.View.OnClickListener clickListener) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.clickListener = clickListener;
        }

        public DarkListItem(String title, android.view.View.OnClickListener clickListener, int textColor) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.clickListener = clickListener;
            this.textColor = textColor;
        }

        public DarkListItem(String title, android.view.View.OnClickListener clickListener, int textColor, int textSize) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.clickListener = clickListener;
            this.textColor = textColor;
            this.textSize = textSize;
        }

        public DarkListItem(String title, int textColor, int textSize) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.textColor = textColor;
            this.textSize = textSize;
        }

        /**
         * This is the only constructor that can turn bold off, which makes onCreate force the
         * normal typeface.
         */
        public DarkListItem(String title, int textColor, int textSize, android.view.View.OnClickListener clickListener, boolean bold) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.title = title;
            this.clickListener = clickListener;
            this.textColor = textColor;
            this.textSize = textSize;
            this.bold = bold;
        }

        /**
         * For a row made of a caller-supplied view; the listener is invoked while onCreate builds
         * the rows.
         */
        public DarkListItem(View view, CommonDarkListDialog.DarkItemClickListener itemClickListener) {
            this.textColor = Color.parseColor("#209E89");
            this.textSize = 0;
            this.subtextColor = Color.parseColor("#209E89");
            this.subtextSize = 0;
            this.bold = true;
            this.view = view;
            this.itemClickListener = itemClickListener;
        }

        public String getTitle() {
            return this.title;
        }

        public android.view.View.OnClickListener getClickListener() {
            return this.clickListener;
        }

        public View getView() {
            return this.view;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        /**
         * Lets a listener be attached after construction, for example to items made with
         * constructors that take none.
         */
        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Invoked from onCreate once per non-null item as rows are built, with that item's index in
     * the shared list.
     */
    public interface DarkItemClickListener {
        void onItemClick(View view, CommonDarkListDialog.DarkListItem item, int position);
    }

    public interface DarkDismissListener {
        void onDismiss();
    }

    /**
     * Holds no fields of its own; all of its state lives in the dialog's two statics.
     */
    public static class Builder {
        public Builder(Context context) {
            // Overwrites the statics for every instance, so an earlier unfinished Builder loses
            // its items.
            CommonDarkListDialog.dialogContext = context;
            CommonDarkListDialog.setItems(new ArrayList());
        }

        public CommonDarkListDialog.Builder addItem(CommonDarkListDialog.DarkListItem item) {
            CommonDarkListDialog.getItems().add(item);
            return this;
        }

        /**
         * Returns null when no Builder has run since the last create() or dismiss(). For a
         * finishing Activity it clears the context and returns null, leaving the items until the
         * next Builder. Otherwise it shows the dialog and then clears the context; the items stay
         * until dismiss().
         */
        public CommonDarkListDialog create() {
            if (CommonDarkListDialog.dialogContext != null) {
                if (CommonDarkListDialog.dialogContext instanceof Activity && ((Activity)CommonDarkListDialog.dialogContext).isFinishing()) {
                    CommonDarkListDialog.dialogContext = null;
                    return null;
                } else {
                    CommonDarkListDialog dialog = new CommonDarkListDialog(dialogContext);
                    dialog.show();
                    CommonDarkListDialog.dialogContext = null;
                    return dialog;
                }
            } else {
                return null;
            }
        }
    }
}
