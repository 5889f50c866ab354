/*
 * Builds and hands out the objects that the main activity and its fragments need. The outer class
 * keeps shared fields whose values are read through AppComponent.this. ActivityComponent holds
 * per-activity factories that are keyed by fragment class, and each per-fragment subcomponent
 * builds its own chain of providers in its constructor. Control runs from a builder's a(Object),
 * which casts the instance, checks it for null and creates a subcomponent; that subcomponent's
 * a(Object) then assigns fields on the fragment. Most screens read the analytics manager from
 * ServiceLocator.getAccountManager() on every injection, and a null result stops injection with a
 * NullPointerException.
 */
package app.di;

import account.AccountFragment;
import analytics.AnalyticsManager;
import android.content.SharedPreferences;
import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.BusinessAccountRepository;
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
import app.collage.ColorPickerSheet;
import app.collage.ColorPickerViewModel;
import app.collage2.CollageFragmentViewModel;
import app.collage2.SwitchFactory;
import app.colorpicker.ColorAdapter;
import app.colorpicker.ColorPickerFactory;
import app.belletix.BelleTixAccountFragmentViewModel;
import app.belletix.BelleTixAccountItemsFactory;
import app.belletix.BelleTixAccountSorter;
import app.belletix.BelleTixAdapter;
import app.design.space.DesignFragment;
import app.di.viewmodel.ViewModelProviderFactory;
import app.di.DispatcherProvider;
import app.editor.filter.SocialAccountsViewModelProvider;
import app.facebook.FacebookTokenStore;
import app.facebook.TryRefreshFacebookAccessTokenUseCase;
import app.feature.FeatureFactory;
import app.feature.IntegrationRepositoryHolder;
import app.grid3.StreamNordeBexUseCase;
import app.grid.addtospace.AddToSpaceBottomSheet;
import app.instagram.ObjectProvider;
import app.instagram.ZeroIndexState;
import app.instagram.login.InstagramBusinessFragment;
import app.integration.ConnectIntegrationUseCase;
import app.integration.ConnectWithSpaceUseCase;
import app.integration.GetAccountIntegrationsUseCase;
import app.integration.IntegrationProvider;
import app.integration.IntegrationStatusUseCase;
import app.integration.IsInstagramTokenExpiredUseCase;
import app.integration.RemoveIntegrationUseCase;
import app.login.DependentFactory;
import app.media3.ContextHolder;
import app.media.upload.UploadMediaUseCase;
import app.onboarding.OnboardingPageFragment;
import app.provider2.PaymentUseCase;
import app.photoedit.PhotoEditorDialogFragment;
import app.publish3.InstagramReconnectFragment;
import app.publish3.PublishDoneFragment;
import app.publish5.PublishFragment;
import app.social.items.SocialAccountAdapter;
import app.social.items.SocialAccountItemSorter;
import app.social.items.SocialAccountItemsFactory;
import app.text.edit.TextEditSheet;
import app.ui.list.ItemsProvider;
import app.ui.list.ListItem;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import app.usecase2.RevenueCatInstance;
import app.usecase2.SpaceRepositoryHolder;
import app.usecase2.SyncFlagSetter;
import app.usecase2.SyncRevenueCatUseCase;
import billing2.SubscriptionBilling;
import collage.usecase.CollageItemCreator;
import com.google.common.collect.ImmutableMap;
import dialogs.AlbumReleaseFragment;
import factory.DelegatingProvider;
import feed.source.CollageDataSource;
import grid.delete.DeleteFragment;
import inject.CoreProvider;
import inject.SocialAccountItemsProvider;
import ok.ImageLoader;
import ok.SpaceRepository;
import ok.ThemeManager;
import paywall.BillingFragment;
import social.accounts.ManageSocialAccountsViewModel;
import space.SwitchingProvider;
import space.avatar.ObserveFirstSpaceUploadedUseCase;
import space.avatar.UpdateSpaceAvatarUseCase;
import space.avatar.UpdateSpaceThumbnailUrlUseCase;
import tracking.AnalyticsTracker;
import tracking.EventLogger;
import upload.IsPhotoUploadOverCellDataEnabledUseCase;
import upload.IsRoamingUploadEnabledUseCase;
import upload.IsVideoUploadOverCellDataEnabledUseCase;
import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.auth.view.login.LoginFragment;
import la.unum.design.auth.view.onboarding.OnboardingFragment;
import la.unum.design.auth.view.signup.SignUpFragment;
import la.unum.design.auth.view.welcome.WelcomeFragment;
import la.unum.design.collage.introduction.MakeCollageFragment;
import la.unum.design.collage.view.CollageFragment;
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
import java.util.Objects;
import java.util.Set;

