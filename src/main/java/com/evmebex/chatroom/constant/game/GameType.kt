/*
 * Maps game ids to a gameMethod string and a template number. The ids and templates here match
 * GameModeId, but findByGameId only knows ids 1 to 3 and returns Nothing for all others.
 */
package com.evmebex.chatroom.constant.game

enum class GameType(val gameId:Long,val gameMethod:String,val template:Int) {
    Nothing(0L,"",5),Drawing(1L,"6e69687561776f636169",12),Undercover(2L,"73686569736869776f6469",100),InvertedChallenge(3L,"64616f66616e677469616f7a68616e",101);

    fun idToString(): String = gameId.toString()

    companion object {
        fun findByGameId(gameId: Long):GameType{
            return when(gameId){
                Drawing.gameId -> Drawing
                Undercover.gameId -> Undercover
                InvertedChallenge.gameId -> InvertedChallenge
                else -> Nothing
            }
        }

        @JvmStatic
        fun fromGameId(gameId: Long) = findByGameId(gameId)
    }
}
