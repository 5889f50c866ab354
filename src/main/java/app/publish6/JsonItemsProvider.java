package app.publish6;

/**
 * Singleton through Holder; each get() returns a new JsonItems.
 */
public final class JsonItemsProvider implements ne.b_2 {

    public static final class Holder {
        public static final JsonItemsProvider instance = new JsonItemsProvider();
    }

    @Override
    public Object get() {
        return new JsonItems();
    }
}
