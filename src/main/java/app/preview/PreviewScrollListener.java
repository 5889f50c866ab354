/*
 * Watches the preview's scroll position. The first time the visible bottom passes the caption's
 * bottom, it sets the fragment's ready flag and hides see-more, which also stops
 * PreviewLayoutListener from showing it again.
 */
package app.preview;

import android.view.View;

import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.databinding.FragmentMediaPreviewBinding;

public final class PreviewScrollListener implements View.OnScrollChangeListener {
    public final FragmentMediaPreviewBinding binding;
    public final PreviewFragment fragment;

    public PreviewScrollListener(FragmentMediaPreviewBinding previewBinding, PreviewFragment fragment) {
        this.binding = previewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        FragmentMediaPreviewBinding this_apply = this.binding;
        PreviewFragment this$0 = this.fragment;
        // once the end of the input has been scrolled into view, hide the see-more button for good
        if (this_apply.scroll.getBottom() + i2 > this_apply.caption.getBottom() && !this$0.isReady()) {
            this$0.setReady(true);
            View btnSeeMore = this$0.getBinding().btnSeeMore;
            btnSeeMore.setVisibility(8);
        }
    }
}
