/*
 * Builds the application's Dagger object graph once in the constructor and hands its objects out
 * through the ServiceLocator getters. The constructor creates each provider only after the
 * providers it takes as inputs, so the order of statements follows the dependency order. Most
 * scoped bindings are wrapped with DoubleCheck.provider, which creates one instance on first get
 * and returns it afterwards. Getters either return that shared instance or build a fresh object on
 * each call, often from scoped parts. Every getter reads fields set by the constructor, so
 * construction must finish before any getter is used.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import analytics.AnalyticsManager;
import inject.LoginProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.moshi.Moshi;
import storage.JsonCacheRepository;
import storage.JsonCache;
import storage.JsonStoreRepository;
import storage.JsonStore;
import okhttp3.Interceptor;
import app.auth2.ConnectionProvider;
import connectivity.ConnectivityStateFlowImpl;
import app.repository.ImageLoader;
import app.domain.repository.PendingContentRepository;
import app.domain.repository.SpaceRepository;
import app.repository.ThemeManager;
import kotlinx.coroutines.CoroutineDispatcher;
import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.BusinessAccountRepository;
import app.account.repository.SettingsStore;
import app.account.repository.NameLookup;
import app.account.repository.FileStorage;
import app.account.repository.ItemCountSource;
import app.account.repository.ResolverSource;
import app.account.repository.ItemLookup;
import app.account.repository.IntegrationRepository;
import app.account.repository.ListSource;
import app.account.repository.SyncRepository;
import app.account.repository.SpaceConfigSource;
import app.account.repository.NordeBexRepository;
import app.account.repository.SpaceSyncRepository;
import app.account.repository.UserSession;
import app.account.repository.WebConfigSource;
import app.feature.FeatureFactory;
import firestore.di.FirestoreProvider;
import firestore2.FirestoreDataSource;
import firestore2.FirestoreSpaceRepository;
import app.http.HttpClientProvider;
import app.http.ServiceFactory;
import okhttp3.OkHttpClient;
import app.image.load.BitmapSaver;
import inject.ComposedProvider;
import inject.CoreProvider;
import inject.ServiceProvider;
import instagram.InstagramApi;
import app.instagram.api.InstagramMediaService;
import inject.SwitchProvider;
import integration.IntegrationApi;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import io.AwsApi;
import io.UploadingApi;
import java.util.Objects;
import java.util.Set;
import la.unum.design.local.repository.PreferencesAccountListRepository;
import la.unum.design.local.rooms.Database;
import app.lifecycle.ProcessCoroutineScope;
import lifecycle.ProcessLifecycleFactory;
import app.network.login.AuthApi;
import app.media3.ContextHolder;
import app.media.upload.MediaUploadItemFactory;
import logging.Logger2;
import app.upload.ResizeVideoUseCase;
import app.network.repository.PagingRepository;
import app.network.repository.PaymentRepository;
import app.network.repository.RetrofitAccountRepository;
import app.network.repository.RetrofitFacebookRepository;
import app.network.repository.RetrofitFiltersRepository;
import app.network.repository.RetrofitGridSpaceRepository;
import app.network.repository.RetrofitInstagramRepository;
import app.network.repository.RetrofitIntegrationRepository;
import app.network.repository.PublishRepository;
import app.network.repository.RetrofitUploadingRepository;
import app.network.repository.RetrofitUserRepository;
import app.network.repository.RetrofitWebConfigRepository;
import app.pendingcontent.AccountPreferences;
import app.pendingcontent.CellDataPreferences;
import app.pendingcontent.LookupFiltersRepository;
import app.pendingcontent.RoomsPendingContentRepository;
import app.pendingcontent.PlanPreferences;
import app.pendingcontent.RecentTabPreferences;
import app.pendingcontent.SelectedSpacePreferences;
import app.pendingcontent.ShiftSpaceCyclesPreferences;
import pendingcontent.SwitchFactory;
import app.pendingcontent.UserSessionStore;
import javax.inject.Provider;
import app.publish2.PublishApi;
import app.rank.FirestoreGridSpaceRepository;
import app.rank.FirestoreSpaceContentsRepository;
import app.rank.RankMigrationDeps;
import feed.source.CollageDataSource;
import ranking.LexoRankProvider;
import inject.RankFactory;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.repository.AccountRepositoryImpl;
import app.repository.ApptimizeGridLimits;
import repository.ApptimizeGridLimitsFactory;
import app.repository.BusinessAccountRepositoryImpl;
import app.repository.CellularDataPreferences;
import app.repository.FeatureConfigImpl;
import app.repository.FiltersRepositoryImpl;
import app.repository.SubscriptionStatusSource;
import app.repository.RemoteConfigDataSource;
import la.unum.design.repository.IntegrationRepositoryImpl;
import app.repository.PaymentRepositoryImpl;
import app.repository.PendingContentRepositoryImpl;
import app.repository.PreferencesPlanSource;
import app.repository.PreferencesUserSession;
import app.repository.PublishRepositoryImpl;
import app.repository.SpaceRepositoryImpl;
import app.repository.UserRepositoryImpl;
import app.repository.WebConfigRepositoryImpl;
import retrofit2.Retrofit;
import app.feature.IsRevenueCatEnabledUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.nordebex.BitmapUploader;
import app.teams.api.EmailsApi;
import app.teams.api.GroupsApi;
import analytics2.AmplitudeTracker;
import analytics2.BrazeTracker;
import analytics2.FirebaseTracker;
import analytics2.KochavaTracker;
import tracking.MultiProvider;
import analytics2.Tracker2;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RevenueCatInstance;
import api.FiltersApi;
import api.PaymentApi;
import api.SpacesApi;
import app.network.config.WebConfigApi;

/**
 * The general object graph for an application.
 */
