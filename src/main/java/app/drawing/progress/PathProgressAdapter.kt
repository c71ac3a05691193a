/*
 * No-op implementation of every PathProgressListener callback, so subclasses override only the
 * ones they need.
 */
package app.drawing.progress

open class PathProgressAdapter : PathProgressListener {
    override fun onStep(progress: Float) { }

    override fun onPoint(progress: Float, point: FloatArray) { }

    override fun onFinished(drawingPath: Boolean) { }
}
