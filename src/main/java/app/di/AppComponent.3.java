/*
 * Builds the object graph for a MainActivity and the screens it hosts, starting from the
 * ServiceLocator and MainApplication that AppComponent holds. Static provider classes each forward
 * one ServiceLocator accessor and reject a null result. A factory turns a MainActivity into a
 * MainActivitySubcomponent. Its nested factories each cast an incoming screen object, reject null
 * and return a fresh injector. An injector's constructor chains providers into a view-model
 * provider by reading provider fields of the enclosing objects at that moment, and its a method
 * later assigns fields on the screen, so those enclosing fields must be set before any injector is
 * built.
 */
package app.di;

import java.util.Objects;
import java.util.Set;

import account.AccountFragment;
import accountplan.AccountPlanChecker;
import accountplan.AccountPlanSource;
import account.plan.AccountPlanUseCases;
import app.editor.filter.FilterGroupAdapter;
import app.editor.filter.FilterNameAdapter;
import add.factory.AddItemsFactory;
import add.factory.CombinedAddItemsFactory;
import add.factory.IgtvFactory;
import add.factory.InstagramCollageFactory;
import add.factory.MediaPlaceholderFactory;
import app.grid.addtospace.AddToSpaceAdapter;
import app.grid.addtospace.AddToSpaceBottomSheet;
import app.grid.addtospace.AddToSpaceViewModel;
import analytics.AnalyticsManager;
import billing2.SubscriptionBilling;
import app.caption.CaptionPatterns;
import collage.usecase.CollageItemCounter;
import combined.CombinedProvider;
import config.ConfigReader;
import config.ConfigStore;
import content.SpaceContentItemProvider;
import counting.ItemCountProvider;
import cropping.ImageCropper;
import detail.DetailPublishViewModel;
import dialogs.AlbumReleaseFragment;
import editing.EditorSettings;
import editing.EditorUseCase;
import editorfactory.PhotoEditorViewModelFactory;
import app.feature.FeatureFactory;
import app.feature.SelectedSpaceIntegrations;
import filters.FilterGroupProvider;
import filters.FilterGroupProviderFactory;
import filters.FilterLookupProvider;
import filters.FilterLookupProviderFactory;
import filters.FilterState;
import filters.FilterStateFactory;
import filters.FilterTypeProvider;
import filters.FilterTypeProviderFactory;
import filtersources.FilterSettingsFactory;
import filtersources.FilterSourceFactory;
import app.filters.RetrofitFiltersHolder;
import app.filters.RetrofitFiltersSource;
import app.grid3.CanAddMoreGridUseCase;
import app.grid3.GetCurrentSpaceSizeUseCase;
import inject.CoreProvider;
import app.instagram.login.InstagramBusinessFragment;
import integration.DelegatingProvider;
import app.integration.ObserveSpaceIntegrationUseCase;
import items.SpaceItemFactory;
import la.unum.design.MainActivity;
import la.unum.design.MainApplication;
import la.unum.design.collage.introduction.MakeCollageFragment;
import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.editor.view.PhotoEditorFragment;
import la.unum.design.editor.view.PhotoEditorFragmentViewModel;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.integration.InstagramUpgradeFragment;
import la.unum.design.grid.view.publish.PublishPreviewFragment;
import la.unum.design.root.design.add.AddSpaceFragment;
import la.unum.design.root.publish.detail.DetailPublishFragment;
import la.unum.design.root.settings.CellDataSettingsFragment;
import pending.PendingContentFactory;
import pendingcontent.PendingContent;
import app.photoedit.PhotoEditorDialogFragment;
import plans.PlanSource;
import app.publish4.PublishPreviewViewModel;
import app.publish5.PublishFragment;
import publish.usecase.PublishRepositoryHolder;
import publish.usecase.PublishRepositoryRef;
import publish.usecase.RemoteConfigProvider;
import app.usecase.IsPurchasedViaOtherPlatform;
import app.account.repository.AccountRepository;
import app.account.repository.AuthRepository;
import app.account.repository.BusinessAccountRepository;
import app.account.repository.FileStorage;
import app.account.repository.ItemCountSource;
import app.account.repository.ItemLookup;
import app.account.repository.ListSource;
import app.account.repository.SettingsStore;
import app.account.repository.SpaceConfigSource;
import app.account.repository.NordeBexRepository;
import app.account.repository.UserSession;
import publish.flow.ScheduleRepositoryHolder;
import collage.selection.MakeCollageViewModel;
import app.di2.ServiceFactory;
import spacefactory.SpaceProviderFactory;
import spaces.SpaceRepository;
import subscription.SubscriptionState;
import app.provider2.SubscriptionUseCase;
import app.text.edit.TextEditSheet;
import app.upload.RepositoryHolder;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import app.di.viewmodel.ViewModelProviderFactory;

/**
 * Dependency wiring for the application: providers taken from the service locator, and the
 * injectors for the main activity and its fragments.
 */
public final class AppComponent implements le.a_2 {

