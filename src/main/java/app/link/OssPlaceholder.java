/*
 * Declares an empty class with no fields or methods.
 */
package app.link;

public class OssPlaceholder {
}
