package com.evmebex.android.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class CommonShareCardDialog extends Dialog {

    /**
     * Only subclasses and classes in this package can call this. Dialog receives a null Context
     * here.
     */
    protected CommonShareCardDialog() {
        super((Context) null);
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
}
