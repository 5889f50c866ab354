package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The app's default SharedPreferences, opened through the application context.
 */
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
  }
}
