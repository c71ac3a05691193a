/*
 * Ordered history of DrawingPath objects kept in a deque that subclasses supply. Appends go to the
 * tail, indexed reads count from the head, and getPaths returns a copied list.
 */
package app.drawing.path

import com.bigkoo.pickerview.panel.DrawingPath
import java.util.Deque

abstract class PathHistory {

    fun addPaths(vararg paths: DrawingPath) {
        deque.addAll(paths.toList())
    }

    /**
     * True only for indices below the current size; a negative index passes, but elementAtOrNull
     * then returns null.
     */
    fun hasIndex(index: Int) = deque.size > index

    fun getPaths(): List<DrawingPath> = ArrayList(deque)

    fun pathCount(): Int = deque.size

    /**
     * Walks from the tail toward the head and returns the newest path whose isUndoPath is false,
     * or null if there is none.
     */
    fun lastNonUndoPath(): DrawingPath? {
        for (i in this.deque.size - 1 downTo 0) {
            val path = this.deque.elementAtOrNull(i)
            if (path != null && ! path.isUndoPath) {
                return path
            }
        }
        return null
    }

    fun addPathList(list: List<DrawingPath>) {
        this.deque.addAll(list)
    }

    fun getPath(index: Int): DrawingPath? {
        return if (hasIndex(index)) deque.elementAtOrNull(index) else null
    }

    fun clearPaths() {
        this.deque.clear()
    }

    abstract val deque: Deque<DrawingPath>
}
