/*
 * Builds one of nine bindings from three providers, chosen by the id fixed at construction. get()
 * switches on that id and calls each provider's get() only inside the chosen case, casting the
 * results to the constructor's parameter types. Which provider feeds which parameter differs per
 * case, so the id and the three providers must be set up together: a provider of the wrong type
 * fails with ClassCastException when get() runs, not when the factory is built.
 */
package tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;
import app.account.repository.AccountRepository;
import app.account.repository.BusinessAccountRepository;
import app.account.repository.UserSession;
import app.auth2.ConnectionProvider;
import app.http.RetrofitFactory;
import app.lifecycle.ProcessCoroutineScope;
import app.network.repository.RetrofitAccountRepository;
import app.network.repository.RetrofitIntegrationRepository;
import app.pendingcontent.AccountPreferences;
import app.pendingcontent.LookupFiltersRepository;
import app.rank.FirestoreSpaceContentsRepository;
import app.rank.RankMigrationDeps;
import app.repository.AccountRepositoryImpl;
import app.repository.BusinessAccountRepositoryImpl;
import app.teams.api.EmailsApi;
import app.teams.api.GroupsApi;
import app.usecase2.ObserveUserUseCase;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import firestore2.FirestoreSpaceRepository;
import integration.IntegrationApi;
import javax.inject.Provider;
import la.unum.design.local.repository.PreferencesAccountListRepository;
import okhttp3.OkHttpClient;

/**
 * The core component's three-input switching factory: get() builds the binding its id names from
 * the three providers, a new object on every call (the component scopes what must be shared).
 */
public final class MultiProvider implements Factory {
  /**
   * Untyped, and read only inside get(); what each holds depends on id.
   */
  public final Provider first;
  public final Provider second;
  public final Provider third;
  /**
   * Only 0, 1 and 22 to 28 are handled; any other value reaches the default case.
   */
  public final int id;

  public MultiProvider(Provider first, Provider second, Provider third, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        // Ids 0 and 1 take inputs of the same three types in the same order.
        return new BrazeTracker((Context) first.get(), (ProcessCoroutineScope) second.get(), (ObserveUserUseCase) third.get());
      case 1:
        return new FirebaseTracker((Context) first.get(), (ProcessCoroutineScope) second.get(), (ObserveUserUseCase) third.get());
      case 22:
        return new LookupFiltersRepository((SharedPreferences) first.get(), (AssetManager) second.get(), (Moshi) third.get());
      // Reads the providers out of order: third is the OkHttpClient and second the Moshi.
      case 23:
        // The plain API client: no exception-decorating call adapter.
        return RetrofitFactory.createRetrofit((String) first.get(), (OkHttpClient) third.get(), null, (Moshi) second.get());
      case 24:
        return new RetrofitAccountRepository((GroupsApi) first.get(), (EmailsApi) second.get(), (UserSession) third.get());
      case 25:
        // Here the second provider yields a String, not an API.
        return new RetrofitIntegrationRepository((IntegrationApi) first.get(), (String) second.get(), (AccountRepository) third.get());
      case 26:
        return new FirestoreSpaceContentsRepository((FirestoreSpaceRepository) first.get(), (RankMigrationDeps) second.get(), (AccountRepository) third.get());
      case 27:
        return new AccountRepositoryImpl((BusinessAccountRepository) first.get(), (UserSession) second.get(), (AccountPreferences) third.get());
      case 28:
        // Takes a RetrofitAccountRepository, the type case 24 builds, through the first provider.
        return new BusinessAccountRepositoryImpl((RetrofitAccountRepository) first.get(), (ConnectionProvider) second.get(), (PreferencesAccountListRepository) third.get());
      default:
        // The unhandled id becomes the AssertionError's message.
        throw new AssertionError(id);
    }
  }
}