  /**
   * The ServiceLocator that several injectors query directly on each injection, for example for
   * the AnalyticsManager. It is final, so every injector built from this AppComponent sees the
   * same locator.
   */
  public final ServiceLocator appComponent;

  public final MainApplication application;

  /**
   * These provider fields are public and not final. An injector constructor copies the reference a
   * field holds at that moment, so assigning a new provider later does not reach injectors that
   * already exist, and a field still null at construction leaves a null inside that injector's
   * chain.
   */
  public df.a_2<SpaceRepository> spaceRepositoryProvider;

  public df.a_2<GetSpacesUseCase> getSpacesUseCaseProvider;

  public df.a_2<ConfigReader> configReaderProvider;

  public df.a_2<ConfigStore> configStoreProvider;

  public df.a_2<UserSession> userSessionProvider;

  /**
   * The application provider is read by AddToSpaceInjector, PhotoEditorInjector and
   * PublishPreviewInjector, where it is one input of several item and view-model factories.
   */
  public df.a_2<MainApplication> applicationProvider;

  /**
   * Shared by AddToSpaceInjector, for its Instagram collage and IGTV factories, and by
   * PublishPreviewInjector, for its remote config provider.
   */
  public df.a_2<SpaceConfigSource> spaceConfigSourceProvider;

  /**
   * MakeCollageInjector reads this to build the item count provider that feeds its
   * can-add-more-grid check.
   */
  public df.a_2<ItemCountSource> itemCountSourceProvider;

  /**
   * Creates a MainActivitySubcomponent for a MainActivity; the marker parameter is not read.
   */
  public final class MainActivitySubcomponentFactory implements le.a_2.a_3 {
    public MainActivitySubcomponentFactory(MainActivityMarker marker) {}

    @Override
    public le.a_2 a(Object instance) {
      // An argument that is not a MainActivity fails here with ClassCastException; null passes the
      // cast and is then rejected by requireNonNull with NullPointerException.
      MainActivity activity = (MainActivity) instance;
      Objects.requireNonNull(activity);
      // Each call builds a new subcomponent, so two activities share only the state held by
      // AppComponent, never the per-activity providers.
      return new MainActivitySubcomponent(activity, null);
    }
  }

  /**
   * Calls ServiceLocator.editorSettings() on every get instead of keeping the first result, so
   * each caller sees whatever the locator returns at that moment. The five classes that follow
   * work the same way, each for its own accessor.
   */
  public static class GetEditorSettingsProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetEditorSettingsProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      EditorSettings result = component.editorSettings();
      // A null from the locator becomes a NullPointerException carrying this message at the point
      // of use, instead of silently reaching a consumer.
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  public static class GetItemLookupProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetItemLookupProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      ItemLookup result = component.itemLookup();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  public static class GetAccountRepositoryProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetAccountRepositoryProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AccountRepository result = component.accountRepository();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * The screen injectors in this file do not use this class for their analyticsManager field; they
   * call appComponent.analyticsManager() themselves and apply the same null check inline.
   */
  public static class GetAnalyticsManagerProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetAnalyticsManagerProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AnalyticsManager result = component.analyticsManager();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  public static class GetAuthRepositoryProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetAuthRepositoryProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AuthRepository result = component.authRepository();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  public static class GetSettingsStoreProvider implements df.a_2 {
    public final ServiceLocator component;

    public GetSettingsStoreProvider(ServiceLocator component) {
      this.component = component;
    }

    @Override
    public Object get() {
      SettingsStore result = component.settingsStore();
      Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
      return result;
    }
  }

  /**
   * Per-activity scope. It holds the activity and the providers that the screen injectors below
   * read, either when they are constructed or each time they inject.
   */
  public final class MainActivitySubcomponent implements le.a_2 {
    /**
     * Assigned to the progressOwner field by five of the injectors below, so every such screen
     * injected through this subcomponent gets the same activity.
     */
    public final MainActivity activity;

    /**
     * The injector factory providers are typed as Object, so whatever reads them must cast the
     * result of get before use.
     */
    public df.a_2<Object> albumReleaseInjectorFactoryProvider;

    public df.a_2<Object> albumPreviewInjectorFactoryProvider;

    public df.a_2<Object> cellDataSettingsInjectorFactoryProvider;

    public df.a_2<Object> accountInjectorFactoryProvider;

    public df.a_2<Object> addSpaceInjectorFactoryProvider;

    public df.a_2<Object> publishInjectorFactoryProvider;

    public df.a_2<Object> textEditInjectorFactoryProvider;

    /**
     * Read once, when a MakeCollageInjector is constructed, and captured in its subscription use
     * case provider.
     */
    public df.a_2<PlanSource> planSourceProvider;

    /**
     * Read on each injection into MakeCollageFragment and PhotoEditorFragment; get is called anew
     * every time.
     */
    public df.a_2<SubscriptionBilling> subscriptionBillingProvider;

    /**
     * InstagramBusinessInjector is the only reader, calling get on every injection.
     */
    public df.a_2<ImageCropper> imageCropperProvider;

