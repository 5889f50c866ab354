package lifecycle;

import app.lifecycle.ProcessCoroutineScope;
import dagger.internal.Factory;

/**
 * Builds the process-wide coroutine scope (app.lifecycle.ProcessCoroutineScope) that the
 * repositories launch their work in; a new one on every get().
 */
public final class ProcessLifecycleFactory implements Factory<ProcessCoroutineScope> {
  public static final class InstanceHolder {
    public static final ProcessLifecycleFactory INSTANCE = new ProcessLifecycleFactory();
  }

  @Override
  public ProcessCoroutineScope get() {
    return new ProcessCoroutineScope();
  }
}
