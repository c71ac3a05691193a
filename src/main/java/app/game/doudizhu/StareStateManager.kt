/*
 * Holds one client's card-table state: the latest StareBean from the server plus the StareRoom,
 * with read-only accessors that reach into the bean's current action data. mergeBean folds each
 * incoming bean into the stored one piece by piece, so an update that carries only some sections
 * keeps the rest from earlier beans. setRoom, sortGamers and sortPlayers rotate the seat lists so
 * the signed-in user sits at index 0. The companion object exposes one shared instance, and clear
 * or reset empties it between games.
 */
package app.game.doudizhu

import app.config.UserSession
import com.evmebex.android.game.stare.StareActDealData
import com.evmebex.android.game.stare.StareActExpressData
import com.evmebex.android.game.stare.StareActExt
import com.evmebex.android.game.stare.StareActGameOverData
import com.evmebex.android.game.stare.StareActNextData
import com.evmebex.android.game.stare.StareActSpecialData
import com.evmebex.android.game.stare.StareAction
import com.evmebex.android.game.stare.StareActionData
import com.evmebex.android.game.stare.StareBean
import com.evmebex.android.game.stare.StareGamer
import com.evmebex.android.game.stare.StareOption
import com.evmebex.android.game.stare.StarePlayer
import com.evmebex.android.game.stare.StarePokerDeck
import com.evmebex.android.game.stare.StarePokers
import com.evmebex.android.game.stare.StareRoom
import com.evmebex.android.lib.utils.ValueOf

class StareStateManager {
    val dealData: StareActDealData?
        get() = bean?.action?.actionData?.actDealData

    val actExt: StareActExt?
        get() = bean?.action?.actionData?.actExt

    /**
     * Uses singleOrNull, so the result is null when the signed-in user has no result and also when
     * more than one result carries that uid.
     */
    fun findGameOverResult(): StareActGameOverData.ActGameOverResults? {
        val data = bean?.action?.actionData?.actGameOverData ?: return null
        return data.results?.singleOrNull { it.uid == UserSession.getHxUserIdAsLong() }
    }

    val nextData: StareActNextData?
        get() = bean?.action?.actionData?.actNextData

    val expressData: StareActExpressData?
        get() = bean?.action?.actionData?.actExpressData

    val specialData: StareActSpecialData?
        get() = bean?.action?.actionData?.actSpecialData

    val action: StareAction?
        get() = bean?.action

    val roomOption: StareOption?
        get() = room?.getgOption()

    fun getRoom(): StareRoom? {
        return room
    }

    val pokerDeck: StarePokerDeck?
        get() = bean?.action?.actionData?.actExt?.desktop?.desktopPokerDeck

    var bean: StareBean? = null
        private set
    private var room: StareRoom? = null

    fun setRoom(gRoom: StareRoom) {
        // Creates an empty bean first, so a room can be attached before any server bean has
        // arrived.
        bean = bean ?: StareBean()
        room = gRoom
        bean?.setgRoom(gRoom)
        room?.let { sortPlayers(it) }
    }

    var ready = false
    /**
     * Starts at 1, and clear sets it back to 1.
     */
    private var turn = 1

    fun getTurn(): Int? {
        return turn
    }

    fun setTurn(turn: Int) {
        this.turn = turn
    }

    fun findDealData(uid: Long): StareActDealData.StareDealDatas? {
        val dealData = dealData ?: return null
        return dealData.dealDatas?.singleOrNull { ValueOf.toLong(it.uid) == uid }
    }
    
    fun findPlayer(uid: Long = UserSession.getHxUserIdAsLong()): StarePlayer? {
        return room?.players?.singleOrNull { ValueOf.toLong(it.uid) == uid }
    }

    val beanGamers: List<StareGamer>?
        get() = bean?.gamers

    /**
     * Returns -1 both when the bean has no gamer list and, through indexOfFirst, when no gamer
     * matches uid.
     */
    fun findGamerIndex(uid: Long): Int? {
        bean?.gamers ?: return -1
        return bean?.gamers?.indexOfFirst {
            ValueOf.toLong(it.uid) == uid
        }
    }

    var gamers: List<StareGamer> = mutableListOf()

    val pokers: MutableList<StarePokers> = mutableListOf()

    // Does not replace the list; pokers are only cleared on reset
    fun setPokers(list: List<StarePokers>) {
    }

