package app.di;

import java.util.Objects;
import la.unum.design.MainActivity;
import app.publish5.PublishFragment;

/**
 * What stays out of AppComponent.java from this part: the PublishFragment factory (no part has
 * PublishFragment's injector body). Everything else of this part now stands in AppComponent.java.
 */
public final class AppComponent implements le.a_2 {
    public final class MainActivitySubcomponent implements le.a_2 {
        public final MainActivity activity;

        public final class PublishFragmentSubcomponentFactory implements le.a_2.a_3 {
            public PublishFragmentSubcomponentFactory(PublishFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                PublishFragment fragment = (PublishFragment) instance;
                Objects.requireNonNull(fragment);
                return new PublishFragmentSubcomponent(fragment, null);
            }
        }
    }
}
