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

import df.a_2;

import ne.b_2;

public final class AlbumPreviewViewModelProvider implements b_2 {
    public final a_2<String> appId;
    public final a_2<DefaultFalseFlag> preferencesProvider;
    public final a_2<MediaStateProvider> networkProvider;
    public final a_2<ItemRanker> databaseProvider;
    public final a_2<SpaceRepositoryProvider> repositoryProvider;
    public final a_2<PlaybackStateProvider> sessionProvider;
    public final a_2<ReRankAlbumItemsUseCase> spaceProvider;
    public final a_2<AlbumItemsFactory> cacheProvider;
    public final a_2<SpaceContentsSaver> albumProvider;
    public final a_2<SpaceListUseCase> itemProvider;
    public final a_2<CreateAlbumContentUseCase> fileProvider;
    public final a_2<UploadMediaUseCase> imageLoaderProvider;
    public final a_2<DeleteAlbumItemUseCase> dataSourceProvider;
    public final a_2<MediaUploadItemFactory> mediaProvider;
    public final a_2<RequiredSpaceIdUseCase> userProvider;
    public final a_2<ReleaseNordeBexUseCase> settingsProvider;
    public final a_2<StreamNordeBexUseCase> syncProvider;
    public final a_2<ProcessCoroutineScope> trackerProvider;

    public AlbumPreviewViewModelProvider(a_2<String> provider, a_2<DefaultFalseFlag> provider2, a_2<MediaStateProvider> provider3, a_2<ItemRanker> provider4, a_2<SpaceRepositoryProvider> provider5, a_2<PlaybackStateProvider> provider6, a_2<ReRankAlbumItemsUseCase> provider7, a_2<AlbumItemsFactory> provider8, a_2<SpaceContentsSaver> provider9, a_2<SpaceListUseCase> provider10, a_2<CreateAlbumContentUseCase> provider11, a_2<UploadMediaUseCase> provider12, a_2<DeleteAlbumItemUseCase> provider13, a_2<MediaUploadItemFactory> provider14, a_2<RequiredSpaceIdUseCase> provider15, a_2<ReleaseNordeBexUseCase> provider16, a_2<StreamNordeBexUseCase> provider17, a_2<ProcessCoroutineScope> provider18) {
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
        return new AlbumPreviewViewModel(this.appId.get(), this.preferencesProvider.get(), this.networkProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get(), this.spaceProvider.get(), this.cacheProvider.get(), this.albumProvider.get(), this.itemProvider.get(), this.fileProvider.get(), this.imageLoaderProvider.get(), this.dataSourceProvider.get(), this.mediaProvider.get(), this.userProvider.get(), this.settingsProvider.get(), this.syncProvider.get(), this.trackerProvider.get());
    }
}
