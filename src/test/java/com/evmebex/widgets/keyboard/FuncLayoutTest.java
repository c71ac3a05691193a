package com.evmebex.widgets.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FuncLayoutTest {

    @Test
    public void oneKeyPanelShowsAtATimeAndTheSameKeyTogglesItOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FuncLayout layout = new FuncLayout(activity, null);
        layout.setVisibility(View.GONE);
        View emoticons = new View(activity);
        View photos = new View(activity);
        layout.addFuncView(-1, emoticons);
        layout.addFuncView(-2, photos);
        List<String> events = new ArrayList<>();
        layout.setOnFuncChangeListener(key -> events.add("change " + key));
        layout.addOnKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void onFuncChanged(int height) {
                events.add("pop");
            }

            @Override
            public void onFuncClosed() {
                events.add("close");
            }
        });
        EditText input = new EditText(activity);

        layout.toggleFuncView(-1, false, input);
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertEquals(View.VISIBLE, emoticons.getVisibility());
        assertEquals(View.GONE, photos.getVisibility());

        layout.toggleFuncView(-2, false, input);
        assertEquals(View.GONE, emoticons.getVisibility());
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(-2, layout.getCurrentFuncKey());

        // the same key again leaves the area for the soft keyboard
        layout.toggleFuncView(-2, false, input);
        assertEquals(View.GONE, photos.getVisibility());
        assertTrue(layout.isOnlyShowSoftKeyboard());

        layout.hideAllFuncView();
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(List.of("change -1", "pop", "change -2", "change " + Integer.MIN_VALUE, "close"), events);
    }
}