public final class AppComponentImpl implements ServiceLocator {
  /**
   * Kept directly as well as in applicationInstance, so getContext can reach the application
   * context without going through any provider.
   */
  public final Application application;
  /**
   * InstanceFactory returns the same Application on every get, so factories can take it as an
   * ordinary Provider input.
   */
  public Provider<Application> applicationInstance;
  public Provider<Context> contextProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<UserSessionStore> settingsStoreProvider;
  public Provider<PreferencesUserSession> repositoryProvider;
  public Provider<String> baseUrlInstance;
  public Provider<Interceptor> remoteConfigProvider;
  /**
   * Scoped OkHttpClient that carries the interceptor from remoteConfigProvider; it is the client
   * input to the moshi, cache, sync and sessionStore Retrofit builds.
   */
  public Provider<OkHttpClient> userStoreProvider;
  public Provider<JsonCache> apiServiceProvider;
  public Provider<JsonCacheRepository> apiClientProvider;
  public Provider<Retrofit> moshiProvider;
  public Provider<UploadingApi> jsonAdapterProvider;
  public Provider<OkHttpClient> cryptoProvider;
  public Provider<Retrofit> authInterceptorProvider;
  public Provider<AwsApi> authClientProvider;
  public Provider<GroupsApi> cacheStoreProvider;
  public Provider<EmailsApi> cacheReaderProvider;
  public Provider<ConnectivityStateFlowImpl> sessionProvider;
  public Provider<PreferencesAccountListRepository> accountListRepositoryProvider;
  public Provider<AccountPreferences> accountPrefsProvider;
  public Provider<WebConfigApi> userPrefsProvider;
  public Provider<OkHttpClient> encryptedPrefsProvider;
  public Provider<Retrofit> encryptedClientProvider;
  public Provider<AuthApi> encryptedStoreProvider;
  public Provider<SelectedSpacePreferences> tokenStoreProvider;
  public Provider<FirebaseFirestore> firestoreProvider;
  /**
   * Scoped FirestoreSpaceRepository shared by getApiClient, accountRemoteProvider2,
   * pinRemoteProvider and getShippingApi, so all of them work on one instance.
   */
  public Provider<FirestoreSpaceRepository> getSessionStore;
  public Provider<RankMigrationDeps> getApiClient;
  /**
   * These four account providers are not wrapped, so each get builds a new object and, in turn, a
   * new one from the provider it depends on.
   */
  public Provider<RetrofitAccountRepository> accountCacheProvider2;
  public Provider<BusinessAccountRepositoryImpl> accountServiceProvider;
  public Provider<AccountRepositoryImpl> accountApiProvider;
  public Provider<FirestoreSpaceContentsRepository> accountRemoteProvider2;
  public Provider<SpacesApi> newAccountComponent;
  public Provider<RetrofitGridSpaceRepository> gridSpaceRepositoryProvider;
  public Provider<FirestoreGridSpaceRepository> pinRemoteProvider;
  public Provider<FirebaseRemoteConfigRepository> deviceInfoProvider;
  public Provider<Database> roomDatabaseProvider;
  public Provider<RoomsPendingContentRepository> roomStoreProvider;
  public Provider<PendingContentRepositoryImpl> localStoreProvider;
  public Provider<IntegrationApi> noteStoreProvider;
  public Provider<RetrofitIntegrationRepository> noteServiceProvider;
  public Provider<IntegrationRepositoryImpl> repositoryBundleProvider;
  public Provider<SpaceRepositoryImpl> spaceRepositoryProvider;
  public Provider<ApptimizeGridLimits> dispatcherProvider;
  public Provider<JsonStore> logStoreProvider;
  public Provider<JsonStoreRepository> logServiceProvider;
  public Provider<Retrofit> cacheProvider;
  public Provider<InstagramApi> cacheFactoryProvider;
  public Provider<Retrofit> syncProvider;
  public Provider<instagram.api.InstagramApi> syncServiceProvider;
  public Provider<InstagramMediaService> syncRepositoryProvider;
  public Provider<PlanPreferences> prefsEditorProvider;
  public Provider<PreferencesPlanSource> prefsHolderProvider;
  public Provider<PaymentApi> cipherProvider;
  public Provider<PaymentRepository> tokenRepositoryProvider;
  public Provider<PaymentRepositoryImpl> tokenServiceProvider;
  public Provider<Retrofit> sessionStoreProvider;
  public Provider<FiltersApi> sessionHandlerProvider;
  public Provider<RetrofitFiltersRepository> authServiceProvider;
  public Provider<AssetManager> assetManagerProvider;
  public Provider<LookupFiltersRepository> configProvider;
  public Provider<FeatureConfigImpl> eventBusProvider;
  public Provider<FiltersRepositoryImpl> appStateProvider;
  public Provider<ResizeVideoUseCase> analyticsProvider;
  public Provider<PublishApi> keyStoreProvider;
  public Provider<RecentTabPreferences> secureStoreProvider;
  public Provider<ObserveUserUseCase> notificationProvider;
  public Provider<FirebaseTracker> notificationServiceProvider;
  public Provider<AmplitudeTracker> alarmProvider;
  public Provider<KochavaTracker> workProvider;
  public Provider<BrazeTracker> workerProvider;
  /**
   * Holds the four scoped tracker providers as one Set binding; the trackers in it are the same
   * instances that the four fields above hold.
   */
  public Provider<Set<Tracker2>> workerSetProvider;
  public Provider<AnalyticsManager> workManagerProvider;
  public Provider<CoroutineDispatcher> networkMonitorProvider;
  public Provider<IsRevenueCatEnabledUseCase> uploadProvider;
  public Provider<RevenueCatInstance> uploadServiceProvider;

