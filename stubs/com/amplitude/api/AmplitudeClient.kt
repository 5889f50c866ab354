// Stand-in for the Amplitude analytics SDK (no version of it is served here): events go nowhere.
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

    fun logEvent(eventType: String, eventProperties: JSONObject?) = Unit

    fun identify(identify: Identify) = Unit
}

class Identify {
    val userProperties = JSONObject()

    fun set(property: String, value: String) = apply { userProperties.put(property, value) }
}
