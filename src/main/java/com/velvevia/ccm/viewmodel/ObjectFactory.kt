package com.velvevia.ccm.viewmodel

import kotlin.reflect.KProperty

/**
 * Property delegate that builds its object with the factory on first read and keeps it.
 */
class ObjectFactory<T>(factory: () -> T) {

    private val value by lazy(factory)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