  // Scoped bindings are wrapped in DoubleCheck unless the factory already is one.
  public AppComponentImpl(Application application, String baseUrl, AppModule appModule) {
    this.application = application;
    // A null application fails here with a NullPointerException, before any provider is built from
    // it.
    Objects.requireNonNull(application, "instance cannot be null");
    applicationInstance = InstanceFactory.create(application);
    // Most Android-facing bindings below take this context provider rather than the Application
    // itself.
    contextProvider = new ApplicationContextProvider(applicationInstance);
    sharedPreferencesProvider = new SharedPreferencesProvider(contextProvider);
    MoshiFactory moshiFactory = MoshiFactory.InstanceHolder.INSTANCE;
    // The trailing integer goes to the factory along with its inputs. The number and the factory
    // class together identify the binding. For example, ServiceFactory with 13 yields an
    // ApiClient, while ServiceProvider with 13 yields a Retrofit. A number therefore carries no
    // meaning across classes.
    Provider settingsStore = new SwitchFactory(sharedPreferencesProvider, moshiFactory, 2);
    // DoubleCheck.provider does not wrap a provider that is already a DoubleCheck. A freshly
    // constructed factory here is not one, so it is wrapped. The same call also guards the
    // InstanceHolder singletons further down.
    settingsStoreProvider = DoubleCheck.provider(settingsStore);
    // Scoped PreferencesUserSession over the settings store; getSessionApi returns it, and many
    // later bindings take it as an input.
    Provider repository = new ServiceFactory(settingsStoreProvider, 17);
    repositoryProvider = DoubleCheck.provider(repository);
    // A null baseUrl fails construction here; the value is then wrapped so the interceptor factory
    // on the next line can take it as a provider.
    Objects.requireNonNull(baseUrl, "instance cannot be null");
    baseUrlInstance = InstanceFactory.create(baseUrl);
    // Not wrapped, so each get builds a new Interceptor from the session and the base URL.
    remoteConfigProvider = new SwitchFactory(repositoryProvider, baseUrlInstance, 8);
    Provider userStore = new SwitchFactory(contextProvider, remoteConfigProvider, 4);
    userStoreProvider = DoubleCheck.provider(userStore);
    // Both of these are unscoped, so each binding that requests apiClientProvider gets its own
    // instance.
    apiServiceProvider = new ServiceFactory(moshiFactory, 14);
    apiClientProvider = new ServiceFactory(apiServiceProvider, 13);
    // Base URL singleton for the moshi, authInterceptor and encryptedClient Retrofit builds.
    ApiBaseUrlProvider apiBaseUrl = ApiBaseUrlProvider.InstanceHolder.INSTANCE;
    // This scoped Retrofit is the input for jsonAdapter, cacheStore, cacheReader, userPrefs,
    // newAccountComponent, noteStore, cipher and keyStore. All of them build on the same instance.
    Provider moshi = new ServiceProvider(apiBaseUrl, moshiFactory, userStoreProvider, apiClientProvider, 13);
    moshiProvider = DoubleCheck.provider(moshi);
    Provider jsonAdapter = new ServiceFactory(moshiProvider, 10);
    jsonAdapterProvider = DoubleCheck.provider(jsonAdapter);
    // A separate OkHttpClient that is not built from the remote-config interceptor; only the
    // authInterceptor Retrofit uses it.
    Provider crypto = HttpClientProvider.Holder.instance;
    cryptoProvider = DoubleCheck.provider(crypto);
    // Unlike the moshi Retrofit, this one takes no apiClientProvider input, and its only consumer
    // is the AwsApi on the next lines.
    Provider authInterceptor = new MultiProvider(apiBaseUrl, moshiFactory, cryptoProvider, 23);
    authInterceptorProvider = DoubleCheck.provider(authInterceptor);
    Provider authClient = new SwitchProvider(authInterceptorProvider, 26);
    authClientProvider = DoubleCheck.provider(authClient);
    Provider cacheStore = new ServiceFactory(moshiProvider, 1);
    cacheStoreProvider = DoubleCheck.provider(cacheStore);
    Provider cacheReader = new SwitchProvider(moshiProvider, 28);
    cacheReaderProvider = DoubleCheck.provider(cacheReader);
    // Scoped connectivity state built from the Application; getCartStore returns it, and the
    // account, Firestore, integration, payment and filters bindings take it as an input.
    Provider session = new CoreProvider(applicationInstance, 3);
    sessionProvider = DoubleCheck.provider(session);
    Provider accountListRepository = new SwitchFactory(sharedPreferencesProvider, moshiFactory, 0);
    accountListRepositoryProvider = DoubleCheck.provider(accountListRepository);
    Provider accountPrefs = new SwitchFactory(sharedPreferencesProvider, moshiFactory, 1);
    accountPrefsProvider = DoubleCheck.provider(accountPrefs);
    Provider userPrefs = new SwitchProvider(moshiProvider, 27);
    userPrefsProvider = DoubleCheck.provider(userPrefs);
    // This OkHttpClient is built from the context alone, so the encryptedClient Retrofit and the
    // AuthApi behind getBannerApi do not share the userStoreProvider client.
    Provider encryptedPrefs = new ServiceFactory(contextProvider, 7);
    encryptedPrefsProvider = DoubleCheck.provider(encryptedPrefs);
    Provider encryptedClient = new ServiceProvider(apiBaseUrl, moshiFactory, encryptedPrefsProvider, apiClientProvider, 12);
    encryptedClientProvider = DoubleCheck.provider(encryptedClient);
    Provider encryptedStore = new ServiceFactory(encryptedClientProvider, 4);
    encryptedStoreProvider = DoubleCheck.provider(encryptedStore);
    // Scoped SelectedSpacePreferences; pinRemoteProvider and the space repository both read this
    // one instance.
    Provider tokenStore = new SwitchProvider(sharedPreferencesProvider, 25);
    tokenStoreProvider = DoubleCheck.provider(tokenStore);
    // The Firestore singleton holder is passed through DoubleCheck, so the FirebaseFirestore
    // itself is created once on first use.
    Provider firestore = FirestoreProvider.InstanceHolder.INSTANCE;
    firestoreProvider = DoubleCheck.provider(firestore);
    Provider sessionStore = new SwitchFactory(firestoreProvider, sessionProvider, 10);
    getSessionStore = DoubleCheck.provider(sessionStore);
    RankFactory rankFactory = RankFactory.InstanceHolder.INSTANCE;
    // Unscoped: each get builds new RankMigrationDeps over the shared FirestoreSpaceRepository and
    // the RankFactory singleton.
    getApiClient = new SwitchFactory(getSessionStore, rankFactory, 9);
    // These lines wire RetrofitAccountRepository, then BusinessAccountRepositoryImpl, then
    // AccountRepositoryImpl from the same inputs that createBusinessAccountRepository and
    // createAccountRepository use when they build the chain by hand.
    accountCacheProvider2 = new MultiProvider(cacheStoreProvider, cacheReaderProvider, repositoryProvider, 24);
    accountServiceProvider = new MultiProvider(accountCacheProvider2, sessionProvider, accountListRepositoryProvider, 28);
    accountApiProvider = new MultiProvider(accountServiceProvider, repositoryProvider, accountPrefsProvider, 27);
    accountRemoteProvider2 = new MultiProvider(getSessionStore, getApiClient, accountApiProvider, 26);
    Provider accountComponent = new ServiceFactory(moshiProvider, 9);
    newAccountComponent = DoubleCheck.provider(accountComponent);
    // Unscoped grid-space repository over the scoped SpacesApi and a fresh account repository per
    // get.
    gridSpaceRepositoryProvider = new SwitchFactory(newAccountComponent, accountApiProvider, 6);
    pinRemoteProvider = new ServiceProvider(getSessionStore, repositoryProvider, accountApiProvider, tokenStoreProvider, 14);
    Provider deviceInfo = new ServiceFactory(moshiFactory, 18);
    deviceInfoProvider = DoubleCheck.provider(deviceInfo);
    // Scoped Room database; roomStoreProvider and getCrashReporter both use this one instance.
    Provider roomDatabase = new SwitchProvider(contextProvider, 22);
    roomDatabaseProvider = DoubleCheck.provider(roomDatabase);
    // Singleton lifecycle factory passed unwrapped into many bindings below as their
    // coroutine-scope input.
    ProcessLifecycleFactory processLifecycle = ProcessLifecycleFactory.InstanceHolder.INSTANCE;
    // Unscoped pending-content chain; getCrashReporter builds the same types directly but with its
    // own ProcessCoroutineScope.
    roomStoreProvider = new SwitchFactory(roomDatabaseProvider, processLifecycle, 3);
    localStoreProvider = new SwitchFactory(roomStoreProvider, contextProvider, 11);
    Provider noteStore = new ServiceFactory(moshiProvider, 3);
    noteStoreProvider = DoubleCheck.provider(noteStore);
    InstagramCallbackUrlProvider instagramCallbackUrl = InstagramCallbackUrlProvider.InstanceHolder.INSTANCE;
    // Unscoped RetrofitIntegrationRepository over the shared IntegrationApi, the Instagram
    // callback URL and a fresh account repository.
    noteServiceProvider = new MultiProvider(noteStoreProvider, instagramCallbackUrl, accountApiProvider, 25);
    // Scoped IntegrationRepositoryImpl returned by getInventoryApi and reused inside
    // getShippingApi and the space repository.
    Provider repositoryBundle = new ServiceProvider(noteServiceProvider, sessionProvider, accountApiProvider, processLifecycle, 16);
    repositoryBundleProvider = DoubleCheck.provider(repositoryBundle);
    // This factory is app.di2.ServiceFactory, a different class from the ServiceFactory used
    // elsewhere, so its number 3 is unrelated to theirs; accountRemoteProvider2 is passed for two
    // of its inputs.
    Provider spaceRepository = new app.di2.ServiceFactory(tokenStoreProvider, accountRemoteProvider2, accountRemoteProvider2, gridSpaceRepositoryProvider, pinRemoteProvider, deviceInfoProvider, localStoreProvider, repositoryBundleProvider, processLifecycle, 3);
    spaceRepositoryProvider = DoubleCheck.provider(spaceRepository);
    Provider gridLimits = ApptimizeGridLimitsFactory.InstanceHolder.INSTANCE;
    // This field holds the scoped ApptimizeGridLimits that getLogin returns.
    dispatcherProvider = DoubleCheck.provider(gridLimits);
    // Unscoped log store and repository; the Instagram and Facebook Retrofit builds each receive
    // their own.
    logStoreProvider = new ServiceFactory(moshiFactory, 12);
    logServiceProvider = new ServiceFactory(logStoreProvider, 11);
    InstagramGraphUrlProvider instagramGraphUrl = InstagramGraphUrlProvider.InstanceHolder.INSTANCE;
    // Retrofit for the Instagram graph URL, sharing the userStoreProvider client; both
    // cacheFactory and syncRepository are built on it.
    Provider cache = new ServiceProvider(instagramGraphUrl, moshiFactory, userStoreProvider, logServiceProvider, 11);
    cacheProvider = DoubleCheck.provider(cache);
    Provider cacheFactory = new ServiceFactory(cacheProvider, 2);
    cacheFactoryProvider = DoubleCheck.provider(cacheFactory);
    FacebookGraphUrlProvider facebookGraphUrl = FacebookGraphUrlProvider.InstanceHolder.INSTANCE;
    // Retrofit for the Facebook graph URL; only syncServiceProvider builds on it, and getLegalApi
    // reaches it through that.
    Provider sync = new ServiceProvider(facebookGraphUrl, moshiFactory, userStoreProvider, logServiceProvider, 9);
    syncProvider = DoubleCheck.provider(sync);
    Provider syncService = new SwitchProvider(syncProvider, 29);
    syncServiceProvider = DoubleCheck.provider(syncService);
    Provider syncRepository = new ServiceFactory(cacheProvider, 5);
    syncRepositoryProvider = DoubleCheck.provider(syncRepository);
    // Scoped PlanPreferences; it feeds both the plan source returned by getMessageApi and the
    // payment chain below.
    Provider prefsEditor = new SwitchProvider(sharedPreferencesProvider, 23);
    prefsEditorProvider = DoubleCheck.provider(prefsEditor);
    Provider prefsHolder = new ServiceFactory(prefsEditorProvider, 15);
    prefsHolderProvider = DoubleCheck.provider(prefsHolder);
    // Payment chain: the scoped PaymentApi feeds an unscoped PaymentRepository, which feeds the
    // scoped PaymentRepositoryImpl returned by getFeedApi.
    Provider cipher = new ServiceFactory(moshiProvider, 6);
    cipherProvider = DoubleCheck.provider(cipher);
    tokenRepositoryProvider = new SwitchFactory(cipherProvider, repositoryProvider, 7);
    Provider tokenService = new ComposedProvider(tokenRepositoryProvider, prefsEditorProvider, repositoryProvider, sessionProvider, processLifecycle, 9);
    tokenServiceProvider = DoubleCheck.provider(tokenService);
    AssetsApiUrlProvider assetsApiUrl = AssetsApiUrlProvider.InstanceHolder.INSTANCE;
    // Retrofit for the assets API URL; its FiltersApi feeds the unscoped filters repository and,
    // through it, the scoped appState returned by getOrderApi.
    Provider sessionStoreClient = new ServiceProvider(assetsApiUrl, moshiFactory, userStoreProvider, apiClientProvider, 10);
    sessionStoreProvider = DoubleCheck.provider(sessionStoreClient);
    Provider sessionHandler = new ServiceFactory(sessionStoreProvider, 0);
    sessionHandlerProvider = DoubleCheck.provider(sessionHandler);
    authServiceProvider = new SwitchFactory(sessionHandlerProvider, sessionProvider, 5);
    assetManagerProvider = new AssetManagerProvider(contextProvider);
    // Lookup filters combine shared preferences, the app's assets and Moshi; unscoped, so each get
    // builds a new one.
    configProvider = new MultiProvider(sharedPreferencesProvider, assetManagerProvider, moshiFactory, 22);
    // Unscoped FeatureConfigImpl over the scoped remote-config repository; the filters repository
    // and uploadProvider each get their own.
    eventBusProvider = new ServiceFactory(deviceInfoProvider, 16);
    Provider appState = new ServiceProvider(authServiceProvider, configProvider, eventBusProvider, processLifecycle, 17);
    appStateProvider = DoubleCheck.provider(appState);
    // Scoped ResizeVideoUseCase built only from the context; getFileStore returns it.
    Provider analytics = new FeatureFactory(contextProvider, 16);
    analyticsProvider = DoubleCheck.provider(analytics);
    Provider keyStore = new ServiceFactory(moshiProvider, 8);
    keyStoreProvider = DoubleCheck.provider(keyStore);
    Provider secureStore = new SwitchProvider(sharedPreferencesProvider, 24);
    secureStoreProvider = DoubleCheck.provider(secureStore);
    // Unscoped ObserveUserUseCase over the user session; three of the trackers and the RevenueCat
    // binding take it as an input.
    notificationProvider = new CoreProvider(repositoryProvider, 10);
    Provider notificationService = new MultiProvider(contextProvider, processLifecycle, notificationProvider, 1);
    notificationServiceProvider = DoubleCheck.provider(notificationService);
    ApiKeyProvider apiKey = ApiKeyProvider.InstanceHolder.INSTANCE;
    Provider alarm = new ServiceProvider(contextProvider, apiKey, processLifecycle, notificationProvider, 1);
    alarmProvider = DoubleCheck.provider(alarm);
    CacheKeyProvider cacheKey = CacheKeyProvider.InstanceHolder.INSTANCE;
    Provider work = new LoginProvider(contextProvider, cacheKey, 5);
    workProvider = DoubleCheck.provider(work);
    Provider worker = new MultiProvider(contextProvider, processLifecycle, notificationProvider, 0);
    workerProvider = DoubleCheck.provider(worker);
    // The first argument is the number of single providers, matching the four addProvider calls
    // below; the second is the number of collection providers, none here.
    SetFactory.Builder<Tracker2> trackers = SetFactory.builder(4, 0);
    trackers.addProvider(notificationServiceProvider);
    trackers.addProvider(alarmProvider);
    trackers.addProvider(workProvider);
    trackers.addProvider(workerProvider);
    workerSetProvider = trackers.build();
    // The analytics manager receives the tracker set; it is scoped, so getAccountManager returns
    // the same manager on every call.
    Provider workManager = new LoginProvider(contextProvider, workerSetProvider, 4);
    workManagerProvider = DoubleCheck.provider(workManager);
    // Singleton dispatcher holder wrapped once; getNetworkMonitor returns this
    // CoroutineDispatcher.
    Provider networkMonitor = DispatcherProvider.InstanceHolder.INSTANCE;
    networkMonitorProvider = DoubleCheck.provider(networkMonitor);
    uploadProvider = new CoreProvider(eventBusProvider, 26);
    // Scoped RevenueCatInstance returned by getPaymentGateway; the feature-flag use case on the
    // previous line is one of its inputs.
    Provider uploadService = new ComposedProvider(contextProvider, uploadProvider, repositoryProvider, notificationProvider, processLifecycle, 2);
    uploadServiceProvider = DoubleCheck.provider(uploadService);
  }

