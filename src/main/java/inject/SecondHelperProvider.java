/*
 * Builds a fresh SecondHelper on each get(); SecondHelperHolder keeps one shared factory, created
 * when that holder class is first initialized.
 */
package inject;

public final class SecondHelperProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        return new SecondHelper();
    }

    public static final class SecondHelperHolder {
        public static final SecondHelperProvider instance = new SecondHelperProvider();
    }
}
