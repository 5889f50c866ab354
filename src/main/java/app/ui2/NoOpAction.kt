/*
 * A shared action that does nothing, for callers that need a callback but have no work to run.
 */
package app.ui2

val NoOpAction: () -> Unit = {}
