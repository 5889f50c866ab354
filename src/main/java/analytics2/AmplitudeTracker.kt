/*
 * Sends events, screen views and user properties to an Amplitude client, and keeps that client's
 * user id in step with the user flow from ObserveUserUseCase. The client is looked up in, or added
 * to, the shared ClientRegistry map under a lock, then initialized with the API key. The init
 * block collects the user flow inside scope.repeatOnStarted and logs any failure.
 */
package analytics2

import android.content.Context
import app.analytics.ClientRegistry
import app.analytics.InstanceNames
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.usecase2.ObserveUserUseCase
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

class AmplitudeTracker(
    context: Context,
    apiKey: String,
    scope: ProcessCoroutineScope,
    observeUserUseCase: ObserveUserUseCase
) : Tracker2 {

    /**
     * The class lock makes the lookup and the insert one step, so trackers built at the same time
     * for the same instance name share one client.
     */
    private val client = run {
        synchronized(ClientRegistry::class.java) {
            val instanceName = InstanceNames.instanceName(null)
            ClientRegistry.clients[instanceName] ?: run {
                val client = AmplitudeClient(instanceName)
                ClientRegistry.clients[instanceName] = client
                client
            }
        }
    }.also {
        // initialize runs on every construction, including when the client came from the registry.
        it.initialize(context, apiKey, null, null, false)
    }

    init {
        scope.repeatOnStarted {
            runCatchingSafely {
                // A null user is passed on as a null id.
                observeUserUseCase.observe()
                    .collect { user ->
                        client.setUserId(user?.id, true)
                    }
            }.onFailure { Logger2.logThrowable(it) }
        }
    }

    /**
     * Underscores become spaces before lower-casing, so "Signup_User" is logged as "signup user".
     * The properties are wrapped in a JSONObject, and null properties stay null.
     */
    override fun trackEvent(key: String, properties: Map<String, Any?>?) =
        client.logEvent(normalizeName(key, "_", " "), properties?.let { JSONObject(it) })

    /**
     * A screen is logged as a plain event named "screen " plus the screen name, so it goes through
     * the same name normalization.
     */
    override fun trackScreen(screenName: String, clazz: KClass<out Any>) =
        trackEvent("screen ${screenName}")

    override fun setUserProperty(key: String, value: String) {
        client.identify(Identify().set(normalizeName(key, "_", " "), value))
    }
}
