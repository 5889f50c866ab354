/*
 * Handles clicks on the album preview screen in one of four ways: it opens a release or delete
 * sheet for the item centred in the carousel, toggles arrange mode, or sets the preview state back
 * to idle. One class serves several buttons. Each instance fixes an action code at construction,
 * and onClick branches on it. The release and delete branches look up the carousel's middle holder
 * the same way, wrap the found item in a list of zero or one elements, and pass it as the "items"
 * argument of a sheet shown on the fragment's child fragment manager.
 */
package album.preview;

import analytics.AnalyticsManager;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.carousel.CarouselItem;
import app.carousel.MediaGridViewHolder;

import app.flow.ContentUtils;


import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import dialogs.AlbumReleaseFragment;

import grid.delete.DeleteFragment;

import kotlin.Pair;

import java.util.List;

import la.unum.design.core.domain.entity.space.NordeBexItem;
import la.unum.design.grid.view.album.AlbumPreviewFragment;
import la.unum.design.grid.view.album.AlbumPreviewFragmentViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import app.flags.DefaultFalseFlag;

public final class AlbumPreviewClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and picks the onClick branch; any value other than 0, 1 or 2 falls to the
     * delete branch.
     */
    public final int action;
    /**
     * Every branch reads this fragment's view model, binding or child fragment manager at click
     * time, so a click acts on the fragment's current state.
     */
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
                AnalyticsManager analyticsManager = fragment.eventLogger;
                // eventLogger must be set before a release click; when it is null the branch
                // throws the uninitialized-property error named "analytics" and no sheet opens.
                if (analyticsManager != null) {
                    String invoke = fragment.getViewModel().getRequireSelectedSpaceIdUseCase().invoke();
                    String str = fragment.getViewModel().getRootNordeBexItemId();
                    // The release tap is logged with the selected space id and the root item id
                    // before the item lookup, so the event is sent even when no item is centred.
                    analyticsManager.trackEvent("design_selected_album_release_item", MapsKt.mapOf(new Pair<>("space_id", invoke), new Pair<>("album_id", str)));
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    MediaGridViewHolder middleViewHolder = fragment.getBinding().carousel.getMiddleViewHolder();
                    // If there is no middle holder, or the holder has no bound item, nordeBexItem
                    // stays null.
                    if (!(middleViewHolder == null || (carouselItem = middleViewHolder.getBoundItem()) == null)) {
                        nordeBexItem = carouselItem.getOriginal();
                    }
                    // listOfNotNull turns a null item into an empty list, so the sheet still
                    // opens, just with no items.
                    List<? extends NordeBexItem> selectedItems = CollectionsKt.listOfNotNull(nordeBexItem);
                    AlbumReleaseFragment albumReleaseFragment = new AlbumReleaseFragment();
                    // An ArrayList, as the release sheet's injector reads the items back as one.
                    albumReleaseFragment.setArguments(BundleKt.bundleOf(new Pair<>("items", new java.util.ArrayList<>(selectedItems))));
                    // The tag is the sheet's class name, built the same way as in the delete
                    // branch.
                    albumReleaseFragment.show(childFragmentManager, ContentUtils.getFragmentClassName(Reflection.getOrCreateKotlinClass(AlbumReleaseFragment.class)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            case 1: {
                AlbumPreviewFragment fragment = this.fragment;
                DefaultFalseFlag arrangeAlbumState = fragment.getViewModel().getArrangeAlbumStateProvider();
                // Flips the arrange flag: false becomes true and true becomes false, and
                // collectors of the state flow get the new value.
                arrangeAlbumState.getStateFlow().setValue(!arrangeAlbumState.getStateFlow().getValue());
                return;
            }
            case 2: {
                AlbumPreviewFragment fragment = this.fragment;
                AlbumPreviewFragmentViewModel viewModel = fragment.getViewModel();
                // Pushes the Idle state through the view model's events, replacing whatever
                // preview state was active.
                viewModel.update(viewModel.getEvents(), AlbumPreviewFragmentViewModel.AlbumPreviewState.Idle.INSTANCE);
                return;
            }
            default: {
                AlbumPreviewFragment fragment = this.fragment;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                MediaGridViewHolder middleViewHolder = fragment.getBinding().carousel.getMiddleViewHolder();
                if (!(middleViewHolder == null || (carouselItem = middleViewHolder.getBoundItem()) == null)) {
                    nordeBexItem = carouselItem.getOriginal();
                }
                List<? extends NordeBexItem> selectedItems = CollectionsKt.listOfNotNull(nordeBexItem);
                DeleteFragment deleteFragment = new DeleteFragment();
                // Unlike the release branch, the items go in as a list copy made by toList rather
                // than as an ArrayList.
                deleteFragment.setArguments(BundleKt.bundleOf(new Pair<>("items", CollectionsKt.toList(selectedItems))));
                deleteFragment.show(childFragmentManager, ContentUtils.getFragmentClassName(Reflection.getOrCreateKotlinClass(DeleteFragment.class)));
                return;
            }
        }
    }
}
