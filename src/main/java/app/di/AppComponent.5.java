/*
 * Builds the object graph for the main activity and the fragments it hosts, by composing provider
 * objects by hand. AppComponent holds application-wide providers and a CoreComponent.
 * MainActivityInjectorFactory creates one MainActivityInjector per activity, and that injector's
 * nested factories create one injector per fragment. Each fragment injector composes its provider
 * chain in its constructor, reading providers from the activity injector and from AppComponent
 * through the outer-instance references; inject then copies the results into the fragment's
 * fields. The constructors copy those provider references once, so the outer fields must already
 * be set when a fragment injector is built.
 */
package app.di;

import account.AccountInfoUseCase;
import app.grid3.CurrentUserUseCase;
import app.grid3.LogOutUseCase;
import account.ObserveUserSpacesUseCase;
import analytics.Analytics;
import android.content.SharedPreferences;
import base.BaseFactory;
import app.business.accounts.BusinessAccountItemSorter;
import business.BusinessAccountItemsProvider;
import business.BusinessAccountSelection;
import business.BusinessAccountStore;
import app.business.accounts.BusinessAccountViewHolderFactory;
import app.business.accounts.SwitchBusinessAccountViewModel;
import celldata.IsPhotoUploadOverCellDataEnabledUseCase;
import celldata.IsRoamingUploadEnabledUseCase;
import celldata.IsVideoUploadOverCellDataEnabledUseCase;
import celldata.SetPhotoUploadOverCellDataUseCase;
import celldata.SetRoamingUploadUseCase;
import celldata.SetVideoUploadOverCellDataUseCase;
import com.squareup.moshi.Moshi;
import common.CommonFactory;
import config.AppConfig;
import connect.FacebookConnector;
import connect.FacebookProvider;
import core.CoreFactory;
import core.ObserveIntegrationsUseCase;
import data.DataFactory;
import dialog.InjectedDialogFragment;
import factory.InstanceFactory;
import factory.SetFactory;
import grid.GridFactory;
import inject.Provider;
import injector.Injector;
import integration.BusinessIntegrationDataSource;
import app.integration.GetAllBusinessAccountsUseCase;
import app.integration.IntegrateBusinessInstagramUseCase;
import app.integration.IntegratePersonalInstagramUseCase;
import app.di.IntegrationFactory;
import integration.IntegrationSpaceLinker;
import integration.IntegrationStore;
import integration.ObserveIntegrationUseCase;
import integration.PersonalIntegrationDataSource;
import java.util.Objects;
import java.util.Set;
import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.core.domain.entity.integration.Integration;
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment;
import la.unum.design.grid.view.integration.option.picker.InstagramAccountsPickerFragment;
import la.unum.design.grid.view.spaces.change.ChangeSpaceLayoutFragment;
import la.unum.design.root.business.SwitchBusinessAccountFragment;
import la.unum.design.root.design.add.AddSpaceFragment;
import la.unum.design.root.settings.CellDataSettingsFragment;
import spaces.SpaceAdapter;
import layout.SpaceLayoutRepository;
import spaces.SpaceViewHolder;
import app.ui.list.ItemsProvider;
import app.ui.list.ListItem;
import logout.CacheCleaner;
import logout.PreferencesCleaner;
import logout.SessionCleaner;
import logout.WorkCanceller;
import main.MainFactory;
import media.MediaCache;
import media.MediaStore;
import media.MediaUploader;
import app.instagram2.MidaRexOptionViewModel;
import option.InstagramAccountOptionViewModelFactory;
import picker.InstagramAccountsPickerAdapter;
import account.plan.AccountPlanUseCases;
import plan.GetBusinessAccountsUseCase;
import account.plan.IsBusinessSubscriptionActiveUseCase;
import account.plan.ObserveBusinessSubscriptionActiveUseCase;
import config.RemoteConfigHolder;
import app.account.repository.AccountRepository;
import app.account.repository.BusinessAccountRepository;
import repository.ContentRepository;
import app.account.repository.IntegrationRepository;
import repository.PurchaseRepository;
import repository.SpaceStore;
import repository.SubscriptionRepository;
import repository.UploadSettingsRepository;
import repository.UserRepository;
import resources.ResourcesProvider;
import root.RootFactory;
import root.RootMultiFactory;
import root.RootSingleFactory;
import screen.ScreenFragment;
import account.plan.AccountSelectionUseCase;
import grid.domain.account.GetAccountsUseCase;
import account.plan.GetSelectedAccountUseCase;
import selection.GetUserUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.SelectAccountUseCase;
import selection.SelectedAccountStore;
import account.AccountFragment;
import account.AccountViewModel;
import account.UploadSettingsViewModel;
import shared.SharedFactory;
import space.SpaceRepository;
import space.layout.ChangeSpaceLayoutViewModel;
import sync.SyncScheduler;
import usecase.ObserveSpacesUseCase;
import app.usecase2.ObserveUserUseCase;
import usecase.SyncSpacesUseCase;
import viewmodel.ViewModelFactory;

