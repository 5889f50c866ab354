/*
 * Supplies the AssetManager of the Context that the stored provider returns. That Context is
 * fetched again on every get() call, so nothing is resolved at construction.
 */
package app.di;

import android.content.Context;
import android.content.res.AssetManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The app's assets, read through the application context.
 */
public final class AssetManagerProvider implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AssetManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return contextProvider.get().getAssets();
  }
}
