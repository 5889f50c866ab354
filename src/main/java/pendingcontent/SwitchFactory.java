/*
 * Builds one of twelve dependency bindings, chosen by an integer id fixed at construction, from
 * exactly two upstream providers that are read afresh on every get(). Most ids pair a storage or
 * API source with one helper, such as SharedPreferences with Moshi, or an API with a session or
 * connection provider. Id 4 assembles the HTTP client, and id 11 wraps the Room-backed
 * pending-content store with a Context.
 */
package pendingcontent;

import android.content.Context;
import android.content.SharedPreferences;

import api.FiltersApi;
import api.PaymentApi;
import api.SpacesApi;
import app.account.repository.AccountRepository;
import app.account.repository.UserSession;
import app.auth2.ConnectionProvider;
import app.http.OkHttpLogger;
import app.http.SessionInterceptor;
import app.lifecycle.ProcessCoroutineScope;
import app.network.repository.PaymentRepository;
import app.network.repository.RetrofitFiltersRepository;
import app.network.repository.RetrofitGridSpaceRepository;
import app.pendingcontent.AccountPreferences;
import app.pendingcontent.RoomsPendingContentRepository;
import app.pendingcontent.UserSessionStore;
import app.rank.RankMigrationDeps;
import app.repository.PendingContentRepositoryImpl;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import firestore2.FirestoreSpaceRepository;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;
import la.unum.design.local.repository.PreferencesAccountListRepository;
import la.unum.design.local.rooms.Database;
import ranking.LexoRankProvider;

/**
 * The core component's two-input switching factory: get() builds the binding its id names from the
 * two providers, a new object on every call (the component scopes what must be shared).
 */
public final class SwitchFactory implements Factory {
  /**
   * What each provider yields, and which type it must have, depends on id. Each case casts the
   * values, so a provider wired to the wrong id fails with ClassCastException on get().
   */
  public final Provider first;
  public final Provider second;
  public final int id;

  public SwitchFactory(Provider first, Provider second, int id) {
    this.first = first;
    this.second = second;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new PreferencesAccountListRepository((SharedPreferences) first.get(), (Moshi) second.get());
      case 1:
        return new AccountPreferences((SharedPreferences) first.get(), (Moshi) second.get());
      case 2:
        return new UserSessionStore((SharedPreferences) first.get(), (Moshi) second.get());
      case 3:
        return new RoomsPendingContentRepository((Database) first.get(), (ProcessCoroutineScope) second.get());
      case 5:
        return new RetrofitFiltersRepository((FiltersApi) first.get(), (ConnectionProvider) second.get());
      case 6:
        return new RetrofitGridSpaceRepository((SpacesApi) first.get(), (AccountRepository) second.get());
      case 7:
        return new PaymentRepository((PaymentApi) first.get(), (UserSession) second.get());
      case 9:
        return new RankMigrationDeps((FirestoreSpaceRepository) first.get(), (LexoRankProvider) second.get());
      case 10:
        return new FirestoreSpaceRepository((FirebaseFirestore) first.get(), (ConnectionProvider) second.get());
      case 11:
        return new PendingContentRepositoryImpl((RoomsPendingContentRepository) first.get(), (Context) second.get());
      // Connect and read timeouts are five minutes each. OkHttp runs application interceptors in
      // the order they are added, so the interceptor from second changes the request before the
      // BODY-level logger records it. Responses are cached in an "api" folder under the context's
      // cache directory, capped at 5242880 bytes, which is 5 MiB.
      case 4:
        return new OkHttpClient.Builder()
            .connectTimeout(5L, TimeUnit.MINUTES)
            .readTimeout(5L, TimeUnit.MINUTES)
            .addInterceptor((Interceptor) second.get())
            .addInterceptor(new HttpLoggingInterceptor(new OkHttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
            .cache(new Cache(new File(((Context) first.get()).getCacheDir(), "api"), 5242880L))
            .build();
      case 8:
        return new SessionInterceptor((UserSession) first.get(), (String) second.get());
      // An id with no case, for example 12, ends in an AssertionError carrying that id rather than
      // returning null.
      default:
        throw new AssertionError(id);
    }
  }
}
