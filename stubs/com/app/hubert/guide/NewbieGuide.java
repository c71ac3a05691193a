// Stands in for NewbieGuide, the entry class of the NewbieGuide overlay library (not served): it starts a guide
// builder for a fragment's screen.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    /** A builder of a guide shown over the fragment's activity. */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
