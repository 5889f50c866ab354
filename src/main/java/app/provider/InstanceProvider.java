package app.provider;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<ProviderImpl> {

  public static final class Holder {
    /**
     * Holder loads, and builds INSTANCE, only when first accessed.
     */
    public static final InstanceProvider INSTANCE = new InstanceProvider();
  }

  /** @return a new instance on every call */
  @Override
  public ProviderImpl get() {
    return new ProviderImpl();
  }
}
