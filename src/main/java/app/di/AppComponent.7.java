/*
 * Wires the app's object graph in three nested levels. The top-level component keeps
 * application-wide providers. An activity-level subcomponent adds per-activity providers and one
 * injector factory per fragment type. Fragment-level subcomponents build their own providers from
 * both outer levels and write the results into fragment fields. Inner classes reach outer
 * providers through qualified `Outer.this` references, so each fragment injector is tied to one
 * activity subcomponent, which is tied to this component. The grid-space subcomponent is the
 * largest: its constructor builds providers in dependency order, and its inject step builds a
 * 47-entry class-to-factory map so the grid fragment can inject its own child sheets.
 */
package app.di;

import android.content.SharedPreferences;
import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import java.util.Objects;
import java.util.Set;
import javax.inject.Provider;

import accounts.AccountListFragment;
import actions.ActionHandlerFactory;
import actions.ActionHandlerRegistry;
import actions.CellActionHandler;
import actions.LayoutActionHandler;
import actions.MediaActionHandler;
import albumui.AlbumFragment;
import analytics.Analytics;
import api.AccountApi;
import api.ApiClient;
import api.AuthApi;
import api.BusinessApi;
import api.CollageApi;
import api.FeatureApi;
import api.GridApi;
import api.MediaApi;
import api.PostApi;
import api.SettingsApi;
import api.SocialApi;
import api.SpaceApi;
import api.TemplateApi;
import api.UploadApi;
import api.UserApi;
import billing.BillingClientWrapper;
import billing.PurchaseRepository;
import billing.SubscriptionManager;
import bindings.PairSwitchingProvider;
import collageui.CollageLayoutFragment;
import config.AppConfig;
import core.AppScope;
import core.CoroutineDispatchers;
import core.CoroutineScopes;
import editor.EditorProviderSwitch;
import editor.EditorState;
import editor.GridEditor;
import factories.SwitchingFactory;
import features.FeatureChecker;
import features.FeatureFlags;
import files.FileManager;
import gridmenu.GridMenuFragment;
import app.grid2.GridSpaceViewModel;
import gridspace.GridSpaceViewModel_Factory;
import gridstate.AlbumState;
import gridstate.AlbumState_Factory;
import gridstate.CellState;
import gridstate.CellState_Factory;
import gridstate.DragState;
import gridstate.DragState_Factory;
import gridstate.EditModeState;
import gridstate.EditModeState_Factory;
import gridstate.LayoutState;
import gridstate.LayoutState_Factory;
import gridstate.MenuState;
import gridstate.MenuState_Factory;
import gridstate.ScrollState;
import gridstate.ScrollState_Factory;
import gridstate.SelectionState;
import gridstate.SelectionState_Factory;
import gridstate.SpaceState;
import gridstate.ToolbarState;
import gridstate.ToolbarState_Factory;
import gridview.GridLayoutController;
import home.HomeTabFragment;
import instagram.InstagramClient;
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
import media.MediaLoader;
import media.PhotoLoader;
import mediaui.MediaFragment;
import modules.ModuleProvider;
import modules.QuadModuleProvider;
import navigation.Navigator;
import network.NetworkMonitor;
import photos.PhotoLibrary;
import picker.PickerFragment;
import preferences.AppPreferences;
import preferences.UserPreferences;
import profile.ProfileLoader;
import providers.FragmentFlagProvider;
import space.SwitchingProvider;
import publish.PublishScheduler;
import app.account.repository.AccountRepository;
import repository.CellRepository;
import repository.GridRepository;
import repository.MediaRepository;
import repository.PostRepository;
import repository.SettingsRepository;
import repository.SpaceRepository;
import repository.UserRepository;
import session.SessionManager;
import settingsui.SettingsFragment;
import share.ShareHelper;
import sheets.ActionsSheetFragment;
import sheets.CellSheetFragment;
import sheets.CellSheetViewModel;
import sheets.GridSheetFragment;
import sheets.GridSheetViewModel;
import sheets.OptionsSheetFragment;
import spacedialogs.SpaceDeleteDialog;
import spacedialogs.SpaceOptionsDialog;
import storage.DiskCache;
import storage.FileStorage;
import storage.ImageCache;
import tips.TipsDialogFragment;
import upgrade.UpgradeFragment;
import upload.UploadQueue;
import usecase.AddMediaUseCase;
import usecase.CellSizeCalculator_Factory;
import usecase.DeleteCellUseCase;
import usecase.DuplicateCellUseCase;
import usecase.ExportSpaceUseCase;
import usecase.FetchCellsUseCase;
import usecase.GetSpaceUseCase;
import usecase.GetUserUseCase;
import usecase.MoveCellUseCase;
import usecase.ObserveGridUseCase;
import usecase.SchedulePostUseCase;
import usecase.ShareSpaceUseCase;
import usecase.SyncSpaceUseCase;
import usecase.ToggleEditModeUseCase;
import usecase.UpdateCellUseCase;
import app.media.upload.UploadMediaUseCase;
import app.di.viewmodel.ViewModelProviderFactory;
import web.WebFragment;
import wiring.WiringProvider;

