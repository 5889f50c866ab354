/*
 * Dagger factory that builds a fresh ZeroIndexState on every get() call. One shared instance is
 * held in Holder.INSTANCE.
 */
package app.instagram;

import dagger.internal.Factory;

public final class ZeroIndexStateProvider implements Factory {

    @Override // dagger.internal.Factory
    public Object get() {
        return new ZeroIndexState();
    }

    public static final class Holder {
        public static final ZeroIndexStateProvider INSTANCE = new ZeroIndexStateProvider();
    }
}
