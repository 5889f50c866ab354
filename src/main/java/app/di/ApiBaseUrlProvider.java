package app.di;

import dagger.internal.Factory;

/**
 * The backend's base URL, read from {@link Settings}.
 */
public final class ApiBaseUrlProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final ApiBaseUrlProvider INSTANCE = new ApiBaseUrlProvider();
  }

  @Override
  public String get() {
    return Settings.API_BASE_URL;
  }
}