/**
 * Application-wide injector: holds the app-scoped providers and the activity and fragment
 * subcomponents built on top of them.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Every inject method here gets analytics by calling dependencies.analytics() at injection
     * time, not through analyticsProvider. A null result stops that injection with a
     * NullPointerException before the field is written.
     */
    public final AppDependencies dependencies;
    public final MainApplication application;
    /**
     * None of these provider fields are final. Nested subcomponents read them through
     * AppComponent.this in their constructors and pass the current reference on. Any field still
     * null when a subcomponent is built stays null inside the provider that captured it.
     */
    public Provider<AppConfig> appConfigProvider;
    /**
     * The most widely shared dependency in this document. It is handed to most grid-space
     * providers, to the cell action handler, and straight to the grid view model factory.
     */
    public Provider<CoroutineDispatchers> dispatchersProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<BillingClientWrapper> billingClientWrapperProvider;
    public Provider<PurchaseRepository> purchaseRepositoryProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    /**
     * Typed as Provider<Object> so it can share a class-keyed injector map with the fragment
     * factories. The grid-space inject method puts it under MainActivity.class.
     */
    public Provider<Object> mainActivityInjectorFactoryProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<SpaceApi> spaceApiProvider;
    public Provider<AuthApi> authApiProvider;
    public Provider<AccountApi> accountApiProvider;
    public Provider<SessionManager> sessionManagerProvider;
    /**
     * fileManagerProvider in the grid-space subcomponent is built from this provider.
     */
    public Provider<MainApplication> applicationProvider;
    public Provider<MediaApi> mediaApiProvider;
    public Provider<SpaceRepository> spaceRepositoryProvider;
    public Provider<CellRepository> cellRepositoryProvider;
    public Provider<CoroutineScopes> coroutineScopesProvider;
    public Provider<UploadApi> uploadApiProvider;
    public Provider<PostApi> postApiProvider;
    public Provider<GridApi> gridApiProvider;
    public Provider<UserApi> userApiProvider;
    public Provider<PostRepository> postRepositoryProvider;
    /**
     * The grid view model receives this provider, while the fragments themselves get analytics
     * from dependencies.analytics(). These are two separate routes to an Analytics instance.
     */
    public Provider<Analytics> analyticsProvider;
    public Provider<BusinessApi> businessApiProvider;
    public Provider<String> baseUrl;
    public Provider<SocialApi> socialApiProvider;
    public Provider<Moshi> moshi;
    public Provider<SettingsApi> settingsApiProvider;
    /**
     * Feeds the grid editor, fetch-cells, toggle-edit-mode, sync-space and export-space providers
     * in the grid-space subcomponent.
     */
    public Provider<NetworkMonitor> networkMonitorProvider;
    public Provider<CollageApi> collageApiProvider;
    public Provider<FileStorage> fileStorageProvider;
    public Provider<ImageCache> imageCacheProvider;
    public Provider<DiskCache> diskCacheProvider;
    /**
     * Passed unchanged into the grid view model factory.
     */
    public Provider<UserPreferences> userPreferencesProvider;
    /**
     * Feeds the grid feature flags provider, the share-space provider and the FeatureChecker of
     * each of the three sheet subcomponents.
     */
    public Provider<FeatureApi> featureApiProvider;
    public Provider<InstagramClient> instagramClientProvider;
    /**
     * Passed unchanged into the grid view model factory.
     */
    public Provider<AppPreferences> appPreferencesProvider;
    /**
     * Shared by the schedule-post and share-space providers of the grid-space subcomponent.
     */
    public Provider<AppScope> appScopeProvider;
    public Provider<SharedPreferences> preferences;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<MediaLoader> mediaLoaderProvider;
    public Provider<TemplateApi> templateApiProvider;

    /**
     * Activity-level injector, one instance per MainActivity. It holds that activity, one
     * injector-factory provider per fragment type it serves, and activity-wide providers. Nested
     * fragment subcomponents read those providers through MainActivitySubcomponentImpl.this.
     * Because it is a non-static inner class, it can only exist inside an AppComponent instance.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector {
        /**
         * The grid-space injector assigns this same activity instance to two fragment fields:
         * progressOwner and mainActivity.
         */
        public final MainActivity mainActivity;
        /**
         * These 43 Provider<Object> fields, down to the web fragment's, are each registered in the
         * grid fragment's injector map under the matching fragment class. A new fragment type
         * needs a field here and a matching map entry there.
         */
        public Provider<Object> rootFragmentInjectorFactoryProvider;
        public Provider<Object> homeTabFragmentInjectorFactoryProvider;
        public Provider<Object> loginFragmentInjectorFactoryProvider;
        public Provider<Object> signUpFragmentInjectorFactoryProvider;
        public Provider<Object> onboardingFragmentInjectorFactoryProvider;
        public Provider<Object> infoBusinessFragmentInjectorFactoryProvider;
        public Provider<Object> createBusinessAccountWebViewFragmentInjectorFactoryProvider;
        public Provider<Object> upgradeBusinessAccountWebViewFragmentInjectorFactoryProvider;
        public Provider<Object> welcomeFragmentInjectorFactoryProvider;
        public Provider<Object> gridSpaceFragmentInjectorFactoryProvider;
        public Provider<Object> gridMenuFragmentInjectorFactoryProvider;
        public Provider<Object> solmeRexFragmentInjectorFactoryProvider;
        public Provider<Object> editSpaceNameFragmentInjectorFactoryProvider;
        public Provider<Object> spaceOptionsDialogInjectorFactoryProvider;
        public Provider<Object> createSpaceFragmentInjectorFactoryProvider;
        public Provider<Object> addSpaceFragmentInjectorFactoryProvider;
        public Provider<Object> changeSpaceLayoutFragmentInjectorFactoryProvider;
        public Provider<Object> midaRexOptionFragmentInjectorFactoryProvider;
        public Provider<Object> instagramAccountsPickerFragmentInjectorFactoryProvider;
        public Provider<Object> accountListFragmentInjectorFactoryProvider;
        public Provider<Object> cellDataSettingsFragmentInjectorFactoryProvider;
        public Provider<Object> switchBusinessAccountFragmentInjectorFactoryProvider;
        public Provider<Object> manageSocialAccountsFragmentInjectorFactoryProvider;
        public Provider<Object> belleTixAccountFragmentInjectorFactoryProvider;
        public Provider<Object> collageFragmentInjectorFactoryProvider;
        public Provider<Object> collageLayoutFragmentInjectorFactoryProvider;
        public Provider<Object> shareFragmentInjectorFactoryProvider;
        public Provider<Object> albumPreviewFragmentInjectorFactoryProvider;
        public Provider<Object> albumFragmentInjectorFactoryProvider;
        public Provider<Object> mediaFragmentInjectorFactoryProvider;
        public Provider<Object> spaceDeleteDialogInjectorFactoryProvider;
        public Provider<Object> deleteSocialAccountConfirmationDialogFragmentInjectorFactoryProvider;
        public Provider<Object> previewFragmentInjectorFactoryProvider;
        public Provider<Object> publishPreviewFragmentInjectorFactoryProvider;
        public Provider<Object> detailPublishFragmentInjectorFactoryProvider;
        public Provider<Object> photoEditorFragmentInjectorFactoryProvider;
        public Provider<Object> tipsDialogFragmentInjectorFactoryProvider;
        public Provider<Object> pickerFragmentInjectorFactoryProvider;
        public Provider<Object> makeCollageFragmentInjectorFactoryProvider;
        public Provider<Object> upgradeFragmentInjectorFactoryProvider;
        public Provider<Object> instagramUpgradeFragmentInjectorFactoryProvider;
        public Provider<Object> settingsFragmentInjectorFactoryProvider;
        public Provider<Object> webFragmentInjectorFactoryProvider;
        /**
         * Only use in this document is as the source for photoLoaderProvider in the grid-space
         * subcomponent.
         */
        public Provider<PhotoLibrary> photoLibraryProvider;
        public Provider<GetUserUseCase> getUserUseCaseProvider;
        public Provider<Navigator> navigatorProvider;
        public Provider<MediaPicker> mediaPickerProvider;
        /**
         * Read by three grid-space bindings: the upload-media provider, the media action handler
         * and the view model. Any scoping it has is set at the activity level, not per grid
         * fragment.
         */
        public Provider<MediaRepository> mediaRepositoryProvider;
        public Provider<EditorState> editorStateProvider;
        public Provider<GetSpaceUseCase> getSpaceUseCaseProvider;
        /**
         * Shared by the cell action handler and the grid view model. Whatever instance sharing it
         * gives comes from the activity level, so it can outlive a single grid fragment
         * subcomponent.
         */
        public Provider<SpaceState> spaceStateProvider;
        /**
         * Passed unchanged into the grid view model factory.
         */
        public Provider<PublishScheduler> publishSchedulerProvider;

        /**
         * Builds one InstagramUpgradeFragment subcomponent per create call.
         */
        public final class InstagramUpgradeFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public InstagramUpgradeFragmentSubcomponentFactory() {}

            @Override
            public AndroidInjector create(Object o2) {
                // A non-matching object fails here with ClassCastException. A null passes the cast
                // and is rejected on the next line, so no subcomponent is ever built for null.
                InstagramUpgradeFragment fragment = (InstagramUpgradeFragment) o2;
                Objects.requireNonNull(fragment);
                // A fresh subcomponent on every call, so nothing built inside it is shared between
                // two fragment instances.
                return new InstagramUpgradeFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Same cast, null check and fresh-instance pattern as the Instagram upgrade factory, for
         * PickerFragment.
         */
        public final class PickerFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public PickerFragmentSubcomponentFactory() {}

            @Override
            public AndroidInjector create(Object o2) {
                // Casting first means a wrong type fails with ClassCastException before the null
                // check runs.
                PickerFragment fragment = (PickerFragment) o2;
                Objects.requireNonNull(fragment);
                return new PickerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The constructor accepts the fragment but keeps no reference to it. All work happens in
         * inject, which fills one field.
         */
        public final class TipsDialogFragmentSubcomponentImpl implements AndroidInjector {
            public TipsDialogFragmentSubcomponentImpl(TipsDialogFragment fragment) {}

            @Override
            public void inject(Object o2) {
                // The cast plus requireNonNull reject wrong types and null before any dependency
                // is looked up.
                TipsDialogFragment fragment = (TipsDialogFragment) o2;
                Objects.requireNonNull(fragment);
                // Looked up again on every inject rather than cached, so each injection sees
                // whatever dependencies returns at that moment.
                Analytics analytics = AppComponent.this.dependencies.analytics();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                // Written only after the null check passes, so a failed lookup leaves the field
                // untouched.
                fragment.analytics = analytics;
            }
        }

        /**
         * Per-grid-fragment graph. The constructor builds every provider the grid view model
         * needs. inject writes the fragment's fields and installs a dispatching injector. The
         * nested sheet subcomponents reach back into this instance for shared state such as
         * cellStateProvider.
         */
        public final class GridSpaceFragmentSubcomponentImpl implements AndroidInjector {
            /**
             * Field initializers run before the constructor body, so these three providers receive
             * this instance while the providers below are still null. They must not read those
             * fields until construction has finished.
             */
            public Provider<Object> cellSheetInjectorFactoryProvider = new CellSheetFactoryProvider(this);
            public Provider<Object> optionsSheetInjectorFactoryProvider = new OptionsSheetFactoryProvider(this);
            public Provider<Object> actionsSheetInjectorFactoryProvider = new ActionsSheetFactoryProvider(this);
            /**
             * Set first in the constructor because the layout controller and the fragment flag
             * provider are built from it.
             */
            public Provider<GridSpaceFragment> gridSpaceFragmentProvider;
            public Provider<GridLayoutController> gridLayoutControllerProvider;
            public Provider<SelectionState> selectionStateProvider;
            public Provider<CellState> cellStateProvider;
            public Provider<DragState> dragStateProvider;
            public Provider<ScrollState> scrollStateProvider;
            public Provider<CellActionHandler> cellActionHandlerProvider;
            public Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;
            public Provider<EditModeState> editModeStateProvider;
            public Provider<LayoutState> layoutStateProvider;
            public Provider<AlbumState> albumStateProvider;
            public Provider<MenuState> menuStateProvider;
            public Provider<LayoutActionHandler> layoutActionHandlerProvider;
            public Provider<MediaActionHandler> mediaActionHandlerProvider;
            public Provider<Set<Object>> setOfActionHandlerProvider;
            public Provider<ActionHandlerRegistry> actionHandlerRegistryProvider;
            /**
             * Boolean derived from the grid fragment and handed to the view model factory.
             */
            public Provider<Boolean> fragmentFlagProvider;
            public Provider<GridRepository> gridRepositoryProvider;
            public Provider<ObserveGridUseCase> observeGridUseCaseProvider;
            public Provider<GridEditor> gridEditorProvider;
            public Provider<FetchCellsUseCase> fetchCellsUseCaseProvider;
            public Provider<UpdateCellUseCase> updateCellUseCaseProvider;
            public Provider<ShareHelper> shareHelperProvider;
            public Provider<FileManager> fileManagerProvider;
            public Provider<MoveCellUseCase> moveCellUseCaseProvider;
            public Provider<ToggleEditModeUseCase> toggleEditModeUseCaseProvider;
            public Provider<SyncSpaceUseCase> syncSpaceUseCaseProvider;
            public Provider<PhotoLoader> photoLoaderProvider;
            public Provider<DeleteCellUseCase> deleteCellUseCaseProvider;
            public Provider<FeatureFlags> featureFlagsProvider;
            public Provider<AddMediaUseCase> addMediaUseCaseProvider;
            public Provider<AccountRepository> accountRepositoryProvider;
            public Provider<ProfileLoader> profileLoaderProvider;
            public Provider<ExportSpaceUseCase> exportSpaceUseCaseProvider;
            public Provider<DuplicateCellUseCase> duplicateCellUseCaseProvider;
            public Provider<ToolbarState> toolbarStateProvider;
            public Provider<SchedulePostUseCase> schedulePostUseCaseProvider;
            public Provider<ShareSpaceUseCase> shareSpaceUseCaseProvider;
            public Provider<UploadQueue> uploadQueueProvider;
            /**
             * Not wrapped in DoubleCheck. Memoizing the view model is left to the provider and to
             * the ViewModelProviderFactory that wraps it in inject.
             */
            public Provider<GridSpaceViewModel> gridSpaceViewModelProvider;

            /**
             * Providers are assigned in dependency order. Each constructor call receives the
             * current field values, so a provider built before one of its inputs would capture
             * null. For example, selectionStateProvider must exist before
             * cellActionHandlerProvider, and gridSpaceViewModelProvider must come last because it
             * takes 41 providers.
             */
            public GridSpaceFragmentSubcomponentImpl(GridSpaceFragment fragment) {
                // InstanceFactory from Dagger always returns this exact fragment, so every binding
                // built from it sees the fragment this subcomponent was created for.
                gridSpaceFragmentProvider = InstanceFactory.create(fragment);
                // The same fragment provider fills all three slots. DoubleCheck makes the
                // controller built at most once per subcomponent, and inject reuses that instance.
                gridLayoutControllerProvider = DoubleCheck.provider(new SwitchingFactory(gridSpaceFragmentProvider,
                        gridSpaceFragmentProvider, gridSpaceFragmentProvider, 20));
                // DoubleCheck memoizes per wrapper. Every consumer inside one grid subcomponent,
                // including its sheets, gets the same SelectionState. A new subcomponent creates a
                // new wrapper.
                selectionStateProvider = DoubleCheck.provider(SelectionState_Factory.InstanceHolder.INSTANCE);
                cellStateProvider = DoubleCheck.provider(CellState_Factory.InstanceHolder.INSTANCE);
                dragStateProvider = DoubleCheck.provider(DragState_Factory.InstanceHolder.INSTANCE);
                scrollStateProvider = DoubleCheck.provider(ScrollState_Factory.InstanceHolder.INSTANCE);
                // Mixes inputs from all three levels: the space use case and space state from the
                // activity, dispatchers from the app, and grid-local states. All must already be
                // assigned when this line runs.
                cellActionHandlerProvider = DoubleCheck.provider(new ActionHandlerFactory(
                        MainActivitySubcomponentImpl.this.getSpaceUseCaseProvider, selectionStateProvider,
                        cellStateProvider, dragStateProvider, MainActivitySubcomponentImpl.this.spaceStateProvider,
                        scrollStateProvider, AppComponent.this.dispatchersProvider, 0));
                // Not memoized here. It is shared by the layout action handler, the upload queue
                // and the view model; whether they get one instance or several depends on the
                // provider itself.
                uploadMediaUseCaseProvider = new PairSwitchingProvider(
                        MainActivitySubcomponentImpl.this.mediaRepositoryProvider, AppComponent.this.dispatchersProvider, 21);
                // The edit-mode, layout, album and menu states below follow the same
                // per-subcomponent memoization as the selection state. They must be created before
                // the layout action handler that takes them.
                editModeStateProvider = DoubleCheck.provider(EditModeState_Factory.InstanceHolder.INSTANCE);
                layoutStateProvider = DoubleCheck.provider(LayoutState_Factory.InstanceHolder.INSTANCE);
                albumStateProvider = DoubleCheck.provider(AlbumState_Factory.InstanceHolder.INSTANCE);
                menuStateProvider = DoubleCheck.provider(MenuState_Factory.InstanceHolder.INSTANCE);
                // Takes the same cellStateProvider and dragStateProvider as the cell handler, so
                // both handlers act on the same memoized state objects.
                layoutActionHandlerProvider = DoubleCheck.provider(new ActionHandlerFactory(uploadMediaUseCaseProvider,
                        editModeStateProvider, layoutStateProvider, cellStateProvider, dragStateProvider,
                        albumStateProvider, menuStateProvider, 1));
                // Depends only on the activity-level media repository. DoubleCheck keeps one
                // handler per grid subcomponent.
                mediaActionHandlerProvider = DoubleCheck.provider(
                        new EditorProviderSwitch(MainActivitySubcomponentImpl.this.mediaRepositoryProvider, 13));
                // Multibound set of the three grid action handlers
                SetFactory.Builder<Object> actionHandlersBuilder = SetFactory.builder(3, 0);
                // The builder was presized for three single providers and no collection providers.
                // Keep the first count in step with the addProvider calls when adding a handler.
                actionHandlersBuilder.addProvider(cellActionHandlerProvider);
                actionHandlersBuilder.addProvider(layoutActionHandlerProvider);
                actionHandlersBuilder.addProvider(mediaActionHandlerProvider);
                // The set provider asks each member provider on get(). All three are
                // DoubleCheck-wrapped, so repeated gets yield sets of the same handler instances.
                setOfActionHandlerProvider = actionHandlersBuilder.build();
                // The registry is built once per subcomponent from the handler set, together with
                // the app dispatchers.
                actionHandlerRegistryProvider = DoubleCheck.provider(new PairSwitchingProvider(
                        setOfActionHandlerProvider, AppComponent.this.dispatchersProvider, 26));
                // Written through this. but otherwise the same as the other assignments; the
                // provider reads the fragment through gridSpaceFragmentProvider, which was
                // assigned above.
                this.fragmentFlagProvider = new FragmentFlagProvider(gridSpaceFragmentProvider);
                // Start of a chain: the repository feeds observeGridUseCaseProvider, which feeds
                // gridEditorProvider. Reordering these three lines would pass null down the chain.
                gridRepositoryProvider = ModuleProvider.forGridRepository(AppComponent.this.dispatchersProvider);
                // Also passed directly to the view model, alongside the grid editor built from it.
                observeGridUseCaseProvider = PairSwitchingProvider.forObserveGridUseCase(gridRepositoryProvider,
                        AppComponent.this.dispatchersProvider);
                gridEditorProvider = new SwitchingFactory(AppComponent.this.dispatchersProvider,
                        AppComponent.this.networkMonitorProvider, observeGridUseCaseProvider, 11);
                fetchCellsUseCaseProvider = new PairSwitchingProvider(AppComponent.this.dispatchersProvider,
                        AppComponent.this.networkMonitorProvider, 15);
                // Update, move, delete and duplicate cell providers here depend only on
                // dispatchers. None are memoized at this level.
                updateCellUseCaseProvider = new SwitchingProvider(AppComponent.this.dispatchersProvider, 19);
                shareHelperProvider = new WiringProvider(AppComponent.this.dispatchersProvider, 11);
                // Built from the application provider rather than the fragment, so its inputs do
                // not change with the grid fragment.
                fileManagerProvider = new WiringProvider(AppComponent.this.applicationProvider, 14);
                moveCellUseCaseProvider = new SwitchingProvider(AppComponent.this.dispatchersProvider, 7);
                // Combines the network monitor with the grid's memoized edit-mode state, so
                // toggling acts on the same EditModeState the view model receives.
                toggleEditModeUseCaseProvider = new PairSwitchingProvider(AppComponent.this.networkMonitorProvider,
                        editModeStateProvider, 17);
                syncSpaceUseCaseProvider = new PairSwitchingProvider(AppComponent.this.dispatchersProvider,
                        AppComponent.this.networkMonitorProvider, 18);
                // Must be built before addMediaUseCaseProvider and shareSpaceUseCaseProvider,
                // which both take it.
                photoLoaderProvider = new ModuleProvider(MainActivitySubcomponentImpl.this.photoLibraryProvider, 23);
                // Assigned before addMediaUseCaseProvider, which takes it as its second input.
                deleteCellUseCaseProvider = new SwitchingProvider(AppComponent.this.dispatchersProvider, 9);
                // Also assigned ahead of addMediaUseCaseProvider, its third input.
                featureFlagsProvider = new ModuleProvider(AppComponent.this.featureApiProvider, 24);
                addMediaUseCaseProvider = new SwitchingFactory(photoLoaderProvider, deleteCellUseCaseProvider,
                        featureFlagsProvider, 6);
                // Depends only on the app dispatchers. It is passed unchanged into the view model
                // factory.
                accountRepositoryProvider = ModuleProvider.forAccountRepository(AppComponent.this.dispatchersProvider);
                profileLoaderProvider = new SwitchingProvider(AppComponent.this.userApiProvider, 24);
                exportSpaceUseCaseProvider = new PairSwitchingProvider(AppComponent.this.dispatchersProvider,
                        AppComponent.this.networkMonitorProvider, 14);
                duplicateCellUseCaseProvider = new SwitchingProvider(AppComponent.this.dispatchersProvider, 8);
                // Memoized per subcomponent like the other grid states. It is only consumed by the
                // view model factory.
                toolbarStateProvider = DoubleCheck.provider(ToolbarState_Factory.InstanceHolder.INSTANCE);
                // Uses the app-level scope rather than a fragment-bound one, together with the
                // dispatchers.
                schedulePostUseCaseProvider = new PairSwitchingProvider(AppComponent.this.dispatchersProvider,
                        AppComponent.this.appScopeProvider, 19);
                // Takes four inputs: app scope, feature API, the local photo loader and
                // dispatchers. The photo loader must already exist.
                shareSpaceUseCaseProvider = new QuadModuleProvider(AppComponent.this.appScopeProvider,
                        AppComponent.this.featureApiProvider, photoLoaderProvider, AppComponent.this.dispatchersProvider, 3);
                // Built on the same unmemoized upload-media provider the view model also receives
                // directly.
                uploadQueueProvider = new EditorProviderSwitch(uploadMediaUseCaseProvider, 4);
                // Built last because it takes 41 providers from all three levels. Among them are
                // cellActionHandlerProvider alongside the registry that contains that handler, the
                // activity's publish scheduler, editor state and user use case, and the
                // CellSizeCalculator singleton factory instead of a local provider.
                gridSpaceViewModelProvider = new GridSpaceViewModel_Factory(actionHandlerRegistryProvider,
                        this.fragmentFlagProvider, AppComponent.this.analyticsProvider, selectionStateProvider,
                        editModeStateProvider, layoutStateProvider, MainActivitySubcomponentImpl.this.mediaRepositoryProvider,
                        gridEditorProvider, fetchCellsUseCaseProvider, updateCellUseCaseProvider, shareHelperProvider,
                        AppComponent.this.userPreferencesProvider, fileManagerProvider, moveCellUseCaseProvider,
                        cellStateProvider, dragStateProvider, toggleEditModeUseCaseProvider, syncSpaceUseCaseProvider,
                        photoLoaderProvider, MainActivitySubcomponentImpl.this.spaceStateProvider, scrollStateProvider,
                        albumStateProvider, addMediaUseCaseProvider, accountRepositoryProvider, profileLoaderProvider,
                        CellSizeCalculator_Factory.InstanceHolder.INSTANCE, exportSpaceUseCaseProvider,
                        MainActivitySubcomponentImpl.this.publishSchedulerProvider, duplicateCellUseCaseProvider,
                        AppComponent.this.dispatchersProvider, menuStateProvider, toolbarStateProvider,
                        observeGridUseCaseProvider, cellActionHandlerProvider, AppComponent.this.appPreferencesProvider,
                        schedulePostUseCaseProvider, shareSpaceUseCaseProvider,
                        MainActivitySubcomponentImpl.this.editorStateProvider,
                        MainActivitySubcomponentImpl.this.getUserUseCaseProvider, uploadQueueProvider,
                        uploadMediaUseCaseProvider);
            }

            @Override
            public void inject(Object o2) {
                // The fragment is cast but not null-checked here. A null argument fails at the
                // first field write further down.
                GridSpaceFragment fragment = (GridSpaceFragment) o2;
                // The expected size matches the 47 put calls below: 43 activity-level factories,
                // the MainActivity factory from the app level, and three sheet factories local to
                // this subcomponent. Guava's build rejects duplicate keys, and the map is rebuilt
                // on every inject.
                ImmutableMap.Builder injectorFactoriesBuilder = ImmutableMap.builderWithExpectedSize(47);
                // The only app-level entry. It comes from AppComponent rather than the activity
                // subcomponent.
                injectorFactoriesBuilder.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactoryProvider);
                injectorFactoriesBuilder.put(RootFragment.class, MainActivitySubcomponentImpl.this.rootFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(HomeTabFragment.class, MainActivitySubcomponentImpl.this.homeTabFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(LoginFragment.class, MainActivitySubcomponentImpl.this.loginFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SignUpFragment.class, MainActivitySubcomponentImpl.this.signUpFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(OnboardingFragment.class, MainActivitySubcomponentImpl.this.onboardingFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(InfoBusinessFragment.class, MainActivitySubcomponentImpl.this.infoBusinessFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(CreateBusinessAccountWebViewFragment.class,
                        MainActivitySubcomponentImpl.this.createBusinessAccountWebViewFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(UpgradeBusinessAccountWebViewFragment.class,
                        MainActivitySubcomponentImpl.this.upgradeBusinessAccountWebViewFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(WelcomeFragment.class, MainActivitySubcomponentImpl.this.welcomeFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(GridSpaceFragment.class, MainActivitySubcomponentImpl.this.gridSpaceFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(GridMenuFragment.class, MainActivitySubcomponentImpl.this.gridMenuFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SolmeRexFragment.class, MainActivitySubcomponentImpl.this.solmeRexFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(EditSpaceNameFragment.class, MainActivitySubcomponentImpl.this.editSpaceNameFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SpaceOptionsDialog.class, MainActivitySubcomponentImpl.this.spaceOptionsDialogInjectorFactoryProvider);
                injectorFactoriesBuilder.put(CreateSpaceFragment.class, MainActivitySubcomponentImpl.this.createSpaceFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(AddSpaceFragment.class, MainActivitySubcomponentImpl.this.addSpaceFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(ChangeSpaceLayoutFragment.class,
                        MainActivitySubcomponentImpl.this.changeSpaceLayoutFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(MidaRexOptionFragment.class,
                        MainActivitySubcomponentImpl.this.midaRexOptionFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(InstagramAccountsPickerFragment.class,
                        MainActivitySubcomponentImpl.this.instagramAccountsPickerFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(AccountListFragment.class, MainActivitySubcomponentImpl.this.accountListFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(CellDataSettingsFragment.class,
                        MainActivitySubcomponentImpl.this.cellDataSettingsFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SwitchBusinessAccountFragment.class,
                        MainActivitySubcomponentImpl.this.switchBusinessAccountFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(ManageSocialAccountsFragment.class,
                        MainActivitySubcomponentImpl.this.manageSocialAccountsFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(BelleTixAccountFragment.class,
                        MainActivitySubcomponentImpl.this.belleTixAccountFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(CollageFragment.class, MainActivitySubcomponentImpl.this.collageFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(CollageLayoutFragment.class, MainActivitySubcomponentImpl.this.collageLayoutFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(ShareFragment.class, MainActivitySubcomponentImpl.this.shareFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(AlbumPreviewFragment.class, MainActivitySubcomponentImpl.this.albumPreviewFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(AlbumFragment.class, MainActivitySubcomponentImpl.this.albumFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(MediaFragment.class, MainActivitySubcomponentImpl.this.mediaFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SpaceDeleteDialog.class, MainActivitySubcomponentImpl.this.spaceDeleteDialogInjectorFactoryProvider);
                injectorFactoriesBuilder.put(DeleteSocialAccountConfirmationDialogFragment.class,
                        MainActivitySubcomponentImpl.this.deleteSocialAccountConfirmationDialogFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(PreviewFragment.class, MainActivitySubcomponentImpl.this.previewFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(PublishPreviewFragment.class, MainActivitySubcomponentImpl.this.publishPreviewFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(DetailPublishFragment.class, MainActivitySubcomponentImpl.this.detailPublishFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(PhotoEditorFragment.class, MainActivitySubcomponentImpl.this.photoEditorFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(TipsDialogFragment.class, MainActivitySubcomponentImpl.this.tipsDialogFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(PickerFragment.class, MainActivitySubcomponentImpl.this.pickerFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(MakeCollageFragment.class, MainActivitySubcomponentImpl.this.makeCollageFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(UpgradeFragment.class, MainActivitySubcomponentImpl.this.upgradeFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(InstagramUpgradeFragment.class,
                        MainActivitySubcomponentImpl.this.instagramUpgradeFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(SettingsFragment.class, MainActivitySubcomponentImpl.this.settingsFragmentInjectorFactoryProvider);
                injectorFactoriesBuilder.put(WebFragment.class, MainActivitySubcomponentImpl.this.webFragmentInjectorFactoryProvider);
                // The three sheet entries use this subcomponent's own providers, so sheets opened
                // from this grid fragment are injected against this fragment's state.
                injectorFactoriesBuilder.put(CellSheetFragment.class, cellSheetInjectorFactoryProvider);
                injectorFactoriesBuilder.put(OptionsSheetFragment.class, optionsSheetInjectorFactoryProvider);
                injectorFactoriesBuilder.put(ActionsSheetFragment.class, actionsSheetInjectorFactoryProvider);
                // Immutable once built, so the injector installed below cannot gain or lose
                // entries later.
                ImmutableMap injectorFactories = injectorFactoriesBuilder.build();
                // The second map passed is empty, so the fragment's injector resolves children
                // only through the class-keyed entries above.
                fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
                // The same activity instance is stored here and again in fragment.mainActivity
                // below.
                fragment.progressOwner = MainActivitySubcomponentImpl.this.mainActivity;
                // Memoized by DoubleCheck, so repeated injects of this subcomponent hand out the
                // same controller.
                fragment.gridLayoutController = gridLayoutControllerProvider.get();
                // A new wrapper on every inject around the unmemoized view model provider.
                fragment.viewModelFactory = new ViewModelProviderFactory<>(gridSpaceViewModelProvider);
                // Resolved once at inject time and stored. Later changes to the provider do not
                // reach this fragment.
                fragment.mediaPicker = MainActivitySubcomponentImpl.this.mediaPickerProvider.get();
                fragment.mainActivity = MainActivitySubcomponentImpl.this.mainActivity;
                // Taken from dependencies, not from analyticsProvider, with the same null
                // rejection as the other injectors.
                Analytics analytics = AppComponent.this.dependencies.analytics();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                fragment.analytics = analytics;
            }

            /**
             * Injects the actions sheet with analytics, navigator and a grid-sheet view model
             * factory. It builds its own FeatureChecker from the app-level feature API.
             */
            public final class ActionsSheetSubcomponentImpl implements AndroidInjector {
                public Provider<FeatureChecker> featureCheckerProvider;
                /**
                 * The assignment inside the call both stores featureCheckerProvider and passes it
                 * on, so the field is set before gridSheetViewModelProvider is created.
                 */
                public Provider<GridSheetViewModel> gridSheetViewModelProvider = EditorProviderSwitch.forGridSheetViewModel(
                        featureCheckerProvider = ModuleProvider.forFeatureChecker(AppComponent.this.featureApiProvider));

                /**
                 * Keeps no reference to the sheet. All field writes happen in inject.
                 */
                public ActionsSheetSubcomponentImpl(ActionsSheetFragment fragment) {}

                @Override
                public void inject(Object o2) {
                    // Assigning to GridSheetFragment requires ActionsSheetFragment to be its
                    // subtype. The fields below are written through that base type, so the same
                    // three writes serve all three sheets.
                    GridSheetFragment sheet = (ActionsSheetFragment) o2;
                    Analytics analytics = AppComponent.this.dependencies.analytics();
                    Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                    sheet.analytics = analytics;
                    // The navigator comes from the activity level and is fetched on each inject.
                    sheet.navigator = MainActivitySubcomponentImpl.this.navigatorProvider.get();
                    // Wraps this sheet subcomponent's own view model provider, so each actions
                    // sheet subcomponent has its own FeatureChecker chain.
                    sheet.viewModelFactory = new ViewModelProviderFactory<>(gridSheetViewModelProvider);
                }
            }

            /**
             * Registered for ActionsSheetFragment through actionsSheetInjectorFactoryProvider in
             * the grid fragment's injector map.
             */
            public final class ActionsSheetSubcomponentFactory implements AndroidInjector.Factory {
                public ActionsSheetSubcomponentFactory() {}

                @Override
                public AndroidInjector create(Object o2) {
                    // Wrong types fail the cast. Null is rejected on the next line before a
                    // subcomponent is built.
                    ActionsSheetFragment sheet = (ActionsSheetFragment) o2;
                    Objects.requireNonNull(sheet);
                    return new ActionsSheetSubcomponentImpl(sheet);
                }
            }

            /**
             * Same shape as the actions sheet injector, for OptionsSheetFragment, with its own
             * FeatureChecker and grid-sheet view model chain.
             */
            public final class OptionsSheetSubcomponentImpl implements AndroidInjector {
                public Provider<FeatureChecker> featureCheckerProvider;
                /**
                 * featureCheckerProvider is assigned inside this initializer, so it must keep
                 * being declared without an initializer of its own to avoid being replaced.
                 */
                public Provider<GridSheetViewModel> gridSheetViewModelProvider = EditorProviderSwitch.forGridSheetViewModel(
                        featureCheckerProvider = ModuleProvider.forFeatureChecker(AppComponent.this.featureApiProvider));

                public OptionsSheetSubcomponentImpl(OptionsSheetFragment fragment) {}

                @Override
                public void inject(Object o2) {
                    // The cast result is held as GridSheetFragment, so only fields declared on the
                    // base sheet type are filled.
                    GridSheetFragment sheet = (OptionsSheetFragment) o2;
                    Analytics analytics = AppComponent.this.dependencies.analytics();
                    Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                    sheet.analytics = analytics;
                    // Fetched from the activity-level provider on each inject, not cached in this
                    // subcomponent.
                    sheet.navigator = MainActivitySubcomponentImpl.this.navigatorProvider.get();
                    sheet.viewModelFactory = new ViewModelProviderFactory<>(gridSheetViewModelProvider);
                }
            }

            /**
             * Reached through optionsSheetInjectorFactoryProvider in the grid fragment's injector
             * map.
             */
            public final class OptionsSheetSubcomponentFactory implements AndroidInjector.Factory {
                public OptionsSheetSubcomponentFactory() {}

                @Override
                public AndroidInjector create(Object o2) {
                    // A cast failure or null stops creation before the subcomponent exists.
                    OptionsSheetFragment sheet = (OptionsSheetFragment) o2;
                    Objects.requireNonNull(sheet);
                    return new OptionsSheetSubcomponentImpl(sheet);
                }
            }

            /**
             * The cell sheet gets the same base fields as the other sheets plus a second view
             * model factory tied to the parent grid's cell state.
             */
            public final class CellSheetSubcomponentImpl implements AndroidInjector {
                public Provider<FeatureChecker> featureCheckerProvider;
                public Provider<GridSheetViewModel> gridSheetViewModelProvider = EditorProviderSwitch.forGridSheetViewModel(
                        featureCheckerProvider = ModuleProvider.forFeatureChecker(AppComponent.this.featureApiProvider));
                /**
                 * Assigned in the constructor, after the field initializers above have run.
                 */
                public Provider<CellSheetViewModel> cellSheetViewModelProvider;

                public CellSheetSubcomponentImpl(CellSheetFragment fragment) {
                    // Built from the enclosing grid subcomponent's memoized cellStateProvider, so
                    // the cell sheet and the grid fragment work on one CellState instance.
                    cellSheetViewModelProvider = new EditorProviderSwitch(GridSpaceFragmentSubcomponentImpl.this.cellStateProvider, 14);
                }

                @Override
                public void inject(Object o2) {
                    // Held as CellSheetFragment rather than the base type because
                    // cellViewModelFactory is written below.
                    CellSheetFragment sheet = (CellSheetFragment) o2;
                    Analytics analytics = AppComponent.this.dependencies.analytics();
                    Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                    sheet.analytics = analytics;
                    sheet.navigator = MainActivitySubcomponentImpl.this.navigatorProvider.get();
                    sheet.viewModelFactory = new ViewModelProviderFactory<>(gridSheetViewModelProvider);
                    // A separate factory from viewModelFactory. The sheet receives both the
                    // grid-sheet view model and the cell-sheet view model.
                    sheet.cellViewModelFactory = new ViewModelProviderFactory<>(cellSheetViewModelProvider);
                }
            }

            /**
             * Reached through cellSheetInjectorFactoryProvider. Each create gives a new sheet
             * subcomponent, still bound to the same grid subcomponent.
             */
            public final class CellSheetSubcomponentFactory implements AndroidInjector.Factory {
                public CellSheetSubcomponentFactory() {}

                @Override
                public AndroidInjector create(Object o2) {
                    // Wrong types fail the cast, and null is rejected next, so
                    // CellSheetSubcomponentImpl always receives a non-null sheet.
                    CellSheetFragment sheet = (CellSheetFragment) o2;
                    Objects.requireNonNull(sheet);
                    return new CellSheetSubcomponentImpl(sheet);
                }
            }
        }
    }
}
