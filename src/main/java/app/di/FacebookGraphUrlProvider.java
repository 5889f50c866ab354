package app.di;

import dagger.internal.Factory;

/**
 * The Facebook graph API's base URL, read from {@link Settings}.
 */
public final class FacebookGraphUrlProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final FacebookGraphUrlProvider INSTANCE = new FacebookGraphUrlProvider();
  }

  @Override
  public String get() {
    return Settings.FACEBOOK_GRAPH_URL;
  }
}
