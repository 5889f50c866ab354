/*
 * Builds one of thirty objects from a single upstream provider, chosen by the integer kind fixed
 * at construction. get() sends the kind to a private builder. That builder calls provider.get()
 * once, casts the result to the type its kind needs and passes it to a new object's one-argument
 * constructor. Nothing is cached, so each get() yields a fresh instance and reads the upstream
 * provider again. The four static ofKind methods pair a typed provider with kinds 6, 11, 12 and
 * 25. Every other kind is set up through the public constructor, and the caller must match the
 * provider's value type to the kind.
 */
package inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.di.Releasable;

import app.account.repository.AccountRepository;
import app.account.repository.BusinessAccountRepository;
import app.account.repository.ItemCountSource;
import app.account.repository.SpaceConfigSource;
import app.account.repository.SpaceSyncRepository;
import app.account.repository.UserSession;

import collage.usecase.CollageItemCounter;

import app.collage.ColorPickerViewModel;
import app.colorpicker.ColorItemSelector;

import connectivity.ConnectivityStateFlowImpl;

import app.media.upload.MediaStoreUriFinder;

import grid.domain.account.GetUNUMPlanUseCase;
import app.usecase.UserRepositoryHolder;

import app.di3.PreferencesHolder;
import app.di3.RestartableHolder;

import app.domain.repository.SpaceRepository;

import app.feature.IsRevenueCatEnabledUseCase;
import app.repository.FeatureConfigImpl;
import spaceusage.PendingItemCountUseCase;
import spaceusage.TotalItemCountUseCase;

import app.provider2.GetCurrentPlanUseCase;
import app.provider2.PaymentUseCase;
import app.provider2.SubscriptionUseCase;

import app.usecase2.ContextHolder;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import app.usecase2.SpaceItemMapper;
import app.usecase2.SpaceRepositoryHolder;
import app.usecase2.SpaceSelector;
import app.usecase2.SyncFlagSetter;

import account.plan.AccountSelectionUseCase;
import account.plan.AccountSource;
import account.plan.GetSelectedAccountUseCase;
import account.plan.IsBusinessSubscriptionActiveUseCase;
import account.plan.ObserveBusinessSubscriptionActiveUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.SelectAccountUseCase;

/**
 * Implements the raw dagger.internal.Factory, so get() returns Object and callers cast the result
 * to the type their kind builds.
 */
public final class CoreProvider implements dagger.internal.Factory {
    /**
     * The one source every kind reads. Its raw type means the value's type is checked only by the
     * cast in the chosen builder, so a mismatch throws ClassCastException when get() runs, not at
     * construction.
     */
    public final javax.inject.Provider provider;

    // Selects which binding get() creates.
    public final int kind;

