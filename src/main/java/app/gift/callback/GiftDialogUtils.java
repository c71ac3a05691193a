/*
 * Final utility class with one static method that accepts a GiftDialogListener.
 */
package app.gift.callback;

/**
 * <p>Title:GiftDialogUtils </p>
 */
public final class GiftDialogUtils {

    public static void showDialog(GiftDialogListener giftDialogListener) {

    }

}
