/*
 * Creates threads that all share one fixed name and the configured daemon flag.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val threadName: String, val daemon: Boolean) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, threadName).apply {
            isDaemon = daemon
        }
    }
}