// Dependency wiring for the activity-level injector and the fragments it serves,
// including the collage, Instagram connect and social account screens.
public final class AppComponent implements le.a_2 {
    /**
     * Locator whose getters are called afresh on every injection and every get(); nothing read
     * from it is cached in this class.
     */
    public final ServiceLocator appComponent;
    public final MainApplication application;
    /**
     * Subcomponent constructors pass these field values into new providers at construction time. A
     * later reassignment of a field therefore does not reach subcomponents that were already
     * built.
     */
    public df.a_2<PaymentUseCase> paymentUseCase;
    public df.a_2<SpaceRepository> apiClient;
    public df.a_2<GetSpacesUseCase> getSpacesUseCase;
    public df.a_2<ObserveFirstSpaceUploadedUseCase> observeFirstSpaceUploadedUseCase;
    public df.a_2<UpdateSpaceAvatarUseCase> updateSpaceAvatarUseCase;
    public df.a_2<UpdateSpaceThumbnailUrlUseCase> updateSpaceThumbnailUrlUseCase;
    /**
     * Typed Object and stored as given; the collage screen's map registers it under
     * MainActivity.class.
     */
    public df.a_2<Object> mainActivityInjectorFactory;
    public df.a_2<AccountRepository> accountRepository;
    public df.a_2<AuthRepository> authRepository;
    public df.a_2<SettingsStore> settingsStore;
    public df.a_2<BusinessAccountRepository> businessAccountRepository;
    public df.a_2<DispatcherProvider> dispatcherProvider;
    public df.a_2<MainApplication> applicationProvider;
    public df.a_2<ItemCountSource> itemCountSource;
    public df.a_2<ObserveUserUseCase> observeUserUseCase;
    public df.a_2<SyncRevenueCatUseCase> syncRevenueCatUseCase;
    public df.a_2<ImageLoader> imageLoader;
    public df.a_2<IntegrationRepository> integrationRepository;
    public df.a_2<ListSource> retrofitService;
    public df.a_2<NameLookup> cellDataRepository;
    public df.a_2<ResolverSource> resolverSource;
    public df.a_2<SyncFlagSetter> syncFlagSetter;
    public df.a_2<AnalyticsManager> analyticsManager;
    public df.a_2<SpaceConfigSource> spaceConfigSource;
    public df.a_2<String> baseUrl;
    public df.a_2<NordeBexRepository> nordeBexRepository;
    public df.a_2<com.squareup.moshi.z_2> moshi;
    public df.a_2<SpaceSyncRepository> spaceSyncRepository;
    public df.a_2<ContextHolder> bridgeProvider;
    public df.a_2<SyncRepository> syncRepository;
    public df.a_2<IsPhotoUploadOverCellDataEnabledUseCase> isPhotoUploadOverCellDataEnabledUseCase;
    public df.a_2<IsRoamingUploadEnabledUseCase> isRoamingUploadEnabledUseCase;
    public df.a_2<IsVideoUploadOverCellDataEnabledUseCase> isVideoUploadOverCellDataEnabledUseCase;
    public df.a_2<AnalyticsTracker> analyticsTracker;
    public df.a_2<UserSession> userSession;
    public df.a_2<UploadMediaUseCase> uploadMediaUseCase;
    public df.a_2<EventLogger> eventLogger;
    public df.a_2<ThemeManager> themeManager;
    public df.a_2<SharedPreferences> sharedPreferences;
    public df.a_2<RevenueCatInstance> revenueCatInstance;
    public df.a_2<CollageDataSource> collageDataSource;
    public df.a_2<WebConfigSource> webConfigSource;

    /**
     * Each call to a(Object) builds a new ActivityComponent, so every activity instance gets its
     * own factory fields and its own cached state.
     */
    public final class ActivityComponentFactory implements le.a_2.a_3 {
        public ActivityComponentFactory() {
        }

        @Override
        public le.a_2 a(Object instance) {
            // The cast throws ClassCastException for anything other than a MainActivity. A null
            // reference passes the cast and is caught on the next line.
            MainActivity activity = (MainActivity) instance;
            // Rejects null here, before any per-activity state is built around it.
            Objects.requireNonNull(activity);
            return new ActivityComponent(activity);
        }
    }

    /**
     * Adapts ServiceLocator.getRetrofitService() to get(). Each get() asks the locator again
     * instead of keeping the first result.
     */
    public static class AccountProvider implements df.a_2 {
        public final ServiceLocator component;

        public AccountProvider(ServiceLocator component) {
            this.component = component;
        }

        @Override
        public Object get() {
            ItemLookup itemLookup = component.getRetrofitService();
            // A null from the locator throws NullPointerException with this message, so callers of
            // get() never receive null.
            Objects.requireNonNull(itemLookup, "Cannot return null from a non-@Nullable component method");
            return itemLookup;
        }
    }

