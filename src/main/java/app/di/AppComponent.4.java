/*
 * Builds the object graphs for the main activity and its screens. AppComponent holds the
 * application-wide providers. MainActivitySubcomponentFactory creates an ActivityComponent for one
 * MainActivity, and each factory nested in ActivityComponent creates a per-screen component for
 * one fragment or bottom sheet. Each per-screen component chains its providers in its constructor,
 * reading provider fields from ActivityComponent and AppComponent, and its a(Object) later writes
 * the view-model factory and services into that screen's fields. Constructors read the outer
 * provider fields at the moment they run, so those fields must be assigned before any nested
 * component is created. The four static provider classes ask the ServiceLocator again on each
 * get() and turn a null result into NullPointerException.
 */
package app.di;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Objects;

import account.AccountFragment;
import account.plan.GetSelectedAccountUseCase;
import album.AlbumDataSource;
import album.preview.AlbumItemsFactory;
import album.preview.AlbumPreviewViewModel;
import album.preview.AlbumPreviewViewModelProvider;
import analytics.AnalyticsManager;
import app.account.repository.AuthRepository;
import app.account.repository.IntegrationRepository;
import app.account.repository.SettingsStore;
import app.account.repository.SpaceConfigSource;
import app.account.repository.NordeBexRepository;
import app.account.repository.SpaceSyncRepository;
import app.account.repository.UserSession;
import app.account.state.AccountStateUseCase;
import app.colors.ColorProvider;
import app.colors.ColorSchemeProvider;
import app.colors.MediaStateProvider;
import app.colors.PlaybackStateProvider;
import app.di.viewmodel.ViewModelProviderFactory;
import app.download.ReceiverRegistry;
import app.feature.FeatureFactory;
import app.feature.SelectedSpaceIntegrations;
import app.flags.DefaultFalseFlag;
import app.flags.FlagProvider;
import app.grid.addtospace.AddToSpaceBottomSheet;
import app.grid3.CreateAlbumContentUseCase;
import app.grid3.DeleteAlbumItemUseCase;
import app.grid3.ItemRanker;
import app.grid3.ReRankAlbumItemsUseCase;
import app.grid3.ReleaseNordeBexUseCase;
import app.grid.content.NordeBexHolder;
import app.grid3.NordeBexItemProvider;
import app.grid3.SpaceContentsDependencies;
import app.grid3.SpaceContentsSaver;
import app.grid3.SpaceListUseCase;
import app.grid3.SpaceRepositoryProvider;
import app.grid3.StreamNordeBexUseCase;
import app.inject.IsPublishAvailableUseCase;
import app.inject.ProviderFactory;
import app.integration.IntegrationSwitchingFactory;
import app.login.DelegatingProvider;
import app.media.upload.MediaUploadItemFactory;
import app.media.MediaUploadQueue;
import app.media.upload.UploadMediaUseCase;
import app.media.upload.MediaStoreUriFinder;
import app.preview.PreviewViewModel;
import app.publish3.PublishDoneFragment;
import app.share.ShareViewModelProvider;
import app.nordebex.BitmapUploader;
import app.usecase2.ContextHolder;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import app.usecase2.SpaceItemMapper;
import config.AppSettings;
import app.di.DispatcherProvider;
import dialogs.AlbumReleaseFragment;
import dialogs.AlbumReleaseViewModel;
import factory.SwitchingViewModelFactory;
import grid.delete.DeleteFragment;
import grid.delete.DeleteFragmentViewModel;
import inject.CoreProvider;
import inject.ServiceProvider;
import integrations.IntegrationSource;
import network.ApiClient;
import session.ObserveSessionUseCase;
import session.SpaceConfigUseCase;
import space.SwitchingProvider;
import switching.SwitchingFactory;

import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.view.share.view.ShareFragment;
import la.unum.design.grid.view.share.view.ShareFragmentViewModel;
import la.unum.design.grid.view.spaces.change.ChangeSpaceLayoutFragment;
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment;
import la.unum.design.root.design.add.AddSpaceFragment;
import la.unum.design.root.social.dialogs.DeleteSocialAccountConfirmationDialogFragment;

/**
 * Root of the graph. Its provider fields are public and mutable, and the inner components copy
 * their current values when they are constructed, so a field that is still null at that point is
 * passed on as null rather than failing here.
 */
