/*
 * Gson-mapped data holder for a keyed, titled group whose value field deserializes into a list of
 * entries carrying id, name and avatar; every field is nullable, so absent JSON keys leave the
 * field null.
 */
package app.recommend.entity

import com.google.gson.annotations.SerializedName

data class RecommendFocusEntity (
        @SerializedName("key") var key : Int?,
        @SerializedName("name") var name : String?,
        @SerializedName("title") var title : String?,
        @SerializedName("value") var value : List<FocusValue>?
){
    companion object

    data class FocusValue (
            var parentName : String?,
            @SerializedName("avatar") var avatar : String?,
            @SerializedName("id") var id : String?,
            @SerializedName("name") var name : String?
    )
}
