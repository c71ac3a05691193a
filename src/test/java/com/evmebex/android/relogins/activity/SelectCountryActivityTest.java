package com.evmebex.android.relogins.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.relogins.entity.CountryCode;
import com.evmebex.widgets.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import app.order.OrderApiStub;

/** The login's country-code picker: the bundled countries sorted by name, the letter strip, a tap returns the code. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Test
    public void theLetterStripJumpsAndATapReturnsTheCountryCode() {
        ActivityController<SelectCountryActivity> controller = Robolectric.buildActivity(SelectCountryActivity.class).setup();
        SelectCountryActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.countrycode_elv);
        OrderApiStub.await(() -> list.getAdapter().getCount() != 0);
        assertEquals(14, list.getAdapter().getCount());
        CountryCode first = (CountryCode) list.getAdapter().getItem(0);
        assertEquals("aodaliya", first.getName_py());

        // a touch on the strip's last letter (Z) brings the list to the first country under Z
        SideBar strip = picker.findViewById(R.id.country_code_side_bar);
        strip.layout(0, 0, 40, 270);
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 265, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhongguo", ((CountryCode) list.getAdapter().getItem(list.getSelectedItemPosition())).getName_py());

        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getAdapter().getView(10, null, list), 10, 10);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // the screens that open the picker put the "+" in front themselves
        assertEquals("86", shadowOf(picker).getResultIntent().getStringExtra("return_code"));
        TextView row = list.getAdapter().getView(10, null, list).findViewById(R.id.item_country_code_code_txt);
        assertEquals("86", row.getText().toString());
        controller.pause().stop().destroy();
    }
}
