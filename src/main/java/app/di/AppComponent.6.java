/*
 * Builds the application's object graph: AppComponent keeps provider fields for app-wide services,
 * MainActivitySubcomponent serves one activity, and a set of fragment subcomponents each wire the
 * chain of use cases, mappers and view models one screen needs. Control runs in two steps: a
 * factory's a(Object) casts and null-checks the instance and builds a subcomponent whose
 * constructor chains the factories, then that subcomponent's a(Object) assigns the fragment's
 * fields. Fragment subcomponents are inner classes, so they read provider fields from the
 * enclosing MainActivitySubcomponent and AppComponent. Those fields must already be assigned when
 * a fragment subcomponent is built, because the constructors pass them on as they stand at that
 * moment.
 */
package app.di;

import android.content.SharedPreferences;
import java.util.Objects;
import java.util.Set;

import account.AccountFragment;
import addspace.AddSpaceViewModel;
import analytics.Analytics;
import assembly.OneProviderFactory;
import assembly.SpaceIntegrationLoader;
import authflow.AuthFlowFactory;
import base.InjectableDialogFragment;
import binding.TwoProviderFactory;
import composition.ThreeProviderFactory;
import connection.ConnectionStatusSource;
import coverpicker.CoverImageLoader;
import creation.SevenProviderFactory;
import app.account.repository.AccountRepository;
import app.account.repository.IntegrationRepository;
import data.MediaRepository;
import data.SessionRepository;
import data.SettingsRepository;
import data.SpaceListRepository;
import data.UserRepository;
import flags.FeatureFlags;
import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.core.domain.entity.integration.Integration;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.spaces.change.ChangeSpaceLayoutFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceFragment;
import la.unum.design.grid.view.spaces.create.CreateSpaceViewModel;
import la.unum.design.grid.view.solmerex.EditSpaceNameFragment;
import la.unum.design.grid.view.solmerex.SolmeRexFragment;
import la.unum.design.root.design.add.AddSpaceFragment;
import app.onboarding.OnboardingPageFragment;
import plan.PlanRepository;
import provision.IntegrationStatusChecker;
import provision.SingleSourceFactory;
import app.publish5.PublishFragment;
import app.publish3.InstagramReconnectFragment;
import app.publish3.InstagramReconnectViewModel;
import selection.SelectedSpaceHolder;
import settingsnav.SpaceSettingsNavigator;
import space.SpaceRepository;
import spacecreate.SpaceColorPalette;
import spacecreate.SpaceNameGenerator;
import spacecreate.SpacePreferences;
import spacecreate.SpaceResources;
import spaces.SpaceAdapter;
import spaces.SpaceItemMapper;
import spaces.SpaceViewHolder;
import solmerex.UpdateSpaceNameUseCase;
import spacesettingitems.BasicSpaceSetting;
import spacesettingitems.MidaRexSetting;
import spacesettingitems.LayoutSetting;
import spacesettingitems.SolmeRexList;
import cyneto.EditSpaceNameViewModel;
import cyneto.SolmeRexAdapter;
import cyneto.SolmeRexViewModel;
import app.usecase2.InitialiseSpaceUseCase;
import spacestyle.SpaceStyleSource;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveSpaceUseCase;
import spaceusecase.SaveSpaceUseCase;
import spaceusecase.SelectSpaceUseCase;
import spaceusecase.SyncSpacesUseCase;
import supply.SingleInputFactory;
import threading.CoroutineContexts;
import app.di.viewmodel.ViewModelProviderFactory;
import wiring.FiveProviderFactory;
import wiring.FourProviderFactory;
import wiring.SingleProviderFactory;

/**
 * Root of the graph: the nested provider classes adapt ServiceLocator methods, and the nested
 * subcomponents read this instance's provider fields through AppComponent.this.
 */
