/*
 * Dagger factory for LogOutFacebookUseCase in which each get call builds a fresh instance. The
 * nested Holder creates the shared factory lazily, on first access.
 */
package app.provider;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<LogOutFacebookUseCase> {

  public static final class Holder {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
  }

  /** @return a new instance on every call */
  @Override
  public LogOutFacebookUseCase get() {
    return new LogOutFacebookUseCase();
  }
}
