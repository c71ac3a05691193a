/*
 * An AppCompat EditText that can also serve as a menu item click listener.
 */
package com.evmebex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText implements MenuItem.OnMenuItemClickListener {


    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PasteEditText(Context context) {
        super(context);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Forwards the item's id to the built-in text context menu handling, so items using ids
        // such as android.R.id.paste run that action. The return value reports whether the action
        // was handled.
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
