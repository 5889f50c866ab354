package app.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import java.util.Objects;

import account.plan.GetSelectedAccountUseCase;
import account.plan.InvalidateBusinessAccountUseCase;
import account.plan.IsBusinessSubscriptionActiveUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.SelectAccountUseCase;
import app.account.AccountManager;
import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.BusinessAccountRepository;
import app.account.repository.FileStorage;
import app.account.repository.IntegrationRepository;
import app.account.repository.ItemCountSource;
import app.account.repository.ItemLookup;
import app.account.repository.ListSource;
import app.account.repository.NameLookup;
import app.account.repository.ResolverSource;
import app.account.repository.SettingsStore;
import app.account.repository.SpaceConfigSource;
import app.account.repository.NordeBexRepository;
import app.account.repository.SpaceSyncRepository;
import app.account.repository.SyncRepository;
import app.account.repository.UserSession;
import app.account.repository.WebConfigSource;
import app.binding.SpaceBinder;
import app.business.accounts.CreatedBusinessAccountProvider;
import app.collage.CollageState;
import app.colors.ColorStore;
import app.core.AppScope;
import app.core.NetworkMonitor;
import app.data.CrashReporter;
import app.data.PendingContentRepository;
import app.data.SpaceRepository;
import app.data.ThemeManager;
import app.design.space.NetworkClient;
import app.editor.EditorState;
import app.feature.FeatureFactory;
import app.grid3.GetInstagramPhotosUseCase;
import app.grid3.GridStateHolder;
import app.grid3.SpaceQueryUseCase;
import app.image.load.BitmapSaver;
import app.instagram.InstagramFeedState;
import app.instagram.ZeroCountState;
import app.integration.KeyedProvider;
import app.integration.ObserveSpaceIntegrationUseCase;
import app.lifecycle.LifecycleProvider;
import app.lifecycle.ProcessCoroutineScope;
import app.login.MediaUploadProvider;
import app.media.upload.MediaUploadItemFactory;
import app.media.upload.UploadMediaUseCase;
import app.media3.ContextHolder;
import app.plan.GetPlanUseCase;
import app.provider2.BillingConnector;
import app.provider2.GetCurrentPlanUseCase;
import app.provider2.NotifyFreePlanUseCase;
import app.provider2.ObjectProvider;
import app.provider2.PaymentUseCase;
import app.provider2.UpdateSubscriptionTokenUseCase;
import app.remote.RemoteConfig;
import app.schedule.ScheduleState;
import app.ui.ActivityScopeHolder;
import app.upload.FileStore;
import app.upload.ResizeImageUseCase;
import app.upload.UploadWorkerFactory;
import app.upload.settings.IsPhotoUploadOverCellDataEnabledUseCase;
import app.upload.settings.IsRoamingUploadEnabledUseCase;
import app.upload.settings.IsVideoUploadOverCellDataEnabledUseCase;
import app.usecase.CleanUpLocalUrisParams;
import app.usecase.IsPurchasedViaOtherPlatform;
import app.usecase.RemoveUploadsDeps;
import app.usecase.SetupBranchUseCase;
import app.usecase.SetupCrashlyticsUseCase;
import app.usecase.SetupDependencies;
import app.usecase.SetupUserPropertiesUseCase;
import app.usecase.UpdateProfileDataUseCase;
import app.usecase.UploadRepairer;
import app.usecase.UseCaseDependencies;
import app.usecase.UserRepositoryHolder;
import app.usecase2.CleanUpMediaUseCase;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RevenueCatInstance;
import app.usecase2.SyncFlagSetter;
import app.usecase2.SyncRevenueCatUseCase;
import billing2.GoogleBilling;
import billing2.RevenueCatBilling;
import billing2.SubscriptionBilling;
import collections.EntryChecks;
import feed.source.CollageDataSource;
import inject.ComposedProvider;
import inject.CoreProvider;
import inject.ServiceProvider;
import injector.DispatchingInjector;
import injector.Injector;
import la.unum.design.MainActivity;
import la.unum.design.MainActivityViewModel;
import la.unum.design.MainApplication;
import la.unum.design.core.media.MediaPicker;
import provision.Provider;
import scoping.CachingProvider;
import scoping.InstanceProvider;
import space.avatar.ObserveFirstSpaceUploadedUseCase;
import space.avatar.UpdateSpaceAvatarUseCase;
import space.avatar.UpdateSpaceThumbnailUrlUseCase;