    /**
     * Stores both values without checks. A null provider fails with a NullPointerException at the
     * first get(), because every branch calls provider.get(). A kind outside 0 to 28 is accepted
     * and later routed to the default branch.
     */
    public CoreProvider(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    /**
     * Typed entry for kind 6. The type argument matches the SpaceRepository cast in
     * createCurrentSpaceIdUseCase, so a provider declared with another type argument does not
     * compile here instead of failing in get().
     */
    public static CoreProvider ofKind6(javax.inject.Provider<SpaceRepository> provider) {
        return new CoreProvider(provider, 6);
    }

    /**
     * Kind 11 reads the same SpaceRepository type as kind 6 but builds a RequiredSpaceIdUseCase.
     */
    public static CoreProvider ofKind11(javax.inject.Provider<SpaceRepository> provider) {
        return new CoreProvider(provider, 11);
    }

    /**
     * Kind 12 wraps the SpaceRepository in a SpaceSelector.
     */
    public static CoreProvider ofKind12(javax.inject.Provider<SpaceRepository> provider) {
        return new CoreProvider(provider, 12);
    }

    /**
     * Kind 25 casts to ItemCountSource, the same input kind 24 reads. Kind 24 has no typed
     * shortcut and goes through the constructor.
     */
    public static CoreProvider ofKind25(javax.inject.Provider<ItemCountSource> provider) {
        return new CoreProvider(provider, 25);
    }

    @Override
    public Object get() {
        // No cache is involved: two get() calls on one instance return two distinct objects, each
        // built from a new provider.get() result. Example: kind 6 calls
        // createCurrentSpaceIdUseCase, which casts the value to SpaceRepository and wraps it.
        switch (kind) {
            case 0:
                return createUserSessionHolder();
            case 1:
                return createColorPickerViewModel();
            case 2:
                return createCollageItemCounter();
            case 3:
                return createConnectivityStateFlow();
            case 4:
                return createContextHolder();
            case 5:
                return createSpaceItemMapper();
            case 6:
                return createCurrentSpaceIdUseCase();
            case 7:
                return createSpaceRepositoryHolder();
            case 8:
                return createObserveSpaceUseCase();
            case 9:
                return createGetSpacesUseCase();
            case 10:
                return createObserveUserUseCase();
            case 11:
                return createRequiredSpaceIdUseCase();
            case 12:
                return createSpaceSelector();
            case 13:
                return createSyncFlagSetter();
            case 14:
                return createGetSelectedAccountUseCase();
            case 15:
                return createIsBusinessSubscriptionActiveUseCase();
            case 16:
                return createAccountSelectionUseCase();
            case 17:
                return createObserveBusinessSubscriptionActiveUseCase();
            case 18:
                return createAccountSource();
            case 19:
                return createObserveSelectedAccountUseCase();
            case 20:
                return createSelectAccountUseCase();
            case 21:
                return createGetCurrentPlanUseCase();
            case 22:
                return createPaymentUseCase();
            case 23:
                return createSubscriptionUseCase();
            case 24:
                return createTotalItemCountUseCase();
            case 25:
                return createPendingItemCountUseCase();
            case 26:
                return createIsRevenueCatEnabledUseCase();
            case 27:
                return createAppContextHolder();
            case 28:
                return createPreferencesHolder();
            // Catches every value outside 0 to 28, including negatives. Kind 29 and kind -1 both
            // build a RestartableHolder, so for them the provider must supply a Releasable.
            default:
                return createRestartableHolder();
        }
    }

    /**
     * Kinds 0, 10 and 13 all cast to UserSession, so one such provider fits any of the three, each
     * wrapping it in a different class.
     */
    private UserRepositoryHolder createUserSessionHolder() {
        UserSession provider = (UserSession) this.provider.get();
        return new UserRepositoryHolder(provider);
    }

    private ColorPickerViewModel createColorPickerViewModel() {
        ColorItemSelector provider = (ColorItemSelector) this.provider.get();
        return new ColorPickerViewModel(provider);
    }

    /**
     * Kind 2 is one of seven kinds (2, 6, 7, 8, 9, 11 and 12) whose builders cast the value to
     * SpaceRepository.
     */
    private CollageItemCounter createCollageItemCounter() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new CollageItemCounter(provider);
    }

    /**
     * Kind 3 needs an Application specifically. A Context that is not an Application, which kinds
     * 4 and 27 accept, throws ClassCastException here.
     */
    private ConnectivityStateFlowImpl createConnectivityStateFlow() {
        Application provider = (Application) this.provider.get();
        return new ConnectivityStateFlowImpl(provider);
    }

    /**
     * Kinds 4 and 27 both take a Context but build two different classes that share the simple
     * name ContextHolder: the imported app.usecase2 one here, and app.di3 in
     * createAppContextHolder.
     */
    private ContextHolder createContextHolder() {
        Context provider = (Context) this.provider.get();
        return new ContextHolder(provider);
    }

    private SpaceItemMapper createSpaceItemMapper() {
        MediaStoreUriFinder provider = (MediaStoreUriFinder) this.provider.get();
        return new SpaceItemMapper(provider);
    }

