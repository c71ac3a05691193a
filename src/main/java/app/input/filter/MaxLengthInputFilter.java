/*
 * Caps the edited text at maxLength characters, shows a toast when input would go over the cap and
 * keeps only the part that still fits.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.evmebex.android.lib.utils.ToastUtil;

public class MaxLengthInputFilter implements InputFilter {

    public int maxLength;
    public String toastMessage;
    public MaxLengthInputFilter(int maxLength,String message){
        this.maxLength = maxLength;
        this.toastMessage = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Length the text will have without the source, once the replaced range dend-dstart is
        // removed. Example: with maxLength 10 and dest length 8 with nothing replaced, newSize is
        // 2, so pasting 5 characters shows the toast and keeps 2.
        int sourceSize = dest.length() - (dend - dstart);
        int newSize = this.maxLength - sourceSize;
        int sL = end - start;


        if (newSize < sL) {
            ToastUtil.s(toastMessage);
        }

        if(newSize <= 0){
            return "";
        }

        if(newSize >= sL){
            // Null tells the framework to accept the source unchanged.
            return null;
        }else {
            return source.subSequence(start, start + newSize);
        }
    }
}
