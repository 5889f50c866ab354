/*
 * Dagger factory that builds one of six objects, chosen by the type code fixed at construction,
 * from nine shared providers. Each get() call reads every provider in the same positional order
 * and passes the values straight into the chosen constructor. The meaning of each provider slot
 * therefore depends on the type: the declared generic types are used as they stand only for type
 * 0, and the other types reinterpret the same slots through casts. Callers must supply providers
 * whose values match the constructor for their type code, because a value of the wrong type fails
 * its cast only when get() runs, not at construction.
 */
package app.di2;

import android.content.Context;

import app.account.repository.IntegrationRepository;
import app.caption.CaptionPatterns;
import app.deeplink.ParseDeeplinkUseCase;
import app.feature.SelectedSpaceIntegrations;
import app.grid3.LogOutUseCase;
import app.grid3.LogUserSpacesUseCase;
import app.grid3.NordeBexItemProvider;
import app.grid3.SpaceQueryUseCase;
import app.grid3.SpaceRepositoryHolder2;
import app.inject.IntegrationStatusResolver;
import app.inject.IsPublishAvailableUseCase;
import app.lifecycle.ProcessCoroutineScope;
import app.network.repository.RetrofitGridSpaceRepository;
import app.preview.PreviewFragmentViewModel;
import app.publish4.PublishPreviewViewModel;
import app.publish5.PublishViewModel;
import app.publish6.PublishItemsSource;
import app.publish6.UnscheduledItemsProvider;
import app.publish6.RefreshScheduledItemsProvider;
import app.rank.FirestoreGridSpaceRepository;
import app.remoteconfig.FirebaseRemoteConfigRepository;
import app.repository.PendingContentRepositoryImpl;
import app.repository.SpaceRepositoryImpl;
import app.upload.RepositoryHolder;
import app.usecase.IsPurchasedViaOtherPlatform;
import app.usecase.UpdateProfileDataUseCase;
import app.usecase.UserRepositoryHolder;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.GetSpacesUseCase;
import app.usecase2.ObserveUserUseCase;
import app.usecase2.SpaceSelector;
import account.AccountFragmentViewModel;
import account.plan.AccountPlanUseCases;
import account.plan.AccountSelectionUseCase;
import account.plan.InvalidateBusinessAccountUseCase;
import account.plan.ObserveSelectedAccountUseCase;
import account.plan.AccountSource;
import analytics.AnalyticsManager;
import publish.flow.ScheduleUseCaseHolder;
import publish.usecase.DeleteScheduleUseCase;
import publish.usecase.PublishRepositoryHolder;
import publish.usecase.PublishRepositoryRef;
import publish.usecase.RemoteConfigProvider;
import grid.domain.account.GetMemberLinkUseCase;
import grid.domain.account.GetWebConfigUseCase;

import javax.inject.Provider;
import dagger.internal.Factory;

import la.unum.design.MainActivityViewModel;
import la.unum.design.core.domain.entity.space.NordeBexItem;

import app.domain.repository.AlbumContentsRepository;
import app.domain.repository.SpaceContentsRepository;
import app.domain.repository.SpaceRepository;
import app.domain.repository.SpaceSelectionRepository;

public final class ServiceFactory implements Factory {

    // Selects which object get() builds from the providers
    public final int type;
    /**
     * The nine provider fields are positional slots rather than fixed dependencies. For example,
     * slot one is used as a UserRepositoryHolder for type 0, a CaptionPatterns for type 1 and a
     * SpaceSelectionRepository for type 3.
     */
    public final Provider<UserRepositoryHolder> contentProvider;
    public final Provider<IsPurchasedViaOtherPlatform> repositoryProvider;
    public final Provider<ObserveSelectedAccountUseCase> dataSourceProvider;
    public final Provider<UpdateProfileDataUseCase> sessionProvider;
    public final Provider<InvalidateBusinessAccountUseCase> settingsProvider;
    public final Provider<ParseDeeplinkUseCase> cacheProvider;
    public final Provider<GetSpacesUseCase> storageProvider;
    public final Provider<SpaceRepositoryHolder2> resourceProvider;
    public final Provider<SpaceQueryUseCase> contextProvider;

