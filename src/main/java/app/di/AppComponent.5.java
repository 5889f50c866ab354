package app.di;

import analytics.Analytics;
import dialog.InjectedDialogFragment;
import injector.Injector;
import java.util.Objects;
import la.unum.design.MainActivity;
import screen.ScreenFragment;

/**
 * What stays out of AppComponent.java from this part: the injectors of ScreenFragment and
 * InjectedDialogFragment, classes the tree does not have. Everything else of this part now stands
 * in AppComponent.java.
 */
public final class AppComponent implements Injector {
  public final CoreComponent core;

  public final class MainActivityInjector implements Injector {
    public final MainActivity activity;

    /**
     * Like the other factories here, it casts and null-checks the instance before creating an
     * injector, so a wrong or null fragment fails at creation time.
     */
    public final class ScreenInjectorFactory implements Injector.Factory {
      public ScreenInjectorFactory(ScreenFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        ScreenFragment screen = (ScreenFragment) instance;
        Objects.requireNonNull(screen);
        return new ScreenInjector(screen, null);
      }
    }

    /**
     * Keeps no state. Every inject call reads the user session provider and core analytics again,
     * so reinjecting a dialog picks up the current values.
     */
    public final class DialogInjector implements Injector {
      public DialogInjector(InjectedDialogFragment dialog) {}

      @Override
      public void inject(Object instance) {
        InjectedDialogFragment target = (InjectedDialogFragment) instance;
        // Each fragment receives the activity's dispatching injector so that its own child
        // fragments and dialogs are resolved through this same activity graph.
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.userSession = MainActivityInjector.this.userSessionProvider.get();
        // Analytics is fetched from core on each injection rather than cached in a field, so the
        // non-null check runs every time.
        Analytics analytics = AppComponent.this.core.analytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
      }
    }

    public final class DialogInjectorFactory implements Injector.Factory {
      public DialogInjectorFactory(DialogFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        InjectedDialogFragment dialog = (InjectedDialogFragment) instance;
        Objects.requireNonNull(dialog);
        return new DialogInjector(dialog);
      }
    }
  }
}
