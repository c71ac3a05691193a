/*
 * Movement method that lets both ClickableSpan and ClickableDrawableSpan regions of a TextView
 * respond to touches, shared through a lazily created static instance. A press selects the touched
 * span, a release fires its onClick, and a press or release outside any span clears the selection.
 */
package app.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovement extends LinkMovementMethod {
    public static LinkTouchMovement instance;
    public static LinkTouchMovement getInstance() {
        if (instance == null) {
            instance = new LinkTouchMovement();
        }
        return instance;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only press and release are handled; moves and other actions return false without calling
        // the superclass.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates become layout coordinates by removing padding and adding scroll,
            // e.g. x 120 with 20 px left padding and no scroll maps to 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            ClickableDrawableSpan[] customSpans = buffer.getSpans(off,
                    off, ClickableDrawableSpan.class);

            // ClickableSpans are checked before ClickableDrawableSpans, and only the first span at
            // the offset is used; returning true consumes the event.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else if (customSpans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    customSpans[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(customSpans[0]),
                            buffer.getSpanEnd(customSpans[0]));
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
