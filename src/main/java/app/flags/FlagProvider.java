package app.flags;

import dagger.internal.Factory;

/**
 * Dagger factory for DefaultFalseFlag: each get() builds a new flag, which starts false.
 */
public final class FlagProvider implements Factory<DefaultFalseFlag> {

    @Override // dagger.internal.Factory
    public DefaultFalseFlag get() {
        return new DefaultFalseFlag();
    }

    public static final class InstanceHolder {
        public static final FlagProvider instance = new FlagProvider();
    }
}
