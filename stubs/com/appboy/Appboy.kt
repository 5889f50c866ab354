// Stand-in for the Braze (appboy) SDK (not served): an engagement service, not rebuilt; the user and custom
// events are kept (what a test reads), nothing is sent.
package com.appboy

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.appboy.models.outgoing.AppboyProperties

class Appboy private constructor() {
    var userId: String? = null
        private set
    val customEvents = java.util.concurrent.CopyOnWriteArrayList<Pair<String, AppboyProperties?>>()

    fun changeUser(userId: String) {
        this.userId = userId
    }

    fun logCustomEvent(eventName: String, properties: AppboyProperties?) {
        customEvents += eventName to properties
    }

    companion object {
        private val instance = Appboy()

        @JvmStatic fun getInstance(context: Context): Appboy = instance
    }
}

/**
 * All callbacks are empty and both flags are ignored here, unlike Braze's listener, which opens
 * and closes sessions as activities start and stop.
 */
class AppboyLifecycleCallbackListener(
    sessionHandlingEnabled: Boolean,
    registerInAppMessageManager: Boolean,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
