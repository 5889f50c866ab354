/*
 * Builds an AlbumPreviewFragmentViewModel under Dagger's Factory contract. The constructor only
 * stores eighteen providers, and nothing is resolved until get() runs. Each get() call reads every
 * provider once, in field order, passes the results by position to the view model constructor, and
 * returns a new view model. Field names don't describe what they supply: appId gives a String,
 * preferencesProvider a DefaultFalseFlag, databaseProvider an ItemRanker. Go by the declared
 * generic type when adding or reordering a dependency.
 */
package album.preview;

import app.colors.MediaStateProvider;
import app.colors.PlaybackStateProvider;

import app.flags.DefaultFalseFlag;

import app.grid3.CreateAlbumContentUseCase;
import app.grid3.DeleteAlbumItemUseCase;
import app.grid3.ItemRanker;
import app.grid3.ReRankAlbumItemsUseCase;
import app.grid3.ReleaseNordeBexUseCase;
import app.grid3.SpaceContentsSaver;
import app.grid3.SpaceListUseCase;
import app.grid3.SpaceRepositoryProvider;
import app.grid3.StreamNordeBexUseCase;

import app.lifecycle.ProcessCoroutineScope;

import app.media.upload.MediaUploadItemFactory;
import app.media.upload.UploadMediaUseCase;

import app.usecase2.RequiredSpaceIdUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import la.unum.design.grid.view.album.AlbumPreviewFragmentViewModel;

public final class AlbumPreviewViewModelProvider implements Factory {
    /**
     * Supplies the String passed as the view model's first constructor argument.
     */
    public final Provider<String> appId;
    public final Provider<DefaultFalseFlag> preferencesProvider;
    public final Provider<MediaStateProvider> networkProvider;
    public final Provider<ItemRanker> databaseProvider;
    public final Provider<SpaceRepositoryProvider> repositoryProvider;
    public final Provider<PlaybackStateProvider> sessionProvider;
    public final Provider<ReRankAlbumItemsUseCase> spaceProvider;
    public final Provider<AlbumItemsFactory> cacheProvider;
    public final Provider<SpaceContentsSaver> albumProvider;
    public final Provider<SpaceListUseCase> itemProvider;
    public final Provider<CreateAlbumContentUseCase> fileProvider;
    public final Provider<UploadMediaUseCase> imageLoaderProvider;
    public final Provider<DeleteAlbumItemUseCase> dataSourceProvider;
    public final Provider<MediaUploadItemFactory> mediaProvider;
    public final Provider<RequiredSpaceIdUseCase> userProvider;
    public final Provider<ReleaseNordeBexUseCase> settingsProvider;
    public final Provider<StreamNordeBexUseCase> syncProvider;
    public final Provider<ProcessCoroutineScope> trackerProvider;

    /**
     * provider through provider18 map one to one onto the fields in declaration order, and from
     * there onto the view model's parameters. Inserting a dependency therefore means shifting the
     * parameter list, the fields and the get() call together.
     */
    public AlbumPreviewViewModelProvider(Provider<String> provider, Provider<DefaultFalseFlag> provider2, Provider<MediaStateProvider> provider3, Provider<ItemRanker> provider4, Provider<SpaceRepositoryProvider> provider5, Provider<PlaybackStateProvider> provider6, Provider<ReRankAlbumItemsUseCase> provider7, Provider<AlbumItemsFactory> provider8, Provider<SpaceContentsSaver> provider9, Provider<SpaceListUseCase> provider10, Provider<CreateAlbumContentUseCase> provider11, Provider<UploadMediaUseCase> provider12, Provider<DeleteAlbumItemUseCase> provider13, Provider<MediaUploadItemFactory> provider14, Provider<RequiredSpaceIdUseCase> provider15, Provider<ReleaseNordeBexUseCase> provider16, Provider<StreamNordeBexUseCase> provider17, Provider<ProcessCoroutineScope> provider18) {
        this.appId = provider;
        this.preferencesProvider = provider2;
        this.networkProvider = provider3;
        this.databaseProvider = provider4;
        this.repositoryProvider = provider5;
        this.sessionProvider = provider6;
        this.spaceProvider = provider7;
        this.cacheProvider = provider8;
        this.albumProvider = provider9;
        this.itemProvider = provider10;
        this.fileProvider = provider11;
        this.imageLoaderProvider = provider12;
        this.dataSourceProvider = provider13;
        this.mediaProvider = provider14;
        this.userProvider = provider15;
        this.settingsProvider = provider16;
        this.syncProvider = provider17;
        this.trackerProvider = provider18;
    }

    @Override
    public Object get() {
        // The argument order must match the view model constructor's parameter order. Every
        // dependency is fetched fresh from its provider at this moment, not at factory
        // construction.
        return new AlbumPreviewFragmentViewModel(this.appId.get(), this.preferencesProvider.get(), this.networkProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get(), this.spaceProvider.get(), this.cacheProvider.get(), this.albumProvider.get(), this.itemProvider.get(), this.fileProvider.get(), this.imageLoaderProvider.get(), this.dataSourceProvider.get(), this.mediaProvider.get(), this.userProvider.get(), this.settingsProvider.get(), this.syncProvider.get(), this.trackerProvider.get());
    }
}
