/*
 * Callback interface for a fall list: refreshing, paging, clearing, and exposing its FallMeta.
 */
package app.replay.fall

import com.evmebex.android.replay.entity.FallMeta

/**
 * 扮演列表基础数据接口
 */
interface FallListCallback {

    fun refreshFalls()

    fun loadMoreFalls()

    fun clearFalls()

    fun getFallMeta() : FallMeta
}
