/*
 * Fans out events, screens and user properties to each injected tracker, while itself implementing
 * the tracker interface. Every call is queued on one background thread, so callers return at once
 * and the work runs in submission order. Each forwarding call logs a line before reaching the
 * trackers.
 */
package analytics

import android.content.Context
import analytics2.Tracker2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger2
import java.util.concurrent.Executors
import kotlin.reflect.KClass

class AnalyticsManager(
    val context: Context,
    private val trackers: Set<@JvmSuppressWildcards Tracker2>,
) : Tracker2 {
    private val executor = Executors.newSingleThreadExecutor()

    override fun trackEvent(key: String, props: Map<String, Any?>?) {
        executor.submit {
            // Null props leave the log line as just "Event" plus the key.
            val propsString = props?.let { " - $props" } ?: ""
            Logger2.log("Event $key$propsString")

            trackers.forEach { it.trackEvent(key, props) }
        }
    }

    override fun trackScreen(screenName: String, clazz: KClass<*>) {
        executor.submit {
            Logger2.log("Screen $screenName")

            trackers.forEach { it.trackScreen(screenName, clazz) }
        }
    }

    override fun setUserProperty(key: String, value: String) {
        executor.submit {
            Logger2.log("Property $key - $value")

            trackers.forEach { it.setUserProperty(key, value) }
        }
    }

    /**
     * Sets a Crashlytics key only, with no log line and no trackers called.
     */
    fun setCustomKey(key: String, value: String) {
        executor.submit {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }
}
