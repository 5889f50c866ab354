/*
 * Dependency factory that returns a new RefreshScheduledItemsProvider per get() call; Holder keeps
 * the single shared factory instance.
 */
package app.publish6;

import dagger.internal.Factory;

public final class ListingProvider implements Factory<RefreshScheduledItemsProvider> {

    public static final class Holder {
        public static final ListingProvider instance = new ListingProvider();
    }

    @Override
    public RefreshScheduledItemsProvider get() {
        return new RefreshScheduledItemsProvider();
    }
}