public final class AppComponent implements le.a_2 {
    /**
     * Source of the services that the a(Object) methods write into screens, such as the analytics
     * manager from getAccountManager() and SharedPreferences from getPreferences(); each of those
     * calls is made again on every injection.
     */
    public final ServiceLocator appComponent;
    public final MainApplication application;
    public df.a_2<AppSettings> appSettingsProvider;
    /**
     * The input used most by the screen components. It is passed to the CoreProvider,
     * SwitchingProvider, SwitchingFactory and DelegatingProvider calls that produce space ids,
     * item providers and the album use cases.
     */
    public df.a_2<ApiClient> apiClient;
    public df.a_2<GetSpacesUseCase> getSpacesUseCaseProvider;
    public df.a_2<MediaUploadItemFactory> mediaUploadItemFactoryProvider;
    public df.a_2<UploadMediaUseCase> uploadMediaUseCaseProvider;
    public df.a_2<MediaUploadQueue> mediaUploadQueueProvider;
    public df.a_2<Object> objectProvider;
    public df.a_2<SpaceSyncRepository> spaceSyncRepositoryProvider;
    public df.a_2<NordeBexRepository> nordeBexRepository;
    /**
     * Holds an IntegrationRepository provider. The preview and share components pass it, together
     * with a CurrentSpaceIdUseCase provider, to DelegatingProvider.ofType to obtain
     * SelectedSpaceIntegrations.
     */
    public df.a_2<IntegrationRepository> apiClient2;
    /**
     * UserSession provider. PreviewSubcomponent turns it into ObserveSessionUseCase through
     * FeatureFactory, and ShareSubcomponent turns it into IntegrationSource through
     * IntegrationSwitchingFactory.
     */
    public df.a_2<UserSession> accountSwitcher;
    /**
     * Read only by PreviewSubcomponent, which pairs it with the DispatcherProvider singleton to
     * build SpaceConfigUseCase.
     */
    public df.a_2<SpaceConfigSource> spaceConfigSourceProvider;
    /**
     * Shared input of the album preview use cases: the item ranker, re-ranking, album content
     * creation and release all receive this same provider object.
     */
    public df.a_2<AlbumDataSource> albumDataSourceProvider;

    /**
     * Entry point for activity injection. The token argument is not stored, so any value, null
     * included, gives a working factory.
     */
    public final class MainActivitySubcomponentFactory implements le.a_2.a_3 {
        public MainActivitySubcomponentFactory(MainActivityFactoryToken token) {
        }

        @Override
        public le.a_2 a(Object instance) {
            // The cast runs before the null check. An object of another type therefore fails with
            // ClassCastException, while null passes the cast and is then rejected by
            // requireNonNull.
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            // Each call builds a fresh ActivityComponent tied to this AppComponent and to the
            // given activity; nothing is kept between calls.
            return new ActivityComponent(activity, null);
        }
    }

    /**
     * Supplies the BitmapUploader returned by getCheckoutStore(). The class caches nothing, so
     * whether callers share one instance is decided by the locator.
     */
    public static class ContextProvider implements df.a_2 {
        public final ServiceLocator component;

        public ContextProvider(ServiceLocator serviceLocator) {
            this.component = serviceLocator;
        }

        @Override
        public Object get() {
            BitmapUploader bitmapUploader = this.component.getCheckoutStore();
            // A null from the locator becomes a NullPointerException carrying this message,
            // instead of a null handed on to whatever consumes the provider.
            Objects.requireNonNull(bitmapUploader, "Cannot return null from a non-@Nullable component method");
            return bitmapUploader;
        }
    }

    /**
     * Supplies the SettingsStore returned by getCartApi(), with the same per-call lookup and null
     * rejection as ContextProvider.
     */
    public static class HandlerProvider implements df.a_2 {
        public final ServiceLocator component;

        public HandlerProvider(ServiceLocator serviceLocator) {
            this.component = serviceLocator;
        }

        @Override
        public Object get() {
            SettingsStore settingsStore = this.component.getCartApi();
            Objects.requireNonNull(settingsStore, "Cannot return null from a non-@Nullable component method");
            return settingsStore;
        }
    }

    /**
     * Returns whatever getMoshi() yields on each call, rejecting null in the same way.
     */
    public static class MoshiProvider implements df.a_2 {
        public final ServiceLocator component;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.component = serviceLocator;
        }