    /**
     * The gamers property gets a new list, but pokers is a val, so it is emptied in place and
     * existing references to it see the empty list.
     */
    fun clear() {
        bean = null
        room = null
        ready = false
        turn = 1
        gamers = mutableListOf()
        pokers.clear()
    }

    /**
     * Rotates the seats and keeps their cyclic order. For example, gamers [A, B, C, D] with the
     * user at C (index 2) becomes [C, D, A, B]. If findGamer returns null because there is no
     * match or the uid appears twice, the list is left as it is.
     */
    fun sortGamers(bean: StareBean?) {
        val gamers = bean?.gamers ?: return
        val index = gamers.indexOf(findGamer(UserSession.getHxUserIdAsLong()))
        if (index < 0) {
            return
        }
        val list = mutableListOf<StareGamer>()
        for (idx in index until gamers.size) {
            list.add(gamers[idx])
        }
        for (idx in 0 until index) {
            list.add(gamers[idx])
        }
        bean.gamers = list
    }

    /**
     * Same rotation as sortGamers, applied to room.players, and it also returns early when
     * findPlayer gives no match.
     */
    fun sortPlayers(room: StareRoom?) {
        val players = room?.players ?: return
        val index = players.indexOf(findPlayer(UserSession.getHxUserIdAsLong()))
        if (index < 0) {
            return
        }
        val list = mutableListOf<StarePlayer>()
        for (pos in index until players.size) {
            list.add(players[pos])
        }
        for (pos in 0 until index) {
            list.add(players[pos])
        }
        room.players = list
    }

    fun getGamerAt(i: Int): StareGamer? {
        return bean?.gamers?.getOrNull(i)
    }

    fun isMicrophoneOn(userId: String): Boolean {
        // userId must be numeric, otherwise toLong throws NumberFormatException. The result is
        // true only when microphone equals 1.
        val player = findPlayer(userId.toLong())
        return player?.microphone == 1
    }

    fun getPlayerAt(i: Int): StarePlayer? {
        return room?.players?.getOrNull(i)
    }

    fun findGamer(uid: Long): StareGamer? {
       return bean?.gamers?.singleOrNull { ValueOf.toLong(it.uid) == uid }
    }

    fun findPlayerSelf(): StarePlayer? {
        return findPlayer()
    }

    fun reset() {
        clear()
    }

    fun mergeBean(stareBean: StareBean) {
        // The first bean seen becomes the merge target. On that first call, stareBean merges into
        // itself.
        bean = bean ?: stareBean

        bean?.let l@{ bean: StareBean ->
            stareBean.getgRoom()?.let { setRoom(it) }

            // An incoming gamer list replaces the whole stored list, and the new list is then
            // rotated to put the user first.
            stareBean.gamers?.let {
                bean.gamers = it
                sortGamers(bean)
            }

            stareBean.action?.let { action: StareAction ->
                if (bean.action == null) {
                    bean.action = StareAction()
                }
                // Each section is copied only when it is non-null. For example, a next-turn update
                // without deal data leaves the earlier deal data in place.
                action.actionData?.let ll@{ actionData: StareActionData ->
                    bean.action?.let {
                        if (it.actionData == null) {
                            bean.action?.actionData = StareActionData()
                        }
                    }

                    actionData.actDealData?.let {
                        bean.action?.actionData?.actDealData = it
                    }

                    actionData.actNextData?.let {
                        bean.action?.actionData?.actNextData = it
                    }

                    actionData.actExpressData?.let {
                        bean.action?.actionData?.actExpressData = it
                    }

                    actionData.actSpecialData?.let {
                        bean.action?.actionData?.actSpecialData = it
                    }

                    actionData.actGameOverData?.let {
                        bean.action?.actionData?.actGameOverData = it
                    }

                    actionData.actExt?.let {
                        bean.action?.actionData?.actExt = it
                    }
                }
                // Unlike the sections above, these four fields are copied whenever an action is
                // present, even if the incoming values are null or default.
                bean.action?.actCode = action.actCode
                bean.action?.deadline = action.deadline
                bean.action?.preRound = action.preRound
                bean.action?.curRound = action.curRound
            }
        }
    }

    companion object {
        /**
         * The single instance the rest of the code reads and writes, so state set in one place is
         * visible everywhere.
         */
        @JvmStatic
        val instance: StareStateManager = StareStateManager()

        @JvmStatic
        fun getSharedInstance(): StareStateManager {
            return instance
        }
    }
}