    /**
     * The pattern every factory below follows: the marker is ignored, the instance is cast to the
     * screen type, null is rejected after the cast, and a new injector is returned on each call.
     */
    public final class AlbumReleaseFactory implements le.a_2.a_3 {
      public AlbumReleaseFactory(AlbumReleaseFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        AlbumReleaseFragment fragment = (AlbumReleaseFragment) instance;
        Objects.requireNonNull(fragment);
        return new AlbumReleaseInjector(fragment, null);
      }
    }

    public final class AlbumPreviewFactory implements le.a_2.a_3 {
      public AlbumPreviewFactory(AlbumPreviewFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        AlbumPreviewFragment fragment = (AlbumPreviewFragment) instance;
        Objects.requireNonNull(fragment);
        return new AlbumPreviewInjector(fragment, null);
      }
    }

    public final class CellDataSettingsFactory implements le.a_2.a_3 {
      public CellDataSettingsFactory(CellDataSettingsFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        CellDataSettingsFragment fragment = (CellDataSettingsFragment) instance;
        Objects.requireNonNull(fragment);
        return new CellDataSettingsInjector(fragment, null);
      }
    }

    public final class AccountFactory implements le.a_2.a_3 {
      public AccountFactory(AccountFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        AccountFragment fragment = (AccountFragment) instance;
        Objects.requireNonNull(fragment);
        return new AccountInjector(fragment, null);
      }
    }

    public final class AddSpaceFactory implements le.a_2.a_3 {
      public AddSpaceFactory(AddSpaceFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        AddSpaceFragment fragment = (AddSpaceFragment) instance;
        Objects.requireNonNull(fragment);
        return new AddSpaceInjector(fragment, null);
      }
    }

    public final class PublishFactory implements le.a_2.a_3 {
      public PublishFactory(PublishFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        PublishFragment fragment = (PublishFragment) instance;
        Objects.requireNonNull(fragment);
        return new PublishInjector(fragment, null);
      }
    }

    /**
     * Keeps nothing from its constructor argument.
     */
    public final class TextEditInjector implements le.a_2 {
      public TextEditInjector(TextEditSheet sheet) {}

      @Override
      public void a(Object instance) {
        // Nothing is injected; the cast only checks the instance type.
        TextEditSheet sheet = (TextEditSheet) instance;
      }
    }

    public final class TextEditFactory implements le.a_2.a_3 {
      public TextEditFactory(TextEditFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        TextEditSheet sheet = (TextEditSheet) instance;
        Objects.requireNonNull(sheet);
        return new TextEditInjector(sheet);
      }
    }

    /**
     * Holds no state; a takes the android injector and the activity from the enclosing
     * subcomponent at the moment of injection.
     */
    public final class InstagramUpgradeInjector implements le.a_2 {
      public InstagramUpgradeInjector(InstagramUpgradeFragment fragment) {}

      @Override
      public void a(Object instance) {
        InstagramUpgradeFragment fragment = (InstagramUpgradeFragment) instance;
        fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
        fragment.progressOwner = MainActivitySubcomponent.this.activity;
      }
    }

    public final class InstagramUpgradeFactory implements le.a_2.a_3 {
      public InstagramUpgradeFactory(InstagramUpgradeFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        InstagramUpgradeFragment fragment = (InstagramUpgradeFragment) instance;
        Objects.requireNonNull(fragment);
        return new InstagramUpgradeInjector(fragment);
      }
    }

    /**
     * The image cropper is requested from imageCropperProvider each time a runs, not once at
     * construction.
     */
    public final class InstagramBusinessInjector implements le.a_2 {
      public InstagramBusinessInjector(InstagramBusinessFragment fragment) {}

      @Override
      public void a(Object instance) {
        ((InstagramBusinessFragment) instance).imageCropper = MainActivitySubcomponent.this.imageCropperProvider.get();
      }
    }

    public final class InstagramBusinessFactory implements le.a_2.a_3 {
      public InstagramBusinessFactory(InstagramBusinessFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        InstagramBusinessFragment fragment = (InstagramBusinessFragment) instance;
        Objects.requireNonNull(fragment);
        return new InstagramBusinessInjector(fragment);
      }
    }

    /**
     * Builds the collage screen's provider chain once, in the constructor, and reuses it for every
     * later call to a.
     */
    public final class MakeCollageInjector implements le.a_2 {
      public df.a_2<SubscriptionUseCase> subscriptionUseCaseProvider;

      public df.a_2<GetCurrentSpaceSizeUseCase> currentSpaceSizeUseCaseProvider;

      public df.a_2<ItemCountProvider> itemCountProvider;

      public df.a_2<CanAddMoreGridUseCase> canAddMoreGridUseCaseProvider;

      public df.a_2<CollageItemCounter> collageItemCounterProvider;

      public df.a_2<MakeCollageViewModel> viewModelProvider;