/**
 * Application dependency graph. Its nested injectors wire {@link MainActivity} and the
 * fragments shown in it.
 */
public final class AppComponent implements Injector {
  /**
   * Source of analytics for the inject methods below; each of them asks it again on every call and
   * fails with a NullPointerException if it returns null.
   */
  public final CoreComponent core;
  public final MainApplication application;
  /**
   * Application-wide providers. Fragment injector constructors copy these references into their
   * own chains, so reassigning a field later does not affect injectors that already exist.
   */
  public Provider<SpaceRepository> spaceRepositoryProvider;
  public Provider<SyncSpacesUseCase> syncSpacesProvider;
  public Provider<MediaStore> mediaStoreProvider;
  public Provider<MediaUploader> mediaUploaderProvider;
  public Provider<MediaCache> mediaCacheProvider;
  public Provider<SpaceStore> spaceStoreProvider;
  public Provider<AccountRepository> accountRepositoryProvider;
  public Provider<AppConfig> appConfigProvider;
  /**
   * Provider of the web URL string that SwitchBusinessAccountInjector hands to its view model
   * factory.
   */
  public Provider<String> webUrlProvider;
  public Provider<SubscriptionRepository> subscriptionRepositoryProvider;
  public Provider<UploadSettingsRepository> uploadSettingsRepositoryProvider;
  /**
   * The three read-side cell-data providers are shared from here, while CellDataSettingsInjector
   * builds the matching setter providers itself.
   */
  public Provider<IsPhotoUploadOverCellDataEnabledUseCase> isPhotoUploadOverCellDataEnabledProvider;
  public Provider<IsVideoUploadOverCellDataEnabledUseCase> isVideoUploadOverCellDataEnabledProvider;
  public Provider<IsRoamingUploadEnabledUseCase> isRoamingUploadEnabledProvider;

  /**
   * Entry point for activity injection: returns a new MainActivityInjector for each MainActivity
   * passed in.
   */
  public final class MainActivityInjectorFactory implements Injector.Factory {
    /**
     * The marker argument is never read.
     */
    public MainActivityInjectorFactory(ActivityFactoryMarker marker) {}

    @Override
    public Injector create(Object instance) {
      // A non-MainActivity argument fails here with a ClassCastException; null passes the cast and
      // is rejected on the next line with a NullPointerException.
      MainActivity activity = (MainActivity) instance;
      Objects.requireNonNull(activity);
      // The second constructor argument is a marker, and null is passed for it.
      return new MainActivityInjector(activity, null);
    }
  }

  /**
   * Adapts CoreComponent.contentRepository to the Provider interface so that graph code can take
   * the repository as a provider. The two classes below follow the same pattern.
   */
  public static class ContentRepositoryProvider implements Provider {
    public final CoreComponent core;

    public ContentRepositoryProvider(CoreComponent core) {
      this.core = core;
    }

    @Override
    public Object get() {
      // Nothing is cached here: each get calls back into the core component, so whether callers
      // share one instance depends on CoreComponent.
      ContentRepository contentRepository = core.contentRepository();
      // A null from the component throws a NullPointerException with this message instead of
      // reaching a consumer.
      Objects.requireNonNull(contentRepository, "Cannot return null from a non-@Nullable component method");
      return contentRepository;
    }
  }

  /**
   * Exposes the core component's Moshi instance as a provider, with the same per-call delegation
   * and null rejection as ContentRepositoryProvider.
   */
  public static class MoshiProvider implements Provider {
    public final CoreComponent core;

    public MoshiProvider(CoreComponent core) {
      this.core = core;
    }

    @Override
    public Object get() {
      Moshi moshi = core.moshi();
      Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
      return moshi;
    }
  }

  /**
   * Exposes the core component's purchase repository as a provider, delegating on every get and
   * rejecting null.
   */
  public static class PurchaseRepositoryProvider implements Provider {
    public final CoreComponent core;

    public PurchaseRepositoryProvider(CoreComponent core) {
      this.core = core;
    }

    @Override
    public Object get() {
      PurchaseRepository purchaseRepository = core.purchaseRepository();
      Objects.requireNonNull(purchaseRepository, "Cannot return null from a non-@Nullable component method");
      return purchaseRepository;
    }
  }

