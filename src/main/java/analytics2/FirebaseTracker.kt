/*
 * Sends events, screen views and user properties to Firebase Analytics, and copies the observed
 * user's id, null included, into its user id. Names, and user property values, pass through
 * sanitizeKey, which normalizes them and cuts them to a fixed length. A screen view is logged as
 * the FirebaseAnalytics.Event.SCREEN_VIEW event with screen name and class parameters.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.usecase2.ObserveUserUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collect

class FirebaseTracker(
    context: Context,
    scope: ProcessCoroutineScope,
    observeUserUseCase: ObserveUserUseCase
) : Tracker2 {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        scope.repeatOnStarted {
            runCatchingSafely {
                observeUserUseCase.observe().collect {
                    firebaseAnalytics.setUserId(it?.id)
                }
            }.onFailure { Logger2.logThrowable(it) }
        }
    }

    /**
     * The event name is cut to 40 characters. Properties are turned into a Bundle by bundleOf,
     * which throws on a value type it cannot put into a Bundle.
     */
    override fun trackEvent(key: String, properties: Map<String, Any?>?) =
        firebaseAnalytics.logEvent(
            key.sanitizeKey(40),
            properties?.let {
                return@let bundleOf(* (properties.map { it.key to it.value }).toTypedArray())
            }
        )

    override fun trackScreen(screenName: String, clazz: KClass<out Any>) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            // simpleName is null for anonymous classes, so in that case the screen name is used as
            // the class.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, clazz.simpleName ?: screenName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setUserProperty(key: String, value: String) {
        // If the key or the value is empty, nothing is set.
        if (key.isNotEmpty() && value.isNotEmpty()) {
            firebaseAnalytics.setUserProperty(key.sanitizeKey(24), value.sanitizeKey(36))
        }
    }

    /**
     * The cut length comes from the original string. For example, "Favourite Genre" (15
     * characters) with size 24 gives min(24, 15) = 15 and becomes "favourite_genre".
     */
    private fun String.sanitizeKey(size: Int) =
        normalizeName(this, " ", "_").substring(0, min(size, this.length))
}
