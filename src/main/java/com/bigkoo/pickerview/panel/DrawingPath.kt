/*
 * Holds one drawn stroke as an index, two color strings, an undo flag and an ordered list of
 * points, stored by Gson under short field names and also by Android Parcel. Undo does not remove
 * a path: undoPath sets the flag and returns the index so callers can find it. Paths sort by index
 * through the Comparator each instance provides. writeToParcel and both creators must handle the
 * fields in the same order.
 */
package com.bigkoo.pickerview.panel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DrawingPath() : Parcelable, Comparator<DrawingPath> {

    @SerializedName("i")
    var index: Int = 0

    @SerializedName("c")
    var color: String = "#000000"

    @SerializedName("c1")
    var color1: String = "#000000"

    /**
     * Set to UNDO_VALUE (2) to mark the path undone while keeping it in the list;
     * create starts it at 0.
     */
    @SerializedName("s")
    var softDelete: Int = 0

    @SerializedName("d")
    var points: MutableList<DrawingPoint> = ArrayList()

    constructor(
        index: Int,
        color: String,
        color1: String,
        softDelete: Int,
        points: MutableList<DrawingPoint>
    ) : this() {
        this.index = index
        this.color = color
        this.color1 = color1
        this.softDelete = softDelete
        this.points = points
    }

    fun addPoint(point: DrawingPoint) {
        this.points.add(point)
    }

    val isUndoPath: Boolean
        get() = softDelete == UNDO_VALUE

    /**
     * Throws NoSuchElementException when no point has been added yet, because Kotlin's last() does
     * that on an empty list.
     */
    fun lastPoint(): DrawingPoint {
        return points.last()
    }

    /**
     * Returns the index so the caller can record which path was undone; calling it again leaves
     * the flag at 2.
     */
    fun undoPath(): Int {
        softDelete = UNDO_VALUE
        return index
    }

    /**
     * Sorts ascending by index and places null arguments after non-null ones; for example, indexes
     * 3 and 5 give -2, so 3 comes first.
     */
    override fun compare(o1: DrawingPath?, o2: DrawingPath?): Int {
        if (o1 == null) {
            return 1
        }
        if (o2 == null) {
            return -1
        }
        return o1.index - o2.index
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(color)
        dest.writeString(color1)
        dest.writeInt(softDelete)
        // The count is written before the points so createFromParcel knows how many DrawingPoint
        // records to read back.
        dest.writeInt(points.size)
        points.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    class DrawingPoint : Parcelable {
        /**
         * Gson skips transient fields, so JSON carries only the x and y strings, while the Parcel
         * form also keeps oldX and oldY.
         */
        @Transient
        var oldX: Float = 0f

        var x: String = ""

        @Transient
        var oldY: Float = 0f

        var y: String = ""

        constructor(oldX: Float, x: String, oldY: Float, y: String) {
            this.oldX = oldX
            this.x = x
            this.oldY = oldY
            this.y = y
        }

        constructor()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(oldX)
            dest.writeString(x)
            dest.writeFloat(oldY)
            dest.writeString(y)
        }

        /**
         * Because the companion is named CREATOR, Kotlin exposes it as a static CREATOR field,
         * which is the field the Parcel framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<DrawingPoint> {
            override fun createFromParcel(parcel: Parcel): DrawingPoint {
                return DrawingPoint(
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DrawingPoint?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        const val UNDO_VALUE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<DrawingPath> = object : Parcelable.Creator<DrawingPath> {
            override fun createFromParcel(parcel: Parcel): DrawingPath {
                val index: Int = parcel.readInt()
                val color: String = parcel.readString()!!
                val color1: String = parcel.readString()!!
                val softDelete: Int = parcel.readInt()
                // Reads the fields in the same order writeToParcel wrote them; the point count
                // sets the list's capacity and how many times the loop runs.
                val pointSize: Int = parcel.readInt()
                val points = ArrayList<DrawingPoint>(pointSize)
                for (i in 0 until pointSize) {
                    points.add(DrawingPoint.CREATOR.createFromParcel(parcel))
                }
                return DrawingPath(
                    index,
                    color,
                    color1,
                    softDelete,
                    points
                )
            }

            override fun newArray(size: Int): Array<DrawingPath?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 新建一条路径
         */
        @JvmStatic
        fun create(index: Int) = DrawingPath(index, "#000000", "#000000", 0, ArrayList())

    }
}