  /**
   * Per-activity scope: holds the activity and the providers its fragment injectors share, so
   * fragments of one activity read the same provider objects for account selection and
   * business-account state.
   */
  public final class MainActivityInjector implements Injector {
    public final MainActivity activity;
    /**
     * Providers of the fragment injector factories, each typed as Object.
     */
    public Provider<Object> screenInjectorFactoryProvider;
    public Provider<Object> dialogInjectorFactoryProvider;
    public Provider<Object> addSpaceInjectorFactoryProvider;
    public Provider<Object> switchBusinessAccountInjectorFactoryProvider;
    public Provider<Object> cellDataSettingsInjectorFactoryProvider;
    public Provider<Object> accountInjectorFactoryProvider;
    public Provider<Object> instagramAccountsPickerInjectorFactoryProvider;
    public Provider<Object> midaRexOptionInjectorFactoryProvider;
    public Provider<Object> changeSpaceLayoutInjectorFactoryProvider;
    public Provider<Object> spaceSharingInjectorFactoryProvider;
    public Provider<Object> addToSpaceInjectorFactoryProvider;
    public Provider<Object> billingInjectorFactoryProvider;
    /**
     * Account-selection and business-account providers that the SwitchBusinessAccountInjector and
     * AccountInjector constructors copy; they must be assigned before either injector is created.
     */
    public Provider<ObserveSelectedAccountUseCase> observeSelectedAccountProvider;
    public Provider<GetSelectedAccountUseCase> getSelectedAccountProvider;
    public Provider<SelectAccountUseCase> selectAccountProvider;
    public Provider<BusinessAccountStore> businessAccountStoreProvider;
    public Provider<BusinessAccountSelection> businessAccountSelectionProvider;

    /**
     * Creates a ScreenInjector for each ScreenFragment.
     */
    public final class ScreenInjectorFactory implements Injector.Factory {
      public ScreenInjectorFactory(ScreenFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        // A wrong type fails at this cast with a ClassCastException, and null fails at
        // requireNonNull. Every factory below applies the same two checks.
        ScreenFragment screen = (ScreenFragment) instance;
        Objects.requireNonNull(screen);
        return new ScreenInjector(screen, null);
      }
    }

    /**
     * Injects dialog fragments with the activity's dispatching injector, a user session and
     * analytics. It holds no state: the dialog passed to the constructor is ignored, and inject
     * works only on its argument.
     */
    public final class DialogInjector implements Injector {
      public DialogInjector(InjectedDialogFragment dialog) {}

      @Override
      public void inject(Object instance) {
        InjectedDialogFragment target = (InjectedDialogFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        // The session is fetched from the provider at each injection, not when the injector is
        // created.
        target.userSession = MainActivityInjector.this.userSessionProvider.get();
        Analytics analytics = AppComponent.this.core.analytics();
        // If the core component returns null analytics, injection stops here with a
        // NullPointerException, after the two fields above have already been set.
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
      }
    }

    /**
     * Builds a DialogInjector for each dialog instance; unlike the other injectors, DialogInjector
     * takes no marker.
     */
    public final class DialogInjectorFactory implements Injector.Factory {
      public DialogInjectorFactory(DialogFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        InjectedDialogFragment dialog = (InjectedDialogFragment) instance;
        Objects.requireNonNull(dialog);
        return new DialogInjector(dialog);
      }
    }

    /**
     * Builds an AddSpaceInjector for each AddSpaceFragment, passing a null marker.
     */
    public final class AddSpaceInjectorFactory implements Injector.Factory {
      public AddSpaceInjectorFactory(AddSpaceFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        AddSpaceFragment fragment = (AddSpaceFragment) instance;
        Objects.requireNonNull(fragment);
        return new AddSpaceInjector(fragment, null);
      }
    }

    /**
     * Builds, once per fragment instance, the provider chain behind the business-account
     * switcher's view model. It keeps the fragment so that inject can build the view-holder
     * factory around it.
     */
    public final class SwitchBusinessAccountInjector implements Injector {
      public final SwitchBusinessAccountFragment fragment;
      public Provider<GetBusinessAccountsUseCase> getBusinessAccountsProvider;
      public Provider<BusinessAccountItemsProvider> businessAccountItemsProvider;
      public Provider<Set<ItemsProvider<ListItem>>> itemsProviders;
      public Provider<BusinessAccountItemSorter> itemSorterProvider;
      public Provider<ObserveBusinessSubscriptionActiveUseCase> observeSubscriptionProvider;
      public Provider<IsBusinessSubscriptionActiveUseCase> isSubscriptionActiveProvider;
      public Provider<SwitchBusinessAccountViewModel> viewModelProvider;

