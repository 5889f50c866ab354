package app.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import java.util.Map;
import java.util.Objects;

import account.plan.GetSelectedAccountUseCase;
import account.plan.InvalidateBusinessAccountUseCase;
import account.plan.IsBusinessSubscriptionActiveUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.SelectAccountUseCase;
import analytics.AnalyticsManager;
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
import app.auth2.ConnectionProvider;
import app.business.accounts.CreatedBusinessAccountProvider;
import app.collage.CollageState;
import app.core.AppScope;
import app.deeplink.ParseDeeplinkUseCase;
import app.design.space.SpaceCreateProgressProvider;
import app.di.viewmodel.ViewModelProviderFactory;
import app.domain.repository.PendingContentRepository;
import app.domain.repository.SpaceRepository;
import app.editor.EditorState;
import app.grid3.GetInstagramPhotosUseCase;
import app.grid3.GridStateHolder;
import app.grid3.SpaceQueryUseCase;
import app.grid3.SpaceRepositoryHolder2;
import app.image.load.BitmapSaver;
import app.instagram.InstagramFeedState;
import app.instagram.ZeroCountState;
import app.integration.ObserveSpaceIntegrationUseCase;
import app.lifecycle.ProcessCoroutineScope;
import app.media.upload.MediaUploadItemFactory;
import app.media.upload.UploadMediaUseCase;
import app.media3.ContextHolder;
import app.plan.GetPlanUseCase;
import app.provider2.BillingConnector;
import app.provider2.GetCurrentPlanUseCase;
import app.provider2.NotifyFreePlanUseCase;
import app.provider2.PaymentUseCase;
import app.provider2.UpdateSubscriptionTokenUseCase;
import app.repository.ThemeManager;
import app.schedule.ScheduleState;
import app.ui.ActivityScopeHolder;
import app.upload.IsPhotoUploadOverCellDataEnabledUseCase;
import app.upload.IsRoamingUploadEnabledUseCase;
import app.upload.IsVideoUploadOverCellDataEnabledUseCase;
import app.upload.ResizeImageUseCase;
import app.upload.ResizeVideoUseCase;
import app.upload.UploadWorkerFactory;
import app.usecase.CleanUpLocalUrisParams;
import app.usecase.IsPurchasedViaOtherPlatform;
import app.usecase.RemoveUploadsDeps;
import app.usecase.SetSpaceInitializationStateUseCase;
import app.usecase.SetupBranchUseCase;
import app.usecase.SetupCrashlyticsUseCase;
import app.usecase.SetupDependencies;
import app.usecase.SetupUserPropertiesUseCase;
import app.usecase.UpdateProfileDataUseCase;
import app.usecase.UploadRepairer;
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
import com.facebook.CallbackManager;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import feed.source.CollageDataSource;
import grid.domain.account.GetUNUMPlanUseCase;
import javax.inject.Provider;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import la.unum.design.MainActivity;
import la.unum.design.MainActivityViewModel;
import la.unum.design.MainApplication;
import la.unum.design.core.media.MediaPicker;
import la.unum.design.core.media.MediaPickerContract;
import space.avatar.ObserveFirstSpaceUploadedContentItem;
import space.avatar.UpdateSpaceAvatarUseCase;
import space.avatar.UpdateSpaceThumbnailUrlUseCase;

/**
 * Application-level injector (DaggerApplicationComponent's component). The constructor builds the
 * provider graph once, and inject(Object) fills the fields of MainApplication. Every value taken
 * from serviceLocator is null-checked where it is read, so a getter that returns null throws
 * NullPointerException at that point instead of later inside a use case.
 */
public final class AppComponent implements AndroidInjector<Object> {

