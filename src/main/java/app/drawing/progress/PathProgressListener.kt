/*
 * Callbacks for step progress, progress with a point array, and completion.
 */
package app.drawing.progress

interface PathProgressListener {
    fun onStep(progress: Float)

    fun onPoint(progress: Float, point: FloatArray)

    fun onFinished(drawingPath: Boolean)
}