      /**
       * Each provider reaches its typed field through a double cast via the raw df.a_2 type,
       * because Java rejects a direct cast between unrelated generic types. The annotation
       * silences the resulting unchecked warnings, so a wrong type would surface only as a
       * ClassCastException where a value is used.
       */
      @SuppressWarnings("unchecked")
      public MakeCollageInjector(MakeCollageFragment fragment, MakeCollageInjectorMarker marker) {
        // planSourceProvider is copied from the subcomponent now; if it were still null, the
        // subscription use case would wrap null.
        df.a_2<PlanSource> planSource = MainActivitySubcomponent.this.planSourceProvider;
        // CoreProvider is also used below for item counts and the collage item counter, with
        // different integer arguments; the argument and the field it is cast to are what tell
        // these instances apart.
        CoreProvider subscriptionUseCase = new CoreProvider(planSource, 23);
        this.subscriptionUseCaseProvider = (df.a_2<SubscriptionUseCase>) (df.a_2) subscriptionUseCase;
        AppComponent component = AppComponent.this;
        df.a_2<SpaceRepository> spaceRepository = component.spaceRepositoryProvider;
        SpaceProviderFactory currentSpaceSize = new SpaceProviderFactory(spaceRepository, 9);
        this.currentSpaceSizeUseCaseProvider = (df.a_2<GetCurrentSpaceSizeUseCase>) (df.a_2) currentSpaceSize;
        df.a_2<ItemCountSource> itemCountSource = component.itemCountSourceProvider;
        CoreProvider itemCount = new CoreProvider(itemCountSource, 24);
        this.itemCountProvider = (df.a_2<ItemCountProvider>) (df.a_2) itemCount;
        // Takes the three providers built just above, so they must be created first. The grid
        // check thus rests on plan source, space repository and item count source together.
        CombinedProvider canAddMoreGrid = new CombinedProvider(subscriptionUseCase, currentSpaceSize, itemCount, 6);
        this.canAddMoreGridUseCaseProvider = (df.a_2<CanAddMoreGridUseCase>) (df.a_2) canAddMoreGrid;
        // Draws on the same spaceRepository provider as currentSpaceSize, so both read one
        // repository source.
        CoreProvider collageItemCounter = new CoreProvider(spaceRepository, 2);
        this.collageItemCounterProvider = (df.a_2<CollageItemCounter>) (df.a_2) collageItemCounter;
        // The view model receives only canAddMoreGrid and collageItemCounter; the other fields
        // hold intermediate providers and are not passed to it directly.
        this.viewModelProvider = (df.a_2<MakeCollageViewModel>) (df.a_2) new SpaceItemFactory(canAddMoreGrid, collageItemCounter, 3);
      }

      @Override
      public void a(Object instance) {
        MakeCollageFragment fragment = (MakeCollageFragment) instance;
        fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
        fragment.progressOwner = MainActivitySubcomponent.this.activity;
        // A billing object is requested from the subcomponent's provider on every injection.
        fragment.subscriptionBilling = MainActivitySubcomponent.this.subscriptionBillingProvider.get();
        AnalyticsManager analyticsManager = AppComponent.this.appComponent.analyticsManager();
        // The same null guard as the Get*Provider classes, applied inline.
        Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
        fragment.analyticsManager = analyticsManager;
        // A new ViewModelProviderFactory is made per injection, but each wraps the one
        // viewModelProvider built in the constructor.
        fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
      }
    }

    public final class MakeCollageFactory implements le.a_2.a_3 {
      public MakeCollageFactory(MakeCollageFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        MakeCollageFragment fragment = (MakeCollageFragment) instance;
        Objects.requireNonNull(fragment);
        return new MakeCollageInjector(fragment, null);
      }
    }

    public final class AddToSpaceInjector implements le.a_2 {
      /**
       * The sheet given at construction; a uses this field, not its own argument, when creating
       * the adapter.
       */
      public final AddToSpaceBottomSheet bottomSheet;

      public df.a_2<MediaPlaceholderFactory> mediaPlaceholderFactoryProvider;

      public df.a_2<InstagramCollageFactory> instagramCollageFactoryProvider;

      public df.a_2<IgtvFactory> igtvFactoryProvider;

      public df.a_2<Set<AddItemsFactory>> addItemsFactoriesProvider;

      public df.a_2<CombinedAddItemsFactory> combinedAddItemsFactoryProvider;

      public df.a_2<AddToSpaceViewModel> viewModelProvider;

