/*
 * Watches touches passing through a RecyclerView without taking them. Events over a row are fed to
 * a gesture detector, and when it reports a single tap the item listener is called, while the row
 * still receives the event.
 */
package app.widget.recycler.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a RecyclerView row to an AdapterView-style item listener (no AdapterView: the
 * parent is null), with the row's adapter position and item id.
 */
public class GiftItemClickListener implements RecyclerView.OnItemTouchListener {

    private final AdapterView.OnItemClickListener listener;
    private final GestureDetector detector;

    public GiftItemClickListener(Context context, AdapterView.OnItemClickListener listener) {
        this.listener = listener;
        // Only onSingleTapUp answers true, so the detector's true marks the up event of a plain
        // tap.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            // The position may be RecyclerView.NO_POSITION (-1) while the row is being removed or
            // the adapter has changed; it is passed on unchanged.
            int position = rv.getChildAdapterPosition(child);
            listener.onItemClick(null, child, position, rv.getChildItemId(child));
        }
        // Always false, so the list keeps scrolling and the rows keep their own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
