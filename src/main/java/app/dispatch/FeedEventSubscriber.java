package app.dispatch;

import android.widget.ListView;

import bo.app.m_2;
import bo.app.r0_2;
import bo.app.w_2;
import bo.app.y_2;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyFeedFragment;

import java.util.concurrent.Semaphore;

/**
 * Routes event subscriber callbacks to the appropriate static handler for the bound object.
 *
 * Supports three binding configurations:
 * <ul>
 *   <li>{@link AppboyFeedFragment} &mdash; handles {@link FeedUpdatedEvent}</li>
 *   <li>{@link m_2} &mdash; handles {@link r0_2}</li>
 *   <li>{@link w_2} &mdash; handles {@link Throwable} payloads</li>
 * </ul>
 */
public final class FeedEventSubscriber implements IEventSubscriber {

    /**
     * Kind 0 is m_2 with y_2, kind 1 is w_2 with a Semaphore, and kind 2 is the feed fragment with
     * its ListView. extra is passed to the handler together with the payload.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public FeedEventSubscriber(m_2 feedManager, y_2 requestState) {
        this.kind = 0;
        this.owner = feedManager;
        this.extra = requestState;
    }

    public FeedEventSubscriber(w_2 feedStorage, Semaphore lock) {
        this.kind = 1;
        this.owner = feedStorage;
        this.extra = lock;
    }

    public FeedEventSubscriber(AppboyFeedFragment feedFragment, ListView listView) {
        this.kind = 2;
        this.owner = feedFragment;
        this.extra = listView;
    }

    @Override
    public final void trigger(Object payload) {
        // Kind 1 expects a Throwable payload. Any kind other than 0 or 1 goes to the feed fragment
        // handler.
        switch (kind) {
            case 0:
                m_2.a((m_2) owner, (y_2) extra, (r0_2) payload);
                break;
            case 1:
                w_2.b((w_2) owner, (Semaphore) extra, (Throwable) payload);
                break;
            default:
                AppboyFeedFragment.M((AppboyFeedFragment) owner, (ListView) extra, (FeedUpdatedEvent) payload);
        }
    }
}