      @SuppressWarnings("unchecked")
      public AddToSpaceInjector(AddToSpaceBottomSheet bottomSheet, AddToSpaceInjectorMarker marker) {
        this.bottomSheet = bottomSheet;
        AppComponent component = AppComponent.this;
        // All three item factories take the application provider. The Instagram collage factory
        // adds the required space id and the space config; the IGTV factory adds the space config
        // and the space integration.
        df.a_2<MainApplication> mainApplication = component.applicationProvider;
        this.mediaPlaceholderFactoryProvider = (df.a_2<MediaPlaceholderFactory>) (df.a_2) new DelegatingProvider(mainApplication, 9);
        // requiredSpaceIdUseCaseProvider and spaceIntegrationUseCaseProvider are read from the
        // subcomponent at this point, so they must already be assigned.
        df.a_2<RequiredSpaceIdUseCase> requiredSpaceId = MainActivitySubcomponent.this.requiredSpaceIdUseCaseProvider;
        df.a_2<SpaceConfigSource> spaceConfigSource = component.spaceConfigSourceProvider;
        this.instagramCollageFactoryProvider = (df.a_2<InstagramCollageFactory>) (df.a_2) new CombinedProvider(mainApplication, requiredSpaceId, spaceConfigSource, 15);
        df.a_2<ObserveSpaceIntegrationUseCase> spaceIntegration = MainActivitySubcomponent.this.spaceIntegrationUseCaseProvider;
        this.igtvFactoryProvider = (df.a_2<IgtvFactory>) (df.a_2) new CombinedProvider(mainApplication, spaceConfigSource, spaceIntegration, 14);
        // The three providers are added in the order placeholder, Instagram collage, IGTV, and the
        // built result becomes the provider for the whole Set of AddItemsFactory.
        ne.d_2.b_2 builder = ne.d_2.a(3, 0);
        builder.a.add(mediaPlaceholderFactoryProvider);
        builder.a.add(instagramCollageFactoryProvider);
        builder.a.add(igtvFactoryProvider);
        ne.d_2 addItemsFactories = (ne.d_2) builder.a();
        this.addItemsFactoriesProvider = addItemsFactories;
        // The combined factory is fed the set provider and the view model is fed the combined
        // factory, so the view model reaches the three item factories only through it.
        DelegatingProvider combinedAddItemsFactory = new DelegatingProvider(addItemsFactories, 10);
        this.combinedAddItemsFactoryProvider = (df.a_2<CombinedAddItemsFactory>) (df.a_2) combinedAddItemsFactory;
        this.viewModelProvider = (df.a_2<AddToSpaceViewModel>) (df.a_2) new DelegatingProvider(combinedAddItemsFactory, 8);
      }

      @Override
      public void a(Object instance) {
        AddToSpaceBottomSheet sheet = (AddToSpaceBottomSheet) instance;
        sheet.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
        // The adapter gets the bottom sheet stored by the constructor; AddToSpaceFactory created
        // this injector from the same instance that is later passed to a.
        sheet.adapter = new AddToSpaceAdapter(bottomSheet);
      }
    }

    public final class AddToSpaceFactory implements le.a_2.a_3 {
      public AddToSpaceFactory(AddToSpaceFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        AddToSpaceBottomSheet sheet = (AddToSpaceBottomSheet) instance;
        Objects.requireNonNull(sheet);
        return new AddToSpaceInjector(sheet, null);
      }
    }

    public final class PhotoEditorDialogInjector implements le.a_2 {
      public PhotoEditorDialogInjector(PhotoEditorDialogFragment fragment) {}

      @Override
      public void a(Object instance) {
        PhotoEditorDialogFragment fragment = (PhotoEditorDialogFragment) instance;
        // Unlike most injectors here, this one checks the instance for null again after the cast,
        // before assigning the analytics manager.
        Objects.requireNonNull(fragment);
        AnalyticsManager analyticsManager = AppComponent.this.appComponent.analyticsManager();
        Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
        fragment.analyticsManager = analyticsManager;
      }
    }

    public final class PhotoEditorDialogFactory implements le.a_2.a_3 {
      public PhotoEditorDialogFactory(PhotoEditorDialogFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        PhotoEditorDialogFragment fragment = (PhotoEditorDialogFragment) instance;
        Objects.requireNonNull(fragment);
        return new PhotoEditorDialogInjector(fragment);
      }
    }

    /**
     * Holds one editor fragment and builds the filter, plan, space and editor providers that all
     * feed a single PhotoEditorViewModelFactory.
     */
    public final class PhotoEditorInjector implements le.a_2 {
      public final PhotoEditorFragment fragment;

      public df.a_2<PhotoEditorFragment> fragmentProvider;

      public df.a_2<NordeBexItem> nordeBexItemProvider;

      public df.a_2<FilterTypeProvider> filterTypeProvider;

      public df.a_2<FilterGroupProvider> filterGroupProvider;

      public df.a_2<RetrofitFiltersHolder> filtersHolderProvider;

      public df.a_2<RetrofitFiltersSource> filtersSourceProvider;

      public df.a_2<FilterLookupProvider> filterLookupProvider;

      public df.a_2<FilterState> filterStateProvider;

      public df.a_2<AccountPlanChecker> accountPlanCheckerProvider;

      public df.a_2<AccountPlanUseCases> accountPlanUseCasesProvider;

      public df.a_2<EditorUseCase> editorUseCaseProvider;

      public df.a_2<ObserveSpaceUseCase> observeSpaceUseCaseProvider;

      public df.a_2<PhotoEditorFragmentViewModel> viewModelProvider;