public final class AppComponent implements le.a_2 {
    /**
     * Backing source for the nested provider classes and for direct lookups such as the
     * analytics() call in CreateSpaceFragmentSubcomponent's injection method.
     */
    public final ServiceLocator serviceLocator;
    public final MainApplication application;
    /**
     * These provider fields are non-final and read by inner subcomponent constructors, so
     * reassigning one only affects subcomponents built afterwards.
     */
    public df.a_2<CoroutineContexts> coroutineContextsProvider;
    /**
     * Shared by several screens: add-space, create-space, edit-name and SolmeRex wiring all
     * receive this same provider object as input.
     */
    public df.a_2<SpaceRepository> spaceRepositoryProvider;
    public df.a_2<SelectSpaceUseCase> selectSpaceUseCaseProvider;
    public df.a_2<FeatureFlags> featureFlagsProvider;
    /**
     * Typed as Object, so whatever is stored here is not checked against the activity factory type
     * by the compiler.
     */
    public df.a_2<Object> mainActivityInjectorFactoryProvider;
    public df.a_2<MainApplication> applicationProvider;
    public df.a_2<SpaceListRepository> spaceListRepositoryProvider;
    public df.a_2<SyncSpacesUseCase> syncSpacesUseCaseProvider;
    public df.a_2<Analytics> analyticsProvider;

    /**
     * Entry point for an activity: turns a MainActivity instance into its own subcomponent; the
     * marker argument is ignored.
     */
    public final class MainActivitySubcomponentFactory implements le.a_2.a_3 {
        public MainActivitySubcomponentFactory(MainActivityFactoryMarker marker) {}

        @Override
        public le.a_2 a(Object instance) {
            // A wrong type fails here with ClassCastException; a null passes the cast and is
            // caught by the next line with NullPointerException.
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            // The subcomponent gets a null marker, which its own constructor never reads in the
            // code shown.
            return new MainActivitySubcomponent(activity, null);
        }
    }

