/*
 * Forwards custom events to Braze through the Appboy instance and switches the Braze user whenever
 * a non-null user is observed. Event names have spaces turned into underscores. A property value
 * is copied into AppboyProperties only if it is one of six supported types; other values are
 * logged and dropped. Screen views and user properties are ignored.
 */
package analytics2

import android.content.Context
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.usecase2.ObserveUserUseCase
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collect

class BrazeTracker(
    context: Context,
    scope: ProcessCoroutineScope,
    observeUserUseCase: ObserveUserUseCase
) : Tracker2 {

    private val appboy = Appboy.getInstance(context)

    init {
        scope.repeatOnStarted {
            runCatchingSafely {
                observeUserUseCase.observe().collect {
                    // A null user is skipped, so the previous Braze user stays set.
                    if (it != null) {
                        appboy.changeUser(it.id)
                    }
                }
            }.onFailure { Logger2.logThrowable(it) }
        }
    }

    override fun trackEvent(key: String, properties: Map<String, Any?>?) {
        // For example, the key "Completed Purchase" is logged as "completed_purchase". A null
        // property map is passed as null.
        return appboy.logCustomEvent(
            normalizeName(key, " ", "_"),
            properties?.let {
                return@let AppboyProperties().apply {
                    // Each branch smart-casts the value, so the matching addProperty overload is
                    // chosen. Null values and any other type, such as Float, fall to else and are
                    // only logged.
                    properties.forEach { (propertyKey, value) ->
                        when (value) {
                            is Int -> addProperty(propertyKey, value)
                            is Double -> addProperty(propertyKey, value)
                            is Long -> addProperty(propertyKey, value)
                            is String -> addProperty(propertyKey, value)
                            is Boolean -> addProperty(propertyKey, value)
                            is Date -> addProperty(propertyKey, value)
                            else -> Logger2.logMessage("$key - unsupported braze value: $value")
                        }
                    }
                }
            }
        )
    }

    override fun trackScreen(screenName: String, clazz: KClass<out Any>) {
        // nop
    }

    override fun setUserProperty(key: String, value: String) {
        // nop
    }
}
