package album.preview;

import analytics.AnalyticsManager;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.carousel.CarouselItem;
import app.carousel.MediaGridViewHolder;

import app.flow.ContentUtils;

import app.util.KotlinInteropUtils;

import bundle.BundleUtils;

import collections.CollectionUtils;
import collections.MapBuilder;

import dialogs.AlbumReleaseFragment;

import grid.delete.DeleteFragment;

import hf.g_2;

import java.util.List;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.album.AlbumPreviewFragment;

import rf.x_2;

import sections.PreviewSection;

import state.StateHolder;

public final class AlbumPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final AlbumPreviewFragment fragment;

    public AlbumPreviewClickListener(AlbumPreviewFragment albumPreviewFragment, int action) {
        this.action = action;
        this.fragment = albumPreviewFragment;
    }

    // 0: release the shown item, 1: toggle arranging, 2: back to idle, otherwise: delete the shown item
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NordeBexItem nordeBexItem = null;
        CarouselItem carouselItem = null;
        switch (action) {
            case 0: {
                AlbumPreviewFragment fragment = this.fragment;
                PreviewSection[] previewSections = AlbumPreviewFragment.bindingProperties;
                AnalyticsManager analyticsManager = fragment.analytics;
                if (analyticsManager != null) {
                    String invoke = fragment.getViewModel().requireSelectedSpaceIdUseCase.invoke();
                    String str = fragment.getViewModel().rootNordeBexItemId;
                    analyticsManager.trackEvent("design_selected_album_release_item", MapBuilder.mapOf(new g_2[]{new g_2<>("space_id", invoke), new g_2<>("album_id", str)}));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    MediaGridViewHolder middleViewHolder = fragment.getBinding().carousel.getMiddleViewHolder();
                    if (!(middleViewHolder == null || (carouselItem = middleViewHolder.boundItem) == null)) {
                        nordeBexItem = carouselItem.original;
                    }
                    List<? extends NordeBexItem> selectedItems = KotlinInteropUtils.listOfNullable(nordeBexItem);
                    AlbumReleaseFragment albumReleaseFragment = new AlbumReleaseFragment();
                    albumReleaseFragment.setArguments(BundleUtils.toBundle(new g_2[]{new g_2<>("items", CollectionUtils.toList(selectedItems))}));
                    albumReleaseFragment.show(childFragmentManager, ContentUtils.getFragmentClassName(x_2.a(AlbumReleaseFragment.class)));
                    return;
                }
                rf.g_2.m("analytics");
                throw null;
            }
            case 1: {
                AlbumPreviewFragment fragment = this.fragment;
                PreviewSection[] previewSections = AlbumPreviewFragment.bindingProperties;
                StateHolder<Boolean> arrangeAlbumState = fragment.getViewModel().arrangeAlbumStateProvider;
                arrangeAlbumState.setValue(!arrangeAlbumState.getValue());
                return;
            }
            case 2: {
                AlbumPreviewFragment fragment = this.fragment;
                PreviewSection[] previewSections = AlbumPreviewFragment.bindingProperties;
                AlbumPreviewViewModel viewModel = fragment.getViewModel();
                viewModel.update(viewModel.events, AlbumPreviewViewModel.AlbumPreviewState.Idle.instance);
                return;
            }
            default: {
                AlbumPreviewFragment fragment = this.fragment;
                PreviewSection[] previewSections = AlbumPreviewFragment.bindingProperties;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                MediaGridViewHolder middleViewHolder = fragment.getBinding().carousel.getMiddleViewHolder();
                if (!(middleViewHolder == null || (carouselItem = middleViewHolder.boundItem) == null)) {
                    nordeBexItem = carouselItem.original;
                }
                List<? extends NordeBexItem> selectedItems = KotlinInteropUtils.listOfNullable(nordeBexItem);
                DeleteFragment deleteFragment = new DeleteFragment();
                deleteFragment.setArguments(BundleUtils.toBundle(new g_2[]{new g_2<>("items", CollectionUtils.toList(selectedItems))}));
                deleteFragment.show(childFragmentManager, ContentUtils.getFragmentClassName(x_2.a(DeleteFragment.class)));
                return;
            }
        }
    }
}
