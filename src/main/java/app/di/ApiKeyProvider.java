package app.di;

import dagger.internal.Factory;

/**
 * The API key, read from {@link Settings}.
 */
public final class ApiKeyProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final ApiKeyProvider INSTANCE = new ApiKeyProvider();
  }

  @Override
  public String get() {
    return Settings.API_KEY;
  }
}
