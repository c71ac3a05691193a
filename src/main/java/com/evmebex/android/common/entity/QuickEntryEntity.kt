/*
 * Models a pair of entries, left and right, each an Entry holding display strings, an optional
 * member count and a target, all mapped from JSON by SerializedName and null until set. Both the
 * outer class and Entry implement Parcelable with their own CREATOR. Each CREATOR's
 * createFromParcel delegates to that class's own Parcel constructor, so the two classes are
 * parceled separately.
 */
package com.evmebex.android.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class QuickEntryEntity() : Parcelable {
    @SerializedName("left")
    var left: Entry? = null
    @SerializedName("right")
    var right: Entry? = null

    /**
     * Declared as nested rather than inner, so it holds no reference to a QuickEntryEntity and can
     * be created on its own, both by Gson and by its own CREATOR.
     */
    class Entry() : Parcelable {
        @SerializedName("sub")
        var sub: String? = null
        @SerializedName("members")
        var members: Int? = null
        @SerializedName("hot")
        var hot: String? = null
        @SerializedName("text")
        var text: String? = null
        @SerializedName("image")
        var image: String? = null
        @SerializedName("target")
        var target: String? = null

        constructor(source: Parcel) : this() {
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Entry> = object : Parcelable.Creator<Entry> {
                override fun createFromParcel(source: Parcel): Entry {
                    return Entry(source)
                }

                override fun newArray(size: Int): Array<Entry?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    constructor(source: Parcel) : this() {
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickEntryEntity> = object : Parcelable.Creator<QuickEntryEntity> {
            override fun createFromParcel(source: Parcel): QuickEntryEntity {
                return QuickEntryEntity(source)
            }

            override fun newArray(size: Int): Array<QuickEntryEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
