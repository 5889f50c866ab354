/*
 * A Dagger factory that makes a new MediaPickerContract on each get call; InstanceHolder keeps one
 * shared instance of the factory.
 */
package app.media3;

import dagger.internal.Factory;

import la.unum.design.core.media.MediaPickerContract;

public final class MediaFactory implements Factory {
    public static final class InstanceHolder {

        public static final MediaFactory INSTANCE = new MediaFactory();
    }

    @Override
    public Object get() {
        return new MediaPickerContract();
    }
}
