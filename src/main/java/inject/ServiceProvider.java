package inject;

import android.content.Context;

import com.squareup.moshi.Moshi;

import album.preview.AlbumItemsFactory;
import album.data.AlbumItemMapper;
import album.data.AlbumRepository;

import analytics.AnalyticsTracker;

import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.IntegrationSource;
import app.account.repository.ItemCountSource;
import app.account.repository.SpaceConfigSource;
import app.account.repository.UserSession;

import app.integration.IntegrationEvents;
import app.integration.ObserveSpaceIntegrationUseCase;

import kotlinx.coroutines.CoroutineScope;

import app.repository.IntegrationRepositoryImpl;
import app.repository.IntegrationRepositoryImpl2;

import common.AppDispatchers;

import feed.FeedUseCase;
import feed.data.FeedRepository;

import app.repository.FiltersRepositoryImpl;
import filters.api.FilterApi;
import filters.storage.FilterStorage;

import integration.api.IntegrationApi;
import integration.api.IntegrationSyncApi;
import integration.mapper.IntegrationMapper;

import logging.ErrorReporter;

import app.http.RetrofitFactory;
import network.error.ExceptionDecoratorAdapterFactory;
import network.error.NimbusExceptionDecoratorAdapterFactory;

import session.CacheCleaner;
import app.di3.PreferencesHolder;
import app.di3.RestartableHolder;

import space.SpaceItemRepository;
import app.domain.repository.SpaceRepository;
import space.SolmeRexRepository;

import subscription.SubscriptionRepository;
import app.provider2.SubscriptionUseCase;

import tracking.SpaceTracker;

import usecase2.GetSpaceUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RevenueCatInstance;
import app.usecase2.SpaceItemMapper;
import app.usecase2.SpaceSelector;
import app.usecase2.SyncRevenueCatUseCase;

import retrofit2.Retrofit;

import app.grid3.CurrentUserUseCase;
import app.grid3.LogOutUseCase;
import app.grid3.LogUserSpacesUseCase;
import app.grid3.SpaceContentsDependencies;
import app.grid3.SpaceLimitChecker;

/**
 * Builds one of eighteen bindings, chosen by kind, from four upstream values read through get() in
 * field order, first to fourth. Nothing is cached: each get() call constructs a new object and
 * calls get() on all four fields again.
 */
public final class ServiceProvider implements dagger.internal.Factory {
    /**
     * The type each field's get() must yield depends on kind. A mismatch surfaces only as a
     * ClassCastException inside get(), never when this object is constructed.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;

    // Selects which binding get() creates.
    public final int kind;

    /**
     * Kind is stored without a range check, so an unlisted value silently selects the default
     * branch of get().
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
        // Kinds 9 to 13 all go to provideRetrofit, which switches on kind a second time to pick
        // the decorator type. Kind 17, any larger value and any negative value build the filters
        // repository.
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
            default:
                return createFiltersRepository();
        }
    }

    /**
     * Expects, in order, AuthRepository, FirstHelper, SecondHelper and UserSessionHolder from the
     * four fields.
     */
    private SignUpUseCase createSignUpUseCase() {
        return new SignUpUseCase((AuthRepository) firstProvider.get(), (FirstHelper) secondProvider.get(), (SecondHelper) thirdProvider.get(), (UserSessionHolder) fourthProvider.get());
    }

