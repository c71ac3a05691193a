/*
 * Base activity that applies immersive styling with a black bar colour before super.onCreate
 * whenever isOpenImmersive returns true, which it does here by default. Subclasses override
 * immersive to change the styling or override isOpenImmersive to skip it.
 */
package com.luck.preview;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.luck.picture.lib.R;

public class MPreviewBaseActivity extends AppCompatActivity {

    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ContextCompat.getColor(this, R.color.preview_black), Color.BLACK, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isOpenImmersive()) {
            immersive();
        }
        super.onCreate(savedInstanceState);
    }

    public boolean isOpenImmersive() {
        return true;
    }

}
