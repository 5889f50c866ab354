/*
 * Wraps a suspending block so it can be invoked later, returning its result.
 */
package app.network.repository

class WithRetryLambda(private val block: suspend () -> Any?) {
    suspend operator fun invoke(): Any? = block()
}
