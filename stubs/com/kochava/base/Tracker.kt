// Stand-in for the Kochava attribution SDK (not served): an attribution service, not rebuilt; the configuration
// and sent events are kept (what a test reads), nothing is sent.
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

    var configuration: Configuration? = null
        private set
    val sentEvents = java.util.concurrent.CopyOnWriteArrayList<Event>()

    @JvmStatic fun configure(configuration: Configuration) {
        this.configuration = configuration
    }

    @JvmStatic fun sendEvent(event: Event) {
        sentEvents += event
    }
}