  @Override
  public ConnectionProvider getCartStore() {
    return sessionProvider.get();
  }

  @Override
  public BitmapUploader getCheckoutStore() {
    // Builds a new uploader on every call; each getContext call returns the same application
    // context, so all three parts share one context.
    return new BitmapUploader(new BitmapSaver(getContext()), new MediaUploadItemFactory(getContext(), new ContextHolder(getContext())), getContext());
  }

  @Override
  public RevenueCatInstance getPaymentGateway() {
    return uploadServiceProvider.get();
  }

  @Override
  public SpaceRepository getTrackingService() {
    return spaceRepositoryProvider.get();
  }

  @Override
  public ResolverSource getUserApi() {
    // New wrappers on each call around the scoped InstagramMediaService from the Instagram graph
    // Retrofit.
    return new SubscriptionStatusSource(new PagingRepository(syncRepositoryProvider.get()));
  }

  /**
   * Each call builds a new account repository with its own new business repository chain, while
   * the session and account preferences are the shared scoped instances.
   */
  public final AccountRepositoryImpl createAccountRepository() {
    return new AccountRepositoryImpl(createBusinessAccountRepository(), repositoryProvider.get(), accountPrefsProvider.get());
  }

  public final BusinessAccountRepositoryImpl createBusinessAccountRepository() {
    // Same inputs as accountCacheProvider2 and accountServiceProvider, built directly instead of
    // through those providers.
    return new BusinessAccountRepositoryImpl(new RetrofitAccountRepository(cacheStoreProvider.get(), cacheReaderProvider.get(), repositoryProvider.get()), sessionProvider.get(), accountListRepositoryProvider.get());
  }

