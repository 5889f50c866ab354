/*
 * Declares factories for the map types imported here under the aliases Cache and
 * SynchronizedCache, and for function objects that produce values either with no argument or from
 * a key. newMapLoader's loaders and newDeferredLoader's values are typed nullable, while
 * newCacheLoader and newFlowLoader keep the loader's own type.
 */
package app.adapter

import kotlin.reflect.jvm.internal.impl.storage.CacheWithNotNullValues as SynchronizedCache
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues as Cache

interface ConcurrencyFactory {
    fun <K, V> newMap(): Cache<K, V>

    fun <K, V> newSynchronizedMap(): SynchronizedCache<K, V>

    fun <T> newLazyValue(
        initializer: () -> T,
        default: T
    ): FlowLoader<T>

    fun <K, V> newMapLoader(loader: (K) -> V): CacheFactory<K, V?>

    fun <T> newFlowLoader(initializer: () -> T): DeferredLoader<T>

    fun <K, V> newCacheLoader(loader: (K) -> V): CacheLoader<K, V>

    fun <T> newDeferredLoader(initializer: () -> T): FlowLoader<T?>

    /**
     * Receives an initializer, a Boolean event callback that also yields a T, and a change
     * listener taking a T; the result is invoked with no arguments.
     */
    fun <T> newObservableFlow(
        initializer: () -> T,
        onEvent: (Boolean) -> T,
        onChanged: (T) -> Unit
    ): FlowLoader<T>
}
