/*
 * Keeps the root, a progress view, a RecyclerView and an image for a list screen that shows
 * loading progress. Argument order differs from field order, and the toolbar argument is not
 * stored.
 */
package app.layout;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumProgressView;

public final class ProgressListBinding {
    public final ImageView image;

    public final UnumProgressView progress;

    public final RecyclerView recycler;

    public final ConstraintLayout root;

    public ProgressListBinding(ConstraintLayout root, UnumProgressView progress, RecyclerView recycler, MaterialToolbar toolbar, ImageView image) {
        this.root = root;
        this.progress = progress;
        this.recycler = recycler;
        this.image = image;
    }
}
