/*
 * Builds a ShareFragmentViewModel from fourteen injected dependencies. The constructor stores each
 * dependency as an unresolved javax.inject Provider, so nothing is created when the factory itself
 * is made. Each call to get() then asks every provider for its value and passes the results
 * positionally to the view model constructor. Each get() therefore constructs a new view model
 * object; whether the dependencies it receives are fresh or shared is decided by the providers,
 * not here. Factory is used without a type argument, so get() returns Object and the caller has to
 * cast the result.
 */
package app.share;

import android.content.Context;

import analytics.AnalyticsManager;

import app.download.ReceiverRegistry;

import dagger.internal.Factory;

import app.feature.SelectedSpaceIntegrations;

import app.grid3.NordeBexItemProvider;

import javax.inject.Provider;

import app.inject.IntegrationStatusResolver;
import app.inject.IsPublishAvailableUseCase;

import java.util.List;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.share.view.ShareFragmentViewModel;

import app.media.upload.MediaStoreUriFinder;

import review.InAppReviewEnabledUseCase;

import app.usecase2.ContextHolder;
import app.usecase2.CurrentSpaceIdUseCase;
import app.usecase2.ObserveSpaceUseCase;
import app.usecase2.SpaceItemMapper;

public final class ShareViewModelProvider implements Factory {
    public final Provider<ReceiverRegistry> receiverRegistryProvider;
    public final Provider<SpaceItemMapper> spaceItemMapperProvider;
    public final Provider<ContextHolder> contextHolderProvider;
    /**
     * Supplies a whole List of items, resolved once per get() call and passed to the view model as
     * its fourth argument.
     */
    public final Provider<List<NordeBexItem>> itemsProvider;
    public final Provider<AnalyticsManager> analyticsProvider;
    public final Provider<MediaStoreUriFinder> mediaStoreUriFinderProvider;
    public final Provider<ObserveSpaceUseCase> observeSpaceProvider;
    public final Provider<CurrentSpaceIdUseCase> currentSpaceIdProvider;
    public final Provider<SelectedSpaceIntegrations> selectedSpaceIntegrationsProvider;
    public final Provider<IntegrationStatusResolver> integrationStatusResolverProvider;
    public final Provider<NordeBexItemProvider> contentItemProvider;
    public final Provider<IsPublishAvailableUseCase> isPublishAvailableProvider;
    public final Provider<Context> contextProvider;
    /**
     * Supplies the InAppReviewEnabledUseCase that becomes the view model's last constructor
     * argument.
     */
    public final Provider<InAppReviewEnabledUseCase> storageHelperProvider;

    /**
     * Only stores the providers; adding a dependency means adding a field here and a matching
     * argument in get(), in the same position as the view model's parameter.
     */
    public ShareViewModelProvider(Provider<ReceiverRegistry> receiverRegistryProvider, Provider<SpaceItemMapper> spaceItemMapperProvider, Provider<ContextHolder> contextHolderProvider, Provider<List<NordeBexItem>> itemsProvider, Provider<AnalyticsManager> analyticsProvider, Provider<MediaStoreUriFinder> mediaStoreUriFinderProvider, Provider<ObserveSpaceUseCase> observeSpaceProvider, Provider<CurrentSpaceIdUseCase> currentSpaceIdProvider, Provider<SelectedSpaceIntegrations> selectedSpaceIntegrationsProvider, Provider<IntegrationStatusResolver> integrationStatusResolverProvider, Provider<NordeBexItemProvider> contentItemProvider, Provider<IsPublishAvailableUseCase> isPublishAvailableProvider, Provider<Context> contextProvider, Provider<InAppReviewEnabledUseCase> storageHelperProvider) {
        this.receiverRegistryProvider = receiverRegistryProvider;
        this.spaceItemMapperProvider = spaceItemMapperProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.itemsProvider = itemsProvider;
        this.analyticsProvider = analyticsProvider;
        this.mediaStoreUriFinderProvider = mediaStoreUriFinderProvider;
        this.observeSpaceProvider = observeSpaceProvider;
        this.currentSpaceIdProvider = currentSpaceIdProvider;
        this.selectedSpaceIntegrationsProvider = selectedSpaceIntegrationsProvider;
        this.integrationStatusResolverProvider = integrationStatusResolverProvider;
        this.contentItemProvider = contentItemProvider;
        this.isPublishAvailableProvider = isPublishAvailableProvider;
        this.contextProvider = contextProvider;
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved left to right at this moment, so if any provider throws, the
        // exception leaves get() before a view model exists. Arguments are positional and must
        // follow the ShareFragmentViewModel constructor's parameter order exactly.
        return new ShareFragmentViewModel(this.receiverRegistryProvider.get(), this.spaceItemMapperProvider.get(), this.contextHolderProvider.get(), this.itemsProvider.get(), this.analyticsProvider.get(), this.mediaStoreUriFinderProvider.get(), this.observeSpaceProvider.get(), this.currentSpaceIdProvider.get(), this.selectedSpaceIntegrationsProvider.get(), this.integrationStatusResolverProvider.get(), this.contentItemProvider.get(), this.isPublishAvailableProvider.get(), this.contextProvider.get(), this.storageHelperProvider.get());
    }
}
