/*
 * Stores all four views given: the ConstraintLayout root, a progress view, a RecyclerView list and
 * an AppCompat Toolbar. Each is assigned once in the constructor from the argument of the same
 * name.
 */
package app.layout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import la.unum.design.core.view.UnumProgressView;

public final class ToolbarListBinding {
    public final RecyclerView list;

    public final UnumProgressView progress;

    public final ConstraintLayout root;

    public final Toolbar toolbar;

    public ToolbarListBinding(ConstraintLayout root, UnumProgressView progress, RecyclerView list, Toolbar toolbar) {
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }
}
