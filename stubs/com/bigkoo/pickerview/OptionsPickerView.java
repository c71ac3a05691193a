// Stands in for Android-PickerView's options picker (OptionsPickerView with its Builder and OnOptionsSelectListener,
// not served): a small working replacement.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/**
 * Options picker shown at the bottom of the screen: a custom layout (title, tips, finish button)
 * above one or two wheels. The second wheel lists the options of the first wheel's choice.
 * setPicker(List, List) sets the options, setSelectOptions(int, int) the choice, show() shows it,
 * isShowing() tells whether it shows, dismiss() dismisses it and returnData() reports the choice to
 * the select listener.
 */
public class OptionsPickerView {

    /** Called with the chosen positions of the wheels (the third is always 0). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Builds the picker from its select listener and its custom layout. */
    public static class Builder {
        public final Context context;
        public final OnOptionsSelectListener listener;
        public int layoutRes;
        public CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    public final OnOptionsSelectListener listener;
    public final Dialog dialog;
    public final View customView;
    public final NumberPicker wheel1;
    public final NumberPicker wheel2;
    public List<?> options1;
    public List<? extends List<?>> options2;

    public OptionsPickerView(Builder builder) {
        listener = builder.listener;
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        customView = builder.layoutRes != 0 ? LayoutInflater.from(context).inflate(builder.layoutRes, content, false) : null;
        if (customView != null) {
            content.addView(customView);
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(wheel1, params);
        wheels.addView(wheel2, new LinearLayout.LayoutParams(params));
        content.addView(wheels);
        // Turning the first wheel moves the second wheel back to its first entry; by default the
        // library keeps the second wheel's position, limited to the length of the new list.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal, 0));
        // The picker is always a Dialog at the bottom of the screen here; by default the library
        // adds it to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public <T> void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        fill(wheel1, options1);
        wheel2.setVisibility(options2 == null || options2.isEmpty() ? View.GONE : View.VISIBLE);
        fillSecond(wheel1.getValue(), 0);
    }

    public void setSelectOptions(int option1, int option2) {
        if (options1 != null && option1 >= 0 && option1 < options1.size()) {
            wheel1.setValue(option1);
        }
        fillSecond(wheel1.getValue(), option2);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (listener != null) {
            int second = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
            listener.onOptionsSelect(wheel1.getValue(), second, 0, customView);
        }
    }

    public final void fillSecond(int option1, int option2) {
        if (options2 == null || option1 < 0 || option1 >= options2.size()) {
            return;
        }
        List<?> second = options2.get(option1);
        fill(wheel2, second);
        if (second != null && option2 >= 0 && option2 < second.size()) {
            wheel2.setValue(option2);
        }
    }

    public static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
