package inject;

import android.content.Context;

import analytics.AnalyticsManager;
import analytics2.KochavaTracker;
import analytics2.Tracker2;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

/**
 * The core component's two-input switching factory for analytics: the manager over the tracker set
 * (id 4) and the Kochava tracker over its key (id 5); a new object on every call.
 */
public final class LoginProvider implements Factory {
  public final Provider contextProvider;
  public final Provider second;
  public final int id;

  public LoginProvider(Provider contextProvider, Provider second, int id) {
    this.contextProvider = contextProvider;
    this.second = second;
    this.id = id;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    switch (id) {
      case 4:
        return new AnalyticsManager((Context) contextProvider.get(), (Set<Tracker2>) second.get());
      case 5:
        return new KochavaTracker((Context) contextProvider.get(), (String) second.get());
      default:
        throw new AssertionError(id);
    }
  }
}