  public final Context getContext() {
    Application app = application;
    // These checks throw if the application or its application context is null, so every caller
    // receives a non-null Context.
    Intrinsics.checkNotNullParameter(app, "app");
    Context applicationContext = app.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
    return applicationContext;
  }

  @Override
  public ListSource getOrderApi() {
    return appStateProvider.get();
  }

  @Override
  public SpaceConfigSource getProductApi() {
    // A new FeatureConfigImpl per call over the scoped remote-config repository, separate from the
    // instances eventBusProvider creates.
    return new FeatureConfigImpl(deviceInfoProvider.get());
  }

  @Override
  public UserSession getSessionApi() {
    return repositoryProvider.get();
  }

  @Override
  public ThemeManager getAnalytics() {
    return secureStoreProvider.get();
  }

  @Override
  public SpaceSyncRepository getFeedApi() {
    return tokenServiceProvider.get();
  }

  @Override
  public FileStorage getPromoApi() {
    // New repository per call over the scoped UploadingApi and AwsApi.
    return new RetrofitUploadingRepository(jsonAdapterProvider.get(), authClientProvider.get());
  }

  @Override
  public PendingContentRepository getCrashReporter() {
    // Each call builds a new repository and a new ProcessCoroutineScope over the one scoped Room
    // database.
    return new PendingContentRepositoryImpl(new RoomsPendingContentRepository(roomDatabaseProvider.get(), new ProcessCoroutineScope()), getContext());
  }

