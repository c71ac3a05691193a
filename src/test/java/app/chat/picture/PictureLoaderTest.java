/*
 * Checks that sendPictures passes each picked path to the callback one at a time, in pick order,
 * with the original-quality flag. It also checks that an empty pick does nothing. Sending runs on
 * the loader's executor, so the first test stops the executor and waits for it to finish before
 * reading the results.
 */
package app.chat.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The pictures picked in a chat are sent one after another, in the order picked. */
@RunWith(RobolectricTestRunner.class)
public class PictureLoaderTest {

    /**
     * The list is synchronized because the callback may run on the executor's thread while the
     * test thread reads it.
     */
    private final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    @Test
    public void picturesAreSentInTheOrderPicked() throws Exception {
        PictureLoader loader = new PictureLoader();

        loader.sendPictures((path, original) -> sent.add(path + (original ? " original" : "")),
                Arrays.asList("a.jpg", "b.jpg", "c.jpg"), true);
        // Without stopping the executor and waiting for it, with a bound of five seconds, the
        // assertion could run before the sends.
        loader.executor.stopExecutor();
        loader.executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(Arrays.asList("a.jpg original", "b.jpg original", "c.jpg original"), sent);
    }

    @Test
    public void anEmptyPickSendsNothing() {
        PictureLoader loader = new PictureLoader();

        loader.sendPictures((path, original) -> sent.add(path), new ArrayList<>(), false);

        assertTrue(sent.isEmpty());
        // The executor is still null, so an empty pick never creates one.
        assertEquals(null, loader.executor);
    }
}
