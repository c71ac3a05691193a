/*
 * Click callback that carries the clicked view, its position and a BundleData payload.
 */
package app.chatroom.mvp;

import android.view.View;

import com.evmebex.android.lib.intent.BundleData;

public interface ItemClickListener {
    void onItemClick2(View view, int position, BundleData data);
}
