// Stand-in for the Amplitude analytics SDK (no version of it is served here): events and identifies are kept
// in the client's lists (what a test reads), nothing is sent.
package com.amplitude.api

import android.content.Context
import org.json.JSONObject

class AmplitudeClient(val instanceName: String?) {
    var userId: String? = null
        private set

    fun initialize(context: Context, apiKey: String, userId: String?, platform: String?, enableDiagnosticLogging: Boolean) = apply {
        this.userId = userId
    }

    fun setUserId(userId: String?, startNewSession: Boolean) = apply { this.userId = userId }

    val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String, JSONObject?>>()
    val identifies = java.util.concurrent.CopyOnWriteArrayList<Identify>()

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        events += eventType to eventProperties
    }

    fun identify(identify: Identify) {
        identifies += identify
    }
}

class Identify {
    val userProperties = JSONObject()

    fun set(property: String, value: String) = apply { userProperties.put(property, value) }
}