    /**
     * Arguments arrive in slot order with the type code last. The raw Provider parameters are
     * assigned to the generic fields unchecked, so nothing is validated here.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, int i) {
        this.type = i;
        this.contentProvider = provider;
        this.repositoryProvider = provider2;
        this.dataSourceProvider = provider3;
        this.sessionProvider = provider4;
        this.settingsProvider = provider5;
        this.cacheProvider = provider6;
        this.storageProvider = provider7;
        this.resourceProvider = provider8;
        this.contextProvider = provider9;
    }

    @Override
    public Object get() {
        // Codes 0 through 4 each select one constructor, and every other value, negatives
        // included, falls through to the default branch.
        switch (type) {
            case 0:
                // Type 0 passes the fields' declared types directly, with no casts.
                return new MainActivityViewModel(this.contentProvider.get(), this.repositoryProvider.get(), this.dataSourceProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.cacheProvider.get(), this.storageProvider.get(), this.resourceProvider.get(), this.contextProvider.get());
            case 1:
                // Type 1 takes a NordeBexItem from slot nine, a plain value rather than a service,
                // so that provider decides which item each new view model receives.
                return new PreviewFragmentViewModel((CaptionPatterns) (Object) this.contentProvider.get(), (SpaceRepository) (Object) this.repositoryProvider.get(), (SelectedSpaceIntegrations) (Object) this.dataSourceProvider.get(), (CurrentSpaceIdUseCase) (Object) this.sessionProvider.get(), (IntegrationStatusResolver) (Object) this.settingsProvider.get(), (NordeBexItemProvider) (Object) this.cacheProvider.get(), (IsPublishAvailableUseCase) (Object) this.storageProvider.get(), (DeleteScheduleUseCase) (Object) this.resourceProvider.get(), (NordeBexItem) (Object) this.contextProvider.get());
            case 2:
                // Type 2 moves the NordeBexItem to slot eight and takes an Android Context from
                // slot nine.
                return new PublishPreviewViewModel((PublishRepositoryHolder) (Object) this.contentProvider.get(), (PublishRepositoryRef) (Object) this.repositoryProvider.get(), (SelectedSpaceIntegrations) (Object) this.dataSourceProvider.get(), (AnalyticsManager) (Object) this.sessionProvider.get(), (RemoteConfigProvider) (Object) this.settingsProvider.get(), (CaptionPatterns) (Object) this.cacheProvider.get(), (RepositoryHolder) (Object) this.storageProvider.get(), (NordeBexItem) (Object) this.resourceProvider.get(), (Context) (Object) this.contextProvider.get());
            case 3:
                // Type 3 builds a repository rather than a view model, from nine data sources
                // ending with a ProcessCoroutineScope.
                return new SpaceRepositoryImpl((SpaceSelectionRepository) (Object) this.contentProvider.get(), (SpaceContentsRepository) (Object) this.repositoryProvider.get(), (AlbumContentsRepository) (Object) this.dataSourceProvider.get(), (RetrofitGridSpaceRepository) (Object) this.sessionProvider.get(), (FirestoreGridSpaceRepository) (Object) this.settingsProvider.get(), (FirebaseRemoteConfigRepository) (Object) this.cacheProvider.get(), (PendingContentRepositoryImpl) (Object) this.storageProvider.get(), (IntegrationRepository) (Object) this.resourceProvider.get(), (ProcessCoroutineScope) (Object) this.contextProvider.get());
            case 4:
                // Type 4 passes slot seven uncast, so it relies on that slot holding a
                // GetSpacesUseCase as declared, while the other eight slots are cast.
                return new PublishViewModel((AccountSource) (Object) this.contentProvider.get(), (ObserveSelectedAccountUseCase) (Object) this.repositoryProvider.get(), (PublishItemsSource) (Object) this.dataSourceProvider.get(), (DeleteScheduleUseCase) (Object) this.sessionProvider.get(), (UnscheduledItemsProvider) (Object) this.settingsProvider.get(), (RefreshScheduledItemsProvider) (Object) this.cacheProvider.get(), this.storageProvider.get(), (SpaceSelector) (Object) this.resourceProvider.get(), (ScheduleUseCaseHolder) (Object) this.contextProvider.get());
            default:
                // Reached for type 5 and any other unmatched code. The Context in slot nine comes
                // from its provider, not from this factory.
                return new AccountFragmentViewModel((ObserveUserUseCase) (Object) this.contentProvider.get(), (ObserveSelectedAccountUseCase) (Object) this.repositoryProvider.get(), (AccountPlanUseCases) (Object) this.dataSourceProvider.get(), (LogUserSpacesUseCase) (Object) this.sessionProvider.get(), (LogOutUseCase) (Object) this.settingsProvider.get(), (GetWebConfigUseCase) (Object) this.cacheProvider.get(), (GetMemberLinkUseCase) (Object) this.storageProvider.get(), (AccountSelectionUseCase) (Object) this.resourceProvider.get(), (Context) (Object) this.contextProvider.get());
        }
    }
}
