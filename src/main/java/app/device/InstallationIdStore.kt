/*
 * Keeps a random UUID in a file named INSTALLATION under the app's private files directory,
 * creating it on first use and reading it back on every call. Calls are serialized on the object,
 * so two first calls in one process cannot both create the file. Any failure while writing or
 * reading yields null.
 */
package app.device

import android.content.Context

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

object InstallationIdStore {
    @Synchronized
    @JvmStatic
    fun getInstallationId(context: Context): String? {
        val appContext = context.applicationContext
        val installation = File(appContext.filesDir, "INSTALLATION")

        try {
            if (!installation.exists()) {
                writeRandomUuid(installation)
            }
            return readIdFromFile(installation)
        } catch (_: Throwable) {
            // 读取失败或写入失败
            return null
        }
    }

    @Throws(IOException::class)
    fun readIdFromFile(file: File): String {
        val raf = RandomAccessFile(file, "r")
        // The buffer is sized to the whole file, so the string holds exactly the stored bytes with
        // no trimming; getFallbackId lowercases and trims it.
        val bytes = ByteArray(raf.length().toInt())
        raf.readFully(bytes)
        raf.close()
        return String(bytes, Charsets.UTF_8)
    }

    @Throws(IOException::class)
    fun writeRandomUuid(file: File) {
        val fos = FileOutputStream(file)
        val uuid = UUID.randomUUID().toString()
        fos.write(uuid.toByteArray(Charsets.UTF_8))
        fos.close()
    }
}
