/*
 * Builds MaterialDialog alert dialogs from a parameter object and wraps each one in a
 * DialogInterface that holds it weakly. Builder setters write into CommonDialogParams, and build()
 * or show() turn those values into a MaterialDialog through createDialog(). show() also displays
 * the dialog, but only when its context is not a finishing or destroyed Activity. The returned
 * CommonDialog forwards isShowing, show, cancel and dismiss to the dialog while it still exists
 * and does nothing once it has been collected. The params hold their context weakly too, so a
 * collected context makes createDialog return null.
 */
package com.evmebex.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.common.R;

import java.lang.ref.WeakReference;

public class CommonDialog implements DialogInterface {

    /**
     * The weak reference does not keep the dialog alive; once it is collected, every method here
     * acts as if there were no dialog.
     */
    public WeakReference<MaterialDialog> dialogRef = null;

    public CommonDialog(MaterialDialog dialog){
        dialogRef = new WeakReference<MaterialDialog>(dialog);
    }

    /**
     * Returns false both when the dialog has been collected and when it is not on screen.
     */
    public boolean isShowing() {
        MaterialDialog dialog = dialogRef.get();
        if(dialog!=null && dialog.isShowing()) {
            return dialog.isShowing();
        }
        return false;
    }

    public void show(){
        MaterialDialog dialog = dialogRef.get();
        // Showing only a dialog that is not already visible makes repeated calls harmless.
        if(dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void cancel() {
        // Cancels only a dialog that is on screen; any exception is printed and swallowed.
        try {
            MaterialDialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Any exception, including one from the ContextWrapper cast, is printed and swallowed, and
        // the dialog is left as it was.
        try {
            MaterialDialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                if(dialog.getContext()!=null){
                    // Unwraps one wrapper level to find the Activity. When that Activity is
                    // finishing or destroyed, the dialog is left alone; any other base context
                    // dismisses directly.
                    Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                    if (context != null && context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }else {
                    dialog.dismiss();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static class Builder{

        /**
         * Created by the constructors; every setter writes here, and build() or show() read these
         * values when they run.
         */
        public CommonDialogParams params = null;
        /**
         * Set by build() or by the first show(). show() reuses it, so setters called after build()
         * do not change the dialog that show() displays.
         */
        public MaterialDialog dialog;

        public Builder setContent(String strContent) {
            params.content = strContent;
            return this;
        }

        public Builder setContent(@StringRes int resId) {
            // The resource is resolved at once through ResUtil, so the stored value is a plain
            // string.
            params.content = ResUtil.getString(resId);
            return this;
        }



        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int resId) {
            params.title = ResUtil.getString(resId);
            return this;
        }

        @Deprecated
        public Builder setNegativeButton(String strNegative, View.OnClickListener l) {
            params.negativeText = strNegative;
            params.negativeClick = l;
            return this;
        }

        @Deprecated
        public Builder setNegativeButton(@StringRes int resId, View.OnClickListener l) {
            params.negativeText = ResUtil.getString(resId);
            params.negativeClick = l;
            return this;
        }

        @Deprecated
        public Builder setPositiveButton(String strPos, View.OnClickListener l) {
            params.positiveText = strPos;
            params.positiveClick = l;
            return this;
        }

        @Deprecated
        public Builder setPositiveButton(@StringRes int resId, View.OnClickListener l) {
            params.positiveText = ResUtil.getString(resId);
            params.positiveClick = l;
            return this;
        }

        @Deprecated
        public Builder setNeutralButton(String strMid, View.OnClickListener l) {
            params.neutralText = strMid;
            params.neutralClick = l;
            return this;
        }

        @Deprecated
        public Builder setNeutralButton(@StringRes int resId,View.OnClickListener l) {
            params.neutralText = ResUtil.getString(resId);
            params.neutralClick = l;
            return this;
        }

        /**
         * The callback receives the MaterialDialog, its root view and the action that was pressed.
         */
        public Builder setPositiveButton(String strPos, ButtonClickListener l) {
            params.positiveText = strPos;
            params.positiveCallback = l;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, ButtonClickListener l) {
            params.positiveText = ResUtil.getString(resId);
            params.positiveCallback = l;
            return this;
        }

        public Builder setNegativeButton(String strNegative, ButtonClickListener l) {
            params.negativeText = strNegative;
            params.negativeCallback = l;
            return this;
        }

        public Builder setNegativeButton(@StringRes int resId, ButtonClickListener l) {
            params.negativeText = ResUtil.getString(resId);
            params.negativeCallback = l;
            return this;
        }

        public Builder setNeutralButton(String strMid, ButtonClickListener l) {
            params.neutralText = strMid;
            params.neutralCallback = l;
            return this;
        }

        public Builder setNeutralButton(@StringRes int resId,ButtonClickListener l) {
            params.neutralText = ResUtil.getString(resId);
            params.neutralCallback = l;
            return this;
        }

        /**
         *
         * @param darkTheme If set dialog with dark theme
         * @return Builder
         */
        public Builder setDarkTheme(boolean darkTheme) {
            params.darkTheme = darkTheme;
            return this;
        }

        /**
         * Stored as-is; CommonDialogParams defaults it to false.
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Defaults to false. MaterialDialog closes itself after a button press only when
         * autoDismiss is true, so by default a button listener has to dismiss the dialog itself.
         */
        public Builder setAutoDismiss(boolean autoDismiss) {
            params.autoDismiss = autoDismiss;
            return this;
        }

        /** False leaves the title out even when one is set. */
        public Builder setShowTitle(boolean showTitle) {
            params.showTitle = showTitle;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Stores the Activity weakly in a new CommonDialogParams.
         */
        public Builder(Activity context) {
            params = new CommonDialogParams(context);
        }

        @Deprecated
        public Builder(Context context) {
            // Unwraps one ContextWrapper level. A theme wrapper around an Activity stores the
            // Activity, while a context whose base is not an Activity, such as the application
            // context, is stored as given.
            Context baseContext;
            if(context instanceof ContextWrapper){
                baseContext = ((ContextWrapper) context).getBaseContext();
            } else {
                baseContext = context;
            }
            if(baseContext instanceof Activity){
                params = new CommonDialogParams(baseContext);
            }else {
                params = new CommonDialogParams(context);
            }

        }

        /**
         * Creates the dialog without showing it. The result wraps null if the context was
         * collected, and that wrapper then reports not showing.
         */
        public CommonDialog build() {
            MaterialDialog dialog = params.createDialog();
            this.dialog = dialog;
            return new CommonDialog(dialog);
        }

        public CommonDialog show(){
            if(this.dialog ==null) {
                this.dialog=params.createDialog();
            }
            Context context = params.contextRef.get();

            // A non-Activity wrapper is unwrapped one level, so a theme wrapper around an Activity
            // still gets the Activity lifecycle check below.
            if(context instanceof ContextWrapper && !(context instanceof Activity)){
                context = ((ContextWrapper) context).getBaseContext();
            }

            // A collected context shows nothing. A finishing or destroyed Activity shows nothing.
            // Any other live context shows the dialog. A new wrapper is returned in every case,
            // even around a null dialog.
            if(context !=null){
                if(params !=null &&(context instanceof Activity) ){
                    Activity act = (Activity)context;
                    if(!act.isFinishing() && !act.isDestroyed()){
                        if(dialog!=null) {
                            dialog.show();
                        }
                    }
                }else {
                    if(dialog!=null) {
                        dialog.show();
                    }
                }
            }

            return new CommonDialog(dialog);
        }

        /**
         * Defaults are empty texts, null listeners, a visible title, and cancelable and
         * autoDismiss both false.
         */
        public static class CommonDialogParams {
            public String title = "";
            public String content = "";
            public String negativeText = "";
            public String positiveText = "";
            public String neutralText = "";
            public View.OnClickListener negativeClick = null;
            public View.OnClickListener positiveClick = null;
            public View.OnClickListener neutralClick = null;
            public ButtonClickListener negativeCallback = null;
            public ButtonClickListener positiveCallback = null;
            public ButtonClickListener neutralCallback = null;
            public boolean darkTheme =false;
            /**
             * Held weakly, so these params do not keep an Activity from being collected.
             */
            public WeakReference<Context> contextRef = null;
            public boolean cancelable = false;
            public boolean autoDismiss = false;
            public boolean showTitle = true;
            /** Null keeps the dialog's own setting. */
            public Boolean canceledOnTouchOutside = null;

            public CommonDialogParams(Context context) {
                contextRef = new WeakReference<>(context);
            }

             public MaterialDialog createDialog() {
                // Returns null once the context has been collected; every caller passes that null
                // on without checking it.
                if(contextRef.get()==null) {
                    return null;
                }else {
                    Context context = contextRef.get();
					MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    // Dark mode sets the background, title and content colours from resources
                    // here; button colours are set per button below.
                    if (darkTheme) {
                        builder.backgroundColor(ResUtil.getColor(R.color.dark_pop_bg));
                        builder.titleColor(ResUtil.getColor(R.color.dark_main_text));
                        builder.contentColor(ResUtil.getColor(R.color.dark_text));
                    }

                    // A title is added only when showTitle is true and the text is neither null
                    // nor empty.
                    if (showTitle && title != null && !"".equalsIgnoreCase(title)) {
                        builder.title(title);
                    }
                    if (!StringUtils.isEmpty(content)) builder.content(content);

                    // Neutral and negative buttons are exclusive: a non-empty neutralText adds the
                    // neutral button and skips the negative one entirely. The neutral button needs
                    // only its text, while negative and positive also need at least one listener.
                    // For example, neutral "Later", negative "No" with a callback, and positive
                    // "OK" with no listener produce only "Later".
                    if (!StringUtils.isEmpty(neutralText)) {
                        if (darkTheme) {
                            builder.neutralColor(Color.parseColor("#ff57ffbf"));
                        }
                        builder.neutralText(neutralText);
                        // Each button runs its View listener with the dialog's root view, then its
                        // ButtonClickListener.
                        builder.onNeutral((dialog,which) -> {
                            if (neutralClick != null) {
                                neutralClick.onClick(dialog.getView());
                            }
                            if (neutralCallback != null) {
                                neutralCallback.onButtonClick(dialog, dialog.getView(), which);
                            }
                        });
                    } else if (negativeText != null && !"".equalsIgnoreCase(negativeText) && (negativeClick != null || negativeCallback != null)) {
                        if (darkTheme) {
                            builder.negativeColor(Color.parseColor("#ff329f70"));
                        }
                        builder.negativeText(negativeText);
                        builder.onNegative((dialog, which) ->  {
                                if (negativeClick != null) {
                                    negativeClick.onClick(dialog.getView());
                                }
                                if (negativeCallback != null) {
                                    negativeCallback.onButtonClick(dialog, dialog.getView(), which);
                                }
                        });
                    }
                    if (positiveText != null && !"".equalsIgnoreCase(positiveText) && (positiveClick != null || positiveCallback != null)) {
                        if (darkTheme) {
                            builder.positiveColor(Color.parseColor("#ff57ffbf"));
                        }
                        builder.positiveText(positiveText);
                        builder.onPositive((dialog,which) ->  {
                                if (positiveClick != null) {
                                    positiveClick.onClick(dialog.getView());
                                }
                                if (positiveCallback != null) {
                                    positiveCallback.onButtonClick(dialog, dialog.getView(), which);
                                }
                        });
                    }
                    // autoDismiss and cancelable are always applied; canceledOnTouchOutside is
                    // applied only when it has been set.
                    builder.autoDismiss(autoDismiss);
                    builder.cancelable(cancelable);
                    if (canceledOnTouchOutside != null) {
                        builder.canceledOnTouchOutside(canceledOnTouchOutside);
                    }
                    return builder.build();
                }

            }
        }
    }

    /**
     * target is always the dialog's root view, not the button that was pressed.
     */
    public interface ButtonClickListener{
        void onButtonClick(MaterialDialog dialog ,View target,DialogAction which);
    }
}
