/*
 * Declares the contract shared by every analytics backend tracker.
 */
package analytics2

import billing.toUsLowerCase
import kotlin.reflect.KClass

interface Tracker2 {
    fun trackEvent(key: String, properties: Map<String, Any?>? = null)
    fun trackScreen(screenName: String, clazz: KClass<out Any>)
    fun setUserProperty(key: String, value: String)

    /**
     * Replaces every occurrence of replaceWhat, then applies toUsLowerCase to the result.
     */
    fun normalizeName(receiver: String, replaceWhat: String, replaceWith: String) =
        receiver.replace(replaceWhat, replaceWith)
            .toUsLowerCase()
}
