/*
 * Maps each game mode to a numeric game id and a template number. findByGameId turns an id from
 * elsewhere back into its constant.
 */
package com.evmebex.chatroom.constant.game

enum class GameModeId(val gameId:Long,val template:Int) {
    Nothing(0L,5),Drawing(1L,12),Undercover(2L,100),InvertedChallenge(3L,101),BombCat(4L,103),Poker(5L,104),Stare(6L,105),Murder(1004L,1004),SUDTouchMe(1461227817776713818L,201),
    SUDWereWolf(1472142747708284929L,202);

    fun idToString(): String = gameId.toString()

    companion object {
        // Any id with no branch, including 0, gives Nothing. For example, 1004L gives Murder and
        // 7L gives Nothing. A new constant also needs its own branch here.
        fun findByGameId(gameId: Long):GameModeId{
            return when(gameId){
                Drawing.gameId -> Drawing
                Undercover.gameId -> Undercover
                InvertedChallenge.gameId -> InvertedChallenge
                BombCat.gameId -> BombCat
                Poker.gameId -> Poker
                Stare.gameId -> Stare
                Murder.gameId -> Murder
                SUDTouchMe.gameId -> SUDTouchMe
                SUDWereWolf.gameId -> SUDWereWolf
                else -> Nothing
            }
        }

        @JvmStatic
        fun fromGameId(gameId: Long) = findByGameId(gameId)
    }
}
