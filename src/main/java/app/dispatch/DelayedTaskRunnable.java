package app.dispatch;

import bo.app.g6_2;
import bo.app.r4_2;
import bo.app.s5_2;

/**
 * A {@link Runnable} that passes its bound values to one of two static
 * methods of {@link g6_2}, selected by mode.
 */
public final class DelayedTaskRunnable implements Runnable {

    public final int mode;
    public final g6_2 brazeEventManager;
    public final r4_2 request;
    public final s5_2 context;
    public final long delayMs;

    /** Creates a task whose mode selects the handler to call. */
    public DelayedTaskRunnable(g6_2 manager, r4_2 request, s5_2 context, long delayMs, int mode) {
        this.mode = mode;
        this.brazeEventManager = manager;
        this.request = request;
        this.context = context;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        // Mode 0 calls a and any other mode calls b. Both receive the same four bound values, with
        // delayMs passed through unchanged.
        switch (mode) {
            case 0:
                g6_2.a(brazeEventManager, request, context, delayMs);
                break;
            default:
                g6_2.b(brazeEventManager, request, context, delayMs);
        }
    }
}
