/*
 * Reads an orientation value with ExifOrientationParser from a byte array or a file path.
 * parseBytes lets IOException propagate; parseFile and parseBytesOrZero return 0 on any exception.
 */
package image.orientation

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import exif.ExifOrientationParser

object ImageOrientationReader {
    @Throws(IOException::class)
    fun parseBytes(bytes: ByteArray): Int {
        val parser = ExifOrientationParser(ByteArrayInputStream(bytes))
        return parser.readOrientation()
    }

    fun parseFile(file: File): Int {
        return try {
            val parser = ExifOrientationParser(file.absolutePath)
            parser.readOrientation()
        } catch (e: Exception) {
            0
        }
    }

    fun parseBytesOrZero(_bytes: ByteArray): Int {
        return try {
            parseBytes(_bytes)
        } catch (e: Exception) {
            0
        }
    }
}