  @Override
  public CoroutineDispatcher getNetworkMonitor() {
    return networkMonitorProvider.get();
  }

  @Override
  public SyncRepository getMessageApi() {
    return prefsHolderProvider.get();
  }

  @Override
  public AnalyticsManager getAccountManager() {
    return workManagerProvider.get();
  }

  @Override
  public Logger2 getImageLoader() {
    // Returns the Logger2 singleton directly; no provider is involved.
    return Logger2.INSTANCE;
  }

  @Override
  public Moshi getMoshi() {
    // Goes through the static provideMoshi rather than the MoshiFactory holder instance used in
    // the constructor.
    return MoshiFactory.provideMoshi();
  }

  @Override
  public NordeBexRepository getShippingApi() {
    // Builds the whole publish repository on each call and calls createAccountRepository three
    // times, so its parts hold three separate account repositories. Both getSessionStore.get()
    // calls return the same scoped FirestoreSpaceRepository, while the LexoRankProvider and
    // RankMigrationDeps are new.
    return new PublishRepositoryImpl(new PublishRepository(keyStoreProvider.get(), createAccountRepository(), repositoryBundleProvider.get()), new FirestoreDataSource(firestoreProvider.get()),
        new FirestoreSpaceContentsRepository(getSessionStore.get(), new RankMigrationDeps(getSessionStore.get(), new LexoRankProvider()), createAccountRepository()), createAccountRepository(), repositoryBundleProvider.get(), sessionProvider.get());
  }

