/*
 * Sets one compound drawable on a TextView, loading it from a resource id or using an empty
 * ColorDrawable when id is -1, then applies it on the main thread.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;

public class DrawableTextHelper {
    public static void setCompoundDrawable(Context ctx, final TextView textView, int id, int pos) {
        if (ctx == null) {
            ctx = AppMaster.getInstance().getAppContext();
        }
        Drawable drawable;
        if(id != -1){
            drawable = ResUtil.getDrawable(ctx.getApplicationContext(), id);
        }else{
            drawable = new ColorDrawable();
        }
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height; the empty ColorDrawable ends up 0 by 0.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable finalDrawable = drawable;
        // Posting to the main looper lets callers use any thread; pos 0 to 3 picks left, top,
        // right or bottom, each call clears the other three sides, and any other pos changes
        // nothing.
        new Handler(Looper.getMainLooper()).post(() -> {
            switch (pos) {
                case 3: //bottom
                    textView.setCompoundDrawables(null, null, null, finalDrawable);
                    break;
                case 2: //right
                    textView.setCompoundDrawables(null, null, finalDrawable, null);
                    break;
                case 1://top
                    textView.setCompoundDrawables(null, finalDrawable, null, null);
                    break;
                case 0: //left
                    textView.setCompoundDrawables(finalDrawable, null, null, null);
                    break;
            }
        });
    }
}
