// Stands in for Android-PickerView's CustomListener (not served), under the obfuscated name the app calls.
package g.d.a.e;

import android.view.View;

/**
 * Binds the custom layout of an options picker once it is inflated.
 */
public interface a_2 {

    void a(View v);
}
