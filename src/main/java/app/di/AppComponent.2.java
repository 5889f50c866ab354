/*
 * Wires an application's dependency graph by hand as three nested levels of provider fields.
 * AppComponent holds application-wide providers. Its inner ActivityComponent builds per-activity
 * providers in its constructor from those outer fields and its own. The nested
 * TemplatesFragmentComponent does the same for one fragment, reading both outer levels through
 * AppComponent.this and ActivityComponent.this. ActivityComponent and TemplatesFragmentComponent
 * each inject their target in a(Object), and each hands it a class-to-factory map from
 * ActivityComponent.dispatchingInjector. Constructors read outer fields once, so outer providers
 * must be in place before an inner level is built, and a level must be built before its a(Object)
 * runs.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import java.util.Objects;
import java.util.Set;

import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.auth.view.login.LoginFragment;
import la.unum.design.auth.view.onboarding.OnboardingFragment;
import la.unum.design.auth.view.signup.SignUpFragment;
import la.unum.design.auth.view.welcome.WelcomeFragment;
import la.unum.design.collage.introduction.MakeCollageFragment;
import la.unum.design.collage.view.CollageFragment;
import la.unum.design.core.media.MediaPicker;
import la.unum.design.editor.view.PhotoEditorFragment;
import la.unum.design.grid.view.GridSpaceFragment;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.integration.InstagramUpgradeFragment;
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment;
import la.unum.design.grid.view.integration.option.picker.InstagramAccountsPickerFragment;
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment;
import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.view.publish.PublishPreviewFragment;
import la.unum.design.grid.view.share.view.ShareFragment;
import la.unum.design.grid.view.spaces.change.ChangeSpaceLayoutFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceFragment;
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment;
import la.unum.design.grid.view.solmerex.SolmeRexFragment;
import la.unum.design.root.RootFragment;
import la.unum.design.root.business.InfoBusinessFragment;
import la.unum.design.root.business.SwitchBusinessAccountFragment;
import la.unum.design.root.business.webview.CreateBusinessAccountWebViewFragment;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragment;
import la.unum.design.root.design.add.AddSpaceFragment;
import la.unum.design.root.publish.detail.DetailPublishFragment;
import la.unum.design.root.settings.CellDataSettingsFragment;
import la.unum.design.root.social.ManageSocialAccountsFragment;
import la.unum.design.root.social.dialogs.DeleteSocialAccountConfirmationDialogFragment;

/**
 * Top level of the graph, where each public df.a_2 field is one application-wide provider. The
 * inner components read these fields when they are constructed and pass the references they find
 * into their own factories. Replacing a field later does not reach providers already wired from
 * it. The exception is activityInjector, which dispatchingInjector reads on every call.
 */
public final class AppComponent implements le.a_2 {
    /**
     * Final reference that TemplatesFragmentComponent.a uses to fetch the AuthRepository instance
     * on each injection.
     */
    public final app.di.ServiceLocator appComponent;
    public final MainApplication application;
    public df.a_2<session.SessionManager> sessionManager;
    public df.a_2<remote.RetrofitService> retrofitService;
    public df.a_2<data.AccountDataStore> accountDataStore;
    public df.a_2<persistence.CacheStore> cacheStore;
    public df.a_2<persistence.H4Service> h4Service;
    public df.a_2<persistence.AuthApi> authApi;
    /**
     * Typed as Object; dispatchingInjector registers it as the entry for MainActivity and reads it
     * on every call rather than once at construction.
     */
    public df.a_2<Object> activityInjector;
    public df.a_2<network.AuthInterceptor> authInterceptor;
    public df.a_2<network.IPhoneService> iPhoneService;
    public df.a_2<network.SpaceRepository> spaceRepository;
    public df.a_2<network.SpaceService> spaceService;
    public df.a_2<logging.ErrorLogger> errorLogger;
    /**
     * Read by billingManager in the activity component and by templateBinder in the fragment
     * component.
     */
    public df.a_2<MainApplication> applicationProvider;
    public df.a_2<app.nordebex.BitmapUploader> bitmapUploader;
    public df.a_2<data.PreferencesStore> preferencesStore;
    public df.a_2<data.UserStore> userStore;
    public df.a_2<remote.RemoteSpaceRepository> spaceRepository2;
    public df.a_2<network.AccountSwitcherFlowFactory> accountSwitcherFlowFactory;
    public df.a_2<network.AccountSwitcherService> accountSwitcherService;
    public df.a_2<network.AccountSwitcher> accountSwitcher;
    public df.a_2<network.BitmapStore> bitmapStore;
    public df.a_2<data.ProjectStore> projectStore;
    public df.a_2<app.account.repository.AuthRepository> authRepository;
    public df.a_2<network.AccountService> accountService;
    public df.a_2<String> cdnVersion;
    public df.a_2<network.AccountConfigurationStore> accountConfigurationStore;
    public df.a_2<com.squareup.moshi.z_2> moshi;
    public df.a_2<network.RainbowService> rainbowService;
    public df.a_2<external.ExternalProvider> externalProvider;
    public df.a_2<network.AccountConfigurationFlow> accountConfigurationFlow;
    public df.a_2<purchase.BillingService> billingService;
    public df.a_2<purchase.BillingStore> billingStore;
    public df.a_2<purchase.BillingRepository> billingRepository;
    public df.a_2<events.EventTracker> eventTracker;
    public df.a_2<network.CdnUrlInterceptor> cdnUrlInterceptor;
    public df.a_2<analytics.AnalyticsProvider> analyticsProvider;
    public df.a_2<events.EventService> eventService;
    public df.a_2<app.di.AccountProvider> accountProvider;
    public df.a_2<SharedPreferences> sharedPreferences;
    public df.a_2<data.AuthService> authService;
    public df.a_2<sync.SyncSettings> syncSettings;
    public df.a_2<network.CreateSpaceService> createSpaceService;
    public df.a_2<network.ErrorRearranger> errorRearranger;
    public df.a_2<network.AccountOptionsService> accountOptionsService;
    public df.a_2<upload.RetrofitUploader> retrofitUploader;