    /**
     * Same pattern as AccountProvider, reading getCellDataRepository() on each get().
     */
    public static class RepositoryProvider implements df.a_2 {
        public final ServiceLocator component;

        public RepositoryProvider(ServiceLocator component) {
            this.component = component;
        }

        @Override
        public Object get() {
            NameLookup nameLookup = component.getCellDataRepository();
            Objects.requireNonNull(nameLookup, "Cannot return null from a non-@Nullable component method");
            return nameLookup;
        }
    }

    /**
     * Same pattern, returning getCdnService() as a SettingsStore on each get().
     */
    public static class CoreServiceProvider implements df.a_2 {
        public final ServiceLocator component;

        public CoreServiceProvider(ServiceLocator component) {
            this.component = component;
        }

        @Override
        public Object get() {
            SettingsStore settingsStore = component.getCdnService();
            Objects.requireNonNull(settingsStore, "Cannot return null from a non-@Nullable component method");
            return settingsStore;
        }
    }

    /**
     * Per-activity scope. It is an inner class, so it reads the shared fields through
     * AppComponent.this. Its injector factory fields are the values that the collage screen's map
     * stores under each fragment class.
     */
    public final class ActivityComponent implements le.a_2 {
        public final MainActivity activity;
        public df.a_2<Object> rootFragmentInjectorFactory;
        public df.a_2<Object> onboardingPageFragmentInjectorFactory;
        public df.a_2<Object> loginFragmentInjectorFactory;
        public df.a_2<Object> signUpFragmentInjectorFactory;
        public df.a_2<Object> onboardingFragmentInjectorFactory;
        public df.a_2<Object> infoBusinessFragmentInjectorFactory;
        public df.a_2<Object> createBusinessAccountWebViewFragmentInjectorFactory;
        public df.a_2<Object> upgradeBusinessAccountWebViewFragmentInjectorFactory;
        public df.a_2<Object> welcomeFragmentInjectorFactory;
        public df.a_2<Object> gridSpaceFragmentInjectorFactory;
        public df.a_2<Object> designFragmentInjectorFactory;
        public df.a_2<Object> solmeRexFragmentInjectorFactory;
        public df.a_2<Object> editSpaceNameFragmentInjectorFactory;
        public df.a_2<Object> publishDoneFragmentInjectorFactory;
        public df.a_2<Object> createSpaceFragmentInjectorFactory;
        public df.a_2<Object> addSpaceFragmentInjectorFactory;
        public df.a_2<Object> changeSpaceLayoutFragmentInjectorFactory;
        public df.a_2<Object> midaRexOptionFragmentInjectorFactory;
        public df.a_2<Object> instagramAccountsPickerFragmentInjectorFactory;
        public df.a_2<Object> accountFragmentInjectorFactory;
        public df.a_2<Object> cellDataSettingsFragmentInjectorFactory;
        public df.a_2<Object> switchBusinessAccountFragmentInjectorFactory;
        public df.a_2<Object> manageSocialAccountsFragmentInjectorFactory;
        public df.a_2<Object> belleTixAccountFragmentInjectorFactory;
        public df.a_2<Object> collageFragmentInjectorFactory;
        public df.a_2<Object> billingFragmentInjectorFactory;
        public df.a_2<Object> shareFragmentInjectorFactory;
        public df.a_2<Object> albumPreviewFragmentInjectorFactory;
        public df.a_2<Object> addToSpaceBottomSheetInjectorFactory;
        public df.a_2<Object> instagramBusinessFragmentInjectorFactory;
        /**
         * get() is called on every BillingFragment injection, and the result becomes that
         * fragment's billing field.
         */
        public df.a_2<SubscriptionBilling> analyticsProvider;

        /**
         * Turns an AccountFragment into an AppVersionSubcomponent. A wrong type throws
         * ClassCastException and null throws NullPointerException.
         */
        public final class AppVersionSubcomponentBuilder implements le.a_2.a_3 {
            public AppVersionSubcomponentBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                AccountFragment accountFragment = (AccountFragment) instance;
                Objects.requireNonNull(accountFragment);
                return new AppVersionSubcomponent(accountFragment);
            }
        }

