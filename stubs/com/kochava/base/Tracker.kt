// Stand-in for the Kochava attribution SDK (not served): an attribution service, not rebuilt; events go nowhere.
package com.kochava.base

import android.content.Context
import java.util.Date

object Tracker {
    class Configuration(val context: Context) {
        var appGuid: String? = null
            private set

        fun setAppGuid(guid: String) = apply { appGuid = guid }
    }

    class Event(val eventName: String) {
        val custom = mutableMapOf<String, Any>()

        fun addCustom(key: String, value: Int) = apply { custom[key] = value }
        fun addCustom(key: String, value: Double) = apply { custom[key] = value }
        fun addCustom(key: String, value: Long) = apply { custom[key] = value }
        fun addCustom(key: String, value: String) = apply { custom[key] = value }
        fun addCustom(key: String, value: Boolean) = apply { custom[key] = value }
        fun addCustom(key: String, value: Date) = apply { custom[key] = value }
    }

    @JvmStatic fun configure(configuration: Configuration) = Unit

    @JvmStatic fun sendEvent(event: Event) = Unit
}
