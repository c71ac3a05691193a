/*
 * Supplies the Gson type for a LinkedHashMap from String keys to PhotoImageItem values.
 */
package com.evmebex.android.customer.chatting

import com.google.gson.reflect.TypeToken
import com.luck.preview.PhotoImageItem

import java.util.LinkedHashMap

class MapTypeToken : TypeToken<LinkedHashMap<String, PhotoImageItem>>() {
}