      @SuppressWarnings("unchecked")
      public PhotoEditorInjector(PhotoEditorFragment fragment, PhotoEditorInjectorMarker marker) {
        // Kept so that a can build the group and name adapters from this fragment.
        this.fragment = fragment;
        // Wraps the fragment so that nordeBexItemProvider can derive its value from this one
        // fragment.
        this.fragmentProvider = new ne.c<>(fragment);
        ne.c fragmentInstance = (ne.c) fragmentProvider;
        this.nordeBexItemProvider = new SpaceContentItemProvider(fragmentInstance);
        // Each shared factory is wrapped in a caching provider unless it already is one.
        df.a_2 filterTypeFactory = FilterTypeProviderFactory.InstanceHolder.INSTANCE;
        this.filterTypeProvider = !(filterTypeFactory instanceof ne.a_2) ? new ne.a_2<>(filterTypeFactory) : filterTypeFactory;
        df.a_2 filterGroupFactory = FilterGroupProviderFactory.InstanceHolder.INSTANCE;
        this.filterGroupProvider = !(filterGroupFactory instanceof ne.a_2) ? new ne.a_2<>(filterGroupFactory) : filterGroupFactory;
        df.a_2<ListSource> listSource = (df.a_2) AppComponent.this.listSourceProvider;
        // Both filter providers come from the same listSource provider and differ only in their
        // integer argument.
        this.filtersHolderProvider = (df.a_2<RetrofitFiltersHolder>) (df.a_2) new FeatureFactory(listSource, 25);
        this.filtersSourceProvider = (df.a_2<RetrofitFiltersSource>) (df.a_2) new FeatureFactory(listSource, 26);
        FilterLookupProviderFactory filterLookupFactory = FilterLookupProviderFactory.InstanceHolder.INSTANCE;
        df.a_2 filterLookup;
        // The cast to Object lets this instanceof compile whatever the static relation between
        // FilterLookupProviderFactory and ne.a_2; the outcome matches the ternaries used for the
        // type and group providers.
        if ((Object) filterLookupFactory instanceof ne.a_2) {
          filterLookup = filterLookupFactory;
        } else {
          filterLookup = new ne.a_2<>(filterLookupFactory);
        }
        this.filterLookupProvider = filterLookup;
        FilterSourceFactory filterSource = FilterSourceFactory.InstanceHolder.INSTANCE;
        FilterSettingsFactory filterSettings = FilterSettingsFactory.InstanceHolder.INSTANCE;
        // FilterStateFactory receives eight providers and an integer. filterSource and
        // filterSettings are passed as they are; the others are the fields set above, so the
        // filter state and the view model later hold the same provider objects.
        df.a_2 filterState = new FilterStateFactory(nordeBexItemProvider, filterTypeProvider, filterGroupProvider, filtersHolderProvider, filtersSourceProvider, filterSource, filterSettings, filterLookup, 0);
        this.filterStateProvider = !(filterState instanceof ne.a_2) ? new ne.a_2<>(filterState) : filterState;
        AppComponent component = AppComponent.this;
        df.a_2<FileStorage> fileStorage = (df.a_2) component.fileStorageProvider;
        // The plan checker is built from file storage and reaches the view model only inside
        // accountPlanUseCases.
        CoreProvider accountPlanChecker = new CoreProvider(fileStorage, 17);
        this.accountPlanCheckerProvider = (df.a_2<AccountPlanChecker>) (df.a_2) accountPlanChecker;
        df.a_2<AccountPlanSource> accountPlanSource = MainActivitySubcomponent.this.accountPlanSourceProvider;
        df.a_2<SubscriptionState> subscriptionState = (df.a_2) component.subscriptionStateProvider;
        // Combines the subcomponent's accountPlanSourceProvider with the checker and
        // AppComponent's subscriptionStateProvider; both outer fields must be set before this
        // constructor runs.
        this.accountPlanUseCasesProvider = (df.a_2<AccountPlanUseCases>) (df.a_2) new CombinedProvider(accountPlanSource, accountPlanChecker, subscriptionState, 2);
        df.a_2<SpaceRepository> spaceRepository = component.spaceRepositoryProvider;
        this.editorUseCaseProvider = (df.a_2<EditorUseCase>) (df.a_2) new FeatureFactory(spaceRepository, 11);
        // Built by a static helper from the same spaceRepository provider that editorUseCase uses.
        CoreProvider observeSpaceUseCase = (CoreProvider) (df.a_2) CoreProvider.observeSpaceUseCase(spaceRepository);
        this.observeSpaceUseCaseProvider = (df.a_2<ObserveSpaceUseCase>) (df.a_2) observeSpaceUseCase;
        df.a_2<IsPurchasedViaOtherPlatform> purchasedViaOtherPlatform = (df.a_2) component.isPurchasedViaOtherPlatformProvider;
        df.a_2<EditorSettings> editorSettings = (df.a_2) component.editorSettingsProvider;
        df.a_2 mainApplication = component.applicationProvider;
        // Eleven providers in a fixed order. Several are the same objects given to
        // FilterStateFactory above, and three are taken straight from AppComponent fields:
        // purchase platform, editor settings and the application.
        this.viewModelProvider = new PhotoEditorViewModelFactory(nordeBexItemProvider, filterStateProvider, filterLookupProvider, filterTypeProvider, filterGroupProvider, accountPlanUseCasesProvider, editorUseCaseProvider, purchasedViaOtherPlatform, editorSettings, (df.a_2) observeSpaceUseCase, mainApplication);
      }

