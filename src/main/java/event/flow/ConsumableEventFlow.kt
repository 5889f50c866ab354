/*
 * Read-only shared flow whose elements are single-use ConsumableEvent wrappers.
 */
package event.flow

import kotlinx.coroutines.flow.SharedFlow

interface ConsumableEventFlow<out T>: SharedFlow<ConsumableEvent<T>>
