/*
 * Builds a bottom dialog in code: a title row with cancel and submit texts, a one-pixel divider,
 * and year, month and day NumberPickers set from the Builder's date or today. The Builder only
 * collects settings. The constructor reads them once, and the button and wheel helpers read the
 * kept builder, so it must be stored before they run. Submit reads the three wheels through
 * getDate() and hands the date to the listener; cancel only closes the dialog.
 */
package app.picker.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom sheet of date wheels (year, month, day) with cancel and submit buttons. The Builder
 * takes the look and the year range; k() shows it, and submit reports the chosen date.
 */
public class DateWheelPicker {

    public interface OnDateSelectListener {
        void onDateSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    private DateWheelPicker(final Builder b) {
        // Must stay before the button() and wheel() calls, which read the builder's text size and
        // label colour.
        this.builder = b;
        Context context = b.context;
        dialog = new Dialog(context);
        // A no-title request has to come before setContentView, which runs near the end.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);

        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(b.titleBgColor);
        final TextView cancel = button(context, b.cancelText, b.cancelColor);
        final TextView submit = button(context, b.submitText, b.submitColor);
        View space = new View(context);
        title.addView(cancel);
        // A zero-width view of weight 1 takes the spare width, pushing cancel to the left edge and
        // submit to the right.
        title.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        title.addView(submit);
        root.addView(title);

        View divider = new View(context);
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // type and labels need at least three entries; entries 0 to 2 govern year, month and day,
        // and the rest are not read here.
        year = wheel(context, wheels, b.startYear, b.endYear, b.type[0], b.labels[0]);
        month = wheel(context, wheels, 1, 12, b.type[1], b.labels[1]);
        // The day wheel always spans 1 to 31 whatever the month; getDate() clamps it.
        day = wheel(context, wheels, 1, 31, b.type[2], b.labels[2]);
        root.addView(wheels);

        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        // With wrapping off, NumberPicker clamps values outside its range: a date in 1850 with the
        // default range shows 1900.
        year.setValue(date.get(Calendar.YEAR));
        // Calendar months count from 0, the wheel from 1.
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (builder.listener != null) {
                // The listener is optional; submit closes the dialog either way.
                builder.listener.onDateSelect(getDate(), v);
            }
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background lets only the root's own colour show, and the window
            // spans the full width at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        // setTextSize(float) takes scaled pixels, so the default 16 means 16 sp.
        view.setTextSize(builder.contentSize);
        // Gives 16 dp padding at the sides and 8 dp at top and bottom; at density 3 that is 48 and
        // 24 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max, boolean shown, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Once this is off, the wheel stops at its ends instead of rolling over.
        picker.setWrapSelectorWheel(false);
        // A hidden wheel is still made and given a value, so getDate() reads it even though the
        // user cannot change it.
        if (shown) {
            parent.addView(picker);
            TextView unit = new TextView(context);
            unit.setText(label);
            unit.setTextColor(builder.textColorCenter);
            parent.addView(unit);
        }
        return picker;
    }

    /** The date on the wheels; a day past the month's end falls on its last day. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time and fields, so the result is midnight in the default time
        // zone and the month's length is worked out for the chosen year and month.
        c.clear();
        c.set(Calendar.YEAR, year.getValue());
        c.set(Calendar.MONTH, month.getValue() - 1);
        // For example, year 2023, month 2, day 31 gives 28 February; in 2024 it gives the 29th.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    /** Shows the picker. */
    public void k() {
        dialog.show();
    }

    /** Closes the picker. */
    public void b() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String cancelText = "";
        private String submitText = "";
        private int contentSize = 16;
        private boolean outSideCancelable = true;
        private int submitColor = 0xFF000000;
        private int cancelColor = 0xFF000000;
        private int titleBgColor = 0xFFFFFFFF;
        private int bgColor = 0xFFFFFFFF;
        private int dividerColor = 0xFFF2F2F2;
        private int textColorCenter = 0xFF333333;
        /**
         * The year wheel's range is inclusive; setRange replaces both ends.
         */
        private int startYear = 1900;
        private int endYear = 2100;
        /**
         * null means the wheels start at today's date.
         */
        private Calendar date;
        private String[] labels = {"", "", "", "", "", ""};

        public Builder(Context context, OnDateSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of the year, month, day, hour, minute and second wheels show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** The wheels' row spacing; the platform wheels keep their own. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Whether the unit labels sit only at the centre row; they sit beside each wheel here. */
        public Builder setCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public DateWheelPicker build() {
            return new DateWheelPicker(this);
        }
    }
}
