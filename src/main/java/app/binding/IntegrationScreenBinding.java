/*
 * Holds typed references to the views of an integration screen so callers can reach them without
 * lookups. The constructor receives the root and its child views and keeps the ones exposed as
 * final fields. Arguments must come in the declared order: several share a type, such as the three
 * TextViews and three ConstraintLayouts, so swapping them still compiles but binds the wrong
 * views.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;

public final class IntegrationScreenBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IntegrationView integrationView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final GridItemPreview gridPreview;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    public IntegrationScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBar,
                                    @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull IntegrationView detailCard,
                                    @NonNull ConstraintLayout dimensionsCard,@NonNull TextView footerText, @NonNull GridItemPreview gridItemPreview,
                                    @NonNull ConstraintLayout optionsLayout, @NonNull ShimmerFrameLayout shimmerPreview, @NonNull ScrollView scrollView,
                                    @NonNull MaterialToolbar toolbar ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The detailCard argument is exposed as integrationView.
        this.integrationView = detailCard;
        this.footerText = footerText;
        // gridItemPreview becomes gridPreview and shimmerPreview becomes shimmerLayout, so callers
        // use the field names, not the parameter names.
        this.gridPreview = gridItemPreview;
        this.shimmerLayout = shimmerPreview;
        this.toolbar = toolbar;
    }
}
