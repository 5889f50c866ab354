/*
 * Keeps only the root and the toolbar of a list screen. The UnumRecyclerView argument is accepted
 * but dropped, so the list is not reachable from here.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumRecyclerView;

public final class ToolbarBinding {
    public final ConstraintLayout root;

    public final MaterialToolbar toolbar;

    public ToolbarBinding(ConstraintLayout root, UnumRecyclerView recycler, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
