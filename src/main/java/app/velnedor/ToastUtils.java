package app.velnedor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.common.R;

/**
 * <p>
 * Builds {@link Toast}s with a custom layout holding an optional icon and colored text.<br>
 * The returned toast is not shown; call {@code #show()} on it.
 * </p>
 */
public class ToastUtils {
    public static final Typeface CONDENSED_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /**
     * Shared by every toast built afterwards; changing it affects all later calls.
     */
    public static Typeface typeface = CONDENSED_TYPEFACE;
    /**
     * Applied in sp units.
     */
    public static int textSize = 13;


    /**
     * Custom Toast without icon.<br/>
     * Use this to make a regular {@link Toast#LENGTH_SHORT} toast.<br/>
     * You have to {@code #show()} it after this.
     *
     * @param context   Context to use
     * @param message   Text to show
     * @param textColor Text color for Toast
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message, @ColorInt int textColor) {
        // Builds a short toast (duration 0) with no icon.
        return makeToast(context, message, textColor, 0, null, false);
    }

    /**
     * Custom Toast.<br/>
     * You have to {@code #show()} it after this.
     *
     * @param context    Context to use
     * @param message    Text to show
     * @param textColor  Text color for Toast
     * @param duration   Duration of the Toast.<br/>{@link Toast#LENGTH_SHORT} = 0<br/>{@link Toast#LENGTH_LONG} = 1
     * @param icon       Drawable for Toast
     * @param withIcon   Whether toast will have an icon or not
     * @return Created custom {@link Toast}
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message, int textColor, int duration, Drawable icon, boolean withIcon) {
        return makeToast(context, message, icon, textColor, duration, withIcon, true);
    }



    /**
     * Custom Toast with icon.<br/>
     * Use this to make a regular {@link Toast#LENGTH_SHORT} toast.<br/>
     * You have to {@code #show()} it after this.
     *
     * @param context        Context to use
     * @param iconRes        Drawable for Toast
     * @param message         Text to show
     * @param textColor      Text color for Toast

     * @return Created custom {@link Toast}
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @DrawableRes int iconRes, @NonNull CharSequence message, @ColorInt int textColor) {
        // These overloads always request an icon, so the resource or drawable must resolve to a
        // non-null drawable or the core builder throws.
        return makeToast(context, iconRes, message, textColor, Toast.LENGTH_SHORT, true);
    }

    public static Toast makeToast(@NonNull Context context, @DrawableRes int iconRes,  @StringRes int message, @ColorInt int textColor) {
        return makeToast(context, iconRes, message, textColor, Toast.LENGTH_SHORT, true);
    }


    public static Toast makeToast(@NonNull Context context, Drawable drawable , String message, @ColorInt int textColor) {
        return makeToast(context, message, drawable, textColor, Toast.LENGTH_SHORT, true,true);
    }

    /**
     * Custom Toast.<br/>
     * You have to {@code #show()} it after this.
     *
     * @param context      Context to use
     * @param iconRes      Drawable for Toast
     * @param message       Text to show
     * @param textColor    Text color for Toast
     * @param duration     Duration of the Toast.<br/>{@link Toast#LENGTH_SHORT} = 0<br/>{@link Toast#LENGTH_LONG} = 1
     * @param withIcon      Whether toast will have an icon or not
     * @return Created custom {@link Toast}
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @DrawableRes int iconRes, @NonNull CharSequence message, @ColorInt int textColor,
                                  int duration, boolean withIcon) {


        return makeToast(context, message, ResUtil.getDrawable(context, iconRes), textColor, duration, withIcon, true);
    }

    @CheckResult
    public static Toast makeToast(@NonNull Context context, @DrawableRes int iconRes, @StringRes int message, @ColorInt int textColor,
                                  int duration, boolean withIcon) {


        return makeToast(context, message, ResUtil.getDrawable(context, iconRes), textColor, duration, withIcon, true);
    }

    /**
     * Same as the {@link CharSequence} variant, with the text taken from a string resource.
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @StringRes int message, Drawable icon, @ColorInt int textColor, int duration, boolean withIcon, boolean withAnimation) {
        // Resolves the string before the core builder's null-context fallback, so a null context
        // fails here.
        String res = context.getString(message);
        return makeToast(context, res, icon, textColor, duration, withIcon, withAnimation);
    }

    /**
     * Custom Toast.<br/>
     * You have to {@code #show()} it after this.
     *
     * @param context      Context to use
     * @param message       Text to show
     * @param icon         Drawable for Toast
     * @param textColor    Text color for Toast
     * @param duration     Duration of the Toast.<br/>{@link Toast#LENGTH_SHORT} = 0<br/>{@link Toast#LENGTH_LONG} = 1
     * @param withIcon      Whether toast will have an icon or not
     * @param withAnimation Background choice; both choices currently use the same background
     * @return Created custom {@link Toast}
     */
    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon, @ColorInt int textColor, int duration,
                                  boolean withIcon, boolean withAnimation) {

        // A null context falls back to the application context.
        if (context == null) {
            context = AppMaster.getInstance().getAppContext();
        }

        // The toast is created with empty text only to carry the duration; its view is replaced
        // below.
        Toast currentToast = Toast.makeText(context, "", duration);
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toasty_layout, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);

        if (withAnimation) {
            toastLayout.setBackgroundResource(R.drawable.shape_toasty);
        } else {
            toastLayout.setBackgroundResource(R.drawable.shape_toasty);
        }

        if (withIcon){
            if (icon == null) {
                // Requesting an icon without supplying one is rejected rather than showing an
                // empty image slot.
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }
            toastIcon.setImageDrawable(icon);
        } else {
            // GONE removes the icon from layout so the text takes its space.
            toastIcon.setVisibility(View.GONE);
        }
        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(typeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // The custom layout replaces the toast's default view; the toast is returned unshown.
        currentToast.setView(toastLayout);

        return currentToast;
    }

}
