/*
 * Dagger factory that creates a new BillingConnector on every get() call. Holder.INSTANCE is the
 * shared factory.
 */
package app.provider2;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory {

    @Override // dagger.internal.Factory
    public Object get() {
        return new BillingConnector();
    }

    public static final class Holder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }
}