    /**
     * Activity-level graph for one MainActivity. The constructor wires every provider once, and
     * a(Object) injects the activity. dispatchingInjector builds the class-to-factory map handed
     * to the activity and to the nested fragment component. As an inner class it reaches
     * application-level providers through AppComponent.this.
     */
    public final class ActivityComponent implements le.a_2 {
        public final MainActivity activity;
        /**
         * Each of these Object-typed fields is created from this component and registered by
         * dispatchingInjector under exactly one fragment class, so each must be assigned before
         * the first dispatchingInjector call.
         */
        public df.a_2<Object> rootFragmentInjectorFactory;
        public df.a_2<Object> tabsFragmentInjectorFactory;
        public df.a_2<Object> loginFragmentInjectorFactory;
        public df.a_2<Object> signUpFragmentInjectorFactory;
        public df.a_2<Object> onboardingFragmentInjectorFactory;
        public df.a_2<Object> infoBusinessFragmentInjectorFactory;
        public df.a_2<Object> createBusinessAccountWebViewFragmentInjectorFactory;
        public df.a_2<Object> upgradeBusinessAccountWebViewFragmentInjectorFactory;
        public df.a_2<Object> welcomeFragmentInjectorFactory;
        public df.a_2<Object> gridSpaceFragmentInjectorFactory;
        public df.a_2<Object> spaceInfoFragmentInjectorFactory;
        public df.a_2<Object> solmeRexFragmentInjectorFactory;
        public df.a_2<Object> editSpaceNameFragmentInjectorFactory;
        public df.a_2<Object> spaceOptionsFragmentInjectorFactory;
        public df.a_2<Object> createSpaceFragmentInjectorFactory;
        public df.a_2<Object> addSpaceFragmentInjectorFactory;
        public df.a_2<Object> changeSpaceLayoutFragmentInjectorFactory;
        public df.a_2<Object> midaRexOptionFragmentInjectorFactory;
        public df.a_2<Object> instagramAccountsPickerFragmentInjectorFactory;
        public df.a_2<Object> accountPickerSheetFragmentInjectorFactory;
        public df.a_2<Object> cellDataSettingsFragmentInjectorFactory;
        public df.a_2<Object> switchBusinessAccountFragmentInjectorFactory;
        public df.a_2<Object> manageSocialAccountsFragmentInjectorFactory;
        public df.a_2<Object> belleTixAccountFragmentInjectorFactory;
        public df.a_2<Object> collageFragmentInjectorFactory;
        public df.a_2<Object> collageLayoutFragmentInjectorFactory;
        public df.a_2<Object> shareFragmentInjectorFactory;
        public df.a_2<Object> albumPreviewFragmentInjectorFactory;
        public df.a_2<Object> albumListFragmentInjectorFactory;
        public df.a_2<Object> albumEditFragmentInjectorFactory;
        public df.a_2<Object> spaceOptionsDialogFragmentInjectorFactory;
        public df.a_2<Object> deleteSocialAccountConfirmationDialogFragmentInjectorFactory;
        public df.a_2<Object> previewFragmentInjectorFactory;
        public df.a_2<Object> publishPreviewFragmentInjectorFactory;
        public df.a_2<Object> detailPublishFragmentInjectorFactory;
        public df.a_2<Object> photoEditorFragmentInjectorFactory;
        public df.a_2<Object> filtersFragmentInjectorFactory;
        public df.a_2<Object> cropFragmentInjectorFactory;
        public df.a_2<Object> makeCollageFragmentInjectorFactory;
        public df.a_2<Object> collagePickerFragmentInjectorFactory;
        public df.a_2<Object> instagramUpgradeFragmentInjectorFactory;
        public df.a_2<Object> upgradeFragmentInjectorFactory;
        public df.a_2<Object> templatesFragmentInjectorFactory;
        /**
         * Activity-level providers built in the constructor. Several are passed into others there,
         * so consumers share one provider object rather than getting copies.
         */
        public df.a_2<grid.GridLoader> gridLoader;
        public df.a_2<app.account.repository.SyncRepository> syncRepository;
        public df.a_2<grid.GridUpdater> gridUpdater;
        public df.a_2<spacedata.SpaceReader> spaceReader;
        public df.a_2<grid.GridSyncer> gridSyncer;
        public df.a_2<spacedata.SpaceCreator> spaceCreator;
        public df.a_2<spacedata.SpaceDeleter> spaceDeleter;
        public df.a_2<spacedata.SpaceMover> spaceMover;
        public df.a_2<spacedata.SpaceEditor> spaceEditor;
        public df.a_2<spacemedia.MediaRepository> mediaRepository;
        public df.a_2<gridmedia.GridMediaLoader> gridMediaLoader;
        public df.a_2<publish.PublishScheduler> publishScheduler;
        public df.a_2<publish.PublishRepository> publishRepository;
        public df.a_2<la.unum.design.MainViewModel> mainViewModel;
        public df.a_2<MainActivity> mainActivity;
        public df.a_2<sync.SyncUploader> syncUploader;
        public df.a_2<sync.SyncManager> syncManager;
        public df.a_2<billing.ProductStore> productStore;
        public df.a_2<billing.PurchaseClient> purchaseClient;
        public df.a_2<billing.BillingManager> billingManager;
        public df.a_2<FragmentActivity> fragmentActivity;
        public df.a_2<MediaPicker> mediaPicker;
        public df.a_2<tracking.ScreenTracker> screenTracker;
        public df.a_2<data.DraftStore> draftStore;
        public df.a_2<session.SessionActivityObserver> sessionActivityObserver;
        public df.a_2<connect.ConnectionManager> connectionManager;
        public df.a_2<tabs.TabController> tabController;
        public df.a_2<dialogs.DialogController> dialogController;
        public df.a_2<dialogs.DialogQueue> dialogQueue;
        public df.a_2<Object> accountConnector;
        public df.a_2<Object> tipsController;
        public df.a_2<Object> activityRouter;
        public df.a_2<Object> overlayController;

