/*
 * Keeps a queue of headline entities waiting to be shown and a list of those already shown, behind
 * one shared instance. enqueueHeadline admits an entity only if it is not in the shown list,
 * passes shouldShow, and the manager is active or the seat manager has no listener. start runs
 * prepare, activation and afterStart once until reset clears the flag; reset also stops both
 * executors and empties the shown list.
 */
package app.headline

import app.chatroom.ChatRoomSeatManager as ChatRoomHolder
import com.evmebex.android.main.entity.HeadlineEntity
import com.evmebex.bean.MainNavigateEnum
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ScheduledThreadPoolExecutor

class HeadlineManager {

    private val pendingQueue: Queue<HeadlineEntity> = ConcurrentLinkedQueue()
    private val shownHeadlines: MutableList<HeadlineEntity> = mutableListOf()
    private var currentTab: MainNavigateEnum = MainNavigateEnum.Home

    @Volatile
    private var active: Boolean = false
    @Volatile
    private var initialized: Boolean = false
    private var pollingExecutor: ScheduledThreadPoolExecutor? = null
    private var timerExecutor: ScheduledThreadPoolExecutor? = null

    fun setActive(flag: Boolean) {
        active = flag
    }

    fun stopPolling() {
        // Does nothing while no executor is set.
        pollingExecutor?.shutdownNow()
    }

    fun stopTimer() {
        timerExecutor?.shutdownNow()
    }

    fun setCurrentTab(tab: MainNavigateEnum) {
        currentTab = tab
        if (currentTab != MainNavigateEnum.Message && currentTab != MainNavigateEnum.Me){

        }
    }

    fun trackTabExposure(tabName:String, type: Int){
        if (currentTab == MainNavigateEnum.Home && tabName == "首页" && type == 1){

        } else if (currentTab == MainNavigateEnum.Community && tabName == "社区" && type == 1){

        } else if (currentTab == MainNavigateEnum.Chat && tabName == "聊天"){

        }
    }

    fun addHeadline(entity: HeadlineEntity) {
        // Appends at the end without a duplicate check; duplicates are caught only in
        // enqueueHeadline through containsHeadline.
        shownHeadlines.add(shownHeadlines.size,entity)
    }

    /**
     * 是否显示过
     */
    fun containsHeadline(entity: HeadlineEntity): Boolean {
        // Membership uses HeadlineEntity equality and scans every shown entry.
        return shownHeadlines.contains(entity)
    }

    fun enqueueHeadline(entity: HeadlineEntity): Boolean {
        if (containsHeadline(entity)) {
            return false
        }
        if (!shouldShow(entity)) {
            return false
        }
        // An inactive manager still queues entries while the seat manager's listener is null.
        if (!active && ChatRoomHolder.getInstance().listener != null) {
            return false
        }
        pendingQueue.offer(entity)
        return true
    }

    fun reset() {
        initialized = false
        setActive(false)
        stopPolling()
        stopTimer()
        shownHeadlines.clear()
    }

    fun start() {
        // The flag keeps prepare and afterStart from running twice; only reset re-arms it.
        if (!initialized) {
            initialized = true
            prepare()
            setActive(true)
            afterStart()
        }
    }

    fun prepare() {
    }

    fun shouldShow(entity: HeadlineEntity): Boolean {
        return true
    }

    fun afterStart() {
    }

    companion object {
        @JvmStatic
        val sharedInstance: HeadlineManager = HeadlineManager()
    }

}
