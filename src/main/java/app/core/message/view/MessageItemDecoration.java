package app.core.message.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a message list; orientation as LinearLayoutManager gives it
 * (1: vertical).
 */
public class MessageItemDecoration extends DividerItemDecoration {

    public MessageItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
