/*
 * Formats counts for display: values below 100000 stay as plain digits, larger ones become
 * ten-thousands with a "w" suffix, so 123456 with one decimal gives "12.3w" and with null decimals
 * gives "12.3456w".
 */
package app.velnedor;

import com.evmebex.android.lib.utils.ValueOf;

public class CountFormatter {
    public static String formatCount(long count, Integer decimals){
        if(count < 100000){
            return ValueOf.toString(count);
        }
        double value = count / 10000.0;
        if(decimals != null){
            String formatString = "%."+ decimals +"f";
            return String.format(formatString, value) + "w";
        }
        return value + "w";
    }
}
