/*
 * Declares a Dialog subclass with the default theme whose protected constructor can be called only
 * by subclasses and this package.
 */
package com.evmebex.android.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class CommonShareCardDialog extends Dialog {

    /**
     * Only subclasses and classes in this package can call this.
     */
    protected CommonShareCardDialog(Context context) {
        super(context);
    }


    /**
     * The Builder keeps no state: its constructor creates a CommonDialogParams without storing it,
     * and that class has no fields.
     */
    public static class Builder {

        public Builder(Context context) {
            new CommonDialogParams(context);
        }


        public static class CommonDialogParams {


            public CommonDialogParams(Context context) {

            }
        }
    }
}
