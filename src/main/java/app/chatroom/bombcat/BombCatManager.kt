/*
 * Holds the latest bomb-cat game snapshot in one process-wide instance and answers lookups about
 * its room, players and gamers. applySnapshot replaces the whole snapshot and copies the room
 * state into ChatRoomSeatManager's room model. mergeGamerCards and updateRoom only patch a
 * snapshot already stored, so they have no effect until applySnapshot has run. Player and gamer
 * lookups compare the string uid with the decimal string of a Long id and default to the session
 * user. Without a snapshot they fall back to -1, "", null, false or a default enum value. Room
 * status is read back from the seat manager, not from the snapshot.
 */
package app.chatroom.bombcat

import android.text.TextUtils
import app.chatroom.ChatRoomSeatManager
import app.config.UserSession
import com.evmebex.android.game.cat.CatBean
import com.evmebex.android.game.cat.CatGamer
import com.evmebex.android.game.cat.CatPlayer
import com.evmebex.android.lib.utils.ValueOf
import com.evmebex.chatroom.constant.game.BombCatType
import com.evmebex.chatroom.game.bombcat.BombCatGamerState

class BombCatManager {
    private var catBean: CatBean? = null

    fun applySnapshot(snap: CatBean) {
        catBean = snap
        // The copied state is what getRoomStatus reads later, so the seat manager's status follows
        // each new snapshot.
        snap?.gRoom?.let {
            ChatRoomSeatManager.getInstance()?.roomInfo?.room?.roomModel?.modelStatus =
                it.state
        }
    }

    fun onModeChanged(modelStatus: Int) {

    }

    fun onPartyChanged(v: Int) {

    }

    fun mergeGamerCards(remote: CatBean) {
        // Only action and per-gamer card counts are taken from the remote data. Local gamers
        // missing remotely keep their count, and remote gamers with no local match are not added.
        catBean?.action = remote.action
        val remoteCards = remote.gamers ?: return
        val list=catBean?.gamers?:return
        for (v in list) {
            remoteCards.filter { it.uid == v.uid }.firstOrNull()?.let {
                v.cardNum = it.cardNum
            }
        }
    }

    fun updateRoom(remote: CatBean) {
        catBean?.gRoom = remote.gRoom
    }

    fun groupUidsByMode(): Map<String, List<Long>> {
        if (catBean == null || catBean!!.gRoom == null || catBean!!.gRoom.players == null || catBean!!.gRoom.players.size <= 0) {
            return HashMap<String, List<Long>>()
        }
        val map: HashMap<String, MutableList<Long>> = HashMap()
        // Mode 1 keys each player by its own uid. Mode 2 groups uids by partyId, so players 5 and
        // 6 in party 1 give {"1": [5, 6]}. Any other mode returns an empty map. uid is parsed with
        // toLong, which throws on a non-numeric uid.
        if (catBean!!.gRoom.gModel == 1) {
            for (k in catBean!!.gRoom.players) {
                if (map[ValueOf.toString(k.uid)] == null) {
                    map[ValueOf.toString(k.uid)] = mutableListOf(k.uid.toLong())
                } else {
                    map[ValueOf.toString(k.uid)]!!.add(k.uid.toLong())
                }
            }
        } else if (catBean!!.gRoom.gModel == 2) {
            for (k in catBean!!.gRoom.players) {
                if (map[ValueOf.toString(k.partyId)] == null) {
                    map[ValueOf.toString(k.partyId)] = mutableListOf(k.uid.toLong())
                } else {
                    map[ValueOf.toString(k.partyId)]!!.add(k.uid.toLong())
                }
            }
        }

        return map
    }

    fun getGameModel(): Int {
        return catBean?.gRoom?.gModel ?: -1
    }

    fun getGameType(): BombCatType{
        return catBean?.gRoom?.gType?.let { BombCatType.fromValue(it) } ?: BombCatType.Nothing
    }

    fun getOwner(): String {
        return catBean?.gRoom?.owner ?: ""
    }

    fun getPartyIdOf(userId: Long): Int {
        return if (catBean == null) -1 else findPlayer(userId)?.partyId ?: -1
    }

    fun findPlayer(userId: Long): CatPlayer? {
        // singleOrNull yields null both when no player matches and when the same uid appears more
        // than once, so hasPlayer and getPartyIdOf treat duplicates as absent.
        return catBean?.gRoom?.players?.singleOrNull { it.uid == userId.toString() }
    }

    fun hasPlayer(userId: Long = UserSession.getHxUserIdAsLong()): Boolean {
        return findPlayer(userId) != null
    }

    fun isOwner(userId: Long = UserSession.getHxUserIdAsLong()): Boolean {
        // With no snapshot the owner is "", which never equals a numeric id string, so this is
        // false.
        return TextUtils.equals(getOwner(), userId.toString())
    }

    fun getRoomStatus():Int{
        val statusOrigin = ChatRoomSeatManager.getInstance()?.roomInfo?.room?.roomModel?.modelStatus?:0
        // Status 3 is reported as 2, and a missing room model reads as 0.
        return if (statusOrigin == 3) 2 else statusOrigin
    }

    fun findGamer(userId: Long): CatGamer? {
        return catBean?.gamers?.singleOrNull { it.uid == userId.toString() }
    }

    fun getGamerState(userId: Long = UserSession.getHxUserIdAsLong()): BombCatGamerState {
        // A user who is not a player maps through state 0.
        return BombCatGamerState.fromState(findPlayer(userId)?.state ?: 0)
    }

    // Last other player of the same party as the given user
    fun findPartnerOf(userId: Long = UserSession.getHxUserIdAsLong()): CatPlayer? {
        return if (catBean == null || catBean!!.gRoom == null) null else findPlayer(userId)?.let { p ->
            catBean!!.gRoom.players?.filter { it.partyId == p.partyId && it.uid != p.uid }?.lastOrNull()
        }
    }

    fun isSelfOwner(): Boolean {
        return isOwner(UserSession.getHxUserIdAsLong())
    }

    fun findSelf(): CatPlayer? {
        return findPartnerOf(UserSession.getHxUserIdAsLong())
    }

    fun getSelfState(): BombCatGamerState {
        return getGamerState(UserSession.getHxUserIdAsLong())
    }

    // True when every player has showState 1, also when there are no players
    fun noPlayerShowing(): Boolean {
        // Without a snapshot or room the result is false.
        return catBean?.gRoom?.let { room -> room.players.all { it.showState == 1 } } ?: false
    }

    companion object {
        /**
         * Created eagerly, and obtain and getInstance both return this same object, so all callers
         * share one snapshot.
         */
        private val instance: BombCatManager = BombCatManager()

        @JvmStatic
        fun obtain():BombCatManager{
            return instance
        }

        @JvmStatic
        fun getInstance(): BombCatManager = instance
    }
}
