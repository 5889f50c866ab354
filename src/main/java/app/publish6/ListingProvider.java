package app.publish6;

/**
 * Singleton through Holder; each get() returns a new ListingSource.
 */
public final class ListingProvider implements ne.b_2 {

    public static final class Holder {
        public static final ListingProvider instance = new ListingProvider();
    }

    @Override
    public Object get() {
        return new ListingSource();
    }
}
