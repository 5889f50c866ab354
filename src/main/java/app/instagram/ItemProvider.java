package app.instagram;

import factory.Factory;

public final class ItemProvider implements Factory {

    @Override // factory.Factory
    public Object get() {
        // Each call returns a new ZeroCountState; no instance is shared.
        return new ZeroCountState();
    }

    public static final class Holder {
        public static final ItemProvider INSTANCE = new ItemProvider();
    }
}
