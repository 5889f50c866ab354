/*
 * Builds one of two objects, chosen by an id fixed at construction, by passing the values of the
 * same five providers to that object's constructor. Because the id is final, an instance builds
 * the same kind of object on every get() call. Each call asks all five providers for a fresh
 * value, first to fifth.
 */
package inject;

import android.content.Context;

import app.account.repository.UserSession;
import app.auth2.ConnectionProvider;
import app.feature.IsRevenueCatEnabledUseCase;
import app.lifecycle.ProcessCoroutineScope;
import app.network.repository.PaymentRepository;
import app.pendingcontent.PlanPreferences;
import app.repository.PaymentRepositoryImpl;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RevenueCatInstance;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The core component's five-input switching factory: RevenueCat (id 2) and the payment repository
 * (id 9), each on the tree's constructor; a new object on every call.
 */
public final class ComposedProvider implements Factory {
  /**
   * What each provider holds depends on id: first is a Context for id 2 and a PaymentRepository
   * for id 9.
   */
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final Provider fourth;
  public final Provider fifth;
  /**
   * Selects the branch in get(); only 2 and 9 are handled.
   */
  public final int id;

  public ComposedProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.id = id;
  }

  @Override
  public Object get() {
    // Any other id reaches the default branch and throws an AssertionError that carries the id,
    // e.g. id 3 gives AssertionError(3).
    switch (id) {
      case 2:
        // Each value is cast as it is passed, so a provider of the wrong type fails here with
        // ClassCastException, not when the factory is built.
        return new RevenueCatInstance((Context) first.get(), (IsRevenueCatEnabledUseCase) second.get(), (UserSession) third.get(), (ObserveUserUseCase) fourth.get(), (ProcessCoroutineScope) fifth.get());
      case 9:
        return new PaymentRepositoryImpl((PaymentRepository) first.get(), (PlanPreferences) second.get(), (UserSession) third.get(), (ConnectionProvider) fourth.get(), (ProcessCoroutineScope) fifth.get());
      default:
        throw new AssertionError(id);
    }
  }
}
