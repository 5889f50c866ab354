/*
 * Dagger factory whose get returns a new ProvidedInstance on every call.
 */
package app.repository;

public final class InstanceFactory implements dagger.internal.Factory {

  @Override
  public Object get() {
    return new ProvidedInstance();
  }

  public static final class Singleton {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
