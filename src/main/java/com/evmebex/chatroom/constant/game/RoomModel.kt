/*
 * Maps a room's model type number to a template number, and maps it back through findByModelType.
 */
package com.evmebex.chatroom.constant.game

enum class RoomModel(val modelType:Int,val template:Int) {
    /**
     * Templates repeat: 103 is used for types 5 and 6, and 201 for types 11, 13 and 14. A template
     * alone therefore cannot tell which model a room uses.
     */
    Nothing(0,5),POKER(3,104),STARE(4,105),NEW_PERSON_4_PERSON_BOMB_CAT(5,103),NEW_PERSON_4_GROUP_BOMB_CAT(6,103),NEW_PERSON_4_MURDER(10,1004),NEW_PERSON_4_BUMPER(11,201),
    NEW_PERSON_4_BUMPERMONEY(13,201),
    NEW_PERSON_4_BUMPERPK(14,201),
    NEW_PERSON_4_WOLF(12,202);

    fun modelToString(): String = modelType.toString()

    companion object {
        // Unmatched types such as 1, 2 or 7 give Nothing. The lookup compares values, so
        // declaration order (13 and 14 listed before 12) does not affect it.
        fun findByModelType(modelType: Int):RoomModel{
            return when(modelType){
                POKER.modelType -> POKER
                STARE.modelType-> STARE
                NEW_PERSON_4_PERSON_BOMB_CAT.modelType -> NEW_PERSON_4_PERSON_BOMB_CAT
                NEW_PERSON_4_GROUP_BOMB_CAT.modelType -> NEW_PERSON_4_GROUP_BOMB_CAT
                NEW_PERSON_4_MURDER.modelType -> NEW_PERSON_4_MURDER
                NEW_PERSON_4_BUMPER.modelType -> NEW_PERSON_4_BUMPER
                NEW_PERSON_4_BUMPERMONEY.modelType -> NEW_PERSON_4_BUMPERMONEY
                NEW_PERSON_4_BUMPERPK.modelType -> NEW_PERSON_4_BUMPERPK
                NEW_PERSON_4_WOLF.modelType -> NEW_PERSON_4_WOLF
                else -> Nothing
            }
        }

        @JvmStatic
        fun fromModelType(modelType: Int) = findByModelType(modelType)
    }

}