      @Override
      public void a(Object instance) {
        PhotoEditorFragment editorFragment = (PhotoEditorFragment) instance;
        editorFragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
        editorFragment.progressOwner = MainActivitySubcomponent.this.activity;
        editorFragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
        // Both adapters take the fragment stored at construction, the one the factory passed in.
        editorFragment.groupAdapter = new FilterGroupAdapter(fragment);
        editorFragment.filterAdapter = new FilterNameAdapter(fragment);
        // Billing is requested per injection, as in MakeCollageInjector.
        editorFragment.subscriptionBilling = MainActivitySubcomponent.this.subscriptionBillingProvider.get();
        AnalyticsManager analyticsManager = AppComponent.this.appComponent.analyticsManager();
        Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
        editorFragment.analyticsManager = analyticsManager;
      }
    }

    public final class PhotoEditorFactory implements le.a_2.a_3 {
      public PhotoEditorFactory(PhotoEditorFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        PhotoEditorFragment fragment = (PhotoEditorFragment) instance;
        Objects.requireNonNull(fragment);
        return new PhotoEditorInjector(fragment, null);
      }
    }

    /**
     * Builds a view model from a schedule repository and the fragment's pending content, with no
     * per-activity providers involved.
     */
    public final class DetailPublishInjector implements le.a_2 {
      public df.a_2<ScheduleRepositoryHolder> scheduleRepositoryProvider;

      public df.a_2<DetailPublishFragment> fragmentProvider;

      public df.a_2<PendingContent> pendingContentProvider;

      public df.a_2<DetailPublishViewModel> viewModelProvider;

      @SuppressWarnings("unchecked")
      public DetailPublishInjector(DetailPublishFragment fragment, DetailPublishInjectorMarker marker) {
        df.a_2<NordeBexRepository> nordeBexRepository = (df.a_2) AppComponent.this.nordeBexRepositoryProvider;
        FeatureFactory scheduleRepository = new FeatureFactory(nordeBexRepository, 24);
        this.scheduleRepositoryProvider = (df.a_2<ScheduleRepositoryHolder>) (df.a_2) scheduleRepository;
        this.fragmentProvider = new ne.c<>(fragment);
        ne.c fragmentInstance = (ne.c) fragmentProvider;
        // Pending content derives from the fragment wrapper, so this injector's view model is tied
        // to the one fragment it was built for.
        FeatureFactory pendingContent = new FeatureFactory(fragmentInstance, 18);
        this.pendingContentProvider = (df.a_2<PendingContent>) (df.a_2) pendingContent;
        this.viewModelProvider = (df.a_2<DetailPublishViewModel>) (df.a_2) new PendingContentFactory(scheduleRepository, pendingContent, 12);
      }

      @Override
      public void a(Object instance) {
        DetailPublishFragment fragment = (DetailPublishFragment) instance;
        fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
        fragment.progressOwner = MainActivitySubcomponent.this.activity;
        AnalyticsManager analyticsManager = AppComponent.this.appComponent.analyticsManager();
        Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
        fragment.analyticsManager = analyticsManager;
        fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
      }
    }

    public final class DetailPublishFactory implements le.a_2.a_3 {
      public DetailPublishFactory(DetailPublishFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        DetailPublishFragment fragment = (DetailPublishFragment) instance;
        Objects.requireNonNull(fragment);
        return new DetailPublishInjector(fragment, null);
      }
    }

    /**
     * Builds the publish preview view model from repositories, space integrations, remote config
     * and the fragment's item.
     */
    public final class PublishPreviewInjector implements le.a_2 {
      public df.a_2<PublishRepositoryHolder> publishRepositoryHolderProvider;

      public df.a_2<PublishRepositoryRef> publishRepositoryRefProvider;

      public df.a_2<CurrentSpaceIdUseCase> currentSpaceIdUseCaseProvider;

      public df.a_2<SelectedSpaceIntegrations> selectedSpaceIntegrationsProvider;

      public df.a_2<RemoteConfigProvider> remoteConfigProvider;

      public df.a_2<CaptionPatterns> captionPatternsProvider;

      public df.a_2<RepositoryHolder> repositoryHolderProvider;

      public df.a_2<PublishPreviewFragment> fragmentProvider;

      public df.a_2<NordeBexItem> nordeBexItemProvider;

      public df.a_2<PublishPreviewViewModel> viewModelProvider;