  @Override
  public AccountRepository getAddressApi() {
    return createAccountRepository();
  }

  @Override
  public ResizeVideoUseCase getFileStore() {
    return analyticsProvider.get();
  }

  @Override
  public AuthRepository getBannerApi() {
    // New user repository on each call over the scoped AuthApi from the encrypted-client Retrofit.
    return new UserRepositoryImpl(new RetrofitUserRepository(encryptedStoreProvider.get()));
  }

  @Override
  public IntegrationRepository getInventoryApi() {
    // Returns the scoped la.unum.design IntegrationRepositoryImpl, a different class from the
    // app.repository one that getLegalApi builds.
    return repositoryBundleProvider.get();
  }

  @Override
  public CollageDataSource getDatabase() {
    // This makes a new LexoRankProvider per call. getShippingApi creates its own
    // separately.
    return new LexoRankProvider();
  }

  @Override
  public WebConfigSource getSearchApi() {
    // New per call over the scoped WebConfigApi, which is built on the shared moshi Retrofit.
    return new WebConfigRepositoryImpl(new RetrofitWebConfigRepository(userPrefsProvider.get()));
  }

  @Override
  public ItemLookup getLocationApi() {
    // New per call over the scoped InstagramApi from the Instagram graph Retrofit.
    return new RemoteConfigDataSource(new RetrofitInstagramRepository(cacheFactoryProvider.get()));
  }

