package com.evmebex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void buttonsShowTheirTextsAndReportWhichWasPressed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<DialogAction> pressed = new ArrayList<>();
        CommonDialog.ButtonClickListener listener = (dialog, target, which) -> pressed.add(which);

        CommonDialog.Builder builder = new CommonDialog.Builder(activity)
                .setTitle("title")
                .setContent("content")
                .setPositiveButton("ok", listener)
                .setNeutralButton("later", listener)
                .setNegativeButton("no", listener)
                .setAutoDismiss(true);
        CommonDialog dialog = builder.show();
        assertTrue(dialog.isShowing());
        MaterialDialog shown = builder.dialog;
        assertEquals("title", shown.getTitleView().getText().toString());
        assertEquals("content", shown.getContentView().getText().toString());

        // a neutral button takes the place of the negative one
        assertEquals("later", shown.getActionButton(DialogAction.NEUTRAL).getText().toString());
        assertEquals(View.GONE, shown.getActionButton(DialogAction.NEGATIVE).getVisibility());

        shown.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(List.of(DialogAction.POSITIVE), pressed);
        assertFalse(dialog.isShowing());
    }
}
