package app.dispatch;

import bo.app.g6_2;
import bo.app.l0_2;
import bo.app.m0_2;

import com.appboy.events.IEventSubscriber;

/**
 * Forwards events to one of two static handler methods of {@link g6_2},
 * chosen by the kind given at construction.
 */
public final class EventRouter implements IEventSubscriber {

    public final g6_2 target;
    public final int kind;

    /**
     * @param target the instance passed to the handler
     * @param kind discriminator for which handler to invoke
     */
    public EventRouter(g6_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        // Kind 0 expects an m0_2 event. Every other kind goes to d and expects l0_2, so a
        // mismatched event throws ClassCastException.
        switch (kind) {
            case 0:
                g6_2.c(target, (m0_2) event);
                break;
            default:
                g6_2.d(target, (l0_2) event);
        }
    }
}