        /**
         * Assigns fields in dependency order: the fragment injector factories first, then the data
         * providers. Each data provider is created only after every provider it is given, because
         * a field or local that is still null would be captured as null. Outer providers are read
         * once, here, from AppComponent.this.
         */
        public ActivityComponent(MainActivity activityInstance, MainActivityInjectorFactory injectorFactory) {
            activity = activityInstance;
            // Each injector factory provider receives this component, so it can reach the
            // activity-level public fields assigned further down once they are set.
            rootFragmentInjectorFactory = new di.RootFragmentInjectorFactoryProvider(this);
            tabsFragmentInjectorFactory = new di.TabsFragmentInjectorFactoryProvider(this);
            loginFragmentInjectorFactory = new di.LoginFragmentInjectorFactoryProvider(this);
            signUpFragmentInjectorFactory = new di.SignUpFragmentInjectorFactoryProvider(this);
            onboardingFragmentInjectorFactory = new di.OnboardingFragmentInjectorFactoryProvider(this);
            infoBusinessFragmentInjectorFactory = new di.InfoBusinessFragmentInjectorFactoryProvider(this);
            createBusinessAccountWebViewFragmentInjectorFactory = new di.CreateBusinessAccountWebViewFragmentInjectorFactoryProvider(this);
            upgradeBusinessAccountWebViewFragmentInjectorFactory = new di.UpgradeBusinessAccountWebViewFragmentInjectorFactoryProvider(this);
            welcomeFragmentInjectorFactory = new di.WelcomeFragmentInjectorFactoryProvider(this);
            gridSpaceFragmentInjectorFactory = new di.GridSpaceFragmentInjectorFactoryProvider(this);
            spaceInfoFragmentInjectorFactory = new di.SpaceInfoFragmentInjectorFactoryProvider(this);
            solmeRexFragmentInjectorFactory = new di.SolmeRexFragmentInjectorFactoryProvider(this);
            editSpaceNameFragmentInjectorFactory = new di.EditSpaceNameFragmentInjectorFactoryProvider(this);
            spaceOptionsFragmentInjectorFactory = new di.SpaceOptionsFragmentInjectorFactoryProvider(this);
            createSpaceFragmentInjectorFactory = new di.CreateSpaceFragmentInjectorFactoryProvider(this);
            addSpaceFragmentInjectorFactory = new di.AddSpaceFragmentInjectorFactoryProvider(this);
            this.changeSpaceLayoutFragmentInjectorFactory = new di.ChangeSpaceLayoutFragmentInjectorFactoryProvider(this);
            midaRexOptionFragmentInjectorFactory = new di.MidaRexOptionFragmentInjectorFactoryProvider(this);
            this.instagramAccountsPickerFragmentInjectorFactory = new di.InstagramAccountsPickerFragmentInjectorFactoryProvider(this);
            accountPickerSheetFragmentInjectorFactory = new di.AccountPickerSheetFragmentInjectorFactoryProvider(this);
            cellDataSettingsFragmentInjectorFactory = new di.CellDataSettingsFragmentInjectorFactoryProvider(this);
            switchBusinessAccountFragmentInjectorFactory = new di.SwitchBusinessAccountFragmentInjectorFactoryProvider(this);
            manageSocialAccountsFragmentInjectorFactory = new di.ManageSocialAccountsFragmentInjectorFactoryProvider(this);
            belleTixAccountFragmentInjectorFactory = new di.BelleTixAccountFragmentInjectorFactoryProvider(this);
            collageFragmentInjectorFactory = new di.CollageFragmentInjectorFactoryProvider(this);
            collageLayoutFragmentInjectorFactory = new di.CollageLayoutFragmentInjectorFactoryProvider(this);
            shareFragmentInjectorFactory = new di.ShareFragmentInjectorFactoryProvider(this);
            albumPreviewFragmentInjectorFactory = new di.AlbumPreviewFragmentInjectorFactoryProvider(this);
            albumListFragmentInjectorFactory = new di.AlbumListFragmentInjectorFactoryProvider(this);
            albumEditFragmentInjectorFactory = new di.AlbumEditFragmentInjectorFactoryProvider(this);
            spaceOptionsDialogFragmentInjectorFactory = new di.SpaceOptionsDialogFragmentInjectorFactoryProvider(this);
            deleteSocialAccountConfirmationDialogFragmentInjectorFactory = new di.DeleteSocialAccountConfirmationDialogFragmentInjectorFactoryProvider(this);
            previewFragmentInjectorFactory = new di.PreviewFragmentInjectorFactoryProvider(this);
            publishPreviewFragmentInjectorFactory = new di.PublishPreviewFragmentInjectorFactoryProvider(this);
            detailPublishFragmentInjectorFactory = new di.DetailPublishFragmentInjectorFactoryProvider(this);
            photoEditorFragmentInjectorFactory = new di.PhotoEditorFragmentInjectorFactoryProvider(this);
            filtersFragmentInjectorFactory = new di.FiltersFragmentInjectorFactoryProvider(this);
            cropFragmentInjectorFactory = new di.CropFragmentInjectorFactoryProvider(this);
            makeCollageFragmentInjectorFactory = new di.MakeCollageFragmentInjectorFactoryProvider(this);
            collagePickerFragmentInjectorFactory = new di.CollagePickerFragmentInjectorFactoryProvider(this);
            instagramUpgradeFragmentInjectorFactory = new di.InstagramUpgradeFragmentInjectorFactoryProvider(this);
            upgradeFragmentInjectorFactory = new di.UpgradeFragmentInjectorFactoryProvider(this);
            templatesFragmentInjectorFactory = new di.TemplatesFragmentInjectorFactoryProvider(this);
            // The same outer authInterceptor provider feeds both gridLoader and gridSyncer below.
            df.a_2<network.AuthInterceptor> authInterceptorProvider = AppComponent.this.authInterceptor;
            // Kept in a local as well as the field because gridMediaLoader and mainViewModel
            // receive it below.
            gridfactory.GridFactory gridLoaderFactory = new gridfactory.GridFactory(authInterceptorProvider, 20);
            // The cast through the raw df.a_2 type stores a factory of another declared class
            // under this field's generic type. Only the raw type is checked at run time because
            // generics are erased, so a mismatch would surface where a value from get() is used,
            // not here.
            gridLoader = (df.a_2<grid.GridLoader>) (df.a_2) gridLoaderFactory;
            df.a_2<network.IPhoneService> iPhoneServiceProvider = AppComponent.this.iPhoneService;
            // syncRepositoryFactory is passed to gridUpdater, mediaRepository and syncManager, so
            // all three draw on this one provider object.
            factories.SingleFactory syncRepositoryFactory = new factories.SingleFactory(iPhoneServiceProvider, 21);
            syncRepository = (df.a_2<app.account.repository.SyncRepository>) (df.a_2) syncRepositoryFactory;
            // The assignment inside the cast stores the new factory in the field and keeps it in a
            // local in one statement; mainViewModel below is given the local.
            gridfactory.GridFactory gridUpdaterFactory = (gridfactory.GridFactory) (gridUpdater = (df.a_2<grid.GridUpdater>) (df.a_2) new gridfactory.GridFactory(syncRepositoryFactory, 21));
            df.a_2<network.SpaceRepository> spaceRepositoryProvider = AppComponent.this.spaceRepository;
            // spaceRepositoryProvider, read once from the outer component, is shared by
            // spaceReader, spaceCreator, spaceMover and spaceEditor.
            factories.SingleFactory spaceReaderFactory = (factories.SingleFactory) (spaceReader = (df.a_2<spacedata.SpaceReader>) (df.a_2) new factories.SingleFactory(spaceRepositoryProvider, 19));
            df.a_2<network.SpaceService> spaceServiceProvider = AppComponent.this.spaceService;
            df.a_2<logging.ErrorLogger> errorLoggerProvider = AppComponent.this.errorLogger;
            tripletfactory.TripleFactory gridSyncerFactory = (tripletfactory.TripleFactory) (gridSyncer = (df.a_2<grid.GridSyncer>) (df.a_2) new tripletfactory.TripleFactory(authInterceptorProvider, spaceServiceProvider, errorLoggerProvider, 5));
            // spaceCreator, spaceDeleter and spaceMover must be built before spaceEditor and
            // mediaRepository, which receive these exact locals.
            factories.SingleFactory spaceCreatorFactory = new factories.SingleFactory(spaceRepositoryProvider, 14);
            spaceCreator = (df.a_2<spacedata.SpaceCreator>) (df.a_2) spaceCreatorFactory;
            factories.SingleFactory spaceDeleterFactory = new factories.SingleFactory(spaceServiceProvider, 15);
            spaceDeleter = (df.a_2<spacedata.SpaceDeleter>) (df.a_2) spaceDeleterFactory;
            factories.SingleFactory spaceMoverFactory = (factories.SingleFactory) (spaceMover = (df.a_2<spacedata.SpaceMover>) (df.a_2) new factories.SingleFactory(spaceRepositoryProvider, 20));
            // spaceEditor takes six providers: the creator, deleter and mover factories plus the
            // outer space service, space repository and error logger.
            sixfactory.SixFactory spaceEditorFactory = (sixfactory.SixFactory) (spaceEditor = (df.a_2<spacedata.SpaceEditor>) (df.a_2) new sixfactory.SixFactory(spaceCreatorFactory, spaceServiceProvider, spaceRepositoryProvider, spaceDeleterFactory, spaceMoverFactory, errorLoggerProvider, 1));
            tripletfactory.TripleFactory mediaRepositoryFactory = (tripletfactory.TripleFactory) (mediaRepository = (df.a_2<spacemedia.MediaRepository>) (df.a_2) new tripletfactory.TripleFactory(spaceCreatorFactory, spaceDeleterFactory, syncRepositoryFactory, 10));
            // gridMediaLoader combines the same gridLoader and mediaRepository provider objects
            // that other consumers see.
            pairfactory.PairFactory gridMediaLoaderFactory = (pairfactory.PairFactory) (gridMediaLoader = (df.a_2<gridmedia.GridMediaLoader>) (df.a_2) new pairfactory.PairFactory(gridLoaderFactory, mediaRepositoryFactory, 12));
            df.a_2<remote.RetrofitService> retrofitServiceProvider = AppComponent.this.retrofitService;
            // publishScheduler and publishRepository are two PublishFactory instances over the
            // same retrofitService provider, differing only in their final argument.
            publishfactory.PublishFactory publishSchedulerFactory = (publishfactory.PublishFactory) (publishScheduler = (df.a_2<publish.PublishScheduler>) (df.a_2) new publishfactory.PublishFactory(retrofitServiceProvider, 10));
            publishfactory.PublishFactory publishRepositoryFactory = (publishfactory.PublishFactory) (publishRepository = (df.a_2<publish.PublishRepository>) (df.a_2) new publishfactory.PublishFactory(retrofitServiceProvider, 5));
            df.a_2<data.AccountDataStore> accountDataStoreProvider = AppComponent.this.accountDataStore;
            viewmodelfactory.NineFactory mainViewModelFactory;
            // mainViewModel gathers nine providers: eight wired above plus the outer
            // accountDataStore. a(Object) passes this provider itself, not a built view model,
            // into the activity's ViewModelFactory.
            mainViewModel = mainViewModelFactory = new viewmodelfactory.NineFactory(gridLoaderFactory, gridUpdaterFactory, spaceReaderFactory, gridSyncerFactory, spaceEditorFactory, gridMediaLoaderFactory, accountDataStoreProvider, publishSchedulerFactory, publishRepositoryFactory, 0);
            // mainActivity is built from activityInstance, and fragmentActivity,
            // sessionActivityObserver, activityRouter and productStore are all derived from this
            // one object.
            ne.c mainActivityFactory = (ne.c) (mainActivity = new ne.c<>(activityInstance));
            df.a_2<app.nordebex.BitmapUploader> bitmapUploaderProvider = AppComponent.this.bitmapUploader;
            // syncUploader and syncManager take the same two outer providers, the service also
            // used by syncRepository and bitmapUploader; syncManager adds the shared
            // syncRepositoryFactory.
            pairfactory.PairFactory syncUploaderFactory = (pairfactory.PairFactory) (syncUploader = (df.a_2<sync.SyncUploader>) (df.a_2) new pairfactory.PairFactory(iPhoneServiceProvider, bitmapUploaderProvider, 6));
            tripletfactory.TripleFactory syncManagerFactory = (tripletfactory.TripleFactory) (syncManager = (df.a_2<sync.SyncManager>) (df.a_2) new tripletfactory.TripleFactory(iPhoneServiceProvider, bitmapUploaderProvider, syncRepositoryFactory, 3));
            // Shared singleton factory, passed to productStore as it is, without the instanceof
            // check applied to the stored fields.
            sync.SyncSchedulerFactory syncSchedulerFactory = sync.SyncSchedulerFactory.InstanceHolder.INSTANCE;
            df.a_2<data.UserStore> userStoreProvider = AppComponent.this.userStore;
            // productStore is assembled from the activity, the sync uploader and manager, the sync
            // scheduler and the outer userStore, then stored through the check that follows.
            df.a_2 productStoreFactory = new factories.FiveFactory(mainActivityFactory, syncUploaderFactory, syncManagerFactory, syncSchedulerFactory, userStoreProvider, 3);
            Object uninitialized = ne.a_2.c;
            // Scoped bindings are wrapped in a caching provider unless they already are one.
            productStore = !(productStoreFactory instanceof ne.a_2) ? new ne.a_2<>(productStoreFactory) : productStoreFactory;
            df.a_2 purchaseClientFactory = billing.PurchaseClientFactory.InstanceHolder.INSTANCE;
            // Same check written as an if. purchaseClientFactory itself is replaced, so the
            // purchaseClient field and billingManagerFactory below hold the same provider object.
            if (!(purchaseClientFactory instanceof ne.a_2)) {
                purchaseClientFactory = new ne.a_2<>(purchaseClientFactory);
            }
            purchaseClient = purchaseClientFactory;
            df.a_2 appProvider = AppComponent.this.applicationProvider;
            // Reads the field rather than productStoreFactory, so billingManager depends on the
            // checked productStore. This must stay after productStore is assigned, or null would
            // be captured.
            df.a_2<billing.ProductStore> productStoreProvider = productStore;
            // BillingManagerFactory receives the application provider, the stored productStore and
            // the purchaseClient provider chosen above.
            df.a_2 billingManagerFactory = new BillingManagerFactory(appProvider, productStoreProvider, purchaseClientFactory);
            billingManager = !(billingManagerFactory instanceof ne.a_2) ? new ne.a_2<>(billingManagerFactory) : billingManagerFactory;
            df.a_2<MainActivity> mainActivityProvider = mainActivity;
            // fragmentActivity reads the mainActivity field assigned above, and mediaPicker then
            // depends on it.
            FragmentActivityFactory fragmentActivityFactory = (FragmentActivityFactory) (fragmentActivity = new FragmentActivityFactory(mainActivityProvider));
            analytics.MediaAnalyticsFactory mediaAnalyticsFactory = analytics.MediaAnalyticsFactory.InstanceHolder.INSTANCE;
            // mediaPicker pairs the analytics singleton factory with fragmentActivity and is
            // stored through the same instanceof check.
            df.a_2 mediaPickerFactory = new pairfactory.PairFactory(mediaAnalyticsFactory, fragmentActivityFactory, 11);
            mediaPicker = !(mediaPickerFactory instanceof ne.a_2) ? new ne.a_2<>(mediaPickerFactory) : mediaPickerFactory;
            df.a_2 screenTrackerFactory = ScreenTrackerFactory.InstanceHolder.INSTANCE;
            screenTracker = !(screenTrackerFactory instanceof ne.a_2) ? new ne.a_2<>(screenTrackerFactory) : screenTrackerFactory;
            // Same outer retrofitService provider read earlier for the publish factories, fetched
            // again into its own local for draftStore.
            df.a_2<remote.RetrofitService> retrofitServiceForDrafts = AppComponent.this.retrofitService;
            factories.SingleFactory draftStoreFactory = (factories.SingleFactory) (draftStore = (df.a_2<data.DraftStore>) (df.a_2) new factories.SingleFactory(retrofitServiceForDrafts, 8));
            df.a_2<MainActivity> mainActivityForObserver = mainActivity;
            // sessionActivityObserver is built from mainActivity and fed into connectionManager
            // below.
            SessionActivityObserverFactory sessionActivityObserverFactory = (SessionActivityObserverFactory) (sessionActivityObserver = new SessionActivityObserverFactory(mainActivityForObserver));
            df.a_2<network.AccountSwitcherFlowFactory> accountSwitcherFlowFactoryProvider = AppComponent.this.accountSwitcherFlowFactory;
            df.a_2<logging.ErrorLogger> errorLoggerForConnection = AppComponent.this.errorLogger;
            // connectionManager gets the draftStoreFactory local while accountConnector gets the
            // draftStore field. Both are the same object, because draftStore is stored without the
            // instanceof check.
            df.a_2 connectionManagerFactory = new factories.FourFactory(accountSwitcherFlowFactoryProvider, draftStoreFactory, errorLoggerForConnection, sessionActivityObserverFactory, 6);
            connectionManager = !(connectionManagerFactory instanceof ne.a_2) ? new ne.a_2<>(connectionManagerFactory) : connectionManagerFactory;
            // tabController, dialogController and dialogQueue come from shared singleton factories
            // and are not passed to any other provider in this constructor.
            df.a_2 tabControllerFactory = tabs.TabControllerFactory.InstanceHolder.INSTANCE;
            tabController = !(tabControllerFactory instanceof ne.a_2) ? new ne.a_2<>(tabControllerFactory) : tabControllerFactory;
            df.a_2 dialogControllerFactory = dialogs.DialogControllerFactory.InstanceHolder.INSTANCE;
            dialogController = !(dialogControllerFactory instanceof ne.a_2) ? new ne.a_2<>(dialogControllerFactory) : dialogControllerFactory;
            df.a_2 dialogQueueFactory = dialogs.DialogQueueFactory.InstanceHolder.INSTANCE;
            dialogQueue = !(dialogQueueFactory instanceof ne.a_2) ? new ne.a_2<>(dialogQueueFactory) : dialogQueueFactory;
            // Reads the connectionManager field after the check above, so accountConnector shares
            // the stored provider with anything else that reads the field.
            df.a_2<connect.ConnectionManager> connectionManagerProvider = connectionManager;
            df.a_2<data.DraftStore> draftStoreProvider = draftStore;
            df.a_2<network.AccountSwitcherService> accountSwitcherServiceProvider = AppComponent.this.accountSwitcherService;
            df.a_2<network.AccountSwitcher> accountSwitcherProvider = AppComponent.this.accountSwitcher;
            df.a_2<network.RainbowService> rainbowServiceProvider = AppComponent.this.rainbowService;
            // accountConnector combines connection, drafts, the outer account switcher service and
            // switcher, and the rainbow service.
            df.a_2 accountConnectorFactory = new factories.FiveFactory(connectionManagerProvider, draftStoreProvider, accountSwitcherServiceProvider, accountSwitcherProvider, rainbowServiceProvider, 5);
            accountConnector = !(accountConnectorFactory instanceof ne.a_2) ? new ne.a_2<>(accountConnectorFactory) : accountConnectorFactory;
            df.a_2 tipsControllerFactory = tips.TipsControllerFactory.InstanceHolder.INSTANCE;
            tipsController = !(tipsControllerFactory instanceof ne.a_2) ? new ne.a_2<>(tipsControllerFactory) : tipsControllerFactory;
            df.a_2<MainActivity> mainActivityForRouter = mainActivity;
            // activityRouter is a ConnectFactory over the mainActivity field, stored through the
            // same instanceof check.
            df.a_2 activityRouterFactory = new connect.ConnectFactory(mainActivityForRouter, 20);
            activityRouter = !(activityRouterFactory instanceof ne.a_2) ? new ne.a_2<>(activityRouterFactory) : activityRouterFactory;
            // tipsController, activityRouter and overlayController feed no other provider here, so
            // their order among themselves does not matter.
            df.a_2 overlayControllerFactory = overlay.OverlayControllerFactory.InstanceHolder.INSTANCE;
            overlayController = !(overlayControllerFactory instanceof ne.a_2) ? new ne.a_2<>(overlayControllerFactory) : overlayControllerFactory;
        }