      /**
       * Providers are built in dependency order: business accounts from the account repository;
       * then the items provider over those plus the activity's selection state; then a set of item
       * providers and the sorter over that set; then the subscription checks; and last the view
       * model factory, which takes the sorter. This constructor itself calls get on no provider.
       */
      public SwitchBusinessAccountInjector(SwitchBusinessAccountFragment fragment, SwitchBusinessAccountInjectorMarker marker) {
        this.fragment = fragment;
        Provider<AccountRepository> accountRepository = AppComponent.this.accountRepositoryProvider;
        // The double cast through the raw Provider type is unchecked, so a factory whose product
        // does not match the declared use-case type only fails later, when its value is used.
        GridFactory getBusinessAccounts = (GridFactory) (getBusinessAccountsProvider = (Provider<GetBusinessAccountsUseCase>) (Provider) new GridFactory(accountRepository, 23));
        Provider<ObserveSelectedAccountUseCase> observeSelectedAccount = MainActivityInjector.this.observeSelectedAccountProvider;
        Provider<BusinessAccountStore> businessAccountStore = MainActivityInjector.this.businessAccountStoreProvider;
        Provider<BusinessAccountSelection> businessAccountSelection = MainActivityInjector.this.businessAccountSelectionProvider;
        Provider<GetSelectedAccountUseCase> getSelectedAccount = MainActivityInjector.this.getSelectedAccountProvider;
        businessAccountItemsProvider = (Provider<BusinessAccountItemsProvider>) (Provider) new RootFactory(getBusinessAccounts, observeSelectedAccount, businessAccountStore, businessAccountSelection, getSelectedAccount, 11);
        // The set built here gets exactly one individual provider, the business-account items
        // provider, so the sorter receives a one-element set of item sources.
        SetFactory.Builder setBuilder = SetFactory.builder(1, 0);
        Provider<BusinessAccountItemsProvider> itemsProvider = businessAccountItemsProvider;
        setBuilder.individualProviders.add(itemsProvider);
        SetFactory itemsSet = (SetFactory) (itemsProviders = setBuilder.build());
        itemSorterProvider = (Provider<BusinessAccountItemSorter>) (Provider) new SharedFactory(itemsSet, 19);
        // Builds the subscription-observing provider from the subscription repository, then the
        // is-active provider over it, assigning both fields in one expression. The local variable
        // keeps the is-active provider for the view model factory below.
        GridFactory isSubscriptionActive = (GridFactory) (isSubscriptionActiveProvider = (Provider<IsBusinessSubscriptionActiveUseCase>) (Provider) GridFactory.ofIsSubscriptionActive(observeSubscriptionProvider = (Provider<ObserveBusinessSubscriptionActiveUseCase>) (Provider) GridFactory.ofObserveSubscription(AppComponent.this.subscriptionRepositoryProvider)));
        Provider<BusinessAccountItemSorter> itemSorter = itemSorterProvider;
        Provider<SelectAccountUseCase> selectAccount = MainActivityInjector.this.selectAccountProvider;
        Provider<BusinessAccountStore> accountStore = MainActivityInjector.this.businessAccountStoreProvider;
        AppComponent app = AppComponent.this;
        Provider<AppConfig> appConfig = app.appConfigProvider;
        Provider<String> webUrl = app.webUrlProvider;
        // The view model factory receives, in this order, the sorter, the account selector, the
        // business-account store, the app config, the is-active check and the web URL.
        viewModelProvider = (Provider<SwitchBusinessAccountViewModel>) (Provider) new CommonFactory(itemSorter, selectAccount, accountStore, appConfig, isSubscriptionActive, webUrl, 3);
      }

      @Override
      public void inject(Object instance) {
        SwitchBusinessAccountFragment target = (SwitchBusinessAccountFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.progressOwner = MainActivityInjector.this.activity;
        // The fragment stored at construction, not inject's argument, is passed in both argument
        // positions of the view-holder factory.
        target.viewHolderFactory = new BusinessAccountViewHolderFactory(fragment, fragment);
        Analytics analytics = AppComponent.this.core.analytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
        // The wrapper takes the constructor's view-model provider, so every view model made
        // through this fragment's factory comes from the same chain.
        target.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
      }
    }

    /**
     * Creates a SwitchBusinessAccountInjector for each fragment instance; the injector keeps that
     * fragment for the later view-holder wiring.
     */
    public final class SwitchBusinessAccountInjectorFactory implements Injector.Factory {
      public SwitchBusinessAccountInjectorFactory(SwitchBusinessAccountFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        SwitchBusinessAccountFragment fragment = (SwitchBusinessAccountFragment) instance;
        Objects.requireNonNull(fragment);
        return new SwitchBusinessAccountInjector(fragment, null);
      }
    }

    /**
     * Wires the cell-data upload settings: reads come from the application-wide is-enabled
     * providers, and writes come from three setter providers built here over the upload settings
     * repository.
     */
    public final class CellDataSettingsInjector implements Injector {
      public Provider<SetPhotoUploadOverCellDataUseCase> setPhotoUploadProvider;
      public Provider<SetVideoUploadOverCellDataUseCase> setVideoUploadProvider;
      public Provider<SetRoamingUploadUseCase> setRoamingUploadProvider;
      public Provider<UploadSettingsViewModel> viewModelProvider;

