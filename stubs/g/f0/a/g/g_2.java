// Stands in for GSYVideoPlayer's LockClickListener (not served), under the obfuscated name the app implements
// (g.f0.a.g.g_2): told when the full-screen lock button locks or unlocks the player.
package g.f0.a.g;

import android.view.View;

public interface g_2 {

    /** onClick(view, lock). */
    void a(View view, boolean lock);
}
