/*
 * Turns four upstream providers and an integer kind into one object: a Retrofit, a repository or a
 * use case. get() routes the kind to a builder that reads the providers and passes their values to
 * a constructor or to RetrofitFactory.createRetrofit, each cast to the type that kind expects.
 * Kinds 9 to 13 share provideRetrofit, which switches on kind again; its branches differ only in
 * the label used in the null check for the fourth value. The caller must line up each provider's
 * value type with the slot the chosen kind reads, or get() throws ClassCastException.
 */
package inject;

import android.content.Context;

import com.squareup.moshi.Moshi;

import album.preview.AlbumItemsFactory;
import app.colors.MediaStateProvider;
import app.colors.PlaybackStateProvider;

import analytics2.AmplitudeTracker;

import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.IntegrationRepository;
import app.account.repository.ItemCountSource;
import app.account.repository.SpaceConfigSource;
import app.account.repository.UserSession;

import app.integration.UpdateIntegrationUseCase;
import app.integration.ObserveSpaceIntegrationUseCase;

import kotlinx.coroutines.CoroutineScope;

import app.repository.IntegrationRepositoryImpl;
import app.network.repository.RetrofitIntegrationRepository;

import app.lifecycle.ProcessCoroutineScope;

import app.rank.FirestoreGridSpaceRepository;
import firestore2.FirestoreSpaceRepository;

import app.repository.FiltersRepositoryImpl;
import app.network.repository.RetrofitFiltersRepository;
import app.pendingcontent.LookupFiltersRepository;

import app.network.repository.RetrofitFacebookRepository;
import app.auth2.ConnectionProvider;
import app.provider2.BillingConnector;

import app.di3.DeleteUseCase;

import app.http.RetrofitFactory;
import retrofit2.CallAdapter;

import app.repository.ImageLoader;
import app.di3.PreferencesHolder;
import app.di3.RestartableHolder;

import app.grid3.GetCanShiftsUseCase;
import app.domain.repository.SpaceRepository;
import app.domain.repository.SpaceSelectionRepository;

import signin.SignUpUseCase;
import app.provider2.SubscriptionUseCase;

import fenlezo.SpaceLayoutSettingFactory;

import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RevenueCatInstance;
import app.usecase2.SpaceItemMapper;
import app.usecase2.SpaceSelector;
import app.usecase2.SyncRevenueCatUseCase;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

import app.grid3.CurrentUserUseCase;
import app.grid3.LogOutUseCase;
import app.grid3.LogUserSpacesUseCase;
import app.grid3.SpaceContentsDependencies;

/**
 * Builds one of eighteen bindings, chosen by kind, from four upstream values read through get() in
 * field order, first to fourth. Nothing is cached: each get() call constructs a new object and
 * calls get() on the fields its kind reads again.
 */