        @Override
        public Object get() {
            com.squareup.moshi.z_2 moshi = this.component.getMoshi();
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }
    }

    /**
     * Supplies the AuthRepository returned by getBannerApi(), looked up again on every get().
     */
    public static class PreferencesProvider implements df.a_2 {
        public final ServiceLocator component;

        public PreferencesProvider(ServiceLocator serviceLocator) {
            this.component = serviceLocator;
        }

        @Override
        public Object get() {
            AuthRepository authRepository = this.component.getBannerApi();
            Objects.requireNonNull(authRepository, "Cannot return null from a non-@Nullable component method");
            return authRepository;
        }
    }

    /**
     * Graph for one MainActivity. Its nested factories create the per-screen components, and those
     * components read activity, pageRepository and eventBusProvider from here during their
     * construction.
     */
    public final class ActivityComponent implements le.a_2 {
        /**
         * Written into progressOwner by the preview, album preview and share screens, so each of
         * them points at the activity this component was built for.
         */
        public final MainActivity activity;
        public df.a_2<Object> rootFragmentInjector;
        public df.a_2<Object> loginFragmentInjector;
        public df.a_2<Object> signUpFragmentInjector;
        public df.a_2<Object> onboardingFragmentInjector;
        public df.a_2<Object> infoBusinessFragmentInjector;
        public df.a_2<Object> createBusinessAccountWebViewInjector;
        public df.a_2<Object> dialogProvider;
        public df.a_2<Object> welcomeFragmentInjector;
        public df.a_2<Object> drawerProvider;
        public df.a_2<Object> solmeRexStore;
        public df.a_2<Object> pageFragmentInjector;
        /**
         * GetSelectedAccountUseCase provider. It is combined with apiClient in DelegatingProvider
         * to produce IsPublishAvailableUseCase for the preview and share screens.
         */
        public df.a_2<GetSelectedAccountUseCase> pageRepository;
        /**
         * ObserveSpaceUseCase provider used by the album release, delete, album preview and share
         * components.
         */
        public df.a_2<ObserveSpaceUseCase> eventBusProvider;

        /**
         * The ChildModule argument is not kept; the factory needs no configuration.
         */
        public final class AddToSpaceSubcomponentFactory implements le.a_2.a_3 {
            public AddToSpaceSubcomponentFactory(ChildModule screenModule) {
            }

            @Override
            public le.a_2 a(Object instance) {
                AddToSpaceBottomSheet addToSpaceBottomSheet = (AddToSpaceBottomSheet) instance;
                Objects.requireNonNull(addToSpaceBottomSheet);
                // The bottom sheet is served by SpaceSharingComponentImpl. A new component is made
                // per call, so two calls for the same sheet give two independent graphs.
                return new SpaceSharingComponentImpl(addToSpaceBottomSheet, null);
            }
        }

        public final class AccountFragmentSubcomponentFactory implements le.a_2.a_3 {
            public AccountFragmentSubcomponentFactory(AccountFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                AccountFragment accountFragment = (AccountFragment) instance;
                Objects.requireNonNull(accountFragment);
                // AccountFragment is served by AppVersionSubcomponent; the type returned does not
                // follow the fragment's name.
                return new AppVersionSubcomponent(accountFragment, null);
            }
        }

        public final class ChangeSpaceLayoutSubcomponentFactory implements le.a_2.a_3 {
            public ChangeSpaceLayoutSubcomponentFactory(ChangeSpaceLayoutFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                ChangeSpaceLayoutFragment changeSpaceLayoutFragment = (ChangeSpaceLayoutFragment) instance;
                Objects.requireNonNull(changeSpaceLayoutFragment);
                // As with the other factories, a null fragment is rejected before the component is
                // constructed, so no partial graph is ever built for it.
                return new ChangeSpaceLayoutSubcomponent(changeSpaceLayoutFragment, null);
            }
        }

        public final class AddSpaceSubcomponentFactory implements le.a_2.a_3 {
            public AddSpaceSubcomponentFactory(AddSpaceFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                AddSpaceFragment addSpaceFragment = (AddSpaceFragment) instance;
                Objects.requireNonNull(addSpaceFragment);
                // Returns an AddSpaceComponent for the fragment; the null passed as second
                // argument fills the constructor's token slot.
                return new AddSpaceComponent(addSpaceFragment, null);
            }
        }

        public final class EditSpaceNameSubcomponentFactory implements le.a_2.a_3 {
            public EditSpaceNameSubcomponentFactory(EditSpaceNameFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                EditSpaceNameFragment editSpaceNameFragment = (EditSpaceNameFragment) instance;
                Objects.requireNonNull(editSpaceNameFragment);
                // Returns an EditSpaceNameComponent for the fragment, following the same
                // cast-then-check order as the factories above.
                return new EditSpaceNameComponent(editSpaceNameFragment, null);
            }
        }

        /**
         * Graph for one PreviewFragment. The constructor chains app and activity providers into a
         * PreviewViewModel provider, and a(Object) hands that provider to the fragment through a
         * ViewModelProviderFactory.
         */
        public final class PreviewSubcomponent implements le.a_2 {
            public df.a_2<ObserveSessionUseCase> observeSessionProvider;
            public df.a_2<AccountStateUseCase> accountStateProvider;
            public df.a_2<CurrentSpaceIdUseCase> currentSpaceIdProvider;
            public df.a_2<SelectedSpaceIntegrations> selectedIntegrationsProvider;
            public df.a_2<NordeBexItemProvider> nordeBexItemProvider;
            public df.a_2<IsPublishAvailableUseCase> publishAvailableProvider;
            public df.a_2<SpaceConfigUseCase> spaceConfigProvider;
            public df.a_2<PreviewFragment> fragmentProvider;
            public df.a_2<NordeBexItem> contentItemProvider;
            public df.a_2<PreviewViewModel> viewModelProvider;

            public PreviewSubcomponent(PreviewFragment previewFragment, PreviewComponentToken token) {
                // Assignments follow dependency order: each provider takes earlier fields as
                // inputs. For example, accountStateProvider reads observeSessionProvider, so
                // moving a line above the field it reads would pass null into the new provider.
                this.observeSessionProvider = (df.a_2<ObserveSessionUseCase>) (df.a_2) new FeatureFactory(AppComponent.this.accountSwitcher, 2);
                this.accountStateProvider = (df.a_2<AccountStateUseCase>) (df.a_2) new FeatureFactory(this.observeSessionProvider, 13);
                // The same CurrentSpaceIdUseCase provider object is used both inside
                // selectedIntegrationsProvider and directly by the view-model factory below.
                this.currentSpaceIdProvider = (df.a_2<CurrentSpaceIdUseCase>) (df.a_2) CoreProvider.ofKind6(AppComponent.this.apiClient);
                // The cast through the raw df.a_2 type is unchecked. A provider that yields some
                // other type is caught only as a ClassCastException where its value is used, not
                // here.
                this.selectedIntegrationsProvider = (df.a_2<SelectedSpaceIntegrations>) (df.a_2) DelegatingProvider.ofType(AppComponent.this.apiClient2, (df.a_2) this.currentSpaceIdProvider);
                this.nordeBexItemProvider = (df.a_2<NordeBexItemProvider>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 16);
                this.publishAvailableProvider = (df.a_2<IsPublishAvailableUseCase>) (df.a_2) new DelegatingProvider(AppComponent.this.apiClient, ActivityComponent.this.pageRepository, 25);
                // Unlike its neighbours, this binding reads no apiClient; it combines the
                // DispatcherProvider singleton with the space config source.
                this.spaceConfigProvider = (df.a_2<SpaceConfigUseCase>) (df.a_2) new DelegatingProvider(DispatcherProvider.InstanceHolder.instance, AppComponent.this.spaceConfigSourceProvider, 10);
                // Wraps the very fragment passed to this constructor. contentItemProvider
                // therefore derives its NordeBexItem from that instance even if a(Object) is later
                // called with another fragment.
                this.fragmentProvider = new ne.c<>(previewFragment);
                this.contentItemProvider = (df.a_2<NordeBexItem>) (df.a_2) new SwitchingProvider(this.fragmentProvider, 2);
                // The arguments are positional: nine providers, then the integer 1. They must stay
                // in the order SwitchingViewModelFactory takes them, and every field listed must
                // already be assigned above.
                this.viewModelProvider = (df.a_2<PreviewViewModel>) (df.a_2) new SwitchingViewModelFactory(this.accountStateProvider, AppComponent.this.apiClient, this.selectedIntegrationsProvider, this.currentSpaceIdProvider, ProviderFactory.InstanceHolder.instance, this.nordeBexItemProvider, this.publishAvailableProvider, this.spaceConfigProvider, this.contentItemProvider, 1);
            }

            @Override
            public void a(Object instance) {
                // The cast has no null check, so a null argument fails with NullPointerException
                // on the first field write.
                PreviewFragment previewFragment = (PreviewFragment) instance;
                previewFragment.androidInjector = ActivityComponent.this.newAuthUseCase();
                previewFragment.progressOwner = ActivityComponent.this.activity;
                // A new ViewModelProviderFactory is made per call, but each one wraps the same
                // viewModelProvider, so repeated injection reuses one provider chain.
                previewFragment.viewModelFactory = new ViewModelProviderFactory<>(this.viewModelProvider);
                // The analytics manager is fetched again on every injection and must not be null.
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                previewFragment.analytics = analyticsManager;
            }
        }

        public final class PreviewSubcomponentFactory implements le.a_2.a_3 {
            public PreviewSubcomponentFactory(PreviewFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                PreviewFragment previewFragment = (PreviewFragment) instance;
                Objects.requireNonNull(previewFragment);
                return new PreviewSubcomponent(previewFragment, null);
            }
        }

        /**
         * Has no bindings. The constructor keeps nothing and a(Object) only casts, so an object of
         * the wrong type raises ClassCastException while null passes without effect.
         */
        public final class DeleteSocialAccountSubcomponent implements le.a_2 {
            public DeleteSocialAccountSubcomponent(DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment) {
            }

            @Override
            public void a(Object instance) {
                DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment = (DeleteSocialAccountConfirmationDialogFragment) instance;
            }
        }

        public final class DeleteSocialAccountSubcomponentFactory implements le.a_2.a_3 {
            public DeleteSocialAccountSubcomponentFactory(DeleteSocialAccountFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment = (DeleteSocialAccountConfirmationDialogFragment) instance;
                Objects.requireNonNull(deleteSocialAccountConfirmationDialogFragment);
                // Unlike the other factories, this one passes no token, because this component's
                // constructor takes only the dialog.
                return new DeleteSocialAccountSubcomponent(deleteSocialAccountConfirmationDialogFragment);
            }
        }

        /**
         * Same shape as DeleteSocialAccountSubcomponent: no fields are set on the fragment, and
         * the cast is the only check made.
         */
        public final class PublishDoneSubcomponent implements le.a_2 {
            public PublishDoneSubcomponent(PublishDoneFragment publishDoneFragment) {
            }

            @Override
            public void a(Object instance) {
                PublishDoneFragment publishDoneFragment = (PublishDoneFragment) instance;
            }
        }

        public final class PublishDoneSubcomponentFactory implements le.a_2.a_3 {
            public PublishDoneSubcomponentFactory(PublishDoneFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                PublishDoneFragment publishDoneFragment = (PublishDoneFragment) instance;
                Objects.requireNonNull(publishDoneFragment);
                return new PublishDoneSubcomponent(publishDoneFragment);
            }
        }

        /**
         * Graph for one AlbumReleaseFragment. The item list is read from the fragment itself and
         * combined with the NordeBexHolder singleton and the activity's ObserveSpaceUseCase
         * provider to build the AlbumReleaseViewModel provider.
         */
        public final class AlbumReleaseSubcomponent implements le.a_2 {
            public df.a_2<AlbumReleaseFragment> fragmentProvider;
            public df.a_2<List<NordeBexItem>> contentItemsProvider;
            public df.a_2<AlbumReleaseViewModel> spaceListViewModelProvider2;

            public AlbumReleaseSubcomponent(AlbumReleaseFragment albumReleaseFragment, AlbumReleaseComponentToken token) {
                // The fragment given to the constructor is captured here, so the item list always
                // comes from that instance.
                this.fragmentProvider = new ne.c<>(albumReleaseFragment);
                // FeatureFactory with 28 takes the fragment provider as input; DeleteSubcomponent
                // uses the same class with 29 for its own fragment.
                this.contentItemsProvider = (df.a_2<List<NordeBexItem>>) (df.a_2) new FeatureFactory(this.fragmentProvider, 28);
                this.spaceListViewModelProvider2 = (df.a_2<AlbumReleaseViewModel>) (df.a_2) new SwitchingFactory(this.contentItemsProvider, NordeBexHolder.InstanceHolder.instance, ActivityComponent.this.eventBusProvider, 16);
            }

            /**
             * Sets only viewModelFactory. Unlike the preview screens, it writes no injector,
             * activity or analytics.
             */
            @Override
            public void a(Object instance) {
                ((AlbumReleaseFragment) instance).viewModelFactory = new ViewModelProviderFactory<>(this.spaceListViewModelProvider2);
            }
        }

        public final class AlbumReleaseSubcomponentFactory implements le.a_2.a_3 {
            public AlbumReleaseSubcomponentFactory(AlbumReleaseFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                AlbumReleaseFragment albumReleaseFragment = (AlbumReleaseFragment) instance;
                Objects.requireNonNull(albumReleaseFragment);
                return new AlbumReleaseSubcomponent(albumReleaseFragment, null);
            }
        }

        /**
         * Same shape as AlbumReleaseSubcomponent but for DeleteFragment, ending in a
         * DeleteFragmentViewModel provider. The two components share no provider objects of their
         * own.
         */
        public final class DeleteSubcomponent implements le.a_2 {
            public df.a_2<DeleteFragment> fragmentProvider;
            public df.a_2<List<NordeBexItem>> contentItemsProvider;
            public df.a_2<DeleteFragmentViewModel> spaceDetailViewModelProvider;

            public DeleteSubcomponent(DeleteFragment deleteFragment, DeleteComponentToken token) {
                this.fragmentProvider = new ne.c<>(deleteFragment);
                this.contentItemsProvider = (df.a_2<List<NordeBexItem>>) (df.a_2) new FeatureFactory(this.fragmentProvider, 29);
                // Receives the same NordeBexHolder singleton and activity provider as the album
                // release screen, with 17 in place of 16.
                this.spaceDetailViewModelProvider = (df.a_2<DeleteFragmentViewModel>) (df.a_2) new SwitchingFactory(this.contentItemsProvider, NordeBexHolder.InstanceHolder.instance, ActivityComponent.this.eventBusProvider, 17);
            }

            @Override
            public void a(Object instance) {
                ((DeleteFragment) instance).viewModelFactory = new ViewModelProviderFactory<>(this.spaceDetailViewModelProvider);
            }
        }

        public final class DeleteSubcomponentFactory implements le.a_2.a_3 {
            public DeleteSubcomponentFactory(DeleteFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                DeleteFragment deleteFragment = (DeleteFragment) instance;
                Objects.requireNonNull(deleteFragment);
                return new DeleteSubcomponent(deleteFragment, null);
            }
        }

        /**
         * Graph for one AlbumPreviewFragment, the largest here. Album-specific providers derived
         * from the fragment are mixed with app-wide repositories and wrapped singletons to build
         * the AlbumPreviewViewModel provider.
         */
        public final class AlbumPreviewSubcomponent implements le.a_2 {
            public df.a_2<AlbumPreviewFragment> albumPreviewFragmentProvider;
            public df.a_2<String> albumIdProvider;
            public df.a_2<DefaultFalseFlag> flagProvider;
            public df.a_2<MediaStateProvider> mediaStateProvider3;
            public df.a_2<PlaybackStateProvider> playbackStateProvider;
            public df.a_2<ItemRanker> itemRankerProvider;
            public df.a_2<SpaceRepositoryProvider> spaceRepositoryProvider2;
            public df.a_2<ReRankAlbumItemsUseCase> reRankAlbumItemsProvider;
            public df.a_2<MediaStoreUriFinder> mediaStoreUriFinderProvider;
            public df.a_2<SpaceItemMapper> spaceItemMapperProvider;
            public df.a_2<SpaceContentsDependencies> spaceContentsDependenciesProvider;
            public df.a_2<AlbumItemsFactory> albumItemsFactoryProvider2;
            public df.a_2<SpaceContentsSaver> spaceContentsSaverProvider;
            public df.a_2<SpaceListUseCase> spaceListUseCaseProvider;
            public df.a_2<CreateAlbumContentUseCase> createAlbumContentProvider;
            public df.a_2<DeleteAlbumItemUseCase> deleteAlbumItemProvider;
            public df.a_2<RequiredSpaceIdUseCase> requiredSpaceIdProvider;
            public df.a_2<ReleaseNordeBexUseCase> releaseNordeBexProvider;
            public df.a_2<StreamNordeBexUseCase> streamNordeBexProvider;
            public df.a_2<AlbumPreviewViewModel> albumPreviewViewModelProvider;

            public AlbumPreviewSubcomponent(AlbumPreviewFragment albumPreviewFragment, AlbumPreviewComponentToken token) {
                this.albumPreviewFragmentProvider = new ne.c<>(albumPreviewFragment);
                // The album id is derived from the fragment captured above rather than passed in
                // separately, so every use case that reads it is bound to this fragment.
                this.albumIdProvider = (df.a_2<String>) (df.a_2) new FeatureFactory(this.albumPreviewFragmentProvider, 27);
                // Singleton bindings are wrapped in a caching provider unless they already are one.
                df.a_2 defaultFalseFlag = FlagProvider.InstanceHolder.instance;
                Object uninitialized = ne.a_2.c;
                // The instanceof test keeps an already wrapped singleton from being wrapped a
                // second time. The field therefore holds either the singleton itself or one new
                // wrapper around it.
                this.flagProvider = !(defaultFalseFlag instanceof ne.a_2) ? new ne.a_2<>(defaultFalseFlag) : defaultFalseFlag;
                df.a_2 mediaStateProvider = ColorProvider.InstanceHolder.instance;
                this.mediaStateProvider3 = !(mediaStateProvider instanceof ne.a_2) ? new ne.a_2<>(mediaStateProvider) : mediaStateProvider;
                df.a_2 provider = ColorSchemeProvider.InstanceHolder.instance;
                // The test is written the other way round here but gives the same result as the
                // two above.
                this.playbackStateProvider = (provider instanceof ne.a_2) ? provider : new ne.a_2<>(provider);
                // playbackStateProvider is shared: it feeds the item ranker here, the album items
                // factory and the view model, so all three see the same object.
                this.itemRankerProvider = (df.a_2<ItemRanker>) (df.a_2) new DelegatingProvider(AppComponent.this.albumDataSourceProvider, this.playbackStateProvider, 17);
                this.spaceRepositoryProvider2 = (df.a_2<SpaceRepositoryProvider>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 18);
                // ReRankAlbumItemsUseCase reads albumIdProvider and so depends on this fragment,
                // while the providers built from apiClient alone do not.
                this.reRankAlbumItemsProvider = (df.a_2<ReRankAlbumItemsUseCase>) (df.a_2) new SwitchingFactory(AppComponent.this.apiClient, AppComponent.this.albumDataSourceProvider, this.albumIdProvider, 8);
                // Built from the application provider, not the fragment. ShareSubcomponent builds
                // an equal MediaStoreUriFinder and SpaceItemMapper chain as separate objects.
                this.mediaStoreUriFinderProvider = (df.a_2<MediaStoreUriFinder>) (df.a_2) new FeatureFactory(AppComponent.this.applicationProvider, 1);
                this.spaceItemMapperProvider = (df.a_2<SpaceItemMapper>) (df.a_2) new CoreProvider(this.mediaStoreUriFinderProvider, 5);
                this.spaceContentsDependenciesProvider = (df.a_2<SpaceContentsDependencies>) (df.a_2) new DelegatingProvider(ActivityComponent.this.eventBusProvider, AppComponent.this.apiClient, 20);
                // The album items factory combines the mapper, the contents dependencies and both
                // singleton providers from above.
                df.a_2 provider2 = new ServiceProvider(this.spaceItemMapperProvider, this.spaceContentsDependenciesProvider, this.playbackStateProvider, this.mediaStateProvider3, 7);
                // This is the only binding in this constructor that is not a singleton yet gets
                // the same ne.a_2 wrapping, so the view model receives the wrapped form.
                this.albumItemsFactoryProvider2 = !(provider2 instanceof ne.a_2) ? new ne.a_2<>(provider2) : provider2;
                this.spaceContentsSaverProvider = (df.a_2<SpaceContentsSaver>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 19);
                this.spaceListUseCaseProvider = (df.a_2<SpaceListUseCase>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 12);
                this.createAlbumContentProvider = (df.a_2<CreateAlbumContentUseCase>) (df.a_2) new DelegatingProvider(AppComponent.this.apiClient, AppComponent.this.albumDataSourceProvider, 13);
                this.deleteAlbumItemProvider = (df.a_2<DeleteAlbumItemUseCase>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 6);
                this.requiredSpaceIdProvider = (df.a_2<RequiredSpaceIdUseCase>) (df.a_2) CoreProvider.ofKind11(AppComponent.this.apiClient);
                // deleteAlbumItemProvider is passed both here and directly to the view model, so
                // both uses go through one provider object.
                this.releaseNordeBexProvider = (df.a_2<ReleaseNordeBexUseCase>) (df.a_2) new SwitchingFactory(AppComponent.this.apiClient, AppComponent.this.albumDataSourceProvider, this.deleteAlbumItemProvider, 9);
                // requiredSpaceIdProvider likewise feeds both this stream use case and the view
                // model.
                this.streamNordeBexProvider = DelegatingProvider.of((df.a_2) this.requiredSpaceIdProvider, AppComponent.this.apiClient);
                // Eighteen positional arguments, several of related types. Their order must match
                // AlbumPreviewViewModelProvider's constructor exactly, and each field used must
                // already be assigned above.
                this.albumPreviewViewModelProvider = new AlbumPreviewViewModelProvider(this.albumIdProvider, this.flagProvider, this.mediaStateProvider3, this.itemRankerProvider, this.spaceRepositoryProvider2, this.playbackStateProvider, this.reRankAlbumItemsProvider, this.albumItemsFactoryProvider2, this.spaceContentsSaverProvider, this.spaceListUseCaseProvider, this.createAlbumContentProvider, AppComponent.this.mediaStoreReaderProvider, this.deleteAlbumItemProvider, AppComponent.this.mediaStoreWriterProvider, this.requiredSpaceIdProvider, this.releaseNordeBexProvider, (df.a_2) this.streamNordeBexProvider, DispatcherProvider.InstanceHolder.instance);
            }

            @Override
            public void a(Object instance) {
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) instance;
                albumPreviewFragment.androidInjector = ActivityComponent.this.newAuthUseCase();
                albumPreviewFragment.progressOwner = ActivityComponent.this.activity;
                albumPreviewFragment.viewModelFactory = new ViewModelProviderFactory<>(this.albumPreviewViewModelProvider);
                // Read with get() on every injection, so whether fragments share one picker
                // depends on the activity component's provider.
                albumPreviewFragment.mediaPicker = ActivityComponent.this.mediaPicker.get();
                // The same locator call that feeds analytics on the preview screen is stored here
                // under eventLogger.
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                albumPreviewFragment.eventLogger = analyticsManager;
            }
        }

        public final class AlbumPreviewSubcomponentFactory implements le.a_2.a_3 {
            public AlbumPreviewSubcomponentFactory(AlbumPreviewFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) instance;
                Objects.requireNonNull(albumPreviewFragment);
                return new AlbumPreviewSubcomponent(albumPreviewFragment, null);
            }
        }

        /**
         * Graph for one ShareFragment. Application-level helpers, fragment-derived content and
         * space and publish bindings are combined into a ShareFragmentViewModel provider.
         */
        public final class ShareSubcomponent implements le.a_2 {
            public df.a_2<ReceiverRegistry> receiverRegistryProvider;
            public df.a_2<MediaStoreUriFinder> mediaStoreUriFinderProvider2;
            public df.a_2<SpaceItemMapper> spaceItemMapperProvider2;
            public df.a_2<ContextHolder> contextHolderProvider;
            public df.a_2<ShareFragment> shareFragmentProvider;
            public df.a_2<List<NordeBexItem>> contentItemsProvider4;
            public df.a_2<CurrentSpaceIdUseCase> currentSpaceIdProvider;
            public df.a_2<SelectedSpaceIntegrations> selectedIntegrationsProvider;
            public df.a_2<NordeBexItemProvider> nordeBexItemProvider2;
            public df.a_2<IsPublishAvailableUseCase> publishAvailableProvider;
            public df.a_2<IntegrationSource> integrationSourceProvider;
            public df.a_2<ShareFragmentViewModel> shareViewModelProvider5;

            public ShareSubcomponent(ShareFragment shareFragment, ShareComponentToken token) {
                // receiverRegistryProvider and contextHolderProvider are built from the
                // application provider, so they do not depend on the fragment.
                this.receiverRegistryProvider = (df.a_2<ReceiverRegistry>) (df.a_2) new IntegrationSwitchingFactory(AppComponent.this.applicationProvider, 18);
                this.mediaStoreUriFinderProvider2 = (df.a_2<MediaStoreUriFinder>) (df.a_2) new FeatureFactory(AppComponent.this.applicationProvider, 1);
                this.spaceItemMapperProvider2 = (df.a_2<SpaceItemMapper>) (df.a_2) new CoreProvider(this.mediaStoreUriFinderProvider2, 5);
                this.contextHolderProvider = (df.a_2<ContextHolder>) (df.a_2) new CoreProvider(AppComponent.this.applicationProvider, 4);
                this.shareFragmentProvider = new ne.c<>(shareFragment);
                // Here the item list comes from IntegrationSwitchingFactory over the fragment
                // provider, while the album release and delete screens use FeatureFactory for
                // theirs.
                this.contentItemsProvider4 = (df.a_2<List<NordeBexItem>>) (df.a_2) new IntegrationSwitchingFactory(this.shareFragmentProvider, 17);
                // These four bindings are built exactly as in PreviewSubcomponent but as separate
                // objects, so the two screens share nothing below the app and activity providers.
                this.currentSpaceIdProvider = (df.a_2<CurrentSpaceIdUseCase>) (df.a_2) CoreProvider.ofKind6(AppComponent.this.apiClient);
                this.selectedIntegrationsProvider = (df.a_2<SelectedSpaceIntegrations>) (df.a_2) DelegatingProvider.ofType(AppComponent.this.apiClient2, (df.a_2) this.currentSpaceIdProvider);
                this.nordeBexItemProvider2 = (df.a_2<NordeBexItemProvider>) (df.a_2) new SwitchingProvider(AppComponent.this.apiClient, 16);
                this.publishAvailableProvider = (df.a_2<IsPublishAvailableUseCase>) (df.a_2) new DelegatingProvider(AppComponent.this.apiClient, ActivityComponent.this.pageRepository, 25);
                // IntegrationSource is derived from the UserSession provider rather than from
                // apiClient.
                this.integrationSourceProvider = (df.a_2<IntegrationSource>) (df.a_2) new IntegrationSwitchingFactory(AppComponent.this.accountSwitcher, 16);
                // Fourteen positional arguments. applicationProvider is passed again near the end,
                // besides its use in the helpers above.
                this.shareViewModelProvider5 = new ShareViewModelProvider(this.receiverRegistryProvider, this.spaceItemMapperProvider2, this.contextHolderProvider, this.contentItemsProvider4, AppComponent.this.sessionManager, this.mediaStoreUriFinderProvider2, ActivityComponent.this.eventBusProvider, this.currentSpaceIdProvider, (df.a_2) this.selectedIntegrationsProvider, ProviderFactory.InstanceHolder.instance, (df.a_2) this.nordeBexItemProvider2, (df.a_2) this.publishAvailableProvider, (df.a_2) AppComponent.this.applicationProvider,
                        (df.a_2) this.integrationSourceProvider);
            }

            @Override
            public void a(Object instance) {
                ShareFragment shareFragment = (ShareFragment) instance;
                // Same injection order as the preview screen: injector, owning activity, then the
                // view-model factory wrapping the shared provider.
                shareFragment.androidInjector = ActivityComponent.this.newAuthUseCase();
                shareFragment.progressOwner = ActivityComponent.this.activity;
                shareFragment.viewModelFactory = new ViewModelProviderFactory<>(this.shareViewModelProvider5);
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                shareFragment.analytics = analyticsManager;
                // Among the screens here, only this one also receives SharedPreferences. It is
                // fetched from the locator on each injection and must not be null.
                SharedPreferences sharedPreferences = AppComponent.this.appComponent.getPreferences();
                Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
                shareFragment.preferences = sharedPreferences;
            }
        }

        public final class ShareSubcomponentFactory implements le.a_2.a_3 {
            public ShareSubcomponentFactory(ShareFactoryToken token) {
            }

            @Override
            public le.a_2 a(Object instance) {
                ShareFragment shareFragment = (ShareFragment) instance;
                Objects.requireNonNull(shareFragment);
                // A new ShareSubcomponent per call, so the fragment passed here becomes the one
                // its share content provider reads from.
                return new ShareSubcomponent(shareFragment, null);
            }
        }
    }
}