      /**
       * The fragment and marker parameters are not read; the constructor only composes providers.
       */
      public CellDataSettingsInjector(CellDataSettingsFragment fragment, CellDataSettingsInjectorMarker marker) {
        AppComponent app = AppComponent.this;
        Provider<UploadSettingsRepository> uploadSettingsRepository = app.uploadSettingsRepositoryProvider;
        // All three setter factories are built over the same upload settings repository provider.
        // They differ only in their trailing argument and declared type.
        CoreFactory setPhotoUpload = (CoreFactory) (setPhotoUploadProvider = (Provider<SetPhotoUploadOverCellDataUseCase>) (Provider) new CoreFactory(uploadSettingsRepository, 8));
        CoreFactory setVideoUpload = (CoreFactory) (setVideoUploadProvider = (Provider<SetVideoUploadOverCellDataUseCase>) (Provider) new CoreFactory(uploadSettingsRepository, 10));
        CoreFactory setRoamingUpload = (CoreFactory) (setRoamingUploadProvider = (Provider<SetRoamingUploadUseCase>) (Provider) new CoreFactory(uploadSettingsRepository, 9));
        Provider<IsPhotoUploadOverCellDataEnabledUseCase> isPhotoUploadEnabled = app.isPhotoUploadOverCellDataEnabledProvider;
        Provider<IsVideoUploadOverCellDataEnabledUseCase> isVideoUploadEnabled = app.isVideoUploadOverCellDataEnabledProvider;
        Provider<IsRoamingUploadEnabledUseCase> isRoamingUploadEnabled = app.isRoamingUploadEnabledProvider;
        // The view model factory takes the three checks first and the three setters second, each
        // group in photo, video, roaming order.
        viewModelProvider = (Provider<UploadSettingsViewModel>) (Provider) new CommonFactory(isPhotoUploadEnabled, isVideoUploadEnabled, isRoamingUploadEnabled, setPhotoUpload, setVideoUpload, setRoamingUpload, 5);
      }

      @Override
      public void inject(Object instance) {
        CellDataSettingsFragment target = (CellDataSettingsFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.progressOwner = MainActivityInjector.this.activity;
        target.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
        Analytics analytics = AppComponent.this.core.analytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
      }
    }

    public final class CellDataSettingsInjectorFactory implements Injector.Factory {
      public CellDataSettingsInjectorFactory(CellDataSettingsFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        CellDataSettingsFragment fragment = (CellDataSettingsFragment) instance;
        Objects.requireNonNull(fragment);
        return new CellDataSettingsInjector(fragment, null);
      }
    }

    /**
     * Wires the account screen: user and account lookups, account info, log-out, subscription
     * state and the account view model, all composed in the constructor.
     */
    public final class AccountInjector implements Injector {
      public Provider<GetUserUseCase> getUserProvider;
      public Provider<AccountSelectionUseCase> accountSelectionProvider;
      public Provider<CurrentUserUseCase> currentUserProvider;
      public Provider<AccountInfoUseCase> accountInfoProvider;
      public Provider<SessionCleaner> sessionCleanerProvider;
      public Provider<PreferencesCleaner> preferencesCleanerProvider;
      public Provider<CacheCleaner> cacheCleanerProvider;
      public Provider<WorkCanceller> workCancellerProvider;
      public Provider<LogOutUseCase> logOutProvider;
      public Provider<ObserveBusinessSubscriptionActiveUseCase> observeSubscriptionProvider;
      public Provider<IsBusinessSubscriptionActiveUseCase> isSubscriptionActiveProvider;
      public Provider<AccountPlanUseCases> accountPlanProvider;
      public Provider<GetAccountsUseCase> getAccountsProvider;
      public Provider<AccountViewModel> viewModelProvider;

