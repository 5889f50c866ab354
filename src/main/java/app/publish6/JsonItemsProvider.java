/*
 * Dependency factory that returns a new UnscheduledItemsProvider on each get() call; Holder keeps
 * one shared factory instance.
 */
package app.publish6;

import dagger.internal.Factory;

public final class JsonItemsProvider implements Factory<UnscheduledItemsProvider> {

    public static final class Holder {
        public static final JsonItemsProvider instance = new JsonItemsProvider();
    }

    @Override
    public UnscheduledItemsProvider get() {
        return new UnscheduledItemsProvider();
    }
}
