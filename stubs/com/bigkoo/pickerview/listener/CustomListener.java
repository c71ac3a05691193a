// Stands in for Android-PickerView's CustomListener (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Binds the custom layout of an options picker once it is inflated.
 */
public interface CustomListener {

    void customLayout(View v);
}
