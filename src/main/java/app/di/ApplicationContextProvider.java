/*
 * Supplies a Context by asking the stored Application provider for its application context each
 * time get() is called, not once at construction.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The application context of the core component's Application.
 */
public final class ApplicationContextProvider implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return applicationProvider.get().getApplicationContext();
  }
}
