package com.evmebex.android.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.R;
import com.evmebex.share.entity.ShareEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share.ShareHelper;

/** A user's page shared as the profile screen does it: ShareHelper opens the share panel. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void aUserPageOpensThePanelWithItsPlatformsAndTheBlockRow() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ShareEntity entity = new ShareEntity();
        entity.setTitle("Ann's page");
        entity.setShare_url("https://share.example/u/42");
        entity.setShareType("用户主页");
        entity.setHasReportBlock(true);
        entity.setInBlock(false);

        ShareHelper.startShareForResult(profile, entity, 7);
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());

        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        RecyclerView platforms = panel.findViewById(R.id.share_recycler);
        // no sharing app is installed and nobody is signed in: copying the link is what is left
        assertEquals(1, platforms.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ext_row).getVisibility());
        assertEquals(panel.getString(R.string.a_0298), ((TextView) panel.findViewById(R.id.block_text)).getText().toString());
    }
}
