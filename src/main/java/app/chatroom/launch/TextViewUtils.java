/*
 * Sets a TextView's text, using an empty string for null text and doing nothing when the view
 * itself is null.
 */
package app.chatroom.launch;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextViewUtils {

    public static void setTextSafe(@NonNull TextView tv, @Nullable CharSequence text) {
        if (tv == null) return;
        tv.setText(text == null ? "" : text);
    }
}