/**
 * Application-level injector. The constructor builds the provider graph once, and inject(Object)
 * fills the fields of MainApplication. Every value taken from serviceLocator is null-checked where
 * it is read, so a getter that returns null throws NullPointerException at that point instead of
 * later inside a use case.
 */
public final class AppComponent implements Injector {

    /**
     * Builds the per-activity injector. The marker argument is ignored and exists only to pick
     * this constructor.
     */
    public final class ActivityComponentFactory implements Injector.Factory {
        public ActivityComponentFactory(FactoryConstructorMarker marker) {}

        @Override
        public Injector create(Object instance) {
            // Only MainActivity is accepted. Any other type throws ClassCastException here, and
            // null is rejected on the next line before the component is built.
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            return new ActivityComponent(activity, null);
        }
    }

    /**
     * Every locator-backed provider below works the same way. get() calls the locator again on
     * each call and keeps nothing, so caching, if any, belongs to the locator. A null result
     * throws NullPointerException with the component-method message.
     */
    public static class RemoteConfigProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public RemoteConfigProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            RemoteConfig remoteConfig = serviceLocator.getRemoteConfig();
            Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    public static class ItemLookupProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public ItemLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            ItemLookup itemLookup = serviceLocator.getItemLookup();
            Objects.requireNonNull(itemLookup, "Cannot return null from a non-@Nullable component method");
            return itemLookup;
        }
    }

    /**
     * Backed by getPromoApi(), the same getter inject() uses for the upload worker factory, so
     * both read one source.
     */
    public static class SpaceSyncRepositoryProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SpaceSyncRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SpaceSyncRepository spaceSyncRepository = serviceLocator.getPromoApi();
            Objects.requireNonNull(spaceSyncRepository, "Cannot return null from a non-@Nullable component method");
            return spaceSyncRepository;
        }
    }

    public static class NameLookupProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public NameLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            NameLookup nameLookup = serviceLocator.getNameLookup();
            Objects.requireNonNull(nameLookup, "Cannot return null from a non-@Nullable component method");
            return nameLookup;
        }
    }

    public static class SharedPreferencesProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SharedPreferencesProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SharedPreferences preferences = serviceLocator.getSharedPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static class ThemeManagerProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public ThemeManagerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            ThemeManager themeManager = serviceLocator.getThemeManager();
            Objects.requireNonNull(themeManager, "Cannot return null from a non-@Nullable component method");
            return themeManager;
        }
    }

    public static class ItemCountSourceProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public ItemCountSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            ItemCountSource itemCountSource = serviceLocator.getItemCountSource();
            Objects.requireNonNull(itemCountSource, "Cannot return null from a non-@Nullable component method");
            return itemCountSource;
        }
    }

    /**
     * Backed by getCartApi(). inject() calls the same getter three times, once for each
     * upload-setting use case.
     */
    public static class SettingsStoreProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SettingsStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SettingsStore settingsStore = serviceLocator.getCartApi();
            Objects.requireNonNull(settingsStore, "Cannot return null from a non-@Nullable component method");
            return settingsStore;
        }
    }

    public static class NetworkClientProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public NetworkClientProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            NetworkClient networkClient = serviceLocator.getNetworkClient();
            Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
            return networkClient;
        }
    }

    public static class IntegrationRepositoryProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public IntegrationRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            IntegrationRepository integrationRepository = serviceLocator.getIntegrationRepository();
            Objects.requireNonNull(integrationRepository, "Cannot return null from a non-@Nullable component method");
            return integrationRepository;
        }
    }

    public static class MoshiProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            com.squareup.moshi.z_2 moshi = serviceLocator.getMoshi();
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }
    }

    public static class SpaceConfigSourceProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SpaceConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SpaceConfigSource spaceConfigSource = serviceLocator.getSpaceConfigSource();
            Objects.requireNonNull(spaceConfigSource, "Cannot return null from a non-@Nullable component method");
            return spaceConfigSource;
        }
    }

    /**
     * The base URL is handed out as a plain String. A null value fails here, when it is requested,
     * not where it is first used.
     */
    public static class BaseUrlProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public BaseUrlProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            String baseUrl = serviceLocator.getBaseUrl();
            Objects.requireNonNull(baseUrl, "Cannot return null from a non-@Nullable component method");
            return baseUrl;
        }
    }

    public static class BusinessAccountRepositoryProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public BusinessAccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            BusinessAccountRepository businessAccountRepository = serviceLocator.getBusinessAccountRepository();
            Objects.requireNonNull(businessAccountRepository, "Cannot return null from a non-@Nullable component method");
            return businessAccountRepository;
        }
    }

    /**
     * The locator is the only source for the external services. Every provider created in the
     * constructor holds it and never replaces it.
     */
    public final ServiceLocator serviceLocator;
    public final MainApplication application;
    /**
     * The provider fields are assigned once in the constructor. The local copies there are reused
     * as inputs to later providers, so the construction order decides which instance each
     * composite receives.
     */
    public Provider<NetworkMonitor> networkMonitorProvider;
    public Provider<SpaceRepository> spaceRepositoryProvider;
    public Provider<GetSpacesUseCase> getSpacesUseCaseProvider;
    public Provider<ObserveFirstSpaceUploadedUseCase> observeFirstSpaceUploadedUseCaseProvider;
    public Provider<UpdateSpaceThumbnailUrlUseCase> updateSpaceThumbnailUrlUseCaseProvider;
    public Provider<UpdateSpaceAvatarUseCase> updateSpaceAvatarUseCaseProvider;
    public Provider<Object> mainActivityInjectorFactoryProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<FileStorage> fileStorageProvider;
    public Provider<ColorStore> colorStoreProvider;
    public Provider<MainApplication> applicationProvider;
    public Provider<ListSource> listSourceProvider;
    public Provider<RevenueCatInstance> revenueCatInstanceProvider;
    public Provider<SyncRevenueCatUseCase> syncRevenueCatUseCaseProvider;
    public Provider<PendingContentRepository> pendingContentRepositoryProvider;
    public Provider<ResolverSource> resolverSourceProvider;
    public Provider<NordeBexRepository> nordeBexRepositoryProvider;
    public Provider<SyncRepository> syncRepositoryProvider;
    public Provider<WebConfigSource> webConfigSourceProvider;
    public Provider<SyncFlagSetter> syncFlagSetterProvider;
    public Provider<AccountManager> accountManagerProvider;
    public Provider<BusinessAccountRepository> businessAccountRepositoryProvider;
    public Provider<String> baseUrlProvider;
    public Provider<SpaceConfigSource> spaceConfigSourceProvider;
    public Provider<com.squareup.moshi.z_2> moshiProvider;
    public Provider<IntegrationRepository> integrationRepositoryProvider;
    public Provider<NetworkClient> networkClientProvider;
    public Provider<SettingsStore> settingsStoreProvider;
    public Provider<IsPhotoUploadOverCellDataEnabledUseCase> isPhotoUploadOverCellDataEnabledUseCaseProvider;
    public Provider<IsVideoUploadOverCellDataEnabledUseCase> isVideoUploadOverCellDataEnabledUseCaseProvider;
    public Provider<IsRoamingUploadEnabledUseCase> isRoamingUploadEnabledUseCaseProvider;
    public Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;
    public Provider<ItemCountSource> itemCountSourceProvider;
    public Provider<ContextHolder> contextHolderProvider;
    public Provider<MediaUploadItemFactory> mediaUploadItemFactoryProvider;
    public Provider<ThemeManager> themeManagerProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<ObserveUserUseCase> observeUserUseCaseProvider;
    public Provider<PaymentUseCase> paymentUseCaseProvider;
    public Provider<NameLookup> nameLookupProvider;
    public Provider<SpaceSyncRepository> spaceSyncRepositoryProvider;
    public Provider<ItemLookup> itemLookupProvider;
    public Provider<RemoteConfig> remoteConfigProvider;

    /**
     * Order matters here. spaceRepository and networkMonitor must exist before the use-case
     * providers built on them, and the application InstanceProvider must exist before the
     * RevenueCat, upload, context-holder and media-upload providers that take it.
     */
    public AppComponent(ServiceLocator serviceLocator, MainApplication application, ConstructorMarker marker) {
        this.serviceLocator = serviceLocator;
        this.application = application;
        NetworkMonitorProvider networkMonitor = new NetworkMonitorProvider(serviceLocator);
        networkMonitorProvider = networkMonitor;
        SpaceRepositoryProvider spaceRepository = new SpaceRepositoryProvider(serviceLocator);
        spaceRepositoryProvider = spaceRepository;
        // Kept as a local because it is passed again below as an input to the avatar provider,
        // together with the two KeyedProviders built on the same spaceRepository.
        CoreProvider getSpacesUseCase = new CoreProvider(spaceRepository, 9);
        getSpacesUseCaseProvider = (Provider) getSpacesUseCase;
        KeyedProvider observeFirstSpaceUploadedUseCase = new KeyedProvider(spaceRepository, 5);
        observeFirstSpaceUploadedUseCaseProvider = (Provider) observeFirstSpaceUploadedUseCase;
        KeyedProvider updateSpaceThumbnailUrlUseCase = new KeyedProvider(spaceRepository, 6);
        updateSpaceThumbnailUrlUseCaseProvider = (Provider) updateSpaceThumbnailUrlUseCase;
        LifecycleProvider lifecycleProvider = LifecycleProvider.Holder.INSTANCE;
        // Combines the lifecycle singleton, the network monitor and the three space providers
        // above. On its own it is not scoped.
        Provider updateSpaceAvatarUseCase = new ComposedProvider(lifecycleProvider, networkMonitor, getSpacesUseCase,
                observeFirstSpaceUploadedUseCase, updateSpaceThumbnailUrlUseCase, 6);
        // Reads the caching provider's sentinel before the delegate is wrapped.
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Wrapped only when it is not already a CachingProvider, so it is never wrapped twice.
        // With the wrapper, every get() after the first returns the same instance, and inject()
        // relies on that for target.updateSpaceAvatarUseCase.
        updateSpaceAvatarUseCaseProvider = !(updateSpaceAvatarUseCase instanceof CachingProvider)
                ? new CachingProvider(updateSpaceAvatarUseCase) : updateSpaceAvatarUseCase;
        // Holds this component. inject() registers it under MainActivity.class, and that is the
        // only route to ActivityComponentFactory.
        mainActivityInjectorFactoryProvider = new ActivityInjectorFactoryProvider(this);
        userSessionProvider = new UserSessionProvider(serviceLocator);
        accountRepositoryProvider = new AccountRepositoryProvider(serviceLocator);
        authRepositoryProvider = new AuthRepositoryProvider(serviceLocator);
        fileStorageProvider = new FileStorageProvider(serviceLocator);
        colorStoreProvider = new ColorStoreProvider(serviceLocator);
        // A null application aborts construction here with "instance cannot be null". The field
        // assigned above would already have been set to null by then.
        Objects.requireNonNull(application, "instance cannot be null");
        // Every provider below that needs the application takes this one InstanceProvider, so they
        // all receive the same MainApplication object.
        InstanceProvider<MainApplication> applicationInstance = new InstanceProvider<>(application);
        applicationProvider = applicationInstance;
        listSourceProvider = new ListSourceProvider(serviceLocator);
        RevenueCatInstanceProvider revenueCatInstance = new RevenueCatInstanceProvider(serviceLocator);
        revenueCatInstanceProvider = revenueCatInstance;
        // The shared holder instance is used, not a new one, just as with LifecycleProvider above.
        ObjectProvider objectProvider = ObjectProvider.Holder.INSTANCE;
        syncRevenueCatUseCaseProvider = (Provider) new ServiceProvider(applicationInstance, objectProvider,
                revenueCatInstance, lifecycleProvider, 2);
        pendingContentRepositoryProvider = new PendingContentRepositoryProvider(serviceLocator);
        resolverSourceProvider = new ResolverSourceProvider(serviceLocator);
        nordeBexRepositoryProvider = new NordeBexRepositoryProvider(serviceLocator);
        syncRepositoryProvider = new SyncRepositoryProvider(serviceLocator);
        webConfigSourceProvider = new WebConfigSourceProvider(serviceLocator);
        // One UserSession provider feeds both the sync-flag provider and the observe-user provider
        // further down.
        Provider<UserSession> userSession = userSessionProvider;
        syncFlagSetterProvider = (Provider) new CoreProvider(userSession, 13);
        accountManagerProvider = new AccountManagerProvider(serviceLocator);
        businessAccountRepositoryProvider = new BusinessAccountRepositoryProvider(serviceLocator);
        baseUrlProvider = new BaseUrlProvider(serviceLocator);
        spaceConfigSourceProvider = new SpaceConfigSourceProvider(serviceLocator);
        moshiProvider = new MoshiProvider(serviceLocator);
        integrationRepositoryProvider = new IntegrationRepositoryProvider(serviceLocator);
        networkClientProvider = new NetworkClientProvider(serviceLocator);
        // All three upload-setting providers read the same SettingsStore provider, so they stay
        // consistent with each other.
        SettingsStoreProvider settingsStore = new SettingsStoreProvider(serviceLocator);
        settingsStoreProvider = settingsStore;
        FeatureFactory isPhotoUploadOverCellDataEnabledUseCase = new FeatureFactory(settingsStore, 5);
        isPhotoUploadOverCellDataEnabledUseCaseProvider = (Provider) isPhotoUploadOverCellDataEnabledUseCase;
        FeatureFactory isVideoUploadOverCellDataEnabledUseCase = new FeatureFactory(settingsStore, 7);
        isVideoUploadOverCellDataEnabledUseCaseProvider = (Provider) isVideoUploadOverCellDataEnabledUseCase;
        FeatureFactory isRoamingUploadEnabledUseCase = new FeatureFactory(settingsStore, 6);
        isRoamingUploadEnabledUseCaseProvider = (Provider) isRoamingUploadEnabledUseCase;
        Provider<SpaceRepository> spaceRepositoryForUpload = spaceRepositoryProvider;
        // Built from the same parts that inject() wires by hand for UploadMediaUseCase: the three
        // setting flags, the space repository and the application.
        uploadMediaUseCaseProvider = (Provider) new ComposedProvider(isPhotoUploadOverCellDataEnabledUseCase,
                isVideoUploadOverCellDataEnabledUseCase, isRoamingUploadEnabledUseCase, spaceRepositoryForUpload,
                applicationInstance, 4);
        itemCountSourceProvider = new ItemCountSourceProvider(serviceLocator);
        // This provider is also passed into the media-upload item provider on the next line, so it
        // has to be created first.
        FeatureFactory contextHolder = new FeatureFactory(applicationInstance, 17);
        contextHolderProvider = (Provider) contextHolder;
        mediaUploadItemFactoryProvider = (Provider) new MediaUploadProvider(applicationInstance, contextHolder, 9);
        themeManagerProvider = new ThemeManagerProvider(serviceLocator);
        sharedPreferencesProvider = new SharedPreferencesProvider(serviceLocator);
        observeUserUseCaseProvider = (Provider) new CoreProvider(userSession, 10);
        // The payment provider is built on the account repository provider, which is backed by the
        // locator. It is not built on the auth repository.
        Provider<AccountRepository> accountRepository = accountRepositoryProvider;
        paymentUseCaseProvider = (Provider) new CoreProvider(accountRepository, 22);
        nameLookupProvider = new NameLookupProvider(serviceLocator);
        spaceSyncRepositoryProvider = new SpaceSyncRepositoryProvider(serviceLocator);
        itemLookupProvider = new ItemLookupProvider(serviceLocator);
        remoteConfigProvider = new RemoteConfigProvider(serviceLocator);
    }

    /**
     * The target must be a MainApplication, or a ClassCastException is thrown. Apart from
     * updateSpaceAvatarUseCase, which comes from the caching provider, every object is built fresh
     * on each call. Each use case also gets its own ProcessCoroutineScope, so cancelling one scope
     * does not stop the others. If this runs twice, the fields are replaced with new instances.
     */
    @Override
    public void inject(Object instance) {
        MainApplication target = (MainApplication) instance;
        // The upload repairer gets its own GetSpacesUseCase and its own CleanUpMediaUseCase. Later
        // consumers build separate ones.
        GetSpacesUseCase getSpacesUseCase = newTimeSource();
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        SpaceBinder spaceBinder = new SpaceBinder(spaceRepository);
        CleanUpMediaUseCase cleanUpMediaUseCase = newAuthUseCase();
        // getCartApi() is read three times, so each setting use case receives whatever the locator
        // returns on that call.
        SettingsStore photoSettings = serviceLocator.getCartApi();
        Objects.requireNonNull(photoSettings, "Cannot return null from a non-@Nullable component method");
        IsPhotoUploadOverCellDataEnabledUseCase isPhotoUploadOverCellDataEnabledUseCase =
                new IsPhotoUploadOverCellDataEnabledUseCase(photoSettings);
        SettingsStore videoSettings = serviceLocator.getCartApi();
        Objects.requireNonNull(videoSettings, "Cannot return null from a non-@Nullable component method");
        IsVideoUploadOverCellDataEnabledUseCase isVideoUploadOverCellDataEnabledUseCase =
                new IsVideoUploadOverCellDataEnabledUseCase(videoSettings);
        SettingsStore roamingSettings = serviceLocator.getCartApi();
        Objects.requireNonNull(roamingSettings, "Cannot return null from a non-@Nullable component method");
        IsRoamingUploadEnabledUseCase isRoamingUploadEnabledUseCase = new IsRoamingUploadEnabledUseCase(roamingSettings);
        SpaceRepository uploadSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(uploadSpaceRepository, "Cannot return null from a non-@Nullable component method");
        // Constructed directly instead of through uploadMediaUseCaseProvider. The repairer
        // therefore gets a new instance that is not shared with anything taken from the provider.
        UploadMediaUseCase uploadMediaUseCase = new UploadMediaUseCase(isPhotoUploadOverCellDataEnabledUseCase,
                isVideoUploadOverCellDataEnabledUseCase, isRoamingUploadEnabledUseCase, uploadSpaceRepository, application);
        ContextHolder contextHolder = new ContextHolder(application);
        MediaUploadItemFactory mediaUploadItemFactory = new MediaUploadItemFactory(application, contextHolder);
        ProcessCoroutineScope repairScope = new ProcessCoroutineScope();
        NetworkMonitor repairNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(repairNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.repairUploadUseCase = new UploadRepairer(getSpacesUseCase, spaceBinder, cleanUpMediaUseCase,
                uploadMediaUseCase, mediaUploadItemFactory, repairScope, repairNetworkMonitor, application);
        // The remove-uploads dependencies use a second GetSpacesUseCase, separate from the
        // repairer's.
        GetSpacesUseCase removeGetSpacesUseCase = newTimeSource();
        CrashReporter removeCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(removeCrashReporter, "Cannot return null from a non-@Nullable component method");
        SpaceRepository removeSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(removeSpaceRepository, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope removeScope = new ProcessCoroutineScope();
        NetworkMonitor removeNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(removeNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.removeUploadedImagesUseCase = new RemoveUploadsDeps(removeGetSpacesUseCase, removeCrashReporter,
                removeSpaceRepository, removeScope, removeNetworkMonitor);
        SpaceRepository cleanUpSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(cleanUpSpaceRepository, "Cannot return null from a non-@Nullable component method");
        CrashReporter cleanUpCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(cleanUpCrashReporter, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope cleanUpScope = new ProcessCoroutineScope();
        NetworkMonitor cleanUpNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(cleanUpNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.cleanUpLocalUrisUseCase = new CleanUpLocalUrisParams(cleanUpSpaceRepository, cleanUpCrashReporter,
                cleanUpScope, cleanUpNetworkMonitor, application);
        SpaceSyncRepository spaceSyncRepository = serviceLocator.getPromoApi();
        Objects.requireNonNull(spaceSyncRepository, "Cannot return null from a non-@Nullable component method");
        SpaceRepository workerSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(workerSpaceRepository, "Cannot return null from a non-@Nullable component method");
        // BitmapSaver and ResizeImageUseCase are built only for the worker factory, and both are
        // given the application.
        BitmapSaver bitmapSaver = new BitmapSaver(application);
        ResizeImageUseCase resizeImageUseCase = new ResizeImageUseCase(bitmapSaver, application);
        FileStore fileStore = serviceLocator.getFileStore();
        Objects.requireNonNull(fileStore, "Cannot return null from a non-@Nullable component method");
        // A separate CleanUpMediaUseCase instance, not the one handed to the repairer.
        CleanUpMediaUseCase workerCleanUpMediaUseCase = newAuthUseCase();
        target.workerFactory = new UploadWorkerFactory(spaceSyncRepository, workerSpaceRepository, resizeImageUseCase,
                fileStore, workerCleanUpMediaUseCase);
        ProcessCoroutineScope propertiesScope = new ProcessCoroutineScope();
        AccountManager accountManager = serviceLocator.getAccountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        // The account repository used for PaymentUseCase comes from getFeedApi().
        AccountRepository accountRepository = serviceLocator.getFeedApi();
        Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
        // Built directly, not through paymentUseCaseProvider, so it is not shared with provider
        // consumers.
        PaymentUseCase paymentUseCase = new PaymentUseCase(accountRepository);
        // Each consumer of ObserveUserUseCase gets its own instance from newLocaleSource(): user
        // properties, crash reporting, initialization state, setup and branch.
        ObserveUserUseCase propertiesObserveUserUseCase = newLocaleSource();
        target.setupUserPropertiesUseCase = new SetupUserPropertiesUseCase(propertiesScope, accountManager,
                paymentUseCase, propertiesObserveUserUseCase);
        ProcessCoroutineScope crashlyticsScope = new ProcessCoroutineScope();
        ObserveUserUseCase crashlyticsObserveUserUseCase = newLocaleSource();
        target.setupCrashlyticsUseCase = new SetupCrashlyticsUseCase(crashlyticsScope, crashlyticsObserveUserUseCase);
        // A new BillingConnector on every inject() call. It is paired with the RevenueCatInstance
        // read from getPaymentGateway().
        BillingConnector billingConnector = new BillingConnector();
        RevenueCatInstance revenueCatInstance = serviceLocator.getPaymentGateway();
        Objects.requireNonNull(revenueCatInstance, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope revenueCatScope = new ProcessCoroutineScope();
        target.syncRevenueCatUseCase = new SyncRevenueCatUseCase(application, billingConnector, revenueCatInstance,
                revenueCatScope);
        // This SpaceBinder takes a UserSession, while the one built for the repairer takes a
        // SpaceRepository. The two are separate instances.
        UserSession bindingSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(bindingSession, "Cannot return null from a non-@Nullable component method");
        SpaceBinder sessionBinder = new SpaceBinder(bindingSession);
        UserSession flagSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(flagSession, "Cannot return null from a non-@Nullable component method");
        SyncFlagSetter syncFlagSetter = new SyncFlagSetter(flagSession);
        GetSpacesUseCase initializationGetSpacesUseCase = newTimeSource();
        ProcessCoroutineScope initializationScope = new ProcessCoroutineScope();
        target.setSpaceInitializationStateUseCase = new UseCaseDependencies(sessionBinder, syncFlagSetter,
                initializationGetSpacesUseCase, initializationScope);
        ObserveUserUseCase apptimizeObserveUserUseCase = newLocaleSource();
        ProcessCoroutineScope apptimizeScope = new ProcessCoroutineScope();
        target.setupApptimizeUseCase = new SetupDependencies(application, apptimizeObserveUserUseCase, apptimizeScope);
        ObserveUserUseCase branchObserveUserUseCase = newLocaleSource();
        ProcessCoroutineScope branchScope = new ProcessCoroutineScope();
        target.setupBranchUseCase = new SetupBranchUseCase(branchObserveUserUseCase, branchScope);
        // The only field filled from a cached provider. Later get() calls return this same object.
        target.updateSpaceAvatarUseCase = updateSpaceAvatarUseCaseProvider.get();
        Class<MainActivity> activityClass = MainActivity.class;
        Provider<Object> activityInjectorFactory = mainActivityInjectorFactoryProvider;
        // Fails here if the class or the factory provider is null, before the map is built and
        // before the dispatching injector can hold a null entry.
        EntryChecks.checkEntryNotNull(activityClass, activityInjectorFactory);
        // The key array pairs only MainActivity.class with a factory. This component supplies no
        // factory for any other class.
        com.google.common.collect.v_2 injectorFactories =
                com.google.common.collect.v_2.j(1, new Object[]{MainActivity.class, activityInjectorFactory});
        com.google.common.collect.n_2 emptyFactories = com.google.common.collect.v_2.g;
        target.dispatchingInjector = new DispatchingInjector<>(injectorFactories, emptyFactories);
    }

    /**
     * Returns a new CleanUpMediaUseCase on every call. Both locator getters must return non-null.
     */
    public final CleanUpMediaUseCase newAuthUseCase() {
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        CrashReporter crashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        return new CleanUpMediaUseCase(spaceRepository, crashReporter);
    }

    /**
     * Returns a new GetSpacesUseCase on every call, backed by getTrackingService().
     */
    public final GetSpacesUseCase newTimeSource() {
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        return new GetSpacesUseCase(spaceRepository);
    }

    /**
     * Returns a new ObserveUserUseCase on every call, backed by getSessionApi().
     */
    public final ObserveUserUseCase newLocaleSource() {
        UserSession userSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable component method");
        return new ObserveUserUseCase(userSession);
    }

    /**
     * Per-activity injector. It holds one MainActivity and is created only through
     * ActivityComponentFactory.
     */
    public final class ActivityComponent implements Injector {
        public final MainActivity activity;
        public Provider<Object> cdnService;
        public Provider<Object> accountApi;
        public Provider<Object> linkedAccountRepository;
        public Provider<Object> configProvider;
        public Provider<Object> cacheProvider;
        public Provider<Object> pickerProvider;
        public Provider<Object> accountRepository;
        public Provider<Object> apiProvider;
        public Provider<Object> authInterceptor;
        public Provider<Object> bridgeProvider;
        public Provider<Object> cacheStore;
        public Provider<Object> nordeBexRepository;
        public Provider<Object> preferences;
        public Provider<Object> cartApi;
        public Provider<Object> connectionProvider;
        public Provider<Object> baseUrl;
        public Provider<Object> promoApi;
        public Provider<Object> scheduleApi;
        public Provider<Object> storedAccountRepository;
        public Provider<Object> scheduleStore;
        public Provider<Object> language;
        public Provider<Object> configStore;
        public Provider<Object> exporterProvider;
        public Provider<Object> moshi;
        public Provider<Object> appComponentProvider;
        public Provider<Object> apiClient;
        public Provider<Object> albumRepository;
        public Provider<Object> gridRepository;
        public Provider<Object> sessionManager;
        public Provider<Object> accountProvider;
        public Provider<Object> contextProvider;
        public Provider<Object> layoutProvider;
        public Provider<Object> applicationProvider;
        public Provider<Object> draftRepository;
        public Provider<Object> factoryLookupProvider;
        public Provider<Object> thumbnailState;
        public Provider<Object> authProvider;
        public Provider<Object> factoryProvider;
        public Provider<Object> bitmapLoader;
        public Provider<Object> layoutStore;
        public Provider<Object> sinkStateProvider;
        public Provider<Object> analyticsStateProvider;
        public Provider<Object> sessionStateProvider;
        public Provider<UpdateProfileDataUseCase> updateProfileDataUseCaseProvider;
        public Provider<GetCurrentPlanUseCase> getCurrentPlanUseCaseProvider;
        public Provider<IsPurchasedViaOtherPlatform> isPurchasedViaOtherPlatformProvider;
        public Provider<ObserveSelectedAccountUseCase> observeSelectedAccountUseCaseProvider;
        public Provider<UserRepositoryHolder> userRepositoryHolderProvider;
        public Provider<GetSelectedAccountUseCase> getSelectedAccountUseCaseProvider;
        public Provider<IsBusinessSubscriptionActiveUseCase> isBusinessSubscriptionActiveUseCaseProvider;
        public Provider<SelectAccountUseCase> selectAccountUseCaseProvider;
        public Provider<InvalidateBusinessAccountUseCase> invalidateBusinessAccountUseCaseProvider;
        public Provider<GetPlanUseCase> getPlanUseCaseProvider;
        public Provider<CreatedBusinessAccountProvider> createdBusinessAccountProvider;
        public Provider<GetInstagramPhotosUseCase> getInstagramPhotosUseCaseProvider;
        public Provider<SpaceQueryUseCase> spaceQueryUseCaseProvider;
        public Provider<MainActivityViewModel> mainActivityViewModelProvider;
        public Provider<MainActivity> mainActivityProvider;
        public Provider<NotifyFreePlanUseCase> notifyFreePlanUseCaseProvider;
        public Provider<UpdateSubscriptionTokenUseCase> updateSubscriptionTokenUseCaseProvider;
        public Provider<GoogleBilling> googleBillingProvider;
        public Provider<RevenueCatBilling> revenueCatBillingProvider;
        public Provider<SubscriptionBilling> subscriptionBillingProvider;
        public Provider<FragmentActivity> fragmentActivityProvider;
        public Provider<MediaPicker> mediaPickerProvider;
        public Provider<ActivityScopeHolder> activityScopeHolderProvider;
        public Provider<ObserveSpaceUseCase> observeSpaceUseCaseProvider;
        public Provider<AppScope> appScopeProvider;
        public Provider<ObserveSpaceIntegrationUseCase> observeSpaceIntegrationUseCaseProvider;
        public Provider<CollageDataSource> collageDataSourceProvider;
        public Provider<ZeroCountState> zeroCountStateProvider;
        public Provider<InstagramFeedState> instagramFeedStateProvider;
        public Provider<GridStateHolder> gridStateHolderProvider;
        public Provider<ScheduleState> scheduleStateProvider;
        public Provider<EditorState> editorStateProvider;
        public Provider<CollageState> collageStateProvider;
    }
}
