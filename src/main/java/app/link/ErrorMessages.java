/*
 * Maps numeric error codes to localized strings from the app resources. Codes 0, 999 and 1000
 * through 1004 each have a string, with 1000 and 1004 sharing the same one. Any other code,
 * including negative ones, gets the fallback string. The context must be non-null, since every
 * branch reads its resources.
 */
package app.link;

import android.content.Context;

import com.evmebex.common.R;

public class ErrorMessages {

    public static String getErrorText(Context context, int code) {

        if(code == 0)
        {
            return context.getResources().getString(R.string.labelResource0009);
        }
        else if(code == 1000)
        {
            return context.getResources().getString(R.string.labelResource0210);
        }
        else if(code == 1001)
        {
            return context.getResources().getString(R.string.labelResource0011);
        }
        else if(code == 1002)
        {
            return context.getResources().getString(R.string.labelResource0012);
        }
        else if(code == 1003)
        {
            return context.getResources().getString(R.string.labelResource0013);
        }
        else if(code == 1004)
        {
            return context.getResources().getString(R.string.labelResource0210);
        }
        else if (code == 999) {
            return context.getResources().getString(R.string.labelResource0010);
        }

        return context.getResources().getString(R.string.labelResource0014);
    }
}
