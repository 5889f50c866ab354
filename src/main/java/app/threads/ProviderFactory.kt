package app.threads

import okhttp3.Call
import okhttp3.EventListener

/**
 * Implementation of [EventListener.Factory] that always returns the same [EventListener] instance, whatever [Call] is passed.
 */
class ProviderFactory(
    val provider: EventListener
) : EventListener.Factory {
    override fun create(call: Call): EventListener = provider
}
