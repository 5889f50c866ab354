package app.di;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher the repositories' work runs on (the ServiceLocator's networkMonitor): the IO pool.
 */
public final class DispatcherProvider implements Factory<CoroutineDispatcher> {
  public static final class InstanceHolder {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();
  }

  @Override
  public CoroutineDispatcher get() {
    return Dispatchers.getIO();
  }
}
