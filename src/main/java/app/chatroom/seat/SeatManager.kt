/*
 * Holds the chat room's seats in two in-memory lists keyed by group id, 1L for the on-seat area
 * and 2L for the spectator area, behind one shared instance. Socket-style change batches go
 * through applySeatChange, full snapshots through replaceAllSeats or addToExistingSeats, and
 * per-field updates through updateGameStatusFromWs and fillSeatHotNumber. Readers get cloned lists
 * from getSeatsCopy, getSeatsPage and getSeatGroups, with the spectator "+" placeholder moved to
 * the end. The lockSeats flag gates spectator additions, and clearAll empties both lists and sets
 * the lock again.
 */
package app.chatroom.seat

import com.evmebex.android.game.drama.DramaBean
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.adapter.chatroom.newperson.ChatRoomSeatsAdapter4NewPerson
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.ChatRoomPersonSeatsChange
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPersonGroup
import app.chatroom.ChatRoomSeatManager
import app.config.UserSession
import app.social.control.ModuleHolder as ModuleMaster

/**
 * 聊天室座位管理器。
 *
 * 包含：座位数据、座位快照、座位变更应用、剧本信息、热度数据。
 */
class SeatManager {

    companion object {
        /**
         * Created eagerly with the class, so every caller of sharedInstance sees the same seat
         * state.
         */
        private val instance = SeatManager()

        @JvmStatic
        val sharedInstance: SeatManager
            get() = instance
    }

    // ── 座位数据存储 ──
    // 1L：麦上区，2L：围观区

    private val seatsByGroup: MutableMap<Long, MutableList<Seat4NewPerson>> = mutableMapOf(
        1L to mutableListOf(),
        2L to mutableListOf(),
    )

    // ── 座位锁定状态 ──
    // true 时拒绝围观区的新增变更。

    var lockSeats: Boolean = true

    // ── 组显示控制 ──
    var needShowEmptySeatGroup: Boolean = false

    // ── 房间 ID ──

    var roomId: Long = 0

    // ── 座位查询 ──

    fun getSeatList(groupId: Long): MutableList<Seat4NewPerson> {
        // Returns the live stored list, so callers mutate storage directly; an unknown group gets
        // a fresh list that is not stored.
        return seatsByGroup[groupId] ?: mutableListOf()
    }

    fun getSeatsCopy(groupId: Long): MutableList<Seat4NewPerson> {
        val seats = getSeatList(groupId).map { it.clone() }.toMutableList()
        // 围观区始终把"+"占位位放在末尾
        if (groupId == 2L) {
            // Removing before adding keeps exactly one placeholder at the end, even if the clones
            // already held one.
            seats.remove(ChatRoomSeatsAdapter4NewPerson.SeatSentinels.EMPTY_SEAT)
            seats.add(ChatRoomSeatsAdapter4NewPerson.SeatSentinels.EMPTY_SEAT)
        }
        return seats
    }

    fun getLastSeatIndex(): Int {
        val seatGroup = seatsByGroup[1L] ?: return -1
        // Prefers the last role-3 seat and falls back to the last role-2 seat; for roles [2,3,3,1]
        // the result is 2, and it is -1 when neither role appears.
        val idx = seatGroup.indexOfLast { it.role == 3 }
        if (idx != -1) return idx
        return seatGroup.indexOfLast { it.role == 2 }
    }

    fun getIndexOfSeat(groupId: Long, seat: Seat4NewPerson): Int {
        return getIndexOfUser(groupId, seat.userId.toString())
    }

    fun getIndexOfUser(groupId: Long, userId: String): Int {
        val seats = seatsByGroup[groupId] ?: return -1
        return seats.indexOfFirst { it.userId.toString() == userId }
    }

    fun getSeatsPage(groupId: Long, count: Int, needExpandSeat: Boolean): MutableList<Seat4NewPerson> {
        val seats = seatsByGroup[groupId] ?: return mutableListOf()
        val allSeats = seats.map { it.clone() }.toMutableList()
        // The page holds at most count seats, and a negative count makes subList throw; with 5
        // seats, count 3 and needExpandSeat, the page is three clones plus LOCKED_SEAT.
        var page = ArrayList(allSeats.subList(0, minOf(allSeats.size, count)))
        if (needExpandSeat && allSeats.size > count) {
            page.add(ChatRoomSeatsAdapter4NewPerson.SeatSentinels.LOCKED_SEAT)
        }
        return page
    }

    // ── 座位变更应用 ──