        /**
         * Same cast, null check and construct steps for AddSpaceFragment.
         */
        public final class AddSpaceBuilder implements le.a_2.a_3 {
            public AddSpaceBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                AddSpaceFragment addSpaceFragment = (AddSpaceFragment) instance;
                Objects.requireNonNull(addSpaceFragment);
                return new AddSpaceComponent(addSpaceFragment);
            }
        }

        /**
         * Fills a BillingFragment in a(Object) from the instance passed there.
         */
        public final class ChildMembersInjector implements le.a_2 {
            public ChildMembersInjector(BillingFragment billingFragment) {
            }

            @Override
            public void a(Object instance) {
                BillingFragment billingFragment = (BillingFragment) instance;
                // The billing screen gets the activity-wide map from injectorMap() rather than a
                // map of its own.
                billingFragment.androidInjector = ActivityComponent.this.injectorMap();
                billingFragment.billing = ActivityComponent.this.analyticsProvider.get();
                // Read from the locator on each injection; a null value throws before the
                // analytics field is assigned.
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                billingFragment.analytics = analyticsManager;
            }
        }

        /**
         * Creates the injector for BillingFragment instances with the usual cast and null check.
         */
        public final class CellDataBuilder implements le.a_2.a_3 {
            public CellDataBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                BillingFragment billingFragment = (BillingFragment) instance;
                Objects.requireNonNull(billingFragment);
                return new ChildMembersInjector(billingFragment);
            }
        }

        /**
         * One instance per CollageFragment. The constructor builds the view model chain once;
         * a(Object) then builds the injector map, which includes the color picker entry that only
         * this screen has.
         */
        public final class CollageFragmentSubcomponent implements le.a_2 {
            public final CollageFragment collageFragment;
            public df.a_2<Object> injectorFactory;
            public df.a_2<CollageItemCreator> collageMediaProvider;
            public df.a_2<RequiredSpaceIdUseCase> collageStore;
            public df.a_2<StreamNordeBexUseCase> collageService;
            public df.a_2<SpaceRepositoryHolder> collageLayoutProvider;
            public df.a_2<CollageFragmentViewModel> collageTemplateProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public CollageFragmentSubcomponent(CollageFragment collageFragment) {
                this.collageFragment = collageFragment;
                // Given this subcomponent, which ColorPickerSheet is mapped to in a(Object), so
                // color picker subcomponents can reach collageFragment.
                this.injectorFactory = new ColorPickerInjectorFactoryProvider(this);
                // The order of these assignments matters. collageService needs collageStore, and
                // collageTemplateProvider needs collageMediaProvider, collageService and
                // collageLayoutProvider. Moving a line above one it depends on would pass a field
                // that is still null.
                this.collageMediaProvider = (df.a_2) new DependentFactory(AppComponent.this.apiClient, AppComponent.this.bridgeProvider, 2);
                this.collageStore = (df.a_2) CoreProvider.create(AppComponent.this.apiClient);
                this.collageService = (df.a_2) DependentFactory.create(collageStore, AppComponent.this.apiClient);
                this.collageLayoutProvider = (df.a_2) new CoreProvider(AppComponent.this.apiClient, 7);
                // Built last because it takes three providers from this constructor plus the
                // shared analyticsTracker and applicationProvider.
                this.collageTemplateProvider = new SwitchFactory(ColorPickerFactory.Holder.INSTANCE, collageMediaProvider, AppComponent.this.analyticsTracker, collageService, AppComponent.this.applicationProvider, collageLayoutProvider, 0);
            }

            @Override
            public void a(Object instance) {
                CollageFragment fragment = (CollageFragment) instance;
                // The collage screen serves its own color picker, so it gets a map with one extra entry
                ImmutableMap.Builder<Class<?>, df.a_2<Object>> injectorFactories = ImmutableMap.builderWithExpectedSize(45);
                // The builder is sized for 45 entries: the 44 screens here plus ColorPickerSheet
                // on the last put, which is exactly 45 puts. Guava's build() throws
                // IllegalArgumentException if a class key is put twice, so each class must appear
                // only once.
                injectorFactories.put(MainActivity.class, AppComponent.this.mainActivityInjectorFactory);
                injectorFactories.put(RootFragment.class, ActivityComponent.this.rootFragmentInjectorFactory);
                injectorFactories.put(OnboardingPageFragment.class, ActivityComponent.this.onboardingPageFragmentInjectorFactory);
                injectorFactories.put(LoginFragment.class, ActivityComponent.this.loginFragmentInjectorFactory);
                injectorFactories.put(SignUpFragment.class, ActivityComponent.this.signUpFragmentInjectorFactory);
                injectorFactories.put(OnboardingFragment.class, ActivityComponent.this.onboardingFragmentInjectorFactory);
                injectorFactories.put(InfoBusinessFragment.class, ActivityComponent.this.infoBusinessFragmentInjectorFactory);
                injectorFactories.put(CreateBusinessAccountWebViewFragment.class, ActivityComponent.this.createBusinessAccountWebViewFragmentInjectorFactory);
                injectorFactories.put(UpgradeBusinessAccountWebViewFragment.class, ActivityComponent.this.upgradeBusinessAccountWebViewFragmentInjectorFactory);
                injectorFactories.put(WelcomeFragment.class, ActivityComponent.this.welcomeFragmentInjectorFactory);
                injectorFactories.put(GridSpaceFragment.class, ActivityComponent.this.gridSpaceFragmentInjectorFactory);
                injectorFactories.put(DesignFragment.class, ActivityComponent.this.designFragmentInjectorFactory);
                injectorFactories.put(SolmeRexFragment.class, ActivityComponent.this.solmeRexFragmentInjectorFactory);
                injectorFactories.put(EditSpaceNameFragment.class, ActivityComponent.this.editSpaceNameFragmentInjectorFactory);
                injectorFactories.put(PublishDoneFragment.class, ActivityComponent.this.publishDoneFragmentInjectorFactory);
                injectorFactories.put(CreateSpaceFragment.class, ActivityComponent.this.createSpaceFragmentInjectorFactory);
                injectorFactories.put(AddSpaceFragment.class, ActivityComponent.this.addSpaceFragmentInjectorFactory);
                injectorFactories.put(ChangeSpaceLayoutFragment.class, ActivityComponent.this.changeSpaceLayoutFragmentInjectorFactory);
                injectorFactories.put(MidaRexOptionFragment.class, ActivityComponent.this.midaRexOptionFragmentInjectorFactory);
                injectorFactories.put(InstagramAccountsPickerFragment.class, ActivityComponent.this.instagramAccountsPickerFragmentInjectorFactory);
                injectorFactories.put(AccountFragment.class, ActivityComponent.this.accountFragmentInjectorFactory);
                injectorFactories.put(CellDataSettingsFragment.class, ActivityComponent.this.cellDataSettingsFragmentInjectorFactory);
                injectorFactories.put(SwitchBusinessAccountFragment.class, ActivityComponent.this.switchBusinessAccountFragmentInjectorFactory);
                injectorFactories.put(ManageSocialAccountsFragment.class, ActivityComponent.this.manageSocialAccountsFragmentInjectorFactory);
                injectorFactories.put(BelleTixAccountFragment.class, ActivityComponent.this.belleTixAccountFragmentInjectorFactory);
                injectorFactories.put(CollageFragment.class, ActivityComponent.this.collageFragmentInjectorFactory);
                injectorFactories.put(BillingFragment.class, ActivityComponent.this.billingFragmentInjectorFactory);
                injectorFactories.put(ShareFragment.class, ActivityComponent.this.shareFragmentInjectorFactory);
                injectorFactories.put(AlbumPreviewFragment.class, ActivityComponent.this.albumPreviewFragmentInjectorFactory);
                injectorFactories.put(AddToSpaceBottomSheet.class, ActivityComponent.this.addToSpaceBottomSheetInjectorFactory);
                injectorFactories.put(InstagramBusinessFragment.class, ActivityComponent.this.instagramBusinessFragmentInjectorFactory);
                injectorFactories.put(InstagramReconnectFragment.class, ActivityComponent.this.instagramReconnectFragmentInjectorFactory);
                injectorFactories.put(DeleteSocialAccountConfirmationDialogFragment.class, ActivityComponent.this.deleteSocialAccountConfirmationDialogFragmentInjectorFactory);
                injectorFactories.put(PreviewFragment.class, ActivityComponent.this.previewFragmentInjectorFactory);
                injectorFactories.put(PublishPreviewFragment.class, ActivityComponent.this.publishPreviewFragmentInjectorFactory);
                injectorFactories.put(DetailPublishFragment.class, ActivityComponent.this.detailPublishFragmentInjectorFactory);
                injectorFactories.put(PhotoEditorFragment.class, ActivityComponent.this.photoEditorFragmentInjectorFactory);
                injectorFactories.put(PhotoEditorDialogFragment.class, ActivityComponent.this.photoEditorDialogFragmentInjectorFactory);
                injectorFactories.put(TextEditSheet.class, ActivityComponent.this.textEditSheetInjectorFactory);
                injectorFactories.put(MakeCollageFragment.class, ActivityComponent.this.makeCollageFragmentInjectorFactory);
                injectorFactories.put(AlbumReleaseFragment.class, ActivityComponent.this.albumReleaseFragmentInjectorFactory);
                injectorFactories.put(InstagramUpgradeFragment.class, ActivityComponent.this.instagramUpgradeFragmentInjectorFactory);
                injectorFactories.put(DeleteFragment.class, ActivityComponent.this.deleteFragmentInjectorFactory);
                injectorFactories.put(PublishFragment.class, ActivityComponent.this.publishFragmentInjectorFactory);
                // This entry is what sets the collage map apart. Nested ColorPickerSheet instances
                // resolve to this subcomponent's own factory instead of an activity-level one.
                injectorFactories.put(ColorPickerSheet.class, injectorFactory);
                // A new immutable map is built on every call to a(Object); it is not cached
                // between injections.
                ImmutableMap<Class<?>, df.a_2<Object>> injectorFactoryMap = injectorFactories.build();
                // No entries are keyed by string for this screen.
                ImmutableMap<String, df.a_2<Object>> emptyInjectorFactoryMap = ImmutableMap.of();
                fragment.androidInjector = new le.b_2<>(injectorFactoryMap, emptyInjectorFactoryMap);
                // The owning activity itself is assigned as the progress owner.
                fragment.progressOwner = ActivityComponent.this.activity;
                // get() runs once per injection, and the fragment keeps that single result.
                fragment.mediaPicker = ActivityComponent.this.mediaPicker.get();
                // Wraps the collageTemplateProvider built in the constructor, so every view model
                // obtained through this factory comes from that one chain.
                fragment.viewModelFactory = new ViewModelProviderFactory<>(collageTemplateProvider);
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // Assigned last, after the locator returns a non-null manager.
                fragment.analytics = analyticsManager;
            }

            /**
             * One instance per ColorPickerSheet. It is nested in the collage subcomponent, so it
             * can reach the collage fragment that owns it.
             */
            public final class ColorPickerSubcomponent implements le.a_2 {
                public final ColorPickerSheet sheet;
                public df.a_2<ColorPickerViewModel> viewModelProvider;

                @SuppressWarnings({"unchecked", "rawtypes"})
                public ColorPickerSubcomponent(ColorPickerSheet sheet) {
                    this.sheet = sheet;
                    // The only provider this sheet needs is built from the shared
                    // ColorPickerFactory holder instance.
                    this.viewModelProvider = (df.a_2) new CoreProvider(ColorPickerFactory.Holder.INSTANCE, 1);
                }

                @Override
                public void a(Object instance) {
                    ColorPickerSheet colorPickerSheet = (ColorPickerSheet) instance;
                    // The adapter takes the sheet stored by the constructor, not the instance
                    // argument. The builder passes the same object to both, and the two should
                    // stay the same.
                    colorPickerSheet.colorAdapter = new ColorAdapter(sheet);
                    // The sheet's callback is the collage fragment of the enclosing subcomponent,
                    // not the activity.
                    colorPickerSheet.callback = CollageFragmentSubcomponent.this.collageFragment;
                    colorPickerSheet.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
                    AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                    Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                    // Assigned only after the locator gives a non-null manager.
                    colorPickerSheet.tracker = analyticsManager;
                }
            }

            /**
             * Creates one ColorPickerSubcomponent per sheet, with the usual cast and null check.
             */
            public final class ColorPickerSubcomponentBuilder implements le.a_2.a_3 {
                public ColorPickerSubcomponentBuilder() {
                }

                @Override
                public le.a_2 a(Object instance) {
                    ColorPickerSheet colorPickerSheet = (ColorPickerSheet) instance;
                    Objects.requireNonNull(colorPickerSheet);
                    return new ColorPickerSubcomponent(colorPickerSheet);
                }
            }
        }

        /**
         * Every collage fragment gets a new subcomponent, so its provider chain is never shared
         * with another collage fragment.
         */
        public final class CollageFragmentSubcomponentBuilder implements le.a_2.a_3 {
            public CollageFragmentSubcomponentBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                CollageFragment collageFragment = (CollageFragment) instance;
                Objects.requireNonNull(collageFragment);
                return new CollageFragmentSubcomponent(collageFragment);
            }
        }

        /**
         * One subcomponent per BelleTixAccountFragment, with its provider chain created in
         * the constructor in dependency order.
         */
        public final class BelleTixAccountSubcomponent implements le.a_2 {
            public final BelleTixAccountFragment belleTixFragment;
            /**
             * Holds the one fragment instance; midaRexProvider is the only provider that uses it.
             */
            public df.a_2<BelleTixAccountFragment> fragmentProvider;
            public df.a_2<GetAccountIntegrationsUseCase> instagramRepository;
            public df.a_2<BelleTixAccountItemsFactory> midaRexProvider;
            public df.a_2<Set<ItemsProvider<ListItem>>> instagramSetProvider;
            public df.a_2<BelleTixAccountSorter> instagramStore;
            public df.a_2<ConnectWithSpaceUseCase> instagramLoader;
            public df.a_2<ConnectIntegrationUseCase> instagramAuthenticator;
            public df.a_2<BelleTixAccountFragmentViewModel> instagramSyncProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public BelleTixAccountSubcomponent(BelleTixAccountFragment belleTixFragment) {
                this.belleTixFragment = belleTixFragment;
                // fragmentProvider is built from the fragment this subcomponent was created for,
                // so midaRexProvider stays tied to that one fragment instance.
                this.fragmentProvider = new ne.c<>(belleTixFragment);
                // Gets its own wrapper around the shared integrationRepository.
                // ManageSocialAccountsSubcomponent builds an identical one separately, and the two
                // are not shared.
                this.instagramRepository = (df.a_2) new SwitchingProvider(AppComponent.this.integrationRepository, 28);
                // Needs fragmentProvider and instagramRepository, so it has to follow both of
                // them.
                this.midaRexProvider = (df.a_2) new DelegatingProvider(fragmentProvider, instagramRepository, AppComponent.this.dispatcherProvider, 19);
                // The set is given midaRexProvider as its only element. It is filled
                // before instagramSetProvider is taken from it, and instagramStore is built from
                // that field next.
                ne.d_2.b_2 setBuilder = ne.d_2.a(1, 0);
                setBuilder.a.add(midaRexProvider);
                // Read only after midaRexProvider has been added above.
                this.instagramSetProvider = setBuilder.a();
                // Takes the set, not midaRexProvider directly, so the store sees the set's single
                // element.
                this.instagramStore = (df.a_2) new IntegrationProvider(instagramSetProvider, 12);
                this.instagramLoader = (df.a_2) new SwitchingProvider(AppComponent.this.integrationRepository, 26);
                // Combines instagramLoader with the activity's collageEditor, so it must come
                // after instagramLoader.
                this.instagramAuthenticator = (df.a_2) new DependentFactory(instagramLoader, ActivityComponent.this.collageEditor, 23);
                // Built last: it takes instagramStore and instagramAuthenticator from above plus
                // the shared dispatcher provider.
                this.instagramSyncProvider = (df.a_2) new DelegatingProvider(instagramStore, instagramAuthenticator, AppComponent.this.dispatcherProvider, 18);
            }

            @Override
            public void a(Object instance) {
                BelleTixAccountFragment belleTixAccountFragment = (BelleTixAccountFragment) instance;
                // Nested fragments of this screen use the activity-wide map from injectorMap().
                belleTixAccountFragment.androidInjector = ActivityComponent.this.injectorMap();
                belleTixAccountFragment.progressOwner = ActivityComponent.this.activity;
                // The view model factory wraps the final provider in the constructor chain.
                belleTixAccountFragment.viewModelFactory = new ViewModelProviderFactory<>(instagramSyncProvider);
                // Both adapter arguments are the fragment captured by the constructor, not the
                // instance handed to a(Object).
                belleTixAccountFragment.adapter = new BelleTixAdapter(belleTixFragment, belleTixFragment);
                AnalyticsManager analyticsManager = AppComponent.this.appComponent.getAccountManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                // Assigned after the locator check; a null manager throws before this field is
                // set.
                belleTixAccountFragment.analytics = analyticsManager;
            }
        }

        public final class BelleTixAccountSubcomponentBuilder implements le.a_2.a_3 {
            public BelleTixAccountSubcomponentBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                BelleTixAccountFragment belleTixAccountFragment = (BelleTixAccountFragment) instance;
                Objects.requireNonNull(belleTixAccountFragment);
                return new BelleTixAccountSubcomponent(belleTixAccountFragment);
            }
        }

        /**
         * One instance per ManageSocialAccountsFragment. The constructor ends in
         * socialPresenterProvider, which the fragment's view model factory wraps.
         */
        public final class ManageSocialAccountsSubcomponent implements le.a_2 {
            public final ManageSocialAccountsFragment manageSocialAccountsFragment;
            public df.a_2<GetAccountIntegrationsUseCase> socialRepository;
            public df.a_2<ZeroIndexState> socialStore;
            public df.a_2<IsInstagramTokenExpiredUseCase> socialAccountRepository;
            public df.a_2<SocialAccountItemsFactory> socialAccountProvider;
            public df.a_2<Set<ItemsProvider<ListItem>>> socialListenerSet;
            public df.a_2<SocialAccountItemSorter> socialAccountStore;
            public df.a_2<RemoveIntegrationUseCase> socialManager;
            public df.a_2<IntegrationStatusUseCase> socialRecordProvider;
            public df.a_2<IntegrationRepositoryHolder> socialTokenStore;
            public df.a_2<TryRefreshFacebookAccessTokenUseCase> socialCacheProvider;
            public df.a_2<ManageSocialAccountsViewModel> socialPresenterProvider;

            @SuppressWarnings({"unchecked", "rawtypes"})
            public ManageSocialAccountsSubcomponent(ManageSocialAccountsFragment manageSocialAccountsFragment) {
                this.manageSocialAccountsFragment = manageSocialAccountsFragment;
                // Same construction as instagramRepository in the BelleTix subcomponent, but it is
                // a separate object.
                this.socialRepository = (df.a_2) new SwitchingProvider(AppComponent.this.integrationRepository, 28);
                ObjectProvider objectProvider = ObjectProvider.Holder.INSTANCE;
                // Wrap the shared instance so it is created once, unless it is already wrapped
                df.a_2 scopedObjectProvider;
                // Casting to Object first lets the instanceof check compile even when the declared
                // type of ObjectProvider could not be the wrapper type. The check avoids wrapping
                // the holder instance a second time.
                if ((Object) objectProvider instanceof ne.a_2) {
                    scopedObjectProvider = objectProvider;
                } else {
                    // The wrapper is created per subcomponent, so two ManageSocialAccounts screens
                    // each hold their own wrapper around the same holder instance.
                    scopedObjectProvider = new ne.a_2<>(objectProvider);
                }
                // socialStore and the scopedObjectProvider passed to socialAccountProvider below
                // are the same reference.
                this.socialStore = scopedObjectProvider;
                // Built from the shared retrofitService and cellDataRepository fields, which the
                // locator-backed providers above would otherwise read on each get().
                this.socialAccountRepository = (df.a_2) new DependentFactory(AppComponent.this.retrofitService, AppComponent.this.cellDataRepository, 24);
                // Needs socialRepository, scopedObjectProvider and socialAccountRepository from
                // above, plus the activity-level analyticsStateProvider.
                this.socialAccountProvider = (df.a_2) new SocialAccountItemsProvider(socialRepository, ActivityComponent.this.analyticsStateProvider, scopedObjectProvider, AppComponent.this.dispatcherProvider, socialAccountRepository, 7);
                ne.d_2.b_2 setBuilder = ne.d_2.a(1, 0);
                setBuilder.a.add(socialAccountProvider);
                // Taken only after socialAccountProvider is added, so the set holds that one
                // provider.
                this.socialListenerSet = setBuilder.a();
                // The sorter is built from the set, matching the BelleTix chain but with a
                // different number.
                this.socialAccountStore = (df.a_2) new IntegrationProvider(socialListenerSet, 11);
                this.socialManager = (df.a_2) new SwitchingProvider(AppComponent.this.integrationRepository, 27);
                this.socialRecordProvider = (df.a_2) new IntegrationProvider(AppComponent.this.integrationRepository, 1);
                // Reads the shared integrationRepository; unlike the surrounding lines, it needs
                // no cast.
                this.socialTokenStore = FeatureFactory.ofItems(AppComponent.this.integrationRepository);
                // Draws on the FacebookTokenStore holder instance rather than on any field of this
                // component.
                this.socialCacheProvider = (df.a_2) new SwitchingProvider(FacebookTokenStore.Holder.INSTANCE, 25);
                // Built last because it takes seven providers set above plus the dispatcher.
                // Reordering it earlier would pass null fields.
                this.socialPresenterProvider = (df.a_2) new SocialAccountsViewModelProvider(socialAccountStore, ActivityComponent.this.analyticsStateProvider, socialManager, ActivityComponent.this.collageEditor, socialRecordProvider, socialTokenStore, socialCacheProvider, AppComponent.this.dispatcherProvider, 1);
            }

            @Override
            public void a(Object instance) {
                ManageSocialAccountsFragment manageSocialAccountsFragment = (ManageSocialAccountsFragment) instance;
                // Nested fragments of this screen resolve through the activity-wide map.
                manageSocialAccountsFragment.androidInjector = ActivityComponent.this.injectorMap();
                manageSocialAccountsFragment.progressOwner = ActivityComponent.this.activity;
                // The analytics manager is required here even though this fragment does not keep it
                Objects.requireNonNull(AppComponent.this.appComponent.getAccountManager(), "Cannot return null from a non-@Nullable component method");
                // This fragment's factory field is named factory, unlike the viewModelFactory
                // fields on the other screens.
                manageSocialAccountsFragment.factory = new ViewModelProviderFactory<>(socialPresenterProvider);
                // All three adapter arguments are the fragment captured by the constructor.
                manageSocialAccountsFragment.adapter = new SocialAccountAdapter(this.manageSocialAccountsFragment, this.manageSocialAccountsFragment, this.manageSocialAccountsFragment);
            }
        }

        /**
         * Creates a new ManageSocialAccountsSubcomponent for each fragment, so each screen gets
         * its own provider chain.
         */
        public final class ManageSocialAccountsSubcomponentBuilder implements le.a_2.a_3 {
            public ManageSocialAccountsSubcomponentBuilder() {
            }

            @Override
            public le.a_2 a(Object instance) {
                ManageSocialAccountsFragment manageSocialAccountsFragment = (ManageSocialAccountsFragment) instance;
                Objects.requireNonNull(manageSocialAccountsFragment);
                return new ManageSocialAccountsSubcomponent(manageSocialAccountsFragment);
            }
        }
    }
}
