/*
 * Calls block, then retries up to retries times, waiting delayMillis before each, while predicate
 * accepts the failure; otherwise the failure is rethrown.
 */
package event.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

suspend fun <T>retry(retries:Int, delayMillis:Int, predicate:suspend (Throwable)-> Boolean, block:suspend ()->T): T {
    return flow { emit(block()) }.retry(retries.toLong()) {
        if(!predicate(it)) {
            false
        } else {
            delay(delayMillis.toLong())
            true
        }
    }.first()
}