      /**
       * Order matters where a provider is reused: getUser feeds account selection, currentUser
       * feeds account info, the four cleaners feed log-out, and the subscription observer feeds
       * both the is-active check and the view model.
       */
      public AccountInjector(AccountFragment fragment, AccountInjectorMarker marker) {
        AppComponent app = AppComponent.this;
        Provider<UserRepository> userRepository = app.userRepositoryProvider;
        RootSingleFactory getUser = (RootSingleFactory) (getUserProvider = (Provider<GetUserUseCase>) (Provider) new RootSingleFactory(userRepository, 17));
        Provider<SelectedAccountStore> selectedAccountStore = MainActivityInjector.this.selectedAccountStoreProvider;
        Provider<SyncScheduler> syncScheduler = app.syncSchedulerProvider;
        // Account selection combines the activity's selected-account store, the user lookup and
        // the sync scheduler.
        accountSelectionProvider = (Provider<AccountSelectionUseCase>) (Provider) new BaseFactory(selectedAccountStore, getUser, syncScheduler, 2);
        Provider<SpaceStore> spaceStore = app.spaceStoreProvider;
        GridFactory currentUser = (GridFactory) (currentUserProvider = (Provider<CurrentUserUseCase>) (Provider) new GridFactory(spaceStore, 13));
        Provider<SpaceRepository> spaceRepository = app.spaceRepositoryProvider;
        Provider<Moshi> moshi = app.moshiProvider;
        Provider<MainApplication> application = app.applicationProvider;
        accountInfoProvider = (Provider<AccountInfoUseCase>) (Provider) new RootMultiFactory(spaceRepository, currentUser, moshi, application, 5);
        // The session cleaner reads both space providers declared above. spaceStore is the same
        // provider the current-user factory uses.
        DataFactory sessionCleaner = (DataFactory) (sessionCleanerProvider = (Provider<SessionCleaner>) (Provider) new DataFactory(spaceStore, spaceRepository, 7));
        Provider<SharedPreferences> sharedPreferences = app.sharedPreferencesProvider;
        RootSingleFactory preferencesCleaner = (RootSingleFactory) (preferencesCleanerProvider = (Provider<PreferencesCleaner>) (Provider) new RootSingleFactory(sharedPreferences, 28));
        RootSingleFactory cacheCleaner = (RootSingleFactory) (cacheCleanerProvider = (Provider<CacheCleaner>) (Provider) new RootSingleFactory(application, 29));
        RootSingleFactory workCanceller = (RootSingleFactory) (workCancellerProvider = (Provider<WorkCanceller>) (Provider) new RootSingleFactory(application, 27));
        // Log-out is composed from four providers built just above: session, preferences, cache
        // and scheduled-work cleanup.
        logOutProvider = (Provider<LogOutUseCase>) (Provider) new RootMultiFactory(sessionCleaner, preferencesCleaner, cacheCleaner, workCanceller, 4);
        GridFactory isSubscriptionActive = (GridFactory) (isSubscriptionActiveProvider = (Provider<IsBusinessSubscriptionActiveUseCase>) (Provider) GridFactory.ofIsSubscriptionActive(observeSubscriptionProvider = (Provider<ObserveBusinessSubscriptionActiveUseCase>) (Provider) GridFactory.ofObserveSubscription(app.subscriptionRepositoryProvider)));
        Provider<ObserveSelectedAccountUseCase> observeSelectedAccount = MainActivityInjector.this.observeSelectedAccountProvider;
        // The account-plan bundle combines the activity's observed selected account with the
        // is-active check.
        DataFactory accountPlan = (DataFactory) (accountPlanProvider = (Provider<AccountPlanUseCases>) (Provider) new DataFactory(observeSelectedAccount, isSubscriptionActive, 22));
        // outer is the same AppComponent instance as app above; both names read its providers.
        AppComponent outer = AppComponent.this;
        Provider<AccountRepository> accountRepository = outer.accountRepositoryProvider;
        RootSingleFactory getAccounts = (RootSingleFactory) (getAccountsProvider = (Provider<GetAccountsUseCase>) (Provider) new RootSingleFactory(accountRepository, 16));
        Provider<ObserveUserUseCase> observeUser = outer.observeUserProvider;
        Provider<SelectedAccountStore> accountStore = MainActivityInjector.this.selectedAccountStoreProvider;
        Provider<AccountSelectionUseCase> accountSelection = accountSelectionProvider;
        Provider<AccountInfoUseCase> accountInfo = accountInfoProvider;
        Provider<LogOutUseCase> logOut = logOutProvider;
        Provider<ObserveBusinessSubscriptionActiveUseCase> observeSubscription = observeSubscriptionProvider;
        // outerApplication is the same application provider that was passed to the cache and work
        // factories above.
        Provider<MainApplication> outerApplication = outer.applicationProvider;
        // The view model factory receives nine providers: user observation, the selected-account
        // store, account selection, account info, log-out, subscription observation, the account
        // plan, account lookup and the application.
        viewModelProvider = (Provider<AccountViewModel>) (Provider) new MainFactory(observeUser, accountStore, accountSelection, accountInfo, logOut, observeSubscription, accountPlan, getAccounts, outerApplication, 5);
      }

      @Override
      public void inject(Object instance) {
        AccountFragment target = (AccountFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.progressOwner = MainActivityInjector.this.activity;
        target.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
        Analytics analytics = AppComponent.this.core.analytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
        target.versionName = "1.40.5";
      }
    }

    public final class AccountInjectorFactory implements Injector.Factory {
      public AccountInjectorFactory(AccountFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        AccountFragment fragment = (AccountFragment) instance;
        Objects.requireNonNull(fragment);
        return new AccountInjector(fragment, null);
      }
    }

    /**
     * Gives the Instagram accounts picker its adapter. Unlike the other fragment injectors, it
     * builds no providers and sets no analytics or view model factory.
     */
    public final class InstagramAccountsPickerInjector implements Injector {
      public final InstagramAccountsPickerFragment fragment;

      /**
       * Keeps the fragment so that inject can pass it to the adapter; the marker is not read.
       */
      public InstagramAccountsPickerInjector(InstagramAccountsPickerFragment fragment, PickerInjectorMarker marker) {
        this.fragment = fragment;
      }

      @Override
      public void inject(Object instance) {
        InstagramAccountsPickerFragment target = (InstagramAccountsPickerFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.progressOwner = MainActivityInjector.this.activity;
        // The adapter is built around the fragment stored at construction, and a new adapter is
        // created on every inject call.
        target.adapter = new InstagramAccountsPickerAdapter(fragment);
      }
    }

