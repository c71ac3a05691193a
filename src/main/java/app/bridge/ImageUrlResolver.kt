/*
 * Builds an image URL by putting a fixed host prefix in front of the given value, with nothing
 * else changed.
 */
package app.bridge

import app.social.control.Transformer

class ImageUrlResolver : Transformer() {
    override fun transform(value: String): String {
        return "https://images.example$value"
    }
}
