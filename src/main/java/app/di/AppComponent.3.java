package app.di;

import java.util.Objects;
import editing.EditorSettings;
import la.unum.design.MainActivity;
import app.publish5.PublishFragment;

/**
 * What stays out of AppComponent.java from this part: the EditorSettings adapter (the
 * ServiceLocator has no EditorSettings getter) and the PublishFragment factory (no part has
 * PublishFragment's injector body). Everything else of this part now stands in AppComponent.java.
 */
public final class AppComponent implements le.a_2 {
  public static class GetEditorSettingsProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetEditorSettingsProvider(ServiceLocator component) {
      this.component = component;
    }

    /**
     * Nothing is kept between calls, so each get() asks the locator again and returns whatever it
     * hands back now. A null result throws NullPointerException instead of reaching a consumer.
     */
    @Override
    public Object get() {
      EditorSettings result = component.editorSettings();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  public final class MainActivitySubcomponent implements le.a_2 {
    public final MainActivity activity;

    public final class PublishFactory implements le.a_2.a_3 {
      public PublishFactory(PublishFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        PublishFragment fragment = (PublishFragment) instance;
        Objects.requireNonNull(fragment);
        return new PublishInjector(fragment, null);
      }
    }
  }
}
