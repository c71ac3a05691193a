/*
 * Drives a drawing panel laid out at 1000 by 500 through two synthetic strokes and checks the
 * paths its listener receives. There is one path per stroke, indexed in drawing order, carrying
 * the colour set before it, with its points as fractions of the panel's width and height. Undo is
 * then called past the last stroke.
 */
package com.evmebex.chatroom.game.drawsomething;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bigkoo.pickerview.panel.DrawingPanelView;
import com.bigkoo.pickerview.panel.DrawingPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.drawing.path.PaintStatisticsListener;

/** Draw-something: the drawer's strokes go out as fractions of the panel, in order, and undo takes back one at a time. */
@RunWith(RobolectricTestRunner.class)
public class DrawSomethingPanelTest {
    private final List<DrawingPath> sent = new ArrayList<>();
    private int statisticsMoved;

    /**
     * Feeds one single-pointer event straight to onTouchEvent, then recycles it, since
     * MotionEvent.obtain takes events from a shared pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * Down, a move to the midpoint, then up: three points per stroke, with the first stroke's move
     * landing at (500, 250).
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    @Test
    public void theDrawersStrokesAreSentAsFractionsOfThePanelAndUndoneOneByOne() {
        DrawingPanelView panel = new DrawingPanelView(RuntimeEnvironment.getApplication());
        // Measure and layout fix the 1000 by 500 size that the fractions below are divided by.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1000, 500);
        panel.setPathSenderTransfer(new PaintStatisticsListener() {
            @Override
            public void postLocalPath(DrawingPath path) {
                sent.add(path);
            }

            @Override
            public void movePaintStatistics() {
                statisticsMoved++;
            }
        });

        panel.updateDrawingPaintColor("#FF0000");
        stroke(panel, 250, 100, 750, 400);
        panel.updateDrawingPaintColor("#0000FF");
        stroke(panel, 100, 50, 200, 450);

        assertEquals(2, sent.size());
        DrawingPath first = sent.get(0);
        assertEquals(0, first.getIndex());
        assertEquals("#FF0000", first.getColor1());
        assertEquals(3, first.getPoints().size());
        // 250 / 1000 = 0.25 and 100 / 500 = 0.2, written as four-decimal strings.
        assertEquals("0.2500", first.getPoints().get(0).getX());
        assertEquals("0.2000", first.getPoints().get(0).getY());
        // The up event's point: 750 / 1000 = 0.75 and 400 / 500 = 0.8.
        assertEquals("0.7500", first.getPoints().get(2).getX());
        assertEquals("0.8000", first.getPoints().get(2).getY());
        assertEquals(1, sent.get(1).getIndex());
        assertEquals("#0000FF", sent.get(1).getColor1());
        // the statistics move once, when the first stroke of the round is stored
        assertEquals(1, statisticsMoved);

        // With two strokes stored, undo is expected to return 1, then 0, then -1 once nothing is
        // left to take back.
        assertEquals(1, panel.undo());
        assertEquals(0, panel.undo());
        assertEquals(-1, panel.undo());
    }
}
