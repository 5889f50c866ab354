/*
 * Builds and hands out the objects that the main activity and its fragments need. A top-level
 * graph holds application-wide providers and a ServiceLocator. MainActivitySubcomponentFactory
 * builds an activity subcomponent that holds providers shared by several screens. Each per-screen
 * factory casts the incoming instance to its expected type, rejects null, and returns a screen
 * subcomponent. Where that subcomponent has providers, its constructor chains them once, and
 * inject() then writes fields on the screen. Providers are passed along without calling get(), so
 * dependencies are only obtained when a view model factory asks for one. A screen subcomponent
 * copies provider fields from both enclosing instances at construction, so those fields must
 * already be set by then.
 */
package app.di;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.Moshi;

import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.IntegrationRepository;
import app.account.repository.ItemLookup;
import app.account.repository.NameLookup;
import app.account.repository.SpaceConfigSource;
import app.account.repository.UserSession;
import app.account.repository.WebConfigSource;
import app.grid.addtospace.AddToSpaceBottomSheet;
import analytics.AnalyticsManager;
import assembly.SixProviderFactory;
import binding.SingleProviderFactory;
import business.CreateBusinessAccountRepository;
import app.business.accounts.InfoBusinessViewModel;
import business.UpgradeBusinessAccountRepository;
import businessinfo.BusinessAccountRepository;
import businessinfo.BusinessAccountSource;
import businessinfo.GetBusinessInfoUseCase;
import config.RemoteConfigHolder;
import app.credentials.EmptyConnectionCallbacks;
import app.credentials.EmptyCredentialListener;
import data.SpaceRepository;
import data.ThemeManager;
import grid.delete.DeleteFragment;
import grid.delete.DeleteFragmentViewModel;
import app.design.space.DesignCreateSpaceItemFactory;
import app.design.space.DesignFragment;
import app.design.space.DesignSpaceAdapter;
import app.design.space.DesignSpaceItemFactory;
import app.design.space.DesignSpaceViewModel;
import designspace.SpaceEventBus;
import app.design.space.SpaceItemSorter;
import dispatch.AppDispatchers;
import domain.ContentMapperFactory;
import domain.EventParser;
import domain.GetSpaceCountUseCase;
import app.usecase2.GetSpacesUseCase;
import domain.GetThemeUseCase;
import domain.ObserveSpacesUseCase;
import factory.InstanceFactory;
import factory.SetFactory;
import files.FileCache;
import injection.Provider;
import injector.AndroidInjector;
import app.ui.list.ItemsProvider;
import app.ui.list.ListItem;
import login.AuthViewModelFactory;
import app.login.LoginViewModel;
import paywall.BillingFragment;
import account.plan.GetSelectedAccountUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.SelectAccountUseCase;
import account.AccountFragment;
import providers.ContentProviderFactory;
import root.RootViewModel;
import session.SessionStore;
import inject.CoreProvider;
import signin.CredentialsHolder;
import signin.EmailValidatorFactory;
import signin.KindedFactory;
import signin.LoginUseCase;
import signin.PasswordValidatorFactory;
import inject.SignUpUseCase;
import signin.SignUpUseCaseFactory;
import signup.SignUpViewModel;
import auth.SmartLockController;
import sorting.SorterFactory;
import transfer.TransferManager;
import usecase.GetThumbnailUseCase;
import usecase.MediaRepository;
import app.design.space.NetworkClient;
import usecase.SpaceContentRepository;
import app.usecase2.SpaceSelector;
import viewmodel.ViewModelFactory;
import wiring.TripleProviderFactory;

import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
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
import la.unum.design.root.business.webview.CreateBusinessAccountWebViewFragmentViewModel_Factory;
import la.unum.design.root.business.webview.CreateBusinessAccountWebViewFragment_MembersInjector;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragment;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragmentViewModel;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragmentViewModel_Factory;
import la.unum.design.root.business.webview.UpgradeBusinessAccountWebViewFragment_MembersInjector;
import la.unum.design.root.business.webview.event.CreateBusinessAccountWebViewEvent;
import la.unum.design.root.business.webview.event.UpgradeBusinessAccountWebViewEvent;
import la.unum.design.root.design.add.AddSpaceFragment;
import la.unum.design.root.settings.CellDataSettingsFragment;