    public final class InstagramAccountsPickerInjectorFactory implements Injector.Factory {
      public InstagramAccountsPickerInjectorFactory(PickerFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        InstagramAccountsPickerFragment fragment = (InstagramAccountsPickerFragment) instance;
        Objects.requireNonNull(fragment);
        return new InstagramAccountsPickerInjector(fragment, null);
      }
    }

    /**
     * Wires the integration option screen: Facebook connection, personal and business Instagram
     * integration, business-account lookup and integration observation, all feeding one view model
     * factory.
     */
    public final class MidaRexOptionInjector implements Injector {
      public Provider<FacebookConnector> facebookConnectorProvider;
      public Provider<PersonalIntegrationDataSource> personalDataSourceProvider;
      public Provider<IntegrationSpaceLinker> spaceLinkerProvider;
      public Provider<IntegratePersonalInstagramUseCase> integratePersonalProvider;
      public Provider<BusinessIntegrationDataSource> businessDataSourceProvider;
      public Provider<IntegrateBusinessInstagramUseCase> integrateBusinessProvider;
      public Provider<GetAllBusinessAccountsUseCase> getAllBusinessAccountsProvider;
      public Provider<MidaRexOptionFragment> fragmentProvider;
      public Provider<String> titleProvider;
      public Provider<Integration> integrationProvider;
      public Provider<ObserveIntegrationUseCase> observeIntegrationProvider;
      public Provider<ObserveIntegrationsUseCase> observeIntegrationsProvider;
      public Provider<MidaRexOptionViewModel> viewModelProvider;

      public MidaRexOptionInjector(MidaRexOptionFragment fragment, OptionInjectorMarker marker) {
        // The Facebook provider here, and the resources provider below, are read from static
        // holders rather than from AppComponent.
        FacebookProvider facebookProvider = FacebookProvider.Holder.INSTANCE;
        facebookConnectorProvider = (Provider<FacebookConnector>) (Provider) new GridFactory(facebookProvider, 25);
        AppComponent app = AppComponent.this;
        Provider<IntegrationRepository> integrationRepository = app.integrationRepositoryProvider;
        // The personal and business data sources are both built over the integration repository
        // provider. One space linker and the activity's integration store are shared by both
        // integrate use cases below.
        IntegrationFactory personalDataSource = (IntegrationFactory) (personalDataSourceProvider = (Provider<PersonalIntegrationDataSource>) (Provider) new IntegrationFactory(integrationRepository, 2));
        GridFactory spaceLinker = new GridFactory(integrationRepository, 26);
        spaceLinkerProvider = (Provider<IntegrationSpaceLinker>) (Provider) spaceLinker;
        Provider<IntegrationStore> integrationStore = MainActivityInjector.this.integrationStoreProvider;
        integratePersonalProvider = (Provider<IntegratePersonalInstagramUseCase>) (Provider) new BaseFactory(personalDataSource, spaceLinker, integrationStore, 13);
        IntegrationFactory businessDataSource = (IntegrationFactory) (businessDataSourceProvider = (Provider<BusinessIntegrationDataSource>) (Provider) new IntegrationFactory(integrationRepository, 3));
        integrateBusinessProvider = (Provider<IntegrateBusinessInstagramUseCase>) (Provider) new BaseFactory(businessDataSource, spaceLinker, integrationStore, 12);
        Provider<BusinessAccountRepository> businessAccountRepository = app.businessAccountRepositoryProvider;
        getAllBusinessAccountsProvider = (Provider<GetAllBusinessAccountsUseCase>) (Provider) new GridFactory(businessAccountRepository, 29);
        // The fragment itself is wrapped as a provider, and the title and integration providers
        // are built over that wrapper, so they depend on the fragment this injector was created
        // for.
        InstanceFactory fragmentInstance = new InstanceFactory<>(fragment);
        fragmentProvider = fragmentInstance;
        titleProvider = (Provider<String>) (Provider) new GridFactory(fragmentInstance, 1);
        integrationProvider = new GridFactory(fragmentInstance, 0);
        observeIntegrationProvider = (Provider<ObserveIntegrationUseCase>) (Provider) new IntegrationFactory(integrationRepository, 1);
        // The plural integrations observer is kept in a local variable as well as in its field,
        // because it is passed straight to the view model factory.
        CoreFactory observeIntegrations = (CoreFactory) (observeIntegrationsProvider = CoreFactory.ofObserveIntegrations(integrationRepository));
        Provider<FacebookConnector> facebookConnector = facebookConnectorProvider;
        ResourcesProvider resources = ResourcesProvider.Holder.INSTANCE;
        Provider<IntegratePersonalInstagramUseCase> integratePersonal = integratePersonalProvider;
        Provider<IntegrateBusinessInstagramUseCase> integrateBusiness = integrateBusinessProvider;
        Provider<GetAllBusinessAccountsUseCase> getAllBusinessAccounts = getAllBusinessAccountsProvider;
        // The view model gets analytics through AppComponent's analytics provider, while inject
        // below takes analytics directly from the core component.
        Provider<Analytics> analytics = AppComponent.this.analyticsProvider;
        Provider<String> title = titleProvider;
        Provider<Integration> integration = integrationProvider;
        Provider<IntegrationStore> store = MainActivityInjector.this.integrationStoreProvider;
        Provider<ObserveIntegrationUseCase> observeIntegration = observeIntegrationProvider;
        // The connector provider is passed as both the first and the last argument, so any change
        // to that binding reaches both parameters.
        viewModelProvider = new InstagramAccountOptionViewModelFactory(facebookConnector, resources, integratePersonal, integrateBusiness, getAllBusinessAccounts, analytics, title, integration, store, observeIntegration, observeIntegrations, facebookConnector);
      }

