/*
 * A custom View that records finger strokes, smooths them into cubic Bézier curves and paints them
 * in their own colors. It can also replay strokes that arrive from outside. In the Drawing role,
 * touch events build a DrawingPath, extend the live Path through drawDown, drawMove and drawUp,
 * then hand the finished stroke to mPathsStorage and the listener. In the Browse role, a
 * background DrawingThread walks mPathsStorage by mCurrentDrawingIndex, scales each point's x/y by
 * the measured panel size and feeds the same three methods. onDraw paints every entry of
 * mPathColors under mDrawingLock, and undo rebuilds all remaining strokes from storage.
 */
package com.bigkoo.pickerview.panel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import app.drawing.path.Clearable
import app.drawing.path.DequePathHistory
import app.drawing.path.PaintStatisticsListener
import app.drawing.path.PathColor
import app.drawing.path.PathHistory
import app.drawing.path.PathReceiver
import app.drawing.path.PointNormalizer
import com.bigkoo.pickerview.panel.DrawingPath.DrawingPoint
import com.evmebex.android.lib.utils.DensityUtil
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.android.lib.utils.StringUtils
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class DrawingPanelView : View, Clearable, PathReceiver {

    private lateinit var mDrawingThread: Thread
    /**
     * Color string for local strokes. It is parsed by StringUtils.formatColorWithString with black
     * as the fallback, and resetPanel restores it.
     */
    private var mDrawingColorStr: String = "#000000"

    @Volatile
    private var mPathsStorage: PathHistory = DequePathHistory()
    /**
     * The stroke being extended by drawMove. drawDown swaps in a fresh Path that is also appended
     * to mPathColors, so extending this object changes what onDraw paints.
     */
    private var mDrawingPath = Path()
    /**
     * Path and color pairs that onDraw paints in list order; only clearPanel empties it.
     */
    private var mPathColors = ArrayList<PathColor>()

    private lateinit var mCurrentDrawingPath: DrawingPath

    /**
     * Next storage index DrawingThread will render. clearPanel and every DrawingThread constructor
     * reset it to 0; undo moves it to pathCount so rebuilt paths are not drawn twice.
     */
    @Volatile
    private var mCurrentDrawingIndex = 0

    //用于贝塞尔平滑的点缓冲
    private val points = arrayOfNulls<DrawingPoint>(5)

    @Volatile
    private var pointsLength = 0

    @Volatile
    private lateinit var mDrawingPaint: Paint

    @Volatile
    private var mPanelWith: Float = 0f

    @Volatile
    private var mPanelHeight: Float = 0f

    /**
     * True while strokes are replayed by DrawingThread or undoPanel; when false, onDraw first sets
     * the paint from mDrawingColorStr.
     */
    @Volatile
    private var isRefreshPaths = false

    @Volatile
    private var mDrawingRole: DrawingRole =
        DrawingRole.Drawing

    private var mSenderTransfer: PaintStatisticsListener? = null

    /**
     * Flipped by every accepted onPathReceiver call. In the Drawing role a batch is accepted only
     * while it is false, so after one batch further ones are ignored until release() clears it or
     * a Browse-role call flips it back.
     */
    private var mPullOnce = false

    /**
     * Guards mDrawingPath, mPathColors and the replay index between onDraw, clearPanel, undo and
     * DrawingThread. Being reentrant lets undo hold it while clearPanel locks again.
     */
    private val mDrawingLock: Lock = ReentrantLock()

    enum class DrawingRole {
        Drawing,//Drawing the path
        Browse //Path browse
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context);
    }


    /**
     * Drops everything rendered and rewinds the replay index to 0, but leaves mPathsStorage alone.
     * A running Browse thread therefore repaints stored paths from the start.
     */
    private fun clearPanel() {
        mDrawingLock.lock()
        try {
            mDrawingPath.reset()
            mPathColors.clear()
            mCurrentDrawingIndex = 0
        } finally {
            mDrawingLock.unlock()
        }
        this.invalidate()
    }

    /**
     * Starts a new colored subpath at the point's screen coordinates (oldX/oldY) and records it in
     * mPathColors. In the Drawing role it repaints only when called on the main thread; otherwise
     * it uses postInvalidate, since DrawingThread calls it off the UI thread.
     */
    private fun drawDown(color: String, point: DrawingPath.DrawingPoint) {
        points[pointsLength] = point
        val path = Path()
        path.moveTo(point.oldX, point.oldY)
        mDrawingPath = path
        val finalColor = StringUtils.formatColorWithString(color, Color.BLACK)
        mPathColors.add(PathColor(path, finalColor))
        if (mDrawingRole == DrawingRole.Drawing) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                this.invalidate()
            }
        } else {
            this.postInvalidate()
        }
    }

    /**
     * Flushes a stroke's tail by repeating the final point until the buffer reaches slot 4 and a
     * curve is emitted. For example, with pointsLength 1, three drawMove calls bring it to 4, the
     * curve resets it to 1, and it is then forced to 0 for the next stroke.
     */
    private fun drawUp(point: DrawingPoint) {
        if (pointsLength < 4) {
            var i = pointsLength + 1
            while (i <= 4) {
                drawMove(point)
                i++
            }
            pointsLength = 0
        } else {
            drawMove(point)
        }
    }

    /**
     * Smooths by joining each pair of curves at a midpoint. When slot 4 fills, slot 3 is replaced
     * by the midpoint of slots 2 and 4, and a cubic runs from the anchor in slot 0 through
     * controls in slots 1 and 2 to that midpoint. For example, slots 2 = (10,20) and 4 = (30,40)
     * give an endpoint of (20,30).
     */
    private fun drawMove(point: DrawingPoint) {
        pointsLength++
        points[pointsLength] = point
        if (pointsLength == 4) {
            val p2 = points[2]
            val p4 = points[4]
            if (p2 != null && p4 != null) {
                val (x, y) = PointNormalizer.instance.normalize(
                    this,
                    (p2.oldX + p4.oldX) / 2,
                    (p2.oldY + p4.oldY) / 2
                )
                // Argument order is screen x, normalized x, screen y, normalized y, matching the
                // touch handler's DrawingPoint calls.
                points[3] = DrawingPath.DrawingPoint(
                    (p2.oldX + p4.oldX) / 2,
                    x,
                    (p2.oldY + p4.oldY) / 2,
                    y
                )
                val p01 = points[0]
                if (p01 != null) {
                    mDrawingPath.moveTo(p01.oldX, p01.oldY)
                }
                val p3 = points[3]
                val p1 = points[1]
                if (p3 != null && p1 != null) {
                    mDrawingPath.cubicTo(p1.oldX, p1.oldY, p2.oldX, p2.oldY, p3.oldX, p3.oldY)
                    if (mDrawingRole == DrawingRole.Drawing) {
                        if (Looper.getMainLooper().thread == Thread.currentThread()) {
                            this.invalidate()
                        }
                    } else {
                        this.postInvalidate()
                    }
                    // The midpoint becomes the next anchor and slot 4 becomes its first control,
                    // so the next curve continues from where this one ends.
                    points[0] = points[3]
                    points[1] = points[4]
                    pointsLength = 1
                }
            }
        }

    }

    /**
     * Sets a 3dp stroke with round joins and caps; the color is overwritten per path in onDraw.
     */
    private fun initPaint(paint: Paint) {
        paint.isAntiAlias = true
        paint.color = Color.BLACK//去掉透明度
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtil.dip2px(3f).toFloat()
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
    }

    private fun initView(context: Context) {
        if (context != null) {
            val paint = Paint()
            initPaint(paint)
            mDrawingPaint = paint

            // The listener removes itself on its first call, so it captures the size once;
            // setVisibility refreshes the size later.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mPanelWith = measuredWidth * 1f
                    mPanelHeight = measuredHeight * 1f

                }
            })
        }
    }

    /**
     * Interrupts only while the role is Browse. DrawingThread's loop also ends by itself once the
     * role becomes Drawing.
     */
    private fun interruptPathLooperThread() {
        mDrawingThread.let {
            if (it.isAlive && mDrawingRole == DrawingRole.Browse) {
                it.interrupt();
            }
        }
    }

    /**
     * Notifies the listener of the finished stroke, then stores it. movePaintStatistics is called
     * only when this makes storage hold exactly one path.
     */
    private fun postLine(path: DrawingPath) {
        if (null != mSenderTransfer) {
            mSenderTransfer!!.postLocalPath(path)
        }

        val pathsStorage = mPathsStorage
        pathsStorage.addPaths(path)
        if (pathsStorage.getPaths().size == 1) {
            if (null != mSenderTransfer) {
                mSenderTransfer!!.movePaintStatistics()
            }
        }
    }

    private fun releaseStorage() {
        mPathsStorage.clearPaths()
    }

    /**
     * Restores the default color and paint and empties the live Path; the mPathColors entries are
     * cleared separately by clearPanel.
     */
    private fun resetPanel() {
        mDrawingColorStr = "#000000"
        initPaint(mDrawingPaint)
        mDrawingPath.reset()
    }

    /**
     * In Browse, starts a thread unless a live, uninterrupted one already exists. In Drawing, a
     * thread is created but not started, which sets the lateinit field for
     * interruptPathLooperThread. Either way, construction resets mCurrentDrawingIndex to 0.
     */
    private fun startPathLooperThread() {
        if (mDrawingRole == DrawingRole.Browse) {
            if (::mDrawingThread.isInitialized && mDrawingThread.isAlive && !mDrawingThread.isInterrupted) {
                return
            }
            val thread = DrawingThread(this)
            thread.start();
            mDrawingThread = thread
        } else {
            val thread = DrawingThread(this)
            mDrawingThread = thread
        }
    }

    /**
     * Rebuilds all strokes not marked undone from their stored oldX/oldY, with no rescaling. For
     * points a, b, c it calls drawDown(a), drawMove for a, b and c, then drawUp(c). The move loop
     * skips a path's point only when it is the path's sole point.
     */
    private fun undoPanel() {
        val paths = mPathsStorage.getPaths()
        isRefreshPaths = true
        for (drawingPath in paths) {
            if (!drawingPath.isUndoPath) {
                val paint = mDrawingPaint
                val point = drawingPath.points.firstOrNull()
                if (null != point) {
                    val drawingColor =
                        if (!StringUtils.isEmpty(drawingPath.color1)) {
                            drawingPath.color1
                        } else {
                            drawingPath.color
                        }
                    drawDown(drawingColor, point)
                }
                drawingPath.points.mapIndexed { index, it ->
                    if (index == 0 && index == drawingPath.points.size - 1) {
                        null
                    } else {
                        it
                    }
                }.mapNotNull { it }
                    .forEach {
                        drawMove(it)
                    }
                val lastPoint = drawingPath.points.lastOrNull()
                if (lastPoint != null) {
                    drawUp(lastPoint)
                }
            }
        }
    }

    override fun clear() {
        releaseStorage()
        clearPanel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startPathLooperThread()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interruptPathLooperThread()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        val currentPaint = mDrawingPaint
        // Each pathColor below sets its own color anyway, so this line only matters for the
        // paint's state after the loop.
        if (!isRefreshPaths) {
            currentPaint.color = StringUtils.formatColorWithString(mDrawingColorStr, Color.BLACK)
        }
        val pathColors = mPathColors
        // Iterates an array copy of the list while holding the drawing lock, so DrawingThread
        // cannot change the paths during this pass.
        mDrawingLock.lock()
        try {
            // The array copy lets the loop survive later changes to the list; the lock keeps
            // DrawingThread from editing it during this pass.
            for (pathColor in pathColors.toArray(arrayOfNulls<PathColor>(pathColors.size)).filterNotNull()) {
                val path = pathColor.path
                currentPaint.color = pathColor.color
                canvas.drawPath(path, currentPaint)
            }
        } finally {
            mDrawingLock.unlock()
        }

        canvas.restore()
    }

    /**
     * Same acceptance rule as the List overload, but it only stores the paths. Rendering is left
     * to a running DrawingThread.
     */
    fun onPathReceiver(vararg paths: DrawingPath) {
        if (mDrawingRole == DrawingRole.Browse || !mPullOnce) {
            mPullOnce = !mPullOnce;
            val pathsStorage = mPathsStorage
            pathsStorage.addPaths(*paths)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mDrawingRole == DrawingRole.Drawing) {
            val touchX = event.x
            val touchY = event.y
            if (event.action == MotionEvent.ACTION_DOWN) {
                isRefreshPaths = false
                // The new stroke's order is the number of strokes already stored.
                val order = mPathsStorage.pathCount()
                val drawingPath = DrawingPath.create(order)
                mCurrentDrawingPath = drawingPath
                val (x, y) = PointNormalizer.instance.normalize(this, touchX, touchY)
                val drawingPoint = DrawingPoint(touchX, x, touchY, y)
                drawingPath.addPoint(drawingPoint)

                drawDown(mDrawingColorStr, drawingPoint)

            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val (x, y) = PointNormalizer.instance.normalize(this, touchX, touchY)
                val drawingPoint = DrawingPoint(touchX, x, touchY, y)
                mCurrentDrawingPath.addPoint(drawingPoint)
                drawMove(drawingPoint)

            } else if (event.action == MotionEvent.ACTION_UP) {
                val (x, y) = PointNormalizer.instance.normalize(this, touchX, touchY)
                val drawingPoint = DrawingPoint(touchX, x, touchY, y)
                mCurrentDrawingPath.addPoint(drawingPoint)
                drawUp(drawingPoint)
                // The color is saved on the stroke only once it ends, so a color change mid-stroke
                // is recorded while already-drawn segments keep the color set in drawDown.
                mCurrentDrawingPath.color1 = mDrawingColorStr

                postLine(mCurrentDrawingPath)

            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                val (x, y) = PointNormalizer.instance.normalize(this, touchX, touchY)
                val drawingPoint = DrawingPoint(touchX, x, touchY, y)
                mCurrentDrawingPath.addPoint(drawingPoint)
                mCurrentDrawingPath.color1 = mDrawingColorStr
                drawUp(drawingPoint)
                mCurrentDrawingPath.color1 = mDrawingColorStr

                postLine(mCurrentDrawingPath)

            }
            return true
        } else {
            return false
        }
    }

    /**
     * Restores paint defaults, empties storage and the rendered paths, then re-enables the
     * Drawing-role receive of one batch.
     */
    fun release() {
        resetPanel()
        releaseStorage()
        clearPanel()
        mPullOnce = false//init mPullOnce
    }

    /**
     * Switching to Browse starts replay from index 0; switching to Drawing lets the thread's loop
     * exit.
     */
    fun setDrawingRole(drawingRole: DrawingRole) {
        val oldRole = mDrawingRole
        if (oldRole != drawingRole) {
            mDrawingRole = drawingRole//notify role was changed
            when (drawingRole) {
                DrawingRole.Drawing -> interruptPathLooperThread()
                DrawingRole.Browse -> startPathLooperThread()
            }
        }
    }

    fun setPathSenderTransfer(transfer: PaintStatisticsListener) {
        this.mSenderTransfer = transfer
    }

    /**
     * Posting defers the measurement until after the pending layout pass; GONE views are skipped
     * because they have no size.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == GONE) {
            return
        }
        this.post(object : Runnable {
            override fun run() {
                this@DrawingPanelView.mPanelWith = this@DrawingPanelView.measuredWidth * 1f
                this@DrawingPanelView.mPanelHeight = this@DrawingPanelView.measuredHeight * 1f
            }
        })
    }

    /**
     * 撤销事件每次撤销一条
     *
     * @return 执行后面板撤销事件的顺序索引，-1表示不执行撤销事件
     */
    fun undo(): Int {
        // Only the last path not yet undone is marked. In Browse the lock is held across the
        // rebuild, so DrawingThread, which locks per path in Browse, cannot interleave with it.
        val drawingPath = mPathsStorage.lastNonUndoPath()
        val index =
            if (null != drawingPath) {
                drawingPath.undoPath()
            } else {
                -1
            }
        if (index >= 0) {
            val drawingRole = mDrawingRole
            if (drawingRole == DrawingRole.Browse) {
                mDrawingLock.lock()
            }
            clearPanel()
            undoPanel()
            mCurrentDrawingIndex = mPathsStorage.pathCount()
            if (drawingRole == DrawingRole.Browse) {
                mDrawingLock.unlock()
            }
        }
        return index
    }

    fun updateDrawingPaintColor(colorStr: String) {
        mDrawingColorStr = colorStr
        mDrawingPaint.color = StringUtils.formatColorWithString(colorStr, Color.BLACK)
    }

    /**
     * Thin entry points that map game-flow events onto clear, onPathReceiver and undo.
     */
    fun updateGameFlowClearPath() {
        clear()
    }

    fun updateGameFlowDrawingPath(vararg paths: DrawingPath) {
        onPathReceiver(*paths)
    }

    fun updateGameFlowUndoPath() {
        undo()
    }

    /**
     * Background replayer of stored paths. drawNextPath is also called directly, without starting
     * the thread, from the List onPathReceiver.
     */
    class DrawingThread(private val panel: DrawingPanelView) : Thread(
        "Drawing Panel Thread: "
    ) {

        init {
            panel.mCurrentDrawingIndex = 0
        }

        override fun run() {
            super.run()
            try {
                // Busy-waits, yielding until layout has produced a non-zero size, because drawPath
                // multiplies by those dimensions.
                while (panel.mDrawingRole != DrawingRole.Drawing && !isInterrupted) {
                    if (panel.mPanelWith.toInt() != 0 && panel.mPanelHeight.toInt() != 0) {
                        //1. 从缓冲取出路径
                        drawNextPath()
                    } else {
                        Thread.yield()
                    }
                }
            } catch (e: InterruptedException) {
                LogUtils.i("DrawingPanelView", "happen interrupt exception")
            }
        }

        /**
         * Renders at most one path per call. If the index is not yet in storage nothing changes
         * and the loop retries; a null slot in Browse yields until it is filled. The index
         * advances only after a successful draw.
         */
        fun drawNextPath() {
            val pathsStorage = panel.mPathsStorage
            val drawingRole = panel.mDrawingRole
            val index = panel.mCurrentDrawingIndex
            panel.isRefreshPaths = true
            if (pathsStorage.hasIndex(index)) {
                val path = pathsStorage.getPath(index)
                if (null != path) {//2. 判断可进行渲染
                    if (drawingRole == DrawingRole.Browse) {
                        panel.mDrawingLock.lock()
                    }
                    drawPath(path)
                    panel.mCurrentDrawingIndex++
                    if (drawingRole == DrawingRole.Browse) {
                        panel.mDrawingLock.unlock()
                    }
                } else {//3. 需要等待某路径装填完毕可进行渲染
                    if (drawingRole == DrawingRole.Browse) {
                        Thread.yield()
                    }
                }
            }
        }

        /**
         * Writes the scaled screen coordinates back into the stored points, so a later undoPanel
         * replays those values. For example, x = 0.5 with a width of 800 gives oldX = 400. Paths
         * marked undone are skipped.
         */
        fun drawPath(path: DrawingPath) {
            //4. 进行节点转换
            val paint = panel.mDrawingPaint
            if (!path.isUndoPath) {
                val points = path.points
                val drawingPoint = points.firstOrNull()
                if (null != drawingPoint) {
                    val x = drawingPoint.x.toFloat() * panel.mPanelWith
                    val y = drawingPoint.y.toFloat() * panel.mPanelHeight
                    drawingPoint.oldX = x
                    drawingPoint.oldY = y
                    val drawingColor =
                        if (!StringUtils.isEmpty(path.color1)) {
                            path.color1
                        } else {
                            path.color
                        }
                    panel.drawDown(drawingColor, drawingPoint)
                }

                points.mapIndexed { index, it ->
                    if (index == 0 && index == points.size - 1) {
                        null
                    } else {
                        it
                    }
                }.mapNotNull { it }
                    .forEach {
                        val ptX = it.x.toFloat() * panel.mPanelWith
                        val ptY = it.y.toFloat() * panel.mPanelHeight
                        it.oldX = ptX
                        it.oldY = ptY
                        panel.drawMove(it)
                    }

                val lastPoint = points.lastOrNull()
                if (lastPoint != null) {
                    val ptX = lastPoint.x.toFloat() * panel.mPanelWith
                    val ptY = lastPoint.y.toFloat() * panel.mPanelHeight
                    lastPoint.oldX = ptX
                    lastPoint.oldY = ptY
                    panel.drawUp(lastPoint)
                }
            }
        }

    }

    /**
     * Stores the batch. In the Drawing role it also renders immediately on the UI thread:
     * constructing a DrawingThread resets the index to 0, and drawNextPath runs once per received
     * path, from storage index 0 onward, without the lock.
     */
    override fun onPathReceiver(paths: List<DrawingPath>) {
        if (mDrawingRole == DrawingRole.Browse || !mPullOnce) {
            mPullOnce = !mPullOnce;
            mPathsStorage.addPathList(paths)
            if (DrawingRole.Drawing == mDrawingRole) {
                //直接绘制多条回归的线
                this@DrawingPanelView.post(object : Runnable {
                    override fun run() {
                        val drawingThread = DrawingThread(this@DrawingPanelView)
                        for (path in paths) {
                            drawingThread.drawNextPath()
                        }
                    }
                })
            }
        }
    }

}