/**
 * Application-level dependency graph. Shared factories take a trailing int that selects
 * which binding they provide.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Source of the objects returned by the four static Provider adapters below, and of the
     * AnalyticsManager that several inject() methods fetch directly. Every value read from it in
     * this class is null-checked before use.
     */
    public final ServiceLocator serviceLocator;
    public final MainApplication application;
    /**
     * Read by RootSubcomponent for its theme use case, and by DesignSubcomponent for both the
     * space selector and the thumbnail use case.
     */
    public Provider<ThemeManager> themeManagerProvider;
    /**
     * Feeds the CoreProvider that builds the credentials holder in both SignUpSubcomponent and
     * LoginSubcomponent. Each of those constructs its own CoreProvider around this same provider.
     */
    public Provider<AuthRepository> authRepositoryProvider;
    /**
     * Input to the get-business-info use case built in InfoBusinessSubcomponent.
     */
    public Provider<WebConfigSource> webConfigSourceProvider;
    public Provider<SessionStore> sessionStoreProvider;
    /**
     * View model factories receive this provider and resolve it later. Fragments instead get an
     * AnalyticsManager pulled straight from serviceLocator at inject time, so the two paths can
     * yield different objects if the locator returns new ones.
     */
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    /**
     * Passed unresolved into the InfoBusiness view model factory, so the URL string is read when
     * that view model is built.
     */
    public Provider<String> baseUrlProvider;
    /**
     * InfoBusinessSubcomponent wraps this into a business account source, and from that source it
     * builds the repository.
     */
    public Provider<SpaceConfigSource> spaceConfigSourceProvider;
    /**
     * Shared by the Upgrade and Create business subcomponents, which each build an event parser
     * from it.
     */
    public Provider<Moshi> moshiProvider;

    /**
     * Adapts the locator's spaceConfigSource() method to the raw Provider interface. get() calls
     * the locator every time and keeps nothing, so any caching is up to the locator. Callers
     * receive an Object and must cast it.
     */
    public static class SpaceConfigSourceProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SpaceConfigSourceProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SpaceConfigSource source = serviceLocator.spaceConfigSource();
            // A null from the locator fails here with a NullPointerException carrying this
            // message, instead of failing later inside whatever consumed the source.
            Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
            return source;
        }
    }

    /**
     * Same pattern as SpaceConfigSourceProvider, but for the user session. Each get() goes back to
     * the locator, and a null result throws.
     */
    public static class UserSessionProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public UserSessionProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            UserSession session = serviceLocator.userSession();
            Objects.requireNonNull(session, "Cannot return null from a non-@Nullable component method");
            return session;
        }
    }

    /**
     * Locator-backed provider for the space repository. RootSubcomponent builds both its
     * space-count and its observe-spaces use cases from the repository provider.
     */
    public static class SpaceRepositoryProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public SpaceRepositoryProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            SpaceRepository repository = serviceLocator.spaceRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    /**
     * Locator-backed provider for the dispatchers. Like the other adapters, it re-queries on each
     * get() and throws on null.
     */
    public static class DispatchersProvider implements Provider {
        public final ServiceLocator serviceLocator;

        public DispatchersProvider(ServiceLocator serviceLocator) {
            this.serviceLocator = serviceLocator;
        }

        @Override
        public Object get() {
            AppDispatchers dispatchers = serviceLocator.dispatchers();
            Objects.requireNonNull(dispatchers, "Cannot return null from a non-@Nullable component method");
            return dispatchers;
        }
    }

    /**
     * Scoped to one MainActivity instance. Screen subcomponents read this.activity as the
     * progressOwner, or in Onboarding's case the mainActivity, of their fragment. The remaining
     * fields are providers that several screens share, for example the business account
     * repositories.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        public final MainActivity activity;
        /**
         * The per-screen injector factories are held as untyped providers. Code that reads them
         * must cast to the factory type it expects.
         */
        public Provider<Object> addToSpaceInjectorFactoryProvider;
        public Provider<Object> accountInjectorFactoryProvider;
        public Provider<Object> cellDataSettingsInjectorFactoryProvider;
        public Provider<Object> billingInjectorFactoryProvider;
        public Provider<Object> addSpaceInjectorFactoryProvider;
        public Provider<Object> gridSpaceInjectorFactoryProvider;
        public Provider<Object> welcomeInjectorFactoryProvider;
        public Provider<Object> upgradeBusinessInjectorFactoryProvider;
        public Provider<Object> createBusinessInjectorFactoryProvider;
        public Provider<Object> infoBusinessInjectorFactoryProvider;
        /**
         * Passed unresolved into the InfoBusiness view model factory.
         */
        public Provider<SelectAccountUseCase> selectAccountUseCaseProvider;
        /**
         * Shared by CreateBusinessSubcomponent and InfoBusinessSubcomponent. Both view models
         * therefore draw from the same provider object.
         */
        public Provider<CreateBusinessAccountRepository> createBusinessAccountRepositoryProvider;
        public Provider<UpgradeBusinessAccountRepository> upgradeBusinessAccountRepositoryProvider;

        /**
         * Turns a bare AddToSpaceBottomSheet into its subcomponent. The marker given to the
         * constructor is not stored.
         */
        public final class AddToSpaceSubcomponentFactory implements AndroidInjector.Factory {
            public AddToSpaceSubcomponentFactory(AddToSpaceFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                // A wrong type fails here with ClassCastException. A null passes the cast, so the
                // requireNonNull on the next line is what rejects it.
                AddToSpaceBottomSheet bottomSheet = (AddToSpaceBottomSheet) instance;
                Objects.requireNonNull(bottomSheet);
                // Factories in this class pass null as the second constructor argument of the
                // subcomponent they build.
                return new AddToSpaceSubcomponent(bottomSheet, null);
            }
        }

        /**
         * Chains fragment, then item list, then view model. A DeleteFragment gets a view model
         * factory whose model is built from items taken from that fragment.
         */
        public final class DeleteSubcomponent implements AndroidInjector {
            public Provider<DeleteFragment> fragmentProvider;
            public Provider<List<NordeBexItem>> nordeBexItemsProvider;
            public Provider<DeleteFragmentViewModel> viewModelProvider;

            public DeleteSubcomponent(DeleteFragment fragment, DeleteInjectorMarker marker) {
                // Wraps the concrete fragment so it can be supplied through the Provider
                // interface. The same object is stored in fragmentProvider and handed to the items
                // factory.
                InstanceFactory fragmentFactory = (InstanceFactory) (fragmentProvider = new InstanceFactory<>(fragment));
                // Built on the fragment provider with selector 29 and stored as the provider of
                // the item list. The raw double cast means the compiler does not check that the
                // produced value really is a List<NordeBexItem>.
                ContentProviderFactory itemsFactory = (ContentProviderFactory) (nordeBexItemsProvider = (Provider<List<NordeBexItem>>) (Provider) new ContentProviderFactory(fragmentFactory, 29));
                // A single shared mapper taken from its holder, not a provider built per
                // subcomponent.
                ContentMapperFactory mapperFactory = ContentMapperFactory.InstanceHolder.INSTANCE;
                // Read from the activity subcomponent, so every delete screen under one activity
                // uses the same repository provider.
                Provider<SpaceContentRepository> contentRepository = MainActivitySubcomponent.this.nordeBexRepositoryProvider;
                // Argument order is positional behind raw types: items, mapper, repository,
                // selector 17. Swapping them would still compile.
                viewModelProvider = (Provider<DeleteFragmentViewModel>) (Provider) new TripleProviderFactory(itemsFactory, mapperFactory, contentRepository, 17);
            }

            /**
             * Sets only viewModelFactory. No injector, progress owner or analytics are written for
             * this fragment.
             */
            @Override
            public void inject(Object instance) {
                ((DeleteFragment) instance).viewModelFactory = new ViewModelFactory<>(viewModelProvider);
            }
        }

        /**
         * Unlike most factories here, it builds AccountSubcomponent from the fragment alone, with
         * no second argument.
         */
        public final class AccountSubcomponentFactory implements AndroidInjector.Factory {
            public AccountSubcomponentFactory(AccountFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AccountFragment fragment = (AccountFragment) instance;
                Objects.requireNonNull(fragment);
                return new AccountSubcomponent(fragment);
            }
        }

        /**
         * Cast-and-check factory for the cell data settings screen. A null or mistyped instance
         * throws before any subcomponent is built.
         */
        public final class CellDataSettingsSubcomponentFactory implements AndroidInjector.Factory {
            public CellDataSettingsSubcomponentFactory(CellDataSettingsFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                CellDataSettingsFragment fragment = (CellDataSettingsFragment) instance;
                Objects.requireNonNull(fragment);
                return new CellDataSettingsSubcomponent(fragment, null);
            }
        }

        /**
         * Cast-and-check factory for the billing screen.
         */
        public final class BillingSubcomponentFactory implements AndroidInjector.Factory {
            public BillingSubcomponentFactory(BillingFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                BillingFragment fragment = (BillingFragment) instance;
                Objects.requireNonNull(fragment);
                return new BillingSubcomponent(fragment, null);
            }
        }

        /**
         * Cast-and-check factory for the add-space screen.
         */
        public final class AddSpaceSubcomponentFactory implements AndroidInjector.Factory {
            public AddSpaceSubcomponentFactory(AddSpaceFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                AddSpaceFragment fragment = (AddSpaceFragment) instance;
                Objects.requireNonNull(fragment);
                return new AddSpaceSubcomponent(fragment, null);
            }
        }

        /**
         * Cast-and-check factory for the grid-space screen.
         */
        public final class GridSpaceSubcomponentFactory implements AndroidInjector.Factory {
            public GridSpaceSubcomponentFactory(GridSpaceFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                GridSpaceFragment fragment = (GridSpaceFragment) instance;
                Objects.requireNonNull(fragment);
                return new GridSpaceSubcomponent(fragment, null);
            }
        }

        /**
         * Keeps no state. The constructor ignores the fragment, and inject() works on the instance
         * it is given.
         */
        public final class WelcomeSubcomponent implements AndroidInjector {
            public WelcomeSubcomponent(WelcomeFragment fragment) {}

            @Override
            public void inject(Object instance) {
                WelcomeFragment fragment = (WelcomeFragment) instance;
                // Gives the fragment the activity-level injector from the enclosing subcomponent,
                // not a new one.
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                MainActivitySubcomponent subcomponent = MainActivitySubcomponent.this;
                fragment.progressOwner = subcomponent.activity;
                // Fetched from the locator on every inject, not through analyticsManagerProvider.
                // A null here throws before the field is written.
                AnalyticsManager analyticsManager = AppComponent.this.serviceLocator.analyticsManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
            }
        }

        public final class WelcomeSubcomponentFactory implements AndroidInjector.Factory {
            public WelcomeSubcomponentFactory(WelcomeFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                WelcomeFragment fragment = (WelcomeFragment) instance;
                Objects.requireNonNull(fragment);
                return new WelcomeSubcomponent(fragment);
            }
        }

        /**
         * Builds an event parser from Moshi, then a view model from that parser plus the
         * activity-level upgrade repository.
         */
        public final class UpgradeBusinessSubcomponent implements AndroidInjector {
            public Provider<EventParser<UpgradeBusinessAccountWebViewEvent>> eventParserProvider;
            public Provider<UpgradeBusinessAccountWebViewFragmentViewModel> viewModelProvider;

            public UpgradeBusinessSubcomponent(UpgradeBusinessAccountWebViewFragment fragment, UpgradeBusinessInjectorMarker marker) {
                Provider<Moshi> moshi = AppComponent.this.moshiProvider;
                // The assignment inside the argument both stores eventParserProvider and passes
                // that same object to the view model factory. Selector 14 with Moshi is also used
                // by CreateBusinessSubcomponent, but the cast gives each a different event type.
                viewModelProvider = UpgradeBusinessAccountWebViewFragmentViewModel_Factory.create(eventParserProvider = (Provider<EventParser<UpgradeBusinessAccountWebViewEvent>>) (Provider) new SingleProviderFactory(moshi,
                        14), MainActivitySubcomponent.this.upgradeBusinessAccountRepositoryProvider);
            }

            @Override
            public void inject(Object instance) {
                UpgradeBusinessAccountWebViewFragment fragment = (UpgradeBusinessAccountWebViewFragment) instance;
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                fragment.progressOwner = MainActivitySubcomponent.this.activity;
                // Sets the view model factory through the members-injector helper rather than
                // direct field assignment. A new ViewModelFactory wraps the stored provider on
                // each inject.
                UpgradeBusinessAccountWebViewFragment_MembersInjector.injectFactory(fragment, new ViewModelFactory<>(viewModelProvider));
            }
        }

        public final class UpgradeBusinessSubcomponentFactory implements AndroidInjector.Factory {
            public UpgradeBusinessSubcomponentFactory(UpgradeBusinessFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                UpgradeBusinessAccountWebViewFragment fragment = (UpgradeBusinessAccountWebViewFragment) instance;
                Objects.requireNonNull(fragment);
                return new UpgradeBusinessSubcomponent(fragment, null);
            }
        }

        /**
         * Mirrors UpgradeBusinessSubcomponent for the create flow. Its view model pairs a
         * create-event parser with the create repository from the activity subcomponent.
         */
        public final class CreateBusinessSubcomponent implements AndroidInjector {
            public Provider<EventParser<CreateBusinessAccountWebViewEvent>> eventParserProvider;
            public Provider<CreateBusinessAccountWebViewFragmentViewModel> viewModelProvider;

            public CreateBusinessSubcomponent(CreateBusinessAccountWebViewFragment fragment, CreateBusinessInjectorMarker marker) {
                Provider<Moshi> moshi = AppComponent.this.moshiProvider;
                // Same embedded assignment as the upgrade flow. The parser provider is stored and
                // passed in one expression.
                viewModelProvider = CreateBusinessAccountWebViewFragmentViewModel_Factory.create(eventParserProvider = (Provider<EventParser<CreateBusinessAccountWebViewEvent>>) (Provider) new SingleProviderFactory(moshi,
                        14), MainActivitySubcomponent.this.createBusinessAccountRepositoryProvider);
            }

            @Override
            public void inject(Object instance) {
                CreateBusinessAccountWebViewFragment fragment = (CreateBusinessAccountWebViewFragment) instance;
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                fragment.progressOwner = MainActivitySubcomponent.this.activity;
                // Each inject creates a fresh ViewModelFactory around the same provider built in
                // the constructor.
                CreateBusinessAccountWebViewFragment_MembersInjector.injectFactory(fragment, new ViewModelFactory<>(viewModelProvider));
            }
        }

        public final class CreateBusinessSubcomponentFactory implements AndroidInjector.Factory {
            public CreateBusinessSubcomponentFactory(CreateBusinessFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                CreateBusinessAccountWebViewFragment fragment = (CreateBusinessAccountWebViewFragment) instance;
                Objects.requireNonNull(fragment);
                return new CreateBusinessSubcomponent(fragment, null);
            }
        }

        /**
         * Combines app-level config and session providers with activity-level account providers
         * into one InfoBusinessViewModel provider.
         */
        public final class InfoBusinessSubcomponent implements AndroidInjector {
            public Provider<GetBusinessInfoUseCase> getBusinessInfoUseCaseProvider;
            public Provider<BusinessAccountSource> businessAccountSourceProvider;
            public Provider<BusinessAccountRepository> businessAccountRepositoryProvider;
            public Provider<InfoBusinessViewModel> viewModelProvider;

            public InfoBusinessSubcomponent(InfoBusinessFragment fragment, InfoBusinessInjectorMarker marker) {
                AppComponent appComponent = AppComponent.this;
                Provider<WebConfigSource> webConfigSource = appComponent.webConfigSourceProvider;
                // Selector 20 on SingleProviderFactory over the web config source. The result is
                // typed as the get-business-info use case.
                getBusinessInfoUseCaseProvider = (Provider<GetBusinessInfoUseCase>) (Provider) new SingleProviderFactory(webConfigSource, 20);
                // Nested from the inside out: from() wraps spaceConfigSourceProvider into the
                // business account source, and create() wraps that source into the repository.
                // Both fields are stored, and the repository factory is also kept in a local for
                // the view model.
                SingleProviderFactory repositoryFactory = (SingleProviderFactory) (businessAccountRepositoryProvider = (Provider<BusinessAccountRepository>) (Provider) SingleProviderFactory.create(businessAccountSourceProvider = (Provider<BusinessAccountSource>) (Provider) SingleProviderFactory.from(appComponent.spaceConfigSourceProvider)));
                Provider<SelectAccountUseCase> selectAccountUseCase = MainActivitySubcomponent.this.selectAccountUseCaseProvider;
                Provider<CreateBusinessAccountRepository> createBusinessAccountRepository = MainActivitySubcomponent.this.createBusinessAccountRepositoryProvider;
                Provider<GetBusinessInfoUseCase> getBusinessInfoUseCase = getBusinessInfoUseCaseProvider;
                AppComponent outerComponent = AppComponent.this;
                Provider<String> baseUrl = outerComponent.baseUrlProvider;
                Provider<SessionStore> sessionStore = outerComponent.sessionStoreProvider;
                // Six providers and selector 2, matched by position. Every argument is a raw
                // Provider, so placing the base URL and session store in swapped slots would
                // compile and fail only at runtime.
                viewModelProvider = (Provider<InfoBusinessViewModel>) (Provider) new SixProviderFactory(selectAccountUseCase, createBusinessAccountRepository, getBusinessInfoUseCase, baseUrl, repositoryFactory, sessionStore, 2);
            }

            @Override
            public void inject(Object instance) {
                InfoBusinessFragment fragment = (InfoBusinessFragment) instance;
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                MainActivitySubcomponent subcomponent = MainActivitySubcomponent.this;
                fragment.progressOwner = subcomponent.activity;
                // A null analytics manager throws here. The view model factory on the last line of
                // this method is then never set.
                AnalyticsManager analyticsManager = AppComponent.this.serviceLocator.analyticsManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
                fragment.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
            }
        }

        /**
         * Cast-and-check factory. It hands the fragment to InfoBusinessSubcomponent, whose
         * providers are all built before inject() runs.
         */
        public final class InfoBusinessSubcomponentFactory implements AndroidInjector.Factory {
            public InfoBusinessSubcomponentFactory(InfoBusinessFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                InfoBusinessFragment fragment = (InfoBusinessFragment) instance;
                Objects.requireNonNull(fragment);
                return new InfoBusinessSubcomponent(fragment, null);
            }
        }

        /**
         * Keeps no state. It writes mainActivity rather than the progressOwner field that the
         * other screens use.
         */
        public final class OnboardingSubcomponent implements AndroidInjector {
            public OnboardingSubcomponent(OnboardingFragment fragment) {}

            @Override
            public void inject(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                fragment.mainActivity = MainActivitySubcomponent.this.activity;
            }
        }

        public final class OnboardingSubcomponentFactory implements AndroidInjector.Factory {
            public OnboardingSubcomponentFactory(OnboardingFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                OnboardingFragment fragment = (OnboardingFragment) instance;
                Objects.requireNonNull(fragment);
                return new OnboardingSubcomponent(fragment);
            }
        }

        /**
         * The constructor's fragment is stored because inject() builds the SmartLockController
         * from it, not from the instance argument. If inject() is given a different
         * SignUpFragment, the controller is still tied to the stored one.
         */
        public final class SignUpSubcomponent implements AndroidInjector {
            public final SignUpFragment fragment;
            public Provider<CredentialsHolder> credentialsHolderProvider;
            public Provider<SignUpUseCase> signUpUseCaseProvider;
            public Provider<SignUpViewModel> viewModelProvider;

            public SignUpSubcomponent(SignUpFragment fragment, SignUpInjectorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                Provider<AuthRepository> authRepository = appComponent.authRepositoryProvider;
                // Each sign-up subcomponent builds its own credentials-holder provider over the
                // shared auth repository. Selector 0 is passed, and the same value is used in
                // LoginSubcomponent.
                CoreProvider credentialsFactory = (CoreProvider) (credentialsHolderProvider = new CoreProvider(authRepository, 0));
                Provider<AccountRepository> accountRepository = appComponent.accountRepositoryProvider;
                // Shared validator factory taken from its holder, as is the password validator on
                // the next line. The same instances are used by LoginSubcomponent.
                EmailValidatorFactory emailValidatorFactory = EmailValidatorFactory.InstanceHolder.INSTANCE;
                PasswordValidatorFactory passwordValidatorFactory = PasswordValidatorFactory.InstanceHolder.INSTANCE;
                // Argument order: account repository, email validator, password validator,
                // credentials provider, selector 0. Sign-up gets no network client, whereas the
                // login use case does.
                SignUpUseCaseFactory signUpUseCaseFactory = (SignUpUseCaseFactory) (signUpUseCaseProvider = new SignUpUseCaseFactory(accountRepository, emailValidatorFactory, passwordValidatorFactory, credentialsFactory, 0));
                Provider<AnalyticsManager> analyticsManager = appComponent.analyticsManagerProvider;
                // The same AuthViewModelFactory class serves both auth screens. Here selector 1 is
                // cast to the sign-up view model, while LoginSubcomponent passes 0 and gets a
                // LoginViewModel.
                viewModelProvider = (Provider<SignUpViewModel>) (Provider) new AuthViewModelFactory(signUpUseCaseFactory, analyticsManager, 1);
            }

            @Override
            public void inject(Object instance) {
                SignUpFragment signUpFragment = (SignUpFragment) instance;
                signUpFragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                signUpFragment.progressOwner = MainActivitySubcomponent.this.activity;
                SignUpFragment owner;
                // The stored fragment fills three slots. The other two get empty connection
                // callbacks and an empty credential listener, so those events do nothing on this
                // screen.
                signUpFragment.smartLockController = new SmartLockController(owner = fragment, new EmptyConnectionCallbacks(), owner, owner, new EmptyCredentialListener());
                signUpFragment.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
            }
        }

        public final class SignUpSubcomponentFactory implements AndroidInjector.Factory {
            public SignUpSubcomponentFactory(SignUpFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                SignUpFragment fragment = (SignUpFragment) instance;
                Objects.requireNonNull(fragment);
                return new SignUpSubcomponent(fragment, null);
            }
        }

        /**
         * Same shape as SignUpSubcomponent but with a login use case. The stored fragment also
         * acts as every SmartLockController collaborator.
         */
        public final class LoginSubcomponent implements AndroidInjector {
            public final LoginFragment fragment;
            public Provider<CredentialsHolder> credentialsHolderProvider;
            public Provider<LoginUseCase> loginUseCaseProvider;
            public Provider<LoginViewModel> viewModelProvider;

            public LoginSubcomponent(LoginFragment fragment, LoginInjectorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                Provider<AuthRepository> authRepository = appComponent.authRepositoryProvider;
                CoreProvider credentialsFactory = (CoreProvider) (credentialsHolderProvider = new CoreProvider(authRepository, 0));
                Provider<AccountRepository> accountRepository = appComponent.accountRepositoryProvider;
                Provider<NetworkClient> networkClient = appComponent.networkClientProvider;
                EmailValidatorFactory emailValidatorFactory = EmailValidatorFactory.InstanceHolder.INSTANCE;
                PasswordValidatorFactory passwordValidatorFactory = PasswordValidatorFactory.InstanceHolder.INSTANCE;
                // Unlike sign-up, the login use case also receives the network client provider.
                // Order: account repository, network client, email validator, password validator,
                // credentials provider, selector 0.
                KindedFactory loginUseCaseFactory = (KindedFactory) (loginUseCaseProvider = new KindedFactory(accountRepository, networkClient, emailValidatorFactory, passwordValidatorFactory, credentialsFactory, 0));
                Provider<AnalyticsManager> analyticsManager = appComponent.analyticsManagerProvider;
                // Selector 0 on AuthViewModelFactory. SignUp uses 1 with the same class.
                viewModelProvider = new AuthViewModelFactory(loginUseCaseFactory, analyticsManager, 0);
            }

            @Override
            public void inject(Object instance) {
                LoginFragment loginFragment = (LoginFragment) instance;
                loginFragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                loginFragment.progressOwner = MainActivitySubcomponent.this.activity;
                loginFragment.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
                LoginFragment owner;
                // The stored fragment fills all five slots, including the two that SignUp fills
                // with empty callback and listener objects. So LoginFragment must be assignable to
                // those parameter types.
                loginFragment.smartLockController = new SmartLockController(owner = fragment, owner, owner, owner, owner);
            }
        }

        public final class LoginSubcomponentFactory implements AndroidInjector.Factory {
            public LoginSubcomponentFactory(LoginFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                LoginFragment fragment = (LoginFragment) instance;
                Objects.requireNonNull(fragment);
                return new LoginSubcomponent(fragment, null);
            }
        }

        /**
         * Builds the space list screen. Two item factories are collected into a set, a sorter
         * reads that set, and the sorter, a space selector, a thumbnail use case and
         * activity-level account and event-bus providers feed the view model.
         */
        public final class DesignSubcomponent implements AndroidInjector {
            public final DesignFragment fragment;
            public Provider<GetSpacesUseCase> getSpacesUseCaseProvider;
            public Provider<DesignSpaceItemFactory> spaceItemFactoryProvider;
            public Provider<RemoteConfigHolder> remoteConfigHolderProvider;
            public Provider<DesignCreateSpaceItemFactory> createSpaceItemFactoryProvider;
            public Provider<Set<ItemsProvider<ListItem>>> itemsProvidersProvider;
            public Provider<SpaceItemSorter> spaceItemSorterProvider;
            public Provider<SpaceSelector> spaceSelectorProvider;
            public Provider<GetThumbnailUseCase> thumbnailUseCaseProvider;
            public Provider<DesignSpaceViewModel> viewModelProvider;

            public DesignSubcomponent(DesignFragment fragment, DesignInjectorMarker marker) {
                this.fragment = fragment;
                AppComponent appComponent = AppComponent.this;
                Provider<IntegrationRepository> integrationRepository = appComponent.integrationRepositoryProvider;
                Provider<ItemLookup> itemLookup = appComponent.itemLookupProvider;
                Provider<NameLookup> nameLookup = appComponent.nameLookupProvider;
                // Selector 7 over integration repository, item lookup and name lookup. The result
                // is reused on the next steps as an input to the space item factory.
                TripleProviderFactory getSpacesFactory = (TripleProviderFactory) (getSpacesUseCaseProvider = (Provider<GetSpacesUseCase>) (Provider) new TripleProviderFactory(integrationRepository, itemLookup, nameLookup, 7));
                Provider<MainApplication> applicationProvider = appComponent.applicationProvider;
                Provider<MediaRepository> mediaRepository = appComponent.mediaRepositoryProvider;
                Provider<FileCache> fileCache = appComponent.fileCacheProvider;
                Provider<TransferManager> transferManager = MainActivitySubcomponent.this.transferManagerProvider;
                // Selector 12 with application, media repository, file cache, the get-spaces
                // factory and the activity's transfer manager, in that order. Stored as the design
                // space item factory.
                this.spaceItemFactoryProvider = (Provider<DesignSpaceItemFactory>) (Provider) new KindedFactory(applicationProvider, mediaRepository, fileCache, getSpacesFactory, transferManager, 12);
                // Wraps the remote config source into a holder provider. The cast local is then
                // passed to the create-space item factory.
                ContentProviderFactory remoteConfigFactory = (ContentProviderFactory) (remoteConfigHolderProvider = (Provider<RemoteConfigHolder>) (Provider) ContentProviderFactory.create(appComponent.remoteConfigSourceProvider));
                Provider<MediaRepository> createMediaRepository = AppComponent.this.mediaRepositoryProvider;
                Provider<SpaceEventBus> spaceEventBus = MainActivitySubcomponent.this.spaceEventBusProvider;
                // Selector 29 over media repository, remote config holder and the activity's event
                // bus. The same event bus provider also reaches the view model below.
                createSpaceItemFactoryProvider = (Provider<DesignCreateSpaceItemFactory>) (Provider) new TripleProviderFactory(createMediaRepository, remoteConfigFactory, spaceEventBus, 29);
                // Both item factories feed the set of list item providers.
                SetFactory.Builder setBuilder = SetFactory.builder(2, 0);
                Provider<DesignSpaceItemFactory> spaceItemFactory = this.spaceItemFactoryProvider;
                setBuilder.individualProviders.add(spaceItemFactory);
                Provider<DesignCreateSpaceItemFactory> createSpaceItemFactory = createSpaceItemFactoryProvider;
                setBuilder.individualProviders.add(createSpaceItemFactory);
                // The built set provider is stored and handed, as a SetFactory, to the sorter with
                // selector 20. The sorter therefore sees both item factories.
                SetFactory itemsProviders = (SetFactory) (itemsProvidersProvider = setBuilder.build());
                spaceItemSorterProvider = (Provider<SpaceItemSorter>) (Provider) new SorterFactory(itemsProviders, 20);
                // Built from the theme manager. This same provider object feeds both the thumbnail
                // use case and the view model, so both resolve through one factory.
                CoreProvider spaceSelectorFactory = (CoreProvider) (spaceSelectorProvider = (Provider<SpaceSelector>) (Provider) CoreProvider.create(AppComponent.this.themeManagerProvider));
                AppComponent outerComponent = AppComponent.this;
                // The raw casts let application, theme manager, media repository, network client
                // and space selector be passed without type checks. Their order is what the
                // factory relies on.
                KindedFactory thumbnailFactory = (KindedFactory) (thumbnailUseCaseProvider = (Provider<GetThumbnailUseCase>) (Provider) KindedFactory.create((Provider) outerComponent.applicationProvider, outerComponent.themeManagerProvider, outerComponent.mediaRepositoryProvider, outerComponent.networkClientProvider, (Provider) spaceSelectorFactory));
                Provider<SpaceItemSorter> spaceItemSorter = spaceItemSorterProvider;
                Provider<SpaceSelector> spaceSelector = spaceSelectorProvider;
                Provider<GetSelectedAccountUseCase> getSelectedAccountUseCase = MainActivitySubcomponent.this.getSelectedAccountUseCaseProvider;
                Provider<SpaceEventBus> viewModelEventBus = MainActivitySubcomponent.this.spaceEventBusProvider;
                Provider<AnalyticsManager> analyticsManager = AppComponent.this.analyticsManagerProvider;
                // Six providers with selector 4. The same SixProviderFactory class is used with
                // selector 2 for the InfoBusiness view model.
                viewModelProvider = (Provider<DesignSpaceViewModel>) (Provider) new SixProviderFactory(spaceItemSorter, spaceSelector, thumbnailFactory, getSelectedAccountUseCase, viewModelEventBus, analyticsManager, 4);
            }

            @Override
            public void inject(Object instance) {
                DesignFragment designFragment = (DesignFragment) instance;
                designFragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                designFragment.progressOwner = MainActivitySubcomponent.this.activity;
                designFragment.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
                DesignFragment owner;
                // The adapter receives the fragment stored at construction in all three
                // parameters, not the instance passed to inject().
                designFragment.adapter = new DesignSpaceAdapter(owner = fragment, owner, owner);
                // Fetched directly from the locator at inject time. A null throws after the
                // adapter and view model factory are already set.
                AnalyticsManager analyticsManager = AppComponent.this.serviceLocator.analyticsManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                designFragment.analyticsManager = analyticsManager;
            }
        }

        public final class DesignSubcomponentFactory implements AndroidInjector.Factory {
            public DesignSubcomponentFactory(DesignFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                DesignFragment fragment = (DesignFragment) instance;
                Objects.requireNonNull(fragment);
                return new DesignSubcomponent(fragment, null);
            }
        }

        /**
         * Assembles the root screen's view model from activity-level account providers plus use
         * cases built from the space repository and the theme manager.
         */
        public final class RootSubcomponent implements AndroidInjector {
            public Provider<GetSpaceCountUseCase> getSpaceCountUseCaseProvider;
            public Provider<ObserveSpacesUseCase> observeSpacesUseCaseProvider;
            public Provider<GetThemeUseCase> getThemeUseCaseProvider;
            public Provider<RootViewModel> viewModelProvider;

            public RootSubcomponent(RootFragment fragment, RootInjectorMarker marker) {
                AppComponent appComponent = AppComponent.this;
                Provider<SpaceRepository> spaceRepository = appComponent.spaceRepositoryProvider;
                // The space repository feeds two use cases, told apart only by selectors 11 and
                // 17. Both locals go to the view model factory.
                SingleProviderFactory spaceCountFactory = (SingleProviderFactory) (getSpaceCountUseCaseProvider = (Provider<GetSpaceCountUseCase>) (Provider) new SingleProviderFactory(spaceRepository, 11));
                SingleProviderFactory observeSpacesFactory = (SingleProviderFactory) (observeSpacesUseCaseProvider = (Provider<ObserveSpacesUseCase>) (Provider) new SingleProviderFactory(spaceRepository, 17));
                Provider<ThemeManager> themeManager = appComponent.themeManagerProvider;
                // Selector 15 over the theme manager, typed as the get-theme use case.
                SingleProviderFactory themeFactory = (SingleProviderFactory) (getThemeUseCaseProvider = (Provider<GetThemeUseCase>) (Provider) new SingleProviderFactory(themeManager, 15));
                Provider<GetSelectedAccountUseCase> getSelectedAccountUseCase = MainActivitySubcomponent.this.getSelectedAccountUseCaseProvider;
                Provider<ObserveSelectedAccountUseCase> observeSelectedAccountUseCase = MainActivitySubcomponent.this.observeSelectedAccountUseCaseProvider;
                // Selector 10 on KindedFactory, the same class the Design and Login subcomponents
                // use with other selectors. Argument order is get-selected-account,
                // observe-selected-account, space count, observe spaces, theme.
                viewModelProvider = (Provider<RootViewModel>) (Provider) new KindedFactory(getSelectedAccountUseCase, observeSelectedAccountUseCase, spaceCountFactory, observeSpacesFactory, themeFactory, 10);
            }

            @Override
            public void inject(Object instance) {
                RootFragment fragment = (RootFragment) instance;
                fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
                fragment.progressOwner = MainActivitySubcomponent.this.activity;
                // A new ViewModelFactory wraps the constructor-built provider on each inject.
                // Analytics is then pulled from the locator and null-checked.
                fragment.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
                AnalyticsManager analyticsManager = AppComponent.this.serviceLocator.analyticsManager();
                Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
                fragment.analyticsManager = analyticsManager;
            }
        }

        /**
         * Cast-and-check factory. The RootSubcomponent it returns builds every provider in its
         * constructor.
         */
        public final class RootSubcomponentFactory implements AndroidInjector.Factory {
            public RootSubcomponentFactory(RootFactoryMarker marker) {}

            @Override
            public AndroidInjector create(Object instance) {
                RootFragment fragment = (RootFragment) instance;
                Objects.requireNonNull(fragment);
                return new RootSubcomponent(fragment, null);
            }
        }
    }

    /**
     * Starting point for activity injection. Each create() call makes a new
     * MainActivitySubcomponent, so two calls for the same activity produce separate activity-level
     * provider sets.
     */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
        public MainActivitySubcomponentFactory(MainActivityFactoryMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A non-MainActivity fails on this cast. A null is rejected on the next line before
            // the subcomponent is built with a null marker.
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            return new MainActivitySubcomponent(activity, null);
        }
    }
}
