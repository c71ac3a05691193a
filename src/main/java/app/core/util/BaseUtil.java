package app.core.util;

/**
 * Base of the static helper classes of a feature (PlayUtil).
 */
public class BaseUtil {
}