    /**
     * Public, so it can be called for any kind. Kinds 9 and 11 expect an
     * ExceptionDecoratorAdapterFactory from the fourth field. Kinds 10, 12 and 13, and every
     * unlisted kind through the default branch, expect a NimbusExceptionDecoratorAdapterFactory.
     * In every branch the first three fields yield a String base URL, a Moshi and an okhttp3.OkHttpClient
     * client.
     */
    public Retrofit provideRetrofit() {
        switch (kind) {
            case 9: {
                // All four get() calls run before the first rf.g_2.e call, so every upstream value
                // is fetched even if a later step throws.
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                ExceptionDecoratorAdapterFactory fourthProvider = (ExceptionDecoratorAdapterFactory) this.fourthProvider.get();
                rf.g_2.e(firstProvider, "baseUrl");
                rf.g_2.e(secondProvider, "moshi");
                rf.g_2.e(thirdProvider, "client");
                rf.g_2.e(fourthProvider, "exceptionDecoratorAdapterFactory");
                // createRetrofit takes the client second and Moshi last, which is not the field
                // order. Keep this argument order when editing any branch.
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 10: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                NimbusExceptionDecoratorAdapterFactory fourthProvider = (NimbusExceptionDecoratorAdapterFactory) this.fourthProvider.get();
                rf.g_2.e(firstProvider, "baseUrl");
                rf.g_2.e(secondProvider, "moshi");
                rf.g_2.e(thirdProvider, "client");
                rf.g_2.e(fourthProvider, "exceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 11: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                ExceptionDecoratorAdapterFactory fourthProvider = (ExceptionDecoratorAdapterFactory) this.fourthProvider.get();
                rf.g_2.e(firstProvider, "baseUrl");
                rf.g_2.e(secondProvider, "moshi");
                rf.g_2.e(thirdProvider, "client");
                rf.g_2.e(fourthProvider, "exceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            case 12: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                NimbusExceptionDecoratorAdapterFactory fourthProvider = (NimbusExceptionDecoratorAdapterFactory) this.fourthProvider.get();
                rf.g_2.e(firstProvider, "baseUrl");
                rf.g_2.e(secondProvider, "moshi");
                rf.g_2.e(thirdProvider, "client");
                rf.g_2.e(fourthProvider, "nimbusExceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider, thirdProvider, fourthProvider, secondProvider);
            }
            // Reached for kind 13 from get(), and for any other kind if this method is called
            // directly.
            default: {
                String firstProvider = (String) this.firstProvider.get();
                Moshi secondProvider = (Moshi) this.secondProvider.get();
                okhttp3.OkHttpClient thirdProvider = (okhttp3.OkHttpClient) this.thirdProvider.get();
                NimbusExceptionDecoratorAdapterFactory fourthProvider = (NimbusExceptionDecoratorAdapterFactory) this.fourthProvider.get();
                rf.g_2.e(firstProvider, "baseUrl");
                rf.g_2.e(secondProvider, "moshi");
                rf.g_2.e(thirdProvider, "client");
                rf.g_2.e(fourthProvider, "nimbusExceptionDecoratorAdapterFactory");
                return RetrofitFactory.createRetrofit(firstProvider,
                        thirdProvider,
                        fourthProvider,
                        secondProvider);
            }
        }
    }

    /**
     * The second field must yield a String here, not a typed object, so a wrong binding fails only
     * at this cast.
     */
    private AnalyticsTracker createAnalyticsTracker() {
        return new AnalyticsTracker((Context) firstProvider.get(), (String) secondProvider.get(), (AppDispatchers) thirdProvider.get(), (ObserveUserUseCase) fourthProvider.get());
    }

    private SyncRevenueCatUseCase createSyncRevenueCatUseCase() {
        return new SyncRevenueCatUseCase((Context) firstProvider.get(), (SubscriptionRepository) secondProvider.get(), (RevenueCatInstance) thirdProvider.get(), (AppDispatchers) fourthProvider.get());
    }

    private SpaceLimitChecker createSpaceLimitChecker() {
        return new SpaceLimitChecker((SpaceItemRepository) firstProvider.get(), (ItemCountSource) secondProvider.get(), (SubscriptionUseCase) thirdProvider.get(), (SpaceRepository) fourthProvider.get());
    }

    /**
     * All four arguments are holders, built by CoreProvider kinds 27, 28 and the default kind, in
     * a different field order.
     */
    private LogOutUseCase createLogOutUseCase() {
        return new LogOutUseCase((CacheCleaner) firstProvider.get(), (PreferencesHolder) secondProvider.get(), (RestartableHolder) thirdProvider.get(), (app.di3.ContextHolder) fourthProvider.get());
    }

    private LogUserSpacesUseCase createLogUserSpacesUseCase() {
        return new LogUserSpacesUseCase((SpaceRepository) firstProvider.get(), (CurrentUserUseCase) secondProvider.get(), (Moshi) thirdProvider.get(), (Context) fourthProvider.get());
    }

    private ObserveSpaceIntegrationUseCase createObserveSpaceIntegrationUseCase() {
        return new ObserveSpaceIntegrationUseCase((IntegrationSource) firstProvider.get(), (ObserveSpaceUseCase) secondProvider.get(), (ErrorReporter) thirdProvider.get(), (CoroutineScope) fourthProvider.get());
    }

    private AlbumItemsFactory createAlbumItemsFactory() {
        return new AlbumItemsFactory((SpaceItemMapper) firstProvider.get(), (SpaceContentsDependencies) secondProvider.get(), (AlbumRepository) thirdProvider.get(), (AlbumItemMapper) fourthProvider.get());
    }

    private SpaceTracker createSpaceTracker() {
        return new SpaceTracker((Context) firstProvider.get(), (IntegrationEvents) secondProvider.get(), (ObserveSpaceUseCase) thirdProvider.get(), (ErrorReporter) fourthProvider.get());
    }

    private FeedUseCase createFeedUseCase() {
        return new FeedUseCase((FeedRepository) firstProvider.get(), (UserSession) secondProvider.get(), (AccountRepository) thirdProvider.get(), (SolmeRexRepository) fourthProvider.get());
    }

    /**
     * Kinds 15 and 16 build two distinct integration repositories from different APIs. Both take
     * AppDispatchers from the fourth field.
     */
    private IntegrationRepositoryImpl createIntegrationRepository() {
        return new IntegrationRepositoryImpl((IntegrationApi) firstProvider.get(), (IntegrationMapper) secondProvider.get(), (SpaceConfigSource) thirdProvider.get(), (AppDispatchers) fourthProvider.get());
    }

    private IntegrationRepositoryImpl2 createIntegrationRepository2() {
        return new IntegrationRepositoryImpl2((IntegrationSyncApi) firstProvider.get(), (ErrorReporter) secondProvider.get(), (AccountRepository) thirdProvider.get(), (AppDispatchers) fourthProvider.get());
    }

    /**
     * Default binding: kind 17 and every value not matched above.
     */
    private FiltersRepositoryImpl createFiltersRepository() {
        return new FiltersRepositoryImpl((FilterStorage) firstProvider.get(), (GetSpaceUseCase) secondProvider.get(), (FilterApi) thirdProvider.get(), (SpaceSelector) fourthProvider.get());
    }

}
