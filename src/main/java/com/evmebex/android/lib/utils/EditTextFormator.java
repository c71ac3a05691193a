/*
 * Sets up an EditText for phone numbers: a length filter caps input at 11 characters, and a
 * TextWatcher re-marks chosen character positions with SpaceSpan spans after every edit. The
 * characters themselves are never changed; only spans are attached and removed.
 */
package com.evmebex.android.lib.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextFormator {

    public static void formatPhoneEditText(EditText editText) {
        //限制输入字符为 11位
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // Positions 3 and 7 are the fourth and eighth characters of an 11-digit number.
        setUpEdtText(editText, new int[]{3, 7});
    }

    public static void insertSpaceToCharSequence(Editable s, int[] point) {
        int length = s.length();
        // Old spans are removed first so markers from earlier text do not stay on characters that
        // have since shifted.
        SpaceSpan[] spaceSpans = s.getSpans(0, length, SpaceSpan.class);
        for (SpaceSpan span : spaceSpans) {
            s.removeSpan(span);
        }

        for (int i : point) {
            // A position is marked only once the text reaches it; with 5 characters only index 3
            // gets a span.
            if (s.length() > i) {
                // Each span covers exactly one character, from i to i + 1.
                s.setSpan(new SpaceSpan(), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static void setUpEdtText(final EditText edt, final int[] point) {

        edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any error shown on the field is cleared on every change.
                edt.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // no - op
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (point != null) {
                    insertSpaceToCharSequence(s, point);
                }
            }
        });

        // Marks text already in the field, since the watcher fires only on later edits.
        insertSpaceToCharSequence(edt.getText(), point);
    }
}
