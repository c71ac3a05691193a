/*
 * Single-method callback that delivers one text string to its listener.
 */
package gift.callback;

public interface GiftTextCallback {

    public void onText(String text);
}
