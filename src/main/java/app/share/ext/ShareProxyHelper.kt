/*
 * Provides one shared helper that copies a ShareEntity's ext into a new DynamicProxyExt on its
 * dynamic proxy entity.
 */
package app.share.ext

import com.evmebex.share.entity.DynamicProxyExt
import com.evmebex.share.entity.ShareEntity

class ShareProxyHelper private constructor() {

    companion object Holder {
        private val instance = ShareProxyHelper()
        @JvmStatic
        val sharedInstance get() = instance
    }

    /**
     * Attach ext data from ShareEntity into DynamicProxyEntity's extension.
     */
    fun attachExt(entity: ShareEntity) {
        val ext = entity.ext
        val dp = entity.dynamicProxyEntity
        // With no dynamic proxy entity the call does nothing, and ext is left unused.
        if (dp != null) {
            dp.ext = DynamicProxyExt(ext)
            entity.dynamicProxyEntity = dp
        }
    }
}
