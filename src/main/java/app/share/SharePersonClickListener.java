/*
 * Implements the share adapter's person-item listener and keeps the ShareActivity it is built
 * with; it declares no other members.
 */
package app.share;

import com.evmebex.android.share.ShareActivity;
import com.evmebex.android.share.adapter.SharePersonItemAdapter;

public final class SharePersonClickListener implements SharePersonItemAdapter.PersonItemListener {

  private final ShareActivity activity;

  public SharePersonClickListener(ShareActivity activity) {
    this.activity = activity;
  }
}