      @Override
      public void inject(Object instance) {
        MidaRexOptionFragment target = (MidaRexOptionFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        MainActivityInjector activityInjector = MainActivityInjector.this;
        target.progressOwner = activityInjector.activity;
        Analytics analytics = AppComponent.this.core.analytics();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        target.analytics = analytics;
        target.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
      }
    }

    public final class MidaRexOptionInjectorFactory implements Injector.Factory {
      public MidaRexOptionInjectorFactory(OptionFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        MidaRexOptionFragment fragment = (MidaRexOptionFragment) instance;
        Objects.requireNonNull(fragment);
        return new MidaRexOptionInjector(fragment, null);
      }
    }

    /**
     * Wires the space layout picker: a layout repository backed by remote config, two
     * space-observation use cases and a view model. It keeps the fragment for the adapter.
     */
    public final class ChangeSpaceLayoutInjector implements Injector {
      public final ChangeSpaceLayoutFragment fragment;
      public Provider<RemoteConfigHolder> remoteConfigHolderProvider;
      public Provider<SpaceLayoutRepository> spaceLayoutRepositoryProvider;
      public Provider<ObserveSpacesUseCase> observeSpacesProvider;
      public Provider<ObserveUserSpacesUseCase> observeUserSpacesProvider;
      public Provider<ChangeSpaceLayoutViewModel> viewModelProvider;

      public ChangeSpaceLayoutInjector(ChangeSpaceLayoutFragment fragment, ChangeSpaceLayoutInjectorMarker marker) {
        this.fragment = fragment;
        // Builds the remote-config holder from the application's remote-config provider, then the
        // space layout repository over it, assigning both fields in one expression. The local
        // variable keeps the repository for the view model.
        IntegrationFactory spaceLayoutRepository = (IntegrationFactory) (spaceLayoutRepositoryProvider = (Provider<SpaceLayoutRepository>) (Provider) IntegrationFactory.ofSpaceLayoutRepository(remoteConfigHolderProvider = (Provider<RemoteConfigHolder>) (Provider) CoreFactory.ofRemoteConfig(AppComponent.this.remoteConfigProvider)));
        Provider<SpaceRepository> spaceRepository = AppComponent.this.spaceRepositoryProvider;
        // Both space observers are built over the same space repository provider: one is bound as
        // ObserveSpacesUseCase and the other as ObserveUserSpacesUseCase.
        RootSingleFactory observeSpaces = (RootSingleFactory) (observeSpacesProvider = (Provider<ObserveSpacesUseCase>) (Provider) new RootSingleFactory(spaceRepository, 7));
        GridFactory observeUserSpaces = (GridFactory) (observeUserSpacesProvider = (Provider<ObserveUserSpacesUseCase>) (Provider) new GridFactory(spaceRepository, 4));
        viewModelProvider = (Provider<ChangeSpaceLayoutViewModel>) (Provider) new BaseFactory(spaceLayoutRepository, observeSpaces, observeUserSpaces, 21);
      }

      @Override
      public void inject(Object instance) {
        ChangeSpaceLayoutFragment target = (ChangeSpaceLayoutFragment) instance;
        target.androidInjector = MainActivityInjector.this.dispatchingInjector();
        target.progressOwner = MainActivityInjector.this.activity;
        target.viewModelFactory = new ViewModelFactory<>(viewModelProvider);
        // A new adapter is built on each inject, around the stored fragment and with
        // SpaceViewHolder's Radio check style.
        target.spaceAdapter = new SpaceAdapter(fragment, SpaceViewHolder.CheckStyle.Radio);
      }
    }

    /**
     * Creates a ChangeSpaceLayoutInjector for each fragment after the usual cast and null check.
     */
    public final class ChangeSpaceLayoutInjectorFactory implements Injector.Factory {
      public ChangeSpaceLayoutInjectorFactory(ChangeSpaceLayoutFactoryMarker marker) {}

      @Override
      public Injector create(Object instance) {
        ChangeSpaceLayoutFragment fragment = (ChangeSpaceLayoutFragment) instance;
        Objects.requireNonNull(fragment);
        return new ChangeSpaceLayoutInjector(fragment, null);
      }
    }
  }
}
