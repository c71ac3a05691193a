package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.widgets.R;
import com.evmebex.widgets.emoji.SmileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * The 1:1 chat's expression panel, from the start: a smiley tile goes into the input and the delete tile takes the
 * whole smiley back, the emoji tab lists its emoji on three pages with a dot each, and a chicken tile is sent as a
 * big expression.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /** The tiles of the page the panel shows. */
    private GridView shownPage() {
        ViewPager pager = (ViewPager) app.find("@id/view_epv");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.gridview);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void tilesGoIntoTheInputAndTheDeleteTileTakesAWholeSmileyBack() throws Exception {
        app.login().link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}").tap("@id/btn_keyboard_emotion");
        EditText input = (EditText) app.find("@id/et_chat");

        // it opens on the big smileys: one page of 16 and the delete tile
        GridView smileys = shownPage();
        assertEquals(17, smileys.getAdapter().getCount());
        app.tap(smileys.getChildAt(4));
        assertEquals(SmileUtils.lyg_small_ee3, input.getText().toString());
        app.tap(smileys.getChildAt(16));
        assertEquals("", input.getText().toString());

        // the emoji tab: 59 emoji on three pages, one dot a page
        app.tap("@id/emoji_classic");
        assertEquals(3, ((ViewPager) app.find("@id/view_epv")).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) app.find("@id/view_eiv")).getChildCount());
        app.tap(shownPage().getChildAt(0));
        assertEquals(SmileUtils.getEmojiCache().get(0), input.getText().toString());

        // a chicken tile is sent as a big expression
        app.tap("@id/emoji_evmebex_chicken");
        app.tap(shownPage().getChildAt(0));
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send") && r.body.contains("pic_c1"))));
    }
}
