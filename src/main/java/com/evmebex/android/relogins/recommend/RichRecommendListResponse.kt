/*
 * Tells the rich HTTP result to parse its payload as a list of RecommendFocusEntity, keeping the
 * generic type via TypeToken.
 */
package com.evmebex.android.relogins.recommend

import com.google.gson.reflect.TypeToken
import com.evmebex.android.lib.retrofit.RichHttpResult
import app.recommend.entity.RecommendFocusEntity
import java.lang.reflect.Type

class RichRecommendListResponse : RichHttpResult() {

    override fun typeOfT(): Type {
        return object : TypeToken<List<RecommendFocusEntity>>() {}.type
    }
}
