package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. Handled errors are expected failures the app recovers from;
 * unhandled ones are reported as errors.
 */
object Logger2 {
    /** The facade itself, for callers that reach it through `logger`. */
    @JvmStatic
    val logger: Logger2 get() = this

    @JvmStatic fun log(message: String) = Timber.d(message)

    @JvmStatic fun log(t: Throwable) = Timber.e(t)

    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun info(message: String) = Timber.i(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)

    @JvmStatic fun warn(t: Throwable?, message: String) = Timber.w(t, message)

    @JvmStatic fun error(message: String) = Timber.e(message)

    @JvmStatic fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic fun error(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic fun logMessage(message: String) = Timber.i(message)

    @JvmStatic fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic fun logError(t: Throwable?, message: String) = Timber.e(t, message)

    @JvmStatic fun logThrowable(t: Throwable?) = Timber.e(t)

    @JvmStatic fun logHandled(t: Throwable) = Timber.w(t)

    @JvmStatic fun logUnhandled(t: Throwable) = Timber.e(t)

    /** A Timber tree that tags the next messages with [tag]. */
    @JvmStatic fun withTag(tag: String): Timber.Tree = Timber.tag(tag)
}
