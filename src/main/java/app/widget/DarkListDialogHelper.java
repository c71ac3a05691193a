/*
 * Builds a dark list dialog from a collection of items, giving each non-null item a click listener
 * that reports its position and title to an optional listener and records the click for analytics.
 */
package app.widget;

import android.content.Context;
import android.view.View;

import com.evmebex.dialog.CommonDarkListDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;

public class DarkListDialogHelper {

    public static CommonDarkListDialog createDarkListDialog(Context context, Collection<CommonDarkListDialog.DarkListItem> items, OnItemSelectListener listener) {
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);

        // The counter also advances for null items, so with items [a, null, c], c reports position
        // 2.
        int position = 0;
        for (final CommonDarkListDialog.DarkListItem item : items) {
            if(item != null) {

                // A final copy is needed because the lambda cannot capture the changing loop
                // counter.
                final int index = position;
                item.setClickListener(view -> {
                    if (listener != null) {
                        listener.onItemSelected(item.getView(), index, item.getTitle());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                builder.addItem(item);
            }

            position++;
        }
        return builder.create();
    }

    public interface OnItemSelectListener {
        void onItemSelected(View view, int position, String text);
    }
}
