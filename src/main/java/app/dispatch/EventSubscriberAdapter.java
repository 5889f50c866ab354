package app.dispatch;

import bo.app.g1;
import bo.app.h0_2;

import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.events.InAppMessageEvent;
import com.appboy.ui.AppboyContentCardsFragment;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

/**
 * Adapter that forwards {@link IEventSubscriber} callbacks to a
 * dedicated static handler method for a target object.
 *
 * <p>Supports three distinct binding configurations:
 * <ul>
 *   <li>{@link g1} &mdash; handles {@link h0_2}</li>
 *   <li>{@link AppboyContentCardsFragment} &mdash; handles {@link ContentCardsUpdatedEvent}</li>
 *   <li>{@link AppboyInAppMessageManager} &mdash; handles {@link InAppMessageEvent}</li>
 * </ul>
 */
public final class EventSubscriberAdapter implements IEventSubscriber {

    /**
     * Set only by the constructor: 0 for g1, 1 for the content cards fragment, 2 for the in-app
     * message manager. trigger casts binding back by this value.
     */
    public final int mode;
    public final Object binding;

    /** Bind to a {@link g1} to process {@link h0_2} emissions. */
    public EventSubscriberAdapter(g1 controller) {
        this.mode = 0;
        this.binding = controller;
    }

    /** Bind to an {@link AppboyContentCardsFragment} to handle {@link ContentCardsUpdatedEvent} emissions. */
    public EventSubscriberAdapter(AppboyContentCardsFragment fragment) {
        this.mode = 1;
        this.binding = fragment;
    }

    /** Bind to an {@link AppboyInAppMessageManager} to process {@link InAppMessageEvent} emissions. */
    public EventSubscriberAdapter(AppboyInAppMessageManager manager) {
        this.mode = 2;
        this.binding = manager;
    }

    @Override
    public final void trigger(Object event) {
        // Any mode other than 0 or 1 goes to the in-app message handler. An event of the wrong
        // type for the mode throws ClassCastException.
        switch (mode) {
            case 0:
                g1.a((g1) binding, (h0_2) event);
                break;
            case 1:
                AppboyContentCardsFragment.J((AppboyContentCardsFragment) binding, (ContentCardsUpdatedEvent) event);
                break;
            default:
                AppboyInAppMessageManager.a((AppboyInAppMessageManager) binding, (InAppMessageEvent) event);
        }
    }
}