    /**
     * Builds the per-activity injector. The marker argument is ignored and exists only to pick
     * this constructor.
     */
    public final class ActivityComponentFactory implements AndroidInjector.Factory<MainActivity> {
        public ActivityComponentFactory(DefaultConstructorMarker marker) {}

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            // null is rejected here, before the component is built.
            Objects.requireNonNull(activity);
            return new ActivityComponent(activity, null);
        }
    }

    /**
     * Holds this component. inject() registers it under MainActivity.class, and that is the only
     * route to ActivityComponentFactory.
     */
    public final class ActivityInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
        @Override
        public AndroidInjector.Factory<?> get() {
            return new ActivityComponentFactory(null);
        }
    }

    /**
     * Every locator-backed provider below works the same way. get() calls the locator again on
     * each call and keeps nothing, so caching, if any, belongs to the locator. A null result
     * throws NullPointerException with the component-method message.
     */
    public static class ItemLookupProvider implements Provider<ItemLookup> {
        public final ServiceLocator serviceLocator;

        public ItemLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ItemLookup get() {
            return Objects.requireNonNull(serviceLocator.getLocationApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getFeedApi(), the locator's SpaceSyncRepository.
     */
    public static class SpaceSyncRepositoryProvider implements Provider<SpaceSyncRepository> {
        public final ServiceLocator serviceLocator;

        public SpaceSyncRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceSyncRepository get() {
            return Objects.requireNonNull(serviceLocator.getFeedApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class NameLookupProvider implements Provider<NameLookup> {
        public final ServiceLocator serviceLocator;

        public NameLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public NameLookup get() {
            return Objects.requireNonNull(serviceLocator.getLegalApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SharedPreferencesProvider implements Provider<SharedPreferences> {
        public final ServiceLocator serviceLocator;

        public SharedPreferencesProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SharedPreferences get() {
            return Objects.requireNonNull(serviceLocator.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ThemeManagerProvider implements Provider<ThemeManager> {
        public final ServiceLocator serviceLocator;

        public ThemeManagerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ThemeManager get() {
            return Objects.requireNonNull(serviceLocator.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ItemCountSourceProvider implements Provider<ItemCountSource> {
        public final ServiceLocator serviceLocator;

        public ItemCountSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ItemCountSource get() {
            return Objects.requireNonNull(serviceLocator.getLogin(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getCartApi(). inject() calls the same getter three times, once for each
     * upload-setting use case.
     */
    public static class SettingsStoreProvider implements Provider<SettingsStore> {
        public final ServiceLocator serviceLocator;

        public SettingsStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SettingsStore get() {
            return Objects.requireNonNull(serviceLocator.getCartApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The connectivity state, backed by getCartStore().
     */
    public static class ConnectionProviderProvider implements Provider<ConnectionProvider> {
        public final ServiceLocator serviceLocator;

        public ConnectionProviderProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ConnectionProvider get() {
            return Objects.requireNonNull(serviceLocator.getCartStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class IntegrationRepositoryProvider implements Provider<IntegrationRepository> {
        public final ServiceLocator serviceLocator;

        public IntegrationRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public IntegrationRepository get() {
            return Objects.requireNonNull(serviceLocator.getInventoryApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class MoshiProvider implements Provider<Moshi> {
        public final ServiceLocator serviceLocator;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Moshi get() {
            return Objects.requireNonNull(serviceLocator.getMoshi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SpaceConfigSourceProvider implements Provider<SpaceConfigSource> {
        public final ServiceLocator serviceLocator;

        public SpaceConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceConfigSource get() {
            return Objects.requireNonNull(serviceLocator.getProductApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The locator's only String (getLanguage()), handed out as a plain String. A null value fails
     * here, when it is requested, not where it is first used.
     */
    public static class BaseUrlProvider implements Provider<String> {
        public final ServiceLocator serviceLocator;

        public BaseUrlProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public String get() {
            return Objects.requireNonNull(serviceLocator.getLanguage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class BusinessAccountRepositoryProvider implements Provider<BusinessAccountRepository> {
        public final ServiceLocator serviceLocator;

        public BusinessAccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public BusinessAccountRepository get() {
            return Objects.requireNonNull(serviceLocator.getConfigApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class NetworkMonitorProvider implements Provider<CoroutineDispatcher> {
        public final ServiceLocator serviceLocator;

        public NetworkMonitorProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public CoroutineDispatcher get() {
            return Objects.requireNonNull(serviceLocator.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SpaceRepositoryProvider implements Provider<SpaceRepository> {
        public final ServiceLocator serviceLocator;

        public SpaceRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceRepository get() {
            return Objects.requireNonNull(serviceLocator.getTrackingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class UserSessionProvider implements Provider<UserSession> {
        public final ServiceLocator serviceLocator;

        public UserSessionProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public UserSession get() {
            return Objects.requireNonNull(serviceLocator.getSessionApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountRepositoryProvider implements Provider<AccountRepository> {
        public final ServiceLocator serviceLocator;

        public AccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AccountRepository get() {
            return Objects.requireNonNull(serviceLocator.getAddressApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AuthRepositoryProvider implements Provider<AuthRepository> {
        public final ServiceLocator serviceLocator;

        public AuthRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AuthRepository get() {
            return Objects.requireNonNull(serviceLocator.getBannerApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class FileStorageProvider implements Provider<FileStorage> {
        public final ServiceLocator serviceLocator;

        public FileStorageProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public FileStorage get() {
            return Objects.requireNonNull(serviceLocator.getPromoApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ListSourceProvider implements Provider<ListSource> {
        public final ServiceLocator serviceLocator;

        public ListSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ListSource get() {
            return Objects.requireNonNull(serviceLocator.getOrderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RevenueCatInstanceProvider implements Provider<RevenueCatInstance> {
        public final ServiceLocator serviceLocator;

        public RevenueCatInstanceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public RevenueCatInstance get() {
            return Objects.requireNonNull(serviceLocator.getPaymentGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class PendingContentRepositoryProvider implements Provider<PendingContentRepository> {
        public final ServiceLocator serviceLocator;

        public PendingContentRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public PendingContentRepository get() {
            return Objects.requireNonNull(serviceLocator.getCrashReporter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ResolverSourceProvider implements Provider<ResolverSource> {
        public final ServiceLocator serviceLocator;

        public ResolverSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ResolverSource get() {
            return Objects.requireNonNull(serviceLocator.getUserApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class NordeBexRepositoryProvider implements Provider<NordeBexRepository> {
        public final ServiceLocator serviceLocator;

        public NordeBexRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public NordeBexRepository get() {
            return Objects.requireNonNull(serviceLocator.getShippingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class SyncRepositoryProvider implements Provider<SyncRepository> {
        public final ServiceLocator serviceLocator;

        public SyncRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SyncRepository get() {
            return Objects.requireNonNull(serviceLocator.getMessageApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class WebConfigSourceProvider implements Provider<WebConfigSource> {
        public final ServiceLocator serviceLocator;

        public WebConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public WebConfigSource get() {
            return Objects.requireNonNull(serviceLocator.getSearchApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AccountManagerProvider implements Provider<AnalyticsManager> {
        public final ServiceLocator serviceLocator;

        public AccountManagerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AnalyticsManager get() {
            return Objects.requireNonNull(serviceLocator.getAccountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ResizeVideoUseCaseProvider implements Provider<ResizeVideoUseCase> {
        public final ServiceLocator serviceLocator;

        public ResizeVideoUseCaseProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ResizeVideoUseCase get() {
            return Objects.requireNonNull(serviceLocator.getFileStore(), "Cannot return null from a non-@Nullable component method");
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
    public Provider<CoroutineDispatcher> networkMonitorProvider;
    public Provider<SpaceRepository> spaceRepositoryProvider;
    public Provider<GetSpacesUseCase> getSpacesUseCaseProvider;
    public Provider<ObserveFirstSpaceUploadedContentItem> observeFirstSpaceUploadedUseCaseProvider;
    public Provider<UpdateSpaceThumbnailUrlUseCase> updateSpaceThumbnailUrlUseCaseProvider;
    public Provider<UpdateSpaceAvatarUseCase> updateSpaceAvatarUseCaseProvider;
    public Provider<AndroidInjector.Factory<?>> mainActivityInjectorFactoryProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<FileStorage> fileStorageProvider;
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
    public Provider<AnalyticsManager> accountManagerProvider;
    public Provider<BusinessAccountRepository> businessAccountRepositoryProvider;
    public Provider<String> baseUrlProvider;
    public Provider<SpaceConfigSource> spaceConfigSourceProvider;
    public Provider<Moshi> moshiProvider;
    public Provider<IntegrationRepository> integrationRepositoryProvider;
    public Provider<ConnectionProvider> connectionProvider;
    public Provider<SpaceCreateProgressProvider> networkClientProvider;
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
    public Provider<ResizeVideoUseCase> resizeVideoUseCaseProvider;

    /**
     * Order matters here. spaceRepository and networkMonitor must exist before the use-case
     * providers built on them, and the application InstanceFactory must exist before the
     * RevenueCat, upload, context-holder and media-upload providers that take it.
     */
    public AppComponent(ServiceLocator serviceLocator, MainApplication application, DefaultConstructorMarker marker) {
        this.serviceLocator = serviceLocator;
        this.application = application;
        networkMonitorProvider = new NetworkMonitorProvider(serviceLocator);
        spaceRepositoryProvider = new SpaceRepositoryProvider(serviceLocator);
        getSpacesUseCaseProvider = () -> new GetSpacesUseCase(spaceRepositoryProvider.get());
        observeFirstSpaceUploadedUseCaseProvider = () -> new ObserveFirstSpaceUploadedContentItem(spaceRepositoryProvider.get());
        updateSpaceThumbnailUrlUseCaseProvider = () -> new UpdateSpaceThumbnailUrlUseCase(spaceRepositoryProvider.get());
        // Combines a process scope, the network monitor and the three space providers above.
        // Scoped: every get() after the first returns the same instance, and inject() relies on
        // that for target.updateSpaceAvatarUseCase.
        updateSpaceAvatarUseCaseProvider = DoubleCheck.provider(() -> new UpdateSpaceAvatarUseCase(new ProcessCoroutineScope(),
                networkMonitorProvider.get(), getSpacesUseCaseProvider.get(), observeFirstSpaceUploadedUseCaseProvider.get(),
                updateSpaceThumbnailUrlUseCaseProvider.get()));
        // Holds this component. inject() registers it under MainActivity.class, and that is the
        // only route to ActivityComponentFactory.
        mainActivityInjectorFactoryProvider = new ActivityInjectorFactoryProvider();
        userSessionProvider = new UserSessionProvider(serviceLocator);
        accountRepositoryProvider = new AccountRepositoryProvider(serviceLocator);
        authRepositoryProvider = new AuthRepositoryProvider(serviceLocator);
        fileStorageProvider = new FileStorageProvider(serviceLocator);
        // Every provider below that needs the application takes this one InstanceFactory, so they
        // all receive the same MainApplication object. A null application fails here with
        // "instance cannot be null".
        Provider<MainApplication> applicationInstance = InstanceFactory.create(application);
        applicationProvider = applicationInstance;
        listSourceProvider = new ListSourceProvider(serviceLocator);
        revenueCatInstanceProvider = new RevenueCatInstanceProvider(serviceLocator);
        syncRevenueCatUseCaseProvider = () -> new SyncRevenueCatUseCase(applicationInstance.get(), new BillingConnector(),
                revenueCatInstanceProvider.get(), new ProcessCoroutineScope());
        pendingContentRepositoryProvider = new PendingContentRepositoryProvider(serviceLocator);
        resolverSourceProvider = new ResolverSourceProvider(serviceLocator);
        nordeBexRepositoryProvider = new NordeBexRepositoryProvider(serviceLocator);
        syncRepositoryProvider = new SyncRepositoryProvider(serviceLocator);
        webConfigSourceProvider = new WebConfigSourceProvider(serviceLocator);
        // One UserSession provider feeds both the sync-flag provider and the observe-user provider
        // further down.
        syncFlagSetterProvider = () -> new SyncFlagSetter(userSessionProvider.get());
        accountManagerProvider = new AccountManagerProvider(serviceLocator);
        businessAccountRepositoryProvider = new BusinessAccountRepositoryProvider(serviceLocator);
        baseUrlProvider = new BaseUrlProvider(serviceLocator);
        spaceConfigSourceProvider = new SpaceConfigSourceProvider(serviceLocator);
        moshiProvider = new MoshiProvider(serviceLocator);
        integrationRepositoryProvider = new IntegrationRepositoryProvider(serviceLocator);
        connectionProvider = new ConnectionProviderProvider(serviceLocator);
        // The space-creation progress state is one instance for the whole app.
        networkClientProvider = DoubleCheck.provider(SpaceCreateProgressProvider::new);
        // All three upload-setting providers read the same SettingsStore provider, so they stay
        // consistent with each other.
        settingsStoreProvider = new SettingsStoreProvider(serviceLocator);
        isPhotoUploadOverCellDataEnabledUseCaseProvider = () -> new IsPhotoUploadOverCellDataEnabledUseCase(settingsStoreProvider.get());
        isVideoUploadOverCellDataEnabledUseCaseProvider = () -> new IsVideoUploadOverCellDataEnabledUseCase(settingsStoreProvider.get());
        isRoamingUploadEnabledUseCaseProvider = () -> new IsRoamingUploadEnabledUseCase(settingsStoreProvider.get());
        // Built from the same parts that inject() wires by hand for UploadMediaUseCase: the three
        // setting flags, the space repository and the application.
        uploadMediaUseCaseProvider = () -> new UploadMediaUseCase(isPhotoUploadOverCellDataEnabledUseCaseProvider.get(),
                isVideoUploadOverCellDataEnabledUseCaseProvider.get(), isRoamingUploadEnabledUseCaseProvider.get(),
                spaceRepositoryProvider.get(), applicationInstance.get());
        itemCountSourceProvider = new ItemCountSourceProvider(serviceLocator);
        // This provider is also passed into the media-upload item provider on the next line, so it
        // has to be created first.
        contextHolderProvider = () -> new ContextHolder(applicationInstance.get());
        mediaUploadItemFactoryProvider = () -> new MediaUploadItemFactory(applicationInstance.get(), contextHolderProvider.get());
        themeManagerProvider = new ThemeManagerProvider(serviceLocator);
        sharedPreferencesProvider = new SharedPreferencesProvider(serviceLocator);
        observeUserUseCaseProvider = () -> new ObserveUserUseCase(userSessionProvider.get());
        spaceSyncRepositoryProvider = new SpaceSyncRepositoryProvider(serviceLocator);
        // The payment provider is built on the locator's SpaceSyncRepository (getFeedApi()).
        paymentUseCaseProvider = () -> new PaymentUseCase(spaceSyncRepositoryProvider.get());
        nameLookupProvider = new NameLookupProvider(serviceLocator);
        itemLookupProvider = new ItemLookupProvider(serviceLocator);
        resizeVideoUseCaseProvider = new ResizeVideoUseCaseProvider(serviceLocator);
    }

    /**
     * The target must be a MainApplication, or a ClassCastException is thrown. Apart from
     * updateSpaceAvatarUseCase, which comes from the scoped provider, every object is built fresh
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
        CoroutineDispatcher repairNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(repairNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.repairUpload = new UploadRepairer(getSpacesUseCase, LazyKt.lazyOf(spaceRepository), cleanUpMediaUseCase,
                uploadMediaUseCase, mediaUploadItemFactory, repairScope, repairNetworkMonitor, application);
        // The remove-uploads dependencies use a second GetSpacesUseCase, separate from the
        // repairer's.
        GetSpacesUseCase removeGetSpacesUseCase = newTimeSource();
        PendingContentRepository removeCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(removeCrashReporter, "Cannot return null from a non-@Nullable component method");
        SpaceRepository removeSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(removeSpaceRepository, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope removeScope = new ProcessCoroutineScope();
        CoroutineDispatcher removeNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(removeNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.removeUploadedImages = new RemoveUploadsDeps(removeGetSpacesUseCase, removeCrashReporter,
                removeSpaceRepository, removeScope, removeNetworkMonitor);
        SpaceRepository cleanUpSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(cleanUpSpaceRepository, "Cannot return null from a non-@Nullable component method");
        PendingContentRepository cleanUpCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(cleanUpCrashReporter, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope cleanUpScope = new ProcessCoroutineScope();
        CoroutineDispatcher cleanUpNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(cleanUpNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        target.cleanUpLocalUrisUseCase = new CleanUpLocalUrisParams(cleanUpSpaceRepository, cleanUpCrashReporter,
                cleanUpScope, cleanUpNetworkMonitor, application);
        FileStorage fileStorage = serviceLocator.getPromoApi();
        Objects.requireNonNull(fileStorage, "Cannot return null from a non-@Nullable component method");
        SpaceRepository workerSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(workerSpaceRepository, "Cannot return null from a non-@Nullable component method");
        // BitmapSaver and ResizeImageUseCase are built only for the worker factory, and both are
        // given the application.
        BitmapSaver bitmapSaver = new BitmapSaver(application);
        ResizeImageUseCase resizeImageUseCase = new ResizeImageUseCase(bitmapSaver, application);
        ResizeVideoUseCase resizeVideoUseCase = serviceLocator.getFileStore();
        Objects.requireNonNull(resizeVideoUseCase, "Cannot return null from a non-@Nullable component method");
        // A separate CleanUpMediaUseCase instance, not the one handed to the repairer.
        CleanUpMediaUseCase workerCleanUpMediaUseCase = newAuthUseCase();
        target.factory = new UploadWorkerFactory(fileStorage, workerSpaceRepository, resizeImageUseCase,
                resizeVideoUseCase, workerCleanUpMediaUseCase);
        ProcessCoroutineScope propertiesScope = new ProcessCoroutineScope();
        AnalyticsManager accountManager = serviceLocator.getAccountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        // The payment repository used for PaymentUseCase comes from getFeedApi().
        SpaceSyncRepository paymentRepository = serviceLocator.getFeedApi();
        Objects.requireNonNull(paymentRepository, "Cannot return null from a non-@Nullable component method");
        // Built directly, not through paymentUseCaseProvider, so it is not shared with provider
        // consumers.
        PaymentUseCase paymentUseCase = new PaymentUseCase(paymentRepository);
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
        // The session is handed over lazily; the sync-flag setter reads its own copy.
        UserSession bindingSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(bindingSession, "Cannot return null from a non-@Nullable component method");
        UserSession flagSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(flagSession, "Cannot return null from a non-@Nullable component method");
        SyncFlagSetter syncFlagSetter = new SyncFlagSetter(flagSession);
        GetSpacesUseCase initializationGetSpacesUseCase = newTimeSource();
        ProcessCoroutineScope initializationScope = new ProcessCoroutineScope();
        target.setSpaceInitializationStateUseCase = new SetSpaceInitializationStateUseCase(LazyKt.lazyOf(bindingSession),
                syncFlagSetter, initializationGetSpacesUseCase, initializationScope);
        ObserveUserUseCase apptimizeObserveUserUseCase = newLocaleSource();
        ProcessCoroutineScope apptimizeScope = new ProcessCoroutineScope();
        target.setupApptimizeUseCase = new SetupDependencies(application, apptimizeObserveUserUseCase, apptimizeScope);
        ObserveUserUseCase branchObserveUserUseCase = newLocaleSource();
        ProcessCoroutineScope branchScope = new ProcessCoroutineScope();
        target.setupBranchUseCase = new SetupBranchUseCase(branchObserveUserUseCase, branchScope);
        // The only field filled from a scoped provider. Later get() calls return this same object.
        target.updateSpaceAvatarUseCase = updateSpaceAvatarUseCaseProvider.get();
        // The map pairs only MainActivity.class with a factory. This component supplies no factory
        // for any other class.
        target.injector = DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, mainActivityInjectorFactoryProvider),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Returns a new CleanUpMediaUseCase on every call. Both locator getters must return non-null.
     */
    public final CleanUpMediaUseCase newAuthUseCase() {
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        PendingContentRepository crashReporter = serviceLocator.getCrashReporter();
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
    public final class ActivityComponent implements AndroidInjector<MainActivity> {
        public final MainActivity activity;
        /**
         * One injector-factory provider per fragment class of the activity; dispatchingInjector()
         * maps each class to its provider.
         */
        public Provider<AndroidInjector.Factory<?>> rootFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> onboardingPageFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> loginFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> signUpFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> onboardingFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> infoBusinessFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> createBusinessAccountWebViewFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> upgradeBusinessAccountWebViewFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> welcomeFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> gridSpaceFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> designFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> solmeRexFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> editSpaceNameFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> publishDoneFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> createSpaceFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> addSpaceFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> changeSpaceLayoutFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> midaRexOptionFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> instagramAccountsPickerFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> accountFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> cellDataSettingsFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> switchBusinessAccountFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> manageSocialAccountsFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> belleTixAccountFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> collageFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> billingFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> shareFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> albumPreviewFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> addToSpaceBottomSheetInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> instagramBusinessFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> instagramReconnectFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> deleteSocialAccountConfirmationDialogFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> previewFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> publishPreviewFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> detailPublishFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> photoEditorFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> photoEditorDialogFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> textEditSheetInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> makeCollageFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> albumReleaseFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> instagramUpgradeFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> deleteFragmentInjectorFactory;
        public Provider<AndroidInjector.Factory<?>> publishFragmentInjectorFactory;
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
        public Provider<ParseDeeplinkUseCase> parseDeeplinkUseCaseProvider;
        public Provider<SpaceRepositoryHolder2> spaceRepositoryHolder2Provider;
        public Provider<GetUNUMPlanUseCase> getUNUMPlanUseCaseProvider;

        /**
         * Builds the activity-level bindings over the app-level providers. The marker argument is
         * ignored and exists only to pick this constructor.
         */
        public ActivityComponent(MainActivity activity, DefaultConstructorMarker marker) {
            this.activity = activity;
            mainActivityProvider = InstanceFactory.create(activity);
            fragmentActivityProvider = (Provider) mainActivityProvider;
            userRepositoryHolderProvider = () -> new UserRepositoryHolder(userSessionProvider.get());
            getCurrentPlanUseCaseProvider = () -> new GetCurrentPlanUseCase(spaceSyncRepositoryProvider.get());
            isPurchasedViaOtherPlatformProvider = () -> new IsPurchasedViaOtherPlatform(getCurrentPlanUseCaseProvider.get());
            observeSelectedAccountUseCaseProvider = () -> new ObserveSelectedAccountUseCase(accountRepositoryProvider.get());
            updateProfileDataUseCaseProvider = () -> new UpdateProfileDataUseCase(userSessionProvider.get(),
                    businessAccountRepositoryProvider.get(), connectionProvider.get());
            getSelectedAccountUseCaseProvider = () -> new GetSelectedAccountUseCase(accountRepositoryProvider.get());
            isBusinessSubscriptionActiveUseCaseProvider = () -> new IsBusinessSubscriptionActiveUseCase(businessAccountRepositoryProvider.get());
            selectAccountUseCaseProvider = () -> new SelectAccountUseCase(accountRepositoryProvider.get());
            invalidateBusinessAccountUseCaseProvider = () -> new InvalidateBusinessAccountUseCase(getSelectedAccountUseCaseProvider.get(),
                    businessAccountRepositoryProvider.get(), accountRepositoryProvider.get(),
                    isBusinessSubscriptionActiveUseCaseProvider.get(), selectAccountUseCaseProvider.get(), connectionProvider.get());
            getUNUMPlanUseCaseProvider = () -> new GetUNUMPlanUseCase(getSelectedAccountUseCaseProvider.get(),
                    isBusinessSubscriptionActiveUseCaseProvider.get(), getCurrentPlanUseCaseProvider.get());
            parseDeeplinkUseCaseProvider = () -> new ParseDeeplinkUseCase(userRepositoryHolderProvider.get(), getUNUMPlanUseCaseProvider.get());
            spaceRepositoryHolder2Provider = () -> new SpaceRepositoryHolder2(spaceRepositoryProvider.get());
            spaceQueryUseCaseProvider = () -> new SpaceQueryUseCase(spaceRepositoryProvider.get());
            // di2.ServiceFactory kind 0 builds the view model with its nine arguments in this order.
            mainActivityViewModelProvider = (Provider) new app.di2.ServiceFactory(userRepositoryHolderProvider,
                    isPurchasedViaOtherPlatformProvider, observeSelectedAccountUseCaseProvider, updateProfileDataUseCaseProvider,
                    invalidateBusinessAccountUseCaseProvider, parseDeeplinkUseCaseProvider, getSpacesUseCaseProvider,
                    spaceRepositoryHolder2Provider, spaceQueryUseCaseProvider, 0);
            notifyFreePlanUseCaseProvider = () -> new NotifyFreePlanUseCase(spaceSyncRepositoryProvider.get(),
                    syncRepositoryProvider.get(), getCurrentPlanUseCaseProvider.get());
            updateSubscriptionTokenUseCaseProvider = () -> new UpdateSubscriptionTokenUseCase(spaceSyncRepositoryProvider.get(),
                    syncRepositoryProvider.get());
            googleBillingProvider = () -> new GoogleBilling(activity, updateSubscriptionTokenUseCaseProvider.get(),
                    notifyFreePlanUseCaseProvider.get(), new BillingConnector(), syncRevenueCatUseCaseProvider.get());
            revenueCatBillingProvider = RevenueCatBilling::new;
            // One billing client per activity: the activity and its fragments share it.
            subscriptionBillingProvider = DoubleCheck.provider((Provider) googleBillingProvider);
            // One picker per activity; it registers itself on the activity's lifecycle.
            mediaPickerProvider = DoubleCheck.provider(() -> new MediaPicker(new MediaPickerContract(), activity));
        }

        @Override
        public void inject(MainActivity instance) {
            // dispatchingInjector() builds a new map on every call, so each injection gets its own
            // injector.
            instance.androidInjector = dispatchingInjector();
            // Receives the provider, not a view model, so the view model is produced only when the
            // factory is asked for one.
            instance.factory = new ViewModelProviderFactory<>(mainActivityViewModelProvider);
            instance.subscriptionBilling = subscriptionBillingProvider.get();
            instance.mediaPicker = mediaPickerProvider.get();
            instance.facebookCallbackManager = CallbackManager.Factory.create();
        }

        /**
         * Maps MainActivity and each fragment class that has an injector in this component to the
         * provider of its injector factory.
         */
        public final DispatchingAndroidInjector<Object> dispatchingInjector() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories =
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
                            .build();
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactories,
                    ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }
    }
}
