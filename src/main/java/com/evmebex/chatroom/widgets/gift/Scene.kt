/*
 * Declares two constants, Gift and UserCard, with an empty constructor.
 */
package com.evmebex.chatroom.widgets.gift

enum class Scene(){
     Gift,
     UserCard,
}
