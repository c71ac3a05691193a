/*
 * Callback that receives a batch of DrawingPath objects as one list.
 */
package app.drawing.path

import com.bigkoo.pickerview.panel.DrawingPath

interface PathReceiver {
    fun onPathReceiver(p: List<DrawingPath>)
}
