/*
 * Listener with two hooks: one receives a DrawingPath, the other takes no arguments.
 */
package app.drawing.path

import com.bigkoo.pickerview.panel.DrawingPath

interface PaintStatisticsListener {
    fun postLocalPath(path: DrawingPath)

    fun movePaintStatistics()
}
