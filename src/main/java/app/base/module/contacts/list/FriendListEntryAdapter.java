package app.base.module.contacts.list;

import android.widget.BaseAdapter;

/**
 * An adapter of friend-list entries; the index strip (Sidebar) leaves a list under it where it is.
 */
public abstract class FriendListEntryAdapter extends BaseAdapter {
}
