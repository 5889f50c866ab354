/*
 * Wires the app's object graph by hand: AppComponent reads base services from a ServiceLocator and
 * fills MainApplication's fields, ActivityComponent fills MainActivity and hands out injectors for
 * its fragments, and each fragment subcomponent builds the providers its view model needs. Control
 * runs from AppComponent's constructor, which sets up app-level providers once, through
 * ActivityComponentFactory.create for each MainActivity, to dispatchingInjector(), whose
 * class-keyed map picks a factory that creates a fresh subcomponent for one fragment. Providers
 * wrapped in DoubleCheck hold shared state: one object per AppComponent, per ActivityComponent or
 * per fragment subcomponent, while plain lambda providers build a new object on every get().
 * Lambdas read provider fields only when they run, so their order inside a constructor is free. A
 * provider passed as an object to DoubleCheck, SetFactory, ServiceFactory or a map is captured at
 * that moment, so it must already be assigned.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import java.util.Objects;

import addspace.AddSpaceViewModel;
import config.RemoteConfigHolder;
import app.di3.DeleteUseCase;
import app.di3.PreferencesHolder;
import app.di3.RestartableHolder;
import app.provider.LogOutFacebookUseCase;
import app.feature.IntegrationRepositoryHolder;
import app.grid3.LogOutUseCase;
import app.integration.UpdateIntegrationUseCase;
import app.publish3.InstagramBusinessReconnectFragmentViewModel;
import app.publish3.InstagramReconnectFragment;
import cyneto.BaseListItem;
import app.ui.list.ItemsProvider;
import app.usecase2.InitialiseSpaceUseCase;
import app.usecase2.SpaceSelector;
import cyneto.EditSpaceNameViewModel;
import cyneto.SolmeRexAdapter;
import cyneto.SolmeRexViewModel;
import dagger.internal.SetFactory;
import fenlezo.SortedLayoutSettings;
import fenlezo.SpaceBasicSettings;
import fenlezo.SpaceLayoutSettingFactory;
import fenlezo.SpaceMidaRexSetting;
import grid.domain.account.GetAccountsUseCase;
import java.util.Set;
import la.unum.design.core.domain.entity.integration.Integration;
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment;
import la.unum.design.grid.view.solmerex.SolmeRexFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceViewModel;
import la.unum.design.root.design.add.AddSpaceFragment;
import solmerex.UpdateSpaceNameUseCase;
import spaces.SpaceAdapter;
import spaces.SpaceItemMapper;
import spaces.SpaceViewHolder;
import java.util.List;
import app.grid.addtospace.AddToSpaceBottomSheet;
import app.business.accounts.InfoBusinessViewModel;
import app.credentials.EmptyConnectionCallbacks;
import app.credentials.EmptyCredentialListener;
import grid.delete.DeleteFragment;
import grid.delete.DeleteFragmentViewModel;
import app.design.space.DesignCreateSpaceItemFactory;
import app.design.space.DesignFragment;
import app.design.space.DesignSpaceAdapter;
import app.design.space.DesignSpaceItemFactory;
import app.design.space.DesignSpaceViewModel;
import app.design.space.SpaceItemSorter;
import app.ui.list.ListItem;
import app.login.LoginViewModel;
import paywall.BillingFragment;
import promo.ColorMapPromoDialog;
import promo.ColorMapViewModel;
import promo.MorePromoDialog;
import promo.PromoDialogFragment;
import promo.PromoViewModel;
import account.AccountFragment;
import home.RootViewModel;
import signin.LoginUseCase;
import signin.SignUpUseCase;
import signup.SignUpFragmentViewModel;
import auth.SmartLockController;
import la.unum.design.auth.view.login.LoginFragment;
import la.unum.design.auth.view.onboarding.OnboardingFragment;
import la.unum.design.auth.view.signup.SignUpFragment;
import la.unum.design.auth.view.welcome.WelcomeFragment;
import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.GridSpaceFragment;
import la.unum.design.root.RootFragment;
import la.unum.design.root.business.InfoBusinessFragment;
import la.unum.design.root.business.webview.CreateBusinessAccountWebViewFragment;
import la.unum.design.root.business.webview.CreateBusinessAccountWebViewFragmentViewModel;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragment;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragmentViewModel;
import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent;
import la.unum.design.root.business.webview.event.UpgradeBusinessAccountWebViewEvent;
import la.unum.design.root.settings.CellDataSettingsFragment;
import album.preview.AlbumItemsFactory;
import la.unum.design.grid.view.album.AlbumPreviewFragmentViewModel;
import album.preview.AlbumPreviewViewModelProvider;
import app.colors.MediaStateProvider;
import app.colors.PlaybackStateProvider;
import app.download.ReceiverRegistry;
import app.feature.FeatureFactory;
import app.feature.SelectedSpaceIntegrations;
import app.flags.DefaultFalseFlag;
import app.grid3.CreateAlbumContentUseCase;
import app.grid3.DeleteAlbumItemUseCase;
import app.grid3.ItemRanker;
import app.grid.item.GridSpaceItemCollector;
import app.grid.item.InstagramTrigger;
import app.grid3.ReRankAlbumItemsUseCase;
import app.grid3.ReleaseNordeBexUseCase;
import app.grid3.NordeBexItemProvider;
import app.grid3.SpaceContentsDependencies;
import app.grid3.SpaceContentsSaver;
import app.grid3.SpaceListUseCase;
import app.grid3.StreamNordeBexUseCase;
import app.inject.IsPublishAvailableUseCase;
import app.inject.ProviderFactory;
import app.media.upload.MediaStoreUriFinder;
import app.publish3.PublishDoneFragment;
import app.share.ShareViewModelProvider;
import app.nordebex.BitmapUploader;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import dialogs.AlbumReleaseFragment;
import dialogs.AlbumReleaseViewModel;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.view.share.view.ShareFragment;
import la.unum.design.grid.view.share.view.ShareFragmentViewModel;
import la.unum.design.grid.view.spaces.change.ChangeSpaceLayoutFragment;
import la.unum.design.root.social.dialogs.DeleteSocialAccountConfirmationDialogFragment;
import app.grid3.CurrentUserUseCase;
import app.business.accounts.BusinessAccountItemSorter;
import app.business.accounts.BusinessAccountViewHolderFactory;
import app.business.accounts.SwitchBusinessAccountViewModel;
import app.integration.SaveBasicIntegrationUseCase;
import app.integration.SaveBusinessIntegrationUseCase;
import app.integration.GetAllBusinessAccountsUseCase;
import app.integration.IntegrateBusinessInstagramUseCase;
import app.integration.IntegratePersonalInstagramUseCase;
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment;
import la.unum.design.grid.view.integration.option.picker.InstagramAccountsPickerFragment;
import la.unum.design.root.business.SwitchBusinessAccountFragment;
import app.instagram2.MidaRexOptionViewModel;
import picker.InstagramAccountsPickerAdapter;
import account.plan.AccountPlanUseCases;
import account.plan.ObserveBusinessSubscriptionActiveUseCase;
import account.plan.AccountSelectionUseCase;
import account.UploadSettingsViewModel;
import space.layout.ChangeSpaceLayoutViewModel;
import app.onboarding.OnboardingPageFragment;
import base.InjectableDialogFragment;
import app.collage.ColorPickerSheet;
import app.collage.ColorPickerViewModel;
import app.collage2.CollageFragmentViewModel;
import app.belletix.BelleTixAccountFragmentViewModel;
import app.belletix.BelleTixAccountItemsFactory;
import app.belletix.BelleTixAccountSorter;
import app.belletix.BelleTixAdapter;
import app.facebook.TryRefreshFacebookAccessTokenUseCase;
import app.instagram.ZeroIndexState;
import app.instagram.login.InstagramBusinessFragment;
import app.integration.ConnectIntegrationUseCase;
import app.integration.ConnectWithSpaceUseCase;
import app.integration.GetAccountIntegrationsUseCase;
import app.integration.IntegrationStatusUseCase;
import app.integration.IsInstagramTokenExpiredUseCase;
import app.integration.RemoveIntegrationUseCase;
import app.photoedit.PhotoEditorDialogFragment;
import app.social.items.SocialAccountAdapter;
import app.social.items.SocialAccountItemSorter;
import app.social.items.SocialAccountItemsFactory;
import app.text.edit.TextEditSheet;
import app.usecase2.SpaceRepositoryHolder;
import collage.usecase.CollageItemCreator;
import la.unum.design.collage.introduction.MakeCollageFragment;
import la.unum.design.collage.view.CollageFragment;
import la.unum.design.editor.view.PhotoEditorFragment;
import la.unum.design.grid.view.integration.InstagramUpgradeFragment;
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment;
import la.unum.design.grid.view.publish.PublishPreviewFragment;
import la.unum.design.root.publish.detail.DetailPublishFragment;
import la.unum.design.root.social.ManageSocialAccountsFragment;
import app.editor.filter.FilterGroupAdapter;
import app.editor.filter.FilterNameAdapter;
import add.factory.AddItemsFactory;
import add.factory.CombinedAddItemsFactory;
import add.factory.IgtvFactory;
import add.factory.InstagramCollageFactory;
import add.factory.MediaPlaceholderFactory;
import app.grid.addtospace.AddToSpaceAdapter;
import app.grid.addtospace.AddToSpaceViewModel;
import app.caption.CaptionPatterns;
import collage.usecase.CollageItemCounter;
import app.filters.RetrofitFiltersHolder;
import app.filters.RetrofitFiltersSource;
import app.grid3.CanAddMoreGridUseCase;
import la.unum.design.editor.view.PhotoEditorFragmentViewModel;
import app.publish4.PublishPreviewViewModel;
import publish.usecase.PublishRepositoryHolder;
import publish.usecase.PublishRepositoryRef;
import publish.usecase.RemoteConfigProvider;
import publish.flow.ScheduleRepositoryHolder;
import app.di2.ServiceFactory;
import app.provider2.SubscriptionUseCase;
import app.upload.RepositoryHolder;
import app.colors.ColorMapProvider;
import app.colors.DetailStateProvider;
import app.colors.ExpandedFlagProvider;
import app.colors.FilterStateProvider;
import app.colors.ListStateProvider;
import app.colors.LoadingFlagProvider;
import app.colors.SelectionStateProvider;
import app.colors.VisibleFlagProvider;
import app.grid.GridItem;
import app.grid.GridSpaceAdapter;
import app.grid.item.GridHeaderFactory;
import app.grid.item.GridItemFactory;
import app.grid2.GridSpaceFragmentArgs;
import app.grid2.GridSpaceViewModel;
import app.grid3.CreateNordeBexUseCase;
import app.grid3.DeleteSpaceUseCase;
import app.grid3.GetCanShiftsUseCase;
import app.grid3.GetCurrentSpaceSize;
import app.grid3.ReRankNordeBexItemsUseCase;
import app.grid3.ShiftSpaceUseCase;
import app.grid3.SpaceRankUseCase;
import app.grid3.StreamSpaceContentsUseCase;
import app.grid3.SwapContentUseCase;
import app.integration.CreatePlaceholderUseCase;
import app.inject.SpaceContentsStreamHolder;
import app.nordebex.NordeBexUpdater;
import app.ui.list.ItemsCollector;
import app.grid3.GetFirstInstagramMediaUseCase;
import app.publish5.PublishFragment;
import app.publish5.PublishViewModel;
import app.publish6.PublishItemsDelegate;
import app.publish6.PublishItemsFactory;
import app.publish6.PublishItemsSource;
import app.publish6.RefreshScheduledItemsProvider;
import app.publish6.UnscheduledItemsProvider;
import account.plan.AccountSource;
import publish.flow.ScheduleRepositoryRef;
import publish.flow.ScheduleUseCaseHolder;
import publish.usecase.DeleteScheduleUseCase;
import publishdetail.DetailViewModel;
import publishdetail.DetailPublishArgs;
import app.publish.PublishInfo;
import account.AccountFragmentViewModel;
import app.grid3.LogUserSpacesUseCase;
import grid.domain.account.GetMemberLinkUseCase;
import grid.domain.account.GetWebConfigUseCase;
import grid.domain.account.GetJwtTokenUseCase;
import app.preview.PreviewFragmentArgs;
import app.preview.PreviewFragmentViewModel;
import app.grid3.AlbumItemMapper;
import app.upload.PublishPreview;
import app.upload.PublishState;
import app.upload.PublishRecord;
import app.grid3.SpaceDeleteUseCase;
import app.colorpicker.ColorItemSelector;
import review.InAppReviewEnabledUseCase;
import sharing.ShareFragmentArgs;
import java.util.Arrays;
import album.preview.AlbumPreviewFragmentArgs;
import app.publish4.PublishPreviewFragmentArgs;
import app.grid3.MoshiUseCase;
import app.business.accounts.UpgradeBusinessAccountProvider;
import app.business.accounts.BusinessAccountItemsFactory;
import social.accounts.ManageSocialAccountsFragmentViewModel;
import app.facebook.RefreshFacebookAccessTokenUseCase;
import app.editor.PhotoEditorFragmentArgs;
import app.editor.filter2.LookupFilterTypeProvider;
import app.editor.filter2.SelectedFilterProvider;
import app.editor.filter2.SelectedGroupProvider;
import app.editor.filter2.FilterItemsFactory;
import app.filters.CreateFilterItemsUseCase;
import app.filters.FilterConstants;
import collage.selection.MakeCollageFragmentViewModel;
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
import collage.CollageState;
import app.deeplink.ParseDeeplinkUseCase;
import app.design.space.SpaceCreateProgressProvider;
import app.di.viewmodel.ViewModelProviderFactory;
import app.domain.repository.PendingContentRepository;
import app.domain.repository.SpaceRepository;
import app.grid3.GetInstagramPhotosUseCase;
import app.grid3.SpaceQueryUseCase;
import app.grid3.SpaceRepositoryHolder2;
import app.image.load.BitmapSaver;
import app.instagram.ZeroCountState;
import app.integration.ObserveSpaceIntegrationUseCase;
import app.lifecycle.ProcessCoroutineScope;
import app.media.upload.MediaUploadItemFactory;
import app.media.upload.UploadMediaUseCase;
import app.media3.ContextHolder;
import app.provider2.BillingConnector;
import app.provider2.GetCurrentPlanUseCase;
import app.provider2.NotifyFreePlanUseCase;
import app.provider2.PaymentUseCase;
import app.provider2.UpdateSubscriptionTokenUseCase;
import app.repository.ImageLoader;
import app.repository.ThemeManager;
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
     * Inner class of AppComponent, so every ActivityComponent it creates reads this component's
     * provider fields through the enclosing instance. Each create() call builds a brand-new
     * ActivityComponent. Anything scoped with DoubleCheck inside it, such as subscription billing,
     * the media picker or the Facebook callback manager, is shared only by injections that go
     * through that one component, not across separate create() calls.
     */
    public final class ActivityComponentFactory implements AndroidInjector.Factory<MainActivity> {
        /**
         * Holds no state. The marker argument exists only to select this constructor and is always
         * passed as null by ActivityInjectorFactoryProvider.
         */
        public ActivityComponentFactory(DefaultConstructorMarker marker) {}

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            // null is rejected here, before the component is built.
            Objects.requireNonNull(activity);
            // The second argument is the unused constructor marker, so null is expected here. The
            // new component's constructor builds all activity-level providers immediately, but
            // none of them calls the locator until one of its get() methods runs.
            return new ActivityComponent(activity, null);
        }
    }

    /**
     * Its single instance is stored in mainActivityInjectorFactoryProvider and used twice: in the
     * MainActivity-only map that inject(Object) gives MainApplication, and as the MainActivity
     * entry of ActivityComponent.injectorFactoryMap().
     */
    public final class ActivityInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
        @Override
        public AndroidInjector.Factory<?> get() {
            // Unscoped: each get() returns a new factory, and each factory returns a new
            // ActivityComponent per create(). Nothing at this level is cached between two activity
            // injections, so per-activity state lives only inside the component that injected that
            // activity.
            return new ActivityComponentFactory(null);
        }
    }

    /**
     * Adapts the locator's getLocationApi() to Provider<ItemLookup>. GetInstagramPhotosUseCase,
     * GetFirstInstagramMediaUseCase in the design screen and IsInstagramTokenExpiredUseCase in the
     * social-accounts screen each receive it together with the NameLookup adapter.
     */
    public static class ItemLookupProvider implements Provider<ItemLookup> {
        /**
         * Kept so the getter runs at get() time rather than when the provider is built. Whether
         * two callers receive the same ItemLookup depends only on what the locator returns.
         */
        public final ServiceLocator serviceLocator;

        public ItemLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ItemLookup get() {
            // The same message is used by every locator read in this class, so when one fails the
            // stack trace, not the message, tells which getter returned null.
            return Objects.requireNonNull(serviceLocator.getLocationApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getFeedApi(), the locator's SpaceSyncRepository.
     */
    public static class SpaceSyncRepositoryProvider implements Provider<SpaceSyncRepository> {
        /**
         * Read on every get(). PaymentUseCase, GetCurrentPlanUseCase, NotifyFreePlanUseCase and
         * UpdateSubscriptionTokenUseCase are all built over this adapter, so they consult the same
         * getter.
         */
        public final ServiceLocator serviceLocator;

        public SpaceSyncRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceSyncRepository get() {
            // getFeedApi() is called afresh for each use case built, so an object that asks twice
            // receives whatever the locator returns on each call.
            return Objects.requireNonNull(serviceLocator.getFeedApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getLegalApi() to Provider<NameLookup>. It is always requested next to the ItemLookup
     * adapter by the Instagram photo, first-media and token-expiry use cases.
     */
    public static class NameLookupProvider implements Provider<NameLookup> {
        public final ServiceLocator serviceLocator;

        public NameLookupProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public NameLookup get() {
            // The MidaRex option injector's GetAllBusinessAccountsUseCase calls getLegalApi()
            // directly instead of going through this adapter.
            return Objects.requireNonNull(serviceLocator.getLegalApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the preferences behind LogOutUseCase's PreferencesHolder in the create-space and
     * account screens. ShareSubcomponent reads getPreferences() itself in inject() instead of
     * using this provider.
     */
    public static class SharedPreferencesProvider implements Provider<SharedPreferences> {
        public final ServiceLocator serviceLocator;

        public SharedPreferencesProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SharedPreferences get() {
            // Each get() reads the locator again, so the preferences object is not cached in this
            // provider.
            return Objects.requireNonNull(serviceLocator.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The locator's getAnalytics() result, typed as ThemeManager. Only RootSubcomponent reads it,
     * passing it to RootViewModel as the third argument.
     */
    public static class ThemeManagerProvider implements Provider<ThemeManager> {
        public final ServiceLocator serviceLocator;

        public ThemeManagerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ThemeManager get() {
            // Called each time a RootViewModel is built, not once per subcomponent.
            return Objects.requireNonNull(serviceLocator.getAnalytics(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getLogin() to Provider<ItemCountSource>. The count source feeds CanAddMoreGridUseCase
     * in the collage and grid screens, GetCanShiftsUseCase, and the PromoViewModel built for the
     * grid's promo dialogs.
     */
    public static class ItemCountSourceProvider implements Provider<ItemCountSource> {
        public final ServiceLocator serviceLocator;

        public ItemCountSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ItemCountSource get() {
            // Read lazily, so a grid or collage subcomponent can be created before the locator can
            // serve this value, as long as no view model is built yet.
            return Objects.requireNonNull(serviceLocator.getLogin(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getCartApi() to Provider<SettingsStore>, the store behind the photo, video and
     * roaming upload checks and the three setter objects of the cell-data settings screen.
     */
    public static class SettingsStoreProvider implements Provider<SettingsStore> {
        public final ServiceLocator serviceLocator;

        public SettingsStoreProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SettingsStore get() {
            // inject(Object) bypasses this adapter and calls getCartApi() three times itself, one
            // call per upload check.
            return Objects.requireNonNull(serviceLocator.getCartApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The connectivity state, backed by getCartStore().
     */
    public static class ConnectionProviderProvider implements Provider<ConnectionProvider> {
        /**
         * Read by UpdateProfileDataUseCase, InvalidateBusinessAccountUseCase,
         * ObserveSpaceIntegrationUseCase, both SolmeRex integration settings, the business-info
         * and switch-account view models, and the BelleTix and social-account screens.
         */
        public final ServiceLocator serviceLocator;

        public ConnectionProviderProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ConnectionProvider get() {
            // Each get() calls getCartStore() again, so every consumer above receives a separately
            // fetched reference.
            return Objects.requireNonNull(serviceLocator.getCartStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getInventoryApi() to Provider<IntegrationRepository>. Nearly every integration use
     * case in this file is built over it, each through its own wrapper object.
     */
    public static class IntegrationRepositoryProvider implements Provider<IntegrationRepository> {
        public final ServiceLocator serviceLocator;

        public IntegrationRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public IntegrationRepository get() {
            // Wrappers such as IntegrationRepositoryHolder, ConnectWithSpaceUseCase and
            // GetAccountIntegrationsUseCase are rebuilt on each request, while the repository
            // comes from this getter every time.
            return Objects.requireNonNull(serviceLocator.getInventoryApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the JSON library instance used by the web-view event parsers (MoshiUseCase) and by
     * LogUserSpacesUseCase in the account screen.
     */
    public static class MoshiProvider implements Provider<Moshi> {
        public final ServiceLocator serviceLocator;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Moshi get() {
            // The upgrade and create web-view subcomponents capture this provider in a local
            // variable, so the getter still runs each time a parser is built.
            return Objects.requireNonNull(serviceLocator.getMoshi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getProductApi() to Provider<SpaceConfigSource>. It backs the RemoteConfigHolder and
     * RemoteConfigProvider wrappers, InAppReviewEnabledUseCase, the add-to-space collage and IGTV
     * factories, and the grid's app.config.RemoteConfigHolder.
     */
    public static class SpaceConfigSourceProvider implements Provider<SpaceConfigSource> {
        public final ServiceLocator serviceLocator;

        public SpaceConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceConfigSource get() {
            // Every remote-config wrapper built over this provider receives a fresh
            // getProductApi() result.
            return Objects.requireNonNull(serviceLocator.getProductApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The locator's only String (getLanguage()), handed out as a plain String. A null value fails
     * here, when it is requested, not where it is first used.
     */
    public static class BaseUrlProvider implements Provider<String> {
        /**
         * Feeds InfoBusinessViewModel and SwitchBusinessAccountViewModel, which each receive the
         * string as a plain argument at the time they are built.
         */
        public final ServiceLocator serviceLocator;

        public BaseUrlProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public String get() {
            // Because the value is a String, a later change in the locator's result reaches only
            // view models built after that change.
            return Objects.requireNonNull(serviceLocator.getLanguage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getConfigApi() to Provider<BusinessAccountRepository>. Profile updates,
     * business-account invalidation and both business-subscription use cases (the "is active"
     * check and the "observe active" stream) read it.
     */
    public static class BusinessAccountRepositoryProvider implements Provider<BusinessAccountRepository> {
        public final ServiceLocator serviceLocator;

        public BusinessAccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public BusinessAccountRepository get() {
            // Read per request, so each of those use cases gets its own call to getConfigApi().
            return Objects.requireNonNull(serviceLocator.getConfigApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite its name this provider yields a CoroutineDispatcher taken from getNetworkMonitor().
     * Inside the constructor only UpdateSpaceAvatarUseCase takes it, and inject(Object) reads the
     * same getter directly for its three helper objects.
     */
    public static class NetworkMonitorProvider implements Provider<CoroutineDispatcher> {
        public final ServiceLocator serviceLocator;

        public NetworkMonitorProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public CoroutineDispatcher get() {
            // Since updateSpaceAvatarUseCaseProvider is scoped, this provider is asked at most
            // once for the avatar use case in one AppComponent.
            return Objects.requireNonNull(serviceLocator.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getTrackingService() to Provider<SpaceRepository>, the most widely used dependency in
     * this file. Almost every space, album, collage, grid and publish use case is built over it.
     */
    public static class SpaceRepositoryProvider implements Provider<SpaceRepository> {
        public final ServiceLocator serviceLocator;

        public SpaceRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SpaceRepository get() {
            // Called again for every object that asks, so a view model with many repository-backed
            // arguments, such as GridSpaceViewModel, triggers many separate getTrackingService()
            // calls.
            return Objects.requireNonNull(serviceLocator.getTrackingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getSessionApi() to Provider<UserSession>. It is read by SyncFlagSetter,
     * ObserveUserUseCase, UserRepositoryHolder, UpdateProfileDataUseCase, the sign-up and login
     * use cases, DeleteUseCase, CurrentUserUseCase and RootViewModel.
     */
    public static class UserSessionProvider implements Provider<UserSession> {
        public final ServiceLocator serviceLocator;

        public UserSessionProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public UserSession get() {
            // RootSubcomponent wraps this provider in DoubleCheck.lazy, so there the getter runs
            // on first use and its result is then cached by that Lazy.
            return Objects.requireNonNull(serviceLocator.getSessionApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getAddressApi() to Provider<AccountRepository>, behind account selection and
     * observation, GetAccountsUseCase, AccountSource and the business-account invalidation use
     * case.
     */
    public static class AccountRepositoryProvider implements Provider<AccountRepository> {
        public final ServiceLocator serviceLocator;

        public AccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AccountRepository get() {
            // Each selected-account use case built in ActivityComponent gets its own fetch of this
            // repository.
            return Objects.requireNonNull(serviceLocator.getAddressApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getBannerApi() to Provider<AuthRepository>. Only the sign-up and login subcomponents
     * read it, each building its own use case with the user session.
     */
    public static class AuthRepositoryProvider implements Provider<AuthRepository> {
        public final ServiceLocator serviceLocator;

        public AuthRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AuthRepository get() {
            // Read when a sign-up or login use case is built, not when those subcomponents are
            // created.
            return Objects.requireNonNull(serviceLocator.getBannerApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getPromoApi() to Provider<FileStorage>. PublishPreviewInjector wraps it in a
     * RepositoryHolder, and inject(Object) reads getPromoApi() directly for UploadWorkerFactory.
     */
    public static class FileStorageProvider implements Provider<FileStorage> {
        public final ServiceLocator serviceLocator;

        public FileStorageProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public FileStorage get() {
            // The worker factory and the publish preview therefore each obtain their FileStorage
            // through separate getter calls.
            return Objects.requireNonNull(serviceLocator.getPromoApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getOrderApi() to Provider<ListSource>. The photo editor builds both
     * RetrofitFiltersHolder and RetrofitFiltersSource over it.
     */
    public static class ListSourceProvider implements Provider<ListSource> {
        public final ServiceLocator serviceLocator;

        public ListSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ListSource get() {
            // Those two filter objects request the source separately, so the getter runs twice per
            // FilterItemsFactory.
            return Objects.requireNonNull(serviceLocator.getOrderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getPaymentGateway() to Provider<RevenueCatInstance>. syncRevenueCatUseCaseProvider
     * reads it each time a SyncRevenueCatUseCase is built.
     */
    public static class RevenueCatInstanceProvider implements Provider<RevenueCatInstance> {
        public final ServiceLocator serviceLocator;

        public RevenueCatInstanceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public RevenueCatInstance get() {
            // inject(Object) reads getPaymentGateway() directly for MainApplication, so the
            // application's sync use case and the one inside GoogleBilling are built from separate
            // calls.
            return Objects.requireNonNull(serviceLocator.getPaymentGateway(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getCrashReporter() to Provider<PendingContentRepository>. inject(Object) and
     * newAuthUseCase() call the getter directly wherever a PendingContentRepository is needed.
     */
    public static class PendingContentRepositoryProvider implements Provider<PendingContentRepository> {
        public final ServiceLocator serviceLocator;

        public PendingContentRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public PendingContentRepository get() {
            // Read per get(), like the other adapters; no instance is stored here.
            return Objects.requireNonNull(serviceLocator.getCrashReporter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getUserApi() to Provider<ResolverSource>. It is the last of five arguments to
     * GetInstagramPhotosUseCase.
     */
    public static class ResolverSourceProvider implements Provider<ResolverSource> {
        public final ServiceLocator serviceLocator;

        public ResolverSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ResolverSource get() {
            // Requested each time ActivityComponent builds a GetInstagramPhotosUseCase, which the
            // grid's scoped InstagramTrigger does once per grid subcomponent.
            return Objects.requireNonNull(serviceLocator.getUserApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getShippingApi() to Provider<NordeBexRepository>. DeleteScheduleUseCase,
     * ScheduleRepositoryHolder, ScheduleRepositoryRef, PublishRepositoryHolder and
     * PublishRepositoryRef all wrap it.
     */
    public static class NordeBexRepositoryProvider implements Provider<NordeBexRepository> {
        public final ServiceLocator serviceLocator;

        public NordeBexRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public NordeBexRepository get() {
            // The publish and preview screens each wrap a separately fetched repository, so any
            // sharing between them depends only on the locator.
            return Objects.requireNonNull(serviceLocator.getShippingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getMessageApi() to Provider<SyncRepository>. NotifyFreePlanUseCase and
     * UpdateSubscriptionTokenUseCase take it as their second argument, next to the
     * SpaceSyncRepository.
     */
    public static class SyncRepositoryProvider implements Provider<SyncRepository> {
        public final ServiceLocator serviceLocator;

        public SyncRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public SyncRepository get() {
            // Read when GoogleBilling is built, which happens once per ActivityComponent through
            // the scoped subscription billing.
            return Objects.requireNonNull(serviceLocator.getMessageApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getSearchApi() to Provider<WebConfigSource>. Every GetWebConfigUseCase in this file
     * is built over it, including the ones nested inside GetJwtTokenUseCase.
     */
    public static class WebConfigSourceProvider implements Provider<WebConfigSource> {
        public final ServiceLocator serviceLocator;

        public WebConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public WebConfigSource get() {
            // A new GetWebConfigUseCase wraps each result, so two token use cases never share a
            // config use case.
            return Objects.requireNonNull(serviceLocator.getSearchApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getAccountManager() to Provider<AnalyticsManager>. View models receive analytics
     * through this provider, while most fragment inject() methods call getAccountManager()
     * directly instead.
     */
    public static class AccountManagerProvider implements Provider<AnalyticsManager> {
        public final ServiceLocator serviceLocator;

        public AccountManagerProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public AnalyticsManager get() {
            // Both paths call the same getter, so a fragment and its view model see the same
            // object only if the locator returns the same one each time.
            return Objects.requireNonNull(serviceLocator.getAccountManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The rank source (CollageDataSource), backed by getDatabase().
     */
    public static class CollageDataSourceProvider implements Provider<CollageDataSource> {
        /**
         * Unlike the other adapters, this one is instantiated in ActivityComponent's constructor,
         * so each activity component holds its own instance over the shared locator.
         */
        public final ServiceLocator serviceLocator;

        public CollageDataSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public CollageDataSource get() {
            // Read by ItemRanker, both re-rank use cases, the album create and release use cases,
            // CollageItemCreator, CreatePlaceholderUseCase, CreateNordeBexUseCase and
            // SpaceRankUseCase.
            return Objects.requireNonNull(serviceLocator.getDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getCheckoutStore(): a new BitmapUploader per call.
     */
    public static class BitmapUploaderProvider implements Provider<BitmapUploader> {
        /**
         * Adapts getCheckoutStore() to Provider<BitmapUploader>. PhotoEditorInjector reads
         * getCheckoutStore() directly when it builds PhotoEditorFragmentViewModel.
         */
        public final ServiceLocator serviceLocator;

        public BitmapUploaderProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public BitmapUploader get() {
            // No caching happens here; whether the uploader is new per call is decided by the
            // locator.
            return Objects.requireNonNull(serviceLocator.getCheckoutStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The shift-cycle store (ImageLoader), backed by getEventLogger().
     */
    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        /**
         * Adapts getEventLogger() to Provider<ImageLoader>. ShiftSpaceUseCase and
         * GetCanShiftsUseCase in the grid subcomponent each request it separately.
         */
        public final ServiceLocator serviceLocator;

        public ImageLoaderProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ImageLoader get() {
            // Two getter calls per GridSpaceViewModel, one for each shift use case.
            return Objects.requireNonNull(serviceLocator.getEventLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getFileStore() to Provider<ResizeVideoUseCase>. inject(Object) calls getFileStore()
     * directly when it builds UploadWorkerFactory.
     */
    public static class ResizeVideoUseCaseProvider implements Provider<ResizeVideoUseCase> {
        public final ServiceLocator serviceLocator;

        public ResizeVideoUseCaseProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public ResizeVideoUseCase get() {
            // The resizer is whatever the locator returns; this component does not construct
            // ResizeVideoUseCase itself.
            return Objects.requireNonNull(serviceLocator.getFileStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read directly by inject(Object), by the three helper methods and by many fragment injectors,
     * besides being handed to every adapter provider.
     */
    public final ServiceLocator serviceLocator;
    /**
     * inject(Object) passes this raw object straight into constructors; subcomponents reach the
     * same object through applicationProvider.
     */
    public final MainApplication application;
    /**
     * Holds the dispatcher adapter; despite the field name it supplies a CoroutineDispatcher.
     */
    public Provider<CoroutineDispatcher> networkMonitorProvider;
    public Provider<SpaceRepository> spaceRepositoryProvider;
    public Provider<GetSpacesUseCase> getSpacesUseCaseProvider;
    public Provider<ObserveFirstSpaceUploadedContentItem> observeFirstSpaceUploadedUseCaseProvider;
    public Provider<UpdateSpaceThumbnailUrlUseCase> updateSpaceThumbnailUrlUseCaseProvider;
    /**
     * Scoped, so MainApplication and any later reader of this field share one
     * UpdateSpaceAvatarUseCase for the whole AppComponent.
     */
    public Provider<UpdateSpaceAvatarUseCase> updateSpaceAvatarUseCaseProvider;
    /**
     * Used in two places: the application's injector map and ActivityComponent's map entry for
     * MainActivity.
     */
    public Provider<AndroidInjector.Factory<?>> mainActivityInjectorFactoryProvider;
    public Provider<UserSession> userSessionProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<FileStorage> fileStorageProvider;
    /**
     * Holds the InstanceFactory over the application, so every get() returns the object passed to
     * the constructor.
     */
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
    /**
     * Holds the app-wide, scoped SpaceCreateProgressProvider read by DesignCreateSpaceItemFactory
     * and DesignSpaceViewModel.
     */
    public Provider<SpaceCreateProgressProvider> networkClientProvider;
    /**
     * Holds the app-wide, scoped ListStateProvider; the SolmeRex Instagram-account setting, the
     * grid's InstagramTrigger and GridSpaceViewModel all receive the same object from it.
     */
    public Provider<ListStateProvider> expiredIntegrationProvider;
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
    public Provider<ImageLoader> imageLoaderProvider;

    /**
     * Order matters here. spaceRepository and networkMonitor must exist before the use-case
     * providers built on them, and the application InstanceFactory must exist before the
     * RevenueCat, upload, context-holder and media-upload providers that take it.
     */
    public AppComponent(ServiceLocator serviceLocator, MainApplication application, DefaultConstructorMarker marker) {
        // Stored because inject(Object), the helper methods and the fragment injectors call
        // locator getters directly instead of going through the adapters.
        this.serviceLocator = serviceLocator;
        // Kept alongside applicationProvider: inject(Object) uses this field directly, the
        // subcomponents use the provider.
        this.application = application;
        // Creating an adapter calls no getter, so the constructor does not touch the locator's
        // values and cannot fail on a null one; failures happen later at get().
        networkMonitorProvider = new NetworkMonitorProvider(serviceLocator);
        spaceRepositoryProvider = new SpaceRepositoryProvider(serviceLocator);
        // Unscoped: each get() builds a new GetSpacesUseCase. Design, publish and create-space
        // view models and InitialiseSpaceUseCase each ask for their own.
        getSpacesUseCaseProvider = () -> new GetSpacesUseCase(spaceRepositoryProvider.get());
        // Also read by DesignSpaceItemFactory in the design screen, which gets a new instance per
        // build.
        observeFirstSpaceUploadedUseCaseProvider = () -> new ObserveFirstSpaceUploadedContentItem(spaceRepositoryProvider.get());
        // Used only inside the avatar provider below, so in practice it is asked once per
        // AppComponent.
        updateSpaceThumbnailUrlUseCaseProvider = () -> new UpdateSpaceThumbnailUrlUseCase(spaceRepositoryProvider.get());
        // Combines a process scope, the network monitor and the three space providers above.
        // Scoped: every get() after the first returns the same instance, and inject() relies on
        // that for target.updateSpaceAvatarUseCase.
        updateSpaceAvatarUseCaseProvider = DoubleCheck.provider((Provider<UpdateSpaceAvatarUseCase>) () -> new UpdateSpaceAvatarUseCase(new ProcessCoroutineScope(),
                networkMonitorProvider.get(), getSpacesUseCaseProvider.get(), observeFirstSpaceUploadedUseCaseProvider.get(),
                updateSpaceThumbnailUrlUseCaseProvider.get()));
        // An inner class, so it needs this AppComponent; the single instance stored here is reused
        // by both injector maps.
        mainActivityInjectorFactoryProvider = new ActivityInjectorFactoryProvider();
        userSessionProvider = new UserSessionProvider(serviceLocator);
        accountRepositoryProvider = new AccountRepositoryProvider(serviceLocator);
        authRepositoryProvider = new AuthRepositoryProvider(serviceLocator);
        // Only PublishPreviewInjector reads this adapter, through RepositoryHolder.
        fileStorageProvider = new FileStorageProvider(serviceLocator);
        // Every provider below that needs the application takes this one InstanceFactory, so they
        // all receive the same MainApplication object. A null application fails here with
        // "instance cannot be null".
        Provider<MainApplication> applicationInstance = InstanceFactory.create(application);
        // applicationProvider is the field subcomponents read; the lambdas in this constructor
        // capture the local applicationInstance instead, and both refer to the same factory.
        applicationProvider = applicationInstance;
        listSourceProvider = new ListSourceProvider(serviceLocator);
        revenueCatInstanceProvider = new RevenueCatInstanceProvider(serviceLocator);
        // Unscoped: each get() builds a new BillingConnector, reads the RevenueCat instance and
        // creates a new ProcessCoroutineScope. GoogleBilling asks for one each time it is built.
        syncRevenueCatUseCaseProvider = () -> new SyncRevenueCatUseCase(applicationInstance.get(), new BillingConnector(),
                revenueCatInstanceProvider.get(), new ProcessCoroutineScope());
        pendingContentRepositoryProvider = new PendingContentRepositoryProvider(serviceLocator);
        resolverSourceProvider = new ResolverSourceProvider(serviceLocator);
        nordeBexRepositoryProvider = new NordeBexRepositoryProvider(serviceLocator);
        syncRepositoryProvider = new SyncRepositoryProvider(serviceLocator);
        webConfigSourceProvider = new WebConfigSourceProvider(serviceLocator);
        // SyncFlagSetter wraps the session and is rebuilt per get(); InitialiseSpaceUseCase and
        // RootViewModel's SetSpaceInitializationStateUseCase each receive a separate one.
        syncFlagSetterProvider = () -> new SyncFlagSetter(userSessionProvider.get());
        accountManagerProvider = new AccountManagerProvider(serviceLocator);
        businessAccountRepositoryProvider = new BusinessAccountRepositoryProvider(serviceLocator);
        // The adapter is stored under this name and supplies the value of getLanguage() to the
        // business-account view models.
        baseUrlProvider = new BaseUrlProvider(serviceLocator);
        spaceConfigSourceProvider = new SpaceConfigSourceProvider(serviceLocator);
        moshiProvider = new MoshiProvider(serviceLocator);
        integrationRepositoryProvider = new IntegrationRepositoryProvider(serviceLocator);
        // The field is named connectionProvider rather than after its adapter class; every
        // connectivity consumer in both components reads this field.
        connectionProvider = new ConnectionProviderProvider(serviceLocator);
        // The space-creation progress state is one instance for the whole app.
        networkClientProvider = DoubleCheck.provider((Provider<SpaceCreateProgressProvider>) SpaceCreateProgressProvider::new);
        // The expired integrations by space id: one for the whole app, written by the grids, read by the space settings.
        expiredIntegrationProvider = DoubleCheck.provider((Provider<ListStateProvider>) ListStateProvider::new);
        // The three upload checks below and the three setters in CellDataSettingsInjector all read
        // this adapter, so they consult the store returned by getCartApi() at each call.
        settingsStoreProvider = new SettingsStoreProvider(serviceLocator);
        // Each check is rebuilt per get(); UploadMediaUseCase and UploadSettingsViewModel
        // therefore never share one.
        isPhotoUploadOverCellDataEnabledUseCaseProvider = () -> new IsPhotoUploadOverCellDataEnabledUseCase(settingsStoreProvider.get());
        isVideoUploadOverCellDataEnabledUseCaseProvider = () -> new IsVideoUploadOverCellDataEnabledUseCase(settingsStoreProvider.get());
        isRoamingUploadEnabledUseCaseProvider = () -> new IsRoamingUploadEnabledUseCase(settingsStoreProvider.get());
        // Unscoped, so each get() builds three new checks and fetches the repository again. The
        // album preview, collage, photo editor and grid view models each receive their own
        // UploadMediaUseCase.
        uploadMediaUseCaseProvider = () -> new UploadMediaUseCase(isPhotoUploadOverCellDataEnabledUseCaseProvider.get(),
                isVideoUploadOverCellDataEnabledUseCaseProvider.get(), isRoamingUploadEnabledUseCaseProvider.get(),
                spaceRepositoryProvider.get(), applicationInstance.get());
        // Feeds CanAddMoreGridUseCase, GetCanShiftsUseCase and PromoViewModel; the grid and
        // collage injectors re-expose it under other names.
        itemCountSourceProvider = new ItemCountSourceProvider(serviceLocator);
        // A new ContextHolder per get() over the one application object.
        contextHolderProvider = () -> new ContextHolder(applicationInstance.get());
        // Each MediaUploadItemFactory asks contextHolderProvider for its own holder, so two
        // factories never share one.
        mediaUploadItemFactoryProvider = () -> new MediaUploadItemFactory(applicationInstance.get(), contextHolderProvider.get());
        // Typed ThemeManager but backed by getAnalytics(); only RootViewModel takes it.
        themeManagerProvider = new ThemeManagerProvider(serviceLocator);
        // Supplies LogOutUseCase's PreferencesHolder in the create-space and account screens.
        sharedPreferencesProvider = new SharedPreferencesProvider(serviceLocator);
        // AccountFragmentViewModel is the only consumer through this provider; inject(Object)
        // builds its user observers with newLocaleSource() instead.
        observeUserUseCaseProvider = () -> new ObserveUserUseCase(userSessionProvider.get());
        // Must exist before any ActivityComponent lambda runs, since GetCurrentPlanUseCase and the
        // billing use cases read it.
        spaceSyncRepositoryProvider = new SpaceSyncRepositoryProvider(serviceLocator);
        // The payment provider is built on the locator's SpaceSyncRepository (getFeedApi()).
        paymentUseCaseProvider = () -> new PaymentUseCase(spaceSyncRepositoryProvider.get());
        // Assigned after paymentUseCaseProvider but before any subcomponent exists, which is all
        // that lambdas reading it need.
        nameLookupProvider = new NameLookupProvider(serviceLocator);
        // ItemLookup and NameLookup are always requested together: GetInstagramPhotosUseCase,
        // GetFirstInstagramMediaUseCase and IsInstagramTokenExpiredUseCase each take both.
        itemLookupProvider = new ItemLookupProvider(serviceLocator);
        // inject(Object) reads getFileStore() itself for UploadWorkerFactory; this adapter offers
        // the same getter to provider-based code.
        resizeVideoUseCaseProvider = new ResizeVideoUseCaseProvider(serviceLocator);
        // Read only by the grid subcomponent, for ShiftSpaceUseCase and GetCanShiftsUseCase.
        imageLoaderProvider = new ImageLoaderProvider(serviceLocator);
    }

    /**
     * The target must be a MainApplication, or a ClassCastException is thrown. Apart from
     * updateSpaceAvatarUseCase, which comes from the scoped provider, every object is built fresh
     * on each call. Each use case also gets its own ProcessCoroutineScope, so cancelling one scope
     * does not stop the others. If this runs twice, the fields are replaced with new instances.
     */
    @Override
    public void inject(Object instance) {
        // The cast happens before any locator call, so a wrong target fails with
        // ClassCastException without reading anything.
        MainApplication target = (MainApplication) instance;
        // newTimeSource() is called three times in this method, giving UploadRepairer,
        // RemoveUploadsDeps and SetSpaceInitializationStateUseCase separate GetSpacesUseCase
        // objects.
        GetSpacesUseCase getSpacesUseCase = newTimeSource();
        // This repository reaches UploadRepairer through LazyKt.lazyOf, a Kotlin Lazy that already
        // holds its value, so it is fetched here even though the receiver sees a Lazy.
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        // newAuthUseCase() fetches the space repository and the pending-content repository and
        // fails on either one being null. A second CleanUpMediaUseCase is built later for the
        // worker factory.
        CleanUpMediaUseCase cleanUpMediaUseCase = newAuthUseCase();
        // getCartApi() is called three times, once per upload check, each with its own null check;
        // the checks hold whatever object each call returned.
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
        // Another fresh repository read rather than reusing spaceRepository from above.
        // UploadMediaUseCase is assembled by hand here with the same five arguments, in the same
        // order, as uploadMediaUseCaseProvider uses.
        SpaceRepository uploadSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(uploadSpaceRepository, "Cannot return null from a non-@Nullable component method");
        UploadMediaUseCase uploadMediaUseCase = new UploadMediaUseCase(isPhotoUploadOverCellDataEnabledUseCase,
                isVideoUploadOverCellDataEnabledUseCase, isRoamingUploadEnabledUseCase, uploadSpaceRepository, application);
        // ContextHolder and MediaUploadItemFactory mirror contextHolderProvider and
        // mediaUploadItemFactoryProvider, but are built with the raw application field.
        ContextHolder contextHolder = new ContextHolder(application);
        MediaUploadItemFactory mediaUploadItemFactory = new MediaUploadItemFactory(application, contextHolder);
        // The repairer gets its own ProcessCoroutineScope; the removal and clean-up helpers below
        // each create another, and the setup use cases further down do the same.
        ProcessCoroutineScope repairScope = new ProcessCoroutineScope();
        CoroutineDispatcher repairNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(repairNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        // Fields are assigned one by one, so if a later null check throws, repairUpload is already
        // set while the fields below keep whatever values they had before this call.
        target.repairUpload = new UploadRepairer(getSpacesUseCase, LazyKt.lazyOf(spaceRepository), cleanUpMediaUseCase,
                uploadMediaUseCase, mediaUploadItemFactory, repairScope, repairNetworkMonitor, application);
        // The removal helper gets a GetSpacesUseCase of its own rather than the one built for the
        // repairer.
        GetSpacesUseCase removeGetSpacesUseCase = newTimeSource();
        PendingContentRepository removeCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(removeCrashReporter, "Cannot return null from a non-@Nullable component method");
        SpaceRepository removeSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(removeSpaceRepository, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope removeScope = new ProcessCoroutineScope();
        CoroutineDispatcher removeNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(removeNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        // Five arguments: spaces, the pending-content repository from getCrashReporter(), the
        // space repository, a new scope and the dispatcher.
        target.removeUploadedImages = new RemoveUploadsDeps(removeGetSpacesUseCase, removeCrashReporter,
                removeSpaceRepository, removeScope, removeNetworkMonitor);
        // The clean-up helper fetches the repository and pending-content source again instead of
        // reusing the removal helper's.
        SpaceRepository cleanUpSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(cleanUpSpaceRepository, "Cannot return null from a non-@Nullable component method");
        PendingContentRepository cleanUpCrashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(cleanUpCrashReporter, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope cleanUpScope = new ProcessCoroutineScope();
        CoroutineDispatcher cleanUpNetworkMonitor = serviceLocator.getNetworkMonitor();
        Objects.requireNonNull(cleanUpNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        // Unlike RemoveUploadsDeps, this helper also receives the application as its fifth
        // argument.
        target.cleanUpLocalUrisUseCase = new CleanUpLocalUrisParams(cleanUpSpaceRepository, cleanUpCrashReporter,
                cleanUpScope, cleanUpNetworkMonitor, application);
        // The worker factory's inputs: FileStorage from getPromoApi(), a repository, an image
        // resizer built on a BitmapSaver, the locator's video resizer from getFileStore(), and a
        // second CleanUpMediaUseCase.
        FileStorage fileStorage = serviceLocator.getPromoApi();
        Objects.requireNonNull(fileStorage, "Cannot return null from a non-@Nullable component method");
        SpaceRepository workerSpaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(workerSpaceRepository, "Cannot return null from a non-@Nullable component method");
        // BitmapSaver and ResizeImageUseCase both take the application; the resizer is the only
        // holder of this saver.
        BitmapSaver bitmapSaver = new BitmapSaver(application);
        ResizeImageUseCase resizeImageUseCase = new ResizeImageUseCase(bitmapSaver, application);
        ResizeVideoUseCase resizeVideoUseCase = serviceLocator.getFileStore();
        Objects.requireNonNull(resizeVideoUseCase, "Cannot return null from a non-@Nullable component method");
        CleanUpMediaUseCase workerCleanUpMediaUseCase = newAuthUseCase();
        target.factory = new UploadWorkerFactory(fileStorage, workerSpaceRepository, resizeImageUseCase,
                resizeVideoUseCase, workerCleanUpMediaUseCase);
        // SetupUserPropertiesUseCase receives its own scope, the analytics manager, a payment use
        // case and a user observer, in that order.
        ProcessCoroutineScope propertiesScope = new ProcessCoroutineScope();
        AnalyticsManager accountManager = serviceLocator.getAccountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        // The payment repository used for PaymentUseCase comes from getFeedApi().
        SpaceSyncRepository paymentRepository = serviceLocator.getFeedApi();
        Objects.requireNonNull(paymentRepository, "Cannot return null from a non-@Nullable component method");
        // Built by hand rather than through paymentUseCaseProvider, which wraps a getFeedApi()
        // result in the same way.
        PaymentUseCase paymentUseCase = new PaymentUseCase(paymentRepository);
        // newLocaleSource() builds a new ObserveUserUseCase from getSessionApi() on each call; the
        // four setup use cases in this method each get their own.
        ObserveUserUseCase propertiesObserveUserUseCase = newLocaleSource();
        target.setupUserPropertiesUseCase = new SetupUserPropertiesUseCase(propertiesScope, accountManager,
                paymentUseCase, propertiesObserveUserUseCase);
        ProcessCoroutineScope crashlyticsScope = new ProcessCoroutineScope();
        ObserveUserUseCase crashlyticsObserveUserUseCase = newLocaleSource();
        // Takes only a scope and a user observer, both created just for it.
        target.setupCrashlyticsUseCase = new SetupCrashlyticsUseCase(crashlyticsScope, crashlyticsObserveUserUseCase);
        // Built here with no arguments, exactly as syncRevenueCatUseCaseProvider does; the
        // application's sync use case and the one inside GoogleBilling never share a connector.
        BillingConnector billingConnector = new BillingConnector();
        RevenueCatInstance revenueCatInstance = serviceLocator.getPaymentGateway();
        Objects.requireNonNull(revenueCatInstance, "Cannot return null from a non-@Nullable component method");
        ProcessCoroutineScope revenueCatScope = new ProcessCoroutineScope();
        // Argument order is application, connector, RevenueCat instance and scope, the same order
        // syncRevenueCatUseCaseProvider uses.
        target.syncRevenueCatUseCase = new SyncRevenueCatUseCase(application, billingConnector, revenueCatInstance,
                revenueCatScope);
        // The session is handed over as a dagger.Lazy; the sync-flag setter reads its own copy.
        UserSession bindingSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(bindingSession, "Cannot return null from a non-@Nullable component method");
        // A second getSessionApi() call: one result goes into the Lazy, this one into
        // SyncFlagSetter; they are the same object only if the locator returns the same session
        // each time.
        UserSession flagSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(flagSession, "Cannot return null from a non-@Nullable component method");
        SyncFlagSetter syncFlagSetter = new SyncFlagSetter(flagSession);
        GetSpacesUseCase initializationGetSpacesUseCase = newTimeSource();
        ProcessCoroutineScope initializationScope = new ProcessCoroutineScope();
        // InstanceFactory rejects a null session and DoubleCheck.lazy caches its first get(), so
        // this Lazy always yields bindingSession. RootSubcomponent instead builds the use case
        // with a Lazy over userSessionProvider, which reads the locator on first use.
        target.setSpaceInitializationStateUseCase = new SetSpaceInitializationStateUseCase(DoubleCheck.lazy(InstanceFactory.create(bindingSession)),
                syncFlagSetter, initializationGetSpacesUseCase, initializationScope);
        ObserveUserUseCase apptimizeObserveUserUseCase = newLocaleSource();
        ProcessCoroutineScope apptimizeScope = new ProcessCoroutineScope();
        // Built from the application, a user observer of its own and a new scope.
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
     * Builds a new CleanUpMediaUseCase from two fresh locator reads, the space repository first;
     * if both are null, the message comes from the repository check. Called twice by
     * inject(Object): for UploadRepairer and for UploadWorkerFactory.
     */
    public final CleanUpMediaUseCase newAuthUseCase() {
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        PendingContentRepository crashReporter = serviceLocator.getCrashReporter();
        Objects.requireNonNull(crashReporter, "Cannot return null from a non-@Nullable component method");
        return new CleanUpMediaUseCase(spaceRepository, crashReporter);
    }

    /**
     * Returns a new GetSpacesUseCase over getTrackingService() on each call.
     * getSpacesUseCaseProvider builds the same object through spaceRepositoryProvider, which reads
     * the same getter.
     */
    public final GetSpacesUseCase newTimeSource() {
        SpaceRepository spaceRepository = serviceLocator.getTrackingService();
        Objects.requireNonNull(spaceRepository, "Cannot return null from a non-@Nullable component method");
        return new GetSpacesUseCase(spaceRepository);
    }

    /**
     * Returns a new ObserveUserUseCase over getSessionApi() per call, matching what
     * observeUserUseCaseProvider builds.
     */
    public final ObserveUserUseCase newLocaleSource() {
        UserSession userSession = serviceLocator.getSessionApi();
        Objects.requireNonNull(userSession, "Cannot return null from a non-@Nullable component method");
        return new ObserveUserUseCase(userSession);
    }

    /**
     * Per-activity graph, created once per MainActivity injection. It holds the activity and the
     * DoubleCheck providers its fragments share, and each fragment subcomponent is an inner class
     * that reaches these fields and AppComponent's through its enclosing instances.
     */
    public final class ActivityComponent implements AndroidInjector<MainActivity> {
        /**
         * Assigned as progressOwner by every injector that sets that field, and passed to
         * GoogleBilling, MediaPicker and ActivityScopeHolder; the grid also uses it as
         * mediaImportProvider.
         */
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
        public Provider<AndroidInjector.Factory<?>> injectableDialogFragmentInjectorFactory;
        /**
         * Unscoped; only MainActivityViewModel takes it, through the ServiceFactory below.
         */
        public Provider<UpdateProfileDataUseCase> updateProfileDataUseCaseProvider;
        /**
         * Read by IsPurchasedViaOtherPlatform, NotifyFreePlanUseCase and the plan use case, each
         * of which gets its own instance.
         */
        public Provider<GetCurrentPlanUseCase> getCurrentPlanUseCaseProvider;
        public Provider<IsPurchasedViaOtherPlatform> isPurchasedViaOtherPlatformProvider;
        /**
         * Unscoped; the main, root, account, photo-editor and publish view models each receive
         * their own observer of the selected account.
         */
        public Provider<ObserveSelectedAccountUseCase> observeSelectedAccountUseCaseProvider;
        public Provider<UserRepositoryHolder> userRepositoryHolderProvider;
        /**
         * Read by the invalidation and plan use cases and by the design, root, create-space,
         * preview, share and switch-account graphs.
         */
        public Provider<GetSelectedAccountUseCase> getSelectedAccountUseCaseProvider;
        /**
         * Unscoped; the invalidation use case, the plan use case and the switch-account item
         * factory each get their own check.
         */
        public Provider<IsBusinessSubscriptionActiveUseCase> isBusinessSubscriptionActiveUseCaseProvider;
        /**
         * SelectAccountUseCase is used by the invalidation use case and by the business-info and
         * switch-account view models.
         */
        public Provider<SelectAccountUseCase> selectAccountUseCaseProvider;
        public Provider<InvalidateBusinessAccountUseCase> invalidateBusinessAccountUseCaseProvider;
        /**
         * Scoped per activity: the create-business web view, the business-info screen and the
         * switch-account screen see one object.
         */
        public Provider<CreatedBusinessAccountProvider> createdBusinessAccountProvider;
        public Provider<GetInstagramPhotosUseCase> getInstagramPhotosUseCaseProvider;
        public Provider<SpaceQueryUseCase> spaceQueryUseCaseProvider;
        /**
         * Built by di2.ServiceFactory kind 0 from nine providers; MainActivity receives a
         * ViewModelProviderFactory wrapping it.
         */
        public Provider<MainActivityViewModel> mainActivityViewModelProvider;
        public Provider<MainActivity> mainActivityProvider;
        public Provider<NotifyFreePlanUseCase> notifyFreePlanUseCaseProvider;
        public Provider<UpdateSubscriptionTokenUseCase> updateSubscriptionTokenUseCaseProvider;
        /**
         * Unscoped; inject methods take billing only through subscriptionBillingProvider, which
         * builds from this provider once per component.
         */
        public Provider<GoogleBilling> googleBillingProvider;
        /**
         * Each get() constructs a new RevenueCatBilling with no arguments.
         */
        public Provider<RevenueCatBilling> revenueCatBillingProvider;
        /**
         * The scoped billing object; MainActivity, BillingFragment, MakeCollageFragment's
         * navigator, PhotoEditorFragment and the grid's promo dialogs receive this same instance.
         */
        public Provider<SubscriptionBilling> subscriptionBillingProvider;
        public Provider<FragmentActivity> fragmentActivityProvider;
        /**
         * Scoped per activity; MainActivity, AlbumPreviewFragment, CollageFragment and
         * GridSpaceFragment all receive this picker.
         */
        public Provider<MediaPicker> mediaPickerProvider;
        /**
         * Scoped, so SolmeRexViewModel and GridSpaceViewModel built in this activity share one
         * holder.
         */
        public Provider<ActivityScopeHolder> activityScopeHolderProvider;
        /**
         * Unscoped; each consumer gets its own ObserveSpaceUseCase over the same repository
         * getter.
         */
        public Provider<ObserveSpaceUseCase> observeSpaceUseCaseProvider;
        /**
         * Scoped per activity; preview, share, publish preview, design, MidaRex, BelleTix,
         * social-account, add-to-space and grid graphs all read the same object through it.
         */
        public Provider<ObserveSpaceIntegrationUseCase> observeSpaceIntegrationUseCaseProvider;
        /**
         * This component's own adapter over getDatabase(); it is unscoped and calls the getter on
         * every get().
         */
        public Provider<CollageDataSource> collageDataSourceProvider;
        public Provider<ZeroCountState> zeroCountStateProvider;
        public Provider<CollageState> collageStateProvider;
        public Provider<ParseDeeplinkUseCase> parseDeeplinkUseCaseProvider;
        public Provider<SpaceRepositoryHolder2> spaceRepositoryHolder2Provider;
        public Provider<GetUNUMPlanUseCase> getUNUMPlanUseCaseProvider;
        public Provider<UpgradeBusinessAccountProvider> upgradeBusinessAccountProvider;
        /**
         * Read by the grid's StreamNordeBexUseCase and by PhotoEditorFragmentViewModel; the album
         * preview and collage graphs build their own RequiredSpaceIdUseCase instead.
         */
        public Provider<RequiredSpaceIdUseCase> requiredSpaceIdUseCaseProvider;
        /**
         * The activity's one Facebook CallbackManager: MainActivity passes its results on, and the
         * fragments that log in register on it.
         */
        public Provider<CallbackManager> callbackManagerProvider;

        /**
         * Builds the activity-level bindings over the app-level providers. The marker argument is
         * ignored and exists only to pick this constructor.
         */
        public ActivityComponent(MainActivity activity, DefaultConstructorMarker marker) {
            // Kept for inject methods that need the activity itself, such as progressOwner and
            // mediaImportProvider.
            this.activity = activity;
            // InstanceFactory rejects null, though the factory has already checked; the raw cast
            // on the next line lets the same provider serve where a FragmentActivity is wanted.
            mainActivityProvider = InstanceFactory.create(activity);
            fragmentActivityProvider = (Provider) mainActivityProvider;
            // UserRepositoryHolder is rebuilt per get(); MainActivityViewModel and
            // ParseDeeplinkUseCase each receive their own.
            userRepositoryHolderProvider = () -> new UserRepositoryHolder(userSessionProvider.get());
            // GetCurrentPlanUseCase reads the SpaceSyncRepository adapter (getFeedApi()).
            getCurrentPlanUseCaseProvider = () -> new GetCurrentPlanUseCase(spaceSyncRepositoryProvider.get());
            // Wraps a new current-plan use case each time.
            isPurchasedViaOtherPlatformProvider = () -> new IsPurchasedViaOtherPlatform(getCurrentPlanUseCaseProvider.get());
            observeSelectedAccountUseCaseProvider = () -> new ObserveSelectedAccountUseCase(accountRepositoryProvider.get());
            // UpdateProfileDataUseCase combines the session, the business-account repository and
            // the connectivity adapter, in that order.
            updateProfileDataUseCaseProvider = () -> new UpdateProfileDataUseCase(userSessionProvider.get(),
                    businessAccountRepositoryProvider.get(), connectionProvider.get());
            getSelectedAccountUseCaseProvider = () -> new GetSelectedAccountUseCase(accountRepositoryProvider.get());
            isBusinessSubscriptionActiveUseCaseProvider = () -> new IsBusinessSubscriptionActiveUseCase(businessAccountRepositoryProvider.get());
            selectAccountUseCaseProvider = () -> new SelectAccountUseCase(accountRepositoryProvider.get());
            // Six arguments in InvalidateBusinessAccountUseCase's order; each get() also creates
            // new selected-account, subscription and select-account use cases.
            invalidateBusinessAccountUseCaseProvider = () -> new InvalidateBusinessAccountUseCase(getSelectedAccountUseCaseProvider.get(),
                    businessAccountRepositoryProvider.get(), accountRepositoryProvider.get(),
                    isBusinessSubscriptionActiveUseCaseProvider.get(), selectAccountUseCaseProvider.get(), connectionProvider.get());
            // Combines selected account, business subscription and current plan;
            // ParseDeeplinkUseCase and the collage and grid SubscriptionUseCase each wrap a fresh
            // one.
            getUNUMPlanUseCaseProvider = () -> new GetUNUMPlanUseCase(getSelectedAccountUseCaseProvider.get(),
                    isBusinessSubscriptionActiveUseCaseProvider.get(), getCurrentPlanUseCaseProvider.get());
            // Each deeplink parser gets a new repository holder and a new plan use case.
            parseDeeplinkUseCaseProvider = () -> new ParseDeeplinkUseCase(userRepositoryHolderProvider.get(), getUNUMPlanUseCaseProvider.get());
            // A separate wrapper over the same repository getter; only MainActivityViewModel takes
            // it.
            spaceRepositoryHolder2Provider = () -> new SpaceRepositoryHolder2(spaceRepositoryProvider.get());
            // Also read by GridSpaceViewModel, which receives a new SpaceQueryUseCase per build.
            spaceQueryUseCaseProvider = () -> new SpaceQueryUseCase(spaceRepositoryProvider.get());
            // di2.ServiceFactory kind 0 builds the view model with its nine arguments in this order.
            mainActivityViewModelProvider = (Provider) new app.di2.ServiceFactory(userRepositoryHolderProvider,
                    isPurchasedViaOtherPlatformProvider, observeSelectedAccountUseCaseProvider, updateProfileDataUseCaseProvider,
                    invalidateBusinessAccountUseCaseProvider, parseDeeplinkUseCaseProvider, getSpacesUseCaseProvider,
                    spaceRepositoryHolder2Provider, spaceQueryUseCaseProvider, 0);
            // Both repository adapters plus a new current-plan use case; built each time
            // GoogleBilling is.
            notifyFreePlanUseCaseProvider = () -> new NotifyFreePlanUseCase(spaceSyncRepositoryProvider.get(),
                    syncRepositoryProvider.get(), getCurrentPlanUseCaseProvider.get());
            // Takes the SpaceSyncRepository and SyncRepository adapters in that order.
            updateSubscriptionTokenUseCaseProvider = () -> new UpdateSubscriptionTokenUseCase(spaceSyncRepositoryProvider.get(),
                    syncRepositoryProvider.get());
            // GoogleBilling takes the activity plus new token, free-plan, connector and sync
            // objects. syncRevenueCatUseCaseProvider is AppComponent's unscoped provider, so this
            // billing gets a sync use case separate from MainApplication's.
            googleBillingProvider = () -> new GoogleBilling(activity, updateSubscriptionTokenUseCaseProvider.get(),
                    notifyFreePlanUseCaseProvider.get(), new BillingConnector(), syncRevenueCatUseCaseProvider.get());
            // Each get() makes a new RevenueCatBilling with no arguments.
            revenueCatBillingProvider = RevenueCatBilling::new;
            // One billing client per activity: the activity and its fragments share it.
            subscriptionBillingProvider = DoubleCheck.provider((Provider) googleBillingProvider);
            // One picker per activity; it registers itself on the activity's lifecycle.
            mediaPickerProvider = DoubleCheck.provider((Provider<MediaPicker>) () -> new MediaPicker(new MediaPickerContract(), activity));
            // The callback manager is scoped with DoubleCheck; without that, every get() would
            // return a new CallbackManager and a fragment would register on a different manager
            // from the one MainActivity holds.
            callbackManagerProvider = DoubleCheck.provider((Provider<CallbackManager>) CallbackManager.Factory::create);
            // The business-account states are the activity's, shared by the web views and the info
            // screen.
            createdBusinessAccountProvider = DoubleCheck.provider((Provider<CreatedBusinessAccountProvider>) CreatedBusinessAccountProvider::new);
            // Scoped like the created-account state above; the upgrade web view and the
            // switch-account item factory share it.
            upgradeBusinessAccountProvider = DoubleCheck.provider((Provider<UpgradeBusinessAccountProvider>) UpgradeBusinessAccountProvider::new);
            // Unscoped: edit-name, delete, album, share, add-to-space and grid graphs each get
            // their own ObserveSpaceUseCase.
            observeSpaceUseCaseProvider = () -> new ObserveSpaceUseCase(spaceRepositoryProvider.get());
            // Scoped: SolmeRexViewModel and GridSpaceViewModel receive one holder for this
            // activity.
            activityScopeHolderProvider = DoubleCheck.provider((Provider<ActivityScopeHolder>) () -> new ActivityScopeHolder(activity));
            // Each factory provider returns a new factory on get(), and each factory builds a new
            // subcomponent per create(), so any scoped provider inside a subcomponent is scoped to
            // one fragment injection.
            addSpaceFragmentInjectorFactory = () -> new AddSpaceFragmentSubcomponentFactory(null);
            createSpaceFragmentInjectorFactory = () -> new CreateSpaceFragmentSubcomponentFactory(null);
            instagramReconnectFragmentInjectorFactory = () -> new InstagramReconnectFragmentSubcomponentFactory(null);
            editSpaceNameFragmentInjectorFactory = () -> new EditSpaceNameFragmentSubcomponentFactory(null);
            solmeRexFragmentInjectorFactory = () -> new SolmeRexFragmentSubcomponentFactory(null);
            deleteFragmentInjectorFactory = () -> new DeleteSubcomponentFactory(null);
            welcomeFragmentInjectorFactory = () -> new WelcomeSubcomponentFactory(null);
            upgradeBusinessAccountWebViewFragmentInjectorFactory = () -> new UpgradeBusinessSubcomponentFactory(null);
            createBusinessAccountWebViewFragmentInjectorFactory = () -> new CreateBusinessSubcomponentFactory(null);
            infoBusinessFragmentInjectorFactory = () -> new InfoBusinessSubcomponentFactory(null);
            onboardingFragmentInjectorFactory = () -> new OnboardingSubcomponentFactory(null);
            signUpFragmentInjectorFactory = () -> new SignUpSubcomponentFactory(null);
            loginFragmentInjectorFactory = () -> new LoginSubcomponentFactory(null);
            designFragmentInjectorFactory = () -> new DesignSubcomponentFactory(null);
            rootFragmentInjectorFactory = () -> new RootSubcomponentFactory(null);
            // Placed among the factories; because lambdas read this field at call time, the
            // position only needs to come before any subcomponent runs.
            collageDataSourceProvider = new CollageDataSourceProvider(serviceLocator);
            previewFragmentInjectorFactory = () -> new PreviewSubcomponentFactory(null);
            deleteSocialAccountConfirmationDialogFragmentInjectorFactory = () -> new DeleteSocialAccountSubcomponentFactory(null);
            publishDoneFragmentInjectorFactory = () -> new PublishDoneSubcomponentFactory(null);
            albumReleaseFragmentInjectorFactory = () -> new AlbumReleaseSubcomponentFactory(null);
            albumPreviewFragmentInjectorFactory = () -> new AlbumPreviewSubcomponentFactory(null);
            shareFragmentInjectorFactory = () -> new ShareSubcomponentFactory(null);
            switchBusinessAccountFragmentInjectorFactory = () -> new SwitchBusinessAccountInjectorFactory(null);
            cellDataSettingsFragmentInjectorFactory = () -> new CellDataSettingsInjectorFactory(null);
            accountFragmentInjectorFactory = () -> new AccountInjectorFactory(null);
            instagramAccountsPickerFragmentInjectorFactory = () -> new InstagramAccountsPickerInjectorFactory(null);
            midaRexOptionFragmentInjectorFactory = () -> new MidaRexOptionInjectorFactory(null);
            changeSpaceLayoutFragmentInjectorFactory = () -> new ChangeSpaceLayoutInjectorFactory(null);
            onboardingPageFragmentInjectorFactory = () -> new OnboardingPageFragmentSubcomponentFactory(null);
            injectableDialogFragmentInjectorFactory = () -> new InjectableDialogFragmentSubcomponentFactory(null);
            // The billing, collage, BelleTix and social-account factories take no marker argument,
            // unlike the others; each still creates a new injector per create().
            billingFragmentInjectorFactory = () -> new CellDataBuilder();
            collageFragmentInjectorFactory = () -> new CollageFragmentSubcomponentBuilder();
            belleTixAccountFragmentInjectorFactory = () -> new BelleTixAccountSubcomponentBuilder();
            manageSocialAccountsFragmentInjectorFactory = () -> new ManageSocialAccountsSubcomponentBuilder();
            textEditSheetInjectorFactory = () -> new TextEditFactory(null);
            instagramUpgradeFragmentInjectorFactory = () -> new InstagramUpgradeFactory(null);
            instagramBusinessFragmentInjectorFactory = () -> new InstagramBusinessFactory(null);
            makeCollageFragmentInjectorFactory = () -> new MakeCollageFactory(null);
            addToSpaceBottomSheetInjectorFactory = () -> new AddToSpaceFactory(null);
            photoEditorDialogFragmentInjectorFactory = () -> new PhotoEditorDialogFactory(null);
            photoEditorFragmentInjectorFactory = () -> new PhotoEditorFactory(null);
            detailPublishFragmentInjectorFactory = () -> new DetailPublishFactory(null);
            publishPreviewFragmentInjectorFactory = () -> new PublishPreviewFactory(null);
            gridSpaceFragmentInjectorFactory = () -> new GridSpaceSubcomponentFactory(null);
            publishFragmentInjectorFactory = () -> new PublishFragmentSubcomponentFactory(null);
            // Assigned late, which is fine because the grid and photo-editor lambdas read this
            // field only when they run.
            requiredSpaceIdUseCaseProvider = () -> new RequiredSpaceIdUseCase(spaceRepositoryProvider.get());
            // One instance, so that a refresh() after a new token (IntegrationViewModel) reaches the grid's integration flow.
            observeSpaceIntegrationUseCaseProvider = DoubleCheck.provider((Provider<ObserveSpaceIntegrationUseCase>) () -> new ObserveSpaceIntegrationUseCase(integrationRepositoryProvider.get(),
                    observeSpaceUseCaseProvider.get(), connectionProvider.get(), new ProcessCoroutineScope()));
            // Unscoped, but it reads the scoped integration stream, so every Instagram photo use
            // case built for this activity observes one ObserveSpaceIntegrationUseCase.
            getInstagramPhotosUseCaseProvider = () -> new GetInstagramPhotosUseCase(observeSpaceIntegrationUseCaseProvider.get(),
                    observeSpaceUseCaseProvider.get(), itemLookupProvider.get(), nameLookupProvider.get(), resolverSourceProvider.get());
        }

        @Override
        public void inject(MainActivity instance) {
            // dispatchingInjector() builds a new map and injector on each call; the activity keeps
            // this one for dispatching to its fragments.
            instance.androidInjector = dispatchingInjector();
            // The activity gets a factory over mainActivityViewModelProvider, not a built view
            // model.
            instance.factory = new ViewModelProviderFactory<>(mainActivityViewModelProvider);
            // Reading the scoped provider may build GoogleBilling here, so its dependencies are
            // resolved at activity injection time.
            instance.subscriptionBilling = subscriptionBillingProvider.get();
            // The picker is created with this activity on first get(); later fragment injections
            // receive the same picker.
            instance.mediaPicker = mediaPickerProvider.get();
            instance.facebookCallbackManager = callbackManagerProvider.get();
        }

        /**
         * Maps MainActivity and each fragment class that has an injector in this component to the
         * provider of its injector factory.
         */
        public final ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
            // ImmutableMap.Builder rejects null values and duplicate keys, so every factory field
            // must be assigned in the constructor before any inject() calls this, and each class
            // may appear only once. CollageFragment and GridSpaceFragment extend this map, so
            // their extra classes must stay out of it.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
                            .put(AddSpaceFragment.class, addSpaceFragmentInjectorFactory)
                            .put(CreateSpaceFragment.class, createSpaceFragmentInjectorFactory)
                            .put(InstagramReconnectFragment.class, instagramReconnectFragmentInjectorFactory)
                            .put(EditSpaceNameFragment.class, editSpaceNameFragmentInjectorFactory)
                            .put(SolmeRexFragment.class, solmeRexFragmentInjectorFactory)
                            .put(DeleteFragment.class, deleteFragmentInjectorFactory)
                            .put(WelcomeFragment.class, welcomeFragmentInjectorFactory)
                            .put(UpgradeBusinessAccountWebViewFragment.class, upgradeBusinessAccountWebViewFragmentInjectorFactory)
                            .put(CreateBusinessAccountWebViewFragment.class, createBusinessAccountWebViewFragmentInjectorFactory)
                            .put(InfoBusinessFragment.class, infoBusinessFragmentInjectorFactory)
                            .put(OnboardingFragment.class, onboardingFragmentInjectorFactory)
                            .put(SignUpFragment.class, signUpFragmentInjectorFactory)
                            .put(LoginFragment.class, loginFragmentInjectorFactory)
                            .put(DesignFragment.class, designFragmentInjectorFactory)
                            .put(RootFragment.class, rootFragmentInjectorFactory)
                            .put(PreviewFragment.class, previewFragmentInjectorFactory)
                            .put(DeleteSocialAccountConfirmationDialogFragment.class, deleteSocialAccountConfirmationDialogFragmentInjectorFactory)
                            .put(PublishDoneFragment.class, publishDoneFragmentInjectorFactory)
                            .put(AlbumReleaseFragment.class, albumReleaseFragmentInjectorFactory)
                            .put(AlbumPreviewFragment.class, albumPreviewFragmentInjectorFactory)
                            .put(ShareFragment.class, shareFragmentInjectorFactory)
                            .put(SwitchBusinessAccountFragment.class, switchBusinessAccountFragmentInjectorFactory)
                            .put(CellDataSettingsFragment.class, cellDataSettingsFragmentInjectorFactory)
                            .put(AccountFragment.class, accountFragmentInjectorFactory)
                            .put(InstagramAccountsPickerFragment.class, instagramAccountsPickerFragmentInjectorFactory)
                            .put(MidaRexOptionFragment.class, midaRexOptionFragmentInjectorFactory)
                            .put(ChangeSpaceLayoutFragment.class, changeSpaceLayoutFragmentInjectorFactory)
                            .put(OnboardingPageFragment.class, onboardingPageFragmentInjectorFactory)
                            .put(InjectableDialogFragment.class, injectableDialogFragmentInjectorFactory)
                            .put(BillingFragment.class, billingFragmentInjectorFactory)
                            .put(CollageFragment.class, collageFragmentInjectorFactory)
                            .put(BelleTixAccountFragment.class, belleTixAccountFragmentInjectorFactory)
                            .put(ManageSocialAccountsFragment.class, manageSocialAccountsFragmentInjectorFactory)
                            .put(TextEditSheet.class, textEditSheetInjectorFactory)
                            .put(InstagramUpgradeFragment.class, instagramUpgradeFragmentInjectorFactory)
                            .put(InstagramBusinessFragment.class, instagramBusinessFragmentInjectorFactory)
                            .put(MakeCollageFragment.class, makeCollageFragmentInjectorFactory)
                            .put(AddToSpaceBottomSheet.class, addToSpaceBottomSheetInjectorFactory)
                            .put(PhotoEditorDialogFragment.class, photoEditorDialogFragmentInjectorFactory)
                            .put(PhotoEditorFragment.class, photoEditorFragmentInjectorFactory)
                            .put(DetailPublishFragment.class, detailPublishFragmentInjectorFactory)
                            .put(PublishPreviewFragment.class, publishPreviewFragmentInjectorFactory)
                            .put(GridSpaceFragment.class, gridSpaceFragmentInjectorFactory)
                            .put(PublishFragment.class, publishFragmentInjectorFactory)
                            .build();
        }

        /**
         * A new DispatchingAndroidInjector per call with an empty string-keyed map. A fragment
         * given this injector can dispatch only to the classes listed in injectorFactoryMap().
         */
        public final DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(),
                    ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }
        /**
         * Per-fragment graph for AddSpaceFragment. The providers are built once in the
         * constructor, and inject() only assigns fields on the target.
         */
        public final class AddSpaceFragmentSubcomponent implements AndroidInjector<AddSpaceFragment> {
            /**
             * Kept for the adapter in inject(), which is bound to this fragment rather than to
             * inject()'s argument; the factory creates one subcomponent per fragment, so both are
             * the same object there.
             */
            public final AddSpaceFragment fragment;
            public Provider<SpaceItemMapper> spaceItemMapperProvider;
            public Provider<AddSpaceViewModel> addSpaceViewModelProvider;

            public AddSpaceFragmentSubcomponent(AddSpaceFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                // Each get() builds a new SpaceItemMapper over a new RemoteConfigHolder.
                spaceItemMapperProvider = () -> new SpaceItemMapper(new RemoteConfigHolder(spaceConfigSourceProvider.get()));
                // AddSpaceViewModel takes the repository and a new mapper.
                addSpaceViewModelProvider = () -> new AddSpaceViewModel(spaceRepositoryProvider.get(), spaceItemMapperProvider.get());
            }

            @Override
            public void inject(AddSpaceFragment target) {
                target.androidInjector = dispatchingInjector();
                // progressOwner is always the activity in every injector that sets it.
                target.progressOwner = activity;
                target.viewModelFactory = new ViewModelProviderFactory<>(addSpaceViewModelProvider);
                // Tick check style; ChangeSpaceLayoutInjector uses Radio with the same adapter
                // class.
                target.spaceAdapter = new SpaceAdapter(fragment, SpaceViewHolder.CheckStyle.Tick);
            }
        }

        public final class AddSpaceFragmentSubcomponentFactory implements AndroidInjector.Factory<AddSpaceFragment> {
            public AddSpaceFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<AddSpaceFragment> create(AddSpaceFragment fragment) {
                // requireNonNull without a message throws a plain NullPointerException before any
                // provider is built.
                Objects.requireNonNull(fragment);
                return new AddSpaceFragmentSubcomponent(fragment, null);
            }
        }

        public final class CreateSpaceFragmentSubcomponent implements AndroidInjector<CreateSpaceFragment> {
            public Provider<LogOutUseCase> logOutUseCaseProvider;
            public Provider<InitialiseSpaceUseCase> initialiseSpaceUseCaseProvider;
            public Provider<SpaceItemMapper> spaceItemMapperProvider;
            public Provider<CreateSpaceViewModel> createSpaceViewModelProvider;

            public CreateSpaceFragmentSubcomponent(CreateSpaceFragment fragment, DefaultConstructorMarker marker) {
                // LogOutUseCase combines a DeleteUseCase over session and repository, a
                // preferences holder, and restart and context holders built on the application.
                // AccountInjector builds the same graph separately.
                logOutUseCaseProvider = () -> new LogOutUseCase(new DeleteUseCase(userSessionProvider.get(), spaceRepositoryProvider.get()),
                        new PreferencesHolder(sharedPreferencesProvider.get()), new RestartableHolder(applicationProvider.get()),
                        new app.di3.ContextHolder(applicationProvider.get()));
                // InitialiseSpaceUseCase sees the repository twice: directly, and through a new
                // SpaceSelector.
                initialiseSpaceUseCaseProvider = () -> new InitialiseSpaceUseCase(applicationProvider.get(), spaceRepositoryProvider.get(),
                        getSpacesUseCaseProvider.get(), syncFlagSetterProvider.get(), new SpaceSelector(spaceRepositoryProvider.get()));
                // The same mapper graph AddSpaceFragmentSubcomponent builds, over a new
                // RemoteConfigHolder.
                spaceItemMapperProvider = () -> new SpaceItemMapper(new RemoteConfigHolder(spaceConfigSourceProvider.get()));
                // Argument order must match the view model's parameter order.
                createSpaceViewModelProvider = () -> new CreateSpaceViewModel(accountManagerProvider.get(), logOutUseCaseProvider.get(),
                        initialiseSpaceUseCaseProvider.get(), spaceItemMapperProvider.get(), getSelectedAccountUseCaseProvider.get(),
                        new GetAccountsUseCase(accountRepositoryProvider.get()), getSpacesUseCaseProvider.get());
            }

            @Override
            public void inject(CreateSpaceFragment target) {
                target.androidInjector = dispatchingInjector();
                // Set before analytics, so a null analytics result still leaves androidInjector
                // and progressOwner assigned.
                target.progressOwner = activity;
                // Analytics is fetched from the service locator on every injection, not through
                // accountManagerProvider. A null result fails here, before the fragment is used.
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                // The factory is set last, after the analytics null check has passed.
                target.factory = new ViewModelProviderFactory<>(createSpaceViewModelProvider);
            }
        }

        public final class CreateSpaceFragmentSubcomponentFactory implements AndroidInjector.Factory<CreateSpaceFragment> {
            public CreateSpaceFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<CreateSpaceFragment> create(CreateSpaceFragment fragment) {
                Objects.requireNonNull(fragment);
                return new CreateSpaceFragmentSubcomponent(fragment, null);
            }
        }

        public final class InstagramReconnectFragmentSubcomponent implements AndroidInjector<InstagramReconnectFragment> {
            /**
             * Wraps the fragment given to the constructor; the view model reads the integration
             * from this wrapped fragment.
             */
            public Provider<InstagramReconnectFragment> fragmentProvider;
            public Provider<Integration> integrationProvider;
            public Provider<IntegrationRepositoryHolder> integrationStatusCheckerProvider;
            public Provider<InstagramBusinessReconnectFragmentViewModel> viewModelProvider;

            public InstagramReconnectFragmentSubcomponent(InstagramReconnectFragment fragment, DefaultConstructorMarker marker) {
                fragmentProvider = InstanceFactory.create(fragment);
                // getIntegration() is called each time a view model is built, not when the
                // subcomponent is created.
                integrationProvider = () -> fragmentProvider.get().getIntegration();
                // A new IntegrationRepositoryHolder per view model over the integration repository
                // adapter.
                integrationStatusCheckerProvider = () -> new IntegrationRepositoryHolder(integrationRepositoryProvider.get());
                // Three arguments: a new LogOutFacebookUseCase, the fragment's integration and the
                // repository holder.
                viewModelProvider = () -> new InstagramBusinessReconnectFragmentViewModel(new LogOutFacebookUseCase(),
                        integrationProvider.get(), integrationStatusCheckerProvider.get());
            }

            @Override
            public void inject(InstagramReconnectFragment target) {
                target.progressOwner = activity;
                // The callback manager is resolved at injection time, so the fragment keeps a
                // concrete object rather than a provider. This target receives only progressOwner,
                // facebookCallbackManager and factory.
                target.facebookCallbackManager = callbackManagerProvider.get();
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class InstagramReconnectFragmentSubcomponentFactory implements AndroidInjector.Factory<InstagramReconnectFragment> {
            public InstagramReconnectFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<InstagramReconnectFragment> create(InstagramReconnectFragment fragment) {
                // Rejects null before the fragment is wrapped by InstanceFactory, which would
                // reject it too.
                Objects.requireNonNull(fragment);
                return new InstagramReconnectFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Per-fragment graph for EditSpaceNameFragment. The update use case is built per
         * subcomponent, while observe-space is shared from the activity component.
         */
        public final class EditSpaceNameFragmentSubcomponent implements AndroidInjector<EditSpaceNameFragment> {
            public Provider<UpdateSpaceNameUseCase> updateSpaceNameUseCaseProvider;
            public Provider<EditSpaceNameViewModel> viewModelProvider;

            public EditSpaceNameFragmentSubcomponent(EditSpaceNameFragment fragment, DefaultConstructorMarker marker) {
                // A new UpdateSpaceNameUseCase per view model.
                updateSpaceNameUseCaseProvider = () -> new UpdateSpaceNameUseCase(spaceRepositoryProvider.get());
                // The provider is the activity's, but each get() returns a new
                // ObserveSpaceUseCase.
                viewModelProvider = () -> new EditSpaceNameViewModel(observeSpaceUseCaseProvider.get(), updateSpaceNameUseCaseProvider.get());
            }

            @Override
            public void inject(EditSpaceNameFragment target) {
                target.androidInjector = dispatchingInjector();
                // progressOwner and androidInjector are set; the view model factory comes last.
                target.progressOwner = activity;
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class EditSpaceNameFragmentSubcomponentFactory implements AndroidInjector.Factory<EditSpaceNameFragment> {
            public EditSpaceNameFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<EditSpaceNameFragment> create(EditSpaceNameFragment fragment) {
                Objects.requireNonNull(fragment);
                return new EditSpaceNameFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Per-fragment graph for SolmeRexFragment. It builds three setting providers, gathers
         * them into a set and feeds that set to the list and the view model.
         */
        public final class SolmeRexFragmentSubcomponent implements AndroidInjector<SolmeRexFragment> {
            /**
             * Kept for SolmeRexAdapter in inject(), bound to this fragment rather than to
             * inject()'s argument.
             */
            public final SolmeRexFragment fragment;
            /**
             * The basic settings object is rebuilt each time the set is read.
             */
            public Provider<SpaceBasicSettings> basicSettingProvider;
            public Provider<UpdateIntegrationUseCase> integrationLoaderProvider;
            public Provider<SpaceMidaRexSetting> midaRexSettingProvider;
            public Provider<SpaceLayoutSettingFactory> layoutSettingProvider;
            public Provider<Set<ItemsProvider<BaseListItem>>> settingsProvider;
            public Provider<SortedLayoutSettings> settingsListProvider;
            public Provider<SolmeRexViewModel> viewModelProvider;

            public SolmeRexFragmentSubcomponent(SolmeRexFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                // SpaceBasicSettings takes the application and the repository.
                basicSettingProvider = () -> new SpaceBasicSettings(applicationProvider.get(), spaceRepositoryProvider.get());
                // The application and integration-loader providers are handed to both the
                // Instagram-account and layout settings, so both read from the same providers.
                integrationLoaderProvider = () -> new UpdateIntegrationUseCase(integrationRepositoryProvider.get());
                midaRexSettingProvider = () -> new SpaceMidaRexSetting(applicationProvider.get(), integrationLoaderProvider.get(),
                        expiredIntegrationProvider.get(), observeSpaceUseCaseProvider.get(), connectionProvider.get());
                layoutSettingProvider = () -> new SpaceLayoutSettingFactory(applicationProvider.get(), integrationLoaderProvider.get(),
                        observeSpaceUseCaseProvider.get(), connectionProvider.get());
                // Every setting must be added to the builder before build() is called. A setting
                // provider added after that call is not part of settingsProvider.
                SetFactory.Builder<ItemsProvider<BaseListItem>> settingsBuilder = SetFactory.builder(3, 0);
                // The builder is sized for three individual providers and no collection providers;
                // the raw casts let settings of different classes join one set typed
                // ItemsProvider<BaseListItem>.
                settingsBuilder.addProvider((Provider) basicSettingProvider);
                settingsBuilder.addProvider((Provider) midaRexSettingProvider);
                settingsBuilder.addProvider((Provider) layoutSettingProvider);
                // The settings list and the view model depend on this set provider.
                settingsProvider = settingsBuilder.build();
                // Each get() reads settingsProvider again, so every SortedLayoutSettings receives
                // newly built setting objects.
                settingsListProvider = () -> new SortedLayoutSettings(settingsProvider.get());
                // The activity's scoped ActivityScopeHolder is shared with GridSpaceViewModel.
                viewModelProvider = () -> new SolmeRexViewModel(settingsListProvider.get(), activityScopeHolderProvider.get());
            }

            @Override
            public void inject(SolmeRexFragment target) {
                target.androidInjector = dispatchingInjector();
                target.progressOwner = activity;
                // The adapter is given the stored fragment.
                target.adapter = new SolmeRexAdapter(fragment);
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class SolmeRexFragmentSubcomponentFactory implements AndroidInjector.Factory<SolmeRexFragment> {
            public SolmeRexFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<SolmeRexFragment> create(SolmeRexFragment fragment) {
                Objects.requireNonNull(fragment);
                return new SolmeRexFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Typed as Factory<Object>, so the DeleteFragment cast happens inside create(); the map
         * routes only DeleteFragment here.
         */
        public final class DeleteSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public DeleteSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                DeleteFragment fragment = (DeleteFragment) instance;
                Objects.requireNonNull(fragment);
                return new DeleteSubcomponent(fragment, null);
            }
        }

        public final class DeleteSubcomponent implements AndroidInjector<Object> {
            public Provider<DeleteFragment> fragmentProvider;
            public Provider<List<NordeBexItem>> nordeBexItemsProvider;
            public Provider<DeleteFragmentViewModel> viewModelProvider;

            public DeleteSubcomponent(DeleteFragment fragment, DefaultConstructorMarker marker) {
                // Wraps the given fragment so the content item provider can read its items.
                fragmentProvider = InstanceFactory.create(fragment);
                // getItems() runs each time a view model is built.
                nordeBexItemsProvider = () -> fragmentProvider.get().getItems();
                // A new AlbumItemMapper per view model; AlbumReleaseSubcomponent builds its view
                // model from the same three kinds of argument.
                viewModelProvider = () -> new DeleteFragmentViewModel(nordeBexItemsProvider.get(), new AlbumItemMapper(),
                        observeSpaceUseCaseProvider.get());
            }

            /**
             * Only factory is set: DeleteFragment gets no androidInjector or progressOwner from
             * this subcomponent.
             */
            @Override
            public void inject(Object instance) {
                ((DeleteFragment) instance).factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        /**
         * Typed on GridSpaceFragment, so no cast is needed; the subcomponent it returns is defined
         * further down.
         */
        public final class GridSpaceSubcomponentFactory implements AndroidInjector.Factory<GridSpaceFragment> {
            public GridSpaceSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<GridSpaceFragment> create(GridSpaceFragment fragment) {
                Objects.requireNonNull(fragment);
                return new GridSpaceSubcomponent(fragment, null);
            }
        }

        /**
         * Holds nothing; the constructor argument is dropped, and inject() reads the activity and
         * locator directly.
         */
        public final class WelcomeSubcomponent implements AndroidInjector<Object> {
            public WelcomeSubcomponent(WelcomeFragment fragment) {}

            @Override
            public void inject(Object instance) {
                WelcomeFragment fragment = (WelcomeFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                ActivityComponent subcomponent = ActivityComponent.this;
                fragment.progressOwner = subcomponent.activity;
                // Analytics is fetched from serviceLocator on each inject rather than through
                // accountManagerProvider. A null result throws before any field is set.
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // The field named factory receives the analytics manager itself; this subcomponent
                // builds no view model provider.
                fragment.factory = analyticsManager;
            }
        }

        public final class WelcomeSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public WelcomeSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                WelcomeFragment fragment = (WelcomeFragment) instance;
                Objects.requireNonNull(fragment);
                return new WelcomeSubcomponent(fragment);
            }
        }

        public final class UpgradeBusinessSubcomponent implements AndroidInjector<Object> {
            /**
             * A parser typed on the upgrade web-view event; the create-business subcomponent has
             * one typed on its own event.
             */
            public Provider<MoshiUseCase<UpgradeBusinessAccountWebViewEvent>> eventParserProvider;
            public Provider<UpgradeBusinessAccountWebViewFragmentViewModel> viewModelProvider;

            public UpgradeBusinessSubcomponent(UpgradeBusinessAccountWebViewFragment fragment, DefaultConstructorMarker marker) {
                // Captured once; the lambda reads this local provider, so getMoshi() still runs
                // whenever a parser is built.
                Provider<Moshi> moshi = AppComponent.this.moshiProvider;
                // The event parser reads the web view's events with the app's Moshi. Create-business
                // uses the same parser class with a different event type.
                eventParserProvider = () -> new MoshiUseCase<>(moshi.get());
                // Two arguments: a new parser and the activity's scoped upgrade state, which the
                // switch-account item factory also reads.
                viewModelProvider = () -> new UpgradeBusinessAccountWebViewFragmentViewModel(eventParserProvider.get(),
                        ActivityComponent.this.upgradeBusinessAccountProvider.get());
            }

            @Override
            public void inject(Object instance) {
                UpgradeBusinessAccountWebViewFragment fragment = (UpgradeBusinessAccountWebViewFragment) instance;
                // The same three fields are set as in CreateBusinessSubcomponent.
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = ActivityComponent.this.activity;
                fragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class UpgradeBusinessSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public UpgradeBusinessSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                UpgradeBusinessAccountWebViewFragment fragment = (UpgradeBusinessAccountWebViewFragment) instance;
                Objects.requireNonNull(fragment);
                return new UpgradeBusinessSubcomponent(fragment, null);
            }
        }

        public final class CreateBusinessSubcomponent implements AndroidInjector<Object> {
            public Provider<MoshiUseCase<CreateBusinessAccountWebViewEvent>> eventParserProvider;
            public Provider<CreateBusinessAccountWebViewFragmentViewModel> viewModelProvider;

            public CreateBusinessSubcomponent(CreateBusinessAccountWebViewFragment fragment, DefaultConstructorMarker marker) {
                // Same capture as in the upgrade subcomponent.
                Provider<Moshi> moshi = AppComponent.this.moshiProvider;
                // This mirrors the upgrade subcomponent. Only the event type and the state provider
                // taken from the activity component differ.
                eventParserProvider = () -> new MoshiUseCase<>(moshi.get());
                // The scoped created-account state is the object InfoBusiness and
                // SwitchBusinessAccount also receive.
                viewModelProvider = () -> new CreateBusinessAccountWebViewFragmentViewModel(eventParserProvider.get(),
                        ActivityComponent.this.createdBusinessAccountProvider.get());
            }

            @Override
            public void inject(Object instance) {
                CreateBusinessAccountWebViewFragment fragment = (CreateBusinessAccountWebViewFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = ActivityComponent.this.activity;
                fragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class CreateBusinessSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public CreateBusinessSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                CreateBusinessAccountWebViewFragment fragment = (CreateBusinessAccountWebViewFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateBusinessSubcomponent(fragment, null);
            }
        }

        public final class InfoBusinessSubcomponent implements AndroidInjector<Object> {
            public Provider<GetJwtTokenUseCase> getTokenUseCaseProvider;
            public Provider<InfoBusinessViewModel> viewModelProvider;

            public InfoBusinessSubcomponent(InfoBusinessFragment fragment, DefaultConstructorMarker marker) {
                // Captured so the lambdas read AppComponent's fields through this local reference.
                AppComponent appComponent = AppComponent.this;
                // The token use case depends only on the web config source.
                getTokenUseCaseProvider = () -> new GetJwtTokenUseCase(new GetWebConfigUseCase(appComponent.webConfigSourceProvider.get()));
                // The argument order follows InfoBusinessViewModel's parameters; the created-account
                // state is the activity's, shared with the create-business web view.
                viewModelProvider = () -> new InfoBusinessViewModel(selectAccountUseCaseProvider.get(),
                        ActivityComponent.this.createdBusinessAccountProvider.get(), new GetAccountsUseCase(appComponent.accountRepositoryProvider.get()),
                        appComponent.baseUrlProvider.get(), getTokenUseCaseProvider.get(), appComponent.connectionProvider.get());
            }

            @Override
            public void inject(Object instance) {
                InfoBusinessFragment fragment = (InfoBusinessFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                ActivityComponent subcomponent = ActivityComponent.this;
                fragment.progressOwner = subcomponent.activity;
                // Analytics comes from the locator here; the view model takes no analytics
                // argument.
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
                // This fragment's field is viewModelFactory, set after analytics, so a null
                // analytics result leaves it unset.
                fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class InfoBusinessSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public InfoBusinessSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                InfoBusinessFragment fragment = (InfoBusinessFragment) instance;
                Objects.requireNonNull(fragment);
                return new InfoBusinessSubcomponent(fragment, null);
            }
        }

        /**
         * Only androidInjector and progressOwner are set; nothing is built in the constructor.
         */
        public final class OnboardingSubcomponent implements AndroidInjector<Object> {
            public OnboardingSubcomponent(OnboardingFragment fragment) {}

            @Override
            public void inject(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = ActivityComponent.this.activity;
            }
        }

        public final class OnboardingSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public OnboardingSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                Objects.requireNonNull(fragment);
                return new OnboardingSubcomponent(fragment);
            }
        }

        public final class SignUpSubcomponent implements AndroidInjector<Object> {
            /**
             * Stored because SmartLockController is built from this fragment in inject(), not from
             * inject()'s argument.
             */
            public final SignUpFragment fragment;
            public Provider<SignUpUseCase> signUpUseCaseProvider;
            public Provider<SignUpFragmentViewModel> viewModelProvider;

            public SignUpSubcomponent(SignUpFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                Provider<AuthRepository> authRepository = appComponent.authRepositoryProvider;
                Provider<UserSession> userSession = appComponent.userSessionProvider;
                // Each auth subcomponent builds its own use case over the auth repository and the
                // session, so sign-up and login do not share it.
                signUpUseCaseProvider = () -> new SignUpUseCase(authRepository.get(), userSession.get());
                Provider<AnalyticsManager> analyticsManager = appComponent.accountManagerProvider;
                // The view model pairs a new SignUpUseCase with the app-level analytics adapter.
                viewModelProvider = () -> new SignUpFragmentViewModel(signUpUseCaseProvider.get(), analyticsManager.get());
            }

            @Override
            public void inject(Object instance) {
                SignUpFragment signUpFragment = (SignUpFragment) instance;
                signUpFragment.androidInjector = dispatchingInjector();
                signUpFragment.progressOwner = ActivityComponent.this.activity;
                SignUpFragment owner;
                // The fragment fills three of SmartLockController's five slots; the second and
                // fifth get new no-op callback and credential listener objects, whereas
                // LoginSubcomponent passes the fragment in all five.
                signUpFragment.smartLockController = new SmartLockController(owner = fragment, new EmptyConnectionCallbacks(), owner, owner, new EmptyCredentialListener());
                signUpFragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class SignUpSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public SignUpSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                SignUpFragment fragment = (SignUpFragment) instance;
                Objects.requireNonNull(fragment);
                return new SignUpSubcomponent(fragment, null);
            }
        }

        public final class LoginSubcomponent implements AndroidInjector<Object> {
            public final LoginFragment fragment;
            public Provider<LoginUseCase> loginUseCaseProvider;
            public Provider<LoginViewModel> viewModelProvider;

            public LoginSubcomponent(LoginFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                Provider<AuthRepository> authRepository = appComponent.authRepositoryProvider;
                Provider<UserSession> userSession = appComponent.userSessionProvider;
                // Built like the sign-up use case, over the same auth repository and session
                // adapters.
                loginUseCaseProvider = () -> new LoginUseCase(authRepository.get(), userSession.get());
                Provider<AnalyticsManager> analyticsManager = appComponent.accountManagerProvider;
                // LoginViewModel takes the login use case and analytics, in that order.
                viewModelProvider = () -> new LoginViewModel(loginUseCaseProvider.get(), analyticsManager.get());
            }

            @Override
            public void inject(Object instance) {
                LoginFragment loginFragment = (LoginFragment) instance;
                loginFragment.androidInjector = dispatchingInjector();
                loginFragment.progressOwner = ActivityComponent.this.activity;
                loginFragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
                LoginFragment owner;
                // All five arguments are the stored fragment, so LoginFragment has to implement
                // every callback type the controller's constructor declares.
                loginFragment.smartLockController = new SmartLockController(owner = fragment, owner, owner, owner, owner);
            }
        }

        public final class LoginSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public LoginSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginSubcomponent(fragment, null);
            }
        }

        public final class DesignSubcomponent implements AndroidInjector<Object> {
            public final DesignFragment fragment;
            /**
             * Shadows AppComponent's field of the same name; the constructor assigns it the
             * app-level provider, so both refer to one object.
             */
            public Provider<GetSpacesUseCase> getSpacesUseCaseProvider;
            public Provider<DesignSpaceItemFactory> spaceItemFactoryProvider;
            public Provider<RemoteConfigHolder> remoteConfigHolderProvider;
            public Provider<DesignCreateSpaceItemFactory> createSpaceItemFactoryProvider;
            public Provider<Set<ItemsProvider<ListItem>>> itemsProvidersProvider;
            public Provider<SpaceItemSorter> spaceItemSorterProvider;
            public Provider<SpaceSelector> spaceSelectorProvider;
            public Provider<DesignSpaceViewModel> viewModelProvider;

            public DesignSubcomponent(DesignFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                getSpacesUseCaseProvider = appComponent.getSpacesUseCaseProvider;
                // Five inputs: application, spaces, first-uploaded item, a new first-media use
                // case over the integration repository and both lookups, and the scoped
                // integration stream.
                spaceItemFactoryProvider = () -> new DesignSpaceItemFactory(applicationProvider.get(), getSpacesUseCaseProvider.get(),
                        observeFirstSpaceUploadedUseCaseProvider.get(),
                        new GetFirstInstagramMediaUseCase(integrationRepositoryProvider.get(), itemLookupProvider.get(), nameLookupProvider.get()),
                        observeSpaceIntegrationUseCaseProvider.get());
                // A new RemoteConfigHolder per get().
                remoteConfigHolderProvider = () -> new RemoteConfigHolder(spaceConfigSourceProvider.get());
                // The create-space item reads the app-wide SpaceCreateProgressProvider, the same
                // object the view model receives below.
                createSpaceItemFactoryProvider = () -> new DesignCreateSpaceItemFactory(getSpacesUseCaseProvider.get(),
                        remoteConfigHolderProvider.get(), networkClientProvider.get());
                // Both item factories feed the set of list item providers.
                SetFactory.Builder<ItemsProvider<ListItem>> setBuilder = SetFactory.builder(2, 0);
                // The raw casts let both item factories join one set typed
                // ItemsProvider<ListItem>.
                setBuilder.addProvider((Provider) spaceItemFactoryProvider);
                setBuilder.addProvider((Provider) createSpaceItemFactoryProvider);
                itemsProvidersProvider = setBuilder.build();
                // Each sorter reads the set again, so both item factories are rebuilt with it.
                spaceItemSorterProvider = () -> new SpaceItemSorter(itemsProvidersProvider.get());
                // Unscoped, and the view model lambda calls it twice, so the view model and its
                // InitialiseSpaceUseCase hold different SpaceSelector objects over the same
                // repository getter.
                spaceSelectorProvider = () -> new SpaceSelector(spaceRepositoryProvider.get());
                Provider<GetSelectedAccountUseCase> getSelectedAccountUseCase = ActivityComponent.this.getSelectedAccountUseCaseProvider;
                Provider<AnalyticsManager> analyticsManager = AppComponent.this.accountManagerProvider;
                // The argument order follows DesignSpaceViewModel's parameters.
                viewModelProvider = () -> new DesignSpaceViewModel(spaceItemSorterProvider.get(), spaceSelectorProvider.get(),
                        new InitialiseSpaceUseCase(applicationProvider.get(), spaceRepositoryProvider.get(), getSpacesUseCaseProvider.get(),
                                syncFlagSetterProvider.get(), spaceSelectorProvider.get()),
                        getSelectedAccountUseCase.get(), networkClientProvider.get(), analyticsManager.get());
            }

            @Override
            public void inject(Object instance) {
                DesignFragment designFragment = (DesignFragment) instance;
                designFragment.androidInjector = dispatchingInjector();
                designFragment.progressOwner = ActivityComponent.this.activity;
                designFragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
                DesignFragment owner;
                // DesignSpaceAdapter gets the stored fragment in three roles, so DesignFragment
                // has to implement each listener type the adapter takes.
                designFragment.adapter = new DesignSpaceAdapter(owner = fragment, owner, owner);
                // Analytics is read last, so a null result throws after factory and adapter are
                // already set.
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                designFragment.analytics = analyticsManager;
            }
        }

        public final class DesignSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public DesignSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                DesignFragment fragment = (DesignFragment) instance;
                Objects.requireNonNull(fragment);
                return new DesignSubcomponent(fragment, null);
            }
        }

        public final class RootSubcomponent implements AndroidInjector<Object> {
            public Provider<RootViewModel> viewModelProvider;

            public RootSubcomponent(RootFragment fragment, DefaultConstructorMarker marker) {
                AppComponent appComponent = AppComponent.this;
                // Captured as locals before the lambda; the lambda still reads
                // userSessionProvider, syncFlagSetterProvider and getSpacesUseCaseProvider from
                // appComponent at call time.
                Provider<ThemeManager> themeManager = appComponent.themeManagerProvider;
                Provider<GetSelectedAccountUseCase> getSelectedAccountUseCase = ActivityComponent.this.getSelectedAccountUseCaseProvider;
                Provider<ObserveSelectedAccountUseCase> observeSelectedAccountUseCase = ActivityComponent.this.observeSelectedAccountUseCaseProvider;
                // The arguments follow RootViewModel's parameters: the selected account, the
                // account stream, the recent-tab store, the session and, built as for the app's
                // start, what settles the session's space-initialised flag.
                viewModelProvider = () -> new RootViewModel(getSelectedAccountUseCase.get(), observeSelectedAccountUseCase.get(),
                        themeManager.get(), appComponent.userSessionProvider.get(),
                        new SetSpaceInitializationStateUseCase(DoubleCheck.lazy(appComponent.userSessionProvider),
                                appComponent.syncFlagSetterProvider.get(), appComponent.getSpacesUseCaseProvider.get(),
                                new ProcessCoroutineScope()));
            }

            @Override
            public void inject(Object instance) {
                RootFragment fragment = (RootFragment) instance;
                // Only androidInjector, progressOwner, the factory and analytics are set.
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = ActivityComponent.this.activity;
                fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
            }
        }

        public final class RootSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public RootSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                RootFragment fragment = (RootFragment) instance;
                Objects.requireNonNull(fragment);
                return new RootSubcomponent(fragment, null);
            }
        }

        public final class PreviewSubcomponent implements AndroidInjector<Object> {
            public Provider<CaptionPatterns> captionPatternsProvider;
            public Provider<CurrentSpaceIdUseCase> currentSpaceIdProvider;
            public Provider<SelectedSpaceIntegrations> selectedIntegrationsProvider;
            public Provider<NordeBexItemProvider> nordeBexItemProvider;
            public Provider<IsPublishAvailableUseCase> publishAvailableProvider;
            public Provider<DeleteScheduleUseCase> deleteScheduleProvider;
            public Provider<PreviewFragment> fragmentProvider;
            public Provider<NordeBexItem> contentItemProvider;
            public Provider<PreviewFragmentViewModel> viewModelProvider;

            public PreviewSubcomponent(PreviewFragment previewFragment, DefaultConstructorMarker marker) {
                // CaptionPatterns reads remote config through the publish RemoteConfigProvider;
                // PublishPreviewInjector builds the same pair as two providers.
                this.captionPatternsProvider = () -> new CaptionPatterns(new RemoteConfigProvider(spaceConfigSourceProvider.get()));
                // A new CurrentSpaceIdUseCase per get(); selectedIntegrationsProvider requests one
                // more for itself.
                this.currentSpaceIdProvider = () -> new CurrentSpaceIdUseCase(spaceRepositoryProvider.get());
                // Combines the activity's scoped integration stream with a new current-space-id
                // use case.
                this.selectedIntegrationsProvider = () -> new SelectedSpaceIntegrations(observeSpaceIntegrationUseCaseProvider.get(), currentSpaceIdProvider.get());
                this.nordeBexItemProvider = () -> new NordeBexItemProvider(spaceRepositoryProvider.get());
                // Uses the activity's selected-account provider, so each preview view model gets a
                // new GetSelectedAccountUseCase.
                this.publishAvailableProvider = () -> new IsPublishAvailableUseCase(spaceRepositoryProvider.get(), getSelectedAccountUseCaseProvider.get());
                // A new ProcessCoroutineScope per DeleteScheduleUseCase, so deletes from a preview
                // never share a scope with PublishViewModel's.
                this.deleteScheduleProvider = () -> new DeleteScheduleUseCase(new ProcessCoroutineScope(), nordeBexRepositoryProvider.get());
                // The fragment captured here is the one passed to the constructor.
                // contentItemProvider derives from it (its item argument) even if a different
                // instance is later passed to inject(Object).
                this.fragmentProvider = InstanceFactory.create(previewFragment);
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments; this runs when the view model is built, not when the subcomponent is
                // created.
                this.contentItemProvider = () -> PreviewFragmentArgs.fromBundle(fragmentProvider.get().requireArguments()).getItem();
                // Built last because it captures every provider above. di2.ServiceFactory kind 1
                // matches arguments only by position.
                this.viewModelProvider = (Provider<PreviewFragmentViewModel>) (Provider) new ServiceFactory(this.captionPatternsProvider, spaceRepositoryProvider, this.selectedIntegrationsProvider, this.currentSpaceIdProvider, ProviderFactory.InstanceHolder.INSTANCE, this.nordeBexItemProvider, this.publishAvailableProvider, this.deleteScheduleProvider, this.contentItemProvider, 1);
            }

            @Override
            public void inject(Object instance) {
                PreviewFragment previewFragment = (PreviewFragment) instance;
                previewFragment.androidInjector = dispatchingInjector();
                previewFragment.progressOwner = activity;
                previewFragment.factory = new ViewModelProviderFactory<>(this.viewModelProvider);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // Analytics is set after the factory, so a null result leaves the factory in
                // place.
                previewFragment.analytics = analyticsManager;
            }
        }

        public final class PreviewSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public PreviewSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                PreviewFragment previewFragment = (PreviewFragment) instance;
                Objects.requireNonNull(previewFragment);
                return new PreviewSubcomponent(previewFragment, null);
            }
        }

        /**
         * Injects nothing: the constructor argument is dropped and inject() only checks the type
         * through its cast.
         */
        public final class DeleteSocialAccountSubcomponent implements AndroidInjector<Object> {
            public DeleteSocialAccountSubcomponent(DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment) {
            }

            @Override
            public void inject(Object instance) {
                DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment = (DeleteSocialAccountConfirmationDialogFragment) instance;
            }
        }

        public final class DeleteSocialAccountSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public DeleteSocialAccountSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                DeleteSocialAccountConfirmationDialogFragment deleteSocialAccountConfirmationDialogFragment = (DeleteSocialAccountConfirmationDialogFragment) instance;
                Objects.requireNonNull(deleteSocialAccountConfirmationDialogFragment);
                return new DeleteSocialAccountSubcomponent(deleteSocialAccountConfirmationDialogFragment);
            }
        }

        public final class PublishDoneSubcomponent implements AndroidInjector<Object> {
            /**
             * Like the delete-account dialog, this injector sets no fields.
             */
            public PublishDoneSubcomponent(PublishDoneFragment publishDoneFragment) {
            }

            @Override
            public void inject(Object instance) {
                PublishDoneFragment publishDoneFragment = (PublishDoneFragment) instance;
            }
        }

        public final class PublishDoneSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public PublishDoneSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                PublishDoneFragment publishDoneFragment = (PublishDoneFragment) instance;
                Objects.requireNonNull(publishDoneFragment);
                return new PublishDoneSubcomponent(publishDoneFragment);
            }
        }

        /**
         * Builds the same view-model shape as DeleteSubcomponent, with the list produced by
         * FeatureFactory from this fragment's provider instead of a lambda.
         */
        public final class AlbumReleaseSubcomponent implements AndroidInjector<Object> {
            public Provider<AlbumReleaseFragment> fragmentProvider;
            public Provider<List<NordeBexItem>> contentItemsProvider;
            public Provider<AlbumReleaseViewModel> spaceListViewModelProvider2;

            public AlbumReleaseSubcomponent(AlbumReleaseFragment albumReleaseFragment, DefaultConstructorMarker marker) {
                this.fragmentProvider = InstanceFactory.create(albumReleaseFragment);
                // The raw cast adapts FeatureFactory to Provider<List<NordeBexItem>>; the element
                // type is not checked when the provider is built.
                this.contentItemsProvider = (Provider<List<NordeBexItem>>) (Provider) new FeatureFactory(this.fragmentProvider, 28);
                // A new AlbumItemMapper and ObserveSpaceUseCase per view model.
                this.spaceListViewModelProvider2 = () -> new AlbumReleaseViewModel(contentItemsProvider.get(), new AlbumItemMapper(), observeSpaceUseCaseProvider.get());
            }

            @Override
            public void inject(Object instance) {
                ((AlbumReleaseFragment) instance).factory = new ViewModelProviderFactory<>(this.spaceListViewModelProvider2);
            }
        }

        public final class AlbumReleaseSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public AlbumReleaseSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                AlbumReleaseFragment albumReleaseFragment = (AlbumReleaseFragment) instance;
                Objects.requireNonNull(albumReleaseFragment);
                return new AlbumReleaseSubcomponent(albumReleaseFragment, null);
            }
        }

        public final class AlbumPreviewSubcomponent implements AndroidInjector<Object> {
            public Provider<AlbumPreviewFragment> albumPreviewFragmentProvider;
            public Provider<String> albumIdProvider;
            public Provider<DefaultFalseFlag> flagProvider;
            public Provider<MediaStateProvider> mediaStateProvider3;
            public Provider<PlaybackStateProvider> playbackStateProvider;
            public Provider<ItemRanker> itemRankerProvider;
            public Provider<app.grid3.SpaceRepositoryProvider> spaceRepositoryProvider2;
            public Provider<ReRankAlbumItemsUseCase> reRankAlbumItemsProvider;
            public Provider<MediaStoreUriFinder> mediaStoreUriFinderProvider;
            public Provider<app.usecase2.SpaceItemMapper> spaceItemMapperProvider;
            public Provider<SpaceContentsDependencies> spaceContentsDependenciesProvider;
            public Provider<AlbumItemsFactory> albumItemsFactoryProvider2;
            public Provider<SpaceContentsSaver> spaceContentsSaverProvider;
            public Provider<SpaceListUseCase> spaceListUseCaseProvider;
            public Provider<CreateAlbumContentUseCase> createAlbumContentProvider;
            public Provider<DeleteAlbumItemUseCase> deleteAlbumItemProvider;
            public Provider<RequiredSpaceIdUseCase> requiredSpaceIdProvider;
            public Provider<ReleaseNordeBexUseCase> releaseNordeBexProvider;
            public Provider<StreamNordeBexUseCase> streamNordeBexProvider;
            public Provider<AlbumPreviewFragmentViewModel> albumPreviewViewModelProvider;

            public AlbumPreviewSubcomponent(AlbumPreviewFragment albumPreviewFragment, DefaultConstructorMarker marker) {
                // The fragment captured here is the one the album id is read from.
                this.albumPreviewFragmentProvider = InstanceFactory.create(albumPreviewFragment);
                // The album id is derived from the fragment captured here (its itemId argument).
                this.albumIdProvider = () -> AlbumPreviewFragmentArgs.fromBundle(albumPreviewFragmentProvider.get().requireArguments()).getItemId();
                // The album's state holders are scoped to this subcomponent, so the item factory,
                // the ranker and the view model share them.
                this.flagProvider = DoubleCheck.provider((Provider<DefaultFalseFlag>) DefaultFalseFlag::new);
                this.mediaStateProvider3 = DoubleCheck.provider((Provider<MediaStateProvider>) MediaStateProvider::new);
                this.playbackStateProvider = DoubleCheck.provider((Provider<PlaybackStateProvider>) PlaybackStateProvider::new);
                // ItemRanker uses the scoped playback state, which the item factory also receives,
                // so both read one object.
                this.itemRankerProvider = () -> new ItemRanker(collageDataSourceProvider.get(), playbackStateProvider.get());
                // app.grid3.SpaceRepositoryProvider is a different class from AppComponent's
                // SpaceRepositoryProvider, hence the full name.
                this.spaceRepositoryProvider2 = () -> new app.grid3.SpaceRepositoryProvider(spaceRepositoryProvider.get());
                // ReRankAlbumItemsUseCase receives the album id string read from the fragment's
                // arguments when it is built.
                this.reRankAlbumItemsProvider = () -> new ReRankAlbumItemsUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get(), albumIdProvider.get());
                this.mediaStoreUriFinderProvider = () -> new MediaStoreUriFinder(applicationProvider.get());
                // The mapper finds MediaStore URIs through its own finder; ShareSubcomponent
                // builds the same two objects.
                this.spaceItemMapperProvider = () -> new app.usecase2.SpaceItemMapper(mediaStoreUriFinderProvider.get());
                // A new ObserveSpaceUseCase per dependencies object.
                this.spaceContentsDependenciesProvider = () -> new SpaceContentsDependencies(observeSpaceUseCaseProvider.get(), spaceRepositoryProvider.get());
                // Scoped, so the view model keeps one item factory over the shared state holders.
                this.albumItemsFactoryProvider2 = DoubleCheck.provider((Provider<AlbumItemsFactory>) () -> new AlbumItemsFactory(spaceItemMapperProvider.get(),
                        spaceContentsDependenciesProvider.get(), playbackStateProvider.get(), mediaStateProvider3.get()));
                this.spaceContentsSaverProvider = () -> new SpaceContentsSaver(spaceRepositoryProvider.get());
                this.spaceListUseCaseProvider = () -> new SpaceListUseCase(spaceRepositoryProvider.get());
                this.createAlbumContentProvider = () -> new CreateAlbumContentUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get());
                this.deleteAlbumItemProvider = () -> new DeleteAlbumItemUseCase(spaceRepositoryProvider.get());
                this.requiredSpaceIdProvider = () -> new RequiredSpaceIdUseCase(spaceRepositoryProvider.get());
                // ReleaseNordeBexUseCase receives its own DeleteAlbumItemUseCase, separate from
                // the one the view model gets through deleteAlbumItemProvider.
                this.releaseNordeBexProvider = () -> new ReleaseNordeBexUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get(), deleteAlbumItemProvider.get());
                // A new RequiredSpaceIdUseCase per stream use case.
                this.streamNordeBexProvider = () -> new StreamNordeBexUseCase(requiredSpaceIdProvider.get(), spaceRepositoryProvider.get());
                // Arguments are matched by position, in AlbumPreviewViewModelProvider's order.
                this.albumPreviewViewModelProvider = new AlbumPreviewViewModelProvider(this.albumIdProvider, this.flagProvider, this.mediaStateProvider3, this.itemRankerProvider, this.spaceRepositoryProvider2, this.playbackStateProvider, this.reRankAlbumItemsProvider, this.albumItemsFactoryProvider2, this.spaceContentsSaverProvider, this.spaceListUseCaseProvider, this.createAlbumContentProvider, uploadMediaUseCaseProvider, this.deleteAlbumItemProvider, mediaUploadItemFactoryProvider, this.requiredSpaceIdProvider, this.releaseNordeBexProvider, this.streamNordeBexProvider, ProcessCoroutineScope::new);
            }

            @Override
            public void inject(Object instance) {
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) instance;
                albumPreviewFragment.androidInjector = dispatchingInjector();
                albumPreviewFragment.progressOwner = activity;
                albumPreviewFragment.factory = new ViewModelProviderFactory<>(this.albumPreviewViewModelProvider);
                // The activity's one MediaPicker; GridSpace and Collage fragments receive the same
                // object.
                albumPreviewFragment.mediaPicker = mediaPickerProvider.get();
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // The analytics manager goes into the field named eventLogger.
                albumPreviewFragment.eventLogger = analyticsManager;
            }
        }

        public final class AlbumPreviewSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public AlbumPreviewSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                AlbumPreviewFragment albumPreviewFragment = (AlbumPreviewFragment) instance;
                Objects.requireNonNull(albumPreviewFragment);
                return new AlbumPreviewSubcomponent(albumPreviewFragment, null);
            }
        }

        public final class ShareSubcomponent implements AndroidInjector<Object> {
            public Provider<ReceiverRegistry> receiverRegistryProvider;
            public Provider<MediaStoreUriFinder> mediaStoreUriFinderProvider2;
            public Provider<app.usecase2.SpaceItemMapper> spaceItemMapperProvider2;
            public Provider<app.usecase2.ContextHolder> contextHolderProvider;
            public Provider<ShareFragment> shareFragmentProvider;
            public Provider<List<NordeBexItem>> contentItemsProvider4;
            public Provider<CurrentSpaceIdUseCase> currentSpaceIdProvider;
            public Provider<SelectedSpaceIntegrations> selectedIntegrationsProvider;
            public Provider<NordeBexItemProvider> nordeBexItemProvider2;
            public Provider<IsPublishAvailableUseCase> publishAvailableProvider;
            public Provider<InAppReviewEnabledUseCase> inAppReviewEnabledProvider;
            public Provider<ShareFragmentViewModel> shareViewModelProvider5;

            public ShareSubcomponent(ShareFragment shareFragment, DefaultConstructorMarker marker) {
                // A new ReceiverRegistry over the application per view model.
                this.receiverRegistryProvider = () -> new ReceiverRegistry(applicationProvider.get());
                this.mediaStoreUriFinderProvider2 = () -> new MediaStoreUriFinder(applicationProvider.get());
                this.spaceItemMapperProvider2 = () -> new app.usecase2.SpaceItemMapper(mediaStoreUriFinderProvider2.get());
                // This ContextHolder is the app.usecase2 class, distinct from AppComponent's
                // ContextHolder.
                this.contextHolderProvider = () -> new app.usecase2.ContextHolder(applicationProvider.get());
                this.shareFragmentProvider = InstanceFactory.create(shareFragment);
                // Content items are derived from the ShareFragment captured here (its items
                // argument), not from the instance later passed to inject(Object).
                this.contentItemsProvider4 = () -> Arrays.asList(ShareFragmentArgs.fromBundle(shareFragmentProvider.get().requireArguments()).getItems());
                // A new CurrentSpaceIdUseCase per get(); selectedIntegrationsProvider requests its
                // own.
                this.currentSpaceIdProvider = () -> new CurrentSpaceIdUseCase(spaceRepositoryProvider.get());
                this.selectedIntegrationsProvider = () -> new SelectedSpaceIntegrations(observeSpaceIntegrationUseCaseProvider.get(), currentSpaceIdProvider.get());
                this.nordeBexItemProvider2 = () -> new NordeBexItemProvider(spaceRepositoryProvider.get());
                // IsPublishAvailableUseCase combines the repository with a new selected-account
                // use case from the activity component.
                this.publishAvailableProvider = () -> new IsPublishAvailableUseCase(spaceRepositoryProvider.get(), getSelectedAccountUseCaseProvider.get());
                // Reads the SpaceConfigSource adapter (getProductApi()).
                this.inAppReviewEnabledProvider = () -> new InAppReviewEnabledUseCase(spaceConfigSourceProvider.get());
                // Built last because it captures every provider above, plus AppComponent and
                // ActivityComponent fields read at this moment. Arguments are positional.
                this.shareViewModelProvider5 = new ShareViewModelProvider(this.receiverRegistryProvider, this.spaceItemMapperProvider2, this.contextHolderProvider, this.contentItemsProvider4, accountManagerProvider, this.mediaStoreUriFinderProvider2, observeSpaceUseCaseProvider, this.currentSpaceIdProvider, this.selectedIntegrationsProvider, (Provider) ProviderFactory.InstanceHolder.INSTANCE, this.nordeBexItemProvider2, this.publishAvailableProvider, (Provider) applicationProvider,
                        this.inAppReviewEnabledProvider);
            }

            @Override
            public void inject(Object instance) {
                ShareFragment shareFragment = (ShareFragment) instance;
                shareFragment.androidInjector = dispatchingInjector();
                shareFragment.progressOwner = activity;
                shareFragment.factory = new ViewModelProviderFactory<>(this.shareViewModelProvider5);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                shareFragment.analytics = analyticsManager;
                // The only injector that sets SharedPreferences, read straight from
                // getPreferences() and null-checked after analytics has already been set.
                SharedPreferences sharedPreferences = serviceLocator.getPreferences();
                Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
                shareFragment.preferences = sharedPreferences;
            }
        }

        public final class ShareSubcomponentFactory implements AndroidInjector.Factory<Object> {
            public ShareSubcomponentFactory(DefaultConstructorMarker marker) {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                ShareFragment shareFragment = (ShareFragment) instance;
                Objects.requireNonNull(shareFragment);
                return new ShareSubcomponent(shareFragment, null);
            }
        }

        public final class SwitchBusinessAccountInjector implements AndroidInjector<Object> {
            public final SwitchBusinessAccountFragment fragment;
            public Provider<BusinessAccountItemsFactory> businessAccountItemsProvider;
            public Provider<Set<ItemsProvider<ListItem>>> itemsProviders;
            public Provider<BusinessAccountItemSorter> itemSorterProvider;
            public Provider<SwitchBusinessAccountViewModel> viewModelProvider;

            public SwitchBusinessAccountInjector(SwitchBusinessAccountFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                AppComponent app = AppComponent.this;
                // The item factory reads the selected account, both scoped business states and
                // subscription activity; the two states are the same objects the business web
                // views receive.
                businessAccountItemsProvider = () -> new BusinessAccountItemsFactory(new GetAccountsUseCase(app.accountRepositoryProvider.get()),
                        getSelectedAccountUseCaseProvider.get(), createdBusinessAccountProvider.get(), upgradeBusinessAccountProvider.get(),
                        isBusinessSubscriptionActiveUseCaseProvider.get());
                // A set with one provider, sorted by BusinessAccountItemSorter.
                SetFactory.Builder<ItemsProvider<ListItem>> setBuilder = SetFactory.builder(1, 0);
                setBuilder.addProvider((Provider) businessAccountItemsProvider);
                itemsProviders = setBuilder.build();
                itemSorterProvider = () -> new BusinessAccountItemSorter(itemsProviders.get());
                // The argument order follows SwitchBusinessAccountViewModel's parameters.
                viewModelProvider = () -> new SwitchBusinessAccountViewModel(itemSorterProvider.get(), selectAccountUseCaseProvider.get(),
                        createdBusinessAccountProvider.get(), app.connectionProvider.get(),
                        new GetJwtTokenUseCase(new GetWebConfigUseCase(app.webConfigSourceProvider.get())), app.baseUrlProvider.get());
            }

            @Override
            public void inject(Object instance) {
                SwitchBusinessAccountFragment target = (SwitchBusinessAccountFragment) instance;
                target.androidInjector = dispatchingInjector();
                target.progressOwner = ActivityComponent.this.activity;
                // The view-holder factory gets the stored fragment twice.
                target.viewHolderFactory = new BusinessAccountViewHolderFactory(fragment, fragment);
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                // The factory is set last, after analytics passes its null check.
                target.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class SwitchBusinessAccountInjectorFactory implements AndroidInjector.Factory<Object> {
            public SwitchBusinessAccountInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                SwitchBusinessAccountFragment fragment = (SwitchBusinessAccountFragment) instance;
                Objects.requireNonNull(fragment);
                return new SwitchBusinessAccountInjector(fragment, null);
            }
        }

        public final class CellDataSettingsInjector implements AndroidInjector<Object> {
            public Provider<PublishPreview> setPhotoUploadProvider;
            public Provider<PublishState> setVideoUploadProvider;
            public Provider<PublishRecord> setRoamingUploadProvider;
            public Provider<UploadSettingsViewModel> viewModelProvider;

            public CellDataSettingsInjector(CellDataSettingsFragment fragment, DefaultConstructorMarker marker) {
                // All six use cases read the same settings store.
                setPhotoUploadProvider = () -> new PublishPreview(settingsStoreProvider.get());
                setVideoUploadProvider = () -> new PublishState(settingsStoreProvider.get());
                setRoamingUploadProvider = () -> new PublishRecord(settingsStoreProvider.get());
                // Three readers from AppComponent and three setters from this injector, in that
                // order; the readers are unscoped, so this view model gets its own.
                viewModelProvider = () -> new UploadSettingsViewModel(isPhotoUploadOverCellDataEnabledUseCaseProvider.get(),
                        isVideoUploadOverCellDataEnabledUseCaseProvider.get(), isRoamingUploadEnabledUseCaseProvider.get(),
                        setPhotoUploadProvider.get(), setVideoUploadProvider.get(), setRoamingUploadProvider.get());
            }

            @Override
            public void inject(Object instance) {
                CellDataSettingsFragment target = (CellDataSettingsFragment) instance;
                target.androidInjector = dispatchingInjector();
                target.progressOwner = ActivityComponent.this.activity;
                target.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                // Analytics is set after the factory.
                target.analytics = analytics;
            }
        }

        public final class CellDataSettingsInjectorFactory implements AndroidInjector.Factory<Object> {
            public CellDataSettingsInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                CellDataSettingsFragment fragment = (CellDataSettingsFragment) instance;
                Objects.requireNonNull(fragment);
                return new CellDataSettingsInjector(fragment, null);
            }
        }

        /**
         * Per-fragment graph for AccountFragment, following AccountFragmentViewModel's
         * constructor.
         */
        public final class AccountInjector implements AndroidInjector<Object> {
            public Provider<AccountSelectionUseCase> accountSelectionProvider;
            public Provider<CurrentUserUseCase> currentUserProvider;
            public Provider<LogOutUseCase> logOutProvider;
            public Provider<ObserveBusinessSubscriptionActiveUseCase> observeSubscriptionProvider;
            public Provider<AccountPlanUseCases> accountPlanProvider;
            public Provider<GetWebConfigUseCase> getWebConfigProvider;
            public Provider<AccountFragmentViewModel> viewModelProvider;

            public AccountInjector(AccountFragment fragment, DefaultConstructorMarker marker) {
                accountSelectionProvider = () -> new AccountSelectionUseCase(accountRepositoryProvider.get());
                currentUserProvider = () -> new CurrentUserUseCase(userSessionProvider.get());
                // The same log-out graph as CreateSpaceFragmentSubcomponent, built independently.
                logOutProvider = () -> new LogOutUseCase(new DeleteUseCase(userSessionProvider.get(), spaceRepositoryProvider.get()),
                        new PreferencesHolder(sharedPreferencesProvider.get()), new RestartableHolder(applicationProvider.get()),
                        new app.di3.ContextHolder(applicationProvider.get()));
                observeSubscriptionProvider = () -> new ObserveBusinessSubscriptionActiveUseCase(businessAccountRepositoryProvider.get());
                // AccountPlanUseCases combines the selected-account stream, the business
                // subscription stream and the app-level payment use case; PhotoEditorInjector
                // builds the same combination.
                accountPlanProvider = () -> new AccountPlanUseCases(observeSelectedAccountUseCaseProvider.get(),
                        observeSubscriptionProvider.get(), paymentUseCaseProvider.get());
                // The view model lambda calls this provider twice, once as an argument and once
                // inside GetJwtTokenUseCase, giving two GetWebConfigUseCase objects.
                getWebConfigProvider = () -> new GetWebConfigUseCase(webConfigSourceProvider.get());
                // The argument order follows AccountFragmentViewModel's parameters.
                viewModelProvider = () -> new AccountFragmentViewModel(observeUserUseCaseProvider.get(),
                        observeSelectedAccountUseCaseProvider.get(), accountPlanProvider.get(),
                        new LogUserSpacesUseCase(spaceRepositoryProvider.get(), currentUserProvider.get(), moshiProvider.get(),
                                applicationProvider.get()),
                        logOutProvider.get(), getWebConfigProvider.get(),
                        new GetMemberLinkUseCase(getSelectedAccountUseCaseProvider.get(), new GetJwtTokenUseCase(getWebConfigProvider.get())),
                        accountSelectionProvider.get(), applicationProvider.get());
            }

            @Override
            public void inject(Object instance) {
                AccountFragment target = (AccountFragment) instance;
                target.androidInjector = dispatchingInjector();
                target.progressOwner = ActivityComponent.this.activity;
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                // A fixed string literal, assigned on every injection.
                target.versionName = "1.40.5";
            }
        }

        public final class AccountInjectorFactory implements AndroidInjector.Factory<Object> {
            public AccountInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                AccountFragment fragment = (AccountFragment) instance;
                Objects.requireNonNull(fragment);
                return new AccountInjector(fragment, null);
            }
        }

        /**
         * Provides no view-model factory; the adapter is bound to the stored fragment.
         */
        public final class InstagramAccountsPickerInjector implements AndroidInjector<Object> {
            public final InstagramAccountsPickerFragment fragment;

            public InstagramAccountsPickerInjector(InstagramAccountsPickerFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
            }

            @Override
            public void inject(Object instance) {
                InstagramAccountsPickerFragment target = (InstagramAccountsPickerFragment) instance;
                target.androidInjector = dispatchingInjector();
                target.progressOwner = ActivityComponent.this.activity;
                target.adapter = new InstagramAccountsPickerAdapter(fragment);
            }
        }

        public final class InstagramAccountsPickerInjectorFactory implements AndroidInjector.Factory<Object> {
            public InstagramAccountsPickerInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                InstagramAccountsPickerFragment fragment = (InstagramAccountsPickerFragment) instance;
                Objects.requireNonNull(fragment);
                return new InstagramAccountsPickerInjector(fragment, null);
            }
        }

        public final class MidaRexOptionInjector implements AndroidInjector<Object> {
            public Provider<IntegratePersonalInstagramUseCase> integratePersonalProvider;
            public Provider<IntegrateBusinessInstagramUseCase> integrateBusinessProvider;
            public Provider<GetAllBusinessAccountsUseCase> getAllBusinessAccountsProvider;
            public Provider<MidaRexOptionFragment> fragmentProvider;
            public Provider<String> spaceIdProvider;
            public Provider<Integration> integrationProvider;
            public Provider<MidaRexOptionViewModel> viewModelProvider;

            public MidaRexOptionInjector(MidaRexOptionFragment fragment, DefaultConstructorMarker marker) {
                AppComponent app = AppComponent.this;
                Provider<IntegrationRepository> integrationRepository = app.integrationRepositoryProvider;
                // Personal and business integration each get new save and connect use cases over
                // the same repository adapter, plus the shared integration stream.
                integratePersonalProvider = () -> new IntegratePersonalInstagramUseCase(new SaveBasicIntegrationUseCase(integrationRepository.get()),
                        new ConnectWithSpaceUseCase(integrationRepository.get()), observeSpaceIntegrationUseCaseProvider.get());
                integrateBusinessProvider = () -> new IntegrateBusinessInstagramUseCase(new SaveBusinessIntegrationUseCase(integrationRepository.get()),
                        new ConnectWithSpaceUseCase(integrationRepository.get()), observeSpaceIntegrationUseCaseProvider.get());
                // Reads getLegalApi() when the use case is built, the same getter the NameLookup
                // adapter uses.
                getAllBusinessAccountsProvider = () -> new GetAllBusinessAccountsUseCase(serviceLocator.getLegalApi());
                // Wraps the given fragment, so the space id and integration providers below always read
                // its navigation arguments.
                fragmentProvider = InstanceFactory.create(fragment);
                spaceIdProvider = new space.SwitchingProvider(fragmentProvider, 0);
                // Both switching providers share fragmentProvider and differ only in their second
                // argument.
                integrationProvider = new space.SwitchingProvider(fragmentProvider, 1);
                // Twelve arguments; TryRefreshFacebookAccessTokenUseCase is built twice, first and
                // last, so the view model receives two separate instances.
                viewModelProvider = () -> new MidaRexOptionViewModel(new TryRefreshFacebookAccessTokenUseCase(new RefreshFacebookAccessTokenUseCase()),
                        new LogOutFacebookUseCase(), integratePersonalProvider.get(), integrateBusinessProvider.get(), getAllBusinessAccountsProvider.get(),
                        accountManagerProvider.get(), spaceIdProvider.get(), integrationProvider.get(), observeSpaceIntegrationUseCaseProvider.get(),
                        new IntegrationStatusUseCase(integrationRepository.get()), new IntegrationRepositoryHolder(integrationRepository.get()),
                        new TryRefreshFacebookAccessTokenUseCase(new RefreshFacebookAccessTokenUseCase()));
            }

            @Override
            public void inject(Object instance) {
                MidaRexOptionFragment target = (MidaRexOptionFragment) instance;
                target.androidInjector = dispatchingInjector();
                ActivityComponent activityInjector = ActivityComponent.this;
                target.progressOwner = activityInjector.activity;
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                // The factory is set after analytics, so a null analytics result leaves it unset.
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class MidaRexOptionInjectorFactory implements AndroidInjector.Factory<Object> {
            public MidaRexOptionInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                MidaRexOptionFragment fragment = (MidaRexOptionFragment) instance;
                Objects.requireNonNull(fragment);
                return new MidaRexOptionInjector(fragment, null);
            }
        }

        public final class ChangeSpaceLayoutInjector implements AndroidInjector<Object> {
            public final ChangeSpaceLayoutFragment fragment;
            public Provider<RemoteConfigHolder> remoteConfigHolderProvider;
            public Provider<ChangeSpaceLayoutViewModel> viewModelProvider;

            public ChangeSpaceLayoutInjector(ChangeSpaceLayoutFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                remoteConfigHolderProvider = () -> new RemoteConfigHolder(spaceConfigSourceProvider.get());
                // The mapper, SpaceRepositoryHolder and SpaceDeleteUseCase are all new per view
                // model.
                viewModelProvider = () -> new ChangeSpaceLayoutViewModel(new SpaceItemMapper(remoteConfigHolderProvider.get()),
                        new SpaceRepositoryHolder(spaceRepositoryProvider.get()), new SpaceDeleteUseCase(spaceRepositoryProvider.get()));
            }

            @Override
            public void inject(Object instance) {
                ChangeSpaceLayoutFragment target = (ChangeSpaceLayoutFragment) instance;
                target.androidInjector = dispatchingInjector();
                target.progressOwner = ActivityComponent.this.activity;
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
                // Radio check style with the stored fragment.
                target.spaceAdapter = new SpaceAdapter(fragment, SpaceViewHolder.CheckStyle.Radio);
            }
        }

        public final class ChangeSpaceLayoutInjectorFactory implements AndroidInjector.Factory<Object> {
            public ChangeSpaceLayoutInjectorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                ChangeSpaceLayoutFragment fragment = (ChangeSpaceLayoutFragment) instance;
                Objects.requireNonNull(fragment);
                return new ChangeSpaceLayoutInjector(fragment, null);
            }
        }

        public final class OnboardingPageFragmentSubcomponentFactory implements AndroidInjector.Factory<OnboardingPageFragment> {
            public OnboardingPageFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<OnboardingPageFragment> create(OnboardingPageFragment fragment) {
                Objects.requireNonNull(fragment);
                return new OnboardingPageFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * OnboardingPageFragment has no injected members.
         */
        public final class OnboardingPageFragmentSubcomponent implements AndroidInjector<OnboardingPageFragment> {
            public OnboardingPageFragmentSubcomponent(OnboardingPageFragment fragment, DefaultConstructorMarker marker) {}

            @Override
            public void inject(OnboardingPageFragment fragment) {
            }
        }

        /**
         * Sets only androidInjector, so these dialogs receive the activity's dispatching map.
         */
        public final class InjectableDialogFragmentSubcomponent implements AndroidInjector<InjectableDialogFragment> {
            public InjectableDialogFragmentSubcomponent(InjectableDialogFragment fragment) {}

            @Override
            public void inject(InjectableDialogFragment instance) {
                instance.androidInjector = dispatchingInjector();
            }
        }

        public final class InjectableDialogFragmentSubcomponentFactory implements AndroidInjector.Factory<InjectableDialogFragment> {
            public InjectableDialogFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<InjectableDialogFragment> create(InjectableDialogFragment fragment) {
                Objects.requireNonNull(fragment);
                return new InjectableDialogFragmentSubcomponent(fragment);
            }
        }

        /**
         * Injector for BillingFragment: billing is the activity's scoped subscription billing, so
         * the fragment holds the same object as MainActivity.
         */
        public final class ChildMembersInjector implements AndroidInjector<Object> {
            public ChildMembersInjector(BillingFragment billingFragment) {
            }

            @Override
            public void inject(Object instance) {
                BillingFragment billingFragment = (BillingFragment) instance;
                billingFragment.androidInjector = dispatchingInjector();
                billingFragment.billing = subscriptionBillingProvider.get();
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                billingFragment.analytics = analyticsManager;
            }
        }

        /**
         * Registered for BillingFragment.class; each create() returns a new ChildMembersInjector.
         */
        public final class CellDataBuilder implements AndroidInjector.Factory<Object> {
            public CellDataBuilder() {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                BillingFragment billingFragment = (BillingFragment) instance;
                Objects.requireNonNull(billingFragment);
                return new ChildMembersInjector(billingFragment);
            }
        }

        public final class CollageFragmentSubcomponent implements AndroidInjector<Object> {
            public final CollageFragment collageFragment;
            public Provider<AndroidInjector.Factory<?>> injectorFactory;
            public Provider<CollageItemCreator> collageMediaProvider;
            public Provider<RequiredSpaceIdUseCase> collageStore;
            public Provider<StreamNordeBexUseCase> collageService;
            public Provider<SpaceRepositoryHolder> collageLayoutProvider;
            public Provider<CollageFragmentViewModel> collageTemplateProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public CollageFragmentSubcomponent(CollageFragment collageFragment) {
                this.collageFragment = collageFragment;
                // Unscoped, so each lookup of ColorPickerSheet's factory gives a new builder,
                // inner to this subcomponent.
                this.injectorFactory = () -> new ColorPickerSubcomponentBuilder();
                // collageService reads collageStore, and collageTemplateProvider reads
                // collageMediaProvider, collageService and collageLayoutProvider when asked.
                this.collageMediaProvider = () -> new CollageItemCreator(spaceRepositoryProvider.get(), collageDataSourceProvider.get());
                this.collageStore = () -> new RequiredSpaceIdUseCase(spaceRepositoryProvider.get());
                this.collageService = () -> new StreamNordeBexUseCase(collageStore.get(), spaceRepositoryProvider.get());
                this.collageLayoutProvider = () -> new SpaceRepositoryHolder(spaceRepositoryProvider.get());
                // The argument order follows CollageFragmentViewModel's parameters.
                this.collageTemplateProvider = () -> new CollageFragmentViewModel(new ColorItemSelector(), collageMediaProvider.get(),
                        uploadMediaUseCaseProvider.get(), collageService.get(), applicationProvider.get(), collageLayoutProvider.get());
            }

            @Override
            public void inject(Object instance) {
                CollageFragment fragment = (CollageFragment) instance;
                // The collage screen serves its own color picker, so it gets a map with one extra entry
                ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap =
                        ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
                                .putAll(injectorFactoryMap())
                                // ColorPickerSheet is keyed only in this map, so its factory is reachable through
                                // the collage fragment's injector and through no other map.
                                .put(ColorPickerSheet.class, injectorFactory)
                                .build();
                // This injector replaces the shared one for the collage fragment, so only it can
                // reach ColorPickerSheet.
                fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap,
                        ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
                fragment.progressOwner = ActivityComponent.this.activity;
                // The activity's scoped picker, the same one GridSpaceFragment receives.
                fragment.mediaPicker = mediaPickerProvider.get();
                fragment.factory = new ViewModelProviderFactory<>(collageTemplateProvider);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analytics = analyticsManager;
            }

            /**
             * Gives each ColorPickerSheet a view model with its own ColorItemSelector; the collage
             * view model builds a separate selector, so the two do not share one through this
             * graph.
             */
            public final class ColorPickerSubcomponent implements AndroidInjector<Object> {
                public final ColorPickerSheet sheet;
                public Provider<ColorPickerViewModel> viewModelProvider;

                @SuppressWarnings({"unchecked", "rawtypes"})
                public ColorPickerSubcomponent(ColorPickerSheet sheet) {
                    this.sheet = sheet;
                    this.viewModelProvider = () -> new ColorPickerViewModel(new ColorItemSelector());
                }

                @Override
                public void inject(Object instance) {
                    ColorPickerSheet colorPickerSheet = (ColorPickerSheet) instance;
                    colorPickerSheet.factory = new ViewModelProviderFactory<>(viewModelProvider);
                    // Same per-injection fetch as in the collage fragment; a null result aborts
                    // after factory is already set.
                    AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                    Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                    // Set through setTracker rather than a field assignment.
                    colorPickerSheet.setTracker(analyticsManager);
                }
            }

            public final class ColorPickerSubcomponentBuilder implements AndroidInjector.Factory<Object> {
                public ColorPickerSubcomponentBuilder() {
                }

                @Override
                public AndroidInjector<Object> create(Object instance) {
                    ColorPickerSheet colorPickerSheet = (ColorPickerSheet) instance;
                    Objects.requireNonNull(colorPickerSheet);
                    return new ColorPickerSubcomponent(colorPickerSheet);
                }
            }
        }

        public final class CollageFragmentSubcomponentBuilder implements AndroidInjector.Factory<Object> {
            public CollageFragmentSubcomponentBuilder() {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                // Each create() builds a new subcomponent, so the collage's providers are per
                // fragment injection.
                CollageFragment collageFragment = (CollageFragment) instance;
                Objects.requireNonNull(collageFragment);
                return new CollageFragmentSubcomponent(collageFragment);
            }
        }

        /**
         * One subcomponent per BelleTixAccountFragment, with its provider chain created in
         * the constructor in dependency order.
         */
        public final class BelleTixAccountSubcomponent implements AndroidInjector<Object> {
            public final BelleTixAccountFragment belleTixFragment;
            public Provider<BelleTixAccountFragment> fragmentProvider;
            public Provider<GetAccountIntegrationsUseCase> instagramRepository;
            public Provider<BelleTixAccountItemsFactory> midaRexProvider;
            public Provider<Set<ItemsProvider<ListItem>>> instagramSetProvider;
            public Provider<BelleTixAccountSorter> instagramStore;
            public Provider<ConnectWithSpaceUseCase> instagramLoader;
            public Provider<ConnectIntegrationUseCase> instagramAuthenticator;
            public Provider<BelleTixAccountFragmentViewModel> instagramSyncProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public BelleTixAccountSubcomponent(BelleTixAccountFragment belleTixFragment) {
                this.belleTixFragment = belleTixFragment;
                // fragmentProvider is built from the fragment this subcomponent was created for,
                // so midaRexProvider stays tied to that one fragment instance.
                this.fragmentProvider = InstanceFactory.create(belleTixFragment);
                this.instagramRepository = () -> new GetAccountIntegrationsUseCase(integrationRepositoryProvider.get());
                this.midaRexProvider = () -> new BelleTixAccountItemsFactory(fragmentProvider.get(), instagramRepository.get(), connectionProvider.get());
                // The set is given midaRexProvider as its only element. It is filled before
                // instagramSetProvider is taken from it, and instagramStore is built from that
                // field next.
                SetFactory.Builder<ItemsProvider<ListItem>> setBuilder = SetFactory.builder(1, 0);
                setBuilder.addProvider((Provider) midaRexProvider);
                this.instagramSetProvider = setBuilder.build();
                this.instagramStore = () -> new BelleTixAccountSorter(instagramSetProvider.get());
                // A new ConnectWithSpaceUseCase per get().
                this.instagramLoader = () -> new ConnectWithSpaceUseCase(integrationRepositoryProvider.get());
                // ConnectIntegrationUseCase pairs that use case with the activity's scoped
                // integration stream.
                this.instagramAuthenticator = () -> new ConnectIntegrationUseCase(instagramLoader.get(), observeSpaceIntegrationUseCaseProvider.get());
                // The view model factory in inject() wraps this provider.
                this.instagramSyncProvider = () -> new BelleTixAccountFragmentViewModel(instagramStore.get(), instagramAuthenticator.get(), connectionProvider.get());
            }

            @Override
            public void inject(Object instance) {
                BelleTixAccountFragment belleTixAccountFragment = (BelleTixAccountFragment) instance;
                belleTixAccountFragment.androidInjector = dispatchingInjector();
                belleTixAccountFragment.progressOwner = ActivityComponent.this.activity;
                belleTixAccountFragment.factory = new ViewModelProviderFactory<>(instagramSyncProvider);
                // The adapter gets the stored fragment in two roles.
                belleTixAccountFragment.adapter = new BelleTixAdapter(belleTixFragment, belleTixFragment);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                belleTixAccountFragment.analytics = analyticsManager;
            }
        }

        public final class BelleTixAccountSubcomponentBuilder implements AndroidInjector.Factory<Object> {
            public BelleTixAccountSubcomponentBuilder() {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                BelleTixAccountFragment belleTixAccountFragment = (BelleTixAccountFragment) instance;
                Objects.requireNonNull(belleTixAccountFragment);
                return new BelleTixAccountSubcomponent(belleTixAccountFragment);
            }
        }

        public final class ManageSocialAccountsSubcomponent implements AndroidInjector<Object> {
            public final ManageSocialAccountsFragment manageSocialAccountsFragment;
            public Provider<GetAccountIntegrationsUseCase> socialRepository;
            public Provider<ZeroCountState> refreshTriggerProvider;
            public Provider<ZeroIndexState> socialStore;
            public Provider<IsInstagramTokenExpiredUseCase> socialAccountRepository;
            public Provider<SocialAccountItemsFactory> socialAccountProvider;
            public Provider<Set<ItemsProvider<ListItem>>> socialListenerSet;
            public Provider<SocialAccountItemSorter> socialAccountStore;
            public Provider<ManageSocialAccountsFragmentViewModel> socialPresenterProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public ManageSocialAccountsSubcomponent(ManageSocialAccountsFragment manageSocialAccountsFragment) {
                this.manageSocialAccountsFragment = manageSocialAccountsFragment;
                this.socialRepository = () -> new GetAccountIntegrationsUseCase(integrationRepositoryProvider.get());
                // The two refresh triggers are scoped here, so the item factory and the view model
                // share them.
                this.refreshTriggerProvider = DoubleCheck.provider((Provider<ZeroCountState>) ZeroCountState::new);
                this.socialStore = DoubleCheck.provider((Provider<ZeroIndexState>) ZeroIndexState::new);
                // Token expiry is checked with the item and name lookups.
                this.socialAccountRepository = () -> new IsInstagramTokenExpiredUseCase(itemLookupProvider.get(), nameLookupProvider.get());
                this.socialAccountProvider = () -> new SocialAccountItemsFactory(socialRepository.get(), refreshTriggerProvider.get(), socialStore.get(),
                        connectionProvider.get(), socialAccountRepository.get());
                SetFactory.Builder<ItemsProvider<ListItem>> setBuilder = SetFactory.builder(1, 0);
                setBuilder.addProvider((Provider) socialAccountProvider);
                this.socialListenerSet = setBuilder.build();
                // Each sorter reads the set again, rebuilding SocialAccountItemsFactory.
                this.socialAccountStore = () -> new SocialAccountItemSorter(socialListenerSet.get());
                // The argument order follows ManageSocialAccountsFragmentViewModel's parameters.
                this.socialPresenterProvider = () -> new ManageSocialAccountsFragmentViewModel(socialAccountStore.get(), refreshTriggerProvider.get(),
                        new RemoveIntegrationUseCase(integrationRepositoryProvider.get()), observeSpaceIntegrationUseCaseProvider.get(),
                        new IntegrationStatusUseCase(integrationRepositoryProvider.get()), new IntegrationRepositoryHolder(integrationRepositoryProvider.get()),
                        new TryRefreshFacebookAccessTokenUseCase(new RefreshFacebookAccessTokenUseCase()), connectionProvider.get());
            }

            @Override
            public void inject(Object instance) {
                ManageSocialAccountsFragment manageSocialAccountsFragment = (ManageSocialAccountsFragment) instance;
                manageSocialAccountsFragment.androidInjector = dispatchingInjector();
                manageSocialAccountsFragment.progressOwner = ActivityComponent.this.activity;
                // The analytics manager is required here even though this fragment does not keep it
                Objects.requireNonNull(serviceLocator.getAccountManager(), "Cannot return null from a non-@Nullable component method");
                manageSocialAccountsFragment.factory = new ViewModelProviderFactory<>(socialPresenterProvider);
                // The adapter gets the stored fragment in three roles.
                manageSocialAccountsFragment.adapter = new SocialAccountAdapter(this.manageSocialAccountsFragment, this.manageSocialAccountsFragment, this.manageSocialAccountsFragment);
            }
        }

        public final class ManageSocialAccountsSubcomponentBuilder implements AndroidInjector.Factory<Object> {
            public ManageSocialAccountsSubcomponentBuilder() {
            }

            @Override
            public AndroidInjector<Object> create(Object instance) {
                ManageSocialAccountsFragment manageSocialAccountsFragment = (ManageSocialAccountsFragment) instance;
                Objects.requireNonNull(manageSocialAccountsFragment);
                return new ManageSocialAccountsSubcomponent(manageSocialAccountsFragment);
            }
        }

        public final class TextEditInjector implements AndroidInjector<Object> {
            /**
             * Holds nothing; the sheet passed to the constructor is dropped.
             */
            public TextEditInjector(TextEditSheet sheet) {}

            @Override
            public void inject(Object instance) {
                // Nothing is injected; the cast only checks the instance type.
                TextEditSheet sheet = (TextEditSheet) instance;
            }
        }

        public final class TextEditFactory implements AndroidInjector.Factory<Object> {
            public TextEditFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                TextEditSheet sheet = (TextEditSheet) instance;
                Objects.requireNonNull(sheet);
                return new TextEditInjector(sheet);
            }
        }

        public final class InstagramUpgradeInjector implements AndroidInjector<Object> {
            /**
             * Sets only androidInjector and progressOwner.
             */
            public InstagramUpgradeInjector(InstagramUpgradeFragment fragment) {}

            @Override
            public void inject(Object instance) {
                InstagramUpgradeFragment fragment = (InstagramUpgradeFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = activity;
            }
        }

        public final class InstagramUpgradeFactory implements AndroidInjector.Factory<Object> {
            public InstagramUpgradeFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                InstagramUpgradeFragment fragment = (InstagramUpgradeFragment) instance;
                Objects.requireNonNull(fragment);
                return new InstagramUpgradeInjector(fragment);
            }
        }

        /**
         * Sets only the callback manager; this fragment gets no androidInjector from this
         * injector.
         */
        public final class InstagramBusinessInjector implements AndroidInjector<Object> {
            public InstagramBusinessInjector(InstagramBusinessFragment fragment) {}

            @Override
            public void inject(Object instance) {
                ((InstagramBusinessFragment) instance).facebookCallbackManager = callbackManagerProvider.get();
            }
        }

        public final class InstagramBusinessFactory implements AndroidInjector.Factory<Object> {
            public InstagramBusinessFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                InstagramBusinessFragment fragment = (InstagramBusinessFragment) instance;
                Objects.requireNonNull(fragment);
                return new InstagramBusinessInjector(fragment);
            }
        }

        public final class MakeCollageInjector implements AndroidInjector<Object> {
            public Provider<SubscriptionUseCase> subscriptionUseCaseProvider;

            public Provider<GetCurrentSpaceSize> currentSpaceSizeUseCaseProvider;

            public Provider<ItemCountSource> itemCountProvider;

            public Provider<CanAddMoreGridUseCase> canAddMoreGridUseCaseProvider;

            public Provider<CollageItemCounter> collageItemCounterProvider;

            public Provider<MakeCollageFragmentViewModel> viewModelProvider;

            public MakeCollageInjector(MakeCollageFragment fragment, DefaultConstructorMarker marker) {
                // A new SubscriptionUseCase over a new plan use case per get().
                this.subscriptionUseCaseProvider = () -> new SubscriptionUseCase(getUNUMPlanUseCaseProvider.get());
                AppComponent component = AppComponent.this;
                this.currentSpaceSizeUseCaseProvider = () -> new GetCurrentSpaceSize(component.spaceRepositoryProvider.get());
                // The free-grid limit reads the item-count source.
                this.itemCountProvider = () -> component.itemCountSourceProvider.get();
                // Three arguments, built the same way as the grid's CanAddMoreGridUseCase.
                this.canAddMoreGridUseCaseProvider = () -> new CanAddMoreGridUseCase(subscriptionUseCaseProvider.get(),
                        currentSpaceSizeUseCaseProvider.get(), itemCountProvider.get());
                this.collageItemCounterProvider = () -> new CollageItemCounter(component.spaceRepositoryProvider.get());
                this.viewModelProvider = () -> new MakeCollageFragmentViewModel(canAddMoreGridUseCaseProvider.get(), collageItemCounterProvider.get());
            }

            @Override
            public void inject(Object instance) {
                MakeCollageFragment fragment = (MakeCollageFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = activity;
                // navigator is the activity's scoped billing object.
                fragment.navigator = subscriptionBillingProvider.get();
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.logger = analyticsManager;
                // The factory is set last, after analytics passes its null check.
                fragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class MakeCollageFactory implements AndroidInjector.Factory<Object> {
            public MakeCollageFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                MakeCollageFragment fragment = (MakeCollageFragment) instance;
                Objects.requireNonNull(fragment);
                return new MakeCollageInjector(fragment, null);
            }
        }

        public final class AddToSpaceInjector implements AndroidInjector<Object> {
            public final AddToSpaceBottomSheet bottomSheet;

            public Provider<MediaPlaceholderFactory> mediaPlaceholderFactoryProvider;

            public Provider<InstagramCollageFactory> instagramCollageFactoryProvider;

            public Provider<IgtvFactory> igtvFactoryProvider;

            public Provider<Set<AddItemsFactory>> addItemsFactoriesProvider;

            public Provider<CombinedAddItemsFactory> combinedAddItemsFactoryProvider;

            public Provider<AddToSpaceViewModel> viewModelProvider;

            @SuppressWarnings("unchecked")
            public AddToSpaceInjector(AddToSpaceBottomSheet bottomSheet, DefaultConstructorMarker marker) {
                this.bottomSheet = bottomSheet;
                AppComponent component = AppComponent.this;
                Provider<MainApplication> mainApplication = component.applicationProvider;
                this.mediaPlaceholderFactoryProvider = () -> new MediaPlaceholderFactory(mainApplication.get());
                Provider<SpaceConfigSource> spaceConfigSource = component.spaceConfigSourceProvider;
                this.instagramCollageFactoryProvider = () -> new InstagramCollageFactory(mainApplication.get(), observeSpaceUseCaseProvider.get(),
                        spaceConfigSource.get());
                Provider<ObserveSpaceIntegrationUseCase> spaceIntegration = observeSpaceIntegrationUseCaseProvider;
                this.igtvFactoryProvider = () -> new IgtvFactory(mainApplication.get(), spaceConfigSource.get(), spaceIntegration.get());
                // Three factories in one set, sized for three; no raw casts are needed because
                // each provider's type already extends AddItemsFactory.
                SetFactory.Builder<AddItemsFactory> builder = SetFactory.builder(3, 0);
                builder.addProvider(mediaPlaceholderFactoryProvider);
                builder.addProvider(instagramCollageFactoryProvider);
                builder.addProvider(igtvFactoryProvider);
                this.addItemsFactoriesProvider = builder.build();
                // The view model is built on top of combinedAddItemsFactory, which in turn depends on the
                // set.
                this.combinedAddItemsFactoryProvider = () -> new CombinedAddItemsFactory(addItemsFactoriesProvider.get());
                this.viewModelProvider = () -> new AddToSpaceViewModel(combinedAddItemsFactoryProvider.get());
            }

            @Override
            public void inject(Object instance) {
                AddToSpaceBottomSheet sheet = (AddToSpaceBottomSheet) instance;
                // Sets only the factory and adapter; the sheet gets no androidInjector.
                sheet.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
                // The adapter is bound to the sheet stored at construction.
                sheet.adapter = new AddToSpaceAdapter(bottomSheet);
            }
        }

        public final class AddToSpaceFactory implements AndroidInjector.Factory<Object> {
            public AddToSpaceFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                AddToSpaceBottomSheet sheet = (AddToSpaceBottomSheet) instance;
                Objects.requireNonNull(sheet);
                return new AddToSpaceInjector(sheet, null);
            }
        }

        /**
         * Sets only viewModel (its analytics manager); the constructor argument is not kept.
         */
        public final class PhotoEditorDialogInjector implements AndroidInjector<Object> {
            public PhotoEditorDialogInjector(PhotoEditorDialogFragment fragment) {}

            @Override
            public void inject(Object instance) {
                PhotoEditorDialogFragment fragment = (PhotoEditorDialogFragment) instance;
                Objects.requireNonNull(fragment);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.viewModel = analyticsManager;
            }
        }

        public final class PhotoEditorDialogFactory implements AndroidInjector.Factory<Object> {
            public PhotoEditorDialogFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                PhotoEditorDialogFragment fragment = (PhotoEditorDialogFragment) instance;
                Objects.requireNonNull(fragment);
                return new PhotoEditorDialogInjector(fragment);
            }
        }

        public final class PhotoEditorInjector implements AndroidInjector<Object> {
            public final PhotoEditorFragment fragment;
            public Provider<PhotoEditorFragment> fragmentProvider;
            public Provider<NordeBexItem> nordeBexItemProvider;
            public Provider<LookupFilterTypeProvider> filterTypeProvider;
            public Provider<SelectedFilterProvider> selectedFilterProvider;
            public Provider<SelectedGroupProvider> filterGroupProvider;
            public Provider<FilterItemsFactory> filterItemsFactoryProvider;
            public Provider<AccountPlanUseCases> accountPlanUseCasesProvider;
            public Provider<PhotoEditorFragmentViewModel> viewModelProvider;

            public PhotoEditorInjector(PhotoEditorFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                // Wraps the fragment so that nordeBexItemProvider can derive its value (the item
                // argument) from this one fragment.
                this.fragmentProvider = InstanceFactory.create(fragment);
                this.nordeBexItemProvider = () -> PhotoEditorFragmentArgs.fromBundle(fragmentProvider.get().requireArguments()).getItem();
                // The filter states are scoped to this injector, so the item factory and the view
                // model share them.
                this.filterTypeProvider = DoubleCheck.provider((Provider<LookupFilterTypeProvider>) LookupFilterTypeProvider::new);
                this.selectedFilterProvider = DoubleCheck.provider((Provider<SelectedFilterProvider>) SelectedFilterProvider::new);
                this.filterGroupProvider = DoubleCheck.provider((Provider<SelectedGroupProvider>) SelectedGroupProvider::new);
                // FilterItemsFactory reads the item, the scoped selected filter and group, two
                // filter sources over the list source, and the scoped lookup type; the view model
                // receives those same scoped objects.
                this.filterItemsFactoryProvider = () -> new FilterItemsFactory(nordeBexItemProvider.get(), selectedFilterProvider.get(),
                        filterGroupProvider.get(), new RetrofitFiltersHolder(listSourceProvider.get()), new RetrofitFiltersSource(listSourceProvider.get()),
                        new CreateFilterItemsUseCase(), new FilterConstants(), filterTypeProvider.get());
                // A new subscription use case per get(), unlike AccountInjector's provider.
                this.accountPlanUseCasesProvider = () -> new AccountPlanUseCases(observeSelectedAccountUseCaseProvider.get(),
                        new ObserveBusinessSubscriptionActiveUseCase(businessAccountRepositoryProvider.get()), paymentUseCaseProvider.get());
                // The argument order follows PhotoEditorFragmentViewModel's parameters.
                this.viewModelProvider = () -> new PhotoEditorFragmentViewModel(nordeBexItemProvider.get(), filterItemsFactoryProvider.get(),
                        filterTypeProvider.get(), selectedFilterProvider.get(), filterGroupProvider.get(), accountPlanUseCasesProvider.get(),
                        new NordeBexUpdater(spaceRepositoryProvider.get()), uploadMediaUseCaseProvider.get(),
                        Objects.requireNonNull(serviceLocator.getCheckoutStore(), "Cannot return null from a non-@Nullable component method"),
                        requiredSpaceIdUseCaseProvider.get(), applicationProvider.get());
            }

            @Override
            public void inject(Object instance) {
                PhotoEditorFragment editorFragment = (PhotoEditorFragment) instance;
                editorFragment.androidInjector = dispatchingInjector();
                editorFragment.progressOwner = activity;
                editorFragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
                // FilterGroupAdapter goes to filterAdapter and FilterNameAdapter to
                // filterGroupAdapter, both bound to the stored fragment.
                editorFragment.filterAdapter = new FilterGroupAdapter(fragment);
                editorFragment.filterGroupAdapter = new FilterNameAdapter(fragment);
                // The activity's scoped billing object.
                editorFragment.billing = subscriptionBillingProvider.get();
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                editorFragment.analytics = analyticsManager;
            }
        }

        public final class PhotoEditorFactory implements AndroidInjector.Factory<Object> {
            public PhotoEditorFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                PhotoEditorFragment fragment = (PhotoEditorFragment) instance;
                Objects.requireNonNull(fragment);
                return new PhotoEditorInjector(fragment, null);
            }
        }

        public final class DetailPublishInjector implements AndroidInjector<Object> {
            public Provider<ScheduleRepositoryHolder> scheduleRepositoryProvider;

            public Provider<DetailPublishFragment> fragmentProvider;

            public Provider<PublishInfo> publishInfoProvider;

            public Provider<DetailViewModel> viewModelProvider;

            public DetailPublishInjector(DetailPublishFragment fragment, DefaultConstructorMarker marker) {
                // A new holder over the NordeBex repository adapter per get().
                this.scheduleRepositoryProvider = () -> new ScheduleRepositoryHolder(nordeBexRepositoryProvider.get());
                this.fragmentProvider = InstanceFactory.create(fragment);
                // The published item comes from this fragment's arguments alone, so a new injector
                // is needed for each fragment.
                this.publishInfoProvider = () -> DetailPublishArgs.fromBundle(fragmentProvider.get().requireArguments()).getItem().getPublishInfo();
                // DetailViewModel takes the schedule holder and the publish info.
                this.viewModelProvider = () -> new DetailViewModel(scheduleRepositoryProvider.get(), publishInfoProvider.get());
            }

            @Override
            public void inject(Object instance) {
                DetailPublishFragment fragment = (DetailPublishFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = activity;
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
                fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        public final class DetailPublishFactory implements AndroidInjector.Factory<Object> {
            public DetailPublishFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                DetailPublishFragment fragment = (DetailPublishFragment) instance;
                Objects.requireNonNull(fragment);
                return new DetailPublishInjector(fragment, null);
            }
        }

        public final class PublishPreviewInjector implements AndroidInjector<Object> {
            public Provider<PublishRepositoryHolder> publishRepositoryHolderProvider;

            public Provider<PublishRepositoryRef> publishRepositoryRefProvider;

            public Provider<CurrentSpaceIdUseCase> currentSpaceIdUseCaseProvider;

            public Provider<SelectedSpaceIntegrations> selectedSpaceIntegrationsProvider;

            public Provider<RemoteConfigProvider> remoteConfigProvider;

            public Provider<CaptionPatterns> captionPatternsProvider;

            public Provider<RepositoryHolder> repositoryHolderProvider;

            public Provider<PublishPreviewFragment> fragmentProvider;

            public Provider<NordeBexItem> nordeBexItemProvider;

            public Provider<PublishPreviewViewModel> viewModelProvider;

            @SuppressWarnings("unchecked")
            public PublishPreviewInjector(PublishPreviewFragment fragment, DefaultConstructorMarker marker) {
                AppComponent component = AppComponent.this;
                // Both holders wrap the same nordeBexRepository but are separate objects.
                this.publishRepositoryHolderProvider = () -> new PublishRepositoryHolder(component.nordeBexRepositoryProvider.get());
                // Built separately from the holder above, so the two never share a wrapper.
                this.publishRepositoryRefProvider = () -> new PublishRepositoryRef(component.nordeBexRepositoryProvider.get());
                this.currentSpaceIdUseCaseProvider = () -> new CurrentSpaceIdUseCase(component.spaceRepositoryProvider.get());
                // Combines the selected space's integration stream with this injector's currentSpaceId
                // provider.
                this.selectedSpaceIntegrationsProvider = () -> new SelectedSpaceIntegrations(observeSpaceIntegrationUseCaseProvider.get(), currentSpaceIdUseCaseProvider.get());
                this.remoteConfigProvider = () -> new RemoteConfigProvider(component.spaceConfigSourceProvider.get());
                this.captionPatternsProvider = () -> new CaptionPatterns(remoteConfigProvider.get());
                // The file-size use case reads the uploading repository (the locator's FileStorage).
                this.repositoryHolderProvider = () -> new RepositoryHolder(component.fileStorageProvider.get());
                this.fragmentProvider = InstanceFactory.create(fragment);
                // The item is read from the stored fragment's arguments when the view model is
                // built.
                this.nordeBexItemProvider = () -> PublishPreviewFragmentArgs.fromBundle(fragmentProvider.get().requireArguments()).getItem();
                // The view model gets analytics through the app-level provider, while inject() gives
                // the fragment the value read directly from the locator.
                Provider<AnalyticsManager> analyticsManager = component.accountManagerProvider;
                Provider<MainApplication> mainApplication = component.applicationProvider;
                // di2.ServiceFactory kind 2 takes the arguments in PublishPreviewViewModel's order.
                this.viewModelProvider = (Provider<PublishPreviewViewModel>) (Provider) new ServiceFactory(publishRepositoryHolderProvider, publishRepositoryRefProvider, selectedSpaceIntegrationsProvider, analyticsManager, remoteConfigProvider, captionPatternsProvider, repositoryHolderProvider, nordeBexItemProvider, mainApplication, 2);
            }

            @Override
            public void inject(Object instance) {
                PublishPreviewFragment fragment = (PublishPreviewFragment) instance;
                fragment.androidInjector = dispatchingInjector();
                fragment.progressOwner = activity;
                fragment.factory = new ViewModelProviderFactory<>(viewModelProvider);
                AnalyticsManager analyticsManager = serviceLocator.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // The analytics manager goes into the field named eventLogger.
                fragment.eventLogger = analyticsManager;
            }
        }

        public final class PublishPreviewFactory implements AndroidInjector.Factory<Object> {
            public PublishPreviewFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<Object> create(Object instance) {
                PublishPreviewFragment fragment = (PublishPreviewFragment) instance;
                Objects.requireNonNull(fragment);
                return new PublishPreviewInjector(fragment, null);
            }
        }

        /**
         * Per-fragment graph for GridSpaceFragment. The grid's state providers are scoped to this
         * subcomponent, so the item factory and the view model share them.
         */
        public final class GridSpaceSubcomponent implements AndroidInjector<GridSpaceFragment> {
            public final GridSpaceFragment fragment;
            public Provider<PlaybackStateProvider> orderOverrideProvider;
            public Provider<SelectionStateProvider> selectionProvider;
            public Provider<ExpandedFlagProvider> colorMapStateProvider;
            public Provider<ColorMapProvider> colorMapProvider;
            public Provider<MediaStateProvider> brokenMediaProvider;
            public Provider<FilterStateProvider> hiddenItemsProvider;
            public Provider<StreamSpaceContentsUseCase> streamSpaceContentsUseCaseProvider;
            public Provider<StreamNordeBexUseCase> streamNordeBexUseCaseProvider;
            public Provider<GridHeaderFactory> gridHeaderFactoryProvider;
            public Provider<GridItemFactory> gridItemFactoryProvider;
            public Provider<VisibleFlagProvider> instagramIconVisibilityProvider;
            public Provider<InstagramTrigger> instagramTriggerProvider;
            public Provider<DetailStateProvider> isInstagramDisconnectedProvider;
            /**
             * The grid items are the ItemsCollector over the header and shift cells, gridItemFactoryProvider's items, then instagramTriggerProvider's (the Instagram posts).
             */
            public Provider<ItemsCollector<GridItem>> gridItemsProvider;
            public Provider<SubscriptionUseCase> subscriptionUseCaseProvider;
            public Provider<ItemCountSource> getMaxFreeGridsUseCaseProvider;
            public Provider<GridSpaceViewModel> gridSpaceViewModelProvider;

            public GridSpaceSubcomponent(GridSpaceFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                // Each state holder here is scoped, so every consumer within one grid subcomponent
                // gets the same object.
                orderOverrideProvider = DoubleCheck.provider((Provider<PlaybackStateProvider>) PlaybackStateProvider::new);
                selectionProvider = DoubleCheck.provider((Provider<SelectionStateProvider>) SelectionStateProvider::new);
                colorMapStateProvider = DoubleCheck.provider((Provider<ExpandedFlagProvider>) ExpandedFlagProvider::new);
                colorMapProvider = DoubleCheck.provider((Provider<ColorMapProvider>) ColorMapProvider::new);
                brokenMediaProvider = DoubleCheck.provider((Provider<MediaStateProvider>) MediaStateProvider::new);
                hiddenItemsProvider = DoubleCheck.provider((Provider<FilterStateProvider>) FilterStateProvider::new);
                // Unscoped: the view model lambda calls it twice and the item factory once, giving
                // separate stream use cases.
                streamSpaceContentsUseCaseProvider = () -> new StreamSpaceContentsUseCase(observeSpaceUseCaseProvider.get(),
                        spaceRepositoryProvider.get());
                // Called twice by the view model lambda, once inside CreatePlaceholderUseCase and
                // once directly.
                streamNordeBexUseCaseProvider = () -> new StreamNordeBexUseCase(requiredSpaceIdUseCaseProvider.get(),
                        spaceRepositoryProvider.get());
                gridItemFactoryProvider = () -> new GridItemFactory(streamSpaceContentsUseCaseProvider.get(), orderOverrideProvider.get(),
                        selectionProvider.get(), colorMapStateProvider.get(), colorMapProvider.get(), brokenMediaProvider.get(),
                        hiddenItemsProvider.get());
                // Scoped visibility flag shared by InstagramTrigger and the view model.
                instagramIconVisibilityProvider = DoubleCheck.provider((Provider<VisibleFlagProvider>) VisibleFlagProvider::new);
                // The trigger writes the expired-token state that the view model's warning reads (the expired
                // integrations are the app's, also read by the space settings).
                isInstagramDisconnectedProvider = DoubleCheck.provider((Provider<DetailStateProvider>) DetailStateProvider::new);
                // One trigger serves the grid's Instagram posts and the view model's next-page requests.
                instagramTriggerProvider = DoubleCheck.provider((Provider<InstagramTrigger>) () -> new InstagramTrigger(
                        getInstagramPhotosUseCaseProvider.get(), observeSpaceUseCaseProvider.get(), instagramIconVisibilityProvider.get(),
                        colorMapStateProvider.get(), colorMapProvider.get(), expiredIntegrationProvider.get(),
                        isInstagramDisconnectedProvider.get()));
                gridHeaderFactoryProvider = () -> new GridHeaderFactory(observeSpaceUseCaseProvider.get());
                // Sized for three providers: header, items and trigger.
                SetFactory.Builder<ItemsProvider<GridItem>> gridItemsBuilder = SetFactory.builder(3, 0);
                gridItemsBuilder.addProvider((Provider) gridHeaderFactoryProvider);
                gridItemsBuilder.addProvider((Provider) gridItemFactoryProvider);
                // Adding the scoped trigger means the set and the view model hold the same
                // InstagramTrigger.
                gridItemsBuilder.addProvider((Provider) instagramTriggerProvider);
                Provider<Set<ItemsProvider<GridItem>>> gridItemFactories = gridItemsBuilder.build();
                // Each get() builds a new collector with a new header and item factory, but the
                // same trigger.
                gridItemsProvider = () -> new GridSpaceItemCollector(gridItemFactories.get());
                // A new subscription use case per get(); the view model lambda calls it three
                // times.
                subscriptionUseCaseProvider = () -> new SubscriptionUseCase(getUNUMPlanUseCaseProvider.get());
                // Returns the item-count source itself; CanAddMoreGridUseCase takes it as its
                // third argument.
                getMaxFreeGridsUseCaseProvider = () -> itemCountSourceProvider.get();
                // The argument order must match GridSpaceViewModel's parameters.
                gridSpaceViewModelProvider = () -> new GridSpaceViewModel(
                        gridItemsProvider.get(),
                        GridSpaceFragmentArgs.fromBundle(fragment.requireArguments()).getShowIntegrationOnLaunch(),
                        accountManagerProvider.get(),
                        instagramIconVisibilityProvider.get(),
                        orderOverrideProvider.get(),
                        selectionProvider.get(),
                        observeSpaceUseCaseProvider.get(),
                        new CreatePlaceholderUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get(), streamNordeBexUseCaseProvider.get()),
                        new CreateNordeBexUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get()),
                        new SpaceContentsSaver(spaceRepositoryProvider.get()),
                        new NordeBexUpdater(spaceRepositoryProvider.get()),
                        uploadMediaUseCaseProvider.get(),
                        new app.upload.ContextHolder(applicationProvider.get()),
                        new app.grid3.SpaceRepositoryHolder(spaceRepositoryProvider.get()),
                        colorMapStateProvider.get(),
                        colorMapProvider.get(),
                        new ItemRanker(collageDataSourceProvider.get(), orderOverrideProvider.get()),
                        new ReRankNordeBexItemsUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get()),
                        subscriptionUseCaseProvider.get(),
                        expiredIntegrationProvider.get(),
                        isInstagramDisconnectedProvider.get(),
                        brokenMediaProvider.get(),
                        new CanAddMoreGridUseCase(subscriptionUseCaseProvider.get(), new GetCurrentSpaceSize(spaceRepositoryProvider.get()),
                                getMaxFreeGridsUseCaseProvider.get()),
                        new CurrentSpaceIdUseCase(spaceRepositoryProvider.get()),
                        new app.config.RemoteConfigHolder(spaceConfigSourceProvider.get()),
                        new SwapContentUseCase(spaceRepositoryProvider.get()),
                        new SpaceRankUseCase(spaceRepositoryProvider.get(), collageDataSourceProvider.get()),
                        activityScopeHolderProvider.get(),
                        new DeleteSpaceUseCase(spaceRepositoryProvider.get()),
                        spaceRepositoryProvider.get(),
                        hiddenItemsProvider.get(),
                        new LoadingFlagProvider(),
                        streamNordeBexUseCaseProvider.get(),
                        instagramTriggerProvider.get(),
                        mediaUploadItemFactoryProvider.get(),
                        new ShiftSpaceUseCase(spaceRepositoryProvider.get(), imageLoaderProvider.get()),
                        new GetCanShiftsUseCase(imageLoaderProvider.get(), itemCountSourceProvider.get(), subscriptionUseCaseProvider.get(),
                                spaceRepositoryProvider.get()),
                        observeSpaceIntegrationUseCaseProvider.get(),
                        spaceQueryUseCaseProvider.get(),
                        new SpaceContentsStreamHolder(streamSpaceContentsUseCaseProvider.get()),
                        streamSpaceContentsUseCaseProvider.get());
            }

            @Override
            public void inject(GridSpaceFragment target) {
                // The grid serves its promo sheets, which share its color map state, so it gets a
                // map with their entries.
                PromoDialogInjector promoInjector = new PromoDialogInjector();
                // The grid's injector map adds both promo classes to the shared map.
                target.androidInjector = DispatchingAndroidInjector_Factory.newInstance(
                        ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().putAll(injectorFactoryMap())
                                .put(ColorMapPromoDialog.class, () -> promoInjector).put(MorePromoDialog.class, () -> promoInjector).build(),
                        ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
                target.progressOwner = activity;
                // The adapter reports clicks, row actions and image loads to the stored fragment.
                target.adapter = new GridSpaceAdapter(fragment, fragment, fragment);
                target.factory = new ViewModelProviderFactory<>(gridSpaceViewModelProvider);
                // The activity's scoped picker.
                target.mediaPicker = mediaPickerProvider.get();
                // The activity also serves as mediaImportProvider, so MainActivity has to
                // implement that type.
                target.mediaImportProvider = activity;
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                // Analytics is set last, so a null result leaves the other fields assigned.
                target.analytics = analytics;
            }

            /** The grid's promo sheets (PromoDialogFragment): countdown, billing, and the color map state they reset. */
            public final class PromoDialogInjector implements AndroidInjector.Factory<Object> {
                @Override
                public AndroidInjector<Object> create(Object instance) {
                    // Returns a new injector lambda per dialog; one PromoDialogInjector is shared
                    // by both dialog classes within a single grid injection.
                    return target -> {
                        PromoDialogFragment dialog = (PromoDialogFragment) target;
                        // Each injection gets a factory that builds a PromoViewModel over the
                        // item-count source.
                        dialog.promoFactory = new ViewModelProviderFactory<>(() -> new PromoViewModel(itemCountSourceProvider.get()));
                        dialog.analytics = serviceLocator.getAccountManager();
                        dialog.billing = subscriptionBillingProvider.get();
                        // Only the color-map dialog gets a second factory; its view model reads
                        // this grid's scoped ExpandedFlagProvider, so dialog and grid share it.
                        // MorePromoDialog gets just the three base fields.
                        if (target instanceof ColorMapPromoDialog) {
                            ((ColorMapPromoDialog) target).factory = new ViewModelProviderFactory<>(() -> new ColorMapViewModel(colorMapStateProvider.get()));
                        }
                    };
                }
            }
        }

        public final class PublishFragmentSubcomponentFactory implements AndroidInjector.Factory<PublishFragment> {
            public PublishFragmentSubcomponentFactory(DefaultConstructorMarker marker) {}

            @Override
            public AndroidInjector<PublishFragment> create(PublishFragment fragment) {
                Objects.requireNonNull(fragment);
                return new PublishFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Per-fragment graph for PublishFragment, written after the fragment's fields and
         * PublishViewModel's constructor (no part had this injector's body). The unscheduled and
         * refresh states are scoped here, so the item factory and the view model share them.
         */
        public final class PublishFragmentSubcomponent implements AndroidInjector<PublishFragment> {
            public final PublishFragment fragment;
            public Provider<ScheduleRepositoryRef> scheduleRepositoryRefProvider;
            public Provider<UnscheduledItemsProvider> unscheduledItemsProvider;
            public Provider<RefreshScheduledItemsProvider> refreshScheduledItemsProvider;
            public Provider<Set<ItemsProvider<ListItem>>> publishItemsProvider;
            public Provider<PublishViewModel> viewModelProvider;

            public PublishFragmentSubcomponent(PublishFragment fragment, DefaultConstructorMarker marker) {
                this.fragment = fragment;
                // A new ScheduleRepositoryRef per get().
                scheduleRepositoryRefProvider = () -> new ScheduleRepositoryRef(nordeBexRepositoryProvider.get());
                unscheduledItemsProvider = DoubleCheck.provider((Provider<UnscheduledItemsProvider>) UnscheduledItemsProvider::new);
                refreshScheduledItemsProvider = DoubleCheck.provider((Provider<RefreshScheduledItemsProvider>) RefreshScheduledItemsProvider::new);
                SetFactory.Builder<ItemsProvider<ListItem>> itemsBuilder = SetFactory.builder(1, 0);
                // The set holds one provider; PublishItemsFactory is built per get() with a new
                // ScheduleRepositoryRef.
                itemsBuilder.addProvider((Provider) () -> new PublishItemsFactory(applicationProvider.get(),
                        observeSelectedAccountUseCaseProvider.get(), scheduleRepositoryRefProvider.get(), unscheduledItemsProvider.get(),
                        refreshScheduledItemsProvider.get()));
                publishItemsProvider = itemsBuilder.build();
                // The argument order follows PublishViewModel's parameters.
                viewModelProvider = () -> new PublishViewModel(new AccountSource(accountRepositoryProvider.get()),
                        observeSelectedAccountUseCaseProvider.get(), new PublishItemsSource(publishItemsProvider.get()),
                        new DeleteScheduleUseCase(new ProcessCoroutineScope(), nordeBexRepositoryProvider.get()),
                        unscheduledItemsProvider.get(), refreshScheduledItemsProvider.get(), getSpacesUseCaseProvider.get(),
                        new SpaceSelector(spaceRepositoryProvider.get()), new ScheduleUseCaseHolder(scheduleRepositoryRefProvider.get()));
            }

            @Override
            public void inject(PublishFragment target) {
                target.androidInjector = dispatchingInjector();
                target.progressOwner = activity;
                // The factory is set before analytics, so a null analytics result leaves it
                // assigned.
                target.factory = new ViewModelProviderFactory<>(viewModelProvider);
                AnalyticsManager analytics = serviceLocator.getAccountManager();
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                // The list reports its "more" and post clicks to the stored fragment.
                target.adapter = new PublishItemsDelegate(fragment, fragment);
            }
        }
    }
}
