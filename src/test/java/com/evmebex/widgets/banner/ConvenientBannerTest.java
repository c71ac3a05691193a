/*
 * Exercises ConvenientBanner with three string items shown by TextHolder pages. It checks that
 * looping multiplies the adapter's page count by LOOP_TIMES and that getRealPosition maps adapter
 * positions back to item indexes. It also checks that a tap on a page reports the item index to
 * the click listener, and that turning looping off shrinks the adapter to the items. pageShowing
 * finds a laid-out page by its text among the ViewPager's children.
 */
package com.evmebex.widgets.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvenientBannerTest {

    static class TextHolder implements Holder<String> {
        TextView view;

        @Override
        public View createView(Context context, String data) {
            // Keeps the view so updateUI can set its text, which means createView must have run
            // first on the same holder.
            view = new TextView(context);
            return view;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            view.setText(data);
        }
    }

    @Test
    public void loopingPagesMapBackToTheDataTheyShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenientBanner<String> banner = new ConvenientBanner<>(activity);
        activity.setContentView(banner);
        List<Integer> clicked = new ArrayList<>();
        banner.setPages(TextHolder::new, Arrays.asList("a", "b", "c"))
                .setOnItemClickListener(clicked::add);

        // looping: many more pages than items, starting on the first item
        assertEquals(3 * ConvenientBanner.LOOP_TIMES, banner.viewPager.getAdapter().getCount());
        assertEquals(0, banner.getRealPosition(banner.viewPager.getCurrentItem()));

        banner.setCurrentItem(2);
        // Runs the pending main-looper work so the chosen page is laid out with a size before it
        // is looked up and touched.
        shadowOf(Looper.getMainLooper()).idle();
        View page = pageShowing(banner, "c");
        // a finger's touch down and up at the page's middle
        assertTrue(page.isShown() && page.getWidth() > 0 && page.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the item index, 2 for "c", not the adapter position of the looped
        // page.
        assertEquals(Arrays.asList(2), clicked);

        // one turn forward from the last item comes round to the first
        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, false);
        // Item 2 is the last of three, so the next adapter page maps back to index 0.
        assertEquals(0, banner.getRealPosition(banner.viewPager.getCurrentItem()));

        // without looping the pages are the items themselves
        banner.setCanLoop(false);
        assertEquals(3, banner.viewPager.getAdapter().getCount());
    }

    private static View pageShowing(ConvenientBanner<String> banner, String text) {
        for (int i = 0; i < banner.viewPager.getChildCount(); i++) {
            View child = banner.viewPager.getChildAt(i);
            // getText returns a CharSequence, hence contentEquals; the cast holds because
            // TextHolder makes every page a TextView.
            if (text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no page shows " + text);
    }
}
