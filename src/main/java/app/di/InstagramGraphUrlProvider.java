package app.di;

import dagger.internal.Factory;

/**
 * The Instagram graph API's base URL, read from {@link Settings}.
 */
public final class InstagramGraphUrlProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final InstagramGraphUrlProvider INSTANCE = new InstagramGraphUrlProvider();
  }

  @Override
  public String get() {
    return Settings.INSTAGRAM_GRAPH_URL;
  }
}
