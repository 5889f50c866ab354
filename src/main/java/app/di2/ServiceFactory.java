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

/**
 * One factory class serves six object kinds, chosen by type at construction.
 */
public final class ServiceFactory implements Factory {

    // Selects which object get() builds from the providers
    public final int type;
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
     * Providers are positional: the nth provider feeds the nth argument of whichever constructor
     * type selects, so the same nine slots carry different dependencies per type.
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
        // The fields' declared generic types describe only case 0; the other cases cast each value
        // to the parameter type of their constructor.
        switch (type) {
            // Providers for type 0 must supply the declared field types, since these values are
            // passed without casts.
            case 0:
                return new MainActivityViewModel(this.contentProvider.get(), this.repositoryProvider.get(), this.dataSourceProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.cacheProvider.get(), this.storageProvider.get(), this.resourceProvider.get(), this.contextProvider.get());
            case 1:
                return new PreviewFragmentViewModel((CaptionPatterns) this.contentProvider.get(), (SpaceRepository) this.repositoryProvider.get(), (SelectedSpaceIntegrations) this.dataSourceProvider.get(), (CurrentSpaceIdUseCase) this.sessionProvider.get(), (IntegrationStatusResolver) this.settingsProvider.get(), (NordeBexItemProvider) this.cacheProvider.get(), (IsPublishAvailableUseCase) this.storageProvider.get(), (DeleteScheduleUseCase) this.resourceProvider.get(), (NordeBexItem) this.contextProvider.get());
            case 2:
                return new PublishPreviewViewModel((PublishRepositoryHolder) this.contentProvider.get(), (PublishRepositoryRef) this.repositoryProvider.get(), (SelectedSpaceIntegrations) this.dataSourceProvider.get(), (AnalyticsManager) this.sessionProvider.get(), (RemoteConfigProvider) this.settingsProvider.get(), (CaptionPatterns) this.cacheProvider.get(), (RepositoryHolder) this.storageProvider.get(), (NordeBexItem) this.resourceProvider.get(), (Context) this.contextProvider.get());
            case 3:
                return new SpaceRepositoryImpl((SpaceSelectionRepository) this.contentProvider.get(), (SpaceContentsRepository) this.repositoryProvider.get(), (AlbumContentsRepository) this.dataSourceProvider.get(), (RetrofitGridSpaceRepository) this.sessionProvider.get(), (FirestoreGridSpaceRepository) this.settingsProvider.get(), (FirebaseRemoteConfigRepository) this.cacheProvider.get(), (PendingContentRepositoryImpl) this.storageProvider.get(), (IntegrationRepository) this.resourceProvider.get(), (ProcessCoroutineScope) this.contextProvider.get());
            // The seventh provider is passed uncast here, so PublishViewModel receives it as the
            // field's declared type.
            case 4:
                return new PublishViewModel((AccountSource) this.contentProvider.get(), (ObserveSelectedAccountUseCase) this.repositoryProvider.get(), (PublishItemsSource) this.dataSourceProvider.get(), (DeleteScheduleUseCase) this.sessionProvider.get(), (UnscheduledItemsProvider) this.settingsProvider.get(), (RefreshScheduledItemsProvider) this.cacheProvider.get(), this.storageProvider.get(), (SpaceSelector) this.resourceProvider.get(), (ScheduleUseCaseHolder) this.contextProvider.get());
            // Any type outside 0 to 4, including negatives, builds an AccountViewModel.
            default:
                return new AccountFragmentViewModel((ObserveUserUseCase) this.contentProvider.get(), (ObserveSelectedAccountUseCase) this.repositoryProvider.get(), (AccountPlanUseCases) this.dataSourceProvider.get(), (LogUserSpacesUseCase) this.sessionProvider.get(), (LogOutUseCase) this.settingsProvider.get(), (GetWebConfigUseCase) this.cacheProvider.get(), (GetMemberLinkUseCase) this.storageProvider.get(), (AccountSelectionUseCase) this.resourceProvider.get(), (Context) this.contextProvider.get());
        }
    }
}
