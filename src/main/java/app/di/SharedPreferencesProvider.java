package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The app's SharedPreferences, opened through the application context: the same "default" file
 * that the service locator's getPreferences() serves (and that a log-out clears).
 */
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return contextProvider.get().getSharedPreferences("default", Context.MODE_PRIVATE);
  }
}
