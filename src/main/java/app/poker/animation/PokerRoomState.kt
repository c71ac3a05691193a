/*
 * Keeps one shared snapshot of the poker table, built from incoming PokerBean frames. The first
 * frame passed to updateFrame becomes the held object. Later frames copy their room, gamers,
 * action, id and rid into it, so the object returned by getFrame keeps seeing updates. Each gamer
 * update rotates the list so the logged-in user comes first, and every index and uid lookup reads
 * that rotated list.
 */
package app.poker.animation

import app.config.UserSession
import com.evmebex.android.game.poker.PokerBean
import com.evmebex.android.lib.utils.ValueOf

class PokerRoomState private constructor() {
    private var frame: PokerBean? = null //当前帧, 除Gamer列表外都取最新帧; Gamer列表取最新帧但会根据hx_userId进行重新排序

    private var turnIndex = 0

    private var dealing = false

    var seatCount = 0
    var tableSize = 0
    var maxPlayers = 0

    /**
     * 当前是否暂停
     */
    private var paused = false
    var isAutoRefresh = true

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    val isPaused: Boolean
        get() = paused

    fun getTurnIndex(): Int {
        return turnIndex
    }

    /**
     * 最后一个庄家的位置; 没有帧或玩家列表时为null, 找不到时为-1
     */
    val bankerIndex: Int?
        get() {
            run {
                val frame = frame
                if (frame != null) {
                    val list = frame.gamers
                    if (null != list) {
                        // Walks backward from the end so the last gamer with role 2 wins; after
                        // previous(), nextIndex() equals that gamer's index, e.g. role 2 at
                        // positions 1 and 3 yields 3.
                        val iter: ListIterator<PokerBean.Gamers> = list.listIterator(list.size)
                        while (iter.hasPrevious()) {
                            val gamer = iter.previous()
                            if (gamer.role == 2) {
                                return iter.nextIndex()
                            }
                        }
                        return -1
                    }
                }
            }
            return null
        }

    companion object {
        /**
         * Created eagerly; all callers share this one table state through getInstance.
         */
        private val instance = PokerRoomState()

        @JvmStatic
        fun getInstance(): PokerRoomState {
            return instance
        }
    }

    fun setTurnIndex(index: Int) {
        turnIndex = index
    }

    val isDealing: Boolean
        get() = dealing

    fun onIndexChanged(index: Int) {}
    fun setDealing(dealing: Boolean) {
        this.dealing = dealing
    }

    val room: PokerBean.Room?
        get() {
            val f = frame
            return f?.room
        }

    fun getFrame(): PokerBean? {
        return frame
    }

    fun updateFrame(frame: PokerBean) {
        // On the first call the incoming frame is stored and then merged into itself, which still
        // runs reorderGamers on it.
        val oldver = this.frame ?: frame.also { this.frame = it }
        if (null != oldver) {
            val r = frame.room
            r?.let { oldver.setRoom(it) }
            val gamers = frame.gamers
            if (gamers != null) {
                oldver.gamers = gamers
                // Must follow the assignment above, because reorderGamers looks the user up
                // through this.frame, which is oldver.
                reorderGamers(oldver)
            }
            val actions = frame.action
            if (actions != null) {
                oldver.action = actions
            }
            // id and rid are copied every time, unlike the null-guarded fields above.
            oldver.id = frame.id
            oldver.rid = frame.rid
        }
    }

    /**
     * Returns the action entry whose uid matches only when exactly one matches; a second match
     * clears the result and stops the scan, so duplicates yield null.
     */
    fun findActionGamer(uid: Long): PokerBean.Action.Gamers? {
        var gamer: PokerBean.Action.Gamers? = null
        val fs = frame
        if (null != fs) {
            val action = fs.action
            if (null != action) {
                val list = action.gamers
                if (null != list) {
                    var found = false
                    for (e in list) {
                        if (ValueOf.toLong(e.uid) == uid) {
                            if (!found) {
                                gamer = e
                                found = true
                            } else {
                                gamer = null
                                break
                            }
                        }
                    }
                }
            }
        }
        return gamer
    }

    fun findGamer(index: Int): PokerBean.Gamers? {
        val frame = frame
        if (null != frame) {
            val list = frame.gamers
            if (null != list) {
                // An out-of-range or negative index gives null instead of throwing.
                return list.getOrNull(index)
            }
        }
        return null
    }

    fun indexOfUid(uid: Long): Int {
        val frame = frame
        if (null != frame) {
            val list = frame.gamers ?: return -1
            var i = 0
            val len: Int = list.size
            while (i < len) {
                // Returns the first match, unlike findGamer(uid), which rejects duplicates.
                if (ValueOf.toLong(list.get(i).uid) == uid) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    /**
     * Uses the same unique-match rule as findActionGamer, applied to the table's gamer list.
     */
    fun findGamer(uid: Long): PokerBean.Gamers? {
        var gamer: PokerBean.Gamers? = null
        val fs = frame
        if (null != fs) {
            val list = fs.gamers
            if (null != list) {
                var found = false
                for (e in list) {
                    if (ValueOf.toLong(e.uid) == uid) {
                        if (!found) {
                            found = true
                            gamer = e
                        } else {
                            gamer = null
                            break
                        }
                    }
                }
            }
        }
        return gamer
    }

    fun isMicrophoneOn(userId: String): Boolean {
        // userId must parse as a Long; non-numeric text makes toLong throw NumberFormatException.
        val gamer: PokerBean.Gamers? = findGamer(userId.toLong())
        return gamer?.microphone ?: false
    }

    /**
     * 重新排序, 我在第一位
     */
    fun reorderGamers(frame: PokerBean?) {
        if (null != frame) {
            val list = frame.gamers
            if (null != list) {
                val hxGamer = findGamer(UserSession.getHxUserIdAsLong())
                val idx = list.indexOf(hxGamer)
                // A negative index, as when the user is absent from the list, leaves the order
                // unchanged.
                if (idx < 0) {
                    return
                }
                // Rotates rather than sorts, keeping seat order but starting at the user; e.g.
                // [A,B,C,D] with the user at index 2 becomes [C,D,A,B].
                val rorderd = ArrayList<PokerBean.Gamers>()
                for (i in idx until list.size) {
                    rorderd.add(list[i])
                }
                for (i in 0 until idx) {
                    rorderd.add(list[i])
                }
                frame.gamers = rorderd
            }
        }
    }

    fun reset() {}
}
