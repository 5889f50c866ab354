// Stand-in for the Braze (appboy) SDK (not served): the event properties a custom event carries.
package com.appboy.models.outgoing

import java.util.Date

class AppboyProperties {
    val properties = mutableMapOf<String, Any>()

    fun addProperty(key: String, value: Int) = apply { properties[key] = value }
    fun addProperty(key: String, value: Double) = apply { properties[key] = value }
    fun addProperty(key: String, value: Long) = apply { properties[key] = value }
    fun addProperty(key: String, value: String) = apply { properties[key] = value }
    fun addProperty(key: String, value: Boolean) = apply { properties[key] = value }
    fun addProperty(key: String, value: Date) = apply { properties[key] = value }
}
