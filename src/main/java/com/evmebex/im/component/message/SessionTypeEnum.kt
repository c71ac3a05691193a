/*
 * Maps each session kind to an integer code, with NONE as -1.
 */
package com.evmebex.im.component.message

enum class SessionTypeEnum(val value: Int) {
    NONE(-1),
    Private(0),
    Group(1),
    Room(2);
}
