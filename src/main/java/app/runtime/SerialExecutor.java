/*
 * Wraps each task so that when it ends, even by throwing, the next queued task is handed to the
 * delegate executor. This keeps at most one task with the delegate at a time.
 */
package app.runtime;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An executor class that executes one runnable after another.
 */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    public final Executor delegate;
    /**
     * Null means no task is with the delegate, so the next execute call starts the queue itself.
     */
    public Runnable runningTask;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public synchronized void scheduleNext() {
        runningTask = taskQueue.poll();
        if (runningTask != null) {
            delegate.execute(runningTask);
        }
    }

    @Override
    public synchronized void execute(final Runnable task) {
        taskQueue.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    scheduleNext();
                }
            }
        });

        if (runningTask == null) {
            scheduleNext();
        }
    }
}
