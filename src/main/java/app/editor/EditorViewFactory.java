/*
 * Dagger factory for the photo editor's view model, holding eleven typed providers. Construction
 * only stores the providers. Each get() call resolves all of them and passes the results
 * positionally into a new PhotoEditorFragmentViewModel. The constructor's parameter order, the
 * field order and the argument order in get() must therefore stay aligned. Because every provider
 * carries its own generic type, the compiler checks each argument, and no casts are needed.
 */
package app.editor;

import android.content.Context;

import app.nordebex.BitmapUploader;
import app.nordebex.NordeBexUpdater;
import app.media.upload.UploadMediaUseCase;
import app.usecase2.RequiredSpaceIdUseCase;
import app.editor.filter2.FilterItemsFactory;
import app.editor.filter2.LookupFilterTypeProvider;
import app.editor.filter2.SelectedFilterProvider;
import app.editor.filter2.SelectedGroupProvider;
import account.plan.AccountPlanUseCases;

import javax.inject.Provider;
import dagger.internal.Factory;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.editor.view.PhotoEditorFragmentViewModel;

public final class EditorViewFactory implements Factory {

    /**
     * Each field holds one view model dependency. Go by the generic type, since get() passes the
     * fields in declaration order and that order must match the view model constructor's parameter
     * order.
     */
    public final Provider<NordeBexItem> spaceItemProvider;

    public final Provider<FilterItemsFactory> editorStateProvider;

    public final Provider<LookupFilterTypeProvider> toolProvider;

    public final Provider<SelectedFilterProvider> filterProvider;

    public final Provider<SelectedGroupProvider> adjustProvider;

    public final Provider<AccountPlanUseCases> layoutProvider;

    public final Provider<NordeBexUpdater> exportProvider;

    public final Provider<UploadMediaUseCase> colorProvider;

    public final Provider<BitmapUploader> stickerProvider;

    public final Provider<RequiredSpaceIdUseCase> settingsProvider;

    public final Provider<Context> contextProvider;

    /**
     * Providers are stored, not called, so no dependency is resolved until get() runs.
     */
    public EditorViewFactory(Provider<NordeBexItem> provider, Provider<FilterItemsFactory> provider2, Provider<LookupFilterTypeProvider> provider3, Provider<SelectedFilterProvider> provider4, Provider<SelectedGroupProvider> provider5, Provider<AccountPlanUseCases> provider6, Provider<NordeBexUpdater> provider7, Provider<UploadMediaUseCase> provider8, Provider<BitmapUploader> provider9, Provider<RequiredSpaceIdUseCase> provider10, Provider<Context> provider11) {
        this.spaceItemProvider = provider;
        this.editorStateProvider = provider2;
        this.toolProvider = provider3;
        this.filterProvider = provider4;
        this.adjustProvider = provider5;
        this.layoutProvider = provider6;
        this.exportProvider = provider7;
        this.colorProvider = provider8;
        this.stickerProvider = provider9;
        this.settingsProvider = provider10;
        this.contextProvider = provider11;
    }


    @Override
    public Object get() {
        // Each call builds a new view model and calls get() once on all eleven providers, with the
        // Context passed last.
        return new PhotoEditorFragmentViewModel(
                this.spaceItemProvider.get(),
                this.editorStateProvider.get(),
                this.toolProvider.get(),
                this.filterProvider.get(),
                this.adjustProvider.get(),
                this.layoutProvider.get(),
                this.exportProvider.get(),

                this.colorProvider.get(),
                this.stickerProvider.get(),
                this.settingsProvider.get(),

                this.contextProvider.get());
    }
}
