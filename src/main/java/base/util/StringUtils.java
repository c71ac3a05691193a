package base.util;

/**
 * Text checks of the resource JSON readers.
 */
public class StringUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
