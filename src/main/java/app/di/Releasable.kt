/*
 * Declares a single release() call that implementing types provide.
 */
package app.di

interface Releasable {
    fun release()
}
