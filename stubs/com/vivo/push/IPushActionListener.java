// Stands in for the vivo push SDK (com.vivo.push), which no registry serves: a plain stand-in (push SDK); this
// device has no vivo push service, so push is not supported.
package com.vivo.push;

/** Told the state a push action ended in. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
