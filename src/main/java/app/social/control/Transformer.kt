/*
 * Abstract hook whose subclasses map an input string to a transformed string.
 */
package app.social.control

abstract class Transformer {
    abstract fun transform(editable: String): String
}