        /**
         * Injects a MainActivity; the cast throws ClassCastException for any other type.
         * billingManager, mediaPicker and screenTracker are resolved with get() at this point,
         * while viewModelFactory receives the mainViewModel provider itself.
         */
        @Override
        public void a(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // dispatchingInjector() is rebuilt on each call, not cached, so it reflects the
            // activityInjector field as it stands at injection time.
            activity.androidInjector = dispatchingInjector();
            activity.viewModelFactory = new viewmodel.ViewModelFactory<>(mainViewModel);
            activity.billingManager = billingManager.get();
            activity.mediaPicker = mediaPicker.get();
            activity.screenTracker = screenTracker.get();
        }

        // Maps each injectable class to the provider of its injector factory.
        public final le.b_2<Object> dispatchingInjector() {
            // The argument 44 equals the number of c(...) entries added below: MainActivity plus
            // 43 fragment classes. Adding a fragment means adding both a field and an entry here.
            com.google.common.collect.n_2.a_2 builder = com.google.common.collect.n_2.b(44);
            // Unlike the other entries, MainActivity's entry is the outer activityInjector field
            // rather than an activity-level field.
            builder.c(MainActivity.class, AppComponent.this.activityInjector);
            builder.c(RootFragment.class, rootFragmentInjectorFactory);
            builder.c(tabs.TabsFragment.class, tabsFragmentInjectorFactory);
            builder.c(LoginFragment.class, loginFragmentInjectorFactory);
            builder.c(SignUpFragment.class, signUpFragmentInjectorFactory);
            builder.c(OnboardingFragment.class, onboardingFragmentInjectorFactory);
            builder.c(InfoBusinessFragment.class, infoBusinessFragmentInjectorFactory);
            builder.c(CreateBusinessAccountWebViewFragment.class, createBusinessAccountWebViewFragmentInjectorFactory);
            builder.c(UpgradeBusinessAccountWebViewFragment.class, upgradeBusinessAccountWebViewFragmentInjectorFactory);
            builder.c(WelcomeFragment.class, welcomeFragmentInjectorFactory);
            builder.c(GridSpaceFragment.class, gridSpaceFragmentInjectorFactory);
            builder.c(spaceinfo.SpaceInfoFragment.class, spaceInfoFragmentInjectorFactory);
            builder.c(SolmeRexFragment.class, solmeRexFragmentInjectorFactory);
            builder.c(EditSpaceNameFragment.class, editSpaceNameFragmentInjectorFactory);
            builder.c(spaceoptions.SpaceOptionsFragment.class, spaceOptionsFragmentInjectorFactory);
            builder.c(CreateSpaceFragment.class, createSpaceFragmentInjectorFactory);
            builder.c(AddSpaceFragment.class, addSpaceFragmentInjectorFactory);
            builder.c(ChangeSpaceLayoutFragment.class, changeSpaceLayoutFragmentInjectorFactory);
            builder.c(MidaRexOptionFragment.class, midaRexOptionFragmentInjectorFactory);
            builder.c(InstagramAccountsPickerFragment.class, instagramAccountsPickerFragmentInjectorFactory);
            builder.c(accountpicker.AccountPickerSheetFragment.class, accountPickerSheetFragmentInjectorFactory);
            builder.c(CellDataSettingsFragment.class, cellDataSettingsFragmentInjectorFactory);
            builder.c(SwitchBusinessAccountFragment.class, switchBusinessAccountFragmentInjectorFactory);
            builder.c(ManageSocialAccountsFragment.class, manageSocialAccountsFragmentInjectorFactory);
            builder.c(BelleTixAccountFragment.class, belleTixAccountFragmentInjectorFactory);
            builder.c(CollageFragment.class, collageFragmentInjectorFactory);
            builder.c(collagelayout.CollageLayoutFragment.class, collageLayoutFragmentInjectorFactory);
            builder.c(ShareFragment.class, shareFragmentInjectorFactory);
            builder.c(AlbumPreviewFragment.class, albumPreviewFragmentInjectorFactory);
            builder.c(albums.AlbumListFragment.class, albumListFragmentInjectorFactory);
            builder.c(albumedit.AlbumEditFragment.class, albumEditFragmentInjectorFactory);
            builder.c(spaceoptions.SpaceOptionsDialogFragment.class, spaceOptionsDialogFragmentInjectorFactory);
            builder.c(DeleteSocialAccountConfirmationDialogFragment.class, deleteSocialAccountConfirmationDialogFragmentInjectorFactory);
            builder.c(PreviewFragment.class, previewFragmentInjectorFactory);
            builder.c(PublishPreviewFragment.class, publishPreviewFragmentInjectorFactory);
            builder.c(DetailPublishFragment.class, detailPublishFragmentInjectorFactory);
            builder.c(PhotoEditorFragment.class, photoEditorFragmentInjectorFactory);
            builder.c(filters.FiltersFragment.class, filtersFragmentInjectorFactory);
            builder.c(crop.CropFragment.class, cropFragmentInjectorFactory);
            builder.c(MakeCollageFragment.class, makeCollageFragmentInjectorFactory);
            builder.c(collagepicker.CollagePickerFragment.class, collagePickerFragmentInjectorFactory);
            builder.c(InstagramUpgradeFragment.class, instagramUpgradeFragmentInjectorFactory);
            builder.c(upgrade.UpgradeFragment.class, upgradeFragmentInjectorFactory);
            builder.c(templates.TemplatesFragment.class, templatesFragmentInjectorFactory);
            // A new map is built each time this method runs, from a(Object) here and from
            // TemplatesFragmentComponent.a. Each injected object therefore gets its own map over
            // the same provider fields.
            com.google.common.collect.n_2 injectorFactories = builder.a();
            com.google.common.collect.n_2 emptyFactories = com.google.common.collect.v_2.g;
            return new le.b_2<>(injectorFactories, emptyFactories);
        }

