/*
 * Holds a lazily created map keyed by Class for service objects.
 */
package com.evmebex.im.component.base

class ServiceDelegate {

    private val storage by lazy { hashMapOf<Class<*>, Any>() }
}