      @SuppressWarnings("unchecked")
      public PublishPreviewInjector(PublishPreviewFragment fragment, PublishPreviewInjectorMarker marker) {
        AppComponent component = AppComponent.this;
        // Read once from AppComponent and shared by the holder and ref providers below.
        df.a_2<NordeBexRepository> nordeBexRepository = (df.a_2) component.nordeBexRepositoryProvider;
        // Both providers come from the same nordeBexRepository provider but are separate
        // objects.
        this.publishRepositoryHolderProvider = (df.a_2<PublishRepositoryHolder>) (df.a_2) new FeatureFactory(nordeBexRepository, 3);
        this.publishRepositoryRefProvider = (df.a_2<PublishRepositoryRef>) (df.a_2) new FeatureFactory(nordeBexRepository, 4);
        // The current space id comes from the spaceRepository provider through a static helper and
        // feeds selectedSpaceIntegrations; the view model does not receive it on its own.
        CoreProvider currentSpaceId = (CoreProvider) (df.a_2) CoreProvider.currentSpaceIdUseCase(component.spaceRepositoryProvider);
        this.currentSpaceIdUseCaseProvider = (df.a_2<CurrentSpaceIdUseCase>) (df.a_2) currentSpaceId;
        // integrationsProvider is read from AppComponent at this moment and paired with the
        // current space id.
        SpaceItemFactory selectedSpaceIntegrations = (SpaceItemFactory) (df.a_2) SpaceItemFactory.selectedSpaceIntegrations(AppComponent.this.integrationsProvider, (df.a_2) currentSpaceId);
        this.selectedSpaceIntegrationsProvider = (df.a_2<SelectedSpaceIntegrations>) (df.a_2) selectedSpaceIntegrations;
        df.a_2<SpaceConfigSource> spaceConfigSource = component.spaceConfigSourceProvider;
        FeatureFactory remoteConfig = new FeatureFactory(spaceConfigSource, 2);
        this.remoteConfigProvider = (df.a_2<RemoteConfigProvider>) (df.a_2) remoteConfig;
        // Caption patterns are built on top of remote config, so both ultimately rest on
        // spaceConfigSource.
        FeatureFactory captionPatterns = new FeatureFactory(remoteConfig, 13);
        this.captionPatternsProvider = (df.a_2<CaptionPatterns>) (df.a_2) captionPatterns;
        df.a_2<BusinessAccountRepository> businessAccountRepository = (df.a_2) component.businessAccountRepositoryProvider;
        FeatureFactory repositoryHolder = new FeatureFactory(businessAccountRepository, 15);
        this.repositoryHolderProvider = (df.a_2<RepositoryHolder>) (df.a_2) repositoryHolder;
        this.fragmentProvider = new ne.c<>(fragment);
        ne.c fragmentInstance = (ne.c) fragmentProvider;
        // The item comes from the fragment wrapper, as in PhotoEditorInjector, but through
        // SpaceProviderFactory rather than SpaceContentItemProvider.
        SpaceProviderFactory nordeBexItem = new SpaceProviderFactory(fragmentInstance, 3);
        this.nordeBexItemProvider = (df.a_2<NordeBexItem>) (df.a_2) nordeBexItem;
        df.a_2<AnalyticsManager> analyticsManager = (df.a_2) component.analyticsManagerProvider;
        df.a_2<MainApplication> mainApplication = component.applicationProvider;
        // Nine providers and an integer. Here analytics reaches the view model through
        // AppComponent's analyticsManagerProvider, while a assigns the fragment's own
        // analyticsManager straight from the ServiceLocator.
        this.viewModelProvider = (df.a_2<PublishPreviewViewModel>) (df.a_2) new ServiceFactory(publishRepositoryHolderProvider, publishRepositoryRefProvider, selectedSpaceIntegrations, analyticsManager, remoteConfig, captionPatterns, repositoryHolder, nordeBexItem, mainApplication, 2);
      }

      @Override
      public void a(Object instance) {
        PublishPreviewFragment fragment = (PublishPreviewFragment) instance;
        fragment.androidInjector = MainActivitySubcomponent.this.androidInjector();
        fragment.progressOwner = MainActivitySubcomponent.this.activity;
        // Every injection wraps the same viewModelProvider built in the constructor.
        fragment.viewModelFactory = new ViewModelProviderFactory<>(viewModelProvider);
        AnalyticsManager analyticsManager = AppComponent.this.appComponent.analyticsManager();
        Objects.requireNonNull(analyticsManager, "Cannot return null from a non-@Nullable component method");
        fragment.analyticsManager = analyticsManager;
      }
    }

    public final class PublishPreviewFactory implements le.a_2.a_3 {
      public PublishPreviewFactory(PublishPreviewFactoryMarker marker) {}

      @Override
      public le.a_2 a(Object instance) {
        PublishPreviewFragment fragment = (PublishPreviewFragment) instance;
        Objects.requireNonNull(fragment);
        // Each call gives the fragment a fresh injector and so a fresh provider chain; nothing is
        // cached between fragments.
        return new PublishPreviewInjector(fragment, null);
      }
    }
  }
}
