package app.di;

import dagger.internal.Factory;

/**
 * The cache key, read from {@link Settings}.
 */
public final class CacheKeyProvider implements Factory<String> {
  public static final class InstanceHolder {
    public static final CacheKeyProvider INSTANCE = new CacheKeyProvider();
  }

  @Override
  public String get() {
    return Settings.CACHE_KEY;
  }
}