public final class ServiceProvider implements dagger.internal.Factory {
    /**
     * The four raw providers serve every kind, so the value each must supply changes with kind.
     * For kind 4 they are DeleteUseCase, PreferencesHolder, RestartableHolder and
     * app.di3.ContextHolder; for kinds 9 to 13 they are a String, a Moshi, an OkHttpClient and a
     * CallAdapter.Factory.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    // Selects which binding get() creates.
    public final int kind;

    /**
     * Nothing is checked here. A null provider fails only when a kind that reads it runs: kind 15
     * works with null second, third and fourth providers, and kind 0 with null second and third.
     */
    public ServiceProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider,
                           int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 9 to 13 all go to provideRetrofit. Kinds 0 to 8 and 14 to 16 each have their own
        // builder, and every other value, including 17 and negatives, builds a
        // FiltersRepositoryImpl.
        switch (kind) {
            case 0:
                return createSignUpUseCase();
            case 1:
                return createAnalyticsTracker();
            case 2:
                return createSyncRevenueCatUseCase();
            case 3:
                return createSpaceLimitChecker();
            case 4:
                return createLogOutUseCase();
            case 5:
                return createLogUserSpacesUseCase();
            case 6:
                return createObserveSpaceIntegrationUseCase();
            case 7:
                return createAlbumItemsFactory();
            case 8:
                return createSpaceTracker();
            case 9:
                return provideRetrofit();
            case 10:
                return provideRetrofit();
            case 11:
                return provideRetrofit();
            case 12:
                return provideRetrofit();
            case 13:
                return provideRetrofit();
            case 14:
                return createFeedUseCase();
            case 15:
                return createIntegrationRepository();
            case 16:
                return createIntegrationRepository2();
            // Example: kind 17 lands here and needs a RetrofitFiltersRepository, a
            // LookupFiltersRepository, a SpaceConfigSource and a ProcessCoroutineScope from the
            // four fields in order.
            default:
                return createFiltersRepository();
        }
    }

    /**
     * Expects an AuthRepository from the first field and a UserSession from the fourth; the second
     * and third are not read.
     */
    private SignUpUseCase createSignUpUseCase() {
        return new SignUpUseCase((AuthRepository) firstProvider.get(), (UserSession) fourthProvider.get());
    }

    /**
     * Public, so it can be called for any kind. Kinds 9 and 11 expect an
     * ExceptionDecoratorAdapterFactory from the fourth field. Kinds 10, 12 and 13, and every
     * unlisted kind through the default branch, expect a NimbusExceptionDecoratorAdapterFactory.
     * In every branch the first three fields yield a String base URL, a Moshi and an okhttp3.OkHttpClient
     * client.
     */
    public Retrofit provideRetrofit() {
        // The fourth value is cast to CallAdapter.Factory in every branch, so any factory of that
        // type passes whatever the kind. Only the label given to its null check differs: kinds 9,
        // 10 and 11 use exceptionDecoratorAdapterFactory, and kind 12 and the default use
        // nimbusExceptionDecoratorAdapterFactory.
        switch (kind) {
            case 9: {
                // All four get() calls run before the first null check, so every upstream value
                // is fetched even if a later step throws.
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                CallAdapter.Factory fourthProvider = (CallAdapter.Factory) this.fourthProvider.get();
                // Each check throws a NullPointerException naming its label when the value is
                // null, so a null base URL fails here before createRetrofit is reached.
                Intrinsics.checkNotNullParameter(firstProvider, "baseUrl");
                Intrinsics.checkNotNullParameter(secondProvider, "moshi");
                Intrinsics.checkNotNullParameter(thirdProvider, "client");
                Intrinsics.checkNotNullParameter(fourthProvider, "exceptionDecoratorAdapterFactory");
                // createRetrofit takes the client before the adapter factory and the Moshi last,
                // so the second and third values are not passed in field order.
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 10: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                CallAdapter.Factory fourthProvider = (CallAdapter.Factory) this.fourthProvider.get();
                Intrinsics.checkNotNullParameter(firstProvider, "baseUrl");
                Intrinsics.checkNotNullParameter(secondProvider, "moshi");
                Intrinsics.checkNotNullParameter(thirdProvider, "client");
                Intrinsics.checkNotNullParameter(fourthProvider, "exceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 11: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                CallAdapter.Factory fourthProvider = (CallAdapter.Factory) this.fourthProvider.get();
                Intrinsics.checkNotNullParameter(firstProvider, "baseUrl");
                Intrinsics.checkNotNullParameter(secondProvider, "moshi");
                Intrinsics.checkNotNullParameter(thirdProvider, "client");
                Intrinsics.checkNotNullParameter(fourthProvider, "exceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 12: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                CallAdapter.Factory fourthProvider = (CallAdapter.Factory) this.fourthProvider.get();
                Intrinsics.checkNotNullParameter(firstProvider, "baseUrl");
                Intrinsics.checkNotNullParameter(secondProvider, "moshi");
                Intrinsics.checkNotNullParameter(thirdProvider, "client");
                Intrinsics.checkNotNullParameter(fourthProvider, "nimbusExceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            // Reached by kind 13, and by any kind outside 9 to 12 when this public method is
            // called directly.
            default: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                CallAdapter.Factory fourthProvider = (CallAdapter.Factory) this.fourthProvider.get();
                Intrinsics.checkNotNullParameter(firstProvider, "baseUrl");
                Intrinsics.checkNotNullParameter(secondProvider, "moshi");
                Intrinsics.checkNotNullParameter(thirdProvider, "client");
                Intrinsics.checkNotNullParameter(fourthProvider, "nimbusExceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider,
                        thirdProvider,
                        fourthProvider,
                        secondProvider);
            }
        }
    }

    private AmplitudeTracker createAnalyticsTracker() {
        // Java evaluates arguments left to right, so the four get() calls run in field order. A
        // failing cast on an earlier value stops the later providers from being read.
        return new AmplitudeTracker((Context) firstProvider.get(), (String) secondProvider.get(), (ProcessCoroutineScope) thirdProvider.get(), (ObserveUserUseCase) fourthProvider.get());
    }

    private SyncRevenueCatUseCase createSyncRevenueCatUseCase() {
        return new SyncRevenueCatUseCase((Context) firstProvider.get(), (BillingConnector) secondProvider.get(), (RevenueCatInstance) thirdProvider.get(), (ProcessCoroutineScope) fourthProvider.get());
    }

    private GetCanShiftsUseCase createSpaceLimitChecker() {
        return new GetCanShiftsUseCase((ImageLoader) firstProvider.get(), (ItemCountSource) secondProvider.get(), (SubscriptionUseCase) thirdProvider.get(), (SpaceRepository) fourthProvider.get());
    }

    private LogOutUseCase createLogOutUseCase() {
        // app.di3.ContextHolder is written with its full package because no ContextHolder is
        // imported here.
        return new LogOutUseCase((DeleteUseCase) firstProvider.get(), (PreferencesHolder) secondProvider.get(), (RestartableHolder) thirdProvider.get(), (app.di3.ContextHolder) fourthProvider.get());
    }

    private LogUserSpacesUseCase createLogUserSpacesUseCase() {
        // The Context slot is not fixed across kinds: kinds 1, 2 and 8 read it from the first
        // field and kind 5 from the fourth, so one set of four providers does not fit both
        // layouts.
        return new LogUserSpacesUseCase((SpaceRepository) firstProvider.get(), (CurrentUserUseCase) secondProvider.get(), (Moshi) thirdProvider.get(), (Context) fourthProvider.get());
    }

    private ObserveSpaceIntegrationUseCase createObserveSpaceIntegrationUseCase() {
        // Kinds 6 and 8 both read an ObserveSpaceUseCase and a ConnectionProvider, but from
        // different fields: second and third for kind 6, third and fourth for kind 8. Kind 6
        // accepts any CoroutineScope in the fourth slot, while kinds 2, 16 and the default cast
        // theirs to ProcessCoroutineScope.
        return new ObserveSpaceIntegrationUseCase((IntegrationRepository) firstProvider.get(), (ObserveSpaceUseCase) secondProvider.get(), (ConnectionProvider) thirdProvider.get(), (CoroutineScope) fourthProvider.get());
    }

    private AlbumItemsFactory createAlbumItemsFactory() {
        return new AlbumItemsFactory((SpaceItemMapper) firstProvider.get(), (SpaceContentsDependencies) secondProvider.get(), (PlaybackStateProvider) thirdProvider.get(), (MediaStateProvider) fourthProvider.get());
    }

    private SpaceLayoutSettingFactory createSpaceTracker() {
        return new SpaceLayoutSettingFactory((Context) firstProvider.get(), (UpdateIntegrationUseCase) secondProvider.get(), (ObserveSpaceUseCase) thirdProvider.get(), (ConnectionProvider) fourthProvider.get());
    }

    /**
     * Kind 14 reads its AccountRepository from the third field, as kind 16 does.
     */
    private FirestoreGridSpaceRepository createFeedUseCase() {
        return new FirestoreGridSpaceRepository((FirestoreSpaceRepository) firstProvider.get(), (UserSession) secondProvider.get(), (AccountRepository) thirdProvider.get(), (SpaceSelectionRepository) fourthProvider.get());
    }

    /**
     * Kinds 15 and 16 build two distinct integration repositories from different APIs. Kind 15
     * reads only the first field; kind 16 takes the ProcessCoroutineScope from the fourth.
     */
    private IntegrationRepositoryImpl createIntegrationRepository() {
        // Two classes named IntegrationRepositoryImpl are used. This is the imported
        // app.repository one, so kind 16's is written with its full package.
        return new IntegrationRepositoryImpl((RetrofitFacebookRepository) firstProvider.get());
    }

    private la.unum.design.repository.IntegrationRepositoryImpl createIntegrationRepository2() {
        // Reads all four fields and takes the ConnectionProvider from the second, whereas kinds 6
        // and 8 take it from the third and fourth.
        return new la.unum.design.repository.IntegrationRepositoryImpl((RetrofitIntegrationRepository) firstProvider.get(), (ConnectionProvider) secondProvider.get(), (AccountRepository) thirdProvider.get(), (ProcessCoroutineScope) fourthProvider.get());
    }

    private FiltersRepositoryImpl createFiltersRepository() {
        // The SpaceConfigSource comes from the third field, and the fourth must be a
        // ProcessCoroutineScope, as for kinds 2 and 16.
        return new FiltersRepositoryImpl((RetrofitFiltersRepository) firstProvider.get(), (LookupFiltersRepository) secondProvider.get(), (SpaceConfigSource) thirdProvider.get(), (ProcessCoroutineScope) fourthProvider.get());
    }

}
