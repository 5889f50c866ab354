/*
 * On each layout change of the media preview, checks whether the root view has top IME padding,
 * meaning the on-screen keyboard is showing. It then toggles the action buttons and shows see-more
 * when the caption runs past the scroll view's bottom. It shares the fragment's ready flag with
 * PreviewScrollListener, and once that flag is set, this listener no longer reveals see-more.
 */
package app.preview;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import la.unum.design.grid.view.preview.PreviewFragment;
import la.unum.design.grid.databinding.FragmentMediaPreviewBinding;
import app.ui2.ViewExtensionKtKt;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final FragmentMediaPreviewBinding binding;
    public final PreviewFragment fragment;

    public PreviewLayoutListener(FragmentMediaPreviewBinding previewBinding, PreviewFragment fragment) {
        this.binding = previewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9;
        FragmentMediaPreviewBinding this_apply = this.binding;
        PreviewFragment this$0 = this.fragment;
        ConstraintLayout constraintLayout = this_apply.getRoot();
        boolean isImeVisible = ViewExtensionKtKt.isTopImePadding(constraintLayout);
        FragmentMediaPreviewBinding binding6 = this$0.getBinding();
        // show the see-more button while the input extends below the visible area
        if (binding6.scroll.getBottom() < binding6.caption.getBottom() && !this$0.isReady()) {
            View btnSeeMore = binding6.btnSeeMore;
            btnSeeMore.setVisibility(0);
        }
        View buttons = binding6.buttons;
        // The buttons are hidden (8, GONE) while IME padding is present and shown (0, VISIBLE)
        // otherwise.
        if (isImeVisible) {
            i9 = 8;
        } else {
            i9 = 0;
        }
        buttons.setVisibility(i9);
        // This runs on every layout pass without IME padding, not only when the padding goes away.
        // So the view model is told again and the caption loses focus each time.
        if (!isImeVisible) {
            this$0.getViewModel().onKeyboardHidden();
            binding6.caption.clearFocus();
        }
    }
}
