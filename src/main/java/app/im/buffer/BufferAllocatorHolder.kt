/*
 * Holds one shared MINA buffer allocator that any thread may read or replace.
 */
package app.im.buffer

import org.apache.mina.core.buffer.CachedBufferAllocator

object BufferAllocatorHolder {
    @JvmField
    @Volatile
    var allocator: CachedBufferAllocator = CachedBufferAllocator(8, 8 * 1024 * 1024)
}