  @Override
  public SettingsStore getCartApi() {
    // Both wrappers are built fresh on each call over the "default" preferences file from
    // getPreferences.
    return new CellularDataPreferences(new CellDataPreferences(getPreferences()));
  }

  @Override
  public ImageLoader getEventLogger() {
    // New per call over the same "default" preferences file as getCartApi.
    return new ShiftSpaceCyclesPreferences(getPreferences());
  }

  @Override
  public SharedPreferences getPreferences() {
    // Mode 0 is Context.MODE_PRIVATE; Android keeps one SharedPreferences object per file name
    // within a process, so repeated calls share the same underlying store.
    SharedPreferences sharedPreferences = getContext().getSharedPreferences("default", 0);
    // The message only labels the failure if the platform returns null.
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026LT, Context.MODE_PRIVATE)");
    return sharedPreferences;
  }

  @Override
  public NameLookup getLegalApi() {
    return new app.repository.IntegrationRepositoryImpl(new RetrofitFacebookRepository(syncServiceProvider.get()));
  }

  @Override
  public BusinessAccountRepository getConfigApi() {
    return createBusinessAccountRepository();
  }

  @Override
  public ItemCountSource getLogin() {
    return dispatcherProvider.get();
  }

  @Override
  public String getLanguage() {
    // Returns a fixed constant, independent of the baseUrl passed to the constructor.
    return "https://app.example";
  }
}