    /**
     * 应用座位变更，返回 (是否已应用, 自己的座位事件, 当前座位组列表)。
     * 事件 1：自己进入麦上区；事件 2：自己进入围观区；0：无。
     */
    fun applySeatChange(change: ChatRoomPersonSeatsChange): Triple<Boolean, ChatRoomPersonSeatsChange.SeatEvent, List<Seat4NewPersonGroup>> {
        // The event starts at 0 and names the current user; later items in the same batch can
        // overwrite or clear it.
        val event = ChatRoomPersonSeatsChange.SeatEvent(0, UserSession.getHxUserId())
        val seatGroup = seatsByGroup[1L]
        if (seatGroup != null && !change.onSeats.isNullOrEmpty()) {
            for (item in change.onSeats!!) {
                if (item.action == 1) {
                    // Items added here are the incoming objects themselves, not clones, and their
                    // onSeat flag is changed in place.
                    if (!seatGroup.contains(item)) {
                        item.onSeat = true
                        if (item.role == 2) {
                            seatGroup.add(0, item)
                        } else if (item.role == 3) {
                            // Role 3 goes after the last role-3 seat, else after the first role-2
                            // seat, else at the end; for [A(2),B(3),C(1)] a new role-3 D lands at
                            // index 2, giving [A,B,D,C].
                            var idx = seatGroup.indexOfLast { it.role == 3 }
                            if (idx == -1) {
                                idx = seatGroup.indexOfFirst { it.role == 2 }
                            }
                            if (idx != -1) {
                                seatGroup.add(idx + 1, item)
                            } else {
                                seatGroup.add(item)
                            }
                        } else {
                            seatGroup.add(item)
                        }
                        if (item.userId == UserSession.getHxUserIdAsLong()) {
                            event.event = 1
                        }
                    }
                } else if (item.action == 2) {
                    seatGroup.remove(item)
                    // Removing the user only clears the event if this batch had set it to 1.
                    if (item.userId == UserSession.getHxUserIdAsLong() && event.event == 1) {
                        event.event = 0
                    }
                }
            }
        }

        val unSeatGroup = seatsByGroup[2L]
        if (unSeatGroup != null && !change.unSeats.isNullOrEmpty()) {
            for (item in change.unSeats!!) {
                if (item.action == 1) {
                    // Returns early, leaving in storage every on-seat change and every earlier
                    // spectator item already applied from this batch.
                    if (lockSeats) {
                        return Triple(false, event, emptyList())
                    }
                    if (!unSeatGroup.contains(item)) {
                        item.onSeat = false
                        unSeatGroup.add(item)
                        if (item.userId == UserSession.getHxUserIdAsLong()) {
                            // A spectator addition for the user overrides an earlier event 1 from
                            // the on-seat loop.
                            event.event = 2
                        }
                    }
                } else if (item.action == 2) {
                    unSeatGroup.remove(item)
                    if (item.userId == UserSession.getHxUserIdAsLong() && event.event == 2) {
                        event.event = 0
                    }
                }
            }
        }

        return Triple(true, event, getSeatGroups())
    }

    /**
     * 返回当前完整的座位组列表（含围观区"+"占位位）。
     */
    fun getSeatGroups(): MutableList<Seat4NewPersonGroup> {
        // Works on clones, so the placeholder edits below never touch stored lists.
        val groups = copySeatGroups()

        if (!needShowEmptySeatGroup) {
            // filter builds a separate list, so removing from groups while iterating it is
            // allowed; only an empty group 2 is dropped, checked before the placeholder is
            // appended.
            groups.filter {
                it.status == 2L && it.seats.size == 0
            }.forEach {
                groups.remove(it)
            }
        }

        // 围观区始终把"+"占位位放在末尾
        groups.forEach { g ->
            if (g.status == 2L) {
                g.seats.remove(ChatRoomSeatsAdapter4NewPerson.SeatSentinels.EMPTY_SEAT)
                g.seats.add(ChatRoomSeatsAdapter4NewPerson.SeatSentinels.EMPTY_SEAT)
            }
        }

        return groups
    }

    private fun copySeatGroups(): MutableList<Seat4NewPersonGroup> {
        val out = mutableListOf<Seat4NewPersonGroup>()
        seatsByGroup[1L]?.let { s ->
            out.add(Seat4NewPersonGroup(1L, s.map { it.clone() }.toMutableList()))
        }
        seatsByGroup[2L]?.let { s ->
            out.add(Seat4NewPersonGroup(2L, s.map { it.clone() }.toMutableList()))
        }
        return out
    }

    // ── 座位替换 ──