    /**
     * Adapts serviceLocator.sessionRepository() to the df.a_2 shape; each get() call asks the
     * locator again, so this class itself keeps no cached copy.
     */
    public static class SessionRepositoryProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public SessionRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SessionRepository sessionRepository = serviceLocator.sessionRepository();
            // A null from the locator becomes a NullPointerException carrying this message, so
            // callers of get() never receive null.
            Objects.requireNonNull(sessionRepository, "Cannot return null from a non-@Nullable component method");
            return sessionRepository;
        }
    }

    /**
     * Same adapter shape as SessionRepositoryProvider, returning whatever serviceLocator.moshi()
     * gives and rejecting null with the same message.
     */
    public static class MoshiProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public MoshiProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            com.squareup.moshi.z_2 moshi = serviceLocator.moshi();
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }
    }

    /**
     * Returns serviceLocator.accountRepository() on each get(), throwing NullPointerException if
     * it is null.
     */
    public static class AccountRepositoryProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public AccountRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            AccountRepository accountRepository = serviceLocator.accountRepository();
            Objects.requireNonNull(accountRepository, "Cannot return null from a non-@Nullable component method");
            return accountRepository;
        }
    }

    /**
     * Returns serviceLocator.analytics() on each get(); a null result throws NullPointerException
     * instead of being passed on.
     */
    public static class AnalyticsProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public AnalyticsProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            Analytics analytics = serviceLocator.analytics();
            Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
            return analytics;
        }
    }

    /**
     * Returns serviceLocator.planRepository() on each get(), with the same null rejection as the
     * other adapters.
     */
    public static class PlanRepositoryProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public PlanRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            PlanRepository planRepository = serviceLocator.planRepository();
            Objects.requireNonNull(planRepository, "Cannot return null from a non-@Nullable component method");
            return planRepository;
        }
    }

    /**
     * Returns serviceLocator.settingsRepository() on each get(), with the same null rejection as
     * the other adapters.
     */
    public static class SettingsRepositoryProvider implements df.a_2 {
        public final ServiceLocator serviceLocator;

        public SettingsRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SettingsRepository settingsRepository = serviceLocator.settingsRepository();
            Objects.requireNonNull(settingsRepository, "Cannot return null from a non-@Nullable component method");
            return settingsRepository;
        }
    }

    /**
     * Per-activity scope: holds the activity and the fragment factory providers, and is the outer
     * instance through which fragment subcomponents reach activity-level providers and
     * dispatchingAndroidInjector().
     */
    public final class MainActivitySubcomponent implements le.a_2 {
        /**
         * Handed to every fragment below as its progressOwner, so all fragments injected through
         * this subcomponent share one activity.
         */
        public final MainActivity activity;
        /**
         * Typed as Object like the app-level factory field, so these fields carry no compile-time
         * check of the factory type.
         */
        public df.a_2<Object> publishFragmentInjectorFactoryProvider;
        public df.a_2<Object> onboardingPageFragmentInjectorFactoryProvider;
        public df.a_2<Object> albumPreviewFragmentInjectorFactoryProvider;
        public df.a_2<Object> accountFragmentInjectorFactoryProvider;
        public df.a_2<Object> changeSpaceLayoutFragmentInjectorFactoryProvider;
        public df.a_2<Object> addSpaceFragmentInjectorFactoryProvider;
        public df.a_2<Object> createSpaceFragmentInjectorFactoryProvider;
        public df.a_2<Object> instagramReconnectFragmentInjectorFactoryProvider;
        public df.a_2<Object> editSpaceNameFragmentInjectorFactoryProvider;

        /**
         * Builds a PublishFragmentSubcomponent after casting and null-checking the instance; the
         * marker is unused.
         */
        public final class PublishFragmentSubcomponentFactory implements le.a_2.a_3 {
            public PublishFragmentSubcomponentFactory(PublishFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                PublishFragment fragment = (PublishFragment) instance;
                Objects.requireNonNull(fragment);
                return new PublishFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Builds an OnboardingPageFragmentSubcomponent; a non-matching instance throws
         * ClassCastException and a null throws NullPointerException.
         */
        public final class OnboardingPageFragmentSubcomponentFactory implements le.a_2.a_3 {
            public OnboardingPageFragmentSubcomponentFactory(OnboardingFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                OnboardingPageFragment fragment = (OnboardingPageFragment) instance;
                Objects.requireNonNull(fragment);
                return new OnboardingPageFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Builds an AlbumPreviewFragmentSubcomponent with the same cast and null check as the
         * other fragment factories.
         */
        public final class AlbumPreviewFragmentSubcomponentFactory implements le.a_2.a_3 {
            public AlbumPreviewFragmentSubcomponentFactory(AlbumPreviewFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                AlbumPreviewFragment fragment = (AlbumPreviewFragment) instance;
                Objects.requireNonNull(fragment);
                return new AlbumPreviewFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Builds an AccountFragmentSubcomponent with the same cast and null check as the other
         * fragment factories.
         */
        public final class AccountFragmentSubcomponentFactory implements le.a_2.a_3 {
            public AccountFragmentSubcomponentFactory(AccountFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                AccountFragment fragment = (AccountFragment) instance;
                Objects.requireNonNull(fragment);
                return new AccountFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Builds a ChangeSpaceLayoutFragmentSubcomponent with the same cast and null check as the
         * other fragment factories.
         */
        public final class ChangeSpaceLayoutFragmentSubcomponentFactory implements le.a_2.a_3 {
            public ChangeSpaceLayoutFragmentSubcomponentFactory(ChangeSpaceLayoutFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                ChangeSpaceLayoutFragment fragment = (ChangeSpaceLayoutFragment) instance;
                Objects.requireNonNull(fragment);
                return new ChangeSpaceLayoutFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Wiring for the add-space screen: the view model receives analytics, the save-space and
         * get-spaces use cases and a space item mapper.
         */
        public final class AddSpaceFragmentSubcomponent implements le.a_2 {
            /**
             * Captured at construction and used later to build the SpaceAdapter, not the instance
             * passed to a(Object).
             */
            public final AddSpaceFragment fragment;
            public df.a_2<GetSpacesUseCase> getSpacesUseCaseProvider;
            public df.a_2<SaveSpaceUseCase> saveSpaceUseCaseProvider;
            public df.a_2<SpaceStyleSource> spaceStyleSourceProvider;
            public df.a_2<SpaceItemMapper> spaceItemMapperProvider;
            public df.a_2<AddSpaceViewModel> addSpaceViewModelProvider;

            /**
             * Order matters: the get-spaces factory must exist before the save-space factory and
             * the view model factory consume it, and the style source must exist before the mapper
             * wraps it.
             */
            public AddSpaceFragmentSubcomponent(AddSpaceFragment fragment, AddSpaceSubcomponentMarker marker) {
                this.fragment = fragment;
                // Shared factory classes take a trailing id that selects which binding they build.
                SingleProviderFactory getSpacesFactory = (SingleProviderFactory) (getSpacesUseCaseProvider = (df.a_2<GetSpacesUseCase>) (df.a_2) SingleProviderFactory.createGetSpaces(AppComponent.this.spaceRepositoryProvider));
                // Local alias so the long argument list below reads from one reference to the
                // outer component.
                AppComponent component = AppComponent.this;
                // Save-space takes the application, space repository, select and sync use cases
                // plus the get-spaces factory built just above, so both use cases share that one
                // factory object in this subcomponent.
                this.saveSpaceUseCaseProvider = (df.a_2<SaveSpaceUseCase>) (df.a_2) FiveProviderFactory.createSaveSpace((df.a_2) component.applicationProvider, component.spaceRepositoryProvider, component.selectSpaceUseCaseProvider, component.syncSpacesUseCaseProvider, (df.a_2) getSpacesFactory);
                // Style source is built from the space list repository and immediately wrapped by
                // the mapper factory; both providers are stored in fields as a side effect of the
                // nested assignments.
                OneProviderFactory spaceItemMapperFactory = (OneProviderFactory) (spaceItemMapperProvider = (df.a_2<SpaceItemMapper>) (df.a_2) OneProviderFactory.createSpaceItemMapper(spaceStyleSourceProvider = (df.a_2<SpaceStyleSource>) (df.a_2) SingleSourceFactory.createSpaceStyleSource(AppComponent.this.spaceListRepositoryProvider)));
                df.a_2<Analytics> analytics = AppComponent.this.analyticsProvider;
                df.a_2<SaveSpaceUseCase> saveSpace = this.saveSpaceUseCaseProvider;
                df.a_2<GetSpacesUseCase> getSpaces = getSpacesUseCaseProvider;
                // Argument order here is analytics, save-space, mapper, get-spaces; the mapper is
                // passed as the concrete factory object from the line above rather than through
                // the field.
                addSpaceViewModelProvider = (df.a_2<AddSpaceViewModel>) (df.a_2) new FourProviderFactory(analytics, saveSpace, spaceItemMapperFactory, getSpaces, 17);
            }

            @Override
            public void a(Object instance) {
                AddSpaceFragment target = (AddSpaceFragment) instance;
                target.androidInjector = MainActivitySubcomponent.this.dispatchingAndroidInjector();
                target.progressOwner = MainActivitySubcomponent.this.activity;
                target.viewModelFactory = new ViewModelProviderFactory<>(addSpaceViewModelProvider);
                // The adapter gets the captured fragment and the Tick check style, so selection in
                // this list is drawn with ticks.
                target.spaceAdapter = new SpaceAdapter(fragment, SpaceViewHolder.CheckStyle.Tick);
            }
        }

        /**
         * Builds an AddSpaceFragmentSubcomponent after the usual cast and null check; the marker
         * is ignored.
         */
        public final class AddSpaceFragmentSubcomponentFactory implements le.a_2.a_3 {
            public AddSpaceFragmentSubcomponentFactory(AddSpaceFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                AddSpaceFragment fragment = (AddSpaceFragment) instance;
                Objects.requireNonNull(fragment);
                return new AddSpaceFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Wiring for the create-space screen, with a longer chain than add-space: an
         * initialise-space use case built from four helpers and a cover image loader feed the view
         * model.
         */
        public final class CreateSpaceFragmentSubcomponent implements le.a_2 {
            public df.a_2<SpaceNameGenerator> spaceNameGeneratorProvider;
            public df.a_2<SpacePreferences> spacePreferencesProvider;
            public df.a_2<SpaceResources> spaceResourcesProvider;
            public df.a_2<SpaceColorPalette> spaceColorPaletteProvider;
            public df.a_2<InitialiseSpaceUseCase> initialiseSpaceUseCaseProvider;
            public df.a_2<GetSpacesUseCase> getSpacesUseCaseProvider;
            public df.a_2<SaveSpaceUseCase> saveSpaceUseCaseProvider;
            public df.a_2<SpaceStyleSource> spaceStyleSourceProvider;
            public df.a_2<SpaceItemMapper> spaceItemMapperProvider;
            public df.a_2<CoverImageLoader> coverImageLoaderProvider;
            public df.a_2<CreateSpaceViewModel> createSpaceViewModelProvider;

            /**
             * The fragment argument is not stored; only the providers built here outlive the
             * constructor.
             */
            public CreateSpaceFragmentSubcomponent(CreateSpaceFragment fragment, CreateSpaceSubcomponentMarker marker) {
                AppComponent component = AppComponent.this;
                df.a_2<UserRepository> userRepository = component.userRepositoryProvider;
                df.a_2<SpaceRepository> spaceRepository = component.spaceRepositoryProvider;
                // Name generator reads both the user and space repositories; it is one of four
                // inputs to the initialise-space use case below.
                TwoProviderFactory nameGeneratorFactory = (TwoProviderFactory) (spaceNameGeneratorProvider = (df.a_2<SpaceNameGenerator>) (df.a_2) new TwoProviderFactory(userRepository, spaceRepository, 7));
                df.a_2<SharedPreferences> sharedPreferences = component.sharedPreferencesProvider;
                // Preferences helper draws on the component's SharedPreferences provider.
                SingleProviderFactory preferencesFactory = (SingleProviderFactory) (spacePreferencesProvider = (df.a_2<SpacePreferences>) (df.a_2) new SingleProviderFactory(sharedPreferences, 28));
                df.a_2<MainApplication> application = component.applicationProvider;
                // Resources and palette helpers are both built from the application provider,
                // differing only in their trailing id.
                SingleProviderFactory resourcesFactory = (SingleProviderFactory) (spaceResourcesProvider = (df.a_2<SpaceResources>) (df.a_2) new SingleProviderFactory(application, 29));
                SingleProviderFactory paletteFactory = (SingleProviderFactory) (spaceColorPaletteProvider = (df.a_2<SpaceColorPalette>) (df.a_2) new SingleProviderFactory(application, 27));
                // Initialise-space receives name generator, preferences, resources and palette in
                // that order, so these four must be assigned before this line.
                initialiseSpaceUseCaseProvider = (df.a_2<InitialiseSpaceUseCase>) (df.a_2) new FourProviderFactory(nameGeneratorFactory, preferencesFactory, resourcesFactory, paletteFactory, 4);
                // Uses the same space repository provider captured for the name generator, so both
                // see one repository source.
                SingleProviderFactory getSpacesFactory = (SingleProviderFactory) (getSpacesUseCaseProvider = (df.a_2<GetSpacesUseCase>) (df.a_2) SingleProviderFactory.createGetSpaces(spaceRepository));
                AppComponent useCaseComponent = AppComponent.this;
                // Identical wiring to the add-space screen, but a separate save-space factory
                // instance belonging to this subcomponent.
                saveSpaceUseCaseProvider = (df.a_2<SaveSpaceUseCase>) (df.a_2) FiveProviderFactory.createSaveSpace((df.a_2) useCaseComponent.applicationProvider, useCaseComponent.spaceRepositoryProvider, useCaseComponent.selectSpaceUseCaseProvider, useCaseComponent.syncSpacesUseCaseProvider, (df.a_2) getSpacesFactory);
                OneProviderFactory spaceItemMapperFactory = (OneProviderFactory) (spaceItemMapperProvider = (df.a_2<SpaceItemMapper>) (df.a_2) OneProviderFactory.createSpaceItemMapper(spaceStyleSourceProvider = (df.a_2<SpaceStyleSource>) (df.a_2) SingleSourceFactory.createSpaceStyleSource(AppComponent.this.spaceListRepositoryProvider)));
                AppComponent viewModelComponent = AppComponent.this;
                df.a_2<MediaRepository> mediaRepository = viewModelComponent.mediaRepositoryProvider;
                // Cover image loader reads from the media repository provider; it reaches the view
                // model as the sixth argument.
                SingleInputFactory coverImageFactory = (SingleInputFactory) (coverImageLoaderProvider = (df.a_2<CoverImageLoader>) (df.a_2) new SingleInputFactory(mediaRepository, 20));
                df.a_2<Analytics> analytics = viewModelComponent.analyticsProvider;
                df.a_2<InitialiseSpaceUseCase> initialiseSpace = initialiseSpaceUseCaseProvider;
                df.a_2<SaveSpaceUseCase> saveSpace = saveSpaceUseCaseProvider;
                // Selected space holder comes from the activity subcomponent, so every
                // create-space screen under one activity shares that provider.
                df.a_2<SelectedSpaceHolder> selectedSpace = MainActivitySubcomponent.this.selectedSpaceHolderProvider;
                df.a_2<SelectSpaceUseCase> selectSpace = viewModelComponent.selectSpaceUseCaseProvider;
                // Seven inputs in order: analytics, initialise, save, mapper, selected space,
                // cover loader, select-space; swapping two of the same shape would still compile.
                createSpaceViewModelProvider = (df.a_2<CreateSpaceViewModel>) (df.a_2) new SevenProviderFactory(analytics, initialiseSpace, saveSpace, spaceItemMapperFactory, selectedSpace, coverImageFactory, selectSpace,
                        2);
            }

            @Override
            public void a(Object instance) {
                CreateSpaceFragment target = (CreateSpaceFragment) instance;
                target.androidInjector = MainActivitySubcomponent.this.dispatchingAndroidInjector();
                MainActivitySubcomponent subcomponent = MainActivitySubcomponent.this;
                target.progressOwner = subcomponent.activity;
                Analytics analytics = AppComponent.this.serviceLocator.analytics();
                // Null from the locator aborts injection with NullPointerException before any
                // later field is set.
                Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
                target.analytics = analytics;
                target.viewModelFactory = new ViewModelProviderFactory<>(createSpaceViewModelProvider);
            }
        }

        /**
         * Builds a CreateSpaceFragmentSubcomponent after the usual cast and null check; the marker
         * is ignored.
         */
        public final class CreateSpaceFragmentSubcomponentFactory implements le.a_2.a_3 {
            public CreateSpaceFragmentSubcomponentFactory(CreateSpaceFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                CreateSpaceFragment fragment = (CreateSpaceFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateSpaceFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Wiring for the Instagram reconnect screen, where the fragment itself is an input: the
         * integration to reconnect is derived from it.
         */
        public final class InstagramReconnectFragmentSubcomponent implements le.a_2 {
            public df.a_2<InstagramReconnectFragment> fragmentProvider;
            public df.a_2<Integration> integrationProvider;
            public df.a_2<IntegrationStatusChecker> integrationStatusCheckerProvider;
            public df.a_2<InstagramReconnectViewModel> viewModelProvider;

            public InstagramReconnectFragmentSubcomponent(InstagramReconnectFragment fragment, ReconnectSubcomponentMarker marker) {
                // The fragment is wrapped so it can feed the integration factory; the wrapper is
                // also kept in fragmentProvider.
                ne.c fragmentFactory = (ne.c) (fragmentProvider = new ne.c<>(fragment));
                // Integration is produced from the wrapped fragment, so this subcomponent is tied
                // to the one fragment it was built for.
                integrationProvider = (df.a_2<Integration>) (df.a_2) new SingleSourceFactory(fragmentFactory, 19);
                // Status checker depends only on the integration repository and does not see the
                // fragment.
                SingleSourceFactory statusCheckerFactory = (SingleSourceFactory) (integrationStatusCheckerProvider = SingleSourceFactory.createIntegrationStatusChecker(AppComponent.this.integrationRepositoryProvider));
                AuthFlowFactory authFlowFactory = AuthFlowFactory.InstanceHolder.INSTANCE;
                df.a_2<Integration> integration = integrationProvider;
                // View model takes the shared AuthFlowFactory instance, the fragment-derived
                // integration and the status checker.
                viewModelProvider = (df.a_2<InstagramReconnectViewModel>) (df.a_2) new ThreeProviderFactory(authFlowFactory, integration, statusCheckerFactory, 4);
            }

            @Override
            public void a(Object instance) {
                InstagramReconnectFragment target = (InstagramReconnectFragment) instance;
                MainActivitySubcomponent subcomponent = MainActivitySubcomponent.this;
                target.progressOwner = subcomponent.activity;
                // get() runs at each injection, so the registry comes from the activity-level
                // provider at that moment rather than being fixed at construction.
                target.callbackRegistry = subcomponent.loginCallbackRegistryProvider.get();
                target.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        /**
         * Builds an InstagramReconnectFragmentSubcomponent after the usual cast and null check;
         * the marker is ignored.
         */
        public final class InstagramReconnectFragmentSubcomponentFactory implements le.a_2.a_3 {
            public InstagramReconnectFragmentSubcomponentFactory(ReconnectFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                InstagramReconnectFragment fragment = (InstagramReconnectFragment) instance;
                Objects.requireNonNull(fragment);
                return new InstagramReconnectFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Wiring for renaming a space: an update-name use case and the activity's observe-space
         * use case feed one view model.
         */
        public final class EditSpaceNameFragmentSubcomponent implements le.a_2 {
            public df.a_2<UpdateSpaceNameUseCase> updateSpaceNameUseCaseProvider;
            public df.a_2<EditSpaceNameViewModel> viewModelProvider;

            public EditSpaceNameFragmentSubcomponent(EditSpaceNameFragment fragment, EditSpaceNameSubcomponentMarker marker) {
                df.a_2<SpaceRepository> spaceRepository = AppComponent.this.spaceRepositoryProvider;
                // Update-name use case is built over the app-wide space repository provider.
                OneProviderFactory updateNameFactory = (OneProviderFactory) (updateSpaceNameUseCaseProvider = (df.a_2<UpdateSpaceNameUseCase>) (df.a_2) new OneProviderFactory(spaceRepository, 7));
                df.a_2<ObserveSpaceUseCase> observeSpace = MainActivitySubcomponent.this.observeSpaceUseCaseProvider;
                // Observe-space comes from the activity subcomponent, so the view model watches
                // the space through the same provider other screens of this activity use.
                viewModelProvider = (df.a_2<EditSpaceNameViewModel>) (df.a_2) new TwoProviderFactory(observeSpace, updateNameFactory, 27);
            }

            @Override
            public void a(Object instance) {
                EditSpaceNameFragment target = (EditSpaceNameFragment) instance;
                target.androidInjector = MainActivitySubcomponent.this.dispatchingAndroidInjector();
                target.progressOwner = MainActivitySubcomponent.this.activity;
                target.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        /**
         * Builds an EditSpaceNameFragmentSubcomponent after the usual cast and null check; the
         * marker is ignored.
         */
        public final class EditSpaceNameFragmentSubcomponentFactory implements le.a_2.a_3 {
            public EditSpaceNameFragmentSubcomponentFactory(EditSpaceNameFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                EditSpaceNameFragment fragment = (EditSpaceNameFragment) instance;
                Objects.requireNonNull(fragment);
                return new EditSpaceNameFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Per-fragment graph for SolmeRexFragment. It builds three setting providers, gathers
         * them into a set and feeds that set to the list and the view model.
         */
        public final class SolmeRexFragmentSubcomponent implements le.a_2 {
            /**
             * Captured here and passed to SolmeRexAdapter during injection.
             */
            public final SolmeRexFragment fragment;
            public df.a_2<BasicSpaceSetting> basicSettingProvider;
            public df.a_2<SpaceIntegrationLoader> integrationLoaderProvider;
            public df.a_2<MidaRexSetting> midaRexSettingProvider;
            public df.a_2<LayoutSetting> layoutSettingProvider;
            public df.a_2<Set<Object>> settingsProvider;
            public df.a_2<SolmeRexList> settingsListProvider;
            public df.a_2<SolmeRexViewModel> viewModelProvider;

            /**
             * Order matters: the integration loader must exist before both settings that consume
             * it, and all three settings before the set, the list and the view model.
             */
            public SolmeRexFragmentSubcomponent(SolmeRexFragment fragment, SolmeRexSubcomponentMarker marker) {
                this.fragment = fragment;
                AppComponent component = AppComponent.this;
                df.a_2<MainApplication> application = component.applicationProvider;
                df.a_2<SpaceRepository> spaceRepository = component.spaceRepositoryProvider;
                // Basic setting needs only the application and space repository, not the
                // activity-level inputs.
                basicSettingProvider = (df.a_2<BasicSpaceSetting>) (df.a_2) new TwoProviderFactory(application, spaceRepository, 29);
                df.a_2<IntegrationRepository> integrationRepository = component.integrationRepositoryProvider;
                // One loader factory object is shared by the MidaRex and layout settings through
                // settingIntegrationLoader.
                OneProviderFactory integrationLoaderFactory = (OneProviderFactory) (integrationLoaderProvider = new OneProviderFactory(integrationRepository, 0));
                df.a_2<ConnectionStatusSource> connectionStatus = MainActivitySubcomponent.this.connectionStatusSourceProvider;
                df.a_2<ObserveSpaceUseCase> observeSpace = MainActivitySubcomponent.this.observeSpaceUseCaseProvider;
                df.a_2<PlanRepository> planRepository = component.planRepositoryProvider;
                df.a_2<MainApplication> settingApplication;
                OneProviderFactory settingIntegrationLoader;
                // The inline assignments keep settingApplication and settingIntegrationLoader
                // equal to application and integrationLoaderFactory for reuse on the next line.
                midaRexSettingProvider = (df.a_2<MidaRexSetting>) (df.a_2) new FiveProviderFactory(settingApplication = application, settingIntegrationLoader = integrationLoaderFactory, connectionStatus, observeSpace, planRepository, 8);
                // Layout setting takes the same inputs as MidaRex except the connection status
                // source.
                layoutSettingProvider = (df.a_2<LayoutSetting>) (df.a_2) new FourProviderFactory(settingApplication, settingIntegrationLoader, observeSpace, planRepository, 8);
                // Collects the three setting providers in order basic, MidaRex, layout via
                // settingsBuilder.a before settingsBuilder.a() yields the set provider.
                ne.d_2.b_2 settingsBuilder = ne.d_2.a(3, 0);
                df.a_2<BasicSpaceSetting> basicSetting = basicSettingProvider;
                settingsBuilder.a.add(basicSetting);
                df.a_2<MidaRexSetting> midaRexSetting = midaRexSettingProvider;
                settingsBuilder.a.add(midaRexSetting);
                df.a_2<LayoutSetting> layoutSetting = layoutSettingProvider;
                settingsBuilder.a.add(layoutSetting);
                // The settings list and the view model depend on this set provider. Adding or
                // removing a setting changes what SolmeRexList receives without any change to
                // lines 464 to 466.
                ne.d_2 settingsFactory = (ne.d_2) (settingsProvider = settingsBuilder.a());
                // The settings list is built only from the set provider, so it sees whichever
                // setting providers were added above.
                OneProviderFactory settingsListFactory = (OneProviderFactory) (settingsListProvider = (df.a_2<SolmeRexList>) (df.a_2) new OneProviderFactory(settingsFactory, 21));
                df.a_2<SpaceSettingsNavigator> navigator = MainActivitySubcomponent.this.solmeRexNavigatorProvider;
                // View model combines the settings list with the activity-level navigator
                // provider.
                viewModelProvider = (df.a_2<SolmeRexViewModel>) (df.a_2) new TwoProviderFactory(settingsListFactory, navigator, 28);
            }

            @Override
            public void a(Object instance) {
                SolmeRexFragment target = (SolmeRexFragment) instance;
                target.androidInjector = MainActivitySubcomponent.this.dispatchingAndroidInjector();
                target.progressOwner = MainActivitySubcomponent.this.activity;
                // Adapter is built from the fragment captured in the constructor.
                target.settingsAdapter = new SolmeRexAdapter(fragment);
                target.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
            }
        }

        /**
         * Builds a SolmeRexFragmentSubcomponent after the usual cast and null check; the marker is
         * ignored.
         */
        public final class SolmeRexFragmentSubcomponentFactory implements le.a_2.a_3 {
            public SolmeRexFragmentSubcomponentFactory(SolmeRexFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                SolmeRexFragment fragment = (SolmeRexFragment) instance;
                Objects.requireNonNull(fragment);
                return new SolmeRexFragmentSubcomponent(fragment, null);
            }
        }

        /**
         * Smallest subcomponent: it builds no providers and only supplies the activity's injector
         * to the dialog.
         */
        public final class InjectableDialogFragmentSubcomponent implements le.a_2 {
            public InjectableDialogFragmentSubcomponent(InjectableDialogFragment fragment) {}

            /**
             * The cast throws ClassCastException on a non-matching instance; a null instance
             * throws NullPointerException on the field write.
             */
            @Override
            public void a(Object instance) {
                ((InjectableDialogFragment) instance).androidInjector = MainActivitySubcomponent.this.dispatchingAndroidInjector();
            }
        }

        /**
         * Builds an InjectableDialogFragmentSubcomponent after the usual cast and null check;
         * unlike the other factories it passes no marker argument.
         */
        public final class InjectableDialogFragmentSubcomponentFactory implements le.a_2.a_3 {
            public InjectableDialogFragmentSubcomponentFactory(DialogFactoryMarker marker) {}

            @Override
            public le.a_2 a(Object instance) {
                InjectableDialogFragment fragment = (InjectableDialogFragment) instance;
                Objects.requireNonNull(fragment);
                return new InjectableDialogFragmentSubcomponent(fragment);
            }
        }
    }
}
