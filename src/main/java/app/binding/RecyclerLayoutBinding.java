/*
 * Holds typed references to a layout made of a root ConstraintLayout, a recycler view and a
 * toolbar, and exposes the root and the recycler view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumRecyclerView;

public final class RecyclerLayoutBinding {

    public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull UnumRecyclerView unumRecyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = unumRecyclerView;
    }

    @NonNull
    public final UnumRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;
}
