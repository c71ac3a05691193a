package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CommonMiddleListDialog extends Dialog {
    /**
     * Passes a null context to Dialog.
     */
    protected CommonMiddleListDialog() {
        super(null);
    }

    /**
     * Static, so it keeps the application context from the last Builder for as long as the class is loaded.
     */
    public static Context context;

    public static class Builder {

        public Builder(Context context) {
            CommonMiddleListDialog.context = context.getApplicationContext();
            List<String> list = new ArrayList<>();
            passThrough(list);
        }
    }

    public static List passThrough(List list) {
        return list;
    }
}