    private CurrentSpaceIdUseCase createCurrentSpaceIdUseCase() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new CurrentSpaceIdUseCase(provider);
    }

    private SpaceRepositoryHolder createSpaceRepositoryHolder() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new SpaceRepositoryHolder(provider);
    }

    private ObserveSpaceUseCase createObserveSpaceUseCase() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new ObserveSpaceUseCase(provider);
    }

    private GetSpacesUseCase createGetSpacesUseCase() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new GetSpacesUseCase(provider);
    }

    private ObserveUserUseCase createObserveUserUseCase() {
        UserSession provider = (UserSession) this.provider.get();
        return new ObserveUserUseCase(provider);
    }

    private RequiredSpaceIdUseCase createRequiredSpaceIdUseCase() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new RequiredSpaceIdUseCase(provider);
    }

    private SpaceSelector createSpaceSelector() {
        SpaceRepository provider = (SpaceRepository) this.provider.get();
        return new SpaceSelector(provider);
    }

    private SyncFlagSetter createSyncFlagSetter() {
        UserSession provider = (UserSession) this.provider.get();
        return new SyncFlagSetter(provider);
    }

    /**
     * Kinds 14, 16, 18, 19 and 20 cast to AccountRepository; kinds 15 and 17 need a
     * BusinessAccountRepository instead.
     */
    private GetSelectedAccountUseCase createGetSelectedAccountUseCase() {
        AccountRepository provider = (AccountRepository) this.provider.get();
        return new GetSelectedAccountUseCase(provider);
    }

    private IsBusinessSubscriptionActiveUseCase createIsBusinessSubscriptionActiveUseCase() {
        BusinessAccountRepository provider = (BusinessAccountRepository) this.provider.get();
        return new IsBusinessSubscriptionActiveUseCase(provider);
    }

    private AccountSelectionUseCase createAccountSelectionUseCase() {
        AccountRepository provider = (AccountRepository) this.provider.get();
        return new AccountSelectionUseCase(provider);
    }

    private ObserveBusinessSubscriptionActiveUseCase createObserveBusinessSubscriptionActiveUseCase() {
        BusinessAccountRepository provider = (BusinessAccountRepository) this.provider.get();
        return new ObserveBusinessSubscriptionActiveUseCase(provider);
    }

    private AccountSource createAccountSource() {
        AccountRepository provider = (AccountRepository) this.provider.get();
        return new AccountSource(provider);
    }

    private ObserveSelectedAccountUseCase createObserveSelectedAccountUseCase() {
        AccountRepository provider = (AccountRepository) this.provider.get();
        return new ObserveSelectedAccountUseCase(provider);
    }

    private SelectAccountUseCase createSelectAccountUseCase() {
        AccountRepository provider = (AccountRepository) this.provider.get();
        return new SelectAccountUseCase(provider);
    }

    /**
     * Kinds 21 and 22 share the SpaceSyncRepository input.
     */
    private GetCurrentPlanUseCase createGetCurrentPlanUseCase() {
        SpaceSyncRepository provider = (SpaceSyncRepository) this.provider.get();
        return new GetCurrentPlanUseCase(provider);
    }

    private PaymentUseCase createPaymentUseCase() {
        SpaceSyncRepository provider = (SpaceSyncRepository) this.provider.get();
        return new PaymentUseCase(provider);
    }

    private SubscriptionUseCase createSubscriptionUseCase() {
        GetUNUMPlanUseCase provider = (GetUNUMPlanUseCase) this.provider.get();
        return new SubscriptionUseCase(provider);
    }

    private TotalItemCountUseCase createTotalItemCountUseCase() {
        ItemCountSource provider = (ItemCountSource) this.provider.get();
        return new TotalItemCountUseCase(provider);
    }

    private PendingItemCountUseCase createPendingItemCountUseCase() {
        ItemCountSource provider = (ItemCountSource) this.provider.get();
        return new PendingItemCountUseCase(provider);
    }

    /**
     * Kind 26 is the only binding here that reads the FeatureConfigImpl (the SpaceConfigSource).
     */
    private IsRevenueCatEnabledUseCase createIsRevenueCatEnabledUseCase() {
        // The cast names the concrete FeatureConfigImpl class, so the provider must return that
        // class or a subclass; any other value throws ClassCastException.
        FeatureConfigImpl provider = (FeatureConfigImpl) this.provider.get();
        return new IsRevenueCatEnabledUseCase(provider);
    }

    /**
     * Written with its full package because app.usecase2.ContextHolder is imported under the same
     * simple name.
     */
    private app.di3.ContextHolder createAppContextHolder() {
        Context provider = (Context) this.provider.get();
        return new app.di3.ContextHolder(provider);
    }

    /**
     * Kind 28 wraps a SharedPreferences value.
     */
    private PreferencesHolder createPreferencesHolder() {
        SharedPreferences provider = (SharedPreferences) this.provider.get();
        return new PreferencesHolder(provider);
    }

    /**
     * Reached only through the default branch.
     */
    private RestartableHolder createRestartableHolder() {
        Releasable provider = (Releasable) this.provider.get();
        return new RestartableHolder(provider);
    }

}