        /**
         * Fragment-level graph for one TemplatesFragment, nested in ActivityComponent. The
         * constructor wires template providers from all three levels, and a(Object) injects the
         * fragment.
         */
        public final class TemplatesFragmentComponent implements le.a_2 {
            public final templates.TemplatesFragment fragment;
            public df.a_2<spacedata.SpaceLoader> spaceLoader;
            public df.a_2<layout.LayoutRepository> layoutRepository;
            public df.a_2<templatelist.TemplateSelection> templateSelection;
            public df.a_2<templatelist.TemplateClickHandler> templateClickHandler;
            public df.a_2<templatelist.TemplateBinder> templateBinder;
            /**
             * The constructor adds exactly one provider to this set, templateBinder, and
             * templateAdapter is built from it.
             */
            public df.a_2<Set<binders.ItemBinder<binders.BindableItem>>> itemBinders;
            public df.a_2<templatelist.TemplateAdapter> templateAdapter;
            public df.a_2<limits.SpaceLimitChecker> spaceLimitChecker;
            public df.a_2<data.TemplateStore> templateStore;
            public df.a_2<layout.LayoutSelector> layoutSelector;
            public df.a_2<templates.TemplatesViewModel> templatesViewModel;

            /**
             * Wires providers in dependency order. spaceReader comes from the activity level and
             * accountDataStore, createSpaceService and retrofitService from the application level,
             * each read once here.
             */
            public TemplatesFragmentComponent(templates.TemplatesFragment fragmentInstance, TemplatesFragmentInjectorFactory injectorFactory) {
                fragment = fragmentInstance;
                AppComponent component = AppComponent.this;
                df.a_2<network.SpaceRepository> spaceRepositoryProvider = component.spaceRepository;
                spaceLoader = (df.a_2<spacedata.SpaceLoader>) (df.a_2) new factories.SingleFactory(spaceRepositoryProvider, 18);
                df.a_2<network.CreateSpaceService> createSpaceServiceProvider = component.createSpaceService;
                // layoutRepository is shared by templateBinder and layoutSelector.
                layoutRepository = (df.a_2<layout.LayoutRepository>) (df.a_2) new gridfactory.GridFactory(createSpaceServiceProvider, 23);
                df.a_2 templateSelectionFactory = templatelist.TemplateSelectionFactory.InstanceHolder.INSTANCE;
                Object uninitialized = ne.a_2.c;
                // Once stored, templateSelection and templateClickHandler are passed to both
                // templateBinder and templatesViewModel, so both see the same provider objects.
                templateSelection = !(templateSelectionFactory instanceof ne.a_2) ? new ne.a_2<>(templateSelectionFactory) : templateSelectionFactory;
                templatelist.TemplateClickHandlerFactory clickHandlerFactory = templatelist.TemplateClickHandlerFactory.InstanceHolder.INSTANCE;
                df.a_2 clickHandlerProvider;
                // The upcast to Object lets the instanceof compile whatever the relation between
                // the factory class and ne.a_2; the result matches the ternary form used
                // elsewhere.
                if ((Object) clickHandlerFactory instanceof ne.a_2) {
                    clickHandlerProvider = clickHandlerFactory;
                } else {
                    clickHandlerProvider = new ne.a_2<>(clickHandlerFactory);
                }
                // clickHandlerProvider, the object chosen by the check, is also what
                // templateBinder receives below.
                templateClickHandler = clickHandlerProvider;
                df.a_2<MainApplication> appProvider = AppComponent.this.applicationProvider;
                df.a_2<spacedata.SpaceReader> spaceReaderProvider = ActivityComponent.this.spaceReader;
                df.a_2<layout.LayoutRepository> layoutRepositoryProvider = layoutRepository;
                df.a_2<templatelist.TemplateSelection> templateSelectionProvider = templateSelection;
                // templateBinder reads the application provider plus the providers above. It must
                // come after layoutRepository, templateSelection and templateClickHandler are set,
                // or null would be captured.
                df.a_2 templateBinderFactory = new factories.FiveFactory(appProvider, spaceReaderProvider, layoutRepositoryProvider, templateSelectionProvider, clickHandlerProvider, 13);
                templateBinder = !(templateBinderFactory instanceof ne.a_2) ? new ne.a_2<>(templateBinderFactory) : templateBinderFactory;
                ne.d_2.b_2 bindersBuilder = ne.d_2.a(1, 0);
                df.a_2<templatelist.TemplateBinder> templateBinderProvider = templateBinder;
                // templateBinder is the only provider added to the set builder.
                bindersBuilder.a.add(templateBinderProvider);
                ne.d_2 bindersFactory = (ne.d_2) (itemBinders = bindersBuilder.a());
                // templateAdapter is built from the binder set factory produced just above.
                templateAdapter = (df.a_2<templatelist.TemplateAdapter>) (df.a_2) new adapterfactory.AdapterFactory(bindersFactory, 21);
                limitconfig.LimitConfigFactory limitConfigFactory = limitconfig.LimitConfigFactory.InstanceHolder.INSTANCE;
                AppComponent componentForLimits = AppComponent.this;
                df.a_2<network.CreateSpaceService> createSpaceServiceForLimits = componentForLimits.createSpaceService;
                // spaceLimitChecker pairs a shared limit configuration factory with the outer
                // createSpaceService.
                spaceLimitChecker = (df.a_2<limits.SpaceLimitChecker>) (df.a_2) new pairfactory.PairFactory(limitConfigFactory, createSpaceServiceForLimits, 10);
                // templateStore uses the static create method rather than the constructor, over
                // the outer retrofitService; the local is kept for the view model.
                factories.SingleFactory templateStoreFactory = (factories.SingleFactory) (templateStore = (df.a_2<data.TemplateStore>) (df.a_2) factories.SingleFactory.create(componentForLimits.retrofitService));
                df.a_2<layout.LayoutRepository> layoutRepositoryForSelector = layoutRepository;
                // layoutSelector is built over layoutRepository and becomes the view model's ninth
                // input.
                gridfactory.GridFactory layoutSelectorFactory = (gridfactory.GridFactory) (layoutSelector = (df.a_2<layout.LayoutSelector>) (df.a_2) new gridfactory.GridFactory(layoutRepositoryForSelector, 22));
                df.a_2<spacedata.SpaceLoader> spaceLoaderProvider = spaceLoader;
                df.a_2<spacedata.SpaceReader> spaceReaderForViewModel = ActivityComponent.this.spaceReader;
                df.a_2<templatelist.TemplateAdapter> templateAdapterProvider = templateAdapter;
                df.a_2<limits.SpaceLimitChecker> spaceLimitCheckerProvider = spaceLimitChecker;
                df.a_2<templatelist.TemplateSelection> templateSelectionForViewModel = templateSelection;
                df.a_2<templatelist.TemplateClickHandler> templateClickHandlerProvider = templateClickHandler;
                df.a_2<data.AccountDataStore> accountDataStoreProvider = AppComponent.this.accountDataStore;
                // templatesViewModel uses the same NineFactory class as mainViewModel with a
                // different final argument. Its nine inputs are drawn from all three levels.
                templatesViewModel = (df.a_2<templates.TemplatesViewModel>) (df.a_2) new viewmodelfactory.NineFactory(spaceLoaderProvider, spaceReaderForViewModel, templateAdapterProvider, spaceLimitCheckerProvider, templateSelectionForViewModel, templateClickHandlerProvider, accountDataStoreProvider, templateStoreFactory, layoutSelectorFactory, 4);
            }

