/*
 * Builds a 32-character uppercase hex key from a 16-byte buffer. The buffer holds the user id's
 * eight big-endian bytes, then the first eight bytes of the device id in the default charset,
 * zero-padded when shorter.
 */
package messaging.device

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

object DeviceIdEncoder {

    fun encodeDeviceKey(uid: Long, deviceId: String): String {
        val uidBytes = uid.toBytes()
        val rawDeviceKey = ByteBuffer.allocate(16).apply {
            order(ByteOrder.BIG_ENDIAN)
            put(uidBytes, 0, 8)
            deviceId.toByteArray().let { deviceIdByteArray ->
                for (index in 0 until 8) {
                    // Absolute puts at 8 to 15 fill the tail, and device id bytes past the eighth
                    // are dropped; "abc" gives its three bytes and five zeros.
                    put(index + 8, if (deviceIdByteArray.count() > index) deviceIdByteArray[index] else 0)
                }
            }
        }.array()
        return rawDeviceKey.toHex()
    }

    private fun ByteArray.toHex(): String =
            joinToString("") {
                (0xFF and ((it)).toInt()).let { intValue ->
                    StringBuilder().apply {
                        // Pads values below 16 with a leading zero, so each byte yields exactly
                        // two hex characters.
                        if (intValue < 0x10) append("0")
                        append(Integer.toHexString(intValue))
                    }.toString()
                }
            }.toUpperCase(Locale.getDefault())

    /**
     * DataOutputStream writes the long big-endian, giving exactly eight bytes.
     */
    private fun Long.toBytes(): ByteArray {
        return ByteArrayOutputStream().apply {
            DataOutputStream(this).apply {
                writeLong(this@toBytes)
            }
        }.toByteArray()
    }
}
