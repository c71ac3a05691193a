package app.link

import org.json.JSONObject

/**
 * Builds deep link URIs.
 */
class DeepLinkBuilder private constructor() {

    companion object Holder {
        /**
         * One shared instance serves all callers; the class holds no state.
         */
        private val instance = DeepLinkBuilder()
        @JvmStatic
        val sharedInstance get() = instance
    }

    /**
     * Build a deep link URI for entering a user.
     *
     * Format: `evmebex://enteruser?result={"user_id":...}`
     */
    fun buildEnterUserLink(userId: String): String {
        // JSONObject quotes and escapes userId, so "42" yields {"user_id":"42"} and embedded
        // quotes stay valid JSON.
        val params = JSONObject().apply {
            put("user_id", userId)
        }.toString()
        return "evmebex://enteruser?result=$params"
    }

    /**
     * Build a deep link URI for entering a chatroom.
     *
     * Format: `evmebex://enterChatroom?result={"cid":...}`
     */
    fun buildEnterChatroomLink(cid: String): String {
        val params = JSONObject().apply {
            put("cid", cid)
        }.toString()
        return "evmebex://enterChatroom?result=$params"
    }
}
