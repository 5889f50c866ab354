/*
 * Dagger factory whose get() returns a new ZeroCountState on every call. Holder keeps one shared
 * factory.
 */
package app.instagram;

import dagger.internal.Factory;

public final class ItemProvider implements Factory {

    @Override // dagger.internal.Factory
    public Object get() {
        return new ZeroCountState();
    }

    public static final class Holder {
        public static final ItemProvider INSTANCE = new ItemProvider();
    }
}
