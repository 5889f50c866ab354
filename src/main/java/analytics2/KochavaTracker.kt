/*
 * Configures the Kochava SDK with the app GUID at construction, then sends only two allowed events
 * and copies supported property values onto each one. Screen views and user properties do nothing.
 */
package analytics2

import android.content.Context
import logging.Logger2
import com.kochava.base.Tracker
import java.util.Date
import kotlin.reflect.KClass

class KochavaTracker(context: Context, apiKey: String) : Tracker2 {

    /**
     * The raw key is matched before normalization, so it must already be lower case with spaces.
     * "Signup User" and "signup_user" are both dropped.
     */
    private val allowedEvents = setOf("signup user", "completed purchase")

    init {
        Tracker.configure(Tracker.Configuration(context).setAppGuid(apiKey))
    }

    override fun trackEvent(key: String, properties: Map<String, Any?>?) {

        if (allowedEvents.contains(key)) {
            // The sent name uses underscores, so "completed purchase" becomes
            // "completed_purchase".
            val event = Tracker.Event(normalizeName(key, " ", "_"))

            // Values of other types, null included, are logged and left off, and the event is
            // still sent.
            properties?.forEach { (propertyKey, value) ->
                when (value) {
                    is Int -> event.addCustom(propertyKey, value)
                    is Double -> event.addCustom(propertyKey, value)
                    is Long -> event.addCustom(propertyKey, value)
                    is String -> event.addCustom(propertyKey, value)
                    is Boolean -> event.addCustom(propertyKey, value)
                    is Date -> event.addCustom(propertyKey, value)
                    else -> Logger2.logMessage("$key - unsupported kochava value: $value")
                }
            }

            Tracker.sendEvent(event)
        }
    }

    override fun trackScreen(screenName: String, clazz: KClass<out Any>) = Unit

    override fun setUserProperty(key: String, value: String) = Unit
}
