/*
 * Dagger factory whose get builds a new IntegrationStatusResolver on every call; InstanceHolder
 * keeps one shared factory.
 */
package app.inject;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    public static final class InstanceHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new IntegrationStatusResolver();
    }
}