    fun replaceAllSeats(seatsOnSeat: List<Seat4NewPerson>?, unSeats: List<Seat4NewPerson>?) {
        // Both lists are cleared first, so duplicates within the new snapshot are skipped by the
        // contains checks that follow.
        seatsByGroup[1L]?.clear()
        seatsByGroup[2L]?.clear()
        addToExistingSeats(seatsOnSeat, unSeats)
    }

    fun addToExistingSeats(seatsOnSeat: List<Seat4NewPerson>?, unSeats: List<Seat4NewPerson>?) {
        seatsOnSeat?.let { list ->
            val g = seatsByGroup[1L] ?: return@let
            for (item in list) {
                // The flag is set on every incoming item, including ones skipped as already
                // present.
                item.onSeat = true
                if (!g.contains(item)) g.add(item)
            }
        }
        unSeats?.let { list ->
            val g = seatsByGroup[2L] ?: return@let
            for (item in list) {
                item.onSeat = false
                if (!g.contains(item)) g.add(item)
            }
        }
    }

    fun updateGameStatusFromWs(seatsOnSeat: List<Seat4NewPerson>?, unSeats: List<Seat4NewPerson>?) {
        seatsOnSeat?.let { wsList ->
            seatsByGroup[1L] ?: return@let
            for (ws in wsList) {
                // The lookup scans group 1 before group 2, so an entry from either list updates
                // the user's first match in any group.
                findSeatByUserId(ws.userId.toString())?.gameStatus = ws.gameStatus
            }
        }
        unSeats?.let { wsList ->
            seatsByGroup[2L] ?: return@let
            for (ws in wsList) {
                findSeatByUserId(ws.userId.toString())?.gameStatus = ws.gameStatus
            }
        }
    }

    fun insertSeats(groupId: Long, pos: Int, vararg seats: Seat4NewPerson) {
        // Clamps pos into the range 0 to size; with 4 seats, pos -3 inserts at 0 and pos 10 at 4.
        val p = if (pos < 0) 0 else pos
        val g = seatsByGroup[groupId] ?: return
        if (seats.isNotEmpty()) {
            g.addAll(p.coerceAtMost(g.size), seats.toList())
        }
    }

    fun removeSeats(groupId: Long, vararg seats: Seat4NewPerson): Boolean {
        val g = seatsByGroup[groupId] ?: return false
        if (seats.isNotEmpty()) {
            // True when at least one of the given seats was removed.
            return g.removeAll(seats.toList())
        }
        return false
    }

    // ── 座位查找 ──

    fun findSeatByUserId(userId: String): Seat4NewPerson? {
        // The map keeps insertion order, so group 1 is searched before group 2.
        for (seats in seatsByGroup.values) {
            val found = seats.find { it.userId.toString() == userId }
            if (found != null) return found
        }
        return null
    }

    fun getRoleOf(userId: String): Int {
        val g1 = seatsByGroup[1L]
        if (g1 != null) {
            for (s in g1) {
                if (s.userId.toString() == userId) return s.role
            }
        }
        val g2 = seatsByGroup[2L]
        if (g2 != null) {
            for (s in g2) {
                if (s.userId.toString() == userId) return s.role
            }
        }
        // 1 is returned for a user found in neither group.
        return 1
    }

    fun resetAllMurderRole(): Seat4NewPerson? {
        for (seats in seatsByGroup.values) {
            for (s in seats) {
                s.murderRole = 0
            }
        }
        // Always returns null after clearing murderRole on every seat in both groups.
        return null
    }

    // 麦上区有人时返回 true
    fun hasOnSeatUser(): Boolean {
        // The lambda always yields true, so this is true when group 1 holds any seat at all,
        // whatever its role.
        return seatsByGroup[1L]?.firstOrNull { it.role; true } != null
    }

    fun getAllowedUserIds(): Set<String>? {
        return ModuleMaster.getInstance().friendsManager?.getFriendIds()
    }

    // ── 剧本 / 热度 ──

    fun getDramaByName(name: String): DramaBean? {
        return ModuleMaster.getInstance().friendsManager?.getDramaByName(name)
    }

    fun fillSeatHotNumber() {
        val hotValue = ChatRoomSeatManager.getInstance().getExtras() ?: return
        val g = seatsByGroup[1L] ?: return
        for (s in g) {
            // Only group 1 seats are updated, and each one takes the map's value for its id, null
            // when the id is missing, replacing any earlier number.
            s.seatHotNumber = hotValue[ValueOf.toString(s.userId)]
        }
    }

    // ── 重置 ──

    fun clearAll() {
        seatsByGroup[1L]?.clear()
        seatsByGroup[2L]?.clear()
        // roomId and needShowEmptySeatGroup keep their values.
        lockSeats = true
    }
}