            /**
             * Injects a TemplatesFragment; the cast throws ClassCastException for any other type.
             * The fragment gets a fresh dispatching injector from the activity component and the
             * activity itself as progressOwner.
             */
            @Override
            public void a(Object instance) {
                templates.TemplatesFragment templatesFragment = (templates.TemplatesFragment) instance;
                templatesFragment.androidInjector = ActivityComponent.this.dispatchingInjector();
                templatesFragment.progressOwner = ActivityComponent.this.activity;
                templatesFragment.viewModelFactory = new viewmodel.ViewModelFactory<>(templatesViewModel);
                // Fetched from the ServiceLocator on every injection. A null result throws
                // NullPointerException with the message below, after androidInjector,
                // progressOwner and viewModelFactory are set but before authRepository and
                // templateCallbacks are.
                app.account.repository.AuthRepository authRepositoryInstance = AppComponent.this.appComponent.authRepository();
                Objects.requireNonNull(authRepositoryInstance, "Cannot return null from a non-@Nullable component method");
                templatesFragment.authRepository = authRepositoryInstance;
                templates.TemplatesFragment callbacksOwner;
                // Both constructor arguments are the fragment this component was built with, not
                // the instance argument; the two match only when a(Object) receives that same
                // fragment.
                templatesFragment.templateCallbacks = new templatelist.TemplateCallbacks(callbacksOwner = fragment, callbacksOwner);
            }
        }
    }
}
