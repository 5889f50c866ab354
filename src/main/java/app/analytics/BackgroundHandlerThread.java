/*
 * Background-priority HandlerThread whose post queues runnables on the thread's own looper,
 * creating the Handler lazily on first use.
 */
package app.analytics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class BackgroundHandlerThread extends HandlerThread {
    public Handler handler;

    public BackgroundHandlerThread(String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }

    public void post(Runnable runnable) {
        ensureHandler();
        handler.post(runnable);
    }

    /**
     * Synchronized so that concurrent first posts create only one Handler.
     */
    public final synchronized void ensureHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
    }
}
