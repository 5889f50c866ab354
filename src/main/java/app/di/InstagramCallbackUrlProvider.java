package app.di;

import dagger.internal.Factory;

/**
 * The Instagram login's callback URL, read from {@link Settings}.
 */
public final class InstagramCallbackUrlProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final InstagramCallbackUrlProvider INSTANCE = new InstagramCallbackUrlProvider();
  }

  @Override
  public String get() {
    return Settings.INSTAGRAM_CALLBACK_URL;
  }
}
