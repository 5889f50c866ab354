/*
 * Supplies a new FirstHelper on every get(), with one shared factory kept in its holder.
 */
package inject;

public final class FirstHelperProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new FirstHelper();
    }

    public static final class FirstHelperHolder {
        public static final FirstHelperProvider instance = new FirstHelperProvider();
    }
}
