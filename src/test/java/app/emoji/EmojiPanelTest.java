package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evmebex.widgets.EmojiTypeButton;
import com.evmebex.widgets.R;
import com.evmebex.widgets.emoji.SmileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    private static GridView grid(ViewPager pager, int page) {
        View view = (View) pager.getAdapter().instantiateItem(pager, page);
        return view.findViewById(R.id.gridview);
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(null, position, position);
    }

    @Test
    public void tilesGoIntoTheInputAndTheDeleteTileTakesAWholeSmileyBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        LinearLayout dots = new LinearLayout(activity);
        EditText input = new EditText(activity);
        EmojiTypeButton chicken = new EmojiTypeButton(activity);
        EmojiTypeButton big = new EmojiTypeButton(activity);
        EmojiTypeButton emoji = new EmojiTypeButton(activity);
        // as the IM chat screen builds it
        EmojiPanel panel = new EmojiPanel(activity, pager, dots, input, chicken, big, emoji, 3);
        List<String> picked = new ArrayList<>();
        panel.setItemClickListener((parent, view, position, id, data) -> picked.add(data));

        // opens on the big smileys: one page of 16 and the delete tile
        assertTrue(big.isSelected());
        assertEquals(1, pager.getAdapter().getCount());
        GridView smileys = grid(pager, 0);
        assertEquals(17, smileys.getAdapter().getCount());

        input.setText("hi");
        input.setSelection(2);
        tap(smileys, 4); // lyg_small_ee3
        assertEquals("hi" + SmileUtils.lyg_small_ee3, input.getText().toString());
        tap(smileys, 16); // delete
        assertEquals("hi", input.getText().toString());

        // the emoji tab: 59 emoji on three pages, one dot a page
        emoji.performClick();
        assertTrue(emoji.isSelected());
        assertFalse(big.isSelected());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        GridView page = grid(pager, 2);
        tap(page, 0);
        assertEquals("hi" + SmileUtils.getEmojiCache().get(40), input.getText().toString());

        // the chicken tab hands the picked name to the listener instead of the input
        chicken.performClick();
        assertEquals(2, pager.getAdapter().getCount());
        tap(grid(pager, 1), 0);
        assertEquals("pic_c9", picked.get(0));
        assertEquals("hi" + SmileUtils.getEmojiCache().get(40), input.getText().toString());
    }
}
