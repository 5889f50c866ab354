package app.di;

import dagger.internal.Factory;

/**
 * The assets API's base URL, read from {@link Settings}.
 */
public final class AssetsApiUrlProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final AssetsApiUrlProvider INSTANCE = new AssetsApiUrlProvider();
  }

  @Override
  public String get() {
    return Settings.ASSETS_API_URL;
  }
}
