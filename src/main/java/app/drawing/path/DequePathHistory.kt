/*
 * Concrete path history that hands the inherited operations a public, reassignable
 * ConcurrentLinkedDeque through deque.
 */
package app.drawing.path

import com.bigkoo.pickerview.panel.DrawingPath
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque

class DequePathHistory : PathHistory() {

    @JvmField
    var paths: Deque<DrawingPath> = ConcurrentLinkedDeque()

    override val deque: Deque<DrawingPath>
        get() = paths
}
